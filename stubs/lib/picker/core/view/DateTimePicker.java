package lib.picker.core.view;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;

import lib.picker.core.builder.DateTimePickerBuilder;

/**
 * Stand-in for the picker library's date-time picker (not served): a dialog at the bottom of the
 * screen with the builder's layout over one wheel (the platform's NumberPicker) for each field its
 * type turns on. Each wheel spans what the range allows given the wheels before it;
 * confirmSelection tells the listener the wheels' date.
 */
public class DateTimePicker {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final DateTimePickerBuilder options;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final Calendar selected = Calendar.getInstance();
    private final View content;
    private final Dialog dialog;

    public DateTimePicker(DateTimePickerBuilder options) {
        this.options = options;
        selected.setTimeInMillis(options.date.getTimeInMillis());
        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        content = LayoutInflater.from(options.context).inflate(options.layoutRes, root, false);
        root.addView(content);
        if (options.layoutListener != null) {
            options.layoutListener.onLayout(content);
        }
        LinearLayout row = new LinearLayout(options.context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        root.addView(row);
        for (int i = 0; i < FIELDS.length; i++) {
            if (options.type[i]) {
                row.addView(wheels[i] = wheel(), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                if (options.centerLabel) {
                    TextView label = new TextView(options.context);
                    label.setText(options.labels[i]);
                    label.setTextColor(options.textColorCenter);
                    row.addView(label);
                }
            }
        }
        clampToRange();
        showSelected();
        dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCancelable(options.cancelable);
        dialog.setCanceledOnTouchOutside(options.cancelable);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private NumberPicker wheel() {
        NumberPicker wheel = new NumberPicker(options.context);
        wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.textSizeSp,
                options.context.getResources().getDisplayMetrics()));
        // The wheel paints the rows off centre; its text box shows the centre row.
        wheel.setTextColor(options.textColorOut);
        for (int i = 0; i < wheel.getChildCount(); i++) {
            if (wheel.getChildAt(i) instanceof EditText) {
                ((EditText) wheel.getChildAt(i)).setTextColor(options.textColorCenter);
            }
        }
        wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                readWheels();
                showSelected();
            }
        });
        return wheel;
    }

    /** Takes the wheels' date, the day kept within its month, then within the range. */
    private void readWheels() {
        int day = wheels[2] != null ? wheels[2].getValue() : selected.get(Calendar.DAY_OF_MONTH);
        selected.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] != null && FIELDS[i] != Calendar.DAY_OF_MONTH) {
                selected.set(FIELDS[i], wheels[i].getValue() - (FIELDS[i] == Calendar.MONTH ? 1 : 0));
            }
        }
        selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        clampToRange();
    }

    private void clampToRange() {
        if (selected.before(options.startDate)) {
            selected.setTimeInMillis(options.startDate.getTimeInMillis());
        }
        if (selected.after(options.endDate)) {
            selected.setTimeInMillis(options.endDate.getTimeInMillis());
        }
    }

    /** Sets each wheel's span (the range's bound while the wheels before it stand on that bound) and value. */
    private void showSelected() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int shift = field == Calendar.MONTH ? 1 : 0;
            if (wheels[i] != null) {
                int min = (atStart ? options.startDate.get(field) : selected.getActualMinimum(field)) + shift;
                int max = (atEnd ? options.endDate.get(field) : selected.getActualMaximum(field)) + shift;
                // Each row shows its value, followed by the label unless the label stands beside the wheel.
                String[] rows = new String[max - min + 1];
                for (int value = min; value <= max; value++) {
                    rows[value - min] = value + (options.centerLabel ? "" : options.labels[i]);
                }
                wheels[i].setDisplayedValues(null);
                wheels[i].setMinValue(min);
                wheels[i].setMaxValue(max);
                wheels[i].setDisplayedValues(rows);
                wheels[i].setValue(selected.get(field) + shift);
            }
            atStart = atStart && selected.get(field) == options.startDate.get(field);
            atEnd = atEnd && selected.get(field) == options.endDate.get(field);
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Tells the listener the date the wheels show. */
    public void confirmSelection() {
        readWheels();
        options.listener.onDateSelected(selected.getTime(), content);
    }
}
