package lib.picker.core.listener;

import android.view.View;

import java.util.Date;

/** Stand-in for the picker library's listener (not served): gets the date a picker confirms. */
public interface OnDateSelectedListener {
    void onDateSelected(Date date, View v);
}
