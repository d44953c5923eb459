/*
 * Return data for one order item, linked by returnId and orderItemId.
 */
package com.ixvoro.android.dianjia.model.response;

public class OrderReturnItemVOModel {
    public long id;
    public long returnId;
    public long orderItemId;
    public long skuId;
    /**
     * The explicit 0 matches Java's default for int.
     */
    public int returnNum = 0; //默认退货数量 0
    public String returnTotal;
    public int quantityOfInbound;
    public int canReturnNum;
}
