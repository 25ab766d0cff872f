/*
 * Binds the settings layout. The constructor collects tagged views into an 11-slot array with the
 * root at slot 0, casts slots 1 to 10 into the base fields, and calls invalidateAll to schedule
 * the first pass. setModel, reached directly or through setVariable, stores the model, sets bit
 * 0x1 and requests a rebind. executeBindings then gives the eight clickable views one listener
 * that forwards to the model's onClick.
 */
package com.yy.tool.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.yy.tool.activity.SettingActivity;

/**
 * Views are tagged binding_1 to binding_10 in constructor order; the back view and the seven
 * menu rows send their clicks to the model.
 */
public class ActivitySettingBindingImpl extends ActivitySettingBinding {
  /**
   * Bit 0x1 means a new model and bit 0x2 means a full invalidation. The all-ones start value is
   * replaced by invalidateAll inside the constructor.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, null));
  }

  public ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (RelativeLayout) bindings[1], (ImageView) bindings[2], (LinearLayout) bindings[3],
        (LinearLayout) bindings[4], (LinearLayout) bindings[5], (LinearLayout) bindings[6], (LinearLayout) bindings[7],
        (LinearLayout) bindings[8], (LinearLayout) bindings[9], (TextView) bindings[10]);
    // Every slot, the root included, has its layout tag cleared before setRootTag marks the root
    // as belonging to this binding.
    for (Object view : bindings) {
      ((View) view).setTag(null);
    }
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This assigns rather than ORs, so a pending 0x1 is dropped. That is harmless: 0x2 alone
      // passes the 0x3 check, and the pass reads mModel anyway.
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
    // Only id 12 is accepted, and any other id returns false without touching the model. A value
    // of another type fails the cast with ClassCastException.
    if (12 == variableId) {
      setModel((SettingActivity.SettingMenuListener) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setModel(@Nullable SettingActivity.SettingMenuListener model) {
    this.mModel = model;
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
      // Bits are read and cleared in one locked step. A setModel that lands during the pass leaves
      // a fresh bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SettingActivity.SettingMenuListener model = mModel;
    if ((dirtyFlags & 0x3L) != 0) {
      // All eight views share one listener, so the model's onClick must tell them apart from the
      // view it receives. A null model sets a null listener on all eight.
      View.OnClickListener click = model == null ? null : model::onClick;
      for (View view : new View[]{backView, accountLayout, passwordLayout, aboutLayout, feedbackLayout,
          updateLayout, logoutLayout, cacheLayout}) {
        view.setOnClickListener(click);
      }
    }
  }
}
