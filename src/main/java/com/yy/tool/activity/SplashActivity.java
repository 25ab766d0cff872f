/*
 * Decides the first screen on every launch. A boolean saved under "privacy_agreed" in the "launch"
 * preferences gates a PPDialog, and both the stored-flag path and the agree path end in proceed.
 * proceed picks login or home from AppSession and then closes this activity.
 */
package com.yy.tool.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.miriria.module_login_register.view.PPDialog;
import com.yy.base.BaseActivity;

import app.common.util.AppSession;

/**
 * The launcher: asks for the privacy consent on first launch, then opens the login screen, or the
 * home screen when the session holds a login.
 */
public class SplashActivity extends BaseActivity {
    public static final String PREFS = "launch";
    public static final String KEY_AGREED = "privacy_agreed";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // A missing key reads as false, so the dialog shows until the flag has once been stored as
        // true.
        if (prefs.getBoolean(KEY_AGREED, false)) {
            proceed();
            return;
        }
        new PPDialog(this, new PPDialog.PolicyCallback() {
            @Override
            public void onAgree() {
                // apply() writes in the background and returns at once, so proceed runs without
                // waiting. The flag is still recorded for the next launch.
                prefs.edit().putBoolean(KEY_AGREED, true).apply();
                proceed();
            }

            @Override
            public void onDisagree() {
                finish();
            }
        }).show();
    }

    public final void proceed() {
        // A null login response opens LoginActivity and any non-null one opens HomeActivity.
        // finish() then removes the splash so Back does not return to it.
        startActivity(new Intent(this, AppSession.getLoginResponse() == null ? LoginActivity.class : HomeActivity.class));
        finish();
    }
}
