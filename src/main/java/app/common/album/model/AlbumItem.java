package app.common.album.model;

import java.util.List;

/**
 * An album: its name and the paths of its images, the first being the cover.
 */
public class AlbumItem {
    private String name;
    private List<String> images;

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself; index 0 is the cover.
     */
    public List<String> getImages() {
        return images;
    }
}
