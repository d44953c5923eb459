/*
 * Callback that receives the list of provinces once loading has finished.
 */
package com.selvator.addresspicker.interfaces;

import app.widget.addresspicker.model.Province;

import java.util.List;

/**
 * DATA获取后的回调接口
 *
 */
public interface OnAddressDataServiceListener {
    public void onAddressDataGot(List<Province> provinceList);
}
