package com.ixvoro.business_my.order;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.ixvoro.android.dianjia.host.OnScreen;
import com.ixvoro.business_my.R;

import org.junit.Test;
import org.robolectric.annotation.Config;

import stubs.server.MyHandlers;
import stubs.server.Order;
import stubs.server.OrderHandlers;

import static com.ixvoro.android.dianjia.host.OnScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Invoices: the three steps of an application from My orders, its success page, the records with cancel and the
 * detail; an invoice title not yet approved stops the application.
 */
public class InvoicesTest extends OrderScreens {

    /** The member's invoice title (the My part keeps it) with this review status. */
    static JsonObject invoiceTitle(int status) {
        MyHandlers.Profile profile = new MyHandlers.Profile();
        profile.memberId = 10001;
        state().my.profiles.removeIf(other -> other.memberId == 10001);
        profile.invoice = new JsonObject();
        profile.invoice.addProperty("invoiceTitleId", 110001);
        profile.invoice.addProperty("status", status);
        profile.invoice.addProperty("invoiceType", 2);
        profile.invoice.addProperty("invoiceTitleType", 2);
        profile.invoice.addProperty("customerName", "示例便利店");
        profile.invoice.addProperty("version", 1);
        state().my.profiles.add(profile);
        return profile.invoice;
    }

    @Test
    @Config(qualifiers = OnScreen.PHONE)
    public void anApplicationGoesThroughTheThreeStepsAndCanBeCancelledFromTheRecords() {
        Order order = completed(1001, 2);
        // Status 1 lets the application go on; the last test shows that 0 stops it.
        invoiceTitle(1);
        Activity orders = open("/my/order", null);
        tap(orders.findViewById(R.id.activity_order_ll_invoice_layout));

        Activity first = next();
        waitForText(first, "订单号：" + order.orderCode);
        // Tapping the order's row selects it, and the test then waits for the count 1 to appear.
        tap(first.findViewById(R.id.view_invoice_first_item_layout));
        waitForText(first, "1");
        click(first.findViewById(R.id.activity_invoice_submit_first_tv_next));

        Activity second = next();
        // One selected order gives one invoice on the second step.
        waitForText(second, "(共1张)");
        waitForText(second, "订单" + order.orderCode);
        click(second.findViewById(R.id.activity_invoice_submit_second_tv_next));

        Activity third = next();
        waitForText(third, "示例便利店");
        // The food option is chosen here, and the content type checked below is 2.
        tap(third.findViewById(R.id.activity_invoice_third_ll_food));
        click(third.findViewById(R.id.activity_invoice_third_tv_submit));

        Activity done = next();
        assertEquals("com.ixvoro.business_my.invoice_submit.invoice_success.InvoiceSubmitSuccessActivity", done.getClass().getName());
        waitForText(done, "发票申请提交成功");
        // back to My orders below: the steps above it close
        click(text(root(done), "返回我的订单"));
        assertTrue(done.isFinishing() && third.isFinishing() && !orders.isFinishing());
        OrderHandlers.Invoice invoice = state().order.invoices.get(0);
        assertEquals(order.orderCode, invoice.orderCodes.get(0));
        assertEquals(2, invoice.invoiceContentType);
        assertEquals("张三", invoice.address.get("receiverName").getAsString());
        // The order's track carries the new invoice id, which links the order to the invoice.
        assertEquals(invoice.orderInvoiceId, track(order).orderInvoiceId);

        Activity records = open("/my/invoice_record", null);
        waitForText(records, "审核中");
        click(records.findViewById(R.id.invoice_record_cell_item_tv_btn_cancel));
        // Cancelling asks for confirmation first and warns that the order cannot be invoiced
        // again.
        confirm(records, "取消开票后的订单将不能再次申请开票，确定要取消吗？");
        waitForText(records, "已关闭");
        assertEquals(50, invoice.frontStatus);
    }

    @Test
    @Config(qualifiers = OnScreen.PHONE)
    public void theDetailShowsTheOrdersOfTheApplicationAndTheirSkus() {
        Order order = completed(1003, 2);
        OrderHandlers.Invoice invoice = new OrderHandlers.Invoice();
        // the title and the address as the application copied them
        invoice.invoiceTitleInfo = invoiceTitle(1).deepCopy();
        invoice.address = new JsonObject();
        invoice.address.addProperty("receiverName", "张三");
        invoice.address.addProperty("receiverTel", PHONE);
        invoice.address.addProperty("receiverAddress", "北京市朝阳区建国门外大街1号");
        // The same id 7 is set on the order's track below, which links the two.
        invoice.orderInvoiceId = 7;
        invoice.memberId = 10001;
        invoice.invoiceContentType = 2;
        invoice.orderCodes.add(order.orderCode);
        invoice.invoiceSerialNumber = "FP100000007";
        state().order.invoices.add(invoice);
        track(order).orderInvoiceId = 7;

        Activity records = open("/my/invoice_record", null);
        // The records list shows the serial number, and tapping it opens the invoice detail.
        tap(waitForText(records, "FP100000007"));
        Activity detail = next();
        waitForText(detail, order.orderCode);
        // completed(1003, 2) made two pieces, hence the count of 2.
        waitForText(detail, "共2件");
        waitForText(detail, "示例便利店");
        waitForText(detail, "北京市朝阳区建国门外大街1号");

        // The order row leads to the list of its SKUs, where the quantity shows as x2.
        click(detail.findViewById(R.id.view_invoice_order_list_item_ll_order));
        Activity skus = next();
        waitForText(skus, "金龙鱼东北大米10kg");
        waitForText(skus, "x2");
    }

    @Test
    @Config(qualifiers = OnScreen.PHONE)
    public void aTitleUnderReviewStopsTheApplication() {
        completed(1001, 1);
        // Status 0 is a title still under review.
        invoiceTitle(0);
        Activity orders = open("/my/order", null);
        tap(orders.findViewById(R.id.activity_order_ll_invoice_layout));

        waitForText(orders, "发票信息审核中");
        // No invoice is recorded, and the notice appears on My orders itself instead of on a new
        // screen.
        assertTrue(state().order.invoices.isEmpty());
    }
}
