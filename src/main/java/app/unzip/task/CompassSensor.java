/*
 * Turns orientation-sensor readings into a map bearing that rotates a marker and, in follow mode,
 * the camera. Each reading is dropped if it arrives within 100 ms of the last applied change or
 * while the map engine has animations running. Otherwise a background task adds the display
 * rotation, wraps the angle toward the -180 to 180 range and applies it only when it moved by 3
 * degrees or more. Readings arrive only between register and unregister, and setMarker and
 * setFollowEnabled change what each applied update does.
 */
package app.unzip.task;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.amap.api.maps.model.Marker;
import com.autonavi.base.amap.api.mapcore.IAMapDelegate;

public final class CompassSensor implements SensorEventListener {
    public Context context;
    public Sensor compassSensor;
    public boolean followEnabled = true;
    public long lastUpdateTime = 0;
    public Marker marker;
    public SensorManager sensorManager;
    public float bearing;
    public IAMapDelegate mapDelegate;

    public CompassSensor(Context context, IAMapDelegate aMapDelegate) {
        // Keeps the application context rather than the given one; the sensor lookup below still
        // uses the given context. If the lookup throws or no orientation sensor exists,
        // compassSensor stays null and register and unregister do nothing.
        this.context = context.getApplicationContext();
        mapDelegate = aMapDelegate;
        try {
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            if (sensorManager != null) {
                compassSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        try {
            // lastUpdateTime is set only when a change is applied, so after a small change a
            // reading arriving within 100 ms of it still passes this check.
            if (System.currentTimeMillis() - lastUpdateTime < 100) {
                return;
            }
            if (mapDelegate.getGLMapEngine() != null && mapDelegate.getGLMapEngine().getAnimateionsCount() > 0) {
                return;
            }
            TaskExecutor.getInstance().submit(new BackgroundTask() {
                @Override
                public final void runTask() {
                    if (sensorEvent.sensor.getType() == Sensor.TYPE_ORIENTATION) {
                        // Example: values[0] 350 with rotation 90 gives 440 % 360 = 80; values[0]
                        // 300 with rotation 0 gives 300, which the next branch turns into -60.
                        float orientation = (sensorEvent.values[0] + getDisplayRotation(context)) % 360.0f;
                        if (orientation > 180.0f) {
                            orientation -= 360.0f;
                        } else if (orientation < -180.0f) {
                            orientation += 360.0f;
                        }
                        // Ignore changes smaller than 3 degrees.
                        if (!(Math.abs(bearing - orientation) < 3.0f)) {
                            bearing = Float.isNaN(orientation) ? 0f : orientation;
                            if (marker != null) {
                                try {
                                    if (followEnabled) {
                                        // In follow mode the camera turns to the bearing and the
                                        // marker is counter-rotated by it, for example -45 for a
                                        // bearing of 45.
                                        mapDelegate.moveCamera(CameraMessageFactory.changeBearing(bearing));
                                        marker.setRotateAngle(-bearing);
                                    } else {
                                        // Without follow the camera stays put and the marker angle
                                        // is 360 minus the bearing, so a bearing of 45 gives 315.
                                        marker.setRotateAngle(360.0f - bearing);
                                    }
                                } catch (Throwable t) {
                                    t.printStackTrace();
                                }
                            }
                            lastUpdateTime = System.currentTimeMillis();
                        }
                    }
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void register() {
        if (sensorManager != null && compassSensor != null) {
            sensorManager.registerListener(this, compassSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public final void unregister() {
        if (sensorManager != null && compassSensor != null) {
            sensorManager.unregisterListener(this, compassSensor);
        }
    }

    public final void setMarker(Marker newMarker) {
        marker = newMarker;
    }

    public final void setFollowEnabled(boolean enabled) {
        followEnabled = enabled;
    }

    /**
     * Maps the default display's rotation to degrees added to the sensor heading. A null context
     * or window manager, an unknown rotation or a throwing lookup all give 0.
     */
    public static int getDisplayRotation(Context context) {
        if (context == null) {
            return 0;
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return 0;
        }
        Display defaultDisplay = windowManager.getDefaultDisplay();
        try {
            switch (defaultDisplay.getRotation()) {
                case Surface.ROTATION_0:
                    return 0;
                case Surface.ROTATION_90:
                    return 90;
                case Surface.ROTATION_180:
                    return 180;
                case Surface.ROTATION_270:
                    // A 270-degree rotation is returned as -90, which is the same angle modulo
                    // 360.
                    return -90;
                default:
                    return 0;
            }
        } catch (Throwable t) {
            return 0;
        }
    }
}
