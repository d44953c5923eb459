/*
 * One hot sale image entry with its link type and targets: brand and category ids, image and index
 * for the top carousel, new subject fields and keywords.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

/**
 * <p>
 * 爆款
 *
 */

public class HotSaleBasicResp {

    //顶部轮播和 模块列表轮播
    public int linkType;
    public List<Long> brandIdList;
    public List<Long> categoryIdList;

    //顶部轮播专用
    public int index;
    public String imageUrl;

    //模块 点击 跳转
    public String newSubjectActivityCode;
    public String newSubjectActivityName;
    public String newSubjectActivityUrl;

    public String keywords;
}
