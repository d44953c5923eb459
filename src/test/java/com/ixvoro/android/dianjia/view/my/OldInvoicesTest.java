/*
 * Drives the older invoice screens for member 10001 against StandInServer state. It checks both
 * what each screen shows and what the server state holds afterwards. Small helpers seed that
 * state, such as the member's invoice title at a chosen review status or an invoice under review
 * for an order. Others read the UI, such as the first order row among step one's mixed rows, or a
 * tip dialog's text, which they dismiss. Tests mostly move between screens by clicks taken with
 * next(), and inspect startedIntent() only where the target screen is not run. A waitFor on loaded
 * data, then settle, comes before each read.
 */
package com.ixvoro.android.dianjia.view.my;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.host.OnScreen;
import com.ixvoro.android.dianjia.model.response.AddressModel;
import com.ixvoro.android.dianjia.model.response.UserModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.view.manager.OldScreens;
import com.ixvoro.android.dianjia.view.my.order.MyOrderActivity;
import com.ixvoro.android.dianjia.view.my.order.invoice.InvoiceDetailActivity;
import com.ixvoro.android.dianjia.view.my.order.invoice.InvoiceInfoActivity;
import com.ixvoro.android.dianjia.view.my.order.invoice.InvoiceRecordsActivity;
import com.ixvoro.android.dianjia.view.my.order.invoice.InvoiceRelateSkuActivity;
import com.ixvoro.android.dianjia.view.my.order.invoice.InvoiceSecondActivity;
import com.ixvoro.android.dianjia.view.my.order.invoice.InvoiceStepThreeActivity;
import com.ixvoro.android.dianjia.view.my.order.invoice.InvoiceStepTwoActivity;
import com.ixvoro.android.dianjia.model.response.OrderForInvoiceModel;
import com.ixvoro.android.dianjia.model.request.InvoiceRequestModel;
import com.ixvoro.android.dianjia.view.my.order.invoice.InvoiceStepOneActivity;
import com.ixvoro.android.dianjia.view.my.order.invoice.InvoiceThirdActivity;
import com.ixvoro.business_my.invoice_submit.invoice_success.InvoiceSubmitSuccessActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubs.server.MyHandlers;
import stubs.server.Order;
import stubs.server.OrderHandlers;
import stubs.server.StandInServer;

import static com.ixvoro.android.dianjia.host.OnScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older invoice application: from the order list through its three steps to the success
 * page; a title still under review stops it at the order list. The special-invoice template is
 * loaded into its form and saved back. The invoice records open an invoice's detail and the SKUs
 * of its order; the detail cancels it, a record changed meanwhile is not; the invoice notice
 * opens from step one. The older steps two and three: the saved special template fills the
 * special form, which goes on to the receiver form; each step refuses what is missing. A refused
 * invoice title is shown from the account page, edited and sent for review again.
 */
public class OldInvoicesTest extends OldScreens {

    /** The member's invoice title (kept by the My part's handlers) with this review status. */
    static JsonObject invoiceTitle(int status) {
        MyHandlers.Profile profile = new MyHandlers.Profile();
        profile.memberId = 10001;
        // Drops any earlier profile of member 10001 first. Calling this twice, as the three-step
        // test does with status 0 and then 1, therefore leaves one profile, and the screens see
        // the latest status.
        StandInServer.state().my.profiles.removeIf(other -> other.memberId == 10001);
        profile.invoice = new JsonObject();
        profile.invoice.addProperty("invoiceTitleId", 110001);
        // The screens react to this review status: 0 shows the "审核中" dialog, 1 lets step one open,
        // and 2 shows "未通过审核" on the account page.
        profile.invoice.addProperty("status", status);
        profile.invoice.addProperty("invoiceType", 2);
        profile.invoice.addProperty("customerName", "示例便利店");
        // Starts at version 1; resubmitting the edited title must raise it to 2.
        profile.invoice.addProperty("version", 1);
        StandInServer.state().my.profiles.add(profile);
        // Returns the JsonObject held in the profile itself, so properties a caller adds
        // afterwards become part of what the server serves.
        return profile.invoice;
    }

    /** The first order row of step one (month titles come between them). */
    static View orderRow(RecyclerView list) {
        // Scans only attached children. Month title rows lack tvOrderCode, so they are skipped.
        // Null means no order row is laid out yet, which lets the wait on it keep polling.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.tvOrderCode) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = OnScreen.PHONE)
    public void completedOrderIsInvoicedThroughTheThreeSteps() throws Exception {
        Order order = OldOrdersTest.place(2, "pos");
        // delivered and received
        order.orderStatus = "交易已完成";
        // Sets finishTime on the order's track, creating the track if none exists, alongside the
        // completed status text.
        StandInServer.state().order.tracks.computeIfAbsent(order.orderCode, code -> new OrderHandlers.Track()).finishTime = System.currentTimeMillis();
        // the contact the older login stores with the member
        UserModel user = Config.getInstance().getUserModel();
        // Copies the first seeded member's contact into the stored user model through a JSON round
        // trip. The receiverName asserted at the end is "张三".
        user.contact = JsonUtil.fromJson(StandInServer.state().members.get(0).contact.toString(), AddressModel.class);
        Config.getInstance().setUserModel(user);
        // Starts with the title under review, so the first tap on ll_invoice must stop at the
        // review dialog.
        invoiceTitle(0);

        MyOrderActivity orders = open(MyOrderActivity.class, null);
        settle();
        OnScreen.tap(orders.findViewById(R.id.ll_invoice));
        View decor = orders.getWindow().getDecorView();
        waitFor(() -> decor.findViewById(R.id.dialog_title) != null);
        assertEquals("发票信息审核中", ((TextView) decor.findViewById(R.id.dialog_title)).getText().toString());
        decor.findViewById(R.id.dialog_cancel).performClick();
        settle();
        // Approving the title in the server state lets the second tap reach step one.
        invoiceTitle(1);
        OnScreen.tap(orders.findViewById(R.id.ll_invoice));

        InvoiceStepOneActivity first = (InvoiceStepOneActivity) next();
        RecyclerView list = first.findViewById(R.id.rv_order_list);
        waitFor(() -> orderRow(list) != null);
        settle();
        assertEquals("订单号：" + order.orderCode, ((TextView) orderRow(list).findViewById(R.id.tvOrderCode)).getText().toString());
        // Checking the row's box selects the order; idle lets the selection apply before btn_next
        // is pressed.
        orderRow(list).findViewById(R.id.cbCheck).performClick();
        idle();
        first.findViewById(R.id.btn_next).performClick();

        InvoiceSecondActivity second = (InvoiceSecondActivity) next();
        // Step two is ready once its count text mentions the one chosen order.
        waitFor(() -> ((TextView) second.findViewById(R.id.tv_count)).getText().toString().contains("1"));
        settle();
        second.findViewById(R.id.tv_next).performClick();

        InvoiceThirdActivity third = (InvoiceThirdActivity) next();
        // Step three shows the customerName set by invoiceTitle once its data has loaded.
        waitFor(() -> "示例便利店".equals(((TextView) third.findViewById(R.id.tvBillName)).getText().toString()));
        settle();
        // llFood picks the content type, which the saved invoice must carry as invoiceContentType
        // 2.
        third.findViewById(R.id.llFood).performClick();
        idle();
        // The submit is checked only by the success screen's started intent. What was sent is then
        // read from the server's invoices.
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
        // Edits are made only after the loaded company name appears, so the load cannot overwrite
        // them.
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
        // The saved registerAddress joins the three location parts without their dashes and
        // appends the edited detail address, so "浙江省-杭州市-西湖区" plus "文三路2号" becomes one string.
        assertEquals("浙江省杭州市西湖区文三路2号", saved.get("registerAddress").getAsString());
        // The certificate path is kept from the loaded template, although the test never touches
        // it.
        assertEquals("files/invoice_tax.png", saved.get("taxRegistrationCertificate").getAsString());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = OnScreen.PHONE)
    public void refusedTitleIsShownEditedAndSentForReviewAgain() throws Exception {
        login();
        // Status 2 makes the account page show the refused state. The properties added next go
        // into the same JsonObject the server keeps.
        JsonObject title = invoiceTitle(2);
        title.addProperty("invoiceTitleType", 2);
        title.addProperty("taxpayerNumber", "91330100MA2B000000");
        title.addProperty("remark", "证明文件不清晰");
        JsonArray proofs = new JsonArray();
        proofs.add("files/invoice_tax.png");
        title.add("credentialsImageUrls", proofs);
        MyPersonInforActivity account = open(MyPersonInforActivity.class, null);
        TextView state = account.findViewById(R.id.activity_my_information_tv_inc_name);
        waitFor(() -> "未通过审核".equals(state.getText().toString()));
        settle();
        OnScreen.tap(account.findViewById(R.id.rl_invoice_temp));

        InvoiceInfoDetailsActivity details = (InvoiceInfoDetailsActivity) next();
        TextView reason = details.findViewById(R.id.tv_no_adopt);
        // The refusal reason becomes visible only once the details have loaded.
        waitFor(() -> reason.getVisibility() == View.VISIBLE);
        settle();
        assertEquals("未通过原因：证明文件不清晰", reason.getText().toString());
        // invoiceTitleType 2, set above, shows as "企业" and selects the business rows.
        assertEquals("企业", ((TextView) details.findViewById(R.id.tv_rise_type)).getText().toString());
        assertEquals("91330100MA2B000000", ((TextView) details.findViewById(R.id.tv_taxpayer_number)).getText().toString());
        // a business title shows its own rows, not a person's or a special invoice's
        assertTrue(details.findViewById(R.id.tv_taxpayer_number).isShown());
        assertFalse(details.findViewById(R.id.tv_user_name).isShown());
        assertFalse(details.findViewById(R.id.tv_special_name).isShown());
        RecyclerView shown = details.findViewById(R.id.recyclerview);
        // There is one proof image, taken from credentialsImageUrls. Clicking it must start an
        // intent whose path extra is that file.
        assertEquals(1, shown.getAdapter().getItemCount());
        row(shown, 0).findViewById(R.id.iv_businessLicense).performClick();
        assertEquals("files/invoice_tax.png", startedIntent().getStringExtra("path"));
        details.findViewById(R.id.tv_edit).performClick();

        EditInvoiceActivity edit = (EditInvoiceActivity) next();
        EditText name = edit.findViewById(R.id.et_business_name);
        // The edit screen opens pre-filled from the title the details screen showed.
        assertEquals("示例便利店", name.getText().toString());
        // the business part alone is shown; a finger on the 个人 mark switches to the personal part and back
        assertTrue(name.isShown());
        assertFalse(edit.findViewById(R.id.et_user_name).isShown());
        assertFalse(edit.findViewById(R.id.et_name).isShown());
        tap(edit.findViewById(R.id.iv_personal));
        assertTrue(edit.findViewById(R.id.et_user_name).isShown());
        assertFalse(name.isShown());
        tap(edit.findViewById(R.id.iv_business));
        assertTrue(name.isShown());
        // the add tile after the saved proof offers the album (the picture dialog hands its tv_picture view to onCamera)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        row(edit.findViewById(R.id.recyclerview), 1).findViewById(R.id.ll_parent).performClick();
        TextView album = edit.getWindow().getDecorView().findViewById(R.id.view_operation_dialog_tv_picture);
        assertEquals("相册", album.getText().toString());
        album.performClick();
        // Choosing the album starts an ACTION_PICK intent, which is inspected without running any
        // picker.
        assertEquals(Intent.ACTION_PICK, startedIntent().getAction());

        name.setText("示例便利店二店");
        edit.findViewById(R.id.tv_submit).performClick();
        // The submit asks for confirmation; OK on that dialog sends the edit and opens the success
        // screen.
        edit.getWindow().getDecorView().findViewById(R.id.dialog_ok).performClick();
        EditInvoiceSuccessActivity done = (EditInvoiceSuccessActivity) next();
        // Reads the last profile in the server state. Its invoice must keep the proof, return to
        // status 0 (under review) and carry version 2.
        JsonObject saved = StandInServer.state().my.profiles.get(StandInServer.state().my.profiles.size() - 1).invoice;
        assertEquals("示例便利店二店", saved.get("customerName").getAsString());
        assertEquals("files/invoice_tax.png", saved.getAsJsonArray("credentialsImageUrls").get(0).getAsString());
        assertEquals(0, saved.get("status").getAsInt());
        assertEquals(2, saved.get("version").getAsInt());
        // back to the details, the screens above them closed
        done.findViewById(R.id.tv_see_details).performClick();
        assertTrue(done.isFinishing());
        assertTrue(edit.isFinishing());
    }

    /** An invoice of the order under review, its title and address as the application saved them. */
    static OrderHandlers.Invoice invoiced(Order order) {
        OrderHandlers.Invoice invoice = new OrderHandlers.Invoice();
        // Fixed id 7 and serial FP100000007; the detail screen is recognised by this serial.
        invoice.orderInvoiceId = 7;
        invoice.memberId = 10001;
        invoice.createTime = System.currentTimeMillis();
        invoice.invoiceSerialNumber = "FP100000007";
        invoice.orderCodes.add(order.orderCode);
        // Content type 2 and the business title are what the detail later shows as "食品" and
        // "示例便利店".
        invoice.invoiceContentType = 2;
        invoice.invoiceTitleInfo = new JsonObject();
        invoice.invoiceTitleInfo.addProperty("invoiceType", 2);
        invoice.invoiceTitleInfo.addProperty("invoiceTitleType", 2);
        invoice.invoiceTitleInfo.addProperty("customerName", "示例便利店");
        invoice.address = new JsonObject();
        invoice.address.addProperty("receiverName", "张三");
        invoice.address.addProperty("receiverTel", "13800000001");
        invoice.address.addProperty("receiverAddress", "文三路1号");
        // Added straight to the server's invoices with no frontStatus set here. The tests treat
        // the 10 it then reads as the unchanged, under-review state.
        StandInServer.state().order.invoices.add(invoice);
        return invoice;
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = OnScreen.PHONE)
    public void recordOpensTheDetailWithItsSkusAndTheDetailCancelsIt() throws Exception {
        Order order = OldOrdersTest.place(2, "pos");
        OldOrdersTest.complete(order);
        OrderHandlers.Invoice invoice = invoiced(order);
        MyOrderActivity orders = open(MyOrderActivity.class, null);
        settle();
        OnScreen.tap(orders.findViewById(R.id.ll_invoice_rec));

        InvoiceRecordsActivity records = (InvoiceRecordsActivity) next();
        RecyclerView list = records.findViewById(R.id.rv_records_list);
        waitFor(() -> list.getChildCount() == 1);
        settle();
        assertEquals("审核中", ((TextView) list.getChildAt(0).findViewById(R.id.tv_invoice_status)).getText().toString());
        // Shows 2, matching the x2 quantity on the SKU screen below.
        assertEquals("2", ((TextView) list.getChildAt(0).findViewById(R.id.tv_invoice_num)).getText().toString());
        list.getChildAt(0).findViewById(R.id.invoice_record_adapter_id_0dec).performClick();

        InvoiceDetailActivity detail = (InvoiceDetailActivity) next();
        waitFor(() -> "FP100000007".equals(((TextView) detail.findViewById(R.id.mTvTradeNumber)).getText().toString()));
        settle();
        assertEquals("示例便利店", ((TextView) detail.findViewById(R.id.mUnitTvInc)).getText().toString());
        assertEquals("食品", ((TextView) detail.findViewById(R.id.mUnitTvContent)).getText().toString());
        assertEquals("文三路1号", ((TextView) detail.findViewById(R.id.mInfoTvAddress)).getText().toString());
        android.view.ViewGroup rows = detail.findViewById(R.id.mOrderListLayout);
        assertEquals(order.orderCode, ((TextView) rows.getChildAt(0).findViewById(R.id.mTvOrderId)).getText().toString());
        rows.getChildAt(0).findViewById(R.id.mlayoutOrderId).performClick();

        InvoiceRelateSkuActivity skus = (InvoiceRelateSkuActivity) next();
        RecyclerView skuList = skus.findViewById(R.id.rv_list);
        assertEquals("x2", ((TextView) row(skuList, 0).findViewById(R.id.invoice_relate_sku_adapter_tv_count)).getText().toString());
        // Runs pending work before going back to tap cancel on the detail screen, which is still
        // alive under the SKU screen.
        idle();
        OnScreen.tap(detail.findViewById(R.id.mBtnCancel));
        detail.getWindow().getDecorView().findViewById(R.id.dialog_ok).performClick();
        waitFor(() -> "已关闭".equals(((TextView) detail.findViewById(R.id.mTvInvoiceStatus)).getText().toString()));
        // After the cancel, the server's invoice holds frontStatus 50, which the detail shows as
        // "已关闭".
        assertEquals(50, invoice.frontStatus);
    }

    @Test
    public void recordChangedMeanwhileIsNotCancelled() throws Exception {
        Order order = OldOrdersTest.place(1, "pos");
        OldOrdersTest.complete(order);
        OrderHandlers.Invoice invoice = invoiced(order);
        InvoiceRecordsActivity records = open(InvoiceRecordsActivity.class, null);
        RecyclerView list = records.findViewById(R.id.rv_records_list);
        waitFor(() -> list.getChildCount() == 1);
        settle();
        // Bumping the server's version after the list has loaded makes the record's version stale,
        // so the cancel request must be refused.
        invoice.version = 2;
        list.getChildAt(0).findViewById(R.id.btn_cancel).performClick();
        records.getWindow().getDecorView().findViewById(R.id.dialog_ok).performClick();
        waitFor(() -> "发票申请已变更，请刷新后重试".equals(OldAccountTest.toast()));
        // The refusal leaves frontStatus at 10 and the row still reading "审核中".
        assertEquals(10, invoice.frontStatus);
        assertEquals("审核中", ((TextView) list.getChildAt(0).findViewById(R.id.tv_invoice_status)).getText().toString());
    }

    @Test
    public void invoiceNoticeOpensFromStepOne() throws Exception {
        login();
        InvoiceStepOneActivity first = open(InvoiceStepOneActivity.class, null);
        settle();
        first.findViewById(R.id.btn_first).performClick();
        InvoiceInfoActivity notice = (InvoiceInfoActivity) next();
        // the notice image (APPFPXZ) was asked for and is shown
        waitFor(() -> StandInServer.state().files.containsKey("files/my_invoice_explain.png"));
        settle();
        assertEquals(View.VISIBLE, notice.findViewById(R.id.info_layout).getVisibility());
    }

    /** The tip the screen shows (CommonTools.showDlgTip), dismissed. */
    static String tip(android.app.Activity screen) {
        View decor = screen.getWindow().getDecorView();
        String text = ((TextView) decor.findViewById(R.id.dialog_title)).getText().toString();
        // Dismisses the dialog with OK and idles, so the next call finds the next tip rather than
        // this one again.
        decor.findViewById(R.id.dialog_ok).performClick();
        idle();
        return text;
    }

    @Test
    public void olderStepsTwoAndThreeCarryTheSpecialTemplateToTheReceiverForm() throws Exception {
        login();
        OrderForInvoiceModel chosen = new OrderForInvoiceModel();
        chosen.orderCode = "DJ0001";
        chosen.actualAmount = "30.00";
        Bundle extras = new Bundle();
        extras.putString("amount", "30.00");
        // orderList is passed as a JSON string of OrderForInvoiceModel rows, here one order of
        // 30.00.
        extras.putString("orderList", JsonUtil.toJson(java.util.Collections.singletonList(chosen)));
        InvoiceStepTwoActivity two = open(InvoiceStepTwoActivity.class, extras);
        EditText company = two.findViewById(R.id.special_et_name);
        waitFor(() -> "杭州店加便利店".equals(company.getText().toString()));
        settle();
        two.findViewById(R.id.tv_next).performClick();
        // Pressing next before any invoice type is chosen stops at a tip.
        assertEquals("请选择发票类型", tip(two));
        // Choosing the special invoice reveals the special form, filled from the saved template.
        two.findViewById(R.id.special_invoice_layout).performClick();
        idle();
        assertEquals(View.VISIBLE, two.findViewById(R.id.special_layout).getVisibility());
        assertEquals("浙江省-杭州市-西湖区", ((TextView) two.findViewById(R.id.special_tv_inc_location)).getText().toString());
        two.findViewById(R.id.tv_next).performClick();

        InvoiceStepThreeActivity three = (InvoiceStepThreeActivity) next();
        // Step three is checked through its requestModel extra, decoded to see what step two
        // carried.
        InvoiceRequestModel request = JsonUtil.fromJson(three.getIntent().getStringExtra("requestModel"), InvoiceRequestModel.class);
        // titleType is 1 for the special form. The register address joins the template's location
        // with its detail address.
        assertEquals(1, request.titleType);
        assertEquals("浙江省杭州市西湖区文三路1号", request.specialTitle.registerAddress);
        assertEquals("files/invoice_tax.png", request.specialTitle.taxRegistrationCertificate);
        assertEquals("DJ0001", request.orderList.get(0).orderCode);
        assertEquals("30.00", ((TextView) three.findViewById(R.id.tv_amount)).getText().toString());
        three.findViewById(R.id.tv_next).performClick();
        // The receiver form checks the name first and the address next, one tip per press.
        assertEquals("收件人姓名不能为空", tip(three));
        ((EditText) three.findViewById(R.id.et_name)).setText("张三");
        three.findViewById(R.id.tv_next).performClick();
        assertEquals("请选择收件人地址", tip(three));
    }
}
