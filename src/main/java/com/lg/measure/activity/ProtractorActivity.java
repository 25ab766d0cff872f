/*
 * Hosts a ProtractorView and shows each angle it reports as whole degrees with a degree sign in a
 * text view. The back control closes the screen.
 */
package com.lg.measure.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lg.measure.R;
import com.lg.measure.view.ProtractorView;
import com.yy.base.BaseActivity;

/**
 * 量角器: shows the angle of a touch on the protractor.
 */
@Route(path = "/measure/protractor_activity")
public class ProtractorActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protractor);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        TextView angleText = findViewById(R.id.tv_angle);
        ProtractorView protractor = findViewById(R.id.protractor);
        // The view calls this on every touch with the rounded angle, so the text follows the
        // finger.
        protractor.setOnAngleListener(degrees -> angleText.setText(degrees + "°"));
    }
}
