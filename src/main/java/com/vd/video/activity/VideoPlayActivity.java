/*
 * Reads title, videoImg and videoUrl from the launching intent. The cover stays over the player
 * until the media is prepared, and then it is hidden and playback starts. The prepared listener is
 * set before the path is given, so it is in place when preparation completes.
 */
package com.vd.video.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.video.util.ImageLoader;
import com.vd.video.R;
import com.yy.base.BaseActivity;

/**
 * Plays the video at videoUrl, with its title above and its cover (videoImg) shown until it starts.
 */
@Route(path = "/video/video_play_activity")
public class VideoPlayActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);

        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        final ImageView cover = findViewById(R.id.iv_cover);
        ImageLoader.loadImage(cover, getIntent().getStringExtra("videoImg"), false);

        final VideoView videoView = findViewById(R.id.video_view);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                cover.setVisibility(View.GONE);
                videoView.start();
            }
        });
        videoView.setVideoPath(getIntent().getStringExtra("videoUrl"));
    }
}
