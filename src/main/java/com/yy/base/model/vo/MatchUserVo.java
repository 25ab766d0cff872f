package com.yy.base.model.vo;

/**
 * A topic of the topics tab and the user who published it (sex 1 a man, else a woman).
 */
public class MatchUserVo {
    private long userId;
    /**
     * Only 1 means a man. 0, 2 or any other value reads as a woman.
     */
    private int sex;
    private String topic;

    public long getUserId() {
        return userId;
    }

    public int getSex() {
        return sex;
    }

    public String getTopic() {
        return topic;
    }
}
