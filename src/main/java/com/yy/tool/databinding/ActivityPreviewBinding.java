package com.yy.tool.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.yy.tool.activity.PreviewActivity;

/**
 * Binding for the preview screen; only backImage is clickable, while the image and video content
 * views are held only for code to use directly.
 */
public abstract class ActivityPreviewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageContent;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final VideoView videoView;
    @Bindable
    public PreviewActivity.PreviewCloseListener mModel;

    /**
     * Parameter order is back, content, video, and subclasses must follow it.
     */
    public ActivityPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backImage, ImageView imageContent, VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.imageContent = imageContent;
        this.videoView = videoView;
    }

    /**
     * Passing null removes the close handler on the next rebind.
     */
    public abstract void setModel(@Nullable PreviewActivity.PreviewCloseListener model);
}
