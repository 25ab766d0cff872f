/*
 * The detail field stays null until getMallDetail succeeds, and the buy button does nothing before
 * then. Once set, detail is passed through BuyDialog into choosePayType, and order reads its item
 * id. Registration with EventBus in onCreate and the unregister in onDestroy bound when
 * onPayResult can run. Every request here uses the inner Callback, whose onEnd dismisses the
 * progress dialog and whose onFail toasts the error. Only order calls showProgress.
 */
package com.lj.module_shop.activity;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.lj.module_shop.R;
import com.lj.module_shop.dialog.BuyDialog;
import com.lj.module_shop.dialog.ConnectDlg;
import com.yy.base.BaseActivity;
import com.yy.base.base_network.NetWordResult;
import com.yy.base.base_network.NetWorkCallBack;
import com.yy.base.base_network.request.NetWorkRequest;
import com.yy.base.model.MallDetailResponse;
import com.yy.base.model.vo.MallNormVo;
import com.yy.base.model.vo.PayWayModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import app.common.event.PayMessageEvent;
import app.common.util.AppSession;
import app.common.util.JsonUtil;
import app.pay.ui.PayManager;

/**
 * The mall item whose id a banner gives in "target": its picture, title, price and description.
 * Buying picks a norm and a count (BuyDialog), then a way to pay from the config, and the order is
 * paid through PayManager as a VIP order is; the result comes back as a PayMessageEvent. The
 * contact button shows the mall's customer service (ConnectDlg), whose confirm copies it.
 */
@Route(path = "/shop/commodity")
public class CommodityActivity extends BaseActivity {
    public MallDetailResponse detail;
    public ImageView coverView;
    public TextView titleView;
    public TextView priceView;
    public TextView contentView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity);
        coverView = findViewById(R.id.img_cover);
        titleView = findViewById(R.id.tv_title);
        priceView = findViewById(R.id.tv_price);
        contentView = findViewById(R.id.tv_content);
        findViewById(R.id.tv_buy).setOnClickListener(v -> {
            // Guards against a tap before the detail request has filled detail. The first cover
            // URL is handed to the dialog, so the item needs at least one.
            if (detail != null) {
                new BuyDialog(this, detail.getMallItemVo().getComUrls().get(0), this::choosePayType, detail).show();
            }
        });
        findViewById(R.id.tv_contact).setOnClickListener(v -> new ConnectDlg(this, "联系客服",
                AppSession.getInstance().getConfigVo().getMallContent(), content -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("mall", content));
            showToast("已复制");
        }).show());
        // Must stay paired with the unregister in onDestroy, or EventBus would keep a reference to
        // a destroyed screen and keep delivering to it.
        EventBus.getDefault().register(this);
        NetWorkRequest.getMallDetail(getIntent().getStringExtra("target"), new NetWorkCallBack(new Callback() {
            @Override
            public void onSuccess(NetWordResult netWordResult) {
                // The item's cover URL list and norm list are read at index 0 below, so each must
                // hold at least one entry.
                detail = JsonUtil.fromJson(netWordResult.getData(), MallDetailResponse.class);
                Glide.with(CommodityActivity.this).load(detail.getMallItemVo().getComUrls().get(0)).into(coverView);
                titleView.setText(detail.getMallItemVo().getTitle());
                // The header shows the first norm's price, while BuyDialog may pick a different
                // norm by index.
                priceView.setText("￥" + detail.getMallNormVos().get(0).getPrice());
                contentView.setText(detail.getMallItemVo().getContent());
            }
        }));
    }

    /**
     * selectedIndex comes from BuyDialog and indexes detail's norm list; num is the count to buy.
     * Picking a title orders that norm with the pay type of the way at the same index.
     */
    public void choosePayType(MallDetailResponse detail, int num, int selectedIndex) {
        List<PayWayModel> ways = AppSession.getInstance().getConfigVo().getPayTypeModels();
        // Titles are built in the same order as ways, so the dialog's which maps back to the
        // matching PayWayModel. With ways [A, B], tapping B orders with B's pay type.
        String[] titles = new String[ways.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = ways.get(i).getTitle();
        }
        new AlertDialog.Builder(this).setTitle("选择支付方式")
                .setItems(titles, (dialog, which) -> order(detail.getMallNormVos().get(selectedIndex), num, ways.get(which).getPayType()))
                .show();
    }

    public void order(MallNormVo norm, int num, int payType) {
        // Pay type 1 requires WeChat to be installed. Without it the user gets a toast and no
        // order request is sent.
        if (payType == 1 && !PayManager.getInstance().isWeChatInstalled(this)) {
            showToast("未安装微信，无法支付");
            return;
        }
        // The progress dialog opened here is closed by Callback.onEnd.
        showProgress();
        NetWorkRequest.mallOrder(detail.getMallItemVo().getItemId(), norm.getNormId(), num, payType, new NetWorkCallBack(new Callback() {
            @Override
            public void onSuccess(NetWordResult netWordResult) {
                // The order response and the same pay type are passed on together, so the payment
                // matches the way the user chose.
                PayManager.getInstance().pay(CommodityActivity.this, netWordResult, payType);
            }
        }));
    }

    @Subscribe
    public void onPayResult(PayMessageEvent event) {
        // Shows the message of every payment result; the result code is not checked here.
        showToast(event.getMessage());
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * A request of this screen: the progress dialog ends with it, a failure shows its message.
     */
    public abstract class Callback implements NetWorkCallBack.BaseCallBack {
        /**
         * Nothing is needed when a request starts; order shows progress itself before sending.
         */
        @Override
        public void onBegin() {
        }

        @Override
        public void onEnd() {
            dismissProgress();
        }

        @Override
        public void onFail(NetWordResult netWordResult, String errDes) {
            showToast(errDes);
        }
    }
}
