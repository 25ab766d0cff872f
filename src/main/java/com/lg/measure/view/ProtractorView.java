/*
 * Touch handling and drawing share the one angle field. onTouchEvent computes it from the touch
 * point relative to the centre of the bottom edge, reports the rounded value to the listener if
 * one is set, and invalidates. onDraw then repaints the scale and the red arm at that angle.
 */
package com.lg.measure.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A half-circle protractor on the view's bottom edge: a touch sets the measuring arm, and the
 * angle between it and the right-hand baseline (0 to 180 degrees) goes to the listener.
 */
public class ProtractorView extends View {
    public interface OnAngleListener {
        void onAngle(int degrees);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnAngleListener listener;
    private double angle;

    public ProtractorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
    }

    public void setOnAngleListener(OnAngleListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f;
        float dy = getHeight() - event.getY();
        // Clamping dy to zero puts touches below the baseline onto it, so the result stays within
        // 0 to 180. A touch 100px straight above the centre gives atan2(100, 0) = 90. Below and
        // left of centre gives atan2(0, negative) = 180; below and right gives 0.
        angle = Math.toDegrees(Math.atan2(Math.max(dy, 0), dx));
        if (listener != null) {
            listener.onAngle((int) Math.round(angle));
        }
        invalidate();
        // Returning true claims the whole gesture, so move events keep arriving and the arm
        // follows the finger.
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight();
        // Takes 90% of the smaller of half-width and height so the half-circle fits inside the
        // view. A 400x300 view gives radius 180 around (200, 300).
        float radius = Math.min(cx, cy) * 0.9f;
        paint.setColor(Color.parseColor("#222222"));
        // Start 180 with sweep 180 draws the upper half, because canvas angles run clockwise and y
        // points down.
        canvas.drawArc(cx - radius, cy - radius, cx + radius, cy + radius, 180, 180, false, paint);
        for (int degree = 0; degree <= 180; degree += 10) {
            double rad = Math.toRadians(degree);
            // A tick every 10 degrees; each 30 degrees the tick is longer, starting at 85% of the
            // radius instead of 92%.
            float inner = degree % 30 == 0 ? radius * 0.85f : radius * 0.92f;
            // Sine terms are subtracted because screen y grows downward, so positive angles rise
            // above the baseline.
            canvas.drawLine(cx + (float) (inner * Math.cos(rad)), cy - (float) (inner * Math.sin(rad)),
                    cx + (float) (radius * Math.cos(rad)), cy - (float) (radius * Math.sin(rad)), paint);
        }
        paint.setColor(Color.parseColor("#E53935"));
        double rad = Math.toRadians(angle);
        canvas.drawLine(cx, cy, cx + (float) (radius * Math.cos(rad)), cy - (float) (radius * Math.sin(rad)), paint);
    }
}
