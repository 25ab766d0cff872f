/*
 * Wraps a list of VIP items. The constructor stores the caller's list reference itself, so later
 * changes to that list show here.
 */
package com.yy.base.model;

import com.yy.base.model.vo.VipItemVo;

import java.util.List;

public class VipItemResponse {
    private List<VipItemVo> data;

    public VipItemResponse(List<VipItemVo> data) {
        this.data = data;
    }

    public List<VipItemVo> getData() {
        return data;
    }

    public void setData(List<VipItemVo> data) {
        this.data = data;
    }
}
