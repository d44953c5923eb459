/*
 * Reports a successful order submission as a tracking event, taking the order code and pay amount
 * from the submitted order model plus a pay method supplied separately.
 */
package app.analytics.event;

import com.ixvoro.reslibrary.resp.SubmitOrderModel;

import org.json.JSONObject;

import analytics.event.TrackEvent;

public class OrderSubmitEvent implements TrackEvent {
    private SubmitOrderModel order;
    private String payMethod;
    public OrderSubmitEvent(SubmitOrderModel order, String payMethod) {
        this.order = order;
        this.payMethod = payMethod;
    }

    @Override
    public JSONObject getParams() {
        JSONObject params = new JSONObject();
        try {
            // A null order throws NullPointerException here, which the catch below prints, leaving
            // an empty params object.
            params.put("订单编号", order.orderCode);
            params.put("金额", order.payAmount);
            params.put("付款方式", payMethod);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    @Override
    public String getEventName() {
        return "订单提交成功";
    }
}
