/*
 * Draws each day cell of a month grid: a grey disc behind today, a filled corner circle with white
 * scheme text when the day has a scheme, the day number with a lunar or solar-term line beneath
 * it, a small point near the bottom for schemes, and a disc behind the selected day. The
 * constructor sets up the extra paints and pixel sizes. onPreviewHook derives the disc radius and
 * the solar-term text size from the cell size, and radius stays 0 until it has run. The draw
 * methods read the inherited cell size, baseline and text paints, and onDrawText recolours several
 * of those shared paints for every cell.
 */
package com.we.calendar.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import com.haibin.calendarview.MonthView;

import lib.calendar.model.CalendarDay;

public class CustomMonthView extends MonthView {

    /**
     * Assigned only in onPreviewHook. It is used both for the today disc and for the selected
     * disc.
     */
    public int radius;
    public float dotRadius;
    public float pointRadius;
    /**
     * Vertical offset from the top of the corner circle to the baseline of the scheme text,
     * computed once from schemeDotPaint's font metrics.
     */
    public float schemeTextBaseline;
    public int dotMargin;

    public Paint schemeTextPaint = new Paint();
    public Paint solarTermTextPaint = new Paint();
    public Paint schemePaint = new Paint();
    public Paint currentDayCirclePaint = new Paint();
    public Paint schemeDotPaint = new Paint();

    public CustomMonthView(Context context) {
        super(context);

        schemeTextPaint.setTextSize(dipToPx(context, 8));
        schemeTextPaint.setColor(0xffffffff);
        schemeTextPaint.setAntiAlias(true);
        schemeTextPaint.setFakeBoldText(true);

        solarTermTextPaint.setColor(0xff00C69A);
        solarTermTextPaint.setAntiAlias(true);
        solarTermTextPaint.setTextAlign(Paint.Align.CENTER);

        schemeDotPaint.setAntiAlias(true);
        schemeDotPaint.setStyle(Paint.Style.FILL);
        schemeDotPaint.setTextAlign(Paint.Align.CENTER);
        schemeDotPaint.setFakeBoldText(true);
        schemeDotPaint.setColor(0xffffffff);

        currentDayCirclePaint.setAntiAlias(true);
        currentDayCirclePaint.setStyle(Paint.Style.FILL);
        currentDayCirclePaint.setColor(0xffEAEAEA);

        schemePaint.setAntiAlias(true);
        schemePaint.setStyle(Paint.Style.FILL);
        schemePaint.setTextAlign(Paint.Align.CENTER);
        schemePaint.setColor(0xffff0000);

        dotRadius = dipToPx(getContext(), 7);
        dotMargin = dipToPx(getContext(), 3);
        pointRadius = dipToPx(context, 2);

        Paint.FontMetrics dotMetrics = schemeDotPaint.getFontMetrics();
        // The baseline is the dot radius, minus the descent, plus half of the full line height,
        // plus 1 dp of padding. This roughly centres a glyph of schemeDotPaint's size inside the
        // circle.
        schemeTextBaseline = dotRadius - dotMetrics.descent + (dotMetrics.bottom - dotMetrics.top) / 2 + dipToPx(getContext(), 1);
    }

    public static int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel. For example, at density 2.0, 7 dp gives 7 × 2 + 0.5 = 14.5,
        // which truncates to 14 px.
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
    public void onDrawText(Canvas canvas, CalendarDay calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        // One sixth of mItemHeight above y, used as the base for the day-number line.
        int top = y - mItemHeight / 6;
        // The selected cell already gets its own disc from onDrawSelected, so today's grey disc is
        // skipped when today is selected.
        if (calendar.isCurrentDay() && !isSelected) {
            canvas.drawCircle(cx, cy, radius, currentDayCirclePaint);
        }
        if (hasScheme) {
            // The circle's centre is dotMargin plus dotRadius below the cell top. Horizontally it
            // sits dotMargin plus half a radius in from the right edge, while the text below
            // starts a full radius in.
            canvas.drawCircle(x + mItemWidth - dotMargin - dotRadius / 2, y + dotMargin + dotRadius, dotRadius, schemeDotPaint);
            schemeTextPaint.setColor(calendar.getSchemeColor());
            canvas.drawText(calendar.getScheme(), x + mItemWidth - dotMargin - dotRadius, y + dotMargin + schemeTextBaseline, schemeTextPaint);
        }
        // The base paints are shared by every cell, so both branches set every colour each time.
        // Otherwise a weekend colour would leak into the next weekday drawn.
        if (calendar.isWeekend() && calendar.isCurrentMonth()) {
            mCurMonthTextPaint.setColor(0xFFF5A623);
            mCurMonthLunarTextPaint.setColor(0xFFF5A623);
            mSchemeTextPaint.setColor(0xFF2DB1C6);
            mSchemeLunarTextPaint.setColor(0xFFF5A623);
            mOtherMonthLunarTextPaint.setColor(0xFFF5A623);
            mOtherMonthTextPaint.setColor(0xFFF5A623);
        } else {
            mCurMonthTextPaint.setColor(0xFF333333);
            mCurMonthLunarTextPaint.setColor(0xFFCFCFCF);
            mSchemeTextPaint.setColor(0xFF333333);
            mSchemeLunarTextPaint.setColor(0xFFCFCFCF);
            mOtherMonthTextPaint.setColor(0xffe1e1e1);
            mOtherMonthLunarTextPaint.setColor(0xffe1e1e1);
        }
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top, mSelectTextPaint);
            // The lunar line uses the cell top plus a tenth of the height. For example, with
            // mItemHeight 60 this is mTextBaseLine + y + 6, whereas the day number uses
            // mTextBaseLine + y − 10.
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + y + mItemHeight / 10, mSelectedLunarTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top, calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
            // Cells with a solar term use solarTermTextPaint, whose size onPreviewHook() keeps equal to
            // mCurMonthLunarTextPaint.
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + y + mItemHeight / 10, !TextUtils.isEmpty(calendar.getSolarTerm()) ? solarTermTextPaint : mSchemeLunarTextPaint);
        } else {
            // Today's paint takes priority, then the current-month paint, then the other-month
            // paint. A solar term replaces the lunar paint only for current-month days that are
            // not today.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + y + mItemHeight / 10, calendar.isCurrentDay() ? mCurDayLunarTextPaint : calendar.isCurrentMonth() ? !TextUtils.isEmpty(calendar.getSolarTerm()) ? solarTermTextPaint : mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint);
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
    public void onDrawScheme(Canvas canvas, CalendarDay calendar, int x, int y) {
        int cx = x + mItemWidth / 2;
        // The point is white on the selected disc and gray elsewhere. schemePaint's colour is
        // therefore reset on every call.
        if (isSelected(calendar)) {
            schemePaint.setColor(Color.WHITE);
        } else {
            schemePaint.setColor(Color.GRAY);
        }
        // The point is placed three dotMargins above y + mItemHeight, centred horizontally at cx.
        canvas.drawCircle(cx, y + mItemHeight - dotMargin * 3, pointRadius, schemePaint);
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
    public boolean onDrawSelected(Canvas canvas, CalendarDay calendar, int x, int y, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        canvas.drawCircle(cx, cy, radius, mSelectedPaint);
        return true;
    }

    /**
     * 根据格子尺寸更新选中圆半径和节气文字大小
     */
    @Override
    public void onPreviewHook() {
        // Copied on each update so that solar-term text keeps the size of mCurMonthLunarTextPaint.
        solarTermTextPaint.setTextSize(mCurMonthLunarTextPaint.getTextSize());
        // Dividing by 11 first truncates. For example, with a 100 × 120 cell, min is 100, 100 / 11
        // = 9, and 9 × 5 = 45 px.
        radius = Math.min(mItemWidth, mItemHeight) / 11 * 5;
    }
}
