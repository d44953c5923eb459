/*
 * Holds coupon centre info and two image URLs behind getters and setters. Two flags record whether
 * the coupon section and the in-store visuals section have content. Both flags start false, so a
 * new instance reports empty until a setter marks one of them true.
 */
package com.ixvoro.reslibrary.resp;

public class CouponAndExhibitionResp {

    private CouponCenterInfoResp couponCenterInfoResp;

    private String couponImageUrl;

    private String exhibitionImageUrl;

    private boolean hasCoupon = false;

    private boolean hasInStoreVisualsActive = false;

    public CouponCenterInfoResp getCouponCenterInfoResp() {
        return couponCenterInfoResp;
    }

    public String getCouponImageUrl() {
        return couponImageUrl;
    }

    public String getExhibitionImageUrl() {
        return exhibitionImageUrl;
    }

    public boolean isHasCoupon() {
        return hasCoupon;
    }

    public boolean isHasInStoreVisualsActive() {
        return hasInStoreVisualsActive;
    }

    /**
     * Checks only the two flags; the image URLs and the coupon info play no part. For example,
     * hasCoupon false with hasInStoreVisualsActive true gives true, and both false gives false.
     */
    public boolean isNotEmpty (){
        return hasCoupon || hasInStoreVisualsActive;
    }

    public void setCouponCenterInfoResp(CouponCenterInfoResp couponCenterInfoResp) {
        this.couponCenterInfoResp = couponCenterInfoResp;
    }

    public void setCouponImageUrl(String couponImageUrl) {
        this.couponImageUrl = couponImageUrl;
    }

    public void setExhibitionImageUrl(String exhibitionImageUrl) {
        this.exhibitionImageUrl = exhibitionImageUrl;
    }

    public void setHasCoupon(boolean hasCoupon) {
        this.hasCoupon = hasCoupon;
    }

    public void setHasInStoreVisualsActive(boolean hasInStoreVisualsActive) {
        this.hasInStoreVisualsActive = hasInStoreVisualsActive;
    }
}
