package com.yy.chat.model.chat;

/**
 * The content of a text tip: a line shown in the middle of a chat.
 */
public class TextTipChat {
    /**
     * The chat adapter shows this text as the whole tip row.
     */
    private String content;

    public String getContent() {
        return content;
    }
}
