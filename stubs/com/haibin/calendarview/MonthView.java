package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import lib.calendar.model.CalendarDay;

/**
 * Stand-in for the calendar library's MonthView (not served): draws the month its CalendarView
 * shows as rows of seven days, Sunday first, and leaves each day's drawing to its subclass. The
 * member names are the scrambled ones the subclass uses: ᒮ and 㓶 are a day cell's width and
 * height, 㷸 the baseline that centres a line of text in a cell; the paints of the day numbers
 * are ቼ (this month), ԧ (other months), ሲ (marked), Ⲩ (selected), 㽧 (today), those of the lunar
 * text under them 䊭, 㹈, 㪫, أ, ঝ in the same order, and ῐ paints the selected day's background.
 * 㷸() runs before each drawing once the cell size is known, 㤈 draws the selected background
 * (true: draw the mark over it too), ᘘ a day's mark, ᐙ its texts; أ(day) tells the selected day.
 */
public abstract class MonthView extends View {
    protected int ᒮ;
    protected int 㓶;
    protected float 㷸;

    protected final Paint ቼ = textPaint(0xFF333333, 16);
    protected final Paint ԧ = textPaint(0xFFE1E1E1, 16);
    protected final Paint ሲ = textPaint(0xFF333333, 16);
    protected final Paint Ⲩ = textPaint(0xFFFFFFFF, 16);
    protected final Paint 㽧 = textPaint(0xFF2D93C6, 16);
    protected final Paint 䊭 = textPaint(0xFFCFCFCF, 10);
    protected final Paint 㹈 = textPaint(0xFFE1E1E1, 10);
    protected final Paint 㪫 = textPaint(0xFFCFCFCF, 10);
    protected final Paint أ = textPaint(0xFFFFFFFF, 10);
    protected final Paint ঝ = textPaint(0xFF2D93C6, 10);
    protected final Paint ῐ = new Paint(Paint.ANTI_ALIAS_FLAG);

    // The month shown (month from 1), its days in grid order, and the selected day.
    int year;
    int month;
    final List<CalendarDay> days = new ArrayList<>();
    CalendarDay selected;

    public MonthView(Context context) {
        super(context);
        ῐ.setStyle(Paint.Style.FILL);
        ῐ.setColor(0xFF2D93C6);
    }

    private Paint textPaint(int color, float sp) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(sp * getResources().getDisplayMetrics().scaledDensity);
        return paint;
    }

    /** Shows a month: whole weeks from the Sunday on or before its first day to past its last. */
    void show(int year, int month) {
        this.year = year;
        this.month = month;
        days.clear();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        c.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - c.get(Calendar.DAY_OF_WEEK));
        do {
            days.add(new CalendarDay(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
                    c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.MONTH) == month - 1));
            c.add(Calendar.DAY_OF_MONTH, 1);
        } while (days.size() % 7 != 0 || c.get(Calendar.MONTH) == month - 1);
        requestLayout();
        invalidate();
    }

    public boolean أ(CalendarDay day) {
        return selected != null && day.getYear() == selected.getYear()
                && day.getMonth() == selected.getMonth() && day.getDay() == selected.getDay();
    }

    protected void 㷸() {
    }

    protected abstract boolean 㤈(Canvas canvas, CalendarDay day, int x, int y, boolean hasScheme);

    protected abstract void ᘘ(Canvas canvas, CalendarDay day, int x, int y);

    protected abstract void ᐙ(Canvas canvas, CalendarDay day, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rowHeight = (int) (56 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize(days.size() / 7 * rowHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        ᒮ = getWidth() / 7;
        㓶 = getHeight() / (days.size() / 7);
        Paint.FontMetrics metrics = ቼ.getFontMetrics();
        㷸 = 㓶 / 2f - (metrics.ascent + metrics.descent) / 2;
        㷸();
        for (int i = 0; i < days.size(); i++) {
            CalendarDay day = days.get(i);
            int x = i % 7 * ᒮ;
            int y = i / 7 * 㓶;
            boolean hasScheme = !TextUtils.isEmpty(day.getScheme());
            boolean isSelected = أ(day);
            boolean markToo = !isSelected || 㤈(canvas, day, x, y, hasScheme);
            if (hasScheme && markToo) {
                ᘘ(canvas, day, x, y);
            }
            ᐙ(canvas, day, x, y, hasScheme, isSelected);
        }
    }
}
