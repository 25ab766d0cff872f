package com.tencent.imsdk;

/**
 * Stand-in for the Tencent IM SDK's message element (the SDK cannot be had: see TIMManager).
 */
public class TIMElem {
}
