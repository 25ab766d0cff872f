/*
 * Wires the picture-in-picture screen's image and text to the current PIPClickHandler. The
 * constructors pull three tagged views out of the inflated tree and queue an initial bind.
 * setModel marks the model bit and requests a rebind. executeBindings clears the pending bits
 * under the lock and attaches a single shared listener, or null, to both views.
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

import com.yy.tool.activity.PIPActivity;

public class ActivityPIPBindingImpl extends ActivityPIPBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-only views exist here, so every slot comes from a binding tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout rootLayout;
    // OnClickListener
    public ActivityPIPBindingImpl.PIPClickListener clickListener;
    // bit 0: model changed, bit 1: full rebind requested
    public long dirtyFlags = -1L;

    public ActivityPIPBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root 0, actionImage 1, actionText 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ActivityPIPBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        this.actionImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR, because a full rebind already covers a model change.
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
        // Only variable id 14 is handled; other ids return false without effect.
        if (14 == variableId) {
            setModel((PIPActivity.PIPClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable PIPActivity.PIPClickHandler Model) {
        this.mModel = Model;
        synchronized (this) {
            // Example: setModel right after construction turns 2 into 3, and executeBindings then
            // sees 3 & 3 as nonzero.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(14);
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
            dirtyFlags = this.dirtyFlags;
            // Reading and clearing together under the lock lets a concurrent setModel set a fresh
            // bit for the next pass.
            this.dirtyFlags = 0;
        }
        PIPActivity.PIPClickHandler Model = mModel;

        ActivityPIPBindingImpl.PIPClickListener modelOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 3) != 0) {
            if (Model != null) {
                // read model::onClick
                ActivityPIPBindingImpl.PIPClickListener value = (clickListener == null) ? (clickListener = new ActivityPIPBindingImpl.PIPClickListener()) : clickListener;
                // bind returns this for a non-null handler, so both views share one reused
                // listener that forwards the clicked view.
                modelOnClickAndroidViewViewOnClickListener = value.bind(Model);
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // A null model leaves the listener null here, which removes click handling from both
            // views.
            this.actionImage.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
            this.actionText.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
        }
    }

    public static class PIPClickListener implements View.OnClickListener {
        public PIPActivity.PIPClickHandler model;

        public PIPClickListener bind(PIPActivity.PIPClickHandler model) {
            this.model = model;
            return (model == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            model.onClick(view);
        }
    }
}
