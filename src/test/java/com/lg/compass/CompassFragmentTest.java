/*
 * Drives a CompassFragment under Robolectric with scripted accelerometer and magnetometer
 * readings, then checks the angle text, direction label, stored azimuth and rotation animation
 * that result. The two sensors are added to the shadow SensorManager before the fragment is
 * attached. Events are sent only after commitNow, so they reach whatever listeners the fragment
 * has registered by then. A second test calls directionOf directly to pin down where each
 * direction band ends.
 */
package com.lg.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.animation.Animation;

import androidx.fragment.app.FragmentActivity;

import com.lg.compass.fragment.CompassFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class CompassFragmentTest {

    @Test
    public void readingTurnsCompassAndNamesDirection() {
        SensorManager sensorManager = (SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager sensors = shadowOf(sensorManager);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        sensors.addSensor(accelerometer);
        sensors.addSensor(magnetic);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CompassFragment fragment = new CompassFragment();
        // commitNow runs the transaction at once, so angleText, directionText and compassImage
        // exist before any event is sent or asserted on.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // Lying flat, with magnetic north ahead and to the left: the phone points north-east.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{0f, 0f, 9.81f}).build());
        // Gravity (0, 0, 9.81) means the device is flat. The field (-20, 20, -40) has x and y of
        // equal size and opposite sign, which puts north 45° off the device's y axis.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(magnetic).setValues(new float[]{-20f, 20f, -40f}).build());

        // The azimuth is stored as -45 but the text reads 45 °, so the shown angle is the size of
        // the offset within its quarter, not the signed azimuth.
        assertEquals("45 °", fragment.angleText.getText().toString());
        assertEquals("东北", fragment.directionText.getText().toString());
        assertEquals(-45f, fragment.azimuth, 0.01f);
        Animation turn = fragment.compassImage.getAnimation();
        // Fill-after keeps the image at the animation's end rotation instead of snapping back once
        // the animation finishes.
        assertTrue(turn.getFillAfter());

        // Facing south-west: the angle within the quarter is never negative.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(magnetic).setValues(new float[]{20f, -20f, -40f}).build());
        assertEquals("45 °", fragment.angleText.getText().toString());
        assertEquals("西南", fragment.directionText.getText().toString());
        assertEquals(135f, fragment.azimuth, 0.01f);
    }

    @Test
    public void directionBandsIncludeTheirUpperBound() {
        // The fragment is never attached here, so directionOf must work on a bare instance without
        // its views.
        CompassFragment fragment = new CompassFragment();
        // 90 still maps to 西北 while 90.5 maps to 西南, and 270 maps to 东南 while 270.5 maps to 东北, so
        // each band includes its upper limit. 135 from the first test falls in the 90–180 band.
        assertEquals("西北", fragment.directionOf(90f));
        assertEquals("西南", fragment.directionOf(90.5f));
        assertEquals("西南", fragment.directionOf(180f));
        assertEquals("东南", fragment.directionOf(270f));
        assertEquals("东北", fragment.directionOf(270.5f));
    }
}
