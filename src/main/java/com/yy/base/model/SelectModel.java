/*
 * A picker option that keeps its display text in detail and a boxed position in pos, which stays
 * null until set.
 */
package com.yy.base.model;

import com.contrarywind.interfaces.IPickerViewData;

public class SelectModel implements IPickerViewData {
    private String detail;
    private Integer pos;

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public Integer getPos() {
        return pos;
    }

    public void setPos(Integer pos) {
        this.pos = pos;
    }

    /**
     * Shows detail rather than pos, so two options with the same text look identical in the
     * picker.
     */
    @Override
    public String getPickerViewText() {
        return this.detail;
    }
}
