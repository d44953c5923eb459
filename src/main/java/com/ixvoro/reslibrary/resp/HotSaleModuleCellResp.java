/*
 * One banner inside a hot sale module: its id, sort, name and image entries.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

/**
 * <p>
 *爆款 网页 模块
 *
 */
public class HotSaleModuleCellResp {

    public long bannerId;
    public int sort;
    public String bannerName;
    public List<HotSaleBasicResp> bannerImageList;
}
