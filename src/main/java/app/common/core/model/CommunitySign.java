package app.common.core.model;

/**
 * The sign (a line of text) of a community post.
 */
public class CommunitySign {
    /**
     * Set only by JSON parsing; null when the post has none.
     */
    private String text;

    public String getText() {
        return text;
    }
}
