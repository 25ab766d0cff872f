/*
 * Holds the five views of the phone verification screen and a click handler variable, as the
 * abstract base that a concrete binding subclass fills in. The constructor takes views already
 * found in the layout and hands the root and binding component on to ViewDataBinding.
 */
package com.yy.base.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.yy.base.activity.VerifyPhoneActivity;

public abstract class ActivityVerifyPhoneBinding extends ViewDataBinding {

    @NonNull
    public final EditText edtCode;

    @NonNull
    public final EditText edtPhone;

    @NonNull
    public final TextView tvSendCode;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvConfirm;

    public ActivityVerifyPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText edtCode, EditText edtPhone, TextView tvSendCode, ImageView ivClose,
            TextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtCode = edtCode;
        this.edtPhone = edtPhone;
        this.tvSendCode = tvSendCode;
        this.ivClose = ivClose;
        this.tvConfirm = tvConfirm;
    }

    /**
     * In ActivityVerifyPhoneBindingImpl this stores the handler and schedules a rebind, and
     * passing null ends with the three clickable views having no listener.
     */
    public abstract void setHandler(@Nullable VerifyPhoneActivity.ButtonClickListener handler);

    @Bindable
    public VerifyPhoneActivity.ButtonClickListener mHandler;

}
