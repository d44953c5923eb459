/*
 * Callbacks that take a changed province or city name and return string arrays.
 */
package com.selvator.addresspicker.interfaces;

public interface OnAddressChangedListener {
    public String[] onProvinceChanged(String province);
    public String[] onCityChanged(String city);
}
