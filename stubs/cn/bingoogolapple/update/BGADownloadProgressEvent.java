package cn.bingoogolapple.update;

/**
 * Stand-in for the updater library's download progress event (not served): bytes so far and in
 * all.
 */
public class BGADownloadProgressEvent {
    private final long progress;
    private final long total;

    public BGADownloadProgressEvent(long progress, long total) {
        this.progress = progress;
        this.total = total;
    }

    /**
     * Bytes downloaded so far.
     */
    public long getProgress() {
        return progress;
    }

    /**
     * Bytes in all.
     */
    public long getTotal() {
        return total;
    }
}
