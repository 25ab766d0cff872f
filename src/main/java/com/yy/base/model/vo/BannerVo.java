package com.yy.base.model.vo;

import java.io.Serializable;

/**
 * A banner of the topics tab: its image, and what a tap opens (targetType, see TopicTargetType;
 * target, e.g. the mall item's id).
 */
public class BannerVo implements Serializable {
    private String imageUrl;
    private int targetType;
    /**
     * target is text even when it holds a mall item's id, matching getMallDetail(String).
     */
    private String target;

    public String getImageUrl() {
        return imageUrl;
    }

    public int getTargetType() {
        return targetType;
    }

    public String getTarget() {
        return target;
    }
}
