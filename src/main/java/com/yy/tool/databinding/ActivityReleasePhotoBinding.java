/*
 * Declares the back, add-image, edit-text and release views of the photo release screen together
 * with the bindable ReleaseActionListener; the concrete subclass supplies the views and hooks the
 * listener to the clickable ones.
 */
package com.yy.tool.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.yy.tool.activity.ReleasePhotoActivity;

public abstract class ActivityReleasePhotoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView addImageView;
    @NonNull
    public final EditText editText;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final TextView releaseView;
    /**
     * Read by the subclass at bind time; the edit text is not hooked to it.
     */
    @Bindable
    public ReleasePhotoActivity.ReleaseActionListener mModel;

    /**
     * Parameter order is back, edit text, add image, release, which differs from the field order.
     */
    public ActivityReleasePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backImage, EditText editText, ImageView addImageView, TextView releaseView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.editText = editText;
        this.addImageView = addImageView;
        this.releaseView = releaseView;
    }

    public abstract void setModel(@Nullable ReleasePhotoActivity.ReleaseActionListener model);
}
