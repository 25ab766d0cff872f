package lib.common.core.action;

/**
 * What a link in a system message does, by its jump type.
 */
public enum SysMsgAction {
    /**
     * Opens the user's own profile editor.
     */
    INFO(1);

    /**
     * This is the jump type as it arrives in a message. It must stay unique, since fromValue
     * returns the first match.
     */
    private final int value;

    SysMsgAction(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Null for a type no action has.
     */
    public static SysMsgAction fromValue(int value) {
        for (SysMsgAction action : values()) {
            if (action.value == value) {
                return action;
            }
        }
        return null;
    }
}
