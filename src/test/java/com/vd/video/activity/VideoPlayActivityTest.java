/*
 * Opens VideoPlayActivity through its route with a video path, cover path and title. It checks the
 * title text and the path given to the VideoView, and that the cover stays visible until the
 * prepared callback hides it and starts playback.
 */
package com.vd.video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.vd.video.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {

    @Test
    public void routeOpensThePlayerWhichShowsTheCoverUntilTheVideoStarts() {
        ARouter.getInstance().build("/video/video_play_activity")
                .withString("videoUrl", "/sdcard/Movies/video-1.mp4")
                .withString("videoImg", "/sdcard/Movies/video-1.png")
                .withString("title", "视频 1")
                .navigation();
        // The route only posts the start, so the looper is idled and the recorded intent is then
        // used to build the activity.
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        VideoPlayActivity activity = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();

        assertEquals("视频 1", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        VideoView video = activity.findViewById(R.id.video_view);
        assertEquals("/sdcard/Movies/video-1.mp4", shadowOf(video).getVideoPath());
        View cover = activity.findViewById(R.id.iv_cover);
        assertEquals(View.VISIBLE, cover.getVisibility());

        // The prepared listener is called directly with a null player, so it must not depend on
        // that argument. Afterwards the cover is gone and the video is playing.
        shadowOf(video).getOnPreparedListener().onPrepared(null);
        assertEquals(View.GONE, cover.getVisibility());
        assertTrue(video.isPlaying());
    }
}
