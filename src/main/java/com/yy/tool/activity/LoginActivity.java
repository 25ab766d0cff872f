/*
 * Signs the user in by phone code or by a QQ or WeChat token through LoginPresenter, which reports
 * back through the LoginView callbacks implemented here. onBegin and onFinish show and hide
 * progress, and errors become toasts. onLoginSuccess stores the response in AppSession, opens
 * HomeActivity and closes this screen. The chosen gender is kept in a field, drawn by showGender
 * and sent with each of the three login calls.
 */
package com.yy.tool.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.tinoskl.maptosf.R;
import com.yy.base.BaseActivity;
import com.yy.base.base_network.NetWordResult;
import com.yy.base.base_network.NetWorkCallBack;
import com.yy.base.base_network.request.NetWorkRequest;
import com.yy.base.model.LoginResponse;
import com.yy.tool.databinding.AppActivityLoginBinding;

import app.common.util.AppSession;
import app.common.util.SessionUtil;
import app.presenter.login.LoginPresenter;
import app.presenter.login.LoginView;
import signin.SignIn;

/**
 * Login by phone and a code sent to it, or by a QQ or WeChat token; a login is kept in the
 * session, and the home screen opens.
 */
public class LoginActivity extends BaseActivity implements LoginView {
    public AppActivityLoginBinding binding;
    public LoginPresenter presenter;
    /**
     * 1 boy, 2 girl.
     */
    public int gender = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.app_activity_login);
        binding.setHandler(new LoginClickHandler());
        presenter = new LoginPresenter(this);
        showGender();
    }

    public final void showGender() {
        // Each image shows pressed only when the value matches, so for 1 or 2 exactly one appears
        // selected.
        binding.boyImage.setImageResource(gender == 1 ? R.mipmap.boy_p : R.mipmap.boy_n);
        binding.girlImage.setImageResource(gender == 2 ? R.mipmap.girl_p : R.mipmap.girl_n);
    }

    public class LoginClickHandler {
        public void onClick(View view) {
            // Read on every click, though only the send-code and login cases use it.
            String phone = binding.phoneEdit.getText().toString().trim();
            switch (view.getId()) {
                case R.id.tv_send_code:
                    // Only an empty number is rejected here; no format check is made.
                    if (phone.isEmpty()) {
                        showToast("请输入手机号");
                        return;
                    }
                    NetWorkRequest.sendCode(phone, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
                        @Override
                        public void onBegin() {
                            // The send button stays disabled while the request runs and is
                            // re-enabled in onEnd; success also relabels it as resend.
                            binding.sendCodeView.setEnabled(false);
                        }

                        @Override
                        public void onEnd() {
                            binding.sendCodeView.setEnabled(true);
                        }

                        @Override
                        public void onFail(NetWordResult netWordResult, String errDes) {
                            showToast(errDes);
                        }

                        @Override
                        public void onSuccess(NetWordResult netWordResult) {
                            binding.sendCodeView.setText("重新发送");
                            showToast("验证码已发送");
                        }
                    }));
                    break;
                case R.id.tv_login:
                    String code = binding.codeEdit.getText().toString().trim();
                    // Both fields are trimmed first, so a phone number of spaces alone is
                    // rejected.
                    if (phone.isEmpty() || SessionUtil.isEmpty(code)) {
                        showToast("请输入手机号和验证码");
                        return;
                    }
                    presenter.loginMsg(phone, code, gender);
                    break;
                case R.id.img_boy:
                case R.id.img_girl:
                    // Both images share one case; the clicked id decides the value, then the
                    // images are redrawn.
                    gender = view.getId() == R.id.img_boy ? 1 : 2;
                    showGender();
                    break;
                case R.id.img_qq:
                case R.id.img_wx:
                    // Kept in an effectively final local so the callback, which may run later,
                    // still knows which provider was asked.
                    boolean qq = view.getId() == R.id.img_qq;
                    SignIn.authorize(qq ? SignIn.QQ : SignIn.WECHAT, new SignIn.Callback() {
                        @Override
                        public void onToken(String token) {
                            if (qq) {
                                presenter.loginQQ(token, gender);
                            } else {
                                presenter.loginWeChat(token, gender);
                            }
                        }

                        @Override
                        public void onCancel() {
                            showToast("已取消授权");
                        }
                    });
                    break;
            }
        }
    }

    @Override
    public void onLoginError(String errDes) {
        showToast(errDes);
    }

    @Override
    public void onLoginSuccess(LoginResponse loginResponse) {
        // Stored before HomeActivity starts; finish() then removes login from the back stack, so
        // back from home does not return here.
        AppSession.setLoginResponse(loginResponse);
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    @Override
    public void onBegin() {
        // Progress shows between the presenter's onBegin and onFinish calls.
        showProgress();
    }

    @Override
    public void onFinish() {
        dismissProgress();
    }

    @Override
    public void onFailure(String msg) {
        // onFailure and onLoginError both end as a toast with the message given.
        showToast(msg);
    }
}
