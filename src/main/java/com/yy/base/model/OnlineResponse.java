/*
 * One item that holds both match user info and online user info, plus an int dataType. The class
 * itself does not tie the dataType value to which of the two objects is filled.
 */
package com.yy.base.model;

import com.yy.base.model.vo.MatchUserVo;
import com.yy.base.model.vo.OnlineUserVo;

public class OnlineResponse {

    private int dataType;
    private MatchUserVo matchUserVo; //匹配用户信息
    private OnlineUserVo onlineUserVo;//在线用户信息

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public MatchUserVo getMatchUserVo() {
        return matchUserVo;
    }

    public void setMatchUserVo(MatchUserVo matchUserVo) {
        this.matchUserVo = matchUserVo;
    }

    public OnlineUserVo getOnlineUserVo() {
        return onlineUserVo;
    }

    public void setOnlineUserVo(OnlineUserVo onlineUserVo) {
        this.onlineUserVo = onlineUserVo;
    }
}
