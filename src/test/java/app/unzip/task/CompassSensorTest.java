/*
 * Feeds orientation readings into CompassSensor and checks how it turns a map marker and, when
 * following, the camera bearing of an IAMapDelegate. The marker's turn arrives off the test
 * thread, so TurnedMarker counts down a latch in setRotateAngle and turn() waits up to five
 * seconds for it. A reading made while the map engine reports a running animation is dropped.
 * getDisplayRotation is checked for two display rotations.
 */
package app.unzip.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.view.Surface;
import android.view.WindowManager;

import com.amap.api.maps.model.Marker;
import com.autonavi.base.amap.api.mapcore.IAMapDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CompassSensorTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Marker that lets the test wait for the turn made on the executor thread. */
    private static class TurnedMarker extends Marker {
        final CountDownLatch turned = new CountDownLatch(1);

        @Override
        public void setRotateAngle(float angle) {
            super.setRotateAngle(angle);
            turned.countDown();
        }
    }

    /**
     * Builds an event from a TYPE_ORIENTATION sensor whose first value is the azimuth; the other
     * two values are zero.
     */
    private static void read(CompassSensor sensor, float azimuth) {
        sensor.onSensorChanged(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION))
                .setValues(new float[]{azimuth, 0f, 0f}).build());
    }

    /**
     * Each turn gets a fresh marker, so its latch reflects only this reading.
     */
    private static TurnedMarker turn(CompassSensor sensor, float azimuth) throws Exception {
        TurnedMarker marker = new TurnedMarker();
        sensor.setMarker(marker);
        read(sensor, azimuth);
        assertTrue(marker.turned.await(5, TimeUnit.SECONDS));
        return marker;
    }

    @Test
    public void readingTurnsMarkerAndInFollowModeTheCamera() throws Exception {
        // 300 degrees folds to -60.
        IAMapDelegate map = new IAMapDelegate();
        CompassSensor sensor = new CompassSensor(context, map);
        sensor.setFollowEnabled(false);
        // With following off, a reading of 300 leaves the marker at 420 and the camera bearing at
        // 0. A new sensor follows without being told, and the same reading gives the marker 60 and
        // the camera -60.
        assertEquals(420f, turn(sensor, 300f).rotateAngle, 0.01f);
        assertEquals(0f, map.cameraBearing, 0.01f);

        IAMapDelegate followed = new IAMapDelegate();
        assertEquals(60f, turn(new CompassSensor(context, followed), 300f).rotateAngle, 0.01f);
        assertEquals(-60f, followed.cameraBearing, 0.01f);
    }

    @Test
    public void readingWhileTheMapAnimatesIsSkipped() throws Exception {
        IAMapDelegate map = new IAMapDelegate();
        CompassSensor sensor = new CompassSensor(context, map);
        TurnedMarker marker = new TurnedMarker();
        sensor.setMarker(marker);
        // An animationsCount of 1 marks the map as animating, so the reading of 300 is skipped;
        // the latch then fires only for the reading of 90, which gives the marker -90 and the
        // camera 90.
        map.engine.animationsCount = 1;
        read(sensor, 300f);
        map.engine.animationsCount = 0;
        read(sensor, 90f);

        assertTrue(marker.turned.await(5, TimeUnit.SECONDS));
        assertEquals(-90f, marker.rotateAngle, 0.01f);
        assertEquals(90f, map.cameraBearing, 0.01f);
    }

    @Test
    public void landscapeRotationIsAddedToTheReading() {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // ROTATION_270 is reported as -90 and ROTATION_90 as 90.
        shadowOf(windowManager.getDefaultDisplay()).setRotation(Surface.ROTATION_270);
        assertEquals(-90, CompassSensor.getDisplayRotation(context));
        shadowOf(windowManager.getDefaultDisplay()).setRotation(Surface.ROTATION_90);
        assertEquals(90, CompassSensor.getDisplayRotation(context));
    }
}
