/*
 * Connects the about layout to its click handler through data binding's dirty-flag cycle. The
 * constructor maps the inflated tree into a five-slot array, assigns the views and calls
 * invalidateAll. setHandler marks bit 0x1 and requests a rebind. executeBindings later takes and
 * clears the flags under the lock; when either bit is set, it gives the back image and both layout
 * rows one shared ClickHandler, or null when no handler is set. A tap on any of these views passes
 * the tapped view to the handler's onClick.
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

import com.tinoskl.maptosf.R;
import com.yy.tool.activity.AboutActivity;

public class ActivityAboutBindingImpl extends ActivityAboutBinding {

  @Nullable
  public static final  ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final  SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the version text is found by id, in slot 4; the other slots hold the layout's tagged
    // views.
    sViewsWithIds.put(R.id.tv_version, 4);
  }
  // views
  @NonNull
  public final LinearLayout rootLayout;
  // shared click listener forwarding to the handler
  public ActivityAboutBindingImpl.ClickHandler clickHandler;

  public ActivityAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The slots run 0 root, 1 back image, 2 user agreement row, 3 privacy row, 4 version text,
    // matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public ActivityAboutBindingImpl( DataBindingComponent bindingComponent,  View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
          , (LinearLayout) bindings[3]
          , (LinearLayout) bindings[2]
          , (TextView) bindings[4]
        );
    // The binding tags on the tagged views are cleared now that the views are captured;
    // versionText needs no clearing because it was found by id.
    this.backImage.setTag(null);
    this.privacyLayout.setTag(null);
    this.userAgreementLayout.setTag(null);
    this.rootLayout = (  LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Queues the first bind, so executeBindings runs its listener block even if setHandler is
    // never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assignment replaces the flags rather than OR-ing them. Bit 0x2 means a full rebind,
        // and the 0x3 mask in executeBindings covers it.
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
    // Id 1 is the only variable accepted here. Any other id returns false and changes nothing.
    if (1 == variableId) {
      setHandler( (AboutActivity.AboutClickListener) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setHandler(@Nullable AboutActivity.AboutClickListener Handler) {
    this.mHandler = Handler;
    synchronized(this) {
        // OR-ing keeps any pending full-rebind bit set.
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
    // Flags are read and zeroed under the lock. A setHandler that runs during this pass therefore
    // sets a fresh bit for the next pass instead of losing it.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ActivityAboutBindingImpl.ClickHandler handlerClickListener = null;
    AboutActivity.AboutClickListener Handler = mHandler;

    // One ClickHandler is created and then reused. With a null handler, handlerClickListener stays
    // null, so the listeners below are cleared.
    if ((dirtyFlags & 0x3L) != 0 && Handler != null) {
        if(clickHandler == null){
            clickHandler = new ActivityAboutBindingImpl.ClickHandler();
        }
        handlerClickListener = clickHandler.setValue(Handler);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.backImage.setOnClickListener(handlerClickListener);
      this.privacyLayout.setOnClickListener(handlerClickListener);
      this.userAgreementLayout.setOnClickListener(handlerClickListener);
    }
  }

  public static class ClickHandler implements View.OnClickListener {
    public AboutActivity.AboutClickListener value;

    @Override
    public void onClick(View arg0) {
      this.value.onClick(arg0);
    }

    public ClickHandler setValue(AboutActivity.AboutClickListener value) {
      this.value = value;
      // Returning null for a null value lets the caller clear listeners instead of installing one
      // that would call onClick on null.
      return value == null ? null : this;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): handler
      flag 1 (0x2L): null
    flag mapping end*/
}
