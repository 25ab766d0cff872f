package com.tencent.imsdk.session;

import android.content.Context;

/**
 * Stand-in for the Tencent IM SDK's process check: the app runs in one process.
 */
public class SessionWrapper {
    /**
     * Always true here, where the SDK checks the calling process.
     */
    public static boolean isMainProcess(Context context) {
        return true;
    }
}
