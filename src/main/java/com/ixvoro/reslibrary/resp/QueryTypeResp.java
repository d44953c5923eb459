package com.ixvoro.reslibrary.resp;

import java.util.List;

public class QueryTypeResp {
    public String typeName; //类型名 称
    public int typeDetail; //类型    0-全部，1-订单，2-挂账
    /**
     * Statuses offered under this type, each with its own enable flag.
     */
    public List<QueryTypeStatusResp> statusList; //状态列表
}
