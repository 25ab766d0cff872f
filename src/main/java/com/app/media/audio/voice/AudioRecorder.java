package com.app.media.audio.voice;

import android.media.MediaRecorder;

import java.io.IOException;

/**
 * Records the microphone to an AAC file.
 */
public class AudioRecorder {
    public MediaRecorder recorder;

    public void start(String path) throws IOException {
        // MediaRecorder needs this order before prepare: source, then format, then encoder and
        // file.
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(path);
        recorder.prepare();
        recorder.start();
    }

    public void stop() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // Stopped before any sound was taken: the file holds nothing.
            }
            // Release runs whether or not stop threw. Clearing recorder makes a second stop do
            // nothing.
            recorder.release();
            recorder = null;
        }
    }
}
