package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the WeChat SDK's API factory. WeChat counts as installed when the package manager
 * knows its package (com.tencent.mm), which it does not unless a test installs it; a request sent
 * then is kept in SENT for the WeChat app that would take it. No answer (BaseResp) ever comes back.
 */
public class WXAPIFactory {
    public static final String WECHAT_PACKAGE = "com.tencent.mm";
    public static final List<PayReq> SENT = new ArrayList<>();

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            String registered = appId;

            @Override
            public boolean registerApp(String id) {
                registered = id;
                return id != null && !id.isEmpty();
            }

            @Override
            public boolean isWXAppInstalled() {
                try {
                    context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean sendReq(PayReq req) {
                if (registered == null || !isWXAppInstalled()) {
                    return false;
                }
                synchronized (SENT) {
                    // No WeChat screen opens, as it would with the SDK; the request only waits
                    // here.
                    SENT.add(req);
                }
                return true;
            }
        };
    }
}
