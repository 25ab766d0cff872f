/*
 * Shows a bubble level as a full-screen page reached by a router path. It keeps the latest
 * accelerometer and magnetometer readings, turns each new pair into a rotation matrix and
 * orientation angles, and hands roll and pitch to the LevelView and two text labels. The sensor
 * manager is stored by bindViews during onCreate, so onResume, which registers both listeners,
 * relies on onCreate having run first. onPause and onStop unregister the listener, so no readings
 * reach the views while the page is hidden.
 */
package com.lg.level.activity;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lg.level.R;
import com.lg.level.view.LevelView;
import com.yy.base.BaseActivity;

@Route(path = "/level/level_activity")
public class LevelActivity extends BaseActivity implements SensorEventListener {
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

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTransparent();

        setLightStatusBar();

        setContentView(R.layout.fragment_level);

        // The back control only finishes the activity; leaving runs onPause and onStop, which
        // unregister the sensors.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        bindViews();
    }

    @Override
    public void onPause() {
        // Unregistering before super.onPause stops callbacks as soon as the page stops being in
        // the foreground.
        sensorManager.unregisterListener(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 给这两类传感器注册监听者
        accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        // Both sensors report to this one listener at the normal rate; onSensorChanged tells their
        // events apart by sensor type.
        sensorManager.registerListener(this,
                accelerometerSensor,
                SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this,
                magneticSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        switch (event.sensor.getType()) {
            // Each reading is cloned because the framework may reuse an event's values array for
            // later events, which would change the stored reading under the matrix computation.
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

    public final void bindViews() {
        levelView = findViewById(R.id.level);
        verticalText = findViewById(R.id.tvv_vertical);
        horizontalText = findViewById(R.id.tvv_horz);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * Roll arrives already negated by onSensorChanged, so the X label shows the same sign the
     * bubble position is computed from.
     */
    public final void updateLevel(float roll, float pitch, float azimuth) {
        levelView.setAngles(roll, pitch);
        // The int cast truncates toward zero: roll 0.2 rad is 11.46°, shown as "X: 11°", and
        // −0.015 rad (−0.86°) shows as "X: 0°".
        horizontalText.setText("X: " + (int) Math.toDegrees(roll) + "°");
        verticalText.setText("Y: " + (int) Math.toDegrees(pitch) + "°");
    }
}
