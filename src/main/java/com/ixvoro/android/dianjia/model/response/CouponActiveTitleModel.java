package com.ixvoro.android.dianjia.model.response;

public class CouponActiveTitleModel {
    public long activeId;//礼包活动ID
    public String groupTitle;//礼包活动标题
    /**
     * Same useLimit name as CouponActiveModel, with its 0/1 coding given in the comment.
     */
    public int useLimit;//0可以和其他券一起用, 1只能单独使用
}
