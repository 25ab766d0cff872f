/*
 * Extracts every entry of a zip4j archive into destDir, using the key as the password when one is
 * given. It reports to the handler as it goes: START first, PROGRESS after each entry, then DONE.
 * If a ZipException occurs, it sends FAILED and then throws the exception on to the caller.
 */
package app.common.util;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

import java.io.File;
import java.util.List;

/**
 * Unpacks a downloaded package, locked with its key, and tells the handler: START, PROGRESS (with
 * PERCENT), DONE (with filePath and fileName of the first file), or FAILED.
 */
public class FileDownloader {
    public static final int START = 10000;
    public static final int PROGRESS = 10001;
    public static final int DONE = 10002;
    public static final int FAILED = 10003;

    public static void download(File file, String destDir, String key, Handler handler) throws ZipException {
        handler.sendEmptyMessage(START);
        try {
            ZipFile zip = new ZipFile(file, key == null ? null : key.toCharArray());
            List<FileHeader> headers = zip.getFileHeaders();
            String first = null;
            for (int i = 0; i < headers.size(); i++) {
                FileHeader header = headers.get(i);
                zip.extractFile(header, destDir);
                // Directory entries are extracted and counted for progress, but are never taken as
                // the first file.
                if (first == null && !header.isDirectory()) {
                    first = header.getFileName();
                }
                Message progress = handler.obtainMessage(PROGRESS);
                // The percent uses integer division over all entries: with 3 entries it reports
                // 33, 66 and 100. An empty archive sends no progress and goes straight to DONE.
                progress.getData().putInt("PERCENT", (i + 1) * 100 / headers.size());
                handler.sendMessage(progress);
            }
            Message done = handler.obtainMessage(DONE);
            Bundle data = done.getData();
            // Both values are null when the archive holds no files, only directories or nothing at
            // all.
            data.putString("filePath", first == null ? null : new File(destDir, first).getAbsolutePath());
            data.putString("fileName", first);
            handler.sendMessage(done);
        } catch (ZipException e) {
            handler.sendEmptyMessage(FAILED);
            // The exception is rethrown after FAILED, so the caller sees the error as well as the
            // handler.
            throw e;
        }
    }
}
