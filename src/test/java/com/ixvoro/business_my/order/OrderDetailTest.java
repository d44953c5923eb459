package com.ixvoro.business_my.order;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixvoro.business_my.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The actions of the order detail (/my/order/detail): cancel, pay, confirm receipt with its success page, buy
 * again, and the pages its buttons open.
 */
public class OrderDetailTest extends OrderScreens {

    @Test
    public void cancellingFromTheDetailClosesTheOrder() {
        Order order = place(1001, 1, "alipay");
        Activity detail = open("/my/order/detail", orderCode(order));
        // One piece of SKU 1001 is ¥89.90, and waiting for that amount means the detail has
        // loaded.
        waitForText(detail, "¥89.90");
        // an unpaid order counts down, shows no error panel, and (from the warehouse, unfinished) no final amount yet
        // and no direct supplier
        assertTrue(detail.findViewById(R.id.activity_order_detail_tv_countdown).isShown());
        assertFalse(detail.findViewById(R.id.activity_order_detail_tv_load_again).isShown());
        assertFalse(scrollTo(detail, R.id.activity_my_order_detail_tv_finalAmount).isShown());
        assertFalse(scrollTo(detail, R.id.activity_my_order_detail_tv_introduce).isShown());

        click(detail.findViewById(R.id.activity_order_detail_tv_cancel));
        confirm(detail, "是否要取消订单?");

        waitFor(() -> "交易已关闭".equals(order(order.orderCode).orderStatus));
        // The closed notice may lie further down, so the lists are scrolled until it shows; after
        // that the countdown is hidden.
        assertNotNull(scrollTo(detail, "订单已关闭"));
        assertFalse(detail.findViewById(R.id.activity_order_detail_tv_countdown).isShown());
    }

    @Test
    public void payingByAlipayFromTheDetailHandsTheOrderToTheSdk() {
        // With the Alipay app resolvable, the SDK is handed the order; it cannot complete a
        // payment under the test, so the screen reports failure.
        alipayAppInstalled();
        Order order = place(1001, 1, "alipay");
        Activity detail = open("/my/order/detail", orderCode(order));
        waitForText(detail, "¥89.90");

        click(detail.findViewById(R.id.activity_order_detail_tv_pay));

        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("未付款", order(order.orderCode).payStatus);
    }

    @Test
    public void confirmingReceiptOpensTheSuccessPageWhichLeadsToTheEvaluation() {
        Order order = delivered(1003, 1);
        Activity detail = open("/my/order/detail", orderCode(order));
        waitForText(detail, "¥49.90");

        click(detail.findViewById(R.id.activity_order_detail_tv_affirm_deliver));
        confirm(detail, "请确认货已收到，再进行确认收货的操作");

        Activity success = next();
        assertEquals("交易已完成", order(order.orderCode).orderStatus);
        click(waitForText(success, "去评价"));
        // The evaluation is only checked through its intent, which carries the same order code.
        Bundle evaluation = assertStarted("com.ixvoro.business_my.order.evaluation.OrderEvaluationActivity").getExtras();
        assertEquals(order.orderCode, evaluation.getString("orderCode"));
    }

    @Test
    public void buyingAgainFromTheDetailPutsTheSkusIntoTheCart() {
        Order order = completed(1001, 2);
        Activity detail = open("/my/order/detail", orderCode(order));
        waitForText(detail, "订单已完成");
        // a completed order shows what was finally paid
        View paid = scrollTo(detail, R.id.activity_my_order_detail_tv_finalAmount);
        // The final amount must be a sum with exactly two decimals, such as ¥179.80.
        assertTrue(paid.isShown() && ((TextView) paid).getText().toString().matches("¥\\d+\\.\\d\\d"));

        click(detail.findViewById(R.id.activity_order_detail_tv_buy));

        assertStarted("com.ixvoro.business_cart.ui.activity.CartFrameworkActivity");
        assertEquals(1001, state().cart.carts.get(order.memberId).get(0).skuId);
    }

    @Test
    public void aCompletedOrderOpensItsReturnAndEvaluationFromTheDetail() {
        Order order = completed(1003, 2);
        Activity detail = open("/my/order/detail", orderCode(order));
        waitForText(detail, "订单已完成");

        click(detail.findViewById(R.id.activity_order_detail_tv_return));
        Bundle returnFirst = assertStarted("com.ixvoro.business_my.order.return_first.ReturnFirstActivity").getExtras();
        // The return screen is told that it was opened from the detail.
        assertEquals("detail", returnFirst.getString("fromWhere"));

        click(detail.findViewById(R.id.activity_order_detail_tv_comment));
        assertStarted("com.ixvoro.business_my.order.evaluation.OrderEvaluationActivity");
    }
}
