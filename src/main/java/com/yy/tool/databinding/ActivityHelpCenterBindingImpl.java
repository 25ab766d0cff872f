/*
 * Binds the help-center layout's back image to a HelpCenterClickHandler presenter. No views are
 * looked up by id, so mapBindings fills two slots: the root LinearLayout at 0 and the back image
 * at 1. setPresenter, or setVariable with id 7, sets dirty bit 0x1, and invalidateAll sets bit
 * 0x2. executeBindings reads and clears the flags under the instance lock. If either bit was set,
 * it gives the back image a shared HelpCenterClickListener that forwards to the presenter, or
 * clears the listener when the presenter is null.
 */
package com.yy.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityHelpCenterBindingImpl extends ActivityHelpCenterBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // listeners
    public com.yy.tool.databinding.ActivityHelpCenterBindingImpl.HelpCenterClickListener mClickListener;

    public ActivityHelpCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ActivityHelpCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.backImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial mDirtyFlags with 0x2, so the first pass always sets
        // the back image listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including before the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false and change nothing.
        if (7 == variableId) {
            setPresenter((com.yy.tool.activity.HelpCenterActivity.HelpCenterClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.yy.tool.activity.HelpCenterActivity.HelpCenterClickHandler Presenter) {
        // A null presenter is accepted; the next pass then removes the back image listener.
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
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
            // Reading and clearing happen in one locked step, so a setPresenter call during the
            // pass sets a new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.yy.tool.activity.HelpCenterActivity.HelpCenterClickHandler presenter = this.presenter;
        com.yy.tool.databinding.ActivityHelpCenterBindingImpl.HelpCenterClickListener presenterOnClickAndroidViewViewOnClickListener = null;

        // Example: after setPresenter the flags are 0x1, and 0x1 & 0x3 = 1, so the listener is
        // rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {
            if (presenter != null) {
                if (mClickListener == null) {
                    mClickListener = new com.yy.tool.databinding.ActivityHelpCenterBindingImpl.HelpCenterClickListener();
                }
                presenterOnClickAndroidViewViewOnClickListener = mClickListener.setPresenter(presenter);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.backImage.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
        }
    }
    // callback impls
    public static class HelpCenterClickListener implements android.view.View.OnClickListener{
        public com.yy.tool.activity.HelpCenterActivity.HelpCenterClickHandler value;
        public HelpCenterClickListener setPresenter(com.yy.tool.activity.HelpCenterActivity.HelpCenterClickHandler value) {
            this.value = value;
            // Returns null only for a null presenter; executeBindings never passes one here
            // because it checks for null first.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
