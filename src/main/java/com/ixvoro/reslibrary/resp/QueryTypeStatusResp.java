package com.ixvoro.reslibrary.resp;

/**
 * Status codes are not contiguous: 5 to 8 and 10 are absent.
 */
public class QueryTypeStatusResp {
    public int status; //状态    0-全部，1-待收货，2-已收货，3-待商家发货，4-采购异常，9-待付款，11-待商家发货（三无），12-待收货（三无）
    public boolean enable; //是否可用状态    false：不可用，true：可用
    public String statusName; //状态名称
}
