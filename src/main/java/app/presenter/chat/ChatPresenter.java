/*
 * Connects a ChatView to incoming instant messages and to two network calls. register subscribes
 * the presenter to the shared ImMessageNotifier, so each notified TIMMessage is forwarded to
 * onNewMessage, and unregister removes it again. The two calls should be paired, because otherwise
 * the singleton keeps a reference to this presenter. sendMessage checks the session's chat flag or
 * mode before posting, and report files a complaint about an order. Both requests are wrapped by
 * the view's onBegin and onFinish.
 */
package app.presenter.chat;

import com.tencent.imsdk.TIMMessage;
import com.yy.base.base_network.NetWordResult;
import com.yy.base.base_network.NetWorkCallBack;
import com.yy.base.base_network.request.NetWorkRequest;

import java.util.Observable;
import java.util.Observer;

import app.common.im.ImMessageNotifier;
import app.common.util.SessionUtil;
import app.common.util.JsonUtil;
import app.common.util.Logger;
import app.common.util.AppSession;

public class ChatPresenter implements Observer {

    public ChatView view;

    public ChatPresenter(ChatView view) {
        this.view = view;
    }

    /**
     * Calls onBegin before subscribing, so the view is notified even though no request is made
     * here.
     */
    public void register() {
        view.onBegin();
        ImMessageNotifier.getInstance().addObserver(this);
    }

    public void unregister() {
        view.onFinish();
        ImMessageNotifier.getInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable observable, Object o) {
        // The cast assumes the notifier passes only TIMMessage objects; any other argument throws
        // ClassCastException here.
        TIMMessage newMessage = (TIMMessage) o;
        view.onNewMessage(newMessage);
    }

    public void sendMessage(long userId, long targetId, int msgType, String content) {
        // Sending is allowed when chat is enabled outright or when the current mode counts as chat
        // mode; otherwise no request is made and the view gets a fixed error text.
        if (AppSession.isChatEnabled() || SessionUtil.isChatMode(AppSession.getMode())) {
            NetWorkRequest.sendMessage(
                    userId,
                    targetId,
                    msgType,
                    content,
                    new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
                        @Override
                        public void onBegin() {
                            view.onBegin();
                        }

                        @Override
                        public void onEnd() {
                            view.onFinish();
                        }

                        @Override
                        public void onFail(NetWordResult netWordResult, String errDes) {
                            Logger.d("sendChat  onfail:" + JsonUtil.toJson(netWordResult));
                            // Code 110001 also triggers onSessionExpired, and onChatError still
                            // runs afterward with the same description.
                            if (netWordResult.getCode() == 110001)
                                view.onSessionExpired();

                            view.onChatError(errDes);
                        }

                        @Override
                        public void onSuccess(NetWordResult netWordResult) {
                            Logger.d("sendChat  success:" + JsonUtil.toJson(netWordResult));
                            // Only codes 0 and 1000 count as sent; a success callback with any
                            // other code reaches no view method.
                            if (netWordResult.getCode() == 0 || netWordResult.getCode() == 1000) {
                                view.onSendSuccess(netWordResult);
                            }
                        }
                    })
            );
        } else {
            view.onChatError("该模式下暂不支持聊天");
        }
    }

    public void report(long orderId, int reasonType, String desc) {

        NetWorkRequest.report(orderId, reasonType, desc,
                new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
                    @Override
                    public void onBegin() {
                        view.onBegin();
                    }

                    @Override
                    public void onEnd() {
                        view.onFinish();
                    }

                    @Override
                    public void onFail(NetWordResult netWordResult, String errDes) {
                        view.onFailure(errDes);
                    }

                    @Override
                    public void onSuccess(NetWordResult netWordResult) {
                        view.onReportSuccess();
                    }
                }));

    }
}
