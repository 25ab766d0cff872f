/*
 * A FrameLayout that clips its children to a rounded rectangle the size of its measured bounds.
 * The corner radius is 16dp, converted to pixels with the stored context on every draw.
 */
package com.yy.tool.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.common.utils.display.DisplayUtil;

public class RoundViewGroup extends FrameLayout {

    /**
     * Kept from construction so that dispatchDraw can convert dp to px.
     */
    public Context context;

    public RoundViewGroup(Context context) {
        super(context);
        this.context = context;
    }

    public RoundViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public RoundViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        Path path = new Path();
        RectF rectF = new RectF(0,0,getMeasuredWidth(),getMeasuredHeight());
        path.addRoundRect(rectF, DisplayUtil.dp2px(context,16.0F),DisplayUtil.dp2px(context,16.0F), Path.Direction.CW);
        // INTERSECT narrows the current clip, so children drawn by super.dispatchDraw are cut at
        // the corners. The view's own background is drawn before dispatchDraw and is not clipped.
        canvas.clipPath(path,Region.Op.INTERSECT);
        super.dispatchDraw(canvas);
    }
}
