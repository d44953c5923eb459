/*
 * A full return record: it inherits the status and amount fields of OrderReturnSimpleVOModel and
 * adds payout details, items and the order.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class OrderReturnVOModel extends OrderReturnSimpleVOModel {
    public int returnPayMentType;//退货打款方式(1-原路退回 2-线下退货)
    public List<OrderItemVOModel> orderItem;
    /**
     * Carries the whole OrderDetailModel, not the shorter OrderVOModel.
     */
    public OrderDetailModel orderVO;
    public String reMark4User;
    public String returnPayMentAccount; //打款帐号
    public List<String> reasonImage;// 退货原因图片list<String>
    public String returnRealName;//真实姓名
    public String bankName;
}
