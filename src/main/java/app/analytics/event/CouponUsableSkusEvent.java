/*
 * Reports the use-coupon flow from either a usable-products page or a coupon detail. Each
 * constructor fixes which source is read and what the event name is.
 */
package app.analytics.event;

import com.ixvoro.reslibrary.resp.CouponDetailResp;
import com.ixvoro.reslibrary.resp.UsableSkusResp;

import org.json.JSONObject;

import analytics.event.TrackEvent;

/**
 * 优惠券去使用
 */
public class CouponUsableSkusEvent implements TrackEvent {
    private CouponDetailResp couponDetail;
    private UsableSkusResp usableSkus;
    private String title;

    public CouponUsableSkusEvent(UsableSkusResp usableSkus) {
        this.usableSkus = usableSkus;
        // The products-page constructor always uses this fixed event name.
        title = "优惠券去使用商品列表";
    }

    public CouponUsableSkusEvent(CouponDetailResp couponDetail,String analyticsTitle) {
        this.couponDetail = couponDetail;
        // The detail constructor takes the event name from the caller.
        title = analyticsTitle;
    }

    @Override
    public String getEventName() {
        return title;
    }

    @Override
    public JSONObject getParams() {
        JSONObject params = new JSONObject();
        try {
            // The products-page branch reports the raw amountStr with no condition and no type
            // label, and it adds the product count from the page info. A null coupon or pageInfo
            // throws, which is caught and leaves a partly filled object.
            if (usableSkus != null) {
                params.put("面额", usableSkus.coupon.amountStr);
                params.put("优惠券ID", usableSkus.coupon.couponCode);
                params.put("适用范围", usableSkus.coupon.useRange);
                params.put("名称", usableSkus.coupon.couponName);
                params.put("商品数量", usableSkus.pageInfo.fullListSize);
            } else if (couponDetail != null) {
                params.put("优惠券ID", couponDetail.couponCode);
                params.put("适用范围", couponDetail.useRange);
                params.put("名称", couponDetail.couponName);
                // The detail branch maps types 1 to 4 the same way CouponItemEvent does. Any other
                // type adds no denomination or type keys.
                if (couponDetail.type == 1) {
                    params.put("面额", String.format("%s(%s)", couponDetail.amountStr, couponDetail.useConditionStr));
                    params.put("优惠券类型", "红包");
                } else if (couponDetail.type == 2) {
                    params.put("面额", String.format("%s(%s)", couponDetail.amountStr, couponDetail.useConditionStr));
                    params.put("优惠券类型", "满减券");
                } else if (couponDetail.type == 3) {
                    params.put("面额", String.format("%s(%s)", couponDetail.discount, couponDetail.useConditionStr));
                    params.put("优惠券类型", "折扣券");
                } else if (couponDetail.type == 4) {
                    params.put("面额", "");
                    params.put("优惠券类型", "兑换券");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }
}
