/*
 * Runs three login or registration flows: a QQ token, a WeChat token, and a phone number with a
 * code, each sent together with the gender. Every flow wraps its request with the view's onBegin
 * and onFinish and sends failures to onLoginError. On success, it parses the response data as JSON
 * into a LoginResponse and hands that to onLoginSuccess. The three methods differ only in which
 * NetWorkRequest call they make and in the tag they log.
 */
package app.presenter.login;

import com.yy.base.base_network.NetWordResult;
import com.yy.base.base_network.NetWorkCallBack;
import com.yy.base.base_network.request.NetWorkRequest;
import com.yy.base.model.LoginResponse;

import app.common.util.JsonUtil;
import app.common.util.Logger;

/**
 * 登录相关 Presenter
 */
public class LoginPresenter {

    public LoginView view;

    public LoginPresenter(LoginView view) {
        this.view = view;
    }

    /**
     * The result code is only logged, not checked: any callback that reaches onSuccess is passed
     * on as a login, whatever its code.
     */
    public void loginQQ(String token, int gender) {
        NetWorkRequest.userRegQQ(
                token,
                gender,
                new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
                    @Override
                    public void onBegin() {
                        view.onBegin();
                    }

                    @Override
                    public void onEnd() {
                        view.onFinish();
                    }

                    @Override
                    public void onFail(NetWordResult netWordResult, String errDes) {
                        // errDes is passed through unchanged, so the message the view receives
                        // comes straight from the network layer.
                        view.onLoginError(errDes);
                    }

                    @Override
                    public void onSuccess(NetWordResult netWordResult) {

                        Logger.d("loginQQ:" + netWordResult.getCode());
                        // If the data is null or does not match LoginResponse, the outcome depends
                        // on JsonUtil; unlike UserInfoPresenter, this code has no null fallback.
                        LoginResponse loginResponse = JsonUtil.fromJson(
                                netWordResult.getData(),
                                LoginResponse.class
                        );

                        view.onLoginSuccess(loginResponse);
                    }
                })
        );
    }

    /**
     * Same flow as loginQQ, with the token sent through the WeChat registration request.
     */
    public void loginWeChat(String token, int gender) {
        NetWorkRequest.userRegWechat(
                token,
                gender,
                new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
                    @Override
                    public void onBegin() {
                        view.onBegin();
                    }

                    @Override
                    public void onEnd() {
                        view.onFinish();
                    }

                    @Override
                    public void onFail(NetWordResult netWordResult, String errDes) {
                        view.onLoginError(errDes);
                    }

                    @Override
                    public void onSuccess(NetWordResult netWordResult) {

                        Logger.d("loginWeChat:" + netWordResult.getCode());
                        LoginResponse loginResponse = JsonUtil.fromJson(
                                netWordResult.getData(),
                                LoginResponse.class
                        );

                        view.onLoginSuccess(loginResponse);
                    }
                })
        );
    }

    /**
     * Phone variant: sends the phone number and the code string together with the gender, and
     * otherwise mirrors the token flows.
     */
    public void loginMsg(String phone, String code, int gender) {
        NetWorkRequest.userRegMsg(
                phone,
                code,
                gender,
                new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
                    @Override
                    public void onBegin() {
                        view.onBegin();
                    }

                    @Override
                    public void onEnd() {
                        view.onFinish();
                    }

                    @Override
                    public void onFail(NetWordResult netWordResult, String errDes) {
                        view.onLoginError(errDes);
                    }

                    @Override
                    public void onSuccess(NetWordResult netWordResult) {

                        Logger.d("loginMsg:" + netWordResult.getCode());
                        LoginResponse loginResponse = JsonUtil.fromJson(
                                netWordResult.getData(),
                                LoginResponse.class
                        );

                        view.onLoginSuccess(loginResponse);
                    }
                })
        );
    }
}
