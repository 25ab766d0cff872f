package com.app.common.message;

/**
 * The contentType of a COMMAND message: what the app is told to do.
 */
public enum CommandType {
    /**
     * The user's details changed on the server: the app loads them again.
     */
    NEED_UPDATE_USER_INFO(1);

    private final int value;

    /**
     * Compare getValue with a COMMAND message's contentType. Only 1 is defined.
     */
    CommandType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
