/*
 * Exchange voucher use for one SKU: deduction text, total, maximum and used counts.
 */
package com.ixvoro.android.dianjia.model.response;

public class UpdateExchangeVoucherModel {
    public String deductAmountStr;
    public int totalCouponNum;
    public int maxCanUseNum;
    public long skuId;
    public int useNum;
}
