package com.yy.base.model.vo;

/**
 * An online user of the topics tab: name, city, sex (1 a man, else a woman) and when last seen.
 */
public class OnlineUserVo {
    private long userId;
    private String userName;
    private String address;
    /**
     * Only 1 means a man. Any other value reads as a woman.
     */
    private int sex;
    /**
     * This is ready-made text for display, not a timestamp.
     */
    private String loginTimeDesc;

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getAddress() {
        return address;
    }

    public int getSex() {
        return sex;
    }

    public String getLoginTimeDesc() {
        return loginTimeDesc;
    }
}
