/*
 * The close button ends the screen at once, and the send and confirm buttons go to NetWorkRequest.
 * Each request's NetWorkCallBack comes from callBack(), which shows failures as toasts and leaves
 * only the success step to the caller. oldPhone is the only state kept between the two steps: the
 * first successful confirm fills it, and the second hands it with the new number to
 * PhonePresenter. The presenter then answers through the PhoneView methods at the end of the
 * class.
 */
package com.yy.base.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.yy.base.BaseActivity;
import com.yy.base.R;
import com.yy.base.base_network.NetWordResult;
import com.yy.base.base_network.NetWorkCallBack;
import com.yy.base.base_network.request.NetWorkRequest;
import com.yy.base.databinding.ActivityVerifyPhoneBinding;

import app.presenter.phone.PhonePresenter;
import app.presenter.phone.PhoneView;

/**
 * Changes the bound phone in two steps with the same inputs: first the current phone is verified
 * with a code sent to it, then the new one, which then replaces it.
 */
public class VerifyPhoneActivity extends BaseActivity implements PhoneView {
    public ActivityVerifyPhoneBinding binding;
    public PhonePresenter presenter;
    /**
     * The verified current phone; null during the first step.
     */
    public String oldPhone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_verify_phone);
        binding.setHandler(new ButtonClickListener());
        presenter = new PhonePresenter(this);
    }

    public class ButtonClickListener {
        public void onClick(View view) {
            // The phone is read before the id checks, but close is tested first, so closing works
            // with an empty field.
            String phone = binding.edtPhone.getText().toString().trim();
            if (view.getId() == R.id.iv_close) {
                finish();
            } else if (phone.isEmpty()) {
                showToast("请输入手机号");
            } else if (view.getId() == R.id.tv_send_code) {
                NetWorkRequest.sendCode(phone, callBack(result -> showToast("验证码已发送")));
            } else if (view.getId() == R.id.tv_confirm) {
                NetWorkRequest.checkCode(phone, binding.edtCode.getText().toString().trim(), callBack(result -> {
                    // The first confirm with phone A sets oldPhone to A and clears both inputs; a
                    // later confirm with B calls updatePhone(A, B).
                    if (oldPhone == null) {
                        oldPhone = phone;
                        binding.edtPhone.setText("");
                        binding.edtCode.setText("");
                        binding.edtPhone.setHint("请输入新手机号");
                    } else {
                        // oldPhone is not reset if the update fails, so a retry checks a fresh
                        // code for the new phone and updates again from the same old one.
                        presenter.updatePhone(oldPhone, phone);
                    }
                }));
            }
        }
    }

    interface Success {
        void onSuccess(NetWordResult result);
    }

    /**
     * NetWorkCallBack posts every step to the main looper, so the success lambdas may touch
     * binding; begin and end show nothing here.
     */
    public final NetWorkCallBack callBack(Success success) {
        return new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
            }

            @Override
            public void onEnd() {
            }

            @Override
            public void onFail(NetWordResult netWordResult, String errDes) {
                showToast(errDes);
            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                success.onSuccess(netWordResult);
            }
        });
    }

    @Override
    public void onUpdateSuccess() {
        showToast("手机号已更换");
        finish();
    }

    @Override
    public void onUpdateError(String errDes) {
        showToast(errDes);
    }

    /**
     * No progress indicator is shown for presenter requests, so begin and finish are empty.
     */
    @Override
    public void onBegin() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onFailure(String msg) {
        showToast(msg);
    }
}
