package lib.picker.core.builder;

import android.content.Context;

import java.util.Calendar;
import java.util.GregorianCalendar;

import lib.picker.core.listener.OnDateSelectedListener;
import lib.picker.core.listener.PickerLayoutListener;
import lib.picker.core.view.DateTimePicker;

/**
 * Stand-in for the picker library's date-time picker builder (not served): gathers the options
 * that DateTimePicker reads. Type and labels run year, month, day, hour, minute, second.
 */
public class DateTimePickerBuilder {
    public final Context context;
    public final OnDateSelectedListener listener;
    public int layoutRes;
    public PickerLayoutListener layoutListener;
    public int textSizeSp = 18;
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = {"", "", "", "", "", ""};
    public boolean centerLabel = true;
    public Calendar date = Calendar.getInstance();
    public Calendar startDate = new GregorianCalendar(1900, Calendar.JANUARY, 1);
    public Calendar endDate = new GregorianCalendar(2100, Calendar.DECEMBER, 31, 23, 59, 59);
    public int textColorCenter = 0xFF2A2A2A;
    public int textColorOut = 0xFFA8A8A8;
    public boolean cancelable = true;

    public DateTimePickerBuilder(Context context, OnDateSelectedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** The layout shown above the wheels (its buttons set up by the listener). */
    public DateTimePickerBuilder setLayoutRes(int res, PickerLayoutListener listener) {
        layoutRes = res;
        layoutListener = listener;
        return this;
    }

    public DateTimePickerBuilder setContentTextSize(int sp) {
        textSizeSp = sp;
        return this;
    }

    /** The platform wheel always shows three rows, so the count is not kept. */
    public DateTimePickerBuilder setItemsVisibleCount(int count) {
        return this;
    }

    public DateTimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public DateTimePickerBuilder setLabel(String year, String month, String day, String hours, String minutes, String seconds) {
        labels = new String[]{year, month, day, hours, minutes, seconds};
        return this;
    }

    /** true: each label stands once beside its wheel; false: it follows every value. */
    public DateTimePickerBuilder setCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
        return this;
    }

    /** The platform wheel draws its own dividers, so the colour is not kept. */
    public DateTimePickerBuilder setDividerColor(int color) {
        return this;
    }

    public DateTimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public DateTimePickerBuilder setRangeDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public DateTimePickerBuilder setTextColorCenter(int color) {
        textColorCenter = color;
        return this;
    }

    public DateTimePickerBuilder setTextColorOut(int color) {
        textColorOut = color;
        return this;
    }

    public DateTimePickerBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public DateTimePicker build() {
        return new DateTimePicker(this);
    }
}
