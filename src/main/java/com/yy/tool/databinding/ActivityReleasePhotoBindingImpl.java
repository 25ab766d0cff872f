/*
 * Builds the photo release screen binding from the inflated layout and keeps its clickable views
 * pointed at the current ReleaseActionListener. The edit text is found by id and the other views
 * by binding tag. setModel marks a dirty bit and requests a rebind. executeBindings later takes
 * and clears the bits under the instance lock and gives backImage, addImageView and releaseView
 * one shared listener, or null.
 */
package com.yy.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tinoskl.maptosf.R;
import com.yy.tool.activity.ReleasePhotoActivity;

/**
 * Routes clicks on backImage, addImageView and releaseView to the model's onActionClick.
 */
public class ActivityReleasePhotoBindingImpl extends ActivityReleasePhotoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout rootLayout;
    // OnClickListener
    public ActivityReleasePhotoBindingImpl.ReleasePhotoClickListener clickListener;
    // bit 0: model changed, bit 1: full rebind requested
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.edt_content, 4);
    }

    public ActivityReleasePhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0 plus the four views listed in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ActivityReleasePhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map as 1 backImage, 4 editText, 2 addImageView, 3 releaseView.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (EditText) bindings[4], (ImageView) bindings[2], (TextView) bindings[3]);
        // editText is skipped here because it was found by id and has no binding tag to clear.
        this.backImage.setTag(null);
        this.addImageView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.releaseView.setTag(null);
        // Registers this binding on the root view, then invalidateAll queues the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full rebind request; executeBindings treats bit 2 the same as a model change.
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
        // Variable id 16 is the only one accepted; others return false.
        if (16 == variableId) {
            setModel((ReleasePhotoActivity.ReleaseActionListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable ReleasePhotoActivity.ReleaseActionListener Model) {
        this.mModel = Model;
        synchronized (this) {
            // OR keeps bit 2 if it is still pending, so 2 becomes 3.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(16);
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
            // Taking and clearing the bits under the lock means a setModel during this pass leaves
            // a new bit for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReleasePhotoActivity.ReleaseActionListener Model = mModel;

        ActivityReleasePhotoBindingImpl.ReleasePhotoClickListener modelOnActionClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 3) != 0) {
            if (Model != null) {
                // read model::onActionClick
                ActivityReleasePhotoBindingImpl.ReleasePhotoClickListener value = (clickListener == null) ? (clickListener = new ActivityReleasePhotoBindingImpl.ReleasePhotoClickListener()) : clickListener;
                // The listener is created on first use and then reused, with bind retargeting it
                // to the current model.
                modelOnActionClickAndroidViewViewOnClickListener = value.bind(Model);
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // All three views share one listener, so only the view passed to onActionClick tells
            // them apart; a null model removes clicks from all three.
            this.backImage.setOnClickListener(modelOnActionClickAndroidViewViewOnClickListener);
            this.addImageView.setOnClickListener(modelOnActionClickAndroidViewViewOnClickListener);
            this.releaseView.setOnClickListener(modelOnActionClickAndroidViewViewOnClickListener);
        }
    }

    public static class ReleasePhotoClickListener implements View.OnClickListener {
        public ReleasePhotoActivity.ReleaseActionListener model;

        public ReleasePhotoClickListener bind(ReleasePhotoActivity.ReleaseActionListener model) {
            this.model = model;
            return (model == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // bind runs only with a non-null handler, so this calls the last handler bound.
            model.onActionClick(view);
        }
    }
}
