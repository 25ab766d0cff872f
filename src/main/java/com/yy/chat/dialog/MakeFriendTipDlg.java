/*
 * Shows the tip layout in a dialog whose i_know view calls the optional listener and then always
 * dismisses the dialog.
 */
package com.yy.chat.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.yy.chat.R;
import com.yy.editinformation.dialog.GG_BaseDlg;

/**
 * The tips for making friends safely; "我知道了" tells the listener and closes it.
 */
public class MakeFriendTipDlg extends GG_BaseDlg {
    public interface OnClickIKnowListener {
        void onClick();
    }

    public OnClickIKnowListener listener;

    public MakeFriendTipDlg(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.chat_dialog_make_friend_tip, null);
        view.findViewById(R.id.i_know).setOnClickListener(v -> {
            // The listener is read at tap time, so it can be set at any point before the tap. With
            // none set, the tap just closes the dialog.
            if (listener != null) {
                listener.onClick();
            }
            dismiss();
        });
        setContentView(view);
    }

    public void setOnClickIKnowListener(OnClickIKnowListener listener) {
        this.listener = listener;
    }
}
