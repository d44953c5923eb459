/*
 * Names the cart packages by code and the SKUs by id to remove in one request.
 */
package com.ixvoro.android.dianjia.model.request;

import java.util.List;

public class BatchRemoveFromShoppingCarRequestModel {

    public List<String> packageCodes;
    public List<Long> skuIds;
}
