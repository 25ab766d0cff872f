/*
 * Hosts a month calendar with a title showing the year and month. initViews fills the title and
 * keeps it in step with month swipes, and a tap on the title opens a year/month/day wheel picker.
 * A date chosen in the picker rewrites the title and scrolls the calendar to that day. The picker
 * is built lazily on the first tap and reused afterwards, and the cancel and confirm buttons of
 * its custom layout act on that single instance.
 */
package com.we.calendar.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.haibin.calendarview.CalendarView;
import com.we.calendar.R;
import com.we.calendar.databinding.FragmentCalendarBinding;

import java.util.Calendar;
import java.util.Date;

import lib.common.util.date.DateUtils;
import lib.picker.core.builder.DateTimePickerBuilder;
import lib.picker.core.listener.OnDateSelectedListener;
import lib.picker.core.listener.PickerLayoutListener;
import lib.picker.core.view.DateTimePicker;

public class CalendarFragment extends Fragment {

    public DateTimePicker timePicker;
    public FragmentCalendarBinding binding;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated follows onCreateView, so binding is already set when initViews reads
        // its views.
        initViews();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_calendar, container, false);
        return binding.getRoot();
    }

    public final void showPicker() {
        // A second tap while the picker is open does nothing, and a closed picker is shown again
        // without being rebuilt.
        if (timePicker != null && timePicker.isShowing()) {
            return;
        }
        if (timePicker == null) {
            //时间选择器
            Calendar startDate = Calendar.getInstance();
            // Calendar months count from 0, so (2008, 0, 1) is 1 January 2008 and (2050, 11, 31)
            // is 31 December 2050.
            startDate.set(2008, 0, 1);
            Calendar endDate = Calendar.getInstance();
            endDate.set(2050, 11, 31);
            //时间选择器 ，自定义布局
            DateTimePickerBuilder pvCustomTime = new DateTimePickerBuilder(getContext(), new OnDateSelectedListener() {
                @Override
                public void onDateSelected(Date date, View v) {
                    binding.timeView.setText(DateUtils.formatDate(date, "yyyy年MM月"));
                    Calendar cl = Calendar.getInstance();
                    cl.setTime(date);
                    // Calendar.MONTH counts from 0, so 1 is added. For example, a March date gives
                    // 3, matching the 1-based month that onMonthChange shows in the title.
                    binding.calendarView.scrollToCalendar(cl.get(Calendar.YEAR),cl.get(Calendar.MONTH)+1,cl.get(Calendar.DAY_OF_MONTH));
                }
            });
            pvCustomTime.setLayoutRes(R.layout.layout_pick_time, new PickerLayoutListener() {
                @Override
                public void onLayout(View v) {
                    TextView tvCancel = v.findViewById(R.id.cancel);
                    TextView tvConfirm = v.findViewById(R.id.confirm);
                    tvCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // timePicker is only assigned after build(), but these click handlers
                            // run later, once the picker is on screen, so the field is set by
                            // then.
                            timePicker.dismiss();
                        }
                    });
                    tvConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            timePicker.confirmSelection();
                            timePicker.dismiss();
                        }
                    });
                }
            });
            pvCustomTime.setContentTextSize(18);
            pvCustomTime.setItemsVisibleCount(7);
            // The flags follow the label order on the next line, turning on the year, month and
            // day columns and turning off hour, minute and second.
            pvCustomTime.setType(new boolean[]{true, true, true, false, false, false});
            pvCustomTime.setLabel("年", "月", "日", "时", "分", "秒");
            pvCustomTime.setCenterLabel(false);
            pvCustomTime.setDividerColor(0xFF2D93C6);
            pvCustomTime.setContentTextSize(16);
            pvCustomTime.setDate(Calendar.getInstance());
            pvCustomTime.setRangeDate(startDate, endDate);
            pvCustomTime.setTextColorCenter(0xFF2D93C6);
            pvCustomTime.setTextColorOut(0xFF9CB0BA);
            pvCustomTime.setCancelable(true);
            timePicker = pvCustomTime.build();
        }
        timePicker.show();
    }

    public final void initViews() {
        long currentTimeMillis = System.currentTimeMillis();
        // The title is formatted with a zero-padded month here, for example 2024年03月, while
        // onMonthChange below writes an unpadded month such as 2024年3月.
        binding.timeView.setText(DateUtils.formatMillis(currentTimeMillis, "yyyy年MM月"));
        binding.calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                binding.timeView.setText(year + "年" + month + "月");
            }
        });
        binding.timeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPicker();
            }
        });
    }
}
