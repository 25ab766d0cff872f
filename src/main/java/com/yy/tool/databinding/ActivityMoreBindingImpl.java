/*
 * Builds the "more" screen binding from an inflated layout and keeps its rows pointed at the
 * current MoreClickHandler. The short constructor collects eight view slots, and the long one
 * passes them to the base class and queues a first bind. setModel records the handler and sets a
 * dirty bit. executeBindings then takes and clears the bits under the instance lock and attaches
 * one shared listener, or null, to the help, feedback, about, teen and setting rows.
 */
package com.yy.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tinoskl.maptosf.R;
import com.yy.tool.activity.MoreActivity;

public class ActivityMoreBindingImpl extends ActivityMoreBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout rootLayout;
    // OnClickListener
    public ActivityMoreBindingImpl.MoreClickListener clickListener;
    // bit 0: model changed, bit 1: full rebind requested
    public long dirtyFlags = -1L;

    static {
        // These views have ids but no tag, so they are located by id; slots 6 and 7 become
        // teenSwitchText and teenNextImage.
        sViewsWithIds.put(R.id.teen_switch_tv, 6);
        sViewsWithIds.put(R.id.teen_next_iv, 7);
    }

    public ActivityMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: root 0, the five tagged rows 1 to 5, and the id-only views 6 and 7;
        // mapBindings fills them from binding tags and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ActivityMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots map as 1 help, 4 feedback, 3 about, 5 teen, 2 setting; swapping any of them
        // sends clicks to the wrong row.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[1], (RelativeLayout) bindings[4], (RelativeLayout) bindings[3], (ImageView) bindings[7], (RelativeLayout) bindings[5], (TextView) bindings[6], (RelativeLayout) bindings[2]);
        this.helpLayout.setTag(null);
        this.feedbackLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.aboutLayout.setTag(null);
        this.teenLayout.setTag(null);
        this.settingLayout.setTag(null);
        // Registers this binding on the root view so it can be fetched from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // Only variable id 13 is accepted; any other id changes nothing and returns false.
        if (13 == variableId) {
            setModel((MoreActivity.MoreClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable MoreActivity.MoreClickHandler Model) {
        this.mModel = Model;
        synchronized (this) {
            // OR keeps a pending full-rebind bit, so setting the model right after construction
            // gives 3.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing under the lock means a setModel that races this pass sets a
        // fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MoreActivity.MoreClickHandler Model = mModel;

        ActivityMoreBindingImpl.MoreClickListener modelOnClickAndroidViewViewOnClickListener = null;

        // Example: the first pass after setModel sees 3, and 3 & 3 is nonzero, so the listener is
        // rebuilt; with a null model it stays null.
        if ((dirtyFlags & 3) != 0) {
            if (Model != null) {
                // read model::onClick
                ActivityMoreBindingImpl.MoreClickListener value = (clickListener == null) ? (clickListener = new ActivityMoreBindingImpl.MoreClickListener()) : clickListener;
                modelOnClickAndroidViewViewOnClickListener = value.bind(Model);
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // All five rows share one listener, so only the view passed to onClick tells the
            // handler which row was tapped; a null model clears clicks on every row.
            this.helpLayout.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
            this.feedbackLayout.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
            this.aboutLayout.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
            this.teenLayout.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
            this.settingLayout.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
        }
    }

    public static class MoreClickListener implements View.OnClickListener {
        public MoreActivity.MoreClickHandler model;

        public MoreClickListener bind(MoreActivity.MoreClickHandler model) {
            this.model = model;
            return (model == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // executeBindings calls bind only with a non-null handler, so this forwards to the
            // last one bound.
            model.onClick(view);
        }
    }
}
