/*
 * Writes to the Android log under the single tag "app": d at debug level, e at error level and log
 * at info level.
 */
package app.common.util;

import android.util.Log;

/**
 * The app's log, under one tag.
 */
public class Logger {
    public static final String TAG = "app";

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }
}
