/*
 * Displays one image file, given by path in the imagePath extra, with a back button that finishes
 * the screen.
 */
package com.yy.image_editor;

import android.os.Bundle;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.tinoskl.maptosf.R;
import com.yy.base.BaseActivity;

import java.io.File;

/**
 * The image editor: shows the picked image (extra imagePath).
 */
@Route(path = "/yy_image_editor/editor_image_activity")
public class EditorImageActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor_image);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ImageView image = findViewById(R.id.img_content);
        // Glide loads the file off the main thread; ImageResults.openInEditor routes here with the
        // absolute path of a JPEG it wrote to the cache.
        Glide.with(this).load(new File(getIntent().getStringExtra("imagePath"))).into(image);
    }
}
