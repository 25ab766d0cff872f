/*
 * Login callbacks: a parsed LoginResponse on success, or error text on failure.
 */
package app.presenter.login;

import com.yy.base.model.LoginResponse;

import app.common.RequestCallback;

/**
 * 登录相关视图
 */
public interface LoginView extends RequestCallback {

    void onLoginError(String errDes);

    void onLoginSuccess(LoginResponse loginResponse);
}
