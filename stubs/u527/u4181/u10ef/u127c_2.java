package u527.u4181.u10ef;

import java.util.EnumSet;
import java.util.Set;

/**
 * Stand-in for the image picker library's MIME types (the picker is not served; the scrambled
 * names its callers use are kept).
 */
public enum u127c_2 {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    WEBP("image/webp");

    public final String mimeType;

    u127c_2(String mimeType) {
        this.mimeType = mimeType;
    }

    /**
     * Every image type.
     */
    public static Set<u127c_2> ỽ() {
        return EnumSet.allOf(u127c_2.class);
    }
}
