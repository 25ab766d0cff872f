/*
 * Configures a WebView through a small builder: optional clients and a JavaScript bridge flag are
 * set first, then setWebView applies every setting at once through initWebSettings. It enables
 * JavaScript, DOM storage and file access, and it loads with no cache. When the bridge is enabled,
 * pages can report a payment result, which is decoded and posted on the default EventBus as a
 * PayMessageEvent.
 */
package com.miriria.module_vip.view.webview;

import android.content.Context;
import android.net.http.SslError;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import app.common.event.PayMessageEvent;
import org.greenrobot.eventbus.EventBus;

public class WebViewControl {

    public WebView webView;
    /**
     * These three fields are read only inside initWebSettings, so they must be set before
     * setWebView to take effect.
     */
    public WebViewClient userWebViewClient;
    public WebChromeClient webChromeClient;
    public boolean jsBridgeEnabled = false;

    public WebViewControl(Context context) {
    }

    public WebViewControl setJsBridgeEnabled(boolean enabled) {
        this.jsBridgeEnabled = enabled;
        return this;
    }

    /**
     * 保证调用loadURL前方法已经执行
     *
     * @param mWebView 需要操作的WebView
     */
    public void setWebView(WebView mWebView) {
        webView = mWebView;
        // With a null view, no settings are applied and the control stays unconfigured.
        if (this.webView == null) return;

        initWebSettings();
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    /**
     * Used whenever no userWebViewClient was set. Calling super for SSL errors keeps the
     * platform's default of cancelling the load.
     */
    public WebViewClient defaultWebViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Below KitKat, image loading is switched off in initWebSettings, and this restores it
            // once the page finishes so text appears first. On newer versions the flag is already
            // true, so nothing changes.
            if (!webView.getSettings().getLoadsImagesAutomatically()) {
                webView.getSettings().setLoadsImagesAutomatically(true);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书错误时取消加载
            super.onReceivedSslError(view, handler, error);
        }
    };

    public final void initWebSettings() {
        if (this.userWebViewClient == null) {
            webView.setWebViewClient(defaultWebViewClient);

        } else {
            webView.setWebViewClient(this.userWebViewClient);
        }

        if (this.webChromeClient != null) {
            webView.setWebChromeClient(this.webChromeClient);

        } else {
            webView.setWebChromeClient(new WebChromeClient());
        }

        // 设置图片自动加载
        int SDK_INT = android.os.Build.VERSION.SDK_INT;
        if (SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webView.getSettings().setLoadsImagesAutomatically(false);
        }
        // 允许JavaScript
        webView.getSettings().setJavaScriptEnabled(true);
        // 允许支持缩放
        webView.getSettings().setSupportZoom(true);
        // 关闭内置缩放控件
        webView.getSettings().setBuiltInZoomControls(false);
        // 允许内容访问
        webView.getSettings().setAllowContentAccess(true);
        // 设定支持viewport
        webView.getSettings().setUseWideViewPort(true);
        // 设定DomStorage是否可用
        webView.getSettings().setDomStorageEnabled(true);
        // 设定布局算法为单列
        webView.getSettings().setLayoutAlgorithm(
                WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 设定两者怼合
        webView.getSettings().setLoadWithOverviewMode(true);

        //设置与JS交互的权限

        if (jsBridgeEnabled) {
            // Pages reach the bridge as window.androidWebView and can call only its
            // @JavascriptInterface methods.
            webView.addJavascriptInterface(new PayBridge(), "androidWebView");
        }


        /******************** 缓存设置 *****************************************/

        webView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        //缓存模式如下：
        //LOAD_CACHE_ONLY: 不使用网络，只读取本地缓存数据
        //LOAD_DEFAULT: （默认）根据cache-control决定是否从网络上取数据。
        //LOAD_NO_CACHE: 不使用缓存，只从网络获取数据.
        //LOAD_CACHE_ELSE_NETWORK，只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据。
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // 启用或禁用WebView访问文件数据
        webView.getSettings().setAllowFileAccess(true);
        // 启用或禁用webview的应用缓存
        webView.getSettings().setAppCacheEnabled(false);

        // An https page loads no http content, which could reach the pay bridge
        if (SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings()
                    .setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }

    public WebViewControl setCacheEnabled(boolean enabled) {

        return this;
    }

    public class PayBridge {
        @JavascriptInterface
        public void payResult(int status, String orderId) {
            String text = status + "     " + orderId;
            try {
                // 发送支付结果事件
                EventBus.getDefault().post(new PayMessageEvent(status, URLDecoder.decode(orderId, "utf-8")));
            } catch (UnsupportedEncodingException e) {

            }
        }
    }
}
