/*
 * Binds the seventh video page's layout and routes clicks on its play and refresh buttons to a
 * VideoSevenFragment.ClickHandler. setClickHandler, reached directly or through setVariable with
 * id 1, stores the handler, sets dirty bit 0x1 and requests a rebind. executeBindings takes and
 * clears the flags under the lock. If any bit of 0x3 is set, it gives both buttons one shared
 * OnClickListenerImpl that forwards to the handler, or null when there is no handler. The listener
 * object is made once and reused on later binds.
 */
package com.vd.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vd.video.R;
import com.vd.video.fragment.VideoSevenFragment;

public class FragmentVideoSevenBindingImpl extends FragmentVideoSevenBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_cover, 3);
    // Only cover and title have entries here. Play and refresh fill slots 1 and 2 without one, and
    // their tags are cleared once the binding holds them.
    sViewsWithIds.put(R.id.tv_title, 4);
  }
  // views
  @NonNull
  public final FrameLayout rootLayout;
  // shared click listener forwarding to the handler
  public OnClickListenerImpl clickListener;

  public FragmentVideoSevenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot 0 is the root, the views take slots 1-4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public FragmentVideoSevenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (TextView) bindings[4]
        );
    this.play.setTag(null);
    this.refresh.setTag(null);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full rebind with no variable changed. It lies inside the 0x3 mask, so
        // the first bind already sets the button listeners, to null if no handler has arrived yet.
        mDirtyFlags = 0x2L;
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
    boolean variableSet = true;
    // Id 1 is clickHandler in this module's BR names.
    if (1 == variableId) {
      setClickHandler((VideoSevenFragment.ClickHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickHandler(@Nullable VideoSevenFragment.ClickHandler clickHandler) {
    this.mClickHandler = clickHandler;
    synchronized(this) {
        // ORed so that a pending full-rebind bit survives. After construction the flags are 0x2;
        // setting a handler makes them 0x3.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy and clear happen in one locked step. A handler set while the bind runs then raises a
      // fresh flag and a fresh rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    OnClickListenerImpl handlerListener = null;
    VideoSevenFragment.ClickHandler clickHandler = mClickHandler;

    if ((dirtyFlags & 0x3L) != 0 && clickHandler != null) {
      if (clickListener == null) {
        clickListener = new OnClickListenerImpl();
      }
      // Returns the shared listener itself, because clickHandler is non-null here; on each change
      // only that object's value is swapped.
      handlerListener = clickListener.setValue(clickHandler);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.play.setOnClickListener(handlerListener);
      this.refresh.setOnClickListener(handlerListener);
    }
  }

  public static class OnClickListenerImpl implements View.OnClickListener {
    public VideoSevenFragment.ClickHandler value;

    @Override
    public void onClick(View arg0) {
      this.value.onClick(arg0);
    }

    public OnClickListenerImpl setValue(VideoSevenFragment.ClickHandler value) {
      this.value = value;
      // A null handler yields no listener, so the result can go straight to setOnClickListener to
      // clear it.
      return value == null ? null : this;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickHandler
      flag 1 (0x2L): null
    flag mapping end*/
}
