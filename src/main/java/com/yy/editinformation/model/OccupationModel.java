/*
 * Wraps a single name string so it can be an entry in a picker view, which reads that name through
 * getPickerViewText.
 */
package com.yy.editinformation.model;

import com.contrarywind.interfaces.IPickerViewData;

public class OccupationModel implements IPickerViewData {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * 重写该方法,该方法的返回值,显示到pickview上
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
