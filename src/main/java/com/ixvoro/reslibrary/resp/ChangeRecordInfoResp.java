/*
 * One account change record: the amount as a string, creation and update times as longs, order
 * code and id, and status and type codes with their names.
 */
package com.ixvoro.reslibrary.resp;

public class ChangeRecordInfoResp {

    public String changeAccountAmount;
    public long createTime;
    public long id;
    public long lastUpdateTime;
    public String orderCode;
    public long orderId;
    public String remark;
    public String sequenceId;
    public int status;
    public String statusName;
    public int type;
    public int typeDetail;
    public String typeDetailName;
}
