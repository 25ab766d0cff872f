package app.common.core.model;

/**
 * A user as the heart lists show them: avatar and nickname.
 */
public class UserProfile {
    private String avatar;
    private String nickName;

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }
}
