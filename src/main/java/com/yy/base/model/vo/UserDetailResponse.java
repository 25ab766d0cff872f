/*
 * Aggregates one user's detail reply: the profile in UserVo, the strings in UserTokenVo, a
 * balance, switch settings, two integer states and a freeze flag. Callers fill it through setters,
 * and nothing here derives one field from another.
 */
package com.yy.base.model.vo;

import java.io.Serializable;

public class UserDetailResponse implements Serializable {

    /**
     * 余额
     */
    private BalanceVo balanceVo;
    /**
     * likeState and relateState are plain ints that read 0 until set; no range is enforced.
     */
    private int likeState;
    private int relateState;
    private SwitchVo switchVo;
    private UserTokenVo userTokenVo;
    private UserVo userVo;

    /**
     * 冻结状态
     */
    private boolean freeze = false;

    public BalanceVo getBalanceVo() {
        return balanceVo;
    }

    public int getLikeState() {
        return likeState;
    }

    public int getRelateState() {
        return relateState;
    }

    public SwitchVo getSwitchVo() {
        return switchVo;
    }

    public UserTokenVo getUserTokenVo() {
        return userTokenVo;
    }

    public UserVo getUserVo() {
        return userVo;
    }

    /**
     * freeze starts as false, so a response built without calling setFreeze reports not frozen.
     */
    public boolean isFreeze() {
        return freeze;
    }

    public void setBalanceVo(BalanceVo balanceVo) {
        this.balanceVo = balanceVo;
    }

    public void setFreeze(boolean freeze) {
        this.freeze = freeze;
    }

    public void setLikeState(int likeState) {
        this.likeState = likeState;
    }

    public void setRelateState(int relateState) {
        this.relateState = relateState;
    }

    public void setSwitchVo(SwitchVo switchVo) {
        this.switchVo = switchVo;
    }

    public void setUserTokenVo(UserTokenVo userTokenVo) {
        this.userTokenVo = userTokenVo;
    }

    public void setUserVo(UserVo userVo) {
        this.userVo = userVo;
    }
}
