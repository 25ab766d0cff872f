/*
 * Starts payments through Alipay, WeChat or a web page, chosen by a channel code, and reports
 * Alipay outcomes as PayMessageEvent posts. Alipay runs on a worker thread and hands its result
 * map to a Handler, which maps the status to an event. WeChat payment registers the configured app
 * id and sends the prepay request only when WeChat is installed.
 */
package app.pay.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yy.base.BaseActivity;
import com.yy.base.base_network.NetWordResult;
import com.yy.base.model.PayResult;
import com.yy.base.model.WeChatPayModel;

import java.util.Map;

import app.common.event.PayMessageEvent;
import app.common.util.AppSession;
import app.common.util.JsonUtil;
import app.common.util.Logger;
import com.alibaba.android.arouter.launcher.ARouter;
import org.greenrobot.eventbus.EventBus;

public class PayManager {


    public String extraData = "defaultPay";

    public static PayManager instance;

    public static synchronized PayManager getInstance() {
        if (instance == null) {
            instance = new PayManager();
        }
        return instance;
    }

    public void pay(Context context, NetWordResult netWordResult, int code) {
        // Code 0 treats the data as an Alipay order string, 1 parses it as JSON into a WeChat
        // prepay model, and any other code opens the web pay route with the data as its URL; for
        // code 0 the context must be a BaseActivity.
        if (code == 0) {
            PayManager.getInstance().payAlipay((BaseActivity) context, (String) netWordResult.getData());
        } else if (code == 1) {
            WeChatPayModel weChatPayModel = JsonUtil.fromJson(netWordResult.getData(), WeChatPayModel.class);
            PayManager.getInstance().payWeChat(context, weChatPayModel.getWeprepay());
        } else {
            ARouter.getInstance().build("/vip/webpay")
                    .withString("ROUTER_PARAM_URL", netWordResult.getData().toString()).navigation();

        }
    }


    public void payAlipay(BaseActivity activity, String url) {
        final Runnable payRunnable = () -> {
            BaseActivity activity1 = activity;
            runAlipay(activity1, url);

        };
        // payV2 blocks until the user finishes, so it runs off the calling thread; the result
        // comes back through handler.
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }


    private void runAlipay(BaseActivity context, String url) {
        Logger.d("alipayRun");
        PayTask alipay = new PayTask(context);
        Map<String, String> result = alipay.payV2(url, true);
        Message msg = new Message();
        msg.what = SDK_PAY_FLAG;

        msg.obj = result;
        Logger.d("what:" + msg.what);
        Logger.d("obj:" + JsonUtil.toJson(msg.obj));
        handler.sendMessage(msg);
    }

    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created with the Looper of the thread that first builds PayManager, so getInstance must
     * first be called on a thread with a Looper, normally the main thread; results are then
     * handled there.
     */
    public final Handler handler = new Handler(msg -> {
        if (msg.what == SDK_PAY_FLAG) {

            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            Logger.d(payResult.toString());
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {

                EventBus.getDefault().post(new PayMessageEvent(0, "支付成功"));

            } else if (TextUtils.equals(resultStatus, "8000")) {

                EventBus.getDefault().post(new PayMessageEvent(-1, "支付结果确认中"));
            } else {

                // Any status other than 9000 or 8000, including a missing one, posts the failure
                // event with code -1.
                EventBus.getDefault().post(new PayMessageEvent(-1, "支付失败"));
            }
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    });


    /**
     * Whether WeChat is installed, with the SDK registered under the config's WeChat app id; the
     * config must be loaded.
     */
    public boolean isWeChatInstalled(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp(AppSession.getInstance().getConfigVo().getWechatAppId());
        return api.isWXAppInstalled();
    }

    /**
     * 微信支付
     */
    public boolean payWeChat(Context context, PayReq payReq) {

        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, null);
        Logger.d("wxid:" + AppSession.getInstance().getConfigVo().getWechatAppId());
        wxapi.registerApp(AppSession.getInstance().getConfigVo().getWechatAppId());
        if (wxapi.isWXAppInstalled()) {
            // extraData is attached to the request as extData; an empty value leaves the request's
            // own extData untouched.
            if (!TextUtils.isEmpty(extraData)) {
                payReq.extData = extraData;
            }
            Logger.d("wxPay");
            wxapi.sendReq(payReq);
            return true;

        } else {

            // Returns false without sending anything when WeChat is not installed.
            return false;
        }
    }

}
