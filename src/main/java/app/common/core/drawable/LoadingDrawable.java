/*
 * Draws a 270-degree arc that turns once a second while running. draw works out the angle from the
 * time since start and, while running, asks for the next frame. So start, stop and the running
 * flag drive the animation without a separate animator.
 */
package app.common.core.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * A turning arc in the given colour and stroke width, for progress dialogs.
 */
public class LoadingDrawable extends Drawable implements Animatable {
    private static final long TURN_MILLIS = 1000;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private long startTime;
    private boolean running;

    public LoadingDrawable(int color, float strokeWidth) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void draw(Canvas canvas) {
        // The stroke is centred on the path, so the arc is inset by half the stroke width to keep
        // it inside the drawable's bounds.
        float inset = paint.getStrokeWidth() / 2;
        bounds.set(getBounds());
        bounds.inset(inset, inset);
        long elapsed = running ? SystemClock.uptimeMillis() - startTime : 0;
        // The angle comes from the time into the current turn. For example, 1250 ms after start is
        // 250 ms into the turn, giving 360 * 250 / 1000 = 90 degrees. When stopped, elapsed is 0
        // and the arc rests at 0 degrees.
        float angle = 360f * (elapsed % TURN_MILLIS) / TURN_MILLIS;
        canvas.drawArc(bounds, angle, 270, false, paint);
        if (running) {
            // Asking for a redraw from inside draw repeats the drawing every frame until stop
            // clears running.
            invalidateSelf();
        }
    }

    @Override
    public void start() {
        if (!running) {
            running = true;
            // Starting again after a stop resets the start time, so the arc begins from 0 degrees.
            startTime = SystemClock.uptimeMillis();
            invalidateSelf();
        }
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
