package app.picker.engine;

/**
 * How a picked image is to be cropped: its width and height, and its largest size in bytes.
 */
public class CropOptions {
    public final int width;
    public final int height;
    /**
     * In bytes.
     */
    public final int maxSize;

    public CropOptions(int width, int height, int maxSize) {
        this.width = width;
        this.height = height;
        this.maxSize = maxSize;
    }
}
