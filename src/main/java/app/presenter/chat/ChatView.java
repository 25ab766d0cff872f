/*
 * Chat screen callbacks for incoming messages, send results and errors, session expiry and report
 * success, plus the shared request hooks.
 */
package app.presenter.chat;

import com.tencent.imsdk.TIMMessage;
import com.yy.base.base_network.NetWordResult;

import app.common.RequestCallback;

public interface ChatView extends RequestCallback {

    void onNewMessage(TIMMessage newMessage);

    void onChatError(String errDes);

    void onSendSuccess(NetWordResult netWordResult);

    void onSessionExpired();

    void onReportSuccess();
}
