package app.common.mvp.download;

/**
 * How a download report went.
 */
public interface DownloadCallback {
    void onBegin();

    void onFinish();

    void onFail(String msg);

    /**
     * DownloadTracker calls every method here except onCancel.
     */
    void onCancel();
}
