/*
 * Covers PayManager.pay for pay types 1 and 2, using orders placed through PayPresenter against
 * the Backend rule. For type 1 a WeChat PayReq, recorded in WXAPIFactory.SENT, is sent only once a
 * package named WXAPIFactory.WECHAT_PACKAGE is installed in the shadow package manager. For type 2
 * PayWebActivity starts with the order's URL, and its page reports unpaid through the
 * androidWebView bridge. The test object subscribes itself to EventBus to collect
 * PayMessageEvents, and tearDown clears SENT and unregisters it so nothing carries over into the
 * next test.
 */
package app.pay.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.miriria.module_vip.activity.PayWebActivity;
import com.miriria.module_vip.view.webview.WebViewControl;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yy.base.base_network.NetWordResult;
import com.yy.base.base_network.request.NetWorkRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.common.base.mvp.pay.PayPresenter;
import app.common.base.mvp.pay.PayView;
import app.common.event.PayMessageEvent;
import backend.Backend;
import backend.Backend.Calls;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class PayManagerTest {
    @Rule
    public Backend backend = new Backend();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled by onPayResult for each PayMessageEvent posted while this object is registered; only
     * the web test registers it.
     */
    public final List<PayMessageEvent> events = new ArrayList<>();

    @Subscribe
    public void onPayResult(PayMessageEvent event) {
        events.add(event);
    }

    @After
    public void tearDown() {
        // SENT is static, so a request left from one test would otherwise be seen by the next.
        WXAPIFactory.SENT.clear();
        // Only the web test registers, so this check keeps tearDown from unregistering a
        // subscriber that was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /** An order for the lifetime item made through the app's presenter. */
    private NetWordResult order(int payType) {
        // The phone number ends in the pay type; for example, type 1 gives 13800000201, so each
        // order comes from its own account.
        long userId = backend.login("1380000020" + payType).getUserVo().getUserId();
        Calls calls = new Calls();
        // The presenter reports to the recorded view's onPayResult, and the first argument of that
        // call is the order result that pay() takes.
        new PayPresenter(calls.view(PayView.class)).requestPayOrder(userId, payType, 3, 1);
        return (NetWordResult) calls.await("onPayResult")[0];
    }

    @Test
    public void weChatPrepayIsSentOnlyWhenWeChatIsInstalled() {
        NetWordResult result = order(1);
        // This first call runs before WeChat is installed, so nothing may be sent.
        PayManager.getInstance().pay(app, result, 1);
        assertTrue(WXAPIFactory.SENT.isEmpty());

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = WXAPIFactory.WECHAT_PACKAGE;
        Shadows.shadowOf(app.getPackageManager()).installPackage(weChat);
        PayManager.getInstance().pay(app, result, 1);
        PayReq sent = WXAPIFactory.SENT.get(0);
        // The prepay id must be "prepay" followed by the order number the server stored for the
        // first order.
        assertEquals("prepay" + backend.server.orders.get(0).get("orderNum"), sent.prepayId);
        assertEquals("defaultPay", sent.extData);
    }

    @Test
    public void webOrderOpensThePayPageWhichReportsUnpaid() throws Exception {
        EventBus.getDefault().register(this);
        NetWordResult result = order(2);
        PayManager.getInstance().pay(app, result, 2);
        // Idles the looper so any start posted to the main thread has happened before the
        // application's started intents are read.
        ShadowLooper.idleMainLooper();
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(PayWebActivity.class.getName(), started.getComponent().getClassName());
        String url = started.getStringExtra("ROUTER_PARAM_URL");
        assertEquals(result.getData(), url);
        // Fetches the page with the app's own HTTP client to check that it holds the unpaid text
        // and the payResult(-1, ...) script call that reaches the bridge.
        String page = NetWorkRequest.CLIENT.newCall(new Request.Builder().url(url).build()).execute().body().string();
        assertTrue(page, page.contains("未支付") && page.contains("payResult(-1, encodeURIComponent('未支付'))"));

        PayWebActivity activity = Robolectric.buildActivity(PayWebActivity.class, started).setup().get();
        assertEquals(url, Shadows.shadowOf(activity.binding.webView).getLastLoadedUrl());
        // The bridge is looked up among the WebView's registered JavaScript interfaces under the
        // name androidWebView, the name page script would call; invoking it here plays the page's
        // call.
        WebViewControl.PayBridge bridge = (WebViewControl.PayBridge) Shadows.shadowOf(activity.binding.webView)
                .getJavascriptInterface("androidWebView");
        // The message arrives URL-encoded, as encodeURIComponent in the page would send it; the
        // event is expected to carry it decoded, with code -1, and the activity to finish.
        bridge.payResult(-1, "%E6%9C%AA%E6%94%AF%E4%BB%98");
        assertEquals("未支付", events.get(0).getMessage());
        assertEquals(-1, events.get(0).getCode());
        assertTrue(activity.isFinishing());
    }
}
