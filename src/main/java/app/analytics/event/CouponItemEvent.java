/*
 * Reports a claimed coupon. It maps the coupon's numeric type to a type label and builds a
 * denomination text in the form "value(condition)".
 */
package app.analytics.event;

import com.ixvoro.reslibrary.resp.CouponCenterItemResp;

import org.json.JSONObject;

import analytics.event.TrackEvent;

/**
 * 领取优惠券
 */

public class CouponItemEvent implements TrackEvent {
    private CouponCenterItemResp item;

    public CouponItemEvent(CouponCenterItemResp item) {
        this.item = item;
    }

    @Override
    public String getEventName() {
        return "领取优惠券";
    }

    @Override
    public JSONObject getParams() {
        JSONObject params = new JSONObject();
        try {
            // Types 1, 2 and -1 use amountStr, type 3 uses discount, and type 4 reports an empty
            // denomination. Any other type adds neither key.
            if (item.type == 1) {
                params.put("面额", String.format("%s(%s)", item.amountStr, item.useConditionStr));
                params.put("优惠券类型", "红包");
            } else if (item.type == 2) {
                params.put("面额", String.format("%s(%s)", item.amountStr, item.useConditionStr));
                params.put("优惠券类型", "满减券");
            } else if (item.type == 3) {
                params.put("面额", String.format("%s(%s)", item.discount, item.useConditionStr));
                params.put("优惠券类型", "折扣券");
            } else if (item.type == -1) {
                params.put("面额", String.format("%s(%s)", item.amountStr, item.useConditionStr));
                params.put("优惠券类型", "券包");
            } else if (item.type == 4) {
                params.put("面额", "");
                params.put("优惠券类型", "兑换券");
            }
            params.put("名称", item.couponName);
            params.put("优惠券ID", item.couponCode);
            params.put("适用范围", item.useRange);
            // A count of 0 or below is reported as 1, while a count of 3 is reported as 3.
            params.put("张数", item.packageTypeNum > 0 ? item.packageTypeNum : 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }
}
