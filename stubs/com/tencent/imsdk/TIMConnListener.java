package com.tencent.imsdk;

/**
 * Stand-in for the Tencent IM SDK's TIMConnListener (the SDK cannot be had: see TIMManager).
 */
public interface TIMConnListener {
    void onConnected();
    void onDisconnected(int code, String desc);
    void onWifiNeedAuth(String name);
}
