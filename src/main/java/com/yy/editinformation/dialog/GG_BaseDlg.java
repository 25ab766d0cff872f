/*
 * Base for the dialogs here. It removes the title, gives the window a transparent background and
 * keeps the window attributes in layoutParams, so subclasses can change width, height and gravity
 * after construction.
 */
package com.yy.editinformation.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.yy.editinformation.R;

public class GG_BaseDlg extends Dialog {
    public WindowManager.LayoutParams layoutParams;

    public GG_BaseDlg(Context context) {
        super(context);
        init(context);
    }

    public final void init(Context context) {
        // requestWindowFeature has to come before any content is set, which is why it runs in the
        // constructor.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(R.drawable.gg_transparent_bg);

        Window window = getWindow();
        layoutParams = window.getAttributes();
        layoutParams.alpha = 1f;
        window.setAttributes(layoutParams);
        if (layoutParams != null) {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        }
    }
}
