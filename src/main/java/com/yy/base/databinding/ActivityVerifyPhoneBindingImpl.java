/*
 * Wires the phone verification layout to a click handler through Android data binding. The
 * constructor maps six layout slots into an array, assigns them to fields, and calls invalidateAll
 * so a first executeBindings pass runs. setHandler, or setVariable with the handler id, marks the
 * handler dirty and requests a rebind. executeBindings then wraps the handler in one reusable
 * VerifyClickListener and sets it on the send code, close and confirm views. mDirtyFlags is only
 * read or changed inside synchronized(this), so a setter cannot slip between the read and the
 * clear in executeBindings.
 */
package com.yy.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.common.core.BR;

import com.yy.base.R;
import com.yy.base.activity.VerifyPhoneActivity;

public class ActivityVerifyPhoneBindingImpl extends ActivityVerifyPhoneBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two edit texts are mapped by id to slots 4 and 5, while slots 0 to 3 are not looked
        // up by id here. The count of 6 passed to mapBindings must cover every slot index used
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edt_phone, 4);
        sViewsWithIds.put(R.id.edt_code, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout llRoot;
    public VerifyClickListener clickListener;

    public ActivityVerifyPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityVerifyPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked, which is why
        // onFieldChange always returns false. Slots map as follows: 5 is the code edit text, 4 the
        // phone edit text, 2 the send code text, 1 the close image, 3 the confirm text and 0 the
        // root LinearLayout.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.tvSendCode.setTag(null);
        this.ivClose.setTag(null);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvConfirm.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2 instead of OR-ing. That bit still passes the 0x3
                // mask in executeBindings, so all three listeners are set again even when no
                // handler was ever given.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, whether it is the handler bit 0x1 or the
            // invalidate bit 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the handler variable id is recognised. Any other id leaves state untouched and
        // returns false, so callers can tell the value was not applied.
        if (BR.handler == variableId) {
            setHandler((VerifyPhoneActivity.ButtonClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable VerifyPhoneActivity.ButtonClickListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // OR-ing 0x1 keeps a pending 0x2 from invalidateAll, so both reasons for a rebind
            // survive until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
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
            // Copying and clearing in one locked step means a setHandler that lands after this
            // point sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VerifyPhoneActivity.ButtonClickListener handler = mHandler;
        VerifyClickListener handlerOnClickAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both flag bits. Example: right after construction the flags are 0x2 and
        // mHandler is null, so the listener stays null and the three views get null listeners.
        // After setHandler(h) the flags are 0x1, and the one cached VerifyClickListener is reused
        // with h.
        if ((dirtyFlags & 0x3L) != 0) {
                if (handler != null) {
                    // read handler::onClick
                    handlerOnClickAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new VerifyClickListener()) : clickListener).setValue(handler));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // One listener instance serves all three views, so the handler's onClick has to tell
            // them apart by the View it receives.
            this.tvSendCode.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.ivClose.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.tvConfirm.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class VerifyClickListener implements android.view.View.OnClickListener{
        public VerifyPhoneActivity.ButtonClickListener value;
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to the current handler. value is swapped in place by
            // setValue, so the views keep the same listener object across handler changes.
            this.value.onClick(arg0); 
        }
        public VerifyClickListener setValue(VerifyPhoneActivity.ButtonClickListener value) {
            this.value = value;
            // Returns null for a null handler, so executeBindings clears the views' listeners
            // instead of installing a wrapper around null.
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
