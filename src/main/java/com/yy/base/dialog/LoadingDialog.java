/*
 * Shows a wait message built around actionName, with the window background removed and taps
 * outside ignored.
 */
package com.yy.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.yy.base.R;

public class LoadingDialog extends Dialog {

    public String actionName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        getWindow().setBackgroundDrawable(null);
        setCanceledOnTouchOutside(false);
        TextView content = findViewById(R.id.content);
        // actionName must be set before the first show. If it is still null, string concatenation
        // puts the word "null" into the message.
        content.setText("正在" + actionName + "，请稍等...");
    }

    /**
     * Protected, so only this package or a subclass can create one.
     */
    protected LoadingDialog(Context context) {
        super(context);
    }

}
