package com.app.common.presenter.message;

import com.yy.base.base_network.NetWordResult;
import com.yy.base.base_network.NetWorkCallBack;
import com.yy.base.base_network.request.NetWorkRequest;

/**
 * Tells the server about a conversation: the notice type, the peer, and the id and text of the
 * conversation's latest message.
 */
public class MessagePresenter {
    public MessageView view;

    public MessagePresenter(MessageView view) {
        this.view = view;
    }

    /**
     * type is the notice type; msgId and content belong to the conversation's latest message. A
     * success tells the view nothing, and begin and end are ignored.
     */
    public void send(long userId, int type, long toUserId, long msgId, String content) {
        NetWorkRequest.sendMessageNotice(userId, type, toUserId, msgId, content, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
            }

            @Override
            public void onEnd() {
            }

            @Override
            public void onFail(NetWordResult netWordResult, String errDes) {
                // Only failures reach the view.
                view.onError(errDes);
            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
            }
        }));
    }
}
