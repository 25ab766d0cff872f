/*
 * Holds the watermark screen's action image and action text, both final and set once by the
 * constructor, plus a bindable ImageWaterClickHandler presenter field.
 * ActivityImageWaterBindingImpl supplies the views and implements setPresenter, which stores the
 * handler and schedules a rebind that wires both views' clicks to it.
 */
package com.yy.tool.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.yy.tool.activity.ImageWaterActivity;

public abstract class ActivityImageWaterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionImage;

  @NonNull
  public final TextView actionText;

  @Bindable
  public ImageWaterActivity.ImageWaterClickHandler presenter;

  public ActivityImageWaterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionImage, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionImage = actionImage;
    this.actionText = actionText;
  }

  public abstract void setPresenter(@Nullable ImageWaterActivity.ImageWaterClickHandler presenter);
}
