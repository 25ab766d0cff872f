/*
 * Holds a login result: the user profile, balance, token and switch settings. It also has two
 * flags, one for a newly registered account and one for a frozen account. Both flags start false,
 * so they only read true after their setters are called with true.
 */
package com.yy.base.model;

import com.yy.base.model.vo.BalanceVo;
import com.yy.base.model.vo.SwitchVo;
import com.yy.base.model.vo.UserTokenVo;
import com.yy.base.model.vo.UserVo;

public class LoginResponse {
    private UserVo userVo;
    private BalanceVo balanceVo;
    private UserTokenVo userTokenVo;
    private SwitchVo switchVo;
    /**
     * A result that never sets register reads as an existing account, and one that never sets
     * freeze reads as not frozen.
     */
    private boolean register = false;
    private boolean freeze = false; // 账号冻结

    public UserVo getUserVo() {
        return userVo;
    }

    public void setUserVo(UserVo userVo) {
        this.userVo = userVo;
    }

    public BalanceVo getBalanceVo() {
        return balanceVo;
    }

    public void setBalanceVo(BalanceVo balanceVo) {
        this.balanceVo = balanceVo;
    }

    public UserTokenVo getUserTokenVo() {
        return userTokenVo;
    }

    public void setUserTokenVo(UserTokenVo userTokenVo) {
        this.userTokenVo = userTokenVo;
    }

    public SwitchVo getSwitchVo() {
        return switchVo;
    }

    public void setSwitchVo(SwitchVo switchVo) {
        this.switchVo = switchVo;
    }

    public boolean isRegister() {
        return register;
    }

    public void setRegister(boolean register) {
        this.register = register;
    }

    public boolean isFreeze() {
        return freeze;
    }

    public void setFreeze(boolean freeze) {
        this.freeze = freeze;
    }
}
