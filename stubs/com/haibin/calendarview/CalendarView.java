package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

import lib.calendar.model.CalendarDay;

/**
 * Stand-in for the calendar library's CalendarView (not served): a week bar over one month, drawn
 * by the MonthView subclass that the layout names in month_view. It opens on today;
 * scrollToCalendar moves it to a day; a horizontal swipe pages to the next or previous month and
 * tells the OnMonthChangeListener.
 */
public class CalendarView extends LinearLayout {
    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final MonthView monthView;
    private OnMonthChangeListener monthChangeListener;
    private float downX;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Only month_view is read; the library also reads colours and text sizes from the layout,
        // which this stub ignores.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        String monthViewClass = a.getString(R.styleable.CalendarView_month_view);
        a.recycle();
        try {
            monthView = (MonthView) Class.forName(monthViewClass).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("month_view names no MonthView: " + monthViewClass, e);
        }
        LinearLayout weekBar = new LinearLayout(context);
        for (char name : "日一二三四五六".toCharArray()) {
            TextView label = new TextView(context);
            label.setText(String.valueOf(name));
            label.setGravity(Gravity.CENTER);
            label.setTextColor(0xFF999999);
            weekBar.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(weekBar);
        addView(monthView);
        Calendar today = Calendar.getInstance();
        scrollToCalendar(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    /** Shows the month of a day (month from 1) with that day selected. */
    public void scrollToCalendar(int year, int month, int day) {
        monthView.selected = new CalendarDay(year, month, day, true);
        monthView.show(year, month);
    }

    /** A swipe over a quarter of the width pages: leftwards to the next month, rightwards back. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                && Math.abs(event.getX() - downX) > getWidth() / 4f) {
            Calendar shown = Calendar.getInstance();
            shown.clear();
            shown.set(monthView.year, monthView.month - 1, 1);
            shown.add(Calendar.MONTH, event.getX() < downX ? 1 : -1);
            monthView.show(shown.get(Calendar.YEAR), shown.get(Calendar.MONTH) + 1);
            if (monthChangeListener != null) {
                monthChangeListener.onMonthChange(monthView.year, monthView.month);
            }
        }
        return true;
    }
}
