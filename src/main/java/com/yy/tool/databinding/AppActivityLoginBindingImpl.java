/*
 * Binds the login layout. The constructor maps nine slots with the root at slot 0, casts slots 1
 * to 8 into the base fields, clears their tags and schedules a first pass through invalidateAll.
 * setHandler, called directly or by setVariable with id 12, stores the handler, sets bit 0x1 and
 * requests a rebind. executeBindings points six views at one listener built from the handler.
 */
package com.yy.tool.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.yy.tool.activity.LoginActivity;

/**
 * Views are tagged binding_1 to binding_8 in constructor order; all but the two inputs send their
 * clicks to the handler.
 */
public class AppActivityLoginBindingImpl extends AppActivityLoginBinding {
  /**
   * Bit 0x1 means the handler changed and bit 0x2 means invalidateAll. The all-ones start value is
   * overwritten in the constructor.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  public AppActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, null));
  }

  public AppActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (EditText) bindings[1], (EditText) bindings[2], (TextView) bindings[3],
        (TextView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7],
        (ImageView) bindings[8]);
    for (Object view : bindings) {
      ((View) view).setTag(null);
    }
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Plain assignment drops a pending 0x1. 0x2 alone still passes the 0x3 check, so the pass
      // still reads mHandler.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (12 == variableId) {
      setHandler((LoginActivity.LoginClickHandler) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setHandler(@Nullable LoginActivity.LoginClickHandler handler) {
    // The handler is stored before the bit is set, so any pass the request triggers reads the new
    // handler.
    this.mHandler = handler;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Taking and clearing the bits under the lock means a setHandler during this pass leaves its
      // bit for the next one.
      mDirtyFlags = 0;
    }
    LoginActivity.LoginClickHandler handler = mHandler;
    if ((dirtyFlags & 0x3L) != 0) {
      // A null handler yields a null listener on all six views. Otherwise one method reference is
      // shared: a tap on qqImage calls handler.onClick with that ImageView.
      View.OnClickListener click = handler == null ? null : handler::onClick;
      for (View view : new View[]{sendCodeView, loginView, boyImage, girlImage, qqImage, weChatImage}) {
        view.setOnClickListener(click);
      }
    }
  }
}
