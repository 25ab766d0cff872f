/*
 * Abstract base for the login screen binding. It keeps the eight views as final, non-null fields
 * assigned once by the subclass constructor, in the order the subclass maps them. The click
 * handler sits in a @Bindable field that the abstract setHandler writes. The subclass implements
 * setHandler to store the handler and request a rebind, and its executeBindings reads the field to
 * attach click listeners.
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

import com.yy.tool.activity.LoginActivity;

/**
 * Binding for the login screen: phone and code inputs, the send-code and login buttons, the
 * gender choice and the QQ and WeChat buttons.
 */
public abstract class AppActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText phoneEdit;
  @NonNull
  public final EditText codeEdit;
  @NonNull
  public final TextView sendCodeView;
  @NonNull
  public final TextView loginView;
  @NonNull
  public final ImageView boyImage;
  @NonNull
  public final ImageView girlImage;
  @NonNull
  public final ImageView qqImage;
  @NonNull
  public final ImageView weChatImage;
  /**
   * Written by the subclass's setHandler and read in its executeBindings; a null value clears the
   * click listeners on the next pass.
   */
  @Bindable
  public LoginActivity.LoginClickHandler mHandler;

  public AppActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText phoneEdit, EditText codeEdit, TextView sendCodeView, TextView loginView,
      ImageView boyImage, ImageView girlImage, ImageView qqImage, ImageView weChatImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneEdit = phoneEdit;
    this.codeEdit = codeEdit;
    this.sendCodeView = sendCodeView;
    this.loginView = loginView;
    this.boyImage = boyImage;
    this.girlImage = girlImage;
    this.qqImage = qqImage;
    this.weChatImage = weChatImage;
  }

  /**
   * Null is accepted and leaves the six clickable views without a listener after the next pass.
   */
  public abstract void setHandler(@Nullable LoginActivity.LoginClickHandler handler);
}
