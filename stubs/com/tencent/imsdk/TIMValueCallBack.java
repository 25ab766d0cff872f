package com.tencent.imsdk;

/**
 * Stand-in for the Tencent IM SDK's TIMValueCallBack (the SDK cannot be had: see TIMManager).
 */
public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T value);
}
