package com.ixvoro.business_my.order;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.ixvoro.business_my.R;

import org.junit.Test;

import stubs.server.Order;
import stubs.server.OrderHandlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Returns: choosing SKUs and quantities with the refund preview, the reason and submit, the success page, the
 * return detail and list, changing the reason of a return under review.
 */
public class ReturnsTest extends OrderScreens {

    /** Steps one and two for one piece of the order's only SKU with the first reason; answers step two. */
    static Activity returnOnePiece(Order order) {
        Bundle bundle = orderCode(order);
        bundle.putString("fromWhere", "list");
        Activity first = open("/my/order/return_first", bundle);
        click(scrollTo(first, R.id.view_my_order_return_first_item_rl_add));
        waitForText(first, "按照商品的实际付款金额退款（已剔除优惠）");
        click(first.findViewById(R.id.activity_return_first_tv_next));

        Activity second = next();
        waitForText(second, "提交退货申请前请选择退货原因");
        return second;
    }

    static void chooseReason(Activity screen, String reason) {
        Activity reasons = next();
        click((View) waitForText(reasons, reason).getParent());
        waitForText(screen, reason);
    }

    @Test
    public void returningOnePieceCreatesAReturnUnderReviewAndShowsItsDetail() {
        Order order = completed(1003, 3);
        Activity second = returnOnePiece(order);
        click(scrollTo(second, R.id.return_second_reason_rl_select_layout));
        chooseReason(second, "商品破损");

        click(second.findViewById(R.id.activity_return_second_tv_confirm));
        confirm(second, "确认提交");

        Bundle success = assertStarted("com.ixvoro.business_my.order.return_success.ReturnSuccessActivity").getExtras();
        OrderHandlers.Return ret = track(order).returns.get(0);
        assertEquals(ret.returnCode, success.getString("returnCode"));
        assertEquals(0, ret.status);
        assertEquals(4, ret.reason);
        assertEquals(1, ret.lines.get(0).returnNum);
        assertEquals("49.90", ret.lines.get(0).returnAmount);

        Bundle bundle = orderCode(order);
        bundle.putString("returnCode", ret.returnCode);
        Activity detail = open("/my/order/returndetail", bundle);
        waitForText(detail, "审核中");
        assertNotNull(scrollTo(detail, "商品破损"));
    }

    @Test
    public void theReasonOfAReturnUnderReviewCanBeChanged() {
        Order order = completed(1003, 2);
        Activity second = returnOnePiece(order);
        click(scrollTo(second, R.id.return_second_reason_rl_select_layout));
        chooseReason(second, "发错货");
        click(second.findViewById(R.id.activity_return_second_tv_confirm));
        confirm(second, "确认提交");
        startedIntent();
        OrderHandlers.Return ret = track(order).returns.get(0);

        Bundle bundle = orderCode(order);
        bundle.putString("returnCode", ret.returnCode);
        Activity modify = open("/my/return/modify", bundle);
        waitForText(modify, "发错货");
        click(scrollTo(modify, R.id.view_modify_tv_reason_item));
        chooseReason(modify, "不想要了");
        click(modify.findViewById(R.id.activity_modify_return_reason_tv_submit));

        assertStarted("com.ixvoro.business_my.order.returns.ModifySuccessActivity");
        assertEquals(5, ret.reason);
        assertEquals(2, ret.version);
    }

    @Test
    public void anOrderWithTwoReturnsListsBothAndOpensTheirDetail() {
        Order order = completed(1003, 2);
        for (String reason : new String[]{"发错货", "商品破损"}) {
            Activity second = returnOnePiece(order);
            click(scrollTo(second, R.id.return_second_reason_rl_select_layout));
            chooseReason(second, reason);
            click(second.findViewById(R.id.activity_return_second_tv_confirm));
            confirm(second, "确认提交");
            startedIntent();
        }
        Activity orders = open("/my/order", null);
        waitForText(orders, "订单关联了 2  条退货单信息");
        click(orders.findViewById(R.id.order_all_cell_item_ll_return_number));

        Activity list = next();
        View row = (View) scrollTo(list, track(order).returns.get(1).returnCode).getParent();
        click(row.findViewById(R.id.order_return_list_item_ll_parent));
        Activity detail = next();
        assertNotNull(scrollTo(detail, "商品破损"));
    }

    @Test
    public void thePiecesAlreadyInAReturnCannotBeReturnedAgain() {
        Order order = completed(1003, 1);
        Activity second = returnOnePiece(order);
        click(scrollTo(second, R.id.return_second_reason_rl_select_layout));
        chooseReason(second, "发错货");
        click(second.findViewById(R.id.activity_return_second_tv_confirm));
        confirm(second, "确认提交");
        startedIntent();

        Activity orders = open("/my/order", null);
        waitForText(orders, "退货单：" + track(order).returns.get(0).returnCode + " 审核中");
        assertEquals(View.GONE, orders.findViewById(R.id.order_cell_item_tv_return).getVisibility());
    }
}
