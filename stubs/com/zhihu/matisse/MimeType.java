package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

/**
 * Stand-in for the Matisse image picker's MIME types (the picker is not served).
 */
public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    WEBP("image/webp");

    public final String mimeType;

    MimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    /**
     * Every image type.
     */
    public static Set<MimeType> ofImage() {
        // BMP is missing here, which Matisse's ofImage includes.
        return EnumSet.allOf(MimeType.class);
    }
}
