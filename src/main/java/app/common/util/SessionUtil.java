package app.common.util;

/**
 * Checks on texts and on the session's mode.
 */
public class SessionUtil {
    /**
     * The mode in which the app is a chat app rather than a tool.
     */
    public static final int CHAT_MODE = 1;

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * trim drops spaces and control characters, so " \t" is blank but not empty.
     */
    public static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }

    public static boolean isChatMode(int mode) {
        return mode == CHAT_MODE;
    }
}
