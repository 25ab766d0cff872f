package lib.picker.core.listener;

import android.view.View;

/** Stand-in for the picker library's listener (not served): sets up the caller's own picker layout. */
public interface PickerLayoutListener {
    void onLayout(View v);
}
