package app.common.core.model;

/**
 * A photo of a community post.
 */
public class CommunityPhoto {
    /**
     * Set only by JSON parsing; null when the photo lacks it.
     */
    private String url;

    public String getUrl() {
        return url;
    }
}
