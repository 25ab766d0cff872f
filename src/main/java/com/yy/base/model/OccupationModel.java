/*
 * A named picker group. Its name is the text it shows through IPickerViewData, and data holds the
 * OccupationDataModel entries that belong under it.
 */
package com.yy.base.model;

import java.util.ArrayList;

import com.contrarywind.interfaces.IPickerViewData;

public class OccupationModel  implements IPickerViewData{

    private String name;
    private ArrayList<OccupationDataModel> data;

    public ArrayList<OccupationDataModel> getData() {
        return data;
    }

    public void setData(ArrayList<OccupationDataModel> data) {
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns name, so renaming the group changes what the picker shows for it.
     */
    @Override
    public String getPickerViewText() {
        return this.name;
    }
}
