/*
 * Holds the result of binding an express bill: the bill, an order guid and an integer result
 * status.
 */
package com.ixvoro.android.dianjia.model.response;

public class EditYlxBindCodeModel {
    public String expressBill;
    public int status;//绑定结果状态
    public String orderGuid;
}
