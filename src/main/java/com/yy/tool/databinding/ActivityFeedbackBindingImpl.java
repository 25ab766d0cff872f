/*
 * Binds the feedback layout to a FeedbackClickHandler presenter. The constructor gets five views
 * from mapBindings, passes the back image, the two EditTexts and the submit button to the
 * superclass, and keeps the root LinearLayout. setPresenter, or setVariable with id 6, sets dirty
 * bit 0x1, and invalidateAll sets bit 0x2. executeBindings clears the flags under the instance
 * lock; when either bit was set, it gives the back image and submit button one shared
 * FeedbackClickListener, or removes their listeners if the presenter is null. The EditTexts get no
 * binding logic.
 */
package com.yy.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tinoskl.maptosf.R;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edt_content, 3);
        // edt_content goes to slot 3 and edt_contact to slot 4. The constructor then passes
        // bindings[4] as contactEdit and bindings[3] as contentEdit, so the order of the arguments
        // decides which field gets which view.
        sViewsWithIds.put(R.id.edt_contact, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // listeners
    public com.yy.tool.databinding.ActivityFeedbackBindingImpl.FeedbackClickListener mClickListener;

    public ActivityFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Only the views in slots 0 to 2 have their tags cleared; the two EditTexts, found by id,
        // are not touched.
        this.backImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // This overwrites the all-ones initial value of mDirtyFlags with 0x2 and schedules the
        // first pass.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves the state unchanged; a value of the wrong type
        // throws ClassCastException at the cast.
        if (6 == variableId) {
            setPresenter((com.yy.tool.activity.FeedbackActivity.FeedbackClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.yy.tool.activity.FeedbackActivity.FeedbackClickHandler Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so it cannot be lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, since the local field count is 0, so there are no field
        // changes to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.yy.tool.activity.FeedbackActivity.FeedbackClickHandler presenter = this.presenter;
        com.yy.tool.databinding.ActivityFeedbackBindingImpl.FeedbackClickListener presenterOnClickAndroidViewViewOnClickListener = null;

        // 0x3 tests both bits. For example, calling setPresenter before the first pass leaves 0x3,
        // and a single pass handles both bits.
        if ((dirtyFlags & 0x3L) != 0) {
            if (presenter != null) {
                if (mClickListener == null) {
                    // The listener is created once and reused; a later presenter only replaces its
                    // value.
                    mClickListener = new com.yy.tool.databinding.ActivityFeedbackBindingImpl.FeedbackClickListener();
                }
                presenterOnClickAndroidViewViewOnClickListener = mClickListener.setPresenter(presenter);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.backImage.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.submitButton.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
        }
    }
    // callback impls
    public static class FeedbackClickListener implements android.view.View.OnClickListener{
        public com.yy.tool.activity.FeedbackActivity.FeedbackClickHandler value;
        public FeedbackClickListener setPresenter(com.yy.tool.activity.FeedbackActivity.FeedbackClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Both views share this wrapper, and the presenter receives the clicked view so it can
            // tell back from submit.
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
