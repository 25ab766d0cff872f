/*
 * Binds the image-editing layout to its click handler through the data-binding dirty-flag cycle.
 * The constructor maps three tagged views into an array, clears their tags and queues a full bind.
 * setHandler flags the change and requests a rebind. executeBindings then snapshots and clears the
 * flags, and points both action views at one reused ClickHandler, or at null when the handler is
 * null. A tap passes the tapped view to the handler's onClick.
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
import androidx.databinding.ViewDataBinding;

import com.yy.tool.activity.EditImgActivity;

public class ActivityEditImgBindingImpl extends ActivityEditImgBinding {

  @Nullable
  public static final  ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final  SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No view is found by id; all three slots come from tagged views, and the constructor clears
    // each of their tags.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  public final LinearLayout rootLayout;
  // shared click listener forwarding to the handler
  public ActivityEditImgBindingImpl.ClickHandler clickHandler;

  public ActivityEditImgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The slots run 0 root, 1 action image, 2 action text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public ActivityEditImgBindingImpl( DataBindingComponent bindingComponent,  View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
          , (TextView) bindings[2]
        );
    this.actionImage.setTag(null);
    this.rootLayout = (  LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.actionText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is the full-rebind flag and bit 0x1 marks a handler change; executeBindings' 0x3
        // mask covers both.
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
    // Id 3 is the only variable accepted here. Any other id returns false and changes nothing.
    if (3 == variableId) {
      setHandler( (EditImgActivity.EditImgClickListener) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setHandler(@Nullable EditImgActivity.EditImgClickListener Handler) {
    this.mHandler = Handler;
    synchronized(this) {
        // OR-ing keeps any pending full-rebind bit set.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing the flags under the lock means a concurrent setHandler sets a fresh bit
    // for the next pass instead of losing it.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ActivityEditImgBindingImpl.ClickHandler handlerClickListener = null;
    EditImgActivity.EditImgClickListener Handler = mHandler;

    // One ClickHandler is created and then reused. With a null handler, both views get a null
    // listener below.
    if ((dirtyFlags & 0x3L) != 0 && Handler != null) {
        if(clickHandler == null){
            clickHandler = new ActivityEditImgBindingImpl.ClickHandler();
        }
        handlerClickListener = clickHandler.setValue(Handler);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.actionImage.setOnClickListener(handlerClickListener);
      this.actionText.setOnClickListener(handlerClickListener);
    }
  }

  public static class ClickHandler implements View.OnClickListener{
    public EditImgActivity.EditImgClickListener value;
    public ClickHandler setValue(EditImgActivity.EditImgClickListener value) {
      this.value = value;
      // Returning null for a null value clears the listeners instead of installing one that would
      // call onClick on null.
      return value == null ? null : this;
    }
    @Override
    public void onClick( View arg0) {
      this.value.onClick(arg0);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): handler
      flag 1 (0x2L): null
    flag mapping end*/
}
