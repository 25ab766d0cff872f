package app.common.album.model;

/**
 * One photo of an album, with whether it is picked in select mode.
 */
public class AlbumPhoto {
    private String path;
    /**
     * Only meaningful while the album is in select mode.
     */
    private boolean selected;

    public String getPath() {
        return path;
    }

    public boolean isSelected() {
        return selected;
    }
}
