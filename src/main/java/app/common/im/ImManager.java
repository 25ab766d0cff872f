/*
 * Wraps the Tencent IM SDK singleton. autoLogin reads the app id and IM credentials from the
 * cached session, then calls initSdk and login in that order. initSdk initializes the SDK,
 * installs a user config whose listeners are empty, and registers an SDK listener that passes each
 * batch of new messages to the public messageListener field. Callers receive messages by assigning
 * that field, which is read on every delivery.
 */
package app.common.im;

import android.os.Environment;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMGroupEventListener;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMRefreshListener;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.imsdk.session.SessionWrapper;
import com.yy.base.BaseApplication;
import com.yy.base.model.LoginResponse;

import java.util.List;

import app.common.util.AppSession;
import app.common.util.Logger;

public class ImManager {
    public MessageListener messageListener;

    public static String getTag() {
        return TAG;
    }

    public static String TAG = "MyTIMManager";



    public interface MessageListener {
        void onMessages(List<TIMMessage> timMessage);

    }

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    public volatile static ImManager instance;

    public static ImManager getInstance() {
        if (instance == null) {
            synchronized (ImManager.class) {
                if (instance == null) {
                    instance = new ImManager();
                }
            }
        }
        return instance;
    }

    public static MessageListener getMessageListener(ImManager instance) {

        return instance.messageListener;
    }

    public final void login(String user, String sig) {
        // Null arguments are only logged; the SDK login below still runs with them.
        if (user == null) {
            Logger.e("userId == null");
        }
        if (sig == null) {
            Logger.e("userSig == null");
        }
        TIMManager.getInstance().login(user, sig, new TIMCallBack() {
            //登录的回调接口
            @Override
            public void onError(int code, String desc) {
                //错误码code和错误描述desc，可用于定位请求失败原因
                String errorMessage = "login failed. code: " + code + " errmsg: " + desc;
                // Failures are only logged; nothing is retried or reported to callers.
                Logger.e(errorMessage);
            }

            @Override
            public void onSuccess() {
            }
        });


    }

    public void logout() {

        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                //错误码code和错误描述desc，可用于定位请求失败原因
            }

            @Override
            public void onSuccess() {


            }
        });


    }

    public final void initSdk(int sdkappid) {
        try {
            Logger.e("sdkAppId = " + sdkappid + "_------------------");
        } catch (Exception e) {

        }

        // Once the SDK is initialized, later calls return here and do not register the config and
        // message listener again.
        if (TIMManager.getInstance().isInited())
            return;

        // SDK init runs only in the main process; the config and listener below are still set in
        // other processes.
        if (SessionWrapper.isMainProcess(BaseApplication.getInstance().getBaseContext())) {
            TIMSdkConfig config = new TIMSdkConfig(sdkappid)
                    .enableLogPrint(true)
                    .setLogLevel(3)
                    .setLogPath(Environment.getExternalStorageDirectory().getPath() + "/justfortest/");
            TIMManager.getInstance().init(BaseApplication.getInstance().getBaseContext(), config);
        }


        // Every listener here is empty, so status, connection, group and refresh events are
        // received but ignored.
        TIMUserConfig userConfig = new TIMUserConfig()
                .setUserStatusListener(new TIMUserStatusListener() {
                    @Override
                    public void onForceOffline() {
                    }

                    @Override
                    public void onUserSigExpired() {
                    }
                })


                .setConnectionListener(new TIMConnListener() {
                    @Override
                    public void onConnected() {

                    }

                    @Override
                    public void onDisconnected(int code, String desc) {

                    }

                    @Override
                    public void onWifiNeedAuth(String name) {

                    }
                })

                .setGroupEventListener(new TIMGroupEventListener() {
                    @Override
                    public void onGroupTipsEvent(TIMGroupTipsElem elem) {

                    }
                })

                .setRefreshListener(new TIMRefreshListener() {
                    @Override
                    public void onRefresh() {

                    }

                    @Override
                    public void onRefreshConversation(List<TIMConversation> conversations) {

                    }
                });

        // Auto reporting stays on and read receipts are enabled.
        userConfig.disableAutoReport(false);
        userConfig.enableReadReceipt(true);


        TIMManager.getInstance().setUserConfig(userConfig);


        TIMManager.getInstance().addMessageListener(new TIMMessageListener() { //消息监听器
            @Override
            public boolean onNewMessages(List<TIMMessage> msgs) {  //收到新消息
                // Read per batch, so a listener assigned after init is used; with none set, the
                // batch is not forwarded.
                MessageListener messageListener = getMessageListener(ImManager.this);
                if (messageListener != null) {
                    messageListener.onMessages(msgs);
                }

                return false;
            }
        });


    }


    public void autoLogin() {
        // Runs only when the session's switch settings enable IM; the login response and its
        // switch object must be non-null.
        if (AppSession.getLoginResponse().getSwitchVo().isHasImEntrance()) {
            LoginResponse loginResponse = AppSession.getLoginResponse();


            // The app id comes from the session's IM settings, cast to int; the IM id and
            // signature come from the login token.
            int sdkAppId = (int) AppSession.getInstance().getTxImVo().getSdkappid();
            String identifier = loginResponse.getUserTokenVo().getImId();
            String userSig = loginResponse.getUserTokenVo().getImSign();

            initSdk(sdkAppId);
            login(identifier, userSig);
        }
    }


}
