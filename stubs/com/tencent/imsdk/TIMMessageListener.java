package com.tencent.imsdk;

import java.util.List;

/**
 * Stand-in for the Tencent IM SDK's TIMMessageListener (the SDK cannot be had: see TIMManager).
 */
public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
