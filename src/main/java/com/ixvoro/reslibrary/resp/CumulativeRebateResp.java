/*
 * Cumulative rebate tier: target count and amount set against the current deal count and amount,
 * plus activity id, description and detail image.
 */
package com.ixvoro.reslibrary.resp;

/**
 * 累计返利档，实体类
 *
 */
public class CumulativeRebateResp {

    public Integer aimStageCount;
    public Double aimStageAmount;
    public Integer currentDealCount;//当前完成交易笔数(蓝色)
    public Double currentDealAmount;//当前完成交易金额(蓝色)
    public long activeId;
    public String description;      //活动介绍
    public String detailImage;      //详情图
}
