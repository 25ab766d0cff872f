package com.app.common.message;

/**
 * The messageType of the app's IM message JSON (MyMessage). A chat message between two users is 0
 * (the backend's chat messages); commands and system messages are not shown in a chat.
 */
public enum MessageType {
    /**
     * No constant has 0, the chat messages' type, and none has 2.
     */
    COMMAND(1),
    SYSTEM(3);

    private final int value;

    MessageType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
