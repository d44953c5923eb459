package com.ixvoro.reslibrary.resp;

public class ProductLimitationResp {
    /**
     * Defaults to 0, no limit, when the response omits it.
     */
    public int limitType;//0无限购 1店铺限购
    public String limitRegulationStr;//限购内容
    public int perLimit;//每期限购量
}
