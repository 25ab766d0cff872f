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

/**
 * Binding for the "more" screen; every view field is final and set once in the constructor, and
 * mModel is the only value that changes after that.
 */
public abstract class ActivityMoreBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout fifthLayout;
    @NonNull
    public final RelativeLayout firstLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RelativeLayout fourthLayout;
    @NonNull
    public final RelativeLayout secondLayout;
    @NonNull
    public final RelativeLayout thirdLayout;
    @NonNull
    public final TextView titleView;
    @Bindable
    public MoreActivity.MoreClickHandler mModel;

    /**
     * The constructor parameter order differs from the field order, so subclasses must pass the
     * views in this exact order: first, second, third, image, fourth, title, fifth.
     */
    public ActivityMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout firstLayout, RelativeLayout secondLayout, RelativeLayout thirdLayout, ImageView imageView, RelativeLayout fourthLayout, TextView titleView, RelativeLayout fifthLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.imageView = imageView;
        this.fourthLayout = fourthLayout;
        this.titleView = titleView;
        this.fifthLayout = fifthLayout;
    }

    /**
     * A null model is allowed and clears the click listeners on the next rebind.
     */
    public abstract void setModel(@Nullable MoreActivity.MoreClickHandler model);
}
