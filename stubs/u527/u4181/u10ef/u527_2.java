package u527.u4181.u10ef;

import android.app.Activity;
import android.content.Intent;

import java.util.Set;

import app.picker.engine.CropOptions;
import u527.u4181.u10ef.u42ad.ImageEngine;

/**
 * Stand-in for the image picker's selection builder (scrambled names kept). The system chooser it
 * opens shows its own thumbnails and takes no crop, count badge or orientation, so those settings
 * are kept but change nothing; the MIME types and whether several may be picked reach it.
 */
public class u527_2 {
    private final Activity activity;
    private final Set<u127c_2> types;
    private int maxSelectable = 1;

    u527_2(Activity activity, Set<u127c_2> types) {
        this.activity = activity;
        this.types = types;
    }

    /**
     * Numbers the picked items.
     */
    public u527_2 ቼ(boolean countable) {
        return this;
    }

    public u527_2 أ(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    /**
     * Offers cropping.
     */
    public u527_2 㪫(boolean crop) {
        return this;
    }

    public u527_2 ჯ(CropOptions options) {
        return this;
    }

    /**
     * The orientation the picker keeps.
     */
    public u527_2 㹈(int orientation) {
        return this;
    }

    /**
     * The thumbnails' scale.
     */
    public u527_2 ỽ(float scale) {
        return this;
    }

    public u527_2 䊭(ImageEngine engine) {
        return this;
    }

    /**
     * Opens the chooser; the activity gets the result under the request code.
     */
    public void ԧ(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        String[] mimeTypes = new String[types.size()];
        int i = 0;
        for (u127c_2 type : types) {
            mimeTypes[i++] = type.mimeType;
        }
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        activity.startActivityForResult(intent, requestCode);
    }
}
