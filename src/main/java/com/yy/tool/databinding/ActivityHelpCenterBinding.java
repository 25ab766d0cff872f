/*
 * Holds the help-center screen's back image and a bindable HelpCenterClickHandler presenter field.
 * ActivityHelpCenterBindingImpl passes in the view and implements setPresenter to store the
 * handler and schedule a rebind.
 */
package com.yy.tool.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.yy.tool.activity.HelpCenterActivity;

public abstract class ActivityHelpCenterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @Bindable
  public HelpCenterActivity.HelpCenterClickHandler presenter;

  public ActivityHelpCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
  }

  public abstract void setPresenter(@Nullable HelpCenterActivity.HelpCenterClickHandler presenter);
}
