/*
 * Shows one local file full screen, as a video or an image depending on the isVideo extra, with a
 * close action that finishes the screen.
 */
package com.yy.tool.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.tinoskl.maptosf.R;
import com.yy.base.BaseActivity;
import com.yy.tool.databinding.ActivityPreviewBinding;

import java.io.File;

/**
 * Shows a picture or plays a video (extras path and isVideo) full screen.
 */
@Route(path = "/app/preview_activity")
public class PreviewActivity extends BaseActivity {
    public ActivityPreviewBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_preview);
        binding.setModel(new PreviewCloseListener());
        String path = getIntent().getStringExtra("path");
        boolean isVideo = getIntent().getBooleanExtra("isVideo", false);
        // Exactly one of the two views is visible; isVideo defaults to false, so a missing extra
        // gives the image view.
        binding.videoView.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        binding.imageContent.setVisibility(isVideo ? View.GONE : View.VISIBLE);
        if (isVideo) {
            // The path extra must be a file path; the video starts playing at once, and no
            // playback controls are set here.
            binding.videoView.setVideoURI(Uri.fromFile(new File(path)));
            binding.videoView.start();
        } else {
            Glide.with(this).load(new File(path)).into(binding.imageContent);
        }
    }

    public class PreviewCloseListener {
        public void onCloseClick(View view) {
            finish();
        }
    }
}
