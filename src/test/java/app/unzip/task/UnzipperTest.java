/*
 * Builds small zip archives of stored entries in a temporary folder, runs Unzipper on them
 * synchronously through run() and records each listener call in a Recorder. The cases cover a full
 * extraction with percentage progress, cancelling from inside the first progress callback, an
 * entry name that climbs out of the target folder, nested folders, a missing or empty archive
 * path, and isSafeEntryName on its own. Each run must report start and then exactly one of finish,
 * fail or cancel. Finish carries the entry names in archive order, each followed by a semicolon.
 */
package app.unzip.task;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class UnzipperTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * These are the contents of the first and second entry; zip() fills them with a and b, so the
     * assertions compare against the same arrays that were written.
     */
    private final byte[] first = new byte[3000];
    private final byte[] second = new byte[1000];

    /** Records the listener's calls; cancels the run at the first progress when asked. */
    private static class Recorder implements UnzipListener {
        final List<String> calls = new ArrayList<>();
        final List<Long> progress = new ArrayList<>();
        /**
         * When this is set, the first progress callback cancels this unzipper from inside the run.
         */
        Unzipper cancelAtProgress;

        public void onStart() { calls.add("start"); }
        public void onProgress(long p) {
            progress.add(p);
            // cancel() runs inside onProgress, on the thread doing the run, and the test expects
            // nothing further to be written after that point.
            if (cancelAtProgress != null) cancelAtProgress.cancel();
        }
        public void onFinish(String names) { calls.add("finish " + names); }
        public void onFail() { calls.add("fail"); }
        public void onCancel() { calls.add("cancel"); }
    }

    private File zip(String... names) throws Exception {
        Arrays.fill(first, (byte) 'a');
        Arrays.fill(second, (byte) 'b');
        // newFile fails if the file already exists, so each test calls zip() at most once.
        File zip = temp.newFile("pack.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (int i = 0; i < names.length; i++) {
                // Stored entries carry their size in the local header, which the progress needs.
                byte[] data = i == 0 ? first : second;
                ZipEntry entry = new ZipEntry(names[i]);
                entry.setMethod(ZipEntry.STORED);
                entry.setSize(data.length);
                // ZipOutputStream needs the size and CRC of a STORED entry before putNextEntry and
                // throws without them.
                CRC32 crc = new CRC32();
                crc.update(data);
                entry.setCrc(crc.getValue());
                out.putNextEntry(entry);
                out.write(data);
                out.closeEntry();
            }
        }
        return zip;
    }

    @Test
    public void extractsTwoFilesWithProgressAndNames() throws Exception {
        File out = new File(temp.getRoot(), "out");
        Recorder recorder = new Recorder();
        new Unzipper(new UnzipRequest(zip("a.dat", "b.dat").getPath(), out.getPath()), recorder).run();

        // The finish call lists a.dat then b.dat, each with a trailing semicolon.
        assertEquals(Arrays.asList("start", "finish a.dat;b.dat;"), recorder.calls);
        assertArrayEquals(first, Files.readAllBytes(new File(out, "a.dat").toPath()));
        assertArrayEquals(second, Files.readAllBytes(new File(out, "b.dat").toPath()));
        // 4000 bytes read 1024 at a time: 25, 51, 75 for a.dat, then 100 once b.dat is written.
        assertEquals(Arrays.asList(25L, 51L, 75L, 100L), recorder.progress);
    }

    @Test
    public void cancelledRunReportsCancelAndStops() throws Exception {
        File out = new File(temp.getRoot(), "out");
        Recorder recorder = new Recorder();
        Unzipper unzipper = new Unzipper(new UnzipRequest(zip("a.dat", "b.dat").getPath(), out.getPath()), recorder);
        recorder.cancelAtProgress = unzipper;
        unzipper.run();

        assertEquals(Arrays.asList("start", "cancel"), recorder.calls);
        // The cancel came at the first progress, while a.dat was being read, so b.dat was never
        // written.
        assertFalse(new File(out, "b.dat").exists());
    }

    @Test
    public void unsafeEntryNameFails() throws Exception {
        File out = new File(temp.getRoot(), "out");
        Recorder recorder = new Recorder();
        // The second entry is ../evil.dat, so the run fails and no file appears in the folder
        // above out.
        new Unzipper(new UnzipRequest(zip("a.dat", "../evil.dat").getPath(), out.getPath()), recorder).run();

        assertEquals(Arrays.asList("start", "fail"), recorder.calls);
        assertFalse(new File(temp.getRoot(), "evil.dat").exists());
    }

    @Test
    public void filesInFoldersAreExtractedIntoThem() throws Exception {
        File out = new File(temp.getRoot(), "out");
        Recorder recorder = new Recorder();
        new Unzipper(new UnzipRequest(zip("maps/a.dat", "maps/city/b.dat").getPath(), out.getPath()), recorder).run();

        assertEquals(Arrays.asList("start", "finish maps/a.dat;maps/city/b.dat;"), recorder.calls);
        assertArrayEquals(second, Files.readAllBytes(new File(out, "maps/city/b.dat").toPath()));
    }

    @Test
    public void missingArchiveOrPathFails() {
        Recorder missing = new Recorder();
        // A path to a file that does not exist and an empty path both end in start then fail, with
        // no exception reaching the test.
        new Unzipper(new UnzipRequest(new File(temp.getRoot(), "none.zip").getPath(), temp.getRoot().getPath()), missing).run();
        Recorder noPath = new Recorder();
        new Unzipper(new UnzipRequest("", temp.getRoot().getPath()), noPath).run();

        assertEquals(Arrays.asList("start", "fail"), missing.calls);
        assertEquals(Arrays.asList("start", "fail"), noPath.calls);
    }

    @Test
    public void entryNamesThatLeaveTheFolderAreUnsafe() {
        assertTrue(Unzipper.isSafeEntryName("map.dat"));
        assertTrue(Unzipper.isSafeEntryName("dir/map.dat"));
        // The rejected forms are a leading .., a path that climbs two levels, a backslash
        // separator and percent-encoded dots.
        for (String name : new String[]{"..evil", "dir/../../map.dat", "dir\\map.dat", "%2e%2e"}) {
            assertFalse(name, Unzipper.isSafeEntryName(name));
        }
    }
}
