/*
 * Describes one VIP price item: its item id, a duration as dateNum with unit text, display tips
 * and two BigDecimal amounts. Each field is set and read independently; nothing here computes
 * unitRmb from rmb and the duration.
 */
package com.yy.base.model.vo;

import java.math.BigDecimal;

public class VipItemVo {
    /**
     * 可用于选择天数
     */
    private int dateNum;

    /**
     * 支持的时间单位描述
     */
    private String dateUnit;
    /**
     * detail, tip, singleTip and monthTip are display strings with no initialiser, so each reads
     * null until set.
     */
    private String detail;

    /**
     * 价格id
     */
    private long itemId;

    /**
     * 按月显示
     */
    private String monthTip;

    /**
     * 时长对应的rmb金额
     */
    private BigDecimal rmb;

    /**
     * 单次显示
     */
    private String singleTip;

    /**
     * 总时长
     */
    private String time;
    /**
     * time and timeUnit are strings, separate from the int dateNum and dateUnit; changing one pair
     * does not update the other.
     */
    private String timeUnit;
    private String tip;

    /**
     * 单位时间对应的rmb
     */
    private BigDecimal unitRmb;

    public int getDateNum() {
        return dateNum;
    }

    public String getDateUnit() {
        return dateUnit;
    }

    public String getDetail() {
        return detail;
    }

    public long getItemId() {
        return itemId;
    }

    public String getMonthTip() {
        return monthTip;
    }

    /**
     * BigDecimal.equals compares scale, so 30.0 and 30.00 differ by equals while compareTo returns
     * 0; compare amounts with compareTo.
     */
    public BigDecimal getRmb() {
        return rmb;
    }

    public String getSingleTip() {
        return singleTip;
    }

    public String getTime() {
        return time;
    }

    public String getTimeUnit() {
        return timeUnit;
    }

    public String getTip() {
        return tip;
    }

    public BigDecimal getUnitRmb() {
        return unitRmb;
    }

    public void setDateNum(int dateNum) {
        this.dateNum = dateNum;
    }

    public void setDateUnit(String dateUnit) {
        this.dateUnit = dateUnit;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setMonthTip(String monthTip) {
        this.monthTip = monthTip;
    }

    public void setRmb(BigDecimal rmb) {
        this.rmb = rmb;
    }

    public void setSingleTip(String singleTip) {
        this.singleTip = singleTip;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimeUnit(String timeUnit) {
        this.timeUnit = timeUnit;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    /**
     * Stored as given and may be null; it is not checked against rmb or dateNum.
     */
    public void setUnitRmb(BigDecimal unitRmb) {
        this.unitRmb = unitRmb;
    }
}
