/*
 * Binds the jigsaw layout's action image and action text to an ImageJigsawClickHandler presenter.
 * mapBindings fills three slots with no id lookups: the root LinearLayout at 0, the image at 1 and
 * the text at 2. setPresenter, or setVariable with id 10, sets dirty bit 0x1, and invalidateAll
 * sets bit 0x2. Each requested rebind runs executeBindings, which clears the flags under the
 * instance lock. If either bit was set, it points both views at one shared
 * ImageJigsawClickListener, or removes their listeners when the presenter is null.
 */
package com.yy.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityImageJigsawBindingImpl extends ActivityImageJigsawBinding  {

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
    public com.yy.tool.databinding.ActivityImageJigsawBindingImpl.ImageJigsawClickListener mClickListener;

    public ActivityImageJigsawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityImageJigsawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // All three captured views have their tags cleared, the root included.
        this.actionImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 is dropped; the 0x3 mask in
                // executeBindings makes that harmless.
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
        // Other ids return false; a value of another type fails the cast with ClassCastException.
        if (10 == variableId) {
            setPresenter((com.yy.tool.activity.ImageJigsawActivity.ImageJigsawClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.yy.tool.activity.ImageJigsawActivity.ImageJigsawClickHandler Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // Guarded by the same lock that executeBindings uses to snapshot and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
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
            dirtyFlags = mDirtyFlags;
            // Clearing before the work lets a presenter change during the pass set new bits for a
            // later pass.
            mDirtyFlags = 0;
        }
        com.yy.tool.activity.ImageJigsawActivity.ImageJigsawClickHandler presenter = this.presenter;
        com.yy.tool.databinding.ActivityImageJigsawBindingImpl.ImageJigsawClickListener presenterOnClickAndroidViewViewOnClickListener = null;

        // Example: a presenter set before the first pass leaves 0x2 | 0x1 = 0x3, and this one pass
        // handles both bits.
        if ((dirtyFlags & 0x3L) != 0) {
            if (presenter != null) {
                if (mClickListener == null) {
                    mClickListener = new com.yy.tool.databinding.ActivityImageJigsawBindingImpl.ImageJigsawClickListener();
                }
                presenterOnClickAndroidViewViewOnClickListener = mClickListener.setPresenter(presenter);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null presenter leaves the local null here, so both views lose their click
            // listener.
            this.actionImage.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.actionText.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
        }
    }
    // callback impls
    public static class ImageJigsawClickListener implements android.view.View.OnClickListener{
        public com.yy.tool.activity.ImageJigsawActivity.ImageJigsawClickHandler value;
        public ImageJigsawClickListener setPresenter(com.yy.tool.activity.ImageJigsawActivity.ImageJigsawClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The image and the text share this wrapper; the presenter receives whichever view was
            // clicked.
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
