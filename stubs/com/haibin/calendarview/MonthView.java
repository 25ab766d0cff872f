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
 * shows as rows of seven days, Sunday first, and leaves each day's drawing to its subclass:
 * mItemWidth and mItemHeight are a day cell's width and height, mTextBaseLine the baseline that
 * centres a line of text in a cell; the paints of the day numbers are mCurMonthTextPaint (this
 * month), mOtherMonthTextPaint (other months), mSchemeTextPaint (marked), mSelectTextPaint
 * (selected), mCurDayTextPaint (today), those of the lunar text under them
 * mCurMonthLunarTextPaint, mOtherMonthLunarTextPaint, mSchemeLunarTextPaint,
 * mSelectedLunarTextPaint, mCurDayLunarTextPaint in the same order, and mSelectedPaint paints the
 * selected day's background. onPreviewHook() runs before each drawing once the cell size is
 * known, onDrawSelected draws the selected background (true: draw the mark over it too),
 * onDrawScheme a day's mark, onDrawText its texts; isSelected(day) tells the selected day.
 */
public abstract class MonthView extends View {
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;

    /**
     * The paint colours and sizes are fixed here; the library takes them from the CalendarView's
     * layout attributes.
     */
    protected final Paint mCurMonthTextPaint = textPaint(0xFF333333, 16);
    protected final Paint mOtherMonthTextPaint = textPaint(0xFFE1E1E1, 16);
    protected final Paint mSchemeTextPaint = textPaint(0xFF333333, 16);
    protected final Paint mSelectTextPaint = textPaint(0xFFFFFFFF, 16);
    protected final Paint mCurDayTextPaint = textPaint(0xFF2D93C6, 16);
    protected final Paint mCurMonthLunarTextPaint = textPaint(0xFFCFCFCF, 10);
    protected final Paint mOtherMonthLunarTextPaint = textPaint(0xFFE1E1E1, 10);
    protected final Paint mSchemeLunarTextPaint = textPaint(0xFFCFCFCF, 10);
    protected final Paint mSelectedLunarTextPaint = textPaint(0xFFFFFFFF, 10);
    protected final Paint mCurDayLunarTextPaint = textPaint(0xFF2D93C6, 10);
    protected final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    // The month shown (month from 1), its days in grid order, and the selected day.
    int year;
    int month;
    final List<CalendarDay> days = new ArrayList<>();
    CalendarDay selected;

    /**
     * Tapping a day selects nothing in this stub, unlike the library's month view, which selects
     * the tapped day.
     */
    public MonthView(Context context) {
        super(context);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0xFF2D93C6);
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

    public boolean isSelected(CalendarDay day) {
        return selected != null && day.getYear() == selected.getYear()
                && day.getMonth() == selected.getMonth() && day.getDay() == selected.getDay();
    }

    protected void onPreviewHook() {
    }

    protected abstract boolean onDrawSelected(Canvas canvas, CalendarDay day, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, CalendarDay day, int x, int y);

    protected abstract void onDrawText(Canvas canvas, CalendarDay day, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rowHeight = (int) (56 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize(days.size() / 7 * rowHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mItemWidth = getWidth() / 7;
        mItemHeight = getHeight() / (days.size() / 7);
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2;
        onPreviewHook();
        for (int i = 0; i < days.size(); i++) {
            CalendarDay day = days.get(i);
            int x = i % 7 * mItemWidth;
            int y = i / 7 * mItemHeight;
            boolean hasScheme = !TextUtils.isEmpty(day.getScheme());
            boolean isSelected = isSelected(day);
            boolean markToo = !isSelected || onDrawSelected(canvas, day, x, y, hasScheme);
            if (hasScheme && markToo) {
                onDrawScheme(canvas, day, x, y);
            }
            onDrawText(canvas, day, x, y, hasScheme, isSelected);
        }
    }
}
