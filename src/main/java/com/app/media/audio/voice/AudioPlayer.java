/*
 * Plays a voice clip from a URL with MediaPlayer while an AnimationDrawable runs, and forwards
 * prepare, buffering and completion events to an OnMusicListener. play builds a fresh player and
 * only begins async preparation; nothing here calls start. stop and completion both reset the
 * animation to its first frame.
 */
package com.app.media.audio.voice;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays one voice clip at a time from its URL, running the clip's icon animation while it plays.
 * The clip is prepared in the background; the listener (set before it is prepared) starts it.
 */
public class AudioPlayer {
    public interface OnMusicListener {
        void onPrepared(MediaPlayer mp);

        void onBufferingUpdate(MediaPlayer mp, int percent);

        void onCompletion(MediaPlayer mp);

        void onStop();
    }

    public Context context;
    public OnMusicListener listener;
    public MediaPlayer player;
    public AnimationDrawable animation;

    public AudioPlayer(Context context, OnMusicListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setOnMusicListener(OnMusicListener listener) {
        this.listener = listener;
    }

    public boolean isPlaying() {
        // This is false when there is no player, and also while a player is still preparing or has
        // finished.
        return player != null && player.isPlaying();
    }

    public void play(String url, AnimationDrawable animation) {
        this.animation = animation;
        player = new MediaPlayer();
        // Each callback reads listener when it fires, so setOnMusicListener can swap or clear the
        // listener while a clip loads.
        player.setOnPreparedListener(mp -> {
            if (listener != null) {
                listener.onPrepared(mp);
            }
        });
        player.setOnBufferingUpdateListener((mp, percent) -> {
            if (listener != null) {
                listener.onBufferingUpdate(mp, percent);
            }
        });
        // The animation is reset before the listener is told, so the icon is back on frame 0 when
        // onCompletion runs.
        player.setOnCompletionListener(mp -> {
            stopAnimation();
            if (listener != null) {
                listener.onCompletion(mp);
            }
        });
        try {
            player.setDataSource(url);
            player.prepareAsync();
            // The animation starts as soon as preparation begins, before any sound. If
            // setDataSource throws, the player is released and nulled and this start is skipped.
            animation.start();
        } catch (IOException e) {
            player.release();
            player = null;
        }
    }

    public void stop() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        stopAnimation();
        // onStop is sent even when there was no player, for example when stop() comes before any
        // play().
        if (listener != null) {
            listener.onStop();
        }
    }

    private void stopAnimation() {
        if (animation != null) {
            animation.stop();
            // Selecting frame 0 makes a stopped icon show its first frame instead of the frame it
            // stopped on.
            animation.selectDrawable(0);
        }
    }
}
