package com.lg.measure.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ruler along the view's left edge, in millimetres of the real display: a tick each millimetre,
 * longer each five, and the centimetres numbered.
 */
public class RulerView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#222222"));
        paint.setStrokeWidth(2);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Pixels in a millimetre, from the display's density.
     */
    public float pixelsPerMillimetre() {
        // ydpi is physical pixels per inch on the vertical axis, and an inch is 25.4 mm; for
        // example, 420 ydpi gives about 16.5 px per mm.
        return getResources().getDisplayMetrics().ydpi / 25.4f;
    }

    @Override
    public void onDraw(Canvas canvas) {
        float step = pixelsPerMillimetre();
        // Tick lengths are multiples of an eighth of the width: 1 for a millimetre, 2 for five, 3
        // for a centimetre.
        float unit = getWidth() / 8f;
        for (int mm = 0; mm * step <= getHeight(); mm++) {
            float y = mm * step;
            float length = mm % 10 == 0 ? unit * 3 : mm % 5 == 0 ? unit * 2 : unit;
            canvas.drawLine(0, y, length, y, paint);
            // The 0 at the top stays unlabelled; labels count whole centimetres, so mm 30 shows 3.
            if (mm % 10 == 0 && mm > 0) {
                // Placed just right of the longest tick; adding a third of the text size roughly
                // centres the digits on the tick.
                canvas.drawText(String.valueOf(mm / 10), unit * 3.3f, y + paint.getTextSize() / 3, paint);
            }
        }
    }
}
