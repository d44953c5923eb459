/*
 * Full detail of one exhibition activity: active and join windows with display strings, reward
 * fields, status codes, sign days, rules, sample pictures in two shapes, products and coupon text.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

/**
 * Inherits title, content, type and start from the row item, so an instance can be stored wherever
 * that row type is expected.
 */
public class ExhibitionDetailResp extends ExhibitionDetailAdapterItem {

    //是否有活动版本的Bba号，没有则隐藏修改版本按钮
    public String activeShowId;

    public long activeBeginTime;
    public long activeEndTime;

    public String activeTimeStr;

    public long joinBeginTime;
    public long joinEndTime;
    public String joinTimeStr;

    public String activeName;
    public int enableStatus;
    public String awardNum;
    public String awardUnit;
    public String awardDescription;
    public int failType;
    public int status;
    public int activeStatus;

    public long joinId;
    public String amount;
    public int signDays;
    public long inStoreVisualsActiveId;

    public String regulation;//规则
    public List<ExhibitImgModel> samplePicList;
    /**
     * Holds pictures in the grouped shape, where each entry carries several URLs, next to the flat
     * list above.
     */
    public List<ExhibitImgResp> samplePicListNew;
    public List<ProductResp> sku4Display;

    public String couponDetail;
    public String description;//奖励
    public String comment;
}
