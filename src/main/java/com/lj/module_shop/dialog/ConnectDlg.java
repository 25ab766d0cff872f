/*
 * Shows a centered, non-cancelable dialog with a title and content, passed in at construction. The
 * layout and the buttons are set up in onCreate, which runs when the dialog is first shown.
 * Confirm passes the content to ConnectListener and then dismisses; close only dismisses, without
 * calling the listener.
 */
package com.lj.module_shop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lj.module_shop.R;

import app.common.util.Logger;

public class ConnectDlg extends Dialog {

    public String title;
    public String content;
    public ConnectListener listener;

    public ConnectDlg(@NonNull Context context,String title,String content,ConnectListener listener) {
        super(context);
        this.title=title;
        this.content=content;
        this.listener=listener;
        // The title and content are logged as soon as the dialog is built, before it is shown.
        Logger.log("connectDlg  title:"+title+"   content:"+content);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_mall_conncet);

        // Back presses and outside touches do not close the dialog; only the confirm and close
        // buttons do.
        setCancelable(false);
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.trans);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.alpha = 1.0f;
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        windowParams.gravity = Gravity.CENTER;
        window.setAttributes(windowParams);
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the same content string shown in tv_content, and it runs
                // before the dismiss.
                listener.onConfirm(content);
                dismiss();
            }
        });

        findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The texts come from the fields captured at construction, and they are set once, when
        // onCreate runs.
        TextView titleView=findViewById(R.id.tv_title);
        TextView contentView=findViewById(R.id.tv_content);
        titleView.setText(title);
        contentView.setText(content);
    }

    public interface ConnectListener{
        void onConfirm(String content);
    }
}
