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

/**
 * Binding for the user-editing screen: six view references and a ProfileClickListener handler that
 * the generated subclass wires through setHandler.
 */
public abstract class ActivityEditUserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ImageView editView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView genderText;

  /**
   * Assign through setHandler so the change is tracked and the click listeners are rebound.
   */
  @Bindable
  public  EditUserActivity.ProfileClickListener mHandler;

  /**
   * Each view argument is stored in the same-named field. The argument order must match the order
   * in which the subclass casts its bindings array.
   */
  public ActivityEditUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarView, ImageView editView, LinearLayout headerLayout, TextView nameText,
      LinearLayout contentLayout, TextView genderText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.editView = editView;
    this.headerLayout = headerLayout;
    this.nameText = nameText;
    this.contentLayout = contentLayout;
    this.genderText = genderText;
  }

  public abstract void setHandler(@Nullable EditUserActivity.ProfileClickListener handler);
}
