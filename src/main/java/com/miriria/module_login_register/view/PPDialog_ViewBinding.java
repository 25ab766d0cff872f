/*
 * Binds PPDialog's five TextView fields to views found under a source view, and clears them again.
 * The constructor fills the fields. unbind nulls them and drops the target, so a second unbind
 * fails.
 */
package com.miriria.module_login_register.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miriria.module_login_register.R;

public class PPDialog_ViewBinding implements Unbinder {
    public PPDialog target;

    @UiThread
    public PPDialog_ViewBinding(PPDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a TextView. The
        // quoted string names the field in that error.
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
        target.dismissTv = Utils.findRequiredViewAsType(source, R.id.dismissTv, "field 'dismissTv'", TextView.class);
        target.confirmTv = Utils.findRequiredViewAsType(source, R.id.confirmTv, "field 'confirmTv'", TextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
        target.mProTv = Utils.findRequiredViewAsType(source, R.id.mProTv, "field 'mProTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PPDialog target = this.target;
        // A null target means unbind has already run, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.contentTv = null;
        target.dismissTv = null;
        target.confirmTv = null;
        target.titleTv = null;
        target.mProTv = null;
    }
}
