/*
 * Return request details: reason, images and order.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class ReturnSuggestionModel {
    public long orderReturnId; //退货申请单ID
    public int reason; //退货原因
    /**
     * An int version number, kept apart from the reason fields.
     */
    public int version;
    public String reasonStr; //退货原因字符串
    public String reasonDesc;//退货原因描述
    public String orderCode; //订单号
    public String reMark4User;
    public List<String> reasonImage;// 退货原因图片list<String>
}
