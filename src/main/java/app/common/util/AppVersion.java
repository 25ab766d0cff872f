/*
 * Reads the installed version name and compares dotted version strings number by number.
 */
package app.common.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The installed app's version.
 */
public class AppVersion {
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty name stands for a package the package manager does not know.
            return "";
        }
    }

    /**
     * Whether a dotted version such as 1.2.0 comes after another, part by part.
     */
    public static boolean isNewer(String version, String than) {
        String[] parts = version.split("\\."), others = than.split("\\.");
        // Parts compare as numbers, and a missing part counts as 0. For example, 1.10 against 1.9
        // compares 10 with 9 and gives true, while 1.2 against 1.2.0 is equal throughout and gives
        // false. An empty part of than counts as 0, but a non-numeric part throws
        // NumberFormatException.
        for (int i = 0; i < Math.max(parts.length, others.length); i++) {
            int part = i < parts.length ? Integer.parseInt(parts[i]) : 0;
            int other = i < others.length && !others[i].isEmpty() ? Integer.parseInt(others[i]) : 0;
            if (part != other) {
                return part > other;
            }
        }
        return false;
    }
}
