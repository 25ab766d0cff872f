/*
 * Declares the action image and action text of the image-editing layout, plus the bindable click
 * handler. The implementing subclass assigns the views and sets the handler as the click listener
 * on both.
 */
package com.yy.tool.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.yy.tool.activity.EditImgActivity;

public abstract class ActivityEditImgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionImage;

  @NonNull
  public final TextView actionText;

  /**
   * Change this through setHandler, so that the rebind which installs the listeners is scheduled.
   */
  @Bindable
  public  EditImgActivity.EditImgClickListener mHandler;

  public ActivityEditImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionImage, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionImage = actionImage;
    this.actionText = actionText;
  }

  public abstract void setHandler(@Nullable EditImgActivity.EditImgClickListener handler);
}
