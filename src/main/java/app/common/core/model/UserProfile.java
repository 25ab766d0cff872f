package app.common.core.model;

/**
 * A user as the heart and community lists show them: avatar, nickname and constellation.
 */
public class UserProfile {
    /**
     * Set only by JSON parsing; there are no setters.
     */
    private String avatar;
    private String nickName;
    private String constellation;

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public String getConstellation() {
        return constellation;
    }
}
