/*
 * One brand museum: its brand list, its banner entries, area and museum ids, a put-way code, a
 * remark and a version.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class BrandMuseumResp {
    public List<BrandSmallResp> brandList;
    public List<BrandActivityHomeResp> newBannerList;
    public long areaId;
    public long museumId;
    public int putWay;
    public String remark;
    public int version;
}
