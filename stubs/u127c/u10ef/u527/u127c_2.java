package u127c.u10ef.u527;

/**
 * Stand-in for the updater library's download progress event (not served; scrambled names
 * kept): bytes so far and in all.
 */
public class u127c_2 {
    private final long progress;
    private final long total;

    public u127c_2(long progress, long total) {
        this.progress = progress;
        this.total = total;
    }

    /**
     * Bytes downloaded so far.
     */
    public long ჯ() {
        return progress;
    }

    /**
     * Bytes in all.
     */
    public long ቼ() {
        return total;
    }
}
