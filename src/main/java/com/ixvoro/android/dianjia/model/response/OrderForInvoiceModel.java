/*
 * One order offered for invoicing, with its goods and image list.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.Date;
import java.util.List;

public class OrderForInvoiceModel {
    public long orderId;
    public boolean isChecked;
    public String  orderCode;
    /**
     * createTime is a String here, while finishTime below is a Date, so the two need different
     * handling.
     */
    public String  createTime;
    public String  actualAmount;
    public Date    finishTime;
    public int     count;
    public String  paymentMode;
    public List<GoodsForInvoiceModel> orderItem;
    public List<String> imageUrls;
}
