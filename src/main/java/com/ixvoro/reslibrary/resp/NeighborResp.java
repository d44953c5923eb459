package com.ixvoro.reslibrary.resp;

public class NeighborResp {

    public String storeName;//门店名称
    public String linkmanName;//联系人
    public String mobilePhone;//联系方式
    /**
     * storeSize holds a range label as a String, not a numeric area.
     */
    public String storeSize;//门店面积 0-50(平方以内）51-100（平方）101-200（平方）201-500（平方）500以上（平方）
    public String province;//省
    public String city;//市
    public String township;//区
    public String street;//街道
    public int sourceType;//信息来源

}
