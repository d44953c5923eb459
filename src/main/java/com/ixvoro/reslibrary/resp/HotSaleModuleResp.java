/*
 * A hot sale module with its id, name, sort order and banners.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class HotSaleModuleResp {

    public long moduleId;

    public String moduleName;
    //模块排序
    public int sort;

    public List<HotSaleModuleCellResp> bannerList;
}
