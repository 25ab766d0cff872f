/*
 * Hosts CalendarFragment in a bare activity under Robolectric and checks its month title, month
 * view and date picker dialog. showTab adds the fragment with commitNow and idles the main looper
 * so the calendar has been built. openPicker taps the title and gathers the dialog's NumberPicker
 * wheels depth-first, so they come in layout order: year, month, day. swipe sends a bare down and
 * up touch pair to page the calendar.
 */
package com.we.calendar.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.fragment.app.FragmentActivity;

import com.haibin.calendarview.MonthView;
import com.we.calendar.R;
import com.we.calendar.custom.CustomMonthView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import lib.calendar.model.CalendarDay;
import lib.common.util.date.DateUtils;

@RunWith(RobolectricTestRunner.class)
public class CalendarFragmentTest {
    /**
     * Read once for each test object; Calendar.MONTH is zero-based, so January, 0, becomes month 1
     * in todayDay.
     */
    private final Calendar today = Calendar.getInstance();
    private final CalendarDay todayDay = new CalendarDay(today.get(Calendar.YEAR),
            today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH), true);

    private CalendarFragment showTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CalendarFragment fragment = new CalendarFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return fragment;
    }

    private static MonthView monthView(CalendarFragment fragment) {
        // The calendar view's second child is taken as the MonthView that draws the shown month.
        return (MonthView) fragment.binding.calendarView.getChildAt(1);
    }

    /** Opens the picker from the title and returns its dialog and its year, month and day wheels. */
    private static Dialog openPicker(CalendarFragment fragment, List<NumberPicker> wheels) {
        fragment.binding.timeView.performClick();
        // The title click has just shown the picker, so it is the latest dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        collectWheels(dialog.getWindow().getDecorView(), wheels);
        return dialog;
    }

    private static void collectWheels(View view, List<NumberPicker> wheels) {
        // Wheels are added in depth-first child order, which keeps year, month and day in layout
        // order; a NumberPicker's own children are not searched.
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectWheels(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    private static void swipe(View view, float fromX, float toX) {
        long now = SystemClock.uptimeMillis();
        // Down and up share y = 200, and no move events come between them; the up comes 100 ms
        // after the down.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, toX, 200, 0));
    }

    @Test
    public void tabShowsThisMonthThroughCustomMonthView() {
        CalendarFragment fragment = showTab();

        // The title format gives a two-digit month, for example 2030年03月 for March.
        assertEquals(DateUtils.formatDate(today.getTime(), "yyyy年MM月"), fragment.binding.timeView.getText().toString());
        assertTrue(monthView(fragment) instanceof CustomMonthView);
        assertTrue(monthView(fragment).isSelected(todayDay));
    }

    @Test
    public void pickedDateMovesCalendarAndTitle() {
        CalendarFragment fragment = showTab();
        List<NumberPicker> wheels = new ArrayList<>();
        Dialog dialog = openPicker(fragment, wheels);

        assertEquals(3, wheels.size());
        // The year wheel allows only 2008 to 2050, so 2030 is in range.
        assertEquals(2008, wheels.get(0).getMinValue());
        assertEquals(2050, wheels.get(0).getMaxValue());
        wheels.get(0).setValue(2030);
        wheels.get(1).setValue(3);
        wheels.get(2).setValue(15);
        dialog.findViewById(R.id.confirm).performClick();

        assertFalse(dialog.isShowing());
        // Confirming closes the dialog, sets the zero-padded title 2030年03月 and selects March 15
        // in the month view.
        assertEquals("2030年03月", fragment.binding.timeView.getText().toString());
        assertTrue(monthView(fragment).isSelected(new CalendarDay(2030, 3, 15, true)));
        // The calendar stands on March 2030: a swipe leftwards pages to April, and the title follows.
        View calendar = fragment.binding.calendarView;
        // A swipe from near the right edge to x = 10 moves leftwards, to the next month.
        swipe(calendar, calendar.getWidth() - 10, 10);
        // After paging, the title must read 2030年4月, without the zero pad that the picker's title
        // has.
        assertEquals("2030年4月", fragment.binding.timeView.getText().toString());
    }

    @Test
    public void cancelLeavesCalendarAndTitle() {
        CalendarFragment fragment = showTab();
        String title = fragment.binding.timeView.getText().toString();
        List<NumberPicker> wheels = new ArrayList<>();
        Dialog dialog = openPicker(fragment, wheels);
        wheels.get(0).setValue(2030);
        // Cancel must drop the 2030 on the wheel, leaving both the title and today's selection as
        // they were.
        dialog.findViewById(R.id.cancel).performClick();

        assertFalse(dialog.isShowing());
        assertEquals(title, fragment.binding.timeView.getText().toString());
        assertTrue(monthView(fragment).isSelected(todayDay));
        // The picker is built once: tapping the title again shows the same one.
        Object picker = fragment.timePicker;
        fragment.binding.timeView.performClick();
        assertSame(picker, fragment.timePicker);
        assertTrue(fragment.timePicker.isShowing());
    }
}
