/*
 * Embeds the same bubble level as a fragment. onCreateView inflates and binds the layout. Each
 * accelerometer or magnetometer event replaces the stored reading of its type, then both readings
 * are combined into orientation angles whose roll and pitch move the LevelView and fill two
 * labels. The sensor manager comes from the host activity inside bindViews, so onResume, which
 * registers the listeners, depends on onCreateView having run; onPause and onStop remove them
 * again.
 */
package com.lg.level.fragment;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lg.level.R;
import com.lg.level.view.LevelView;

public class LevelFragment extends Fragment implements SensorEventListener {
    public TextView verticalText, horizontalText;
    public LevelView levelView;

    //加速度传感器值
    public float[] gravityValues = new float[3];
    //  地磁场传感器值
    public float[] geomagneticValues = new float[3];
    //  旋转矩阵
    public float[] rotationMatrix = new float[9];
    //方向角度
    public float[] orientationAngles = new float[3];
    //传感器管理器
    public SensorManager sensorManager;

    public Sensor accelerometerSensor;
    public Sensor magneticSensor;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_level, container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onPause() {
        // Removing the listener here keeps events from updating the views while the fragment is
        // not in the foreground.
        sensorManager.unregisterListener(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 给这两类传感器注册监听者
        accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        // The default sensors are looked up again on every resume, then both are registered at the
        // normal rate with this fragment as their one listener.
        sensorManager.registerListener(this,
                accelerometerSensor,
                SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this,
                magneticSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        switch (event.sensor.getType()) {
            // A copy is kept rather than event.values itself, since the framework may reuse that
            // array for later events.
            case Sensor.TYPE_ACCELEROMETER:
                // 获得加速度数据
                gravityValues = event.values.clone();
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                // 获得地磁场数据
                geomagneticValues = event.values.clone();
                break;
        }

        //根据当前的重力和地磁场传感器的值计算旋转矩阵
        // Without both readings there is no matrix, and no angle to show yet.
        if (!SensorManager.getRotationMatrix(rotationMatrix,
                null,
                gravityValues,
                geomagneticValues)) {
            return;
        }

        SensorManager.getOrientation(rotationMatrix, orientationAngles);
        // 3个角度就是传感器在手机内部坐标系下的相关的欧拉角(弧度)
        // 方向角
        float azimuth = orientationAngles[0];
        // x轴倾斜度
        float pitch = orientationAngles[1];
        // y轴倾斜度
        float roll = orientationAngles[2];

        // 更新水泡位置和角度文本
        updateLevel(-roll, pitch, azimuth);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onStop() {
        sensorManager.unregisterListener(this);
        super.onStop();
    }

    public final void bindViews(View view) {
        levelView = view.findViewById(R.id.level);
        verticalText = view.findViewById(R.id.tvv_vertical);
        horizontalText = view.findViewById(R.id.tvv_horz);
        // getActivity() has a host here because bindViews is only called from onCreateView, which
        // runs while the fragment is attached.
        sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
    }

    public final void updateLevel(float roll, float pitch, float azimuth) {
        levelView.setAngles(roll, pitch);
        // The int cast truncates toward zero: pitch −0.3 rad is −17.19°, shown as "Y: -17°".
        horizontalText.setText("X: " + (int) Math.toDegrees(roll) + "°");
        verticalText.setText("Y: " + (int) Math.toDegrees(pitch) + "°");
    }
}
