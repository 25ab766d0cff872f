/*
 * Carries a WeChat SDK response together with a success flag; both are public fields, set by the
 * constructor and readable through getters.
 */
package app.common.event;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class WxPayEvent {
    public BaseResp resp;
    public boolean success = false;

    public WxPayEvent(BaseResp resp ,boolean success) {
        this.success =success;
        this.resp = resp;
    }

    public BaseResp getResp() {
        return resp;
    }

    public boolean isSuccess() {
        return success;
    }


}
