package com.ixvoro.android.dianjia.view.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.model.response.AddressModel;
import com.ixvoro.android.dianjia.model.response.UserModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.view.manager.OldScreens;
import com.ixvoro.android.dianjia.view.my.order.MyOrderActivity;
import com.ixvoro.android.dianjia.view.my.order.invoice.InvoiceSecondActivity;
import com.ixvoro.android.dianjia.view.my.order.invoice.InvoiceStepOneActivity;
import com.ixvoro.android.dianjia.view.my.order.invoice.InvoiceThirdActivity;
import com.ixvoro.business_my.invoice_submit.invoice_success.InvoiceSubmitSuccessActivity;

import org.junit.Test;

import stubs.server.MyHandlers;
import stubs.server.Order;
import stubs.server.OrderHandlers;
import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;

/**
 * The older invoice application: from the order list through its three steps to the success
 * page; a title still under review stops it at the order list. The special-invoice template is
 * loaded into its form and saved back.
 */
public class OldInvoicesTest extends OldScreens {

    /** The member's invoice title (kept by the My part's handlers) with this review status. */
    static void invoiceTitle(int status) {
        MyHandlers.Profile profile = new MyHandlers.Profile();
        profile.memberId = 10001;
        StandInServer.state().my.profiles.removeIf(other -> other.memberId == 10001);
        profile.invoice = new JsonObject();
        profile.invoice.addProperty("invoiceTitleId", 110001);
        profile.invoice.addProperty("status", status);
        profile.invoice.addProperty("invoiceType", 2);
        profile.invoice.addProperty("customerName", "示例便利店");
        profile.invoice.addProperty("version", 1);
        StandInServer.state().my.profiles.add(profile);
    }

    /** The first order row of step one (month titles come between them). */
    static View orderRow(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.tvOrderCode) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void completedOrderIsInvoicedThroughTheThreeSteps() throws Exception {
        Order order = OldOrdersTest.place(2, "pos");
        // delivered and received
        order.orderStatus = "交易已完成";
        StandInServer.state().order.tracks.computeIfAbsent(order.orderCode, code -> new OrderHandlers.Track()).finishTime = System.currentTimeMillis();
        // the contact the older login stores with the member
        UserModel user = Config.getInstance().getUserModel();
        user.contact = JsonUtil.fromJson(StandInServer.state().members.get(0).contact.toString(), AddressModel.class);
        Config.getInstance().setUserModel(user);
        invoiceTitle(0);

        MyOrderActivity orders = open(MyOrderActivity.class, null);
        settle();
        orders.findViewById(R.id.ll_invoice).performClick();
        View decor = orders.getWindow().getDecorView();
        waitFor(() -> decor.findViewById(R.id.dialog_title) != null);
        assertEquals("发票信息审核中", ((TextView) decor.findViewById(R.id.dialog_title)).getText().toString());
        decor.findViewById(R.id.dialog_cancel).performClick();
        settle();
        invoiceTitle(1);
        orders.findViewById(R.id.ll_invoice).performClick();

        InvoiceStepOneActivity first = (InvoiceStepOneActivity) next();
        RecyclerView list = first.findViewById(R.id.rv_order_list);
        waitFor(() -> orderRow(list) != null);
        settle();
        assertEquals("订单号：" + order.orderCode, ((TextView) orderRow(list).findViewById(R.id.tvOrderCode)).getText().toString());
        orderRow(list).findViewById(R.id.cbCheck).performClick();
        idle();
        first.findViewById(R.id.btn_next).performClick();

        InvoiceSecondActivity second = (InvoiceSecondActivity) next();
        waitFor(() -> ((TextView) second.findViewById(R.id.tv_count)).getText().toString().contains("1"));
        settle();
        second.findViewById(R.id.tv_next).performClick();

        InvoiceThirdActivity third = (InvoiceThirdActivity) next();
        waitFor(() -> "示例便利店".equals(((TextView) third.findViewById(R.id.tvBillName)).getText().toString()));
        settle();
        third.findViewById(R.id.llFood).performClick();
        idle();
        third.findViewById(R.id.tvSubmit).performClick();
        assertEquals(InvoiceSubmitSuccessActivity.class.getName(), startedIntent().getComponent().getClassName());
        OrderHandlers.Invoice invoice = StandInServer.state().order.invoices.get(0);
        assertEquals(order.orderCode, invoice.orderCodes.get(0));
        assertEquals(2, invoice.invoiceContentType);
        assertEquals("张三", invoice.address.get("receiverName").getAsString());
    }

    @Test
    public void theSpecialInvoiceTemplateIsLoadedAndSaved() throws Exception {
        login();
        MyInvoiceTemplateActivity template = open(MyInvoiceTemplateActivity.class, null);
        waitFor(() -> "杭州店加便利店".equals(((TextView) template.findViewById(R.id.et_name)).getText().toString()));
        settle();
        assertEquals("浙江省-杭州市-西湖区", ((TextView) template.findViewById(R.id.tv_inc_location)).getText().toString());
        ((EditText) template.findViewById(R.id.et_bank_name)).setText("建设银行");
        ((EditText) template.findViewById(R.id.et_inc_detail_address)).setText("文三路2号");
        template.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> template.getWindow().getDecorView().findViewById(R.id.dialog_title) != null);
        assertEquals("保存成功", ((TextView) template.getWindow().getDecorView().findViewById(R.id.dialog_title)).getText().toString());
        JsonObject saved = StandInServer.state().oldMy.invoiceTemplates.get(0);
        assertEquals("建设银行", saved.get("bankName").getAsString());
        assertEquals("浙江省杭州市西湖区文三路2号", saved.get("registerAddress").getAsString());
        assertEquals("files/invoice_tax.png", saved.get("taxRegistrationCertificate").getAsString());
    }
}
