/*
 * Sets up app-wide state once per process: a static instance for getInstance and getContext, the
 * server address from resources, ARouter with a prewritten route cache, a config fetch, and
 * lifecycle hooks that track the activity in front. Order in onCreate matters. The route cache
 * must be written before ARouter.init reads it, and instance is set first so code run during setup
 * can already reach the context.
 */
package com.yy.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.base.base_network.NetWordResult;
import com.yy.base.base_network.NetWorkCallBack;
import com.yy.base.base_network.request.NetWorkRequest;
import com.yy.base.model.ConfigResponse;

import java.util.Arrays;
import java.util.HashSet;

import app.common.AppConfig;
import app.common.util.ActivityHolder;
import app.common.util.AppSession;
import app.common.util.JsonUtil;
import app.common.util.Logger;

/**
 * The app's Application: registers the route tables with ARouter and keeps the activity in front
 * for ActivityHolder.
 */
public class BaseApplication extends Application {
    /**
     * Route roots and providers that ARouter would find by scanning the APK's dex files.
     */
    public static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
    };

    /**
     * Null until onCreate runs; both static getters return it as it is.
     */
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Read from resources on every launch, before the config request is started.
        AppConfig.serverAddress = getString(R.string.server_address);
        registerRoutes();
        ARouter.init(this);
        loadConfig();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ActivityHolder.getInstance().setCurrentActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Set on resume as well as on create, so returning to an older activity makes it
                // the current one again.
                ActivityHolder.getInstance().setCurrentActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Clears only when the destroyed activity is still the held one. Example: A is
                // created, then B is created on top and becomes current; when A is destroyed, B
                // stays current.
                if (ActivityHolder.getInstance().getCurrentActivity() == activity) {
                    ActivityHolder.getInstance().setCurrentActivity(null);
                }
            }
        });
    }

    /**
     * Keeps the server's app config in the session; the last one stays when the server is away.
     */
    public void loadConfig() {
        NetWorkRequest.getConfig(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
            }

            @Override
            public void onEnd() {
            }

            @Override
            public void onFail(NetWordResult netWordResult, String errDes) {
                // Only logs, so the session keeps whatever config it held before.
                Logger.e("config: " + errDes);
            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                AppSession.setConfigResponse(JsonUtil.fromJson(netWordResult.getData(), ConfigResponse.class));
            }
        }));
    }

    /**
     * Writes ARouter's own route cache for this version, so that its init reads the route tables
     * from it instead of scanning dex files.
     */
    private void registerRoutes() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            SharedPreferences.Editor cache = getSharedPreferences("SP_AROUTER_CACHE", MODE_PRIVATE).edit();
            // The HashSet drops duplicate names and ignores order. The file name and keys must
            // stay spelled as ARouter reads them.
            cache.putStringSet("ROUTER_MAP", new HashSet<>(Arrays.asList(ROUTE_TABLES)));
            cache.putString("LAST_VERSION_NAME", info.versionName);
            cache.putInt("LAST_VERSION_CODE", info.versionCode);
            // apply writes to disk later but updates the in-memory preferences at once, so
            // ARouter.init later in the same onCreate already sees the new values.
            cache.apply();
        } catch (PackageManager.NameNotFoundException e) {
            // Rethrown unchecked, which stops startup rather than leaving ARouter without its
            // route cache.
            throw new IllegalStateException(e);
        }
    }
}
