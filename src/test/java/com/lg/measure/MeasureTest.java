/*
 * Checks the ruler's pixel scale against the display density, and that the protractor's angle
 * label follows where a touch lands on the view.
 */
package com.lg.measure;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.lg.measure.activity.ProtractorActivity;
import com.lg.measure.activity.RulerActivity;
import com.lg.measure.view.ProtractorView;
import com.lg.measure.view.RulerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeasureTest {

    @Test
    public void rulerCountsMillimetresOfTheDisplay() {
        RulerActivity ruler = Robolectric.buildActivity(RulerActivity.class).setup().get();
        RulerView view = ruler.findViewById(R.id.ruler);
        // An inch is 25.4 mm, so the scale is ydpi / 25.4. At 160 dpi that is about 6.30 pixels
        // per millimetre.
        assertEquals(ruler.getResources().getDisplayMetrics().ydpi / 25.4f, view.pixelsPerMillimetre(), 0.001f);
    }

    @Test
    public void protractorShowsTheAngleOfATouch() {
        ProtractorActivity protractor = Robolectric.buildActivity(ProtractorActivity.class).setup().get();
        ProtractorView view = protractor.findViewById(R.id.protractor);
        // Fixing the view at 200×100 makes the angles checkable. Measured from the bottom-centre
        // point (100, 100): (200, 100) is 0°, (100, 0) is 90°, (0, 100) is 180°, and (200, 0) is
        // 45°, since dx = 100 and dy = 100 upward.
        view.layout(0, 0, 200, 100);
        TextView angle = protractor.findViewById(R.id.tv_angle);
        float[][] touches = {{100, 0}, {200, 100}, {0, 100}, {200, 0}};
        String[] shown = {"90°", "0°", "180°", "45°"};
        for (int i = 0; i < touches.length; i++) {
            long now = SystemClock.uptimeMillis();
            // Only ACTION_DOWN is sent, so the label must already update on the first touch of a
            // gesture.
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, touches[i][0], touches[i][1], 0));
            assertEquals(shown[i], angle.getText().toString());
        }
    }
}
