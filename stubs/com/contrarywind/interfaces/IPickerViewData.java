package com.contrarywind.interfaces;

/**
 * Stand-in for the PickerView library's item interface (not served): a picker item gives the text
 * that a picker wheel shows for it.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
