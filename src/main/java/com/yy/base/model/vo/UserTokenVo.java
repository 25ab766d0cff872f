/*
 * Groups the token, imId and imSign strings; each reads null until set.
 */
package com.yy.base.model.vo;

public class UserTokenVo {
    private String imId;
    private String imSign;
    private String token;

    /**
     * This imId is stored apart from UserVo's imId; setting one does not update the other.
     */
    public String getImId() {
        return imId;
    }

    public String getImSign() {
        return imSign;
    }

    public String getToken() {
        return token;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public void setImSign(String imSign) {
        this.imSign = imSign;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
