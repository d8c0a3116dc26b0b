/* Stand-in for Android-PickerView's IPickerViewData: an item that gives its own text for the picker. */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
