/*
 * ButterKnife view binder for OpenVipDlg: the constructor finds each required view in the source
 * tree, stores it in the dialog's fields, and routes clicks on the pay-type row, the close button
 * and the open button to onViewClicked. References to those three views are kept so unbind can
 * detach their listeners and clear every field it set.
 */
package com.miriria.module_vip.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miriria.module_vip.R;

public class OpenVipDlg_ViewBinding implements Unbinder {
    public OpenVipDlg target;

    public View payTypeLlView;

    public View closeView;

    public View openVipView;

    @UiThread
    public OpenVipDlg_ViewBinding(OpenVipDlg target, View source) {
        this.target = target;
        target.priceRCV = Utils.findRequiredViewAsType(source, R.id.priceRCV, "field 'priceRCV'", RecyclerView.class);
        View view;
        // The pay-type row is both a field and a click target, so it is found once and then cast
        // to LinearLayout.
        view = Utils.findRequiredView(source, R.id.pay_type_ll, "field 'payTypeLl' and method 'onViewClicked'");
        target.payTypeLl = Utils.castView(view, R.id.pay_type_ll, "field 'payTypeLl'", LinearLayout.class);
        payTypeLlView = view;
        // Debounced listeners suppress rapid repeated clicks before reaching onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.payType = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'payType'", TextView.class);
        target.mPayWayRv = Utils.findRequiredViewAsType(source, R.id.mPayWayRv, "field 'mPayWayRv'", RecyclerView.class);
        target.payJoinTitle = Utils.findRequiredViewAsType(source, R.id.payJoinTitle, "field 'payJoinTitle'", TextView.class);
        //关闭弹框
        view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.open_vip, "method 'onViewClicked'");
        openVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OpenVipDlg target = this.target;
        // A second unbind call fails here because target is set to null right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.priceRCV = null;
        target.payTypeLl = null;
        target.payType = null;
        target.mPayWayRv = null;
        target.payJoinTitle = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // hold the dialog.
        payTypeLlView.setOnClickListener(null);
        payTypeLlView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        openVipView.setOnClickListener(null);
        openVipView = null;
    }
}
