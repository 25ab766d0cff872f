/*
 * Shows the dialog_loading layout in a themed dialog that taps outside never close; whether Back
 * closes it is set by the cancelable flag given at construction.
 */
package com.vd.video.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.vd.video.R;

public class LoadingDlg extends Dialog {

    public boolean cancelable;

    public LoadingDlg(Context context, int themeResId,boolean cancelable) {
        super(context, themeResId);
        this.cancelable = cancelable;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
        setCancelable(cancelable);
    }

}
