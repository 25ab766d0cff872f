/*
 * Non-cancelable result dialog that shows the text given at construction and calls the listener's
 * onConfirmed before dismissing, whether the user taps confirm or close.
 */
package com.miriria.module_vip.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.miriria.module_vip.R;

public class PayResultDialog extends Dialog {
    public String content;
    /**
     * Must be non-null, because both buttons call it unconditionally.
     */
    public OnPayResultConfirmedListener listener;

    public PayResultDialog(Context context, String content, OnPayResultConfirmedListener listener) {
        super(context);
        this.listener = listener;
        this.content = content;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_result);
        // Back presses and outside taps cannot dismiss it, which leaves the two buttons as the
        // only way out.
        setCancelable(false);

        Window win = getWindow();
        // The window background is made transparent, then the window is widened to full screen
        // width, sized to its content and centered.
        win.setBackgroundDrawableResource(R.color.transparency);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.alpha = 1f;//Alpha值由0变到1时，背景就从完全透明变到了完全不透明
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        win.setAttributes(lp);

        findViewById(R.id.tv_confirm).setOnClickListener(this::onConfirmClicked);
        findViewById(R.id.img_close).setOnClickListener(this::onCloseClicked);
        TextView tvContent = findViewById(R.id.tv_content);
        tvContent.setText(content);
    }

    private void onConfirmClicked(View view) {
        listener.onConfirmed();
        dismiss();
    }

    private void onCloseClicked(View view) {
        // Closing is treated the same as confirming, so callers cannot tell the two apart.
        listener.onConfirmed();
        dismiss();
    }

    public interface OnPayResultConfirmedListener {
        void onConfirmed();
    }

}
