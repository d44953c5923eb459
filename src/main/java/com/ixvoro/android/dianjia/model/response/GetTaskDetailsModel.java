/*
 * Holds one display activity's details. These include the id, active and join time ranges as longs
 * with their text forms, overall and join status codes, and sign days. Further fields carry coupon
 * and award text, regulation, a failure type, the products to shelve, and sample pictures in two
 * forms: one url per ExhibitImgModel, or an id with a url list per ExhibitImgListModel.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class GetTaskDetailsModel {
    public long inStoreVisualsActiveId;
    //需要显示在当天日历的时间
    public String activeTimeStr;

    public long activeBeginTime;
    public long activeEndTime;

    public String joinTimeStr;
    public long joinBeginTime;
    public long joinEndTime;

    //整体活动的状态
    public int activeStatus;
    public int signDays;
    //优惠券名称
    public String couponDetail;
    //优惠券数量
    public String amount;
    //活动标题
    public String activeName;
    //奖励文字描述-主
    public String awardNum;
    //奖励文字描述-副
    public String awardUnit;
    //   奖励描述
    public String awardDescription;
    //    说明
    public String description;
    //    备注
    public String comment;
    //不同参活状态的返回码
    public int status;
    //本次活动参活的口令id
    public long joinId;

    public String activeShowId;

    //参活条件描述
    public String regulation;

    //参活时间是否完成
    public int enableStatus;

    //样例图片列表
    public List<ExhibitImgModel> samplePicList;

    //上架陈列承接单商品数据
    public List<ProductModel> sku4Display;

    //提交失败的原因
    public int failType;


    //陈列图片模型，一个是id  一个是对应的url集合
    public List<ExhibitImgListModel> samplePicListNew;
}
