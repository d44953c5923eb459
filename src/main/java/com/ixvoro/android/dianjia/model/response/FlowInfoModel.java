/*
 * Holds one account flow record: ids and codes of the flow and its order, type, status and detail
 * codes with names, the changed amount as a string, a remark, and creation and update dates.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.Date;

public class FlowInfoModel {
    public long id;
    public String sequenceId;
    public long orderId;
    public String orderCode;
    public int type;
    public int status;
    public int typeDetail;
    public String typeDetailName;
    public String statusName;
    public String changeAccountAmount;
    public String remark;
    public Date createTime;
    public Date lastUpdateTime;
}
