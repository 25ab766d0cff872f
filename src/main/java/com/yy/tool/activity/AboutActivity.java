/*
 * Shows the about screen: a transparent status bar, the app's version name, and a click handler
 * bound into the layout. The back item closes the screen. The two agreement rows open the same
 * /login_register/article route and differ only in the jumpType value they pass.
 */
package com.yy.tool.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tinoskl.maptosf.R;
import com.yy.base.BaseActivity;
import com.yy.tool.databinding.ActivityAboutBinding;

import app.common.util.AppVersion;
import app.common.util.PactType;

@Route(path = "/app/about_activity")
public class AboutActivity extends BaseActivity {
    public ActivityAboutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTransparent();
        binding = DataBindingUtil.setContentView(AboutActivity.this, R.layout.activity_about);
        // The layout's views call this handler's onClick, so it has to be bound before any tap is
        // handled. Ids not listed in the switch fall through and do nothing.
        binding.setHandler(new AboutClickListener());
        // For a version name such as 1.2.0, the label reads V1.2.0.
        binding.versionText.setText("V" + AppVersion.getVersionName(AboutActivity.this));

    }
    public class AboutClickListener{
        public void onClick(View view){
            switch (view.getId()){
                case R.id.back:
                    AboutActivity.this.finish();
                    break;
                case R.id.ll_privance:
                    ARouter.getInstance().build("/login_register/article")
                            .withInt("jumpType", PactType.Value.PRO_PACT.getValue())
                            .navigation();
                    break;
                case R.id.ll_user:
                    ARouter.getInstance().build("/login_register/article")
                            .withInt("jumpType", PactType.Value.USER_PACT.getValue())
                            .navigation();
                    break;
            }
        }
    }
}
