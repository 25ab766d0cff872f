/*
 * Binds the mine tab and finds its views in two ways. The three entry layouts are found by binding
 * tag. The header image and texts are found by view id through sViewsWithIds. Both kinds land in
 * one eight-slot array whose indexes feed the base constructor. setListener, called directly or
 * via setVariable with id 11, sets bit 0x1 and requests a rebind, and executeBindings then gives
 * four views one forwarding listener.
 */
package com.yy.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.tinoskl.maptosf.R;
import com.yy.tool.fragment.MineFragment;

/**
 * The three entries are tagged binding_1 to binding_3 and take the listener's clicks; the header's
 * image and texts are found by id.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array. Slots 4 to 7 follow the root at 0 and
    // the tagged views at 1 to 3, which is why the array has 8 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_head, 4);
    sViewsWithIds.put(R.id.tv_name, 5);
    sViewsWithIds.put(R.id.img_sex, 6);
    sViewsWithIds.put(R.id.tv_vip_time, 7);
  }
  public long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  public FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from the parameter order: itemLayoutC comes from slot 2 and vipTimeView
    // from slot 7. A change to either the id map or the tags must keep these indexes in step.
    super(bindingComponent, root, 0, (LinearLayout) bindings[1], (ImageView) bindings[4], (TextView) bindings[5],
        (ImageView) bindings[6], (LinearLayout) bindings[2], (TextView) bindings[7], (LinearLayout) bindings[3]);
    ((View) bindings[0]).setTag(null);
    // Only the root and the three tagged entries have their tags cleared; the id-found slots are
    // left as they are.
    this.userLayout.setTag(null);
    this.itemLayoutC.setTag(null);
    this.settingLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning 0x2 drops a pending 0x1. 0x2 still passes the 0x3 check, so the listeners are
      // rebound from mListener.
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
    // Only id 11 is accepted; any other id returns false and changes nothing.
    if (11 == variableId) {
      setListener((MineFragment.MineMenuClickListener) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setListener(@Nullable MineFragment.MineMenuClickListener listener) {
    this.mListener = listener;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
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
      // Bits are read and cleared in one locked step, so a setListener during the pass leaves its
      // bit for the next one.
      mDirtyFlags = 0;
    }
    MineFragment.MineMenuClickListener listener = mListener;
    if ((dirtyFlags & 0x3L) != 0) {
      View.OnClickListener click = listener == null ? null : listener::onClick;
      // headImage is found by id yet still gets the listener, so a tap on the avatar also reaches
      // onClick. nameView, sexImage and vipTimeView get no listener.
      this.userLayout.setOnClickListener(click);
      this.headImage.setOnClickListener(click);
      this.itemLayoutC.setOnClickListener(click);
      this.settingLayout.setOnClickListener(click);
    }
  }
}
