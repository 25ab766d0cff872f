/*
 * Carries start-up configuration: the launch and exit ads, general config, instant messaging
 * settings, init data and a list of tail items. It has plain getters and setters only, and nothing
 * checks that a field is present, so each getter returns null until its setter has run.
 */
package com.yy.base.model;

import com.yy.base.model.vo.AdvertVo;
import com.yy.base.model.vo.ConfigVo;
import com.yy.base.model.vo.InitDataVo;
import com.yy.base.model.vo.TxImVo;
import com.yy.base.model.vo.UnloadTailVo;

import java.util.List;

public class ConfigResponse {
    private AdvertVo startUpAdVo;//启动广告页
    private AdvertVo quitAdVo;//退出广告页
    private ConfigVo configVo;
    private TxImVo txImVo;
    private InitDataVo initDataVo;
    /**
     * getTailVos returns whatever was set, so callers must handle null separately from an empty
     * list.
     */
    private List<UnloadTailVo> tailVos;

    public ConfigVo getConfigVo() {
        return configVo;
    }

    public void setConfigVo(ConfigVo configVo) {
        this.configVo = configVo;
    }

    public TxImVo getTxImVo() {
        return txImVo;
    }

    public void setTxImVo(TxImVo txImVo) {
        this.txImVo = txImVo;
    }

    public InitDataVo getInitDataVo() {
        return initDataVo;
    }

    public void setInitDataVo(InitDataVo initDataVo) {
        this.initDataVo = initDataVo;
    }

    public List<UnloadTailVo> getTailVos() {
        return tailVos;
    }

    public void setTailVos(List<UnloadTailVo> tailVos) {
        this.tailVos = tailVos;
    }

    public AdvertVo getStartUpAdVo() {
        return startUpAdVo;
    }

    public void setStartUpAdVo(AdvertVo startUpAdVo) {
        this.startUpAdVo = startUpAdVo;
    }

    public AdvertVo getQuitAdVo() {
        return quitAdVo;
    }

    public void setQuitAdVo(AdvertVo quitAdVo) {
        this.quitAdVo = quitAdVo;
    }
}
