/*
 * Pairs a WeChat SDK PayReq with a long order number. orderNum reads 0 and weprepay null until
 * their setters run.
 */
package com.yy.base.model;

import com.tencent.mm.opensdk.modelpay.PayReq;

public class WeChatPayModel {
    private PayReq weprepay;
    private long orderNum;

    public PayReq getWeprepay() {
        return weprepay;
    }

    public void setWeprepay(PayReq weprepay) {
        this.weprepay = weprepay;
    }

    public long getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(long orderNum) {
        this.orderNum = orderNum;
    }
}
