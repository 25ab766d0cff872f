/*
 * Drives VipActivity, opened through its route, and the OpenVipDlg its button opens. The tests
 * check the loaded price items and the default choices, then each pay path: an unpaid and a paid
 * Alipay answer, a WeChat check without WeChat installed, a web pay page and a refused order when
 * no item is chosen. PayTask's answer is shared across tests, so tearDown restores it to "6001"
 * and destroys the activity so nothing leaks into the next test.
 */
package com.miriria.module_vip.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.miriria.module_vip.R;
import com.miriria.module_vip.activity.PayWebActivity;
import com.miriria.module_vip.activity.VipActivity;
import com.miriria.module_vip.adapter.OpenVipDlgStyleAdapter;
import com.yy.base.model.LoginResponse;
import com.yy.base.model.vo.PayWayModel;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class OpenVipDlgTest {
    @Rule
    public Backend backend = new Backend();
    /**
     * Kept after openDialog so tearDown can destroy the activity the test created.
     */
    private ActivityController<VipActivity> controller;

    @After
    public void tearDown() {
        PayTask.setAnswer("6001");
        if (controller != null) {
            controller.destroy();
        }
    }

    /** Opens the VIP centre through its route and its dialog from the centre's button; the items are loaded. */
    private OpenVipDlg openDialog() {
        ARouter.getInstance().build("/vip/vip").navigation();
        ShadowLooper.idleMainLooper();
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Building from the routed intent gives the activity exactly the extras the route
        // produced.
        controller = Robolectric.buildActivity(VipActivity.class, started).setup();
        controller.get().findViewById(R.id.btn_open_vip).performClick();
        OpenVipDlg dialog = controller.get().openVipDlg;
        // Items load asynchronously. After the adapter appears, idling the looper lets the
        // RecyclerView lay out its rows, so findViewHolderForAdapterPosition can find them.
        Backend.await(() -> dialog.priceItemAdapter != null);
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String payResultShown() {
        // The result dialog appears only after the order and PayTask answer, so the test polls for
        // it before reading its content.
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof PayResultDialog);
        return ((PayResultDialog) ShadowDialog.getLatestDialog()).content;
    }

    @Test
    public void vipCentreShowsTheStateAndTheDialogLoadsTheItemsWithLifetimeAsDefault() {
        LoginResponse me = backend.login("13800000101");
        backend.server.setVip(me.getUserVo().getUserId(), 1893499200000L);
        // Logging in again makes the login response carry the VIP state just set on the server.
        backend.login("13800000101");
        OpenVipDlg dialog = openDialog();

        assertEquals("会员有效期至 2030-01-01", controller.get().vipState.getText().toString());
        assertTrue(dialog.isShowing());
        assertEquals(3, dialog.priceRCV.getAdapter().getItemCount());
        // With three items, the lifetime item is the one at position 2 with id 3, and it is chosen
        // and highlighted by default. Pay type 0 is Alipay.
        assertEquals(3L, dialog.selectedItemId);
        assertTrue(dialog.priceRCV.findViewHolderForAdapterPosition(2).itemView.isSelected());
        assertEquals("支付宝", dialog.payType.getText().toString());
        assertEquals(0, dialog.selectedPayType);
        assertEquals("开通会员，畅享全部功能", dialog.payJoinTitle.getText().toString());
    }

    @Test
    public void alipayOrderComesBackUnpaid() {
        long userId = backend.login("13800000102").getUserVo().getUserId();
        OpenVipDlg dialog = openDialog();
        click(dialog, R.id.open_vip);

        assertEquals("支付失败", payResultShown());
        Map<String, Object> order = backend.server.orders.get(0);
        assertEquals(3L, ((Number) order.get("itemId")).longValue());
        assertEquals(0L, order.get("payType"));
        assertTrue(PayTask.getLastOrderInfo().contains("out_trade_no=" + order.get("orderNum")));
        assertTrue(dialog.isShowing());
        // An unpaid answer leaves the dialog open and the account's vip flag at 0.
        assertEquals(0, backend.server.account(userId).user.getVip());
    }

    @Test
    public void aPaidAnswerPostsSuccessAndClosesTheDialog() {
        backend.login("13800000103");
        OpenVipDlg dialog = openDialog();
        // "9000" is the answer treated as paid. tearDown resets it.
        PayTask.setAnswer("9000");
        click(dialog, R.id.open_vip);

        assertEquals("支付成功", payResultShown());
        assertFalse(dialog.isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // After the result dialog is confirmed, the centre still shows the not-VIP text.
        assertEquals("未开通会员", controller.get().vipState.getText().toString());
    }

    @Test
    public void theChosenPayWayIsOrderedWeChatNeedsWeChatInstalledAndWebPayOpensItsPage() {
        backend.login("13800000104");
        OpenVipDlg dialog = openDialog();
        click(dialog, R.id.pay_type_ll);
        assertEquals(View.VISIBLE, dialog.mPayWayRv.getVisibility());
        dialog.mPayWayRv.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(1, dialog.selectedPayType);
        assertEquals("微信", dialog.payType.getText().toString());
        // Picking row 1 sets selectedPayType to 1, updates the label and hides the list again.
        // Only that way is then marked checked.
        assertEquals(View.GONE, dialog.mPayWayRv.getVisibility());
        List<PayWayModel> ways = ((OpenVipDlgStyleAdapter) dialog.mPayWayRv.getAdapter()).getPayWays();
        assertTrue(ways.get(1).isCheck());
        assertFalse(ways.get(0).isCheck());
        click(dialog, R.id.open_vip);
        assertEquals("未安装微信，无法支付", ShadowToast.getTextOfLatestToast());
        // The WeChat check runs before any order is made.
        assertTrue(backend.server.orders.isEmpty());

        click(dialog, R.id.pay_type_ll);
        dialog.mPayWayRv.findViewHolderForAdapterPosition(2).itemView.performClick();
        click(dialog, R.id.open_vip);
        Backend.await(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent page = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PayWebActivity.class.getName(), page.getComponent().getClassName());
        // The order was made with payType 2 for the web page. Index 0 holds it because the WeChat
        // attempt stored nothing.
        assertEquals(2L, backend.server.orders.get(0).get("payType"));
        // The page's bridge takes pay results, so an https page loads no http content.
        PayWebActivity web = Robolectric.buildActivity(PayWebActivity.class, page).setup().get();
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.binding.webView.getSettings().getMixedContentMode());
    }

    @Test
    public void withoutALifetimeItemNoItemIsChosenAndTheServersRefusalIsShown() {
        backend.login("13800000105");
        // Removing index 2 drops the lifetime item, so no item is chosen by default and
        // selectedItemId stays 0.
        backend.server.vipItems.remove(2);
        OpenVipDlg dialog = openDialog();
        assertEquals(0L, dialog.selectedItemId);

        click(dialog, R.id.open_vip);
        // With no item chosen the order request is still sent, and the server's refusal appears as
        // this toast without storing an order.
        Backend.await(() -> "请选择会员套餐".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(backend.server.orders.isEmpty());

        View first = dialog.priceRCV.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("1个月", ((TextView) first.findViewById(R.id.tv_month_tip)).getText().toString());
        first.performClick();
        click(dialog, R.id.open_vip);
        assertEquals("支付失败", payResultShown());
        // The first remaining row is the one-month item with id 1.
        assertEquals(1L, ((Number) backend.server.orders.get(0).get("itemId")).longValue());
    }
}
