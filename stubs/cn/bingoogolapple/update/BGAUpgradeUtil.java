package cn.bingoogolapple.update;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.yy.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * Stand-in for the updater library (not served): downloads a file into the app's cache with OkHttp, telling its progress on the main thread, and hands a package to the
 * system's installer.
 */
public class BGAUpgradeUtil {
    private static final PublishSubject<BGADownloadProgressEvent> PROGRESS = PublishSubject.create();
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * Progress events of the download under way, on the main thread.
     */
    public static Observable<BGADownloadProgressEvent> getDownloadProgressEventObservable() {
        return PROGRESS.asObservable();
    }

    /**
     * Downloads the URL off the main thread; emits the file, or an error.
     */
    public static Observable<File> downloadApkFile(String url, String version) {
        return Observable.fromCallable(() -> download(url, version)).subscribeOn(Schedulers.io());
    }

    private static File download(String url, String version) throws IOException {
        Handler main = new Handler(Looper.getMainLooper());
        File file = new File(BaseApplication.getInstance().getCacheDir(), "download" + version + "_" + Uri.parse(url).getLastPathSegment());
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            long total = response.body().contentLength();
            long done = 0;
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    BGADownloadProgressEvent event = new BGADownloadProgressEvent(done, total);
                    main.post(() -> PROGRESS.onNext(event));
                }
            }
        }
        return file;
    }

    /**
     * Hands the package to the system's installer.
     */
    public static void installApk(File file) {
        Intent install = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getInstance().startActivity(install);
    }
}
