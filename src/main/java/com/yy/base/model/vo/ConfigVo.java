package com.yy.base.model.vo;

import java.util.List;

/**
 * The app's settings from the server.
 */
public class ConfigVo {
    private String wechatAppId;
    private String freezeHint;
    /**
     * 1 shows the greeting tip in chats.
     */
    private int greetSwitchState;
    private String mallContent;
    private String payJoinTitle;
    /**
     * This may be null when the config has no pay ways.
     */
    private List<PayWayModel> payTypeModels;
    /**
     * The app's mode; SessionUtil.CHAT_MODE lets everyone chat.
     */
    private int mode;
    /**
     * The newest version of the app, and the address of its package.
     */
    private String versionName;
    private String apkUrl;

    public String getWechatAppId() {
        return wechatAppId;
    }

    public String getFreezeHint() {
        return freezeHint;
    }

    public int getGreetSwitchState() {
        return greetSwitchState;
    }

    public String getMallContent() {
        return mallContent;
    }

    public String getPayJoinTitle() {
        return payJoinTitle;
    }

    public List<PayWayModel> getPayTypeModels() {
        return payTypeModels;
    }

    public int getMode() {
        return mode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getApkUrl() {
        return apkUrl;
    }
}
