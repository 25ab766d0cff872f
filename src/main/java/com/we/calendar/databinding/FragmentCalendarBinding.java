/*
 * Abstract binding for the calendar fragment layout. It exposes the layout's CalendarView and
 * TextView as non-null fields, which a subclass fills once through this constructor after locating
 * the views.
 */
package com.we.calendar.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.haibin.calendarview.CalendarView;

public abstract class FragmentCalendarBinding extends ViewDataBinding {
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView timeView;

  public FragmentCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarView calendarView, TextView timeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.timeView = timeView;
  }
}
