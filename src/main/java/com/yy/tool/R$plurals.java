/*
 * Plural-string resource IDs, in the 0x7f0e range, which does not overlap the mipmap IDs.
 */
package com.yy.tool;

public final class R$plurals {
    public static final int error_over_count = 0x7f0e0000;
    public static final int mtrl_badge_content_description = 0x7f0e0001;

    private R$plurals() {}
}
