package com.ixvoro.reslibrary.resp;

public class ServiceItemResp {
    public int type; //服务类型
    /**
     * Int id, not a URL, unlike the image fields in other models.
     */
    public int resourceId; //图标资源id
    public String serviceName; //服务名称
    public String serviceTitle; //服务描述
}
