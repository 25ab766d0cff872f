package com.tencent.imsdk;

/**
 * Stand-in for the Tencent IM SDK's conversation types (the SDK cannot be had: see TIMManager).
 */
public enum TIMConversationType {
    Invalid, C2C, Group, System
}
