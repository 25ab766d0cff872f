/*
 * Keeps the activity in front in one shared instance. It holds it through a weak reference, so
 * holding it never keeps a finished activity in memory.
 */
package app.common.util;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Holds the activity in front, set by the application's lifecycle callbacks.
 */
public class ActivityHolder {
    private static final ActivityHolder INSTANCE = new ActivityHolder();

    private WeakReference<Activity> current = new WeakReference<>(null);

    public static ActivityHolder getInstance() {
        return INSTANCE;
    }

    public Activity getCurrentActivity() {
        // Returns null before any activity is set, or once the held one has been collected.
        return current.get();
    }

    public void setCurrentActivity(Activity activity) {
        current = new WeakReference<>(activity);
    }
}
