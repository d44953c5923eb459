/*
 * Paged query for change records, filtered by status and typeDetail, with the sort field and
 * direction given as strings.
 */
package com.ixvoro.reslibrary.req;

public class ChangeRecordPageListReq {

    public int pageNumber;
    public int objectsPerPage;

    //排序字段 默认，采购时间：purchaseTime
    public String orderField;

    //排序方式 默认，采购时间：ASC
    public String orderType;

    public int status;

    //状态不同的操作类型
    public int typeDetail;

}
