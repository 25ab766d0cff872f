package app.common.core.model;

import java.util.List;

/**
 * A community post: its poster, its photos and its sign.
 */
public class CommunityItem {
    /**
     * Set only by JSON parsing; a field the post lacks stays null.
     */
    private UserProfile user;
    private List<CommunityPhoto> photos;
    private CommunitySign sign;

    public UserProfile getUser() {
        return user;
    }

    public List<CommunityPhoto> getPhotos() {
        return photos;
    }

    public CommunitySign getSign() {
        return sign;
    }
}
