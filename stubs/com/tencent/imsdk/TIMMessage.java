package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Tencent IM SDK's message, as the backend stand-in relays it: its id, sender,
 * time in seconds, read mark and elements. Messages with the same id are equal.
 */
public class TIMMessage {
    long msgId;
    String sender;
    long time;
    boolean read;
    TIMConversation conversation;
    private final List<TIMElem> elements = new ArrayList<>();

    public void addElement(TIMElem elem) {
        elements.add(elem);
    }

    public TIMElem getElement(int index) {
        return elements.get(index);
    }

    public int getElementCount() {
        return elements.size();
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public String getMsgId() {
        return String.valueOf(msgId);
    }

    public String getSender() {
        return sender;
    }

    public boolean isSelf() {
        return sender != null && sender.equals(TIMManager.getInstance().getLoginUser());
    }

    public boolean isRead() {
        return read;
    }

    public long timestamp() {
        return time;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TIMMessage && ((TIMMessage) other).msgId == msgId;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(msgId);
    }
}
