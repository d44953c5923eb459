package com.ixvoro.android.dianjia.view.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.host.AppTest;
import com.ixvoro.android.dianjia.view.manager.OldScreens;
import com.ixvoro.android.dianjia.view.my.order.MyOrderActivity;
import com.ixvoro.android.dianjia.view.my.order.MyOrderDetailActivity;
import com.ixvoro.android.dianjia.view.my.order.MyOrderReturnFirstActivity;
import com.ixvoro.android.dianjia.view.my.order.MyOrderReturnSecondActivity;
import com.ixvoro.android.dianjia.view.my.order.MyOrderReturnThirdActivity;
import com.ixvoro.android.dianjia.view.my.order.MyReturnOrderDetailActivity;
import com.ixvoro.android.dianjia.view.my.order.MyReturnReasonActivity;
import com.ixvoro.reslibrary.req.CartPayOrderSkuReq;
import com.ixvoro.reslibrary.req.SubmitOrderReqModel;
import com.ixvoro.reslibrary.req.SubmitOrdersReq;

import org.junit.Test;

import java.util.ArrayList;

import app.network.client.ServiceManager;
import stubs.server.Order;
import stubs.server.OrderHandlers;
import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;

/**
 * The older order list: an order placed at the newer checkout shows in it, its cancel closes the
 * order on the stand-in, and a received order is returned through the three steps (with the
 * reason picked from the stand-in's list) to the return's detail.
 */
public class OldOrdersTest extends OldScreens {

    /**
     * Logs the member in on both layers and places an order of count pieces of SKU 1001 at the
     * newer checkout (as the cart's confirm page submits it).
     */
    static Order place(int count, String paymentMode) {
        AppTest.login("13800000001");
        login();
        CartPayOrderSkuReq sku = new CartPayOrderSkuReq();
        sku.skuId = 1001;
        sku.count = count;
        SubmitOrderReqModel model = new SubmitOrderReqModel();
        model.selectedSkus = new ArrayList<>();
        model.selectedSkus.add(sku);
        SubmitOrdersReq req = new SubmitOrdersReq();
        req.paymentMode = paymentMode;
        req.submitOrderList = new ArrayList<>();
        req.submitOrderList.add(model);
        String code = ServiceManager.getDefaultInstance().getDefaultService().submitOrders(req).blockingFirst().resultList.get(0).orderCode;
        for (Order order : StandInServer.state().orders) {
            if (order.orderCode.equals(code)) {
                return order;
            }
        }
        throw new AssertionError("no order " + code);
    }

    @Test
    public void orderPlacedInTheNewerCartShowsAndCancelClosesIt() throws Exception {
        Order order = place(2, "alipay");

        MyOrderActivity orders = open(MyOrderActivity.class, null);
        RecyclerView list = orders.findViewById(R.id.my_order_activity_recycler_view);
        waitFor(() -> list.getChildCount() == 1);
        settle();
        View row = list.getChildAt(0);
        assertEquals("待付款", ((TextView) row.findViewById(R.id.tv_order_status)).getText().toString());
        assertEquals("共2件", ((TextView) row.findViewById(R.id.tv_count)).getText().toString());

        row.findViewById(R.id.tv_cancel).performClick();
        orders.getWindow().getDecorView().findViewById(R.id.dialog_ok).performClick();
        waitFor(() -> "交易已关闭".equals(order.orderStatus));
        waitFor(() -> "订单已关闭".equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_order_status)).getText().toString()));
    }

    @Test
    public void rowOpensTheOrderDetail() throws Exception {
        Order order = place(1, "pos");
        MyOrderActivity orders = open(MyOrderActivity.class, null);
        RecyclerView list = orders.findViewById(R.id.my_order_activity_recycler_view);
        waitFor(() -> list.getChildCount() == 1);
        settle();
        list.getChildAt(0).performClick();
        MyOrderDetailActivity detail = (MyOrderDetailActivity) next();
        TextView code = detail.findViewById(R.id.order_detail_order_code_tv);
        waitFor(() -> order.orderCode.equals(code.getText().toString()));
        assertEquals(order.receiver, ((TextView) detail.findViewById(R.id.order_detail_receiver_tv)).getText().toString());
    }

    @Test
    public void receivedOrderIsReturnedThroughTheStepsAndTheReturnDetailOpens() throws Exception {
        Order order = place(1, "pos");
        // delivered and received
        order.orderStatus = "交易已完成";
        OrderHandlers.Track track = StandInServer.state().order.tracks.computeIfAbsent(order.orderCode, code -> new OrderHandlers.Track());
        track.finishTime = System.currentTimeMillis();

        MyOrderActivity orders = open(MyOrderActivity.class, null);
        RecyclerView list = orders.findViewById(R.id.my_order_activity_recycler_view);
        waitFor(() -> list.getChildCount() == 1);
        settle();
        list.getChildAt(0).findViewById(R.id.tv_return).performClick();
        MyOrderReturnFirstActivity first = (MyOrderReturnFirstActivity) next();
        RecyclerView rows = first.findViewById(R.id.rv_list);
        waitFor(() -> rows.findViewById(R.id.relativeLayout_add) != null);
        settle();
        rows.findViewById(R.id.relativeLayout_add).performClick();
        waitFor(() -> first.findViewById(R.id.tv_next).isSelected());
        settle();
        first.findViewById(R.id.tv_next).performClick();

        MyOrderReturnSecondActivity second = (MyOrderReturnSecondActivity) next();
        settle();
        second.findViewById(R.id.fl_reason).performClick();
        MyReturnReasonActivity reasons = (MyReturnReasonActivity) next();
        ListView choices = reasons.findViewById(R.id.lv_reasons);
        waitFor(() -> choices.getAdapter() != null && choices.getAdapter().getCount() == 5);
        settle();
        choices.performItemClick(null, 2, 0);
        idle();
        assertEquals("发错货", ((TextView) second.findViewById(R.id.tv_reason)).getText().toString());
        second.findViewById(R.id.tv_apply_return).performClick();
        second.getWindow().getDecorView().findViewById(R.id.dialog_ok).performClick();

        MyOrderReturnThirdActivity third = (MyOrderReturnThirdActivity) next();
        OrderHandlers.Return created = track.returns.get(0);
        assertEquals(3, created.reason);
        assertEquals(1, created.lines.get(0).returnNum);
        third.findViewById(R.id.btn_check_return).performClick();
        MyReturnOrderDetailActivity detail = (MyReturnOrderDetailActivity) next();
        TextView code = detail.findViewById(R.id.tvOrderNumber);
        waitFor(() -> created.returnCode.equals(code.getText().toString()));
        assertEquals(order.orderCode, ((TextView) detail.findViewById(R.id.tvOriginal)).getText().toString());
        assertEquals("发错货", ((TextView) detail.findViewById(R.id.tvReason)).getText().toString());
        assertEquals("1", ((TextView) detail.findViewById(R.id.tvCount)).getText().toString());
    }
}
