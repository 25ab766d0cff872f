package com.miriria.module_vip.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.miriria.module_vip.R;
import com.miriria.module_vip.databinding.ActivityPayWebBinding;
import com.miriria.module_vip.view.webview.WebViewControl;
import com.yy.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.common.event.PayMessageEvent;

/**
 * The web pay page of an order (its URL in ROUTER_PARAM_URL). The page reports the result through
 * WebViewControl's bridge as a PayMessageEvent; the screen then closes, leaving the result to the
 * screen that opened the order.
 */
@Route(path = "/vip/webpay")
public class PayWebActivity extends BaseActivity {
    public ActivityPayWebBinding binding;
    public WebViewControl webViewControl;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pay_web);
        // Registered before the page loads, so a result the page reports at once is not missed.
        EventBus.getDefault().register(this);
        // The JS bridge has to be on, because the page reports its result through it.
        webViewControl = new WebViewControl(this).setJsBridgeEnabled(true);
        webViewControl.setWebView(binding.webView);
        webViewControl.loadUrl(getIntent().getStringExtra("ROUTER_PARAM_URL"));
    }

    @Subscribe
    public void onPayResult(PayMessageEvent event) {
        // Any result closes the page, whether it succeeded or failed; showing it is left to the
        // screen that opened the order.
        finish();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
