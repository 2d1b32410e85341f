package com.norvevia.sellauction.widget.pickview.model;

/**
 * Picker must implement this interface
 *
 */
public interface IPickerViewData {
    /**
     * Label shows in Picker..
     */
    String getPickerViewText();
}
