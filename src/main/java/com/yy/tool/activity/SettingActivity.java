/*
 * Runs the settings menu: one click handler sends each row to another screen, a confirm dialog,
 * the update check, a cache wipe or logout. Account cancellation goes through CancelPresenter, and
 * its onCancelled callback ends in the same logout the logout row uses. logout clears the stored
 * login and asks the IM SDK to log out without waiting for the result. It then starts
 * LoginActivity in a new, cleared task.
 */
package com.yy.tool.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tinoskl.maptosf.R;
import com.yy.base.BaseActivity;
import com.yy.base.activity.VerifyPhoneActivity;
import com.yy.base.model.vo.ConfigVo;
import com.yy.tool.databinding.ActivitySettingBinding;

import java.io.File;

import cn.bingoogolapple.update.DownloadingDialog;
import rx.Subscription;
import cn.bingoogolapple.update.BGAUpgradeUtil;

import app.common.util.AppSession;
import app.common.util.AppVersion;
import app.presenter.cancel.CancelPresenter;
import app.presenter.cancel.CancelView;

/**
 * Settings: the bound phone, account cancellation, about, feedback, updates, the cache, logout and
 * the version.
 */
@Route(path = "/app/setting_activity")
public class SettingActivity extends BaseActivity implements CancelView {
    public ActivitySettingBinding binding;
    public CancelPresenter cancelPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        binding.setModel(new SettingMenuListener());
        // Shows the installed version name with a V prefix.
        binding.versionView.setText("V" + AppVersion.getVersionName(this));
        cancelPresenter = new CancelPresenter(this);
    }

    public class SettingMenuListener {
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.ll_account:
                    startActivity(new Intent(SettingActivity.this, VerifyPhoneActivity.class));
                    break;
                case R.id.ll_cancel_account:
                    // The presenter's cancel request runs only from the dialog's positive button;
                    // the negative one just closes the dialog.
                    new AlertDialog.Builder(SettingActivity.this).setMessage("注销后账号的所有信息将被删除，确定注销吗？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("注销", (dialog, which) -> cancelPresenter.cancel()).show();
                    break;
                case R.id.ll_about:
                    ARouter.getInstance().build("/app/about_activity").navigation(SettingActivity.this);
                    break;
                case R.id.ll_feedback:
                    ARouter.getInstance().build("/app/feed_back").navigation(SettingActivity.this);
                    break;
                case R.id.ll_update:
                    ConfigVo config = AppSession.getInstance().getConfigVo();
                    // A download is offered only when a config is loaded, it names a version, and
                    // AppVersion.isNewer judges that version newer than the installed one. Every
                    // other case, including no config yet, reports that the app is up to date.
                    if (config != null && config.getVersionName() != null
                            && AppVersion.isNewer(config.getVersionName(), AppVersion.getVersionName(SettingActivity.this))) {
                        downloadUpdate(config.getApkUrl(), config.getVersionName());
                    } else {
                        showToast("已是最新版本");
                    }
                    break;
                case R.id.ll_cache:
                    // Only the contents of the app cache directory are removed, not the directory
                    // itself; this includes images the photo tools saved there for the editor.
                    deleteAll(getCacheDir());
                    showToast("缓存已清除");
                    break;
                case R.id.ll_logout:
                    logout();
                    break;
            }
        }
    }

    /**
     * Deletes depth first, so children are emptied before their own delete, since a non-empty
     * directory cannot be deleted. listFiles returns null for a plain file or an unreadable
     * directory, which ends the recursion there.
     */
    public static void deleteAll(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                deleteAll(file);
                file.delete();
            }
        }
    }

    /**
     * Downloads the newer package through the updater, showing its progress, and hands it to the
     * installer.
     */
    public final void downloadUpdate(String url, String version) {
        DownloadingDialog progressDialog = new DownloadingDialog(this, true);
        progressDialog.show();
        // Turns each progress event into a percentage, with max(1, total) keeping a zero total
        // from dividing by zero; 3,000,000 of 12,000,000 bytes gives 25.
        Subscription progress = BGAUpgradeUtil.getDownloadProgressEventObservable().subscribe(event -> progressDialog.setProgress((int) (event.getProgress() * 100 / Math.max(1, event.getTotal())), 100L));
        // Both outcomes switch to the main thread before touching the dialog, and both unsubscribe
        // from the progress stream so it stops updating a dismissed dialog.
        BGAUpgradeUtil.downloadApkFile(url, version).subscribe(file -> runOnUiThread(() -> {
            progress.unsubscribe();
            progressDialog.dismiss();
            BGAUpgradeUtil.installApk(file);
        }), error -> runOnUiThread(() -> {
            progress.unsubscribe();
            progressDialog.dismiss();
            showToast("下载失败");
        }));
    }

    /**
     * Ends the session and the IM login, and goes back to the login screen.
     */
    public final void logout() {
        // Clears the stored login before the IM logout and the screen change.
        AppSession.setLoginResponse(null);
        TIMManager.getInstance().logout(new TIMCallBack() {
            // Both IM callbacks are empty, so logout carries on whether or not the IM logout
            // succeeds.
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
            }
        });
        // NEW_TASK with CLEAR_TASK drops every activity in the task, so back from the login screen
        // cannot return into the app.
        startActivity(new Intent(this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    @Override
    public void onCancelled() {
        // A cancelled account is also logged out locally.
        showToast("账号已注销");
        logout();
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onFailure(String msg) {
        // onBegin and onFinish show nothing; only failures are reported, as a toast.
        showToast(msg);
    }
}
