/*
 * Opens CommodityActivity for mall item "1" as a logged-in user of the Backend rule. It checks the
 * buy dialog's pricing and count limit, the order placed for each pay way, the contact dialog, and
 * how OrderListAdapter fills one order row. Loading and payment answers are asynchronous, so the
 * tests poll with Backend.await before asserting. Each test reads the orders the rule's server
 * recorded to see what the screen actually sent.
 */
package com.lj.module_shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.lj.module_shop.R;
import com.lj.module_shop.adapter.OrderListAdapter;
import com.lj.module_shop.dialog.BuyDialog;
import com.lj.module_shop.dialog.ConnectDlg;
import com.miriria.module_vip.activity.PayWebActivity;
import com.yy.base.model.vo.MallOrderVo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import backend.Backend;

/**
 * The commodity screen of the backend stand-in's first mall item (norms 小号 ￥9.90 and 大号
 * ￥19.90), its buy dialog, its order and its contact dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class CommodityActivityTest {
    /**
     * JUnit rule giving each test a login helper and a server whose orders list records every
     * order placed.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * Login happens before the activity starts so its detail request is authenticated. The
     * "target" extra selects the item, and waiting for detail makes sure the title and price views
     * are filled.
     */
    private CommodityActivity open() {
        backend.login("13700000001");
        CommodityActivity activity = Robolectric.buildActivity(CommodityActivity.class,
                new Intent().putExtra("target", "1")).setup().get();
        Backend.await(() -> activity.detail != null);
        return activity;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Opens the buy dialog, picks 大号 and adds two more pieces. */
    private static BuyDialog buyThreeLarge(CommodityActivity activity) {
        activity.findViewById(R.id.tv_buy).performClick();
        BuyDialog dialog = (BuyDialog) ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(R.id.lab_specification)).getChildAt(1).performClick();
        dialog.findViewById(R.id.fl_plus).performClick();
        dialog.findViewById(R.id.fl_plus).performClick();
        return dialog;
    }

    @Test
    public void theBuyDialogPricesTheChosenNormTimesTheCount() {
        CommodityActivity activity = open();
        assertEquals("黄铜指南针", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("￥9.90", ((TextView) activity.findViewById(R.id.tv_price)).getText().toString());
        activity.findViewById(R.id.tv_buy).performClick();
        Dialog first = ShadowDialog.getLatestDialog();
        assertEquals("￥9.90", text(first, R.id.tv_price));
        // The first norm is preselected when the dialog opens.
        assertEquals("已选择“小号”", text(first, R.id.tv_explain));
        first.dismiss();

        BuyDialog dialog = buyThreeLarge(activity);
        assertEquals("3", text(dialog, R.id.tv_buy_num));
        // 3 × 19.90 = 59.70.
        assertEquals("￥59.70", text(dialog, R.id.tv_price));
        assertEquals("已选择“大号”", text(dialog, R.id.tv_explain));
        // The count goes down to one and no further.
        for (int i = 0; i < 3; i++) {
            dialog.findViewById(R.id.fl_reduce).performClick();
        }
        // Three reduce clicks from 3 would reach 0, but the count stops at 1 and the price drops
        // back to one piece.
        assertEquals("1", text(dialog, R.id.tv_buy_num));
        assertEquals("￥19.90", text(dialog, R.id.tv_price));
    }

    @Test
    public void anOrderGoesToThePayPathAndIsAnsweredUnpaid() {
        CommodityActivity activity = open();
        BuyDialog dialog = buyThreeLarge(activity);
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertFalse(dialog.isShowing());
        // Confirming closes the buy dialog and opens a list of pay ways. Position 0 is Alipay, 1
        // WeChat and 2 the web page.
        AlertDialog payWays = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("支付宝", payWays.getListView().getAdapter().getItem(0));
        Shadows.shadowOf(payWays).clickOnItem(0);

        // PayTask's default answer is unpaid, which shows this toast once the order has been made
        // and handed to PayTask.
        Backend.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> order = backend.server.orders.get(0);
        // Norm id 12 is the 大号 norm picked in buyThreeLarge. rmb is kept as a BigDecimal with two
        // places, and payType 0 matches list position 0.
        assertEquals(12L, ((Number) order.get("normId")).longValue());
        assertEquals(3L, ((Number) order.get("itemNum")).longValue());
        assertEquals(new BigDecimal("59.70"), order.get("rmb"));
        assertEquals(0L, order.get("payType"));
        // The order string given to PayTask carries the server's order number and the same total.
        assertTrue(PayTask.getLastOrderInfo().contains("out_trade_no=" + order.get("orderNum") + "&total_amount=59.70"));
    }

    @Test
    public void weChatNeedsWeChatInstalledAndWebPayOpensThePayPage() {
        CommodityActivity activity = open();
        buyThreeLarge(activity).findViewById(R.id.tv_confirm).performClick();
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("未安装微信，无法支付", ShadowToast.getTextOfLatestToast());
        // The WeChat check fails before any request, so no order reaches the server.
        assertTrue(backend.server.orders.isEmpty());

        // A fresh buy dialog is needed because confirming closed the previous one.
        buyThreeLarge(activity).findViewById(R.id.tv_confirm).performClick();
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        // The pay page starts only after the order request returns, so the test polls for a
        // started activity first.
        Backend.await(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent page = Backend.nextStarted(activity);
        assertEquals(PayWebActivity.class.getName(), page.getComponent().getClassName());
        // orders.get(0) works because the WeChat attempt made no order, and the page URL ends with
        // that order's number.
        assertTrue(page.getStringExtra("ROUTER_PARAM_URL").endsWith("orderNum=" + backend.server.orders.get(0).get("orderNum")));
    }

    @Test
    public void theContactDialogShowsTheMallContentAndCopiesIt() {
        CommodityActivity activity = open();
        activity.findViewById(R.id.tv_contact).performClick();
        ConnectDlg dialog = (ConnectDlg) ShadowDialog.getLatestDialog();
        assertEquals("联系客服", text(dialog, R.id.tv_title));
        assertEquals("如有疑问请联系客服", text(dialog, R.id.tv_content));
        // Confirming closes the dialog and copies the content text to the clipboard.
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertFalse(dialog.isShowing());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("如有疑问请联系客服", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void orderRowsShowTheNormCountAndPrices() {
        // A plain Activity is enough: the adapter only needs a context and its list, and it is
        // given null as its third argument.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MallOrderVo order = new Gson().fromJson("{\"orderId\":7,\"mallItemVo\":{\"title\":\"黄铜指南针\",\"comUrls\":[\"x.png\"]},"
                + "\"mallNormVo\":{\"normTitle\":\"大号\"},\"price\":19.90,\"itemNum\":3,\"orderPrice\":59.70}", MallOrderVo.class);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new OrderListAdapter(activity, new ArrayList<>(Arrays.asList(order)), null));
        activity.setContentView(list);
        // Measuring and laying out by hand at 480×1600 makes RecyclerView create and bind the
        // first row. Idling the looper runs any work the binding posted.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        ShadowLooper.idleMainLooper();

        View row = list.getChildAt(0);
        String[] shown = new String[6];
        int[] ids = {R.id.tv_order, R.id.tv_specifications, R.id.tv_unit_price, R.id.tv_num, R.id.tv_total_num, R.id.tv_price};
        for (int i = 0; i < ids.length; i++) {
            shown[i] = ((TextView) row.findViewById(ids[i])).getText().toString();
        }
        // The row shows orderId as is, the unit price without ￥, the count as X3, the count again
        // in the total phrase, and orderPrice with ￥.
        assertEquals(Arrays.asList("7", "大号", "19.90", "X3", "共 3 件商品", "￥59.70"), Arrays.asList(shown));
        assertEquals("您的商品已受理，有问题可以联系客服如有疑问请联系客服，感谢您的支持！",
                ((TextView) row.findViewById(R.id.tv_connect)).getText().toString());
    }
}
