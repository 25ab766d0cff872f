/*
 * Abstract data-binding base for the pay web screen that exposes its WebView, assigned once in the
 * constructor after the base binding is set up.
 */
package com.miriria.module_vip.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPayWebBinding extends ViewDataBinding {
    @NonNull
    public final WebView webView;

    public ActivityPayWebBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }
}
