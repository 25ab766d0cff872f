/*
 * Binds the first video page's layout: a NestedScrollView root holding three RecyclerViews.
 * mapBindings fills a four-slot array from the ids listed in sViewsWithIds. The second constructor
 * casts the slots into the base fields and marks everything dirty. No variables exist, so
 * executeBindings only zeroes the dirty flags.
 */
package com.vd.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vd.video.R;

public class FragmentVideoOneBindingImpl extends FragmentVideoOneBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rcv_new, 1);
    sViewsWithIds.put(R.id.rcv_hot, 2);
    // Order here sets the slots: new 1, hot 2, welfare 3. That is why the constructor passes
    // bindings[2], [1], [3] to the base class's name-ordered parameters.
    sViewsWithIds.put(R.id.rcv_wel, 3);
  }
  // views
  @NonNull
  public final NestedScrollView rootLayout;

  public FragmentVideoOneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot 0 is the root, the views take slots 1-3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public FragmentVideoOneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
        , (RecyclerView) bindings[1]
        , (RecyclerView) bindings[3]
        );
    this.rootLayout = (NestedScrollView) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the flags to 1 and requests a rebind. The following executeBindings has nothing to bind
    // and only resets them, after which hasPendingBindings returns false.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  public long mDirtyFlags = -1L;
}
