/*
 * Cart confirmation across orders: one contact, a summed amount and a list of AffirmOrderModel
 * entries.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class CarAffirmOrderModel {
    public AddressModel contact;
    public String sumActualAmount;
    public List<AffirmOrderModel> preOrderList;
    public int willDrinkSplit;
    /**
     * Starts at -1, so an unset value differs from 0.
     */
    public int donateError = -1;
    public int wxActiveType = -1;
}
