/*
 * Binds the edit-profile layout's views to a ProfileClickListener handler. The constructor takes
 * seven views from mapBindings, hands six of them to the superclass, keeps the root LinearLayout
 * and then marks the binding dirty. setHandler, or setVariable with id 4, sets bit 0x1 of
 * mDirtyFlags, and invalidateAll sets bit 0x2. Each requestRebind leads to executeBindings. That
 * method clears the flags under the instance lock, then attaches one shared EditUserClickListener
 * to the back image, head layout, nick layout and save button, or removes their listeners when the
 * handler is null.
 */
package com.yy.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tinoskl.maptosf.R;

public class ActivityEditUserBindingImpl extends ActivityEditUserBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // mapBindings places the views with these ids in the given slots, which matches the
        // bindings[5] and bindings[6] casts in the constructor.
        sViewsWithIds.put(R.id.img_head, 5);
        sViewsWithIds.put(R.id.nick, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // listeners
    public com.yy.tool.databinding.ActivityEditUserBindingImpl.EditUserClickListener mClickListener;

    public ActivityEditUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityEditUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared on the five views in slots 0 to 4; the two views found by id are not
        // touched.
        this.backImage.setTag(null);
        this.headLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nickLayout.setTag(null);
        this.saveButton.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones before this body runs, and
        // this call replaces that value with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped; that does no harm
                // because executeBindings tests both bits with the 0x3 mask.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and changes nothing; a value of the wrong type fails the cast
        // with ClassCastException.
        if (4 == variableId) {
            setHandler((com.yy.tool.activity.EditUserActivity.ProfileClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.yy.tool.activity.EditUserActivity.ProfileClickListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot, then clear: a setHandler call made after this block sets a new bit and
        // schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.yy.tool.activity.EditUserActivity.ProfileClickListener handler = this.mHandler;
        com.yy.tool.databinding.ActivityEditUserBindingImpl.EditUserClickListener handlerOnClickAndroidViewViewOnClickListener = null;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 2, so the listeners
        // are rebound even with no handler.
        if ((dirtyFlags & 0x3L) != 0) {
            if (handler != null) {
                if (mClickListener == null) {
                    mClickListener = new com.yy.tool.databinding.ActivityEditUserBindingImpl.EditUserClickListener();
                }
                handlerOnClickAndroidViewViewOnClickListener = mClickListener.setPresenter(handler);
            }
        }
        // With a null handler the local stays null, so these calls remove any earlier listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.backImage.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.headLayout.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.nickLayout.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.saveButton.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
        }
    }
    // callback impls
    public static class EditUserClickListener implements android.view.View.OnClickListener{
        public com.yy.tool.activity.EditUserActivity.ProfileClickListener value;
        public EditUserClickListener setPresenter(com.yy.tool.activity.EditUserActivity.ProfileClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // All four views share this wrapper, so the handler receives the clicked view and must
            // tell the views apart itself.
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
