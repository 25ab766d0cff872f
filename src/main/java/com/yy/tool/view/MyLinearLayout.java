/*
 * A LinearLayout that drops the top system-window inset before the default inset handling, so its
 * content is not pushed down by a top inset.
 */
package com.yy.tool.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MyLinearLayout extends LinearLayout {
    public MyLinearLayout(Context context) {
        super(context);
    }

    public MyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean fitSystemWindows(Rect insets) {
        // Only top is zeroed on the passed Rect; left, right and bottom still reach the
        // superclass.
        insets.top=0;
        return super.fitSystemWindows(insets);
    }
}
