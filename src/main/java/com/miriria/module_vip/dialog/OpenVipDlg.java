/*
 * Dialog for buying VIP: it loads price items and the configured payment methods, lets the user
 * pick one of each, then requests a pay order and passes the result to PayManager and a success
 * listener. onCreate binds the views before initPayWayList creates both presenters, starts the
 * item load and fills the payment list. The selections live in selectedPayType and selectedItemId,
 * which are shared by the item callbacks, the click handlers and the open button. The presenters
 * report back through the PayView and VipView callbacks.
 */
package com.miriria.module_vip.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miriria.module_vip.R;
import com.miriria.module_vip.R2;
import com.miriria.module_vip.adapter.OpenVipDlgStyleAdapter;
import com.miriria.module_vip.adapter.VipPriceItemAdapter;
import com.yy.base.base_network.NetWordResult;
import com.yy.base.dialog.CustomProgressDlg;
import com.yy.base.model.VipItemResponse;
import com.yy.base.model.vo.PayWayModel;
import com.yy.base.model.vo.VipItemVo;
import com.vd.video.utils.SpacesItemDecoration;

import java.util.List;

import app.common.base.mvp.pay.PayPresenter;
import app.common.base.mvp.pay.PayView;
import app.common.base.mvp.vip.VipPresenter;
import app.common.base.mvp.vip.VipView;
import app.common.util.AppSession;
import app.common.util.JsonUtil;
import app.common.base.util.ToastUtil;
import app.model.base.PayTypeConverter;
import app.pay.ui.PayManager;

public class OpenVipDlg extends Dialog implements PayView, VipView {
    public PayPresenter payPresenter;
    @BindView(R2.id.mPayWayRv)
    public RecyclerView mPayWayRv;
    @BindView(R2.id.pay_type_ll)
    public LinearLayout payTypeLl;
    @BindView(R2.id.pay_type)
    public TextView payType;
    public CustomProgressDlg progressDlg;
    /**
     * Defaults to 1 until the configured payment list supplies its first entry; value 1 is the one
     * that triggers the WeChat install check before ordering.
     */
    public int selectedPayType = 1;
    public OnPayOrderSuccessListener payOrderListener;

    public VipPriceItemAdapter priceItemAdapter;
    @BindView(R2.id.priceRCV)
    public RecyclerView priceRCV;
    public VipPresenter vipPresenter;
    public Context context;
    /**
     * Stays 0 until the item list loads or the user taps a price item, and is sent unchanged as
     * the item id of the order.
     */
    public long selectedItemId;
    @BindView(R2.id.payJoinTitle)
    public TextView payJoinTitle;

    public OpenVipDlg(@NonNull Context context) {
        this(context, R.style.DialogStyle);
    }

    @Override
    public void onVipError(String errorMessage) {

    }

    public OpenVipDlg(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_open_vip);
        // Views must be bound before initPayWayList runs, because it configures mPayWayRv, payType
        // and payJoinTitle.
        ButterKnife.bind(this);
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Full-width, content-height window centered on screen; outside touches do not close
            // it.
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            dialogWindow.setAttributes(lp);
        }
        setCanceledOnTouchOutside(false);

        initPayWayList();
    }

    @OnClick({R2.id.close, R2.id.open_vip, R2.id.pay_type_ll})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.close) {
            dismiss();
        } else if (id == R.id.open_vip) {
            //微信判断
            if (selectedPayType == 1) {
                if (!PayManager.getInstance().isWeChatInstalled(context)) {
                    ToastUtil.show(getContext(), "未安装微信，无法支付");
                    return;
                }
            }

            // The progress dialog is created once and reused; onPayResult and onPayError dismiss
            // it.
            if (progressDlg == null) {
                progressDlg = new CustomProgressDlg(getContext(), R.style.DialogStyle, false);
            }
            progressDlg.show();
            // The order request uses the logged-in user's id with the current pay type and item
            // id; the result arrives in onPayResult or onPayError.
            payPresenter.requestPayOrder(AppSession.getLoginResponse().getUserVo().getUserId(), selectedPayType, selectedItemId, 1);
        } else if (id == R.id.pay_type_ll) {
            // Tapping the collapsed summary row swaps it for the full payment list;
            // onPayWayClicked swaps them back.
            mPayWayRv.setVisibility(View.VISIBLE);
            payTypeLl.setVisibility(View.GONE);
        }
    }

    public void setOnPayOrderSuccessListener(OnPayOrderSuccessListener payOrderListener) {
        this.payOrderListener = payOrderListener;
    }

    @Override
    public void onPayResult(NetWordResult netWordResult, int payType) {
        if (progressDlg != null && progressDlg.isShowing()) {
            progressDlg.dismiss();
        }
        // Codes 0 and 1000 both count as a created order; any other code shows the server message
        // and skips payment.
        if (netWordResult.getCode() != 0 && netWordResult.getCode() != 1000) {
            Toast.makeText(getContext(), netWordResult.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            // PayManager starts the payment for the chosen type, then the listener is called
            // directly, so one must be set before an order succeeds.
            PayManager.getInstance().pay(context, netWordResult, payType);
            payOrderListener.onPaySuccess(netWordResult, payType);
        }
    }

    @Override
    public void onPayError(String errorMessage) {
        if (progressDlg != null && progressDlg.isShowing()) {
            progressDlg.dismiss();
        }
        Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
    }


    public final void initPayWayList() {
        payPresenter = new PayPresenter(this);
        vipPresenter = new VipPresenter(this);
        vipPresenter.loadVipItems();
        OpenVipDlgStyleAdapter payWayAdapter = new OpenVipDlgStyleAdapter();
        mPayWayRv.setNestedScrollingEnabled(false);
        mPayWayRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mPayWayRv.setAdapter(payWayAdapter);
        // The lambda forwards the concrete adapter so onPayWayClicked can read its pay-way list by
        // position.
        payWayAdapter.setOnItemClickListener((adapter, view, position) -> onPayWayClicked(payWayAdapter, adapter, view, position));
        //支付方式
        PayTypeConverter p = new PayTypeConverter();
        // The configured pay-type models are serialised to JSON and parsed back into PayWayModel
        // objects for the adapter.
        String jsonString = p.convert(AppSession.getConfigResponse().getConfigVo().getPayTypeModels());
        List<PayWayModel> list = JsonUtil.parseList(jsonString, PayWayModel.class);
        // The first configured method is pre-checked and selected; with a null or empty list the
        // adapter gets no entries and selectedPayType stays 1.
        if (list != null && list.size() > 0) {
            PayWayModel payWayModel = list.get(0);
            payWayModel.setCheck(true);
            selectedPayType = payWayModel.getPayType();
            payType.setText(payWayModel.getTitle());
            payWayAdapter.setPayWays(list);
        }
        payJoinTitle.setText(AppSession.getConfigResponse().getConfigVo().getPayJoinTitle());
    }

    private void onPayWayClicked(OpenVipDlgStyleAdapter payWayAdapter, BaseQuickAdapter adapter, View view, int pos) {
        List<PayWayModel> payWays = payWayAdapter.getPayWays();
        // Only the tapped position ends up checked, then the list collapses back to the summary
        // row showing the new title.
        for (int i = 0; i < payWays.size(); i++) {
            payWays.get(i).setCheck(pos == i);
        }
        payWayAdapter.notifyDataSetChanged();
        PayWayModel payWayModel1 = payWays.get(pos);
        selectedPayType = payWayModel1.getPayType();
        payTypeLl.setVisibility(View.VISIBLE);
        mPayWayRv.setVisibility(View.GONE);
        payTypeLl.setVisibility(View.VISIBLE);
        payType.setText(payWayModel1.getTitle());
    }

    public final void showVipItems(List<VipItemVo> items) {
        priceItemAdapter = new VipPriceItemAdapter(getContext(), items);
        int size = items.size();
        RecyclerView.LayoutManager layoutManager;
        // More than three items scroll horizontally in one row, and three or fewer fill a
        // three-column grid: 4 items scroll, while 2 items sit in the first two of three columns.
        if (size > 3) {
            layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        } else {
            layoutManager = new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false);
        }
        priceRCV.setLayoutManager(layoutManager);
        priceRCV.setAdapter(priceItemAdapter);
        priceRCV.addItemDecoration(new SpacesItemDecoration(10, 0));
        priceItemAdapter.setOnVipPriceItemClickListener(new VipPriceItemAdapter.OnVipPriceItemClickListener() {
            @Override
            public void onItemClick(View v, int position, long selectedItemId) {
                // Tapping a price item overrides the default chosen in onVipItemsLoaded.
                OpenVipDlg.this.selectedItemId = selectedItemId;
            }
        });
    }

    @Override
    public void onVipItemsLoaded(VipItemResponse response) {
        showVipItems(response.getData());
        // Picks the item whose month tip equals the fixed label as the default; later matches
        // overwrite earlier ones, and with no match the previous selectedItemId is kept.
        for (int i = 0; i < response.getData().size(); i++) {
            if (response.getData().get(i).getMonthTip().equals("终身")) {
                selectedItemId = response.getData().get(i).getItemId();
            }
        }
    }

    /**
     * Receives the order result and pay type after PayManager has been asked to pay.
     */
    public interface OnPayOrderSuccessListener {
        void onPaySuccess(NetWordResult netWordResult, int payType);
    }

    @Override
    public void onBegin() {

    }

    @Override
    public void onFinish() {

    }

}
