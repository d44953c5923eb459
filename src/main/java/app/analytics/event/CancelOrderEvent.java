/*
 * Reports a successful order cancellation from either an order list item or an order detail. Both
 * sources report the same three keys: order code, actual amount and payment mode.
 */
package app.analytics.event;

import com.ixvoro.reslibrary.resp.OrderDetailResp;
import com.ixvoro.reslibrary.resp.OrderVOResp;

import org.json.JSONObject;

import analytics.event.TrackEvent;

/**
 * 取消订单成功
 */
public class CancelOrderEvent implements TrackEvent {
    private OrderVOResp orderVo;
    private OrderDetailResp orderDetail;

    public CancelOrderEvent(OrderVOResp orderVo) {
        this.orderVo = orderVo;
    }

    public CancelOrderEvent(OrderDetailResp orderDetail) {
        this.orderDetail = orderDetail;
    }

    @Override
    public String getEventName() {
        return "取消订单成功";
    }

    @Override
    public JSONObject getParams() {
        JSONObject params = new JSONObject();
        try {
            // The list item is checked first. When neither source is set, an empty object is
            // returned.
            if (orderVo != null) {
                params.put("订单编号", orderVo.orderCode);
                params.put("金额", orderVo.actualAmount);
                params.put("付款方式", orderVo.paymentMode);
            } else if (orderDetail != null) {
                params.put("订单编号", orderDetail.orderCode);
                params.put("金额", orderDetail.actualAmount);
                params.put("付款方式", orderDetail.paymentMode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }
}
