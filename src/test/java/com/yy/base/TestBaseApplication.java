package com.yy.base;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Robolectric starts this in place of BaseApplication (its name is "Test" + the manifest's class).
 * Robolectric keeps one class loader across tests, so ARouter's static state would still hold the
 * previous test's application: it is cleared here before the app's own start runs again.
 */
public class TestBaseApplication extends BaseApplication {
    @Override
    public void onCreate() {
        try {
            // Both classes have a static hasInit flag; leaving either true would make the app's
            // start skip ARouter's init.
            for (String name : new String[]{"com.alibaba.android.arouter.launcher.ARouter",
                    "com.alibaba.android.arouter.launcher._ARouter"}) {
                Field hasInit = Class.forName(name).getDeclaredField("hasInit");
                hasInit.setAccessible(true);
                // The field is static, so there is no instance.
                hasInit.setBoolean(null, false);
            }
            Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Runs only after the reset, so the app's start initialises ARouter afresh.
        super.onCreate();
    }
}
