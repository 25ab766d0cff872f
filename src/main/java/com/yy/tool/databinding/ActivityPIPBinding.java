package com.yy.tool.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.yy.tool.activity.PIPActivity;

/**
 * Binding for the picture-in-picture screen, with an image and a text view that both forward
 * clicks to one handler.
 */
public abstract class ActivityPIPBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;
    @Bindable
    public PIPActivity.PIPClickHandler mModel;

    /**
     * The constructor parameter named view fills textView.
     */
    public ActivityPIPBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TextView view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textView = view;
    }

    public abstract void setModel(@Nullable PIPActivity.PIPClickHandler model);
}
