package com.lg.compass.fragment;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lg.compass.R;

/**
 * Fragment that turns the compass image to follow the azimuth worked out from the accelerometer
 * and magnetometer. It registers itself as the listener for both sensors.
 */
public class CompassFragment extends Fragment implements SensorEventListener {
    //传感器管理器
    public SensorManager sensorManager;
    //指南针图像
    public ImageView compassImage;
    //方向文本
    public TextView directionText;
    //角度文本
    public TextView angleText;
    //方位角度
    public float azimuth = 0f;

    //加速度传感器值
    public float[] gravityValues = new float[3];
    //  地磁场传感器值
    public float[] geomagneticValues = new float[3];
    //方向角度
    public float[] orientationAngles = new float[3];
    //  旋转矩阵
    public float[] rotationMatrix = new float[9];

    public Sensor accelerometerSensor;
    public Sensor magneticSensor;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_compass, container, false);
        // setUpSensors calls getActivity(), so the fragment must be attached here. The sensors are
        // fetched now so that onResume can register them.
        setUpSensors();
        compassImage = view.findViewById(R.id.img_compass);
        directionText = view.findViewById(R.id.tv_direction);
        angleText = view.findViewById(R.id.tv_angle);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration here is paired with stopSensors in onPause, so no updates arrive while the
        // fragment is paused.
        startSensors();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopSensors();
    }

    /**
     * 传感器变化时回调
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        // Each event carries one sensor's reading. The field of the other sensor keeps its last
        // value, or zeros until its first reading.
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            gravityValues = event.values;
        }

        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            geomagneticValues = event.values;
        }

        //根据当前的重力和地磁场传感器的值计算旋转矩阵
        // Without both readings there is no matrix, and no angle to show yet.
        if (!SensorManager.getRotationMatrix(rotationMatrix,
                null,
                gravityValues,
                geomagneticValues)) {
            return;
        }

        // Writes azimuth, pitch and roll in radians into orientationAngles. Index 0 is the azimuth
        // about the z axis, in the range -π to π.
        SensorManager.getOrientation(rotationMatrix, orientationAngles);

        //计算当前的角度 z上面的朝向角度
        float angle = (float) Math.toDegrees(orientationAngles[0]);

        // rotateCompass uses the current azimuth field as its start angle, so it must run before
        // that field is updated below.
        rotateCompass(angle);

        // Stored negated because that is the rotation the image is left at. For example, angle 30
        // makes the image end at -30, and the next animation starts from -30.
        azimuth = -angle;

        // The heading taken into 0..360 gives the angle within its quarter, never negative; the
        // bands of directionOf follow the dial's rotation, taken into 0..360 the same way.
        angleText.setText((int) ((angle + 360) % 90) + " °");
        directionText.setText(directionOf((azimuth + 360) % 360));
    }

    /**
     * Maps the dial's rotation in degrees (0..360) to one of four labels. Bounds are inclusive, so
     * 90, 180 and 270 belong to the lower band.
     */
    public final String directionOf(float angle) {
        String zone;
        if (angle <= 90) {
            zone = "西北";
        } else if (angle <= 180) {
            zone = "西南";
        } else if (angle <= 270) {
            zone = "东南";
        } else {
            zone = "东北";
        }
        return zone;
    }

    /**
     * 传感器精度变化时回调
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public final void setUpSensors() {
        //获取传感器管理器
        obtainSensors();
    }

    public final void startSensors() {
        //注册传感器
        registerSensorListeners();
    }

    public final void stopSensors() {
        // Skips unregistering if the sensor manager was never obtained.
        if (sensorManager != null) {
            //取消监听传感器
            sensorManager.unregisterListener(this);
        }
    }

    public final void rotateCompass(float angle) {
        // Rotates around the image's own centre (0.5 of its width and height), from the previous
        // rotation to the new negated angle.
        RotateAnimation ra = new RotateAnimation(azimuth,
                -angle,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);
        ra.setDuration(200);
        // Keeps the final rotation after the 200 ms animation ends, so the image does not snap
        // back to its layout angle.
        ra.setFillAfter(true);


        compassImage.startAnimation(ra);
    }

    public final void registerSensorListeners() {
        sensorManager.registerListener(this,
                accelerometerSensor,
                SensorManager.SENSOR_DELAY_NORMAL);

        sensorManager.registerListener(this,
                magneticSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public final void obtainSensors() {
        // getActivity() returns null when the fragment is detached, so this must only run while
        // attached.
        sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }
}
