/*
 * Fills the download binding's views from the inflated layout. With no variables or expressions,
 * the rebind cycle only clears its single pending flag. The constructor maps a four-slot array,
 * takes the root FrameLayout from slot 0 and the three id-bearing views from the other slots. It
 * then queues one bind pass, which does nothing but reset mDirtyFlags.
 */
package com.yy.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tinoskl.maptosf.R;

public class ActivityDownloadBindingImpl extends ActivityDownloadBinding {

  @Nullable
  public static final  ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final  SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These ids fill slots 1 (image), 2 (percent text) and 3 (progress bar); slot 0 is the root.
    sViewsWithIds.put(R.id.img_content, 1);
    sViewsWithIds.put(R.id.tv_progress, 2);
    sViewsWithIds.put(R.id.progress, 3);
  }
  // views
  @NonNull
  public final FrameLayout rootLayout;

  public ActivityDownloadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public ActivityDownloadBindingImpl( DataBindingComponent bindingComponent,  View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
          , (ProgressBar) bindings[3]
          , (TextView) bindings[2]
        );
    this.rootLayout = (  FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag, and it stands for a full rebind.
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
    // Returns true for any id and stores nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There is nothing to bind; clearing the flag makes hasPendingBindings report false
      // afterwards.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
