/*
 * Declares the view handles of the settings screen and its bindable SettingMenuListener; a
 * subclass supplies the views through the constructor and implements setModel.
 */
package com.yy.tool.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.yy.tool.activity.SettingActivity;

public abstract class ActivitySettingBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final ImageView backView;
    @NonNull
    public final LinearLayout accountLayout;
    @NonNull
    public final LinearLayout passwordLayout;
    @NonNull
    public final LinearLayout aboutLayout;
    @NonNull
    public final LinearLayout feedbackLayout;
    @NonNull
    public final LinearLayout updateLayout;
    @NonNull
    public final LinearLayout logoutLayout;
    @NonNull
    public final LinearLayout cacheLayout;
    @NonNull
    public final TextView versionView;
    /**
     * Read by the concrete binding when it rebinds; it holds the Java default of null until
     * setModel assigns it.
     */
    @Bindable
    public SettingActivity.SettingMenuListener mModel;

    /**
     * Parameter order matches field order: title, back, the seven LinearLayout rows from account
     * through cache, then the version text.
     */
    public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout titleLayout, ImageView backView, LinearLayout accountLayout, LinearLayout passwordLayout, LinearLayout aboutLayout, LinearLayout feedbackLayout, LinearLayout updateLayout, LinearLayout logoutLayout, LinearLayout cacheLayout, TextView versionView) {
        // The base class receives the component, root and observed-field count first; the views
        // are stored only after it returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLayout = titleLayout;
        this.backView = backView;
        this.accountLayout = accountLayout;
        this.passwordLayout = passwordLayout;
        this.aboutLayout = aboutLayout;
        this.feedbackLayout = feedbackLayout;
        this.updateLayout = updateLayout;
        this.logoutLayout = logoutLayout;
        this.cacheLayout = cacheLayout;
        this.versionView = versionView;
    }

    /**
     * The subclass stores the listener and schedules a rebind; which views receive it is decided
     * there.
     */
    public abstract void setModel(@Nullable SettingActivity.SettingMenuListener model);
}
