package com.yy.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A vertical layout that tells its listener when the soft keyboard opens or closes, that is when
 * the window resizes it to another height.
 */
public class RSoftInputLayout extends LinearLayout {
    public interface OnSoftInputChangedListener {
        void onSoftInputChanged();
    }

    public OnSoftInputChangedListener listener;

    public RSoftInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(OnSoftInputChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // oldh is 0 on the first layout, which is not a keyboard change, so it is skipped. Any
        // later height change counts, and the listener is not told in which direction.
        if (oldh != 0 && h != oldh && listener != null) {
            listener.onSoftInputChanged();
        }
    }
}
