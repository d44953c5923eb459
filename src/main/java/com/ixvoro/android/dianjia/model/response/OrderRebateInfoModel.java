/*
 * A page of products together with the rebate rule they fall under.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class OrderRebateInfoModel {
    public int pageNumber;
    public int fullListSize;
    public ActiveRegulation orderRebate;
    public List<ProductModel> list;
}
