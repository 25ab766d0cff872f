/*
 * Supplies helpers that screens inherit: short toasts, opening the keyboard on a view, four status
 * bar styles, one reusable progress dialog per activity, and permission checks. The status bar
 * helpers edit the current window flags, so where they overlap the last call wins. For example,
 * setStatusBarColor after setStatusBarTransparent keeps the layout-fullscreen flags but swaps the
 * transparent colour for the given one.
 */
package com.yy.base;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.yy.base.dialog.CustomProgressDlg;

/**
 * Base of the app's screens: status bar styles, toasts, a progress dialog and permission checks.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Created on the first showProgress and reused after that, so dismissProgress hides the same
     * dialog that was shown.
     */
    public CustomProgressDlg progressDlg;

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Focuses the view and opens the soft keyboard on it.
     */
    public void showKeyboard(View view) {
        view.requestFocus();
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Lets the content draw under a transparent status bar.
     */
    public void setStatusBarTransparent() {
        Window window = getWindow();
        // setStatusBarColor only takes effect while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set and
        // FLAG_TRANSLUCENT_STATUS is cleared, hence these two steps before the colour.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // ORing keeps flags already set, such as the light status bar bit. LAYOUT_STABLE keeps the
        // insets steady when the bars change.
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Dark status bar icons, for light backgrounds.
     */
    public void setLightStatusBar() {
        // The light status bar flag exists only from API 23; on older versions this method does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public void setStatusBarHidden() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void setStatusBarColor(int color) {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    public void showProgress() {
        if (progressDlg == null) {
            progressDlg = new CustomProgressDlg(this, R.style.DialogStyle, true);
        }
        // Skips a second show, and any show once the activity is finishing and its window may be
        // going away.
        if (!progressDlg.isShowing() && !isFinishing()) {
            progressDlg.show();
        }
    }

    public void dismissProgress() {
        if (progressDlg != null && progressDlg.isShowing()) {
            progressDlg.dismiss();
        }
    }

    public boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True when every grant result is PERMISSION_GRANTED (0).
     */
    public boolean isAllZero(int[] grantResults) {
        // An empty array returns true, since no result fails the check.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
