/*
 * Shows a notice pinned to the top of the screen at full width, with the text given at
 * construction. onCreate sets the layout, turns off both back-press and outside-tap dismissal, and
 * gives the window a transparent background so only the layout's own drawing shows.
 */
package com.yy.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yy.base.R;

public class FreezeDlg extends Dialog {

    public String message;

    public FreezeDlg(@NonNull Context context, String message) {
        super(context);
        this.message = message;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_freeze);
        // With both cancel paths off, the dialog closes only when code calls dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.trans);
        WindowManager.LayoutParams params = window.getAttributes();//获得窗体的属性
        params.alpha = 1.0f; //设置本身透明度
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;         //设置窗体宽度
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;         //设置窗体高度
        params.gravity = Gravity.TOP;
        window.setAttributes(params);
        TextView tv_content = findViewById(R.id.tv_content);
        // message is read once here in onCreate, so setting the field after the first show does
        // not change the text.
        tv_content.setText(message);
    }

}
