package com.tencent.imsdk;

/**
 * Stand-in for the Tencent IM SDK's TIMGroupEventListener (the SDK cannot be had: see TIMManager).
 */
public interface TIMGroupEventListener {
    void onGroupTipsEvent(TIMGroupTipsElem elem);
}
