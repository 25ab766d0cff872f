/*
 * Abstract base for the system messages binding. It holds the two views as final fields that the
 * subclass constructor fills once.
 */
package com.yy.tool.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the system messages screen: the back button and the message list.
 */
public abstract class ActivitySysMsgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;
  @NonNull
  public final RecyclerView messageList;

  /**
   * The subclass passes 0 for _localFieldCount because it observes no fields.
   */
  public ActivitySysMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, RecyclerView messageList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.messageList = messageList;
  }
}
