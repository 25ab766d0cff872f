package com.tencent.imsdk;

/**
 * Stand-in for the Tencent IM SDK's TIMUserStatusListener (the SDK cannot be had: see TIMManager).
 */
public interface TIMUserStatusListener {
    void onForceOffline();
    void onUserSigExpired();
}
