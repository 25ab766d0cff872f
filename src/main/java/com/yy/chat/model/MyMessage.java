package com.yy.chat.model;

import com.yy.base.model.vo.UserVo;

/**
 * The app's message, carried as JSON in an IM custom element: its message type (MessageType, chat
 * 0), its content type (text 0 and 5, image 2, voice 3, system 4, text tip 6), the content (text,
 * or an ImageChat / VoiceChat / TextTipChat object) and the sender (chatUser) and recipient.
 */
public class MyMessage {
    /**
     * Getters only, so these fields are filled by JSON parsing.
     */
    private int messageType;
    private int contentType;
    /**
     * A String for text types. For other types it is an untyped value that readers convert with
     * JsonUtil.fromObject into ImageChat, VoiceChat or TextTipChat.
     */
    private Object content;
    private UserVo chatUser;
    private UserVo toUser;

    public int getMessageType() {
        return messageType;
    }

    public int getContentType() {
        return contentType;
    }

    public Object getContent() {
        return content;
    }

    public UserVo getChatUser() {
        return chatUser;
    }

    public UserVo getToUser() {
        return toUser;
    }
}
