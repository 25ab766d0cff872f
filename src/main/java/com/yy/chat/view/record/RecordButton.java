/*
 * Records audio for as long as the button is held. ACTION_DOWN checks the record permission,
 * starts the AudioRecorder into a new cache file and notes the start time. ACTION_UP or
 * ACTION_CANCEL stops the recorder and measures whole seconds. The activity, recorder and listener
 * are used without null checks, so all three must be set before the first touch. Releasing after
 * at least one second hands the path and seconds to the listener; in every other case the file is
 * deleted.
 */
package com.yy.chat.view.record;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.app.media.audio.voice.AudioRecorder;

import java.io.File;
import java.io.IOException;

/**
 * Hold to record a voice message, release to send it: the listener gets the file and its length
 * in seconds. A recording under a second, or one the gesture cancels, is dropped.
 */
public class RecordButton extends AppCompatTextView {
    public interface RecordListener {
        void onRecordFinished(String audioPath, int second);
    }

    public static final String HOLD_TEXT = "按住 说话";
    public static final String RELEASE_TEXT = "松开 发送";

    public Activity activity;
    public AudioRecorder audioRecorder;
    public RecordListener recordListener;
    public File file;
    public long startTime;

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(HOLD_TEXT);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setAudioRecord(AudioRecorder audioRecorder) {
        this.audioRecorder = audioRecorder;
    }

    public void setRecordListener(RecordListener recordListener) {
        this.recordListener = recordListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    // Returning false on ACTION_DOWN means this gesture gets no further events, so
                    // nothing is recorded and the user must press again after granting.
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
                    return false;
                }
                // The millisecond timestamp gives each recording its own file name in the cache
                // directory.
                file = new File(activity.getCacheDir(), "voice_" + System.currentTimeMillis() + ".m4a");
                try {
                    audioRecorder.start(file.getPath());
                } catch (IOException e) {
                    Toast.makeText(activity, "录音失败", Toast.LENGTH_SHORT).show();
                    // Returning false here drops the rest of the gesture, so the UP branch never
                    // stops a recorder that failed to start.
                    return false;
                }
                startTime = System.currentTimeMillis();
                setText(RELEASE_TEXT);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                audioRecorder.stop();
                setText(HOLD_TEXT);
                // Integer division drops the fraction: 1999 ms gives 1 second and is sent, while
                // 999 ms gives 0 and is discarded.
                int second = (int) ((System.currentTimeMillis() - startTime) / 1000);
                // A cancelled gesture is always discarded, whatever its length. Only a short
                // ACTION_UP shows the too-short toast.
                if (event.getAction() == MotionEvent.ACTION_UP && second >= 1) {
                    recordListener.onRecordFinished(file.getPath(), second);
                } else {
                    file.delete();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        Toast.makeText(activity, "说话时间太短", Toast.LENGTH_SHORT).show();
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
