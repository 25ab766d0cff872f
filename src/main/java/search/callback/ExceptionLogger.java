package search.callback;

import android.util.Log;

/**
 * Logs a throwable caught in the search layer with the class and method that caught it.
 */
public final class ExceptionLogger {
    /**
     * The tag is always ExceptionLogger; the message reads className.methodName, and the stack
     * trace follows it.
     */
    public static void logException(Throwable th, String className, String methodName) {
        Log.e("ExceptionLogger", className + "." + methodName, th);
    }
}
