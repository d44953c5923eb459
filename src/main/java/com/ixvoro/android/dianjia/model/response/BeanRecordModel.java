/*
 * One points record: type and status codes with their names, the point amount as a String, the
 * creation time and an order code.
 */
package com.ixvoro.android.dianjia.model.response;

public class BeanRecordModel {
    public int type;
    public int status;
    public String statusName;
    public String pointNum;
    public int financialType;
    public long createTime;
    public String typeName;
    public String pointOrderCode;

}
