package com.ixvoro.android.dianjia.model.request;

/**
 * Prices and moduleIndex are strings here, while BannerRecordRequestModel holds moduleIndex as an
 * int.
 */
public class RecordShoppingCarModel {
    /**
     * 作用：购物车埋点需要参数
     */

    public String activeCode;  // 活动代码
    public long activityID;
    // 专题活动
    public String activityName;
    public String brandName;
    public int clickPosition;  // 点击位置
    // 单品 填 skuId 礼包 填闪购表 id
    public long controlId;
    /**
     * deliverType, isGuide and isJointBuy are 0 unless set.
     */
    public int deliverType;
    public int isGuide;
    public int isJointBuy;
    public String keywords;
    public String moduleIndex;
    public String packageCode;
    public String packageName;
    public String packagePrice;
    public String skuCode;
    public String skuName;
    public String skuPrice;
    // 来源业务模块 添加购物车（1门店管理2采购3首页4推广） 下单或者杉德支付（1直采 2供应商 3直采 4 供应商）
    public int source;
    // banner为 -1 其他 1 2 3——
    public int sourceIndex;
    // 来源页面（0首页，1电商活动热销2电商活动主题3电商活动banner 4直采活动5直采活动热销6直采活动主题7直采活动banner 0x无要求1新品区 2促销区 3热销区 4电商联想）
    public int sourcePage;
    public String timeinterval;
    public String uuid;
}
