/*
 * Covers the level module: its route, LevelActivity and LevelFragment turning scripted sensor
 * readings into angle text, and LevelView's bubble position and drawing. addSensors registers an
 * accelerometer and a magnetometer with the shadow SensorManager before every test. sendTilt sends
 * one reading of each to the listeners registered at that moment, so a screen must be set up
 * before it is called. The bubble test instead sets angles straight on the view and renders it
 * into a bitmap.
 */
package com.lg.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lg.level.activity.LevelActivity;
import com.lg.level.fragment.LevelFragment;
import com.lg.level.view.LevelView;
import com.yy.base.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

@RunWith(RobolectricTestRunner.class)
public class LevelTest {
    /**
     * Shared by addSensors, which fills them, and by sendTilt and the tests, which send events
     * through them.
     */
    private SensorManager sensorManager;
    private Sensor accelerometer;
    private Sensor magnetic;

    @Before
    public void addSensors() {
        sensorManager = (SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadowOf(sensorManager).addSensor(accelerometer);
        shadowOf(sensorManager).addSensor(magnetic);
    }

    /** Gravity tilted 30° about the y axis, with a magnetic field ahead and down. */
    private void sendTilt() {
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(magnetic).setValues(new float[]{0f, 20f, -40f}).build());
        // (-4.9, 0, 8.487) is 9.8 × (−sin 30°, 0, cos 30°), so the horizontal axis reads -30° and
        // the vertical one reads 0°.
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{-4.9f, 0f, 8.487f}).build());
    }

    @Test
    public void routeOpensLevelScreen() {
        // Navigation only posts the start, so the main looper is idled before the started intent
        // is read.
        ARouter.getInstance().build("/level/level_activity").navigation();
        ShadowLooper.idleMainLooper();
        Application app = RuntimeEnvironment.getApplication();
        // Confirms the test application is BaseApplication, the class the route start goes
        // through.
        assertTrue(app instanceof BaseApplication);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LevelActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void levelScreenShowsAnglesOfReading() {
        // setup drives the activity through create, start and resume, so its sensor listeners are
        // registered before sendTilt.
        ActivityController<LevelActivity> controller = Robolectric.buildActivity(LevelActivity.class).setup();
        LevelActivity activity = controller.get();
        sendTilt();
        assertEquals("X: -30°", ((TextView) activity.findViewById(R.id.tvv_horz)).getText().toString());
        assertEquals("Y: 0°", ((TextView) activity.findViewById(R.id.tvv_vertical)).getText().toString());
        LevelView level = activity.findViewById(R.id.level);
        // The view holds the roll in radians, while the text shows rounded degrees.
        assertEquals(Math.toRadians(-30), level.getRollAngle(), 0.01);

        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
        controller.pause();
        // After pause, no listeners remain on the shadow manager, so the screen has unregistered
        // from both sensors by then.
        assertTrue(shadowOf(sensorManager).getListeners().isEmpty());
    }

    @Test
    public void levelFragmentShowsAnglesOfReading() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LevelFragment fragment = new LevelFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Gravity alone, tilted, gives no rotation: the bubble does not read level.
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{-4.9f, 0f, 8.487f}).build());
        // isBubbleCentered takes a point, and the test passes the view's own bubbleCenter.
        assertFalse(fragment.levelView.isBubbleCentered(fragment.levelView.bubbleCenter));
        sendTilt();
        // Once sendTilt supplies the magnetic reading as well, the fragment shows the same -30° as
        // the activity.
        assertEquals("X: -30°", fragment.horizontalText.getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void bubbleStaysInsideLimitCircle() {
        LevelActivity activity = Robolectric.buildActivity(LevelActivity.class).setup().get();
        LevelView level = activity.findViewById(R.id.level);
        // A 90° roll would push the bubble far out, so its offset is capped at limitRadius −
        // bubbleCenterRadius along +x, keeping the whole bubble inside the limit circle. y stays
        // at the centre.
        level.setAngles(Math.toRadians(90), 0);
        float maxDistance = level.limitRadius - level.bubbleCenterRadius;
        assertEquals(level.center.x + maxDistance, level.bubbleCenter.x, 0.5);
        assertEquals(level.center.y, level.bubbleCenter.y, 0.5);
        assertTrue(!level.isBubbleCentered(level.bubbleCenter));
        level.setAngles(0, 0);
        assertTrue(level.isBubbleCentered(level.bubbleCenter));
        // Level, the bubble shows the level colour inside its edge.
        Bitmap drawn = Bitmap.createBitmap(level.getWidth(), level.getHeight(), Bitmap.Config.ARGB_8888);
        level.draw(new Canvas(drawn));
        // The pixel at the view's centre must match horizontalColor once the angles are zero.
        assertEquals(level.horizontalColor, drawn.getPixel((int) level.center.x, (int) level.center.y));
    }
}
