/*
 * Builds the preview screen binding and connects the back image to the current
 * PreviewCloseListener. The image and video views are found by id, while the back image and root
 * come from binding tags. Setting the model marks a dirty bit and requests a rebind.
 * executeBindings consumes the bits under the lock and gives backImage one reusable listener, or
 * null when there is no model.
 */
package com.yy.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tinoskl.maptosf.R;
import com.yy.tool.activity.PreviewActivity;

/**
 * Connects backImage clicks to the model's onCloseClick.
 */
public class ActivityPreviewBindingImpl extends ActivityPreviewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding tag are located through this map.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout rootLayout;
    // OnClickListener
    public ActivityPreviewBindingImpl.PreviewClickListener clickListener;
    // bit 0: model changed, bit 1: full rebind requested
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.video, 2);
        sViewsWithIds.put(R.id.img_content, 3);
    }

    public ActivityPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, backImage 1, video 2, image content 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes back, content, video in that order, so slot 3 is passed
        // before slot 2.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[3], (VideoView) bindings[2]);
        // Only tagged views have their tags cleared; the content and video views, found by id, are
        // left untouched.
        this.backImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting 2 replaces any pending bits with a full rebind request.
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 15 is recognised; other ids return false.
        if (15 == variableId) {
            setModel((PreviewActivity.PreviewCloseListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable PreviewActivity.PreviewCloseListener Model) {
        this.mModel = Model;
        synchronized (this) {
            // OR preserves a pending full-rebind bit; right after construction this gives 3.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setModel arriving mid-pass schedules another
            // pass rather than being dropped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PreviewActivity.PreviewCloseListener Model = mModel;

        ActivityPreviewBindingImpl.PreviewClickListener modelOnCloseClickAndroidViewViewOnClickListener = null;

        // The mask 3 covers both the model bit 1 and the full-rebind bit 2, so either one triggers
        // this step.
        if ((dirtyFlags & 3) != 0) {
            if (Model != null) {
                // read model::onCloseClick
                ActivityPreviewBindingImpl.PreviewClickListener value = (clickListener == null) ? (clickListener = new ActivityPreviewBindingImpl.PreviewClickListener()) : clickListener;
                modelOnCloseClickAndroidViewViewOnClickListener = value.bind(Model);
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // With a null model this clears backImage's listener, so back taps do nothing.
            this.backImage.setOnClickListener(modelOnCloseClickAndroidViewViewOnClickListener);
        }
    }

    public static class PreviewClickListener implements View.OnClickListener {
        public PreviewActivity.PreviewCloseListener model;

        public PreviewClickListener bind(PreviewActivity.PreviewCloseListener model) {
            this.model = model;
            return (model == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // bind is called only from executeBindings with a non-null handler, so this forwards
            // to the last handler bound.
            model.onCloseClick(view);
        }
    }
}
