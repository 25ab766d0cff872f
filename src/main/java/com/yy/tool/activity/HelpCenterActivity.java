/*
 * Shows a static help screen with a transparent status bar. Its only handled tap is the back
 * control, which closes the activity.
 */
package com.yy.tool.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tinoskl.maptosf.R;
import com.yy.base.BaseActivity;
import com.yy.tool.databinding.ActivityHelpCenterBinding;

@Route(path = "/app/help_center_activity")
public class HelpCenterActivity extends BaseActivity {
    public ActivityHelpCenterBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTransparent();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_help_center);
        binding.setPresenter(new HelpCenterClickHandler());
    }

    public class HelpCenterClickHandler {
        public void onClick(View v) {
            // Taps on any other id match no case and do nothing.
            switch (v.getId()) {
                case R.id.back:
                    finish();
                    break;
            }
        }
    }
}
