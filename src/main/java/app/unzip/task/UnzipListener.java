package app.unzip.task;

/**
 * Told by Unzipper how an extraction goes; onFinish gets the extracted file names, each followed
 * by ";".
 */
public interface UnzipListener {
    void onStart();

    void onProgress(long progress);

    /**
     * Two files a.txt and b.txt arrive as "a.txt;b.txt;", with the trailing ";" included.
     */
    void onFinish(String entryNames);

    void onFail();

    void onCancel();
}
