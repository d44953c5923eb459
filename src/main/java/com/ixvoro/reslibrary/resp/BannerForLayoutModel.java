/*
 * Holds one carousel page: a type code, an image url and a coupon center response, with plain
 * getters and setters and no checks.
 */
package com.ixvoro.reslibrary.resp;

/**
 * 首页领券/陈列有奖轮播中的一页
 */
public class BannerForLayoutModel {
    /**
     * 0 领券中心, 1 陈列有奖
     */
    private int type;
    private String imageUrl;
    /**
     * May be null; nothing here ties it to the type.
     */
    private CouponCenterInfoResp couponCenterInfoResp;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public CouponCenterInfoResp getCouponCenterInfoResp() {
        return couponCenterInfoResp;
    }

    public void setCouponCenterInfoResp(CouponCenterInfoResp couponCenterInfoResp) {
        this.couponCenterInfoResp = couponCenterInfoResp;
    }
}
