package app.core.common.util;

import android.text.InputFilter;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Caps what an input field takes.
 */
public class InputUtil {
    /**
     * Keeps at most maxLength characters, telling the user when more are typed.
     */
    public static void setLimitedInput(EditText editText, int maxLength, String name) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength) {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, android.text.Spanned dest, int dstart, int dend) {
                CharSequence kept = super.filter(source, start, end, dest, dstart, dend);
                // LengthFilter returns null when it accepts the input whole. Anything else means
                // input was cut, so the user is told.
                if (kept != null) {
                    Toast.makeText(editText.getContext(), name + "最多输入" + maxLength + "个字", Toast.LENGTH_SHORT).show();
                }
                return kept;
            }
        }});
    }
}
