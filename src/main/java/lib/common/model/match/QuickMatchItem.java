package lib.common.model.match;

/**
 * A quick-match entry, shown by its title.
 */
public class QuickMatchItem {
    /**
     * Nothing in this class assigns it, so getTitle returns null until it is filled.
     */
    private String title;

    public String getTitle() {
        return title;
    }
}
