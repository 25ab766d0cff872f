package com.tencent.imsdk;

/**
 * Stand-in for the Tencent IM SDK's init config; the stand-in talks to the backend stand-in and
 * needs neither the app id nor a log.
 */
public class TIMSdkConfig {
    public TIMSdkConfig(int sdkAppId) {
    }

    public TIMSdkConfig enableLogPrint(boolean enable) {
        return this;
    }

    public TIMSdkConfig setLogLevel(int level) {
        return this;
    }

    public TIMSdkConfig setLogPath(String path) {
        return this;
    }
}
