/*
 * One brand item: its id, name, logo, two banner strings and an index, plus an isLast flag.
 */
package com.ixvoro.reslibrary.resp;

public class BrandSmallResp {
    /**
     * 以下参数是为title实现样式增加变量
     */
    public boolean isLast;// 首页品牌馆特殊Title样式
    public String banner;
    public long brandId;
    public int index;
    public String logo;
    public String name;
    public String appBanner;
}
