package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.yy.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the Matisse image picker library (not served). Picking goes through the system's
 * own image chooser; the result gives local file paths, copying content the chooser shares into
 * the app's cache.
 */
public class Matisse {
    private final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    /**
     * The picker for an activity, which gets the result.
     */
    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    /**
     * Chooses among the given types.
     */
    public SelectionCreator choose(Set<MimeType> types) {
        return new SelectionCreator(activity, types);
    }

    /**
     * The picked files' paths, from the result data.
     */
    public static List<String> obtainPathResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            // A path here is null when copying fails, and shared content becomes a cache copy;
            // Matisse gives the picked files' own paths.
            paths.add("file".equals(uri.getScheme()) ? uri.getPath() : copyToCache(uri, paths.size()));
        }
        return paths;
    }

    private static String copyToCache(Uri uri, int index) {
        Context context = BaseApplication.getInstance();
        File file = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + "_" + index);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | NullPointerException e) {
            return null;
        }
        return file.getAbsolutePath();
    }
}
