package com.yy.chat.model.chat;

/**
 * The content of a voice message: its URL and length in seconds.
 */
public class VoiceChat {
    private String url;
    /**
     * Whole seconds, held as a long, but narrowed to int where it is played.
     */
    private long duration;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
