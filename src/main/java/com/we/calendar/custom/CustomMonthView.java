package com.we.calendar.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import com.haibin.calendarview.MonthView;

import lib.calendar.model.CalendarDay;

public class CustomMonthView extends MonthView {

    public int radius;
    public float dotRadius;
    public float pointRadius;
    public float schemeTextBaseline;
    public int dotMargin;

    public Paint schemeTextPaint = new Paint();
    public Paint selectedTextPaint = new Paint();
    public Paint schemePaint = new Paint();
    public Paint selectedCirclePaint = new Paint();
    public Paint schemeDotPaint = new Paint();

    public CustomMonthView(Context context) {
        super(context);

        schemeTextPaint.setTextSize(dipToPx(context, 8));
        schemeTextPaint.setColor(0xffffffff);
        schemeTextPaint.setAntiAlias(true);
        schemeTextPaint.setFakeBoldText(true);

        selectedTextPaint.setColor(0xff00C69A);
        selectedTextPaint.setAntiAlias(true);
        selectedTextPaint.setTextAlign(Paint.Align.CENTER);

        schemeDotPaint.setAntiAlias(true);
        schemeDotPaint.setStyle(Paint.Style.FILL);
        schemeDotPaint.setTextAlign(Paint.Align.CENTER);
        schemeDotPaint.setFakeBoldText(true);
        schemeDotPaint.setColor(0xffffffff);

        selectedCirclePaint.setAntiAlias(true);
        selectedCirclePaint.setStyle(Paint.Style.FILL);
        selectedCirclePaint.setColor(0xffEAEAEA);

        schemePaint.setAntiAlias(true);
        schemePaint.setStyle(Paint.Style.FILL);
        schemePaint.setTextAlign(Paint.Align.CENTER);
        schemePaint.setColor(0xffff0000);

        dotRadius = dipToPx(getContext(), 7);
        // The dot, margin and point sizes are whole pixels, rounded by dipToPx.
        dotMargin = dipToPx(getContext(), 3);
        pointRadius = dipToPx(context, 2);

        Paint.FontMetrics dotMetrics = schemeDotPaint.getFontMetrics();
        // Computed once from schemeDotPaint's metrics. Changing that paint's text size later
        // leaves this baseline stale.
        schemeTextBaseline = dotRadius - dotMetrics.descent + (dotMetrics.bottom - dotMetrics.top) / 2 + dipToPx(getContext(), 1);
    }

    public static int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel. At density 2.75, 7dp gives 19.25 + 0.5 = 19.75, which
        // truncates to 19.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 绘制日期文本
     *
     * @param canvas     canvas
     * @param calendar   日历calendar
     * @param x          日历Card x起点坐标
     * @param y          日历Card y起点坐标
     * @param hasScheme  是否有标记
     * @param isSelected 是否选中
     */
    @Override
    public void ᐙ(Canvas canvas, CalendarDay calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + ᒮ / 2;
        int cy = y + 㓶 / 2;
        // One sixth of 㓶 above y, used as the base for the day-number line.
        int top = y - 㓶 / 6;
        if (calendar.isCurrentDay() && !isSelected) {
            canvas.drawCircle(cx, cy, radius, selectedCirclePaint);
        }
        if (hasScheme) {
            canvas.drawCircle(x + ᒮ - dotMargin - dotRadius / 2, y + dotMargin + dotRadius, dotRadius, schemeDotPaint);
            // Set on every call because this one paint draws the scheme text of every cell.
            schemeTextPaint.setColor(calendar.getSchemeColor());
            canvas.drawText(calendar.getScheme(), x + ᒮ - dotMargin - dotRadius, y + dotMargin + schemeTextBaseline, schemeTextPaint);
        }
        // Both branches set the same six paints, so no colour left over from an earlier call
        // remains.
        if (calendar.isWeekend() && calendar.isCurrentMonth()) {
            ቼ.setColor(0xFFF5A623);
            䊭.setColor(0xFFF5A623);
            ሲ.setColor(0xFF2DB1C6);
            㪫.setColor(0xFFF5A623);
            㹈.setColor(0xFFF5A623);
            ԧ.setColor(0xFFF5A623);
        } else {
            ቼ.setColor(0xFF333333);
            䊭.setColor(0xFFCFCFCF);
            ሲ.setColor(0xFF333333);
            㪫.setColor(0xFFCFCFCF);
            ԧ.setColor(0xffe1e1e1);
            㹈.setColor(0xffe1e1e1);
        }
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, 㷸 + top, Ⲩ);
            canvas.drawText(calendar.getLunar(), cx, 㷸 + y + 㓶 / 10, أ);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, 㷸 + top, calendar.isCurrentMonth() ? ሲ : ԧ);
            // Cells with a solar term use selectedTextPaint, whose size 㷸() keeps equal to 䊭.
            canvas.drawText(calendar.getLunar(), cx, 㷸 + y + 㓶 / 10, !TextUtils.isEmpty(calendar.getSolarTerm()) ? selectedTextPaint : 㪫);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, 㷸 + top, calendar.isCurrentDay() ? 㽧 : calendar.isCurrentMonth() ? ቼ : ԧ);
            canvas.drawText(calendar.getLunar(), cx, 㷸 + y + 㓶 / 10, calendar.isCurrentDay() ? ঝ : calendar.isCurrentMonth() ? !TextUtils.isEmpty(calendar.getSolarTerm()) ? selectedTextPaint : 䊭 : 㹈);
        }
    }

    /**
     * 日历标记
     *
     * @param canvas   canvas
     * @param calendar 日历calendar
     * @param x        x起点坐标
     * @param y        y起点坐标
     */
    @Override
    public void ᘘ(Canvas canvas, CalendarDay calendar, int x, int y) {
        int cx = x + ᒮ / 2;
        if (أ(calendar)) {
            schemePaint.setColor(Color.WHITE);
        } else {
            schemePaint.setColor(Color.GRAY);
        }
        // The point is placed three dotMargins above y + 㓶, centred horizontally at cx.
        canvas.drawCircle(cx, y + 㓶 - dotMargin * 3, pointRadius, schemePaint);
    }

    /**
     * 选中的日历背景
     *
     * @param canvas   canvas
     * @param calendar 日历calendar
     * @param x        日历Card x起点坐标
     * @param y        日历Card y起点坐标
     * @return true
     */
    @Override
    public boolean 㤈(Canvas canvas, CalendarDay calendar, int x, int y, boolean isSelected) {
        int cx = x + ᒮ / 2;
        int cy = y + 㓶 / 2;
        canvas.drawCircle(cx, cy, radius, ῐ);
        return true;
    }

    /**
     * 根据格子尺寸更新选中圆半径和节气文字大小
     */
    @Override
    public void 㷸() {
        // Copied on each update so that solar-term text keeps the size of 䊭.
        selectedTextPaint.setTextSize(䊭.getTextSize());
        // Integer division happens before the multiply. A min of 100 gives 100 / 11 = 9, then 9 *
        // 5 = 45.
        radius = Math.min(ᒮ, 㓶) / 11 * 5;
    }
}
