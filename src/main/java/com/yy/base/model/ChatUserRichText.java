package com.yy.base.model;

/**
 * A system message's rich text: its content, with jump links in it.
 */
public class ChatUserRichText {
    /**
     * Nothing in this class sets content, so getContent may return null.
     */
    private String content;

    public String getContent() {
        return content;
    }
}
