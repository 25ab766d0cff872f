package com.yy.base.model.vo;

import java.io.Serializable;

/**
 * A video of the video tab: its title, cover image and the address it plays from.
 */
public class VideoVo implements Serializable {
    /**
     * The id is a long. The three strings may each be null; nothing here checks them.
     */
    private long videoId;
    private String title;
    private String imageUrl;
    private String videoUrl;

    public long getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
