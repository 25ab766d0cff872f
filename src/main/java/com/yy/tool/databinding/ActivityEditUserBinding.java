/*
 * Declares the views of the profile-editing layout and its bindable click handler. The views are
 * the back image, avatar, head and nickname rows, nickname text and save button. The constructor
 * assigns each view once, and storing the handler through setHandler is left to the implementing
 * subclass.
 */
package com.yy.tool.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.yy.tool.activity.EditUserActivity;

public abstract class ActivityEditUserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout headLayout;

  @NonNull
  public final TextView nickText;

  @NonNull
  public final LinearLayout nickLayout;

  @NonNull
  public final TextView saveButton;

  /**
   * A subclass reads this when it binds. setHandler is the declared way to change it.
   */
  @Bindable
  public  EditUserActivity.ProfileClickListener mHandler;

  /**
   * The parameter order decides which mapped view lands in which field, so a subclass must pass
   * the views in this order.
   */
  public ActivityEditUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, ImageView avatarImage, LinearLayout headLayout, TextView nickText,
      LinearLayout nickLayout, TextView saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.avatarImage = avatarImage;
    this.headLayout = headLayout;
    this.nickText = nickText;
    this.nickLayout = nickLayout;
    this.saveButton = saveButton;
  }

  public abstract void setHandler(@Nullable EditUserActivity.ProfileClickListener handler);
}
