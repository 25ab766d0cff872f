package com.yy.base.model.vo;

/**
 * A way to pay offered by the config: its pay type (0 Alipay, 1 WeChat, else the web), its title,
 * and whether it is the chosen one.
 */
public class PayWayModel {
    private int payType;
    private String title;
    /**
     * Setting one entry's check changes only that object. Keeping a single chosen way is up to the
     * caller.
     */
    private boolean check;

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
