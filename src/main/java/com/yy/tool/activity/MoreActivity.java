/*
 * Shows the secondary menu. Help, feedback, about and settings open by route. The teen-mode row
 * flips a boolean in the private "settings" preferences file and refreshes its label. The
 * preferences are opened in onCreate before showTeenMode first reads them, and the click handler
 * reuses that instance.
 */
package com.yy.tool.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tinoskl.maptosf.R;
import com.yy.base.BaseActivity;
import com.yy.tool.databinding.ActivityMoreBinding;

/**
 * 更多: help, feedback, about, the teenager mode switch and the settings.
 */
@Route(path = "/app/more_activity")
public class MoreActivity extends BaseActivity {
    /**
     * Key of the teen-mode flag; it is absent, and so read as false, until the row is first
     * tapped.
     */
    public static final String KEY_TEEN_MODE = "teen_mode";
    public ActivityMoreBinding binding;
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_more);
        binding.setModel(new MoreClickHandler());
        prefs = getSharedPreferences("settings", Context.MODE_PRIVATE);
        showTeenMode();
    }

    public final void showTeenMode() {
        // With the default false, a fresh install shows the off label.
        binding.teenSwitchText.setText(prefs.getBoolean(KEY_TEEN_MODE, false) ? "已开启" : "未开启");
    }

    public class MoreClickHandler {
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.rl_help:
                    ARouter.getInstance().build("/app/help_center_activity").navigation(MoreActivity.this);
                    break;
                case R.id.rl_feedback:
                    ARouter.getInstance().build("/app/feed_back").navigation(MoreActivity.this);
                    break;
                case R.id.rl_about:
                    ARouter.getInstance().build("/app/about_activity").navigation(MoreActivity.this);
                    break;
                case R.id.rl_teen:
                    // apply() writes in the background, but the in-memory value changes at once,
                    // so showTeenMode right after reads the new state.
                    prefs.edit().putBoolean(KEY_TEEN_MODE, !prefs.getBoolean(KEY_TEEN_MODE, false)).apply();
                    showTeenMode();
                    break;
                case R.id.rl_setting:
                    ARouter.getInstance().build("/app/setting_activity").navigation(MoreActivity.this);
                    break;
            }
        }
    }
}
