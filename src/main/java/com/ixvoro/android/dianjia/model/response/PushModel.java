package com.ixvoro.android.dianjia.model.response;

public class PushModel {
    /**
     * Defaults to -1, outside every listed code, so an unset type matches no push kind.
     */
    public int type = -1;//推送类型 1收入推送，2订单推送，3退货推送 4,系统推送,6画质提升推送,5 运营资讯 , 7打款账号审批失败 ,
    public String content;
}
