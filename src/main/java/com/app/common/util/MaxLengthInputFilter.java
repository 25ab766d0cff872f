package com.app.common.util;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

/**
 * Keeps a text to at most max characters: what goes past is cut, and a toast says so.
 */
public class MaxLengthInputFilter extends InputFilter.LengthFilter {
    public final Context context;

    public MaxLengthInputFilter(Context context, int max) {
        super(max);
        this.context = context;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // LengthFilter returns null when the edit fits unchanged; otherwise it returns the part
        // kept, which may be empty.
        CharSequence kept = super.filter(source, start, end, dest, dstart, dend);
        // A non-null result means input was cut, and only then does the toast show.
        if (kept != null) {
            Toast.makeText(context, "最多输入" + getMax() + "个字", Toast.LENGTH_SHORT).show();
        }
        return kept;
    }
}
