/*
 * Declares the view handles and the bindable click handler for the "more" screen, and leaves the
 * actual wiring to a concrete subclass. The subclass finds seven views in the inflated layout,
 * passes them up through the constructor, and implements setModel to attach the handler to the
 * clickable rows.
 */
package com.yy.tool.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.yy.tool.activity.MoreActivity;

public abstract class ActivityMoreBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout settingLayout;
    @NonNull
    public final RelativeLayout helpLayout;
    @NonNull
    public final ImageView teenNextImage;
    @NonNull
    public final RelativeLayout teenLayout;
    @NonNull
    public final RelativeLayout feedbackLayout;
    @NonNull
    public final RelativeLayout aboutLayout;
    @NonNull
    public final TextView teenSwitchText;
    /**
     * Set through setModel; the subclass reads it at bind time to decide which click listener, if
     * any, the rows get.
     */
    @Bindable
    public MoreActivity.MoreClickHandler mModel;

    /**
     * The constructor parameter order differs from the field order, so subclasses must pass the
     * views in this exact order: help, feedback, about, teen image, teen, teen text, setting.
     */
    public ActivityMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout helpLayout, RelativeLayout feedbackLayout, RelativeLayout aboutLayout, ImageView teenNextImage, RelativeLayout teenLayout, TextView teenSwitchText, RelativeLayout settingLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.helpLayout = helpLayout;
        this.feedbackLayout = feedbackLayout;
        this.aboutLayout = aboutLayout;
        this.teenNextImage = teenNextImage;
        this.teenLayout = teenLayout;
        this.teenSwitchText = teenSwitchText;
        this.settingLayout = settingLayout;
    }

    /**
     * The subclass stores the handler and schedules a rebind; passing null removes row clicks on
     * the next bind.
     */
    public abstract void setModel(@Nullable MoreActivity.MoreClickHandler model);
}
