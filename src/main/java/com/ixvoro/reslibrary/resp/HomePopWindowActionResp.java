package com.ixvoro.reslibrary.resp;

public class HomePopWindowActionResp {
    public int type;//弹窗类型
    public String activeUrl;//导购h5关于活动的Url
    public String activeName;//活动名字

    public String couponCode;//单个领取时的优惠券码
    public int couponNum;//领取优惠券的数目
    public String useRange;

    /**
     * Boxed Long, so it stays null when absent, unlike CouponDetailResp's long.
     */
    public Long conversionAreaSkuId;

    //内容类型  是商品 品牌 专题 h5
    public int linkType=-1;
}
