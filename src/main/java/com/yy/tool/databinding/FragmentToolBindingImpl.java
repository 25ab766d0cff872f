/*
 * Binds the tools tab. The constructor maps four slots, with the root at 0 and the entries at 1 to
 * 3, passes the entries to the base, and clears their tags and the root's. It then calls
 * invalidateAll so a first pass is scheduled. setListener, called directly or via setVariable with
 * id 19, stores the listener, sets bit 0x1 and requests a rebind. executeBindings then attaches
 * one forwarding listener to each entry.
 */
package com.yy.tool.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.yy.tool.fragment.ToolFragment;

/**
 * The three entries are tagged binding_1 to binding_3; each click goes to the listener's onClick.
 */
public class FragmentToolBindingImpl extends FragmentToolBinding {
  /**
   * Bit 0x1 means the listener changed and bit 0x2 means a full invalidation; invalidateAll
   * replaces the all-ones start inside the constructor.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentToolBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  public FragmentToolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[1], (LinearLayout) bindings[2], (LinearLayout) bindings[3]);
    ((View) bindings[0]).setTag(null);
    this.spiritLevelLayout.setTag(null);
    this.protractorLayout.setTag(null);
    this.rulerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning drops a pending 0x1, but 0x2 alone passes the 0x3 check and rereads mListener.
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
    // Only id 19 is accepted; any other id returns false, and a value of the wrong type fails the
    // cast.
    if (19 == variableId) {
      setListener((ToolFragment.ToolMenuClickListener) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setListener(@Nullable ToolFragment.ToolMenuClickListener listener) {
    this.mListener = listener;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(19);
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
      // Clearing the bits under the lock keeps a setListener made during this pass for the next
      // one.
      mDirtyFlags = 0;
    }
    ToolFragment.ToolMenuClickListener listener = mListener;
    if ((dirtyFlags & 0x3L) != 0) {
      // One listener is shared, so a tap on rulerLayout calls listener.onClick with that layout,
      // and onClick must tell the three apart. A null listener clears all three.
      View.OnClickListener click = listener == null ? null : listener::onClick;
      this.spiritLevelLayout.setOnClickListener(click);
      this.protractorLayout.setOnClickListener(click);
      this.rulerLayout.setOnClickListener(click);
    }
  }
}
