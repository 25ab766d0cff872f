/*
 * Shows a progress dialog whose image view runs an animated LoadingDrawable. Whether back press
 * cancels it is fixed at construction, and touches outside never dismiss it.
 */
package com.yy.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import com.yy.base.R;

import app.common.core.drawable.LoadingDrawable;

public class CustomProgressDlg extends Dialog {

    public boolean cancelable;

    public CustomProgressDlg(Context context, int themeResId, boolean cancelable) {
        super(context, themeResId);
        this.cancelable = cancelable;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_dialog_progress);
        setCanceledOnTouchOutside(false);
        // cancelable is read here in onCreate, which runs once per dialog, so changing the field
        // after the first show has no effect.
        setCancelable(cancelable);
        ImageView progress = findViewById(R.id.progress_dialog);
        LoadingDrawable drawable = new LoadingDrawable(Color.parseColor("#0080FF"), 5.0f);
        progress.setImageDrawable(drawable);
        // Started right after it is attached, so the animation is already running when the dialog
        // appears.
        drawable.start();
    }

}
