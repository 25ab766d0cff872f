/*
 * Carries two values, accountType and sdkappid, through getters and setters; both are primitives
 * and read 0 until set.
 */
package com.yy.base.model.vo;

public class TxImVo {
    private int accountType;
    private long sdkappid;

    public int getAccountType() {
        return accountType;
    }

    public long getSdkappid() {
        return sdkappid;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setSdkappid(long sdkappid) {
        this.sdkappid = sdkappid;
    }
}
