/*
 * Holds the action image and text views of the picture-in-picture screen plus the bindable
 * PIPClickHandler; the concrete subclass supplies the views and attaches the handler to both of
 * them.
 */
package com.yy.tool.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.yy.tool.activity.PIPActivity;

public abstract class ActivityPIPBinding extends ViewDataBinding {

    @NonNull
    public final ImageView actionImage;
    @NonNull
    public final TextView actionText;
    /**
     * Written by the subclass's setModel and read at bind time.
     */
    @Bindable
    public PIPActivity.PIPClickHandler mModel;

    public ActivityPIPBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView actionImage, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionImage = actionImage;
        this.actionText = actionText;
    }

    public abstract void setModel(@Nullable PIPActivity.PIPClickHandler model);
}
