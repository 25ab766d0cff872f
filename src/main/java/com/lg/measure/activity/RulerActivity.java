/*
 * Inflates the ruler layout and closes when the back control is tapped. It adds no behaviour of
 * its own beyond that.
 */
package com.lg.measure.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lg.measure.R;
import com.yy.base.BaseActivity;

/**
 * 直尺: a ruler in millimetres of the display.
 */
@Route(path = "/measure/ruler_activity")
public class RulerActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ruler);
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }
}
