package app.core.common.util;

import android.os.SystemClock;

/**
 * Tells a tap that follows the last counted one too closely.
 */
public class ClickUtil {
    public static final long MIN_INTERVAL_MILLIS = 1000;
    /**
     * Starts one interval back, so the first tap is never fast, even soon after boot.
     */
    public static long lastClickTime = -MIN_INTERVAL_MILLIS;

    /**
     * True when less than a second passed since the last tap that was not fast.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_INTERVAL_MILLIS) {
            return true;
        }
        // Fast taps leave the time unchanged. Taps at 0, 600 and 1100 ms: 600 is fast, and 1100
        // counts because 1100 - 0 >= 1000.
        lastClickTime = now;
        return false;
    }
}
