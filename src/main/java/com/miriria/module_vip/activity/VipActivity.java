/*
 * The VIP label is rebuilt from AppSession's user on every onResume and again through the
 * PayResultDialog callback. OpenVipDlg is created on the first tap and then reused, so onPayResult
 * can find it and dismiss it. Registering with EventBus in onCreate and unregistering in onDestroy
 * bound when results arrive.
 */
package com.miriria.module_vip.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.miriria.module_vip.R;
import com.miriria.module_vip.dialog.OpenVipDlg;
import com.miriria.module_vip.dialog.PayResultDialog;
import com.yy.base.BaseActivity;
import com.yy.base.model.vo.UserVo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.common.event.PayMessageEvent;
import app.common.user.UserManager;
import app.common.util.AppSession;
import lib.common.util.date.DateUtils;

/**
 * The VIP centre: the user's VIP state and the button that opens the VIP dialog. A payment result
 * is shown in a PayResultDialog; a paid one closes the VIP dialog and reloads the user's details.
 */
@Route(path = "/vip/vip")
public class VipActivity extends BaseActivity {
    public TextView vipState;
    public OpenVipDlg openVipDlg;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        vipState = findViewById(R.id.tv_vip_state);
        Button openVip = findViewById(R.id.btn_open_vip);
        openVip.setOnClickListener(v -> {
            // A single dialog instance is kept so onPayResult always has the one to dismiss; a new
            // dialog per tap would leave earlier ones unreachable.
            if (openVipDlg == null) {
                openVipDlg = new OpenVipDlg(this);
                // The order itself needs nothing more here; its result arrives as a PayMessageEvent.
                openVipDlg.setOnPayOrderSuccessListener((result, payType) -> {
                });
            }
            openVipDlg.show();
        });
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        showVipState();
    }

    public void showVipState() {
        UserVo user = AppSession.getInstance().getUserVo();
        // A missing user and vip 0 both read as not a member, and a member with no end time gets
        // the plain label. Otherwise the end time in millis is formatted with the pattern
        // yyyy-MM-dd.
        if (user == null || user.getVip() == 0) {
            vipState.setText("未开通会员");
        } else if (user.getVipEndTime() == null) {
            vipState.setText("会员");
        } else {
            vipState.setText("会员有效期至 " + DateUtils.formatMillis(user.getVipEndTime(), "yyyy-MM-dd"));
        }
    }

    @Subscribe
    public void onPayResult(PayMessageEvent event) {
        // Only code 0 is treated as paid; any other code just shows the message.
        if (event.getCode() == 0) {
            if (openVipDlg != null && openVipDlg.isShowing()) {
                openVipDlg.dismiss();
            }
            UserManager.getInstance().loginIm();
        }
        // showVipState is handed to the dialog as its callback, so the label can be refreshed from
        // the dialog after a payment.
        new PayResultDialog(this, event.getMessage(), this::showVipState).show();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
