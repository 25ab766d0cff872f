/*
 * Holds the feedback screen's back image, contact and content EditTexts and submit button, all
 * final and set once by the constructor, plus a bindable FeedbackClickHandler presenter field.
 * ActivityFeedbackBindingImpl supplies the views and implements setPresenter, which stores the
 * handler and schedules a rebind.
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

import com.yy.tool.activity.FeedbackActivity;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final EditText contactEdit;

  @NonNull
  public final EditText contentEdit;

  @Bindable
  public FeedbackActivity.FeedbackClickHandler presenter;

  @NonNull
  public final TextView submitButton;

  public ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, EditText contactEdit, EditText contentEdit, TextView submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.contactEdit = contactEdit;
    this.contentEdit = contentEdit;
    this.submitButton = submitButton;
  }

  public abstract void setPresenter(@Nullable FeedbackActivity.FeedbackClickHandler presenter);
}
