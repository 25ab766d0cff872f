package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import java.util.Set;

import com.zhihu.matisse.engine.ImageEngine;

import app.picker.engine.CropOptions;

/**
 * Stand-in for the Matisse image picker's selection builder. The system chooser it opens shows its
 * own thumbnails and takes no crop, count badge or orientation, so those settings are kept but
 * change nothing; the MIME types and whether several may be picked reach it.
 */
public class SelectionCreator {
    private final Activity activity;
    private final Set<MimeType> types;
    private int maxSelectable = 1;

    SelectionCreator(Activity activity, Set<MimeType> types) {
        this.activity = activity;
        this.types = types;
    }

    /**
     * Numbers the picked items.
     */
    public SelectionCreator countable(boolean countable) {
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    /**
     * Offers cropping.
     */
    public SelectionCreator crop(boolean crop) {
        return this;
    }

    public SelectionCreator cropOptions(CropOptions options) {
        return this;
    }

    /**
     * The orientation the picker keeps.
     */
    public SelectionCreator restrictOrientation(int orientation) {
        return this;
    }

    /**
     * The thumbnails' scale.
     */
    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine engine) {
        return this;
    }

    /**
     * Opens the chooser; the activity gets the result under the request code.
     */
    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        String[] mimeTypes = new String[types.size()];
        int i = 0;
        for (MimeType type : types) {
            mimeTypes[i++] = type.mimeType;
        }
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        // The chooser does not cap the count, so more than maxSelectable may come back, which
        // Matisse prevents.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        activity.startActivityForResult(intent, requestCode);
    }
}
