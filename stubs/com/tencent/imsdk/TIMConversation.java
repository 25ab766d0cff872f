package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Tencent IM SDK's conversation with one peer: its last message and unread
 * count, kept by TIMManager; read marks and history go to the backend stand-in.
 */
public class TIMConversation {
    final TIMConversationType type;
    final String peer;
    TIMMessage lastMsg;
    long unread;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    public TIMMessage getLastMsg() {
        return lastMsg;
    }

    public long getUnreadMessageNum() {
        return unread;
    }

    /**
     * Marks every message from the peer read.
     */
    public void setReadMessage(TIMMessage upTo, TIMCallBack callBack) {
        // upTo is ignored, so every message is marked read; the SDK marks only up to the message
        // given.
        TIMManager.getInstance().request("im/read", TIMManager.params("peer", peer), data -> {
            unread = 0;
            if (lastMsg != null) {
                lastMsg.read = true;
            }
            callBack.onSuccess();
        }, callBack::onError);
    }

    /**
     * Up to count messages before the given one (null: the newest), newest first.
     */
    public void getMessage(int count, TIMMessage before, TIMValueCallBack<List<TIMMessage>> callBack) {
        Map<String, Object> params = TIMManager.params("peer", peer, "count", count, "before", before == null ? 0 : before.msgId);
        TIMManager.getInstance().request("im/messages", params, data -> {
            List<TIMMessage> messages = new ArrayList<>();
            for (Object item : (List<?>) data) {
                messages.add(TIMManager.getInstance().toMessage((Map<?, ?>) item));
            }
            callBack.onSuccess(messages);
        }, callBack::onError);
    }
}
