/*
 * Drives the account screens of the My tab against StandInServer state, mostly for member 10001:
 * each test opens a route, acts through the views and then reads the outcome from state(),
 * AppSettings or the activity started next. member() and profile() find that member and its
 * profile, code() reads an SMS code stored under an action prefix plus a phone, and
 * enterpriseInvoice() builds an invoice title JSON that tests put on the profile before a page
 * opens. Several tests change state before or during a flow, such as clearing the contact,
 * emptying areas, finishing the order or raising the app version, to choose which branch a screen
 * takes.
 */
package com.ixvoro.business_my;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.dianjia.host.OnScreen;
import com.ixvoro.business_login.login.LoginActivity;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.DownloadApkInfo;
import com.ixvoro.reslibrary.resp.UserResp;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import address.picker.AddressManager;
import address.picker.AddressRepository;
import app.config.WebUrls;
import app.settings.AppSettings;
import app.util.GsonUtils;
import stubs.server.MyHandlers;
import stubs.server.Order;
import stubs.server.StandInServer;
import stubs.server.State;

import static com.ixvoro.android.dianjia.host.OnScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account screens of the My tab: account information and logout, address, member centre, login password,
 * changing the phone, cancelling the member, areas, service code, points and feedback.
 */
public class AccountTest extends MyScreens {

    /**
     * Looks member 10001 up afresh on each call and returns null once it is gone, which the
     * cancellation test asserts on.
     */
    static State.Member member() {
        return state().members.stream().filter(m -> m.memberId == 10001).findFirst().orElse(null);
    }

    static MyHandlers.Profile profile() {
        // Unlike member(), get() throws when the profile is missing instead of returning null.
        return state().my.profiles.stream().filter(p -> p.memberId == 10001).findFirst().get();
    }

    /**
     * Keys join an action and a phone, such as "replaceOld:" plus PHONE or "replaceNew:" plus the
     * new number.
     */
    static String code(String key) {
        return state().my.smsCodes.get(key);
    }

    @Test
    @Config(qualifiers = OnScreen.PHONE)
    public void accountPageShowsTheMemberThenLogoutEndsTheSession() {
        AppSettings.getInstance().setClientId("cid-1");
        Activity page = open("/my/account/information", null);
        // Both the member level and the invoice line must show before logout is pressed.
        waitFor(() -> shows(page, "普通会员") && shows(page, "普通发票  示例便利店"));

        click(page.findViewById(BusinessMyViewIds.activity_account_information_tv_logout));
        // Logout asks for confirmation in a dialog, tapped through the decor view.
        tap(withText(page.getWindow().getDecorView(), "退出"));
        started(LoginActivity.class);
        assertTrue(state().sessions.isEmpty());
        // Logout empties the server's sessions and leaves the stored user as an empty string.
        assertEquals("", AppSettings.getInstance().getUser());
    }

    @Test
    public void editedAddressIsSavedForTheMember() {
        Activity page = open("/my/account/address", null);
        // The name is typed only after the saved receiver has loaded into the form.
        waitFor(() -> "张三".equals(text(page, BusinessMyViewIds.activity_edit_address_et_name)));
        type(page.findViewById(BusinessMyViewIds.activity_edit_address_et_name), "李四");
        click(page.findViewById(BusinessMyViewIds.activity_edit_address_btn_save));
        waitFor(() -> "李四".equals(member().contact.get("receiver").getAsString()));
        // The saved contact has version 1 and keeps its county, so the rest of the address went
        // along with the new name.
        assertEquals(1, member().contact.get("version").getAsInt());
        assertEquals("朝阳区", member().contact.get("county").getAsString());
    }

    @Test
    @Config(qualifiers = OnScreen.PHONE)
    public void aFirstAddressIsCreatedAtAPlaceFoundBySearchThenItsStreetIsPicked() {
        // a member with no address yet; the address table the start path downloads; the device's last position
        member().contact = null;
        // The stored address is cleared along with the server contact, so the member has no
        // address on either side.
        AppSettings.getInstance().setAddress("");
        AddressManager.getInstance().checkVersion();
        // Two townships for the district show the address table has loaded before any street is
        // shown.
        waitFor(() -> AddressRepository.getInstance().getTownships("北京市", "朝阳区").size() == 2);
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9088);
        fix.setLongitude(116.4541);
        // The location screen lists places from this last known GPS fix.
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        Activity page = open("/my/account/address", null);
        type(page.findViewById(BusinessMyViewIds.activity_edit_address_et_name), "李四");
        type(page.findViewById(BusinessMyViewIds.activity_edit_address_et_phone), "13900000003");
        tap(page.findViewById(BusinessMyViewIds.activity_edit_address_ll_select_address));
        Activity location = next();
        // the location screen asks for the permission through the permission screen; it is granted
        next();
        // The search entry leads to a separate search screen whose typed text must find exactly
        // one place.
        click(location.findViewById(com.ixvoro.android.dianjia.R.id.activity_location_ll_search));
        Activity search = next();
        type(search.findViewById(com.ixvoro.android.dianjia.R.id.activity_location_search_et_search), "朝阳门");
        RecyclerView found = search.findViewById(com.ixvoro.android.dianjia.R.id.activity_location_search_recyclerview);
        waitFor(() -> found.getChildCount() == 1);
        click(found.getChildAt(0).findViewById(com.ixvoro.android.dianjia.R.id.location_search_item_ll_parent));
        // Picking the result finishes both the search and the location screens, and the address
        // page shows that place's street.
        assertTrue(search.isFinishing() && location.isFinishing());
        assertEquals("朝外街道", text(page, BusinessMyViewIds.activity_edit_address_tv_new_street));
        // the street picker opens at the place's street; one step down picks the district's other street
        click(page.findViewById(BusinessMyViewIds.activity_edit_address_tv_new_street));
        // The street picker is a platform DialogFragment, found by its tag in the platform
        // fragment manager rather than the support one.
        android.app.DialogFragment streets = (android.app.DialogFragment) page.getFragmentManager().findFragmentByTag("streetSelection");
        click(streets.getView().findViewById(com.ixvoro.reslibrary.ViewIds.btnStreetDown));
        // One step down leaves the wheel's current item at 0, the street that the confirm then
        // applies.
        waitFor(() -> find(streets.getView(), com.selvator.addresspicker.wheelview.WheelView.class).getCurrentItem() == 0);
        click(streets.getView().findViewById(com.ixvoro.reslibrary.ViewIds.btnConfirm));
        assertEquals("建外街道", text(page, BusinessMyViewIds.activity_edit_address_tv_new_street));
        // Saving creates the contact, which the test waits for before reading its fields.
        click(page.findViewById(BusinessMyViewIds.activity_edit_address_btn_save));
        waitFor(() -> member().contact != null);
        assertEquals("李四", member().contact.get("receiver").getAsString());
        assertEquals("朝阳区", member().contact.get("county").getAsString());
        assertEquals("建外街道", member().contact.get("township").getAsString());
        assertEquals(1, member().contact.get("version").getAsInt());
    }

    @Test
    @Config(qualifiers = OnScreen.PHONE)
    public void memberCentreAppliesForTheOtherLevelOnce() {
        Activity page = open("/my/account/member_center", null);
        // The page is acted on only after the apply label has appeared.
        waitFor(() -> shows(page, "申请先锋会员"));
        tap(page.findViewById(BusinessMyViewIds.activity_my_member_center_tv_apply));
        clickText(page, "确认申请");
        waitFor(() -> shows(page, "申请审核中"));
        // After confirming, the profile records level 1 as applied and the apply view is no longer
        // selected.
        assertEquals(1, profile().levelApplied);
        assertFalse(page.findViewById(BusinessMyViewIds.activity_my_member_center_tv_apply).isSelected());
    }

    @Test
    public void loginPasswordChangesOnlyWithTheRightOldOne() {
        Activity page = open("/my/account/modify_login", null);
        type(page.findViewById(BusinessMyViewIds.activity_modify_login_psd_li_oldPwd), "wrong123");
        type(page.findViewById(BusinessMyViewIds.activity_modify_login_psd_li_newPwd), "NewPass123");
        click(page.findViewById(BusinessMyViewIds.activity_modify_login_psd_tv_confirm));
        // A wrong old password gets the error toast and the seeded password stays.
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("abc12345", member().password);

        // Only the old password is retyped; the new one typed before stays in its field.
        type(page.findViewById(BusinessMyViewIds.activity_modify_login_psd_li_oldPwd), "abc12345");
        click(page.findViewById(BusinessMyViewIds.activity_modify_login_psd_tv_confirm));
        started(LoginActivity.class);
        assertEquals("NewPass123", member().password);
        // A successful change starts the login screen and ends every server session.
        assertTrue(state().sessions.isEmpty());
    }

    @Test
    @Config(qualifiers = OnScreen.PHONE)
    public void phoneIsReplacedAfterBothCodes() {
        Activity first = open("/my/account/replace_phone", bundle("phone", PHONE));
        click(first.findViewById(BusinessMyViewIds.activity_replace_phone_tv_send_captcha));
        waitFor(() -> state().my.smsCodes.containsKey("replaceOld:" + PHONE));
        // Whichever code the server stored, the other of "000000" and "111111" is typed, so this
        // first check is wrong in every case.
        type(first.findViewById(BusinessMyViewIds.activity_replace_phone_et_captcha), "000000".equals(code("replaceOld:" + PHONE)) ? "111111" : "000000");
        tap(first.findViewById(BusinessMyViewIds.activity_replace_phone_tv_check));
        waitFor(() -> shows(first, "验证码错误"));
        // The error dialog is dismissed before the right code is typed.
        clickText(first, "知道了");
        type(first.findViewById(BusinessMyViewIds.activity_replace_phone_et_captcha), code("replaceOld:" + PHONE));
        tap(first.findViewById(BusinessMyViewIds.activity_replace_phone_tv_check));
        // The right code opens the second screen, where the new phone gets its own code.
        Activity second = next();
        type(second.findViewById(BusinessMyViewIds.activity_replace_phone_second_et_phone), "13900000002");
        click(second.findViewById(BusinessMyViewIds.activity_replace_phone_second_tv_send_captcha));
        waitFor(() -> state().my.smsCodes.containsKey("replaceNew:13900000002"));
        type(second.findViewById(BusinessMyViewIds.activity_replace_phone_second_et_captcha), code("replaceNew:13900000002"));
        click(second.findViewById(BusinessMyViewIds.activity_replace_phone_second_tv_confirm));
        // The member's name becomes the new phone once the change is stored.
        waitFor(() -> "13900000002".equals(member().memberName));
        assertNotNull(next());
    }

    @Test
    @Config(qualifiers = OnScreen.PHONE)
    public void memberIsCancelledOnlyWithoutUnfinishedOrdersThenLoginOpens() {
        // the seeded order is on its way
        Order open = state().orders.get(0);
        // The client id is set before the flow that ends with the login screen.
        AppSettings.getInstance().setClientId("cid-1");
        Activity page = open("/my/account/logoff", null);
        ((CheckBox) page.findViewById(BusinessMyViewIds.activity_logoff_cb_agree)).setChecked(true);
        click(page.findViewById(BusinessMyViewIds.activity_logoff_tv_apply));
        tap(withText(page.getWindow().getDecorView(), "注销账号"));
        // With the order still unfinished the server refuses, the page shows the notice, and
        // member() still finds the member.
        waitFor(() -> shows(page, "您还有未完成的订单，暂时无法注销账号"));
        tap(withText(page.getWindow().getDecorView(), "知道了"));
        assertNotNull(member());

        // Finishing the order on the server's copy changes the answer to the retried request
        // without reopening the page.
        open.orderStatus = "交易已完成";
        click(page.findViewById(BusinessMyViewIds.activity_logoff_tv_apply));
        tap(withText(page.getWindow().getDecorView(), "注销账号"));
        waitFor(() -> ShadowToast.showedToast("账户已注销"));
        assertNull(member());
        assertTrue(state().sessions.isEmpty());
        // The member is removed, every session ends and the login screen starts.
        started(LoginActivity.class);
    }

    @Test
    public void switchingAreaMovesTheMemberThenTheHomeTabOpens() {
        Activity page = open("/my/switch_area", null);
        waitFor(() -> shows(page, "石家庄"));
        // the loaded list shows no error panel
        assertFalse(page.findViewById(BusinessMyViewIds.network_error_tv_load_again).isShown());
        // Tapping the city switches areas; the main activity started next opens on tab 0 and the
        // member's area becomes id 2 with that name.
        clickText(page, "石家庄");
        // once the switch is answered the app starts again on the home tab of the new area
        assertEquals(0, started(com.ixvoro.android.dianjia.main.MainActivity.class).getIntExtra("SelectedTab", -1));
        assertEquals(2, member().areaId);
        assertEquals("石家庄", member().areaName);
    }

    @Test
    public void memberWithoutOtherAreasSeesTheEmptyCell() {
        // With no other areas in the profile the page shows its empty cell instead of a list.
        profile().areas.clear();
        Activity page = open("/my/switch_area", null);
        waitFor(() -> showsEmptyCell(page.getWindow().getDecorView()));
    }

    @Test
    @Config(qualifiers = OnScreen.PHONE)
    public void serviceCodeShowsTheMembersQrCodeAndItsInstructions() {
        Activity page = open("/my/sever/code", null);
        ImageView code = page.findViewById(BusinessMyViewIds.iv_sever_code);
        waitFor(() -> code.getDrawable() instanceof BitmapDrawable);
        // The drawn code bitmap is 240 pixels wide, and the profile holds a handover code.
        assertEquals(240, ((BitmapDrawable) code.getDrawable()).getBitmap().getWidth());
        assertNotNull(profile().handoverCode);
        tap(page.findViewById(BusinessMyViewIds.ll_sever_code_detail));
        Activity instructions = nextOf(com.ixvoro.business_my.severcode.SeverCodeInstructionActivity.class);
        ImageView picture = instructions.findViewById(BusinessMyViewIds.iv_sever_code_instructions);
        // The instructions picture is waited for before the title is checked.
        waitFor(() -> picture.getDrawable() != null);
        assertTrue(shows(instructions, "服务码说明"));
    }

    @Test
    public void pointsPageShowsTheTotalAndRecordsThenTheirExplanation() {
        Activity page = open("/my/accumulat_points", null);
        // The page is read once the total "120" shows; a record line and a hidden error panel
        // follow.
        waitFor(() -> shows(page, "120"));
        assertTrue(listed(page, "订单奖励"));
        assertFalse(page.findViewById(BusinessMyViewIds.network_error_tv_load_again).isShown());
        clickText(page, "积分说明");
        Activity explain = nextOf(com.ixvoro.business_my.explain.ExplainActivity.class);
        assertTrue(shows(explain, "积分说明"));
        // The explanation page shows its image.
        assertTrue(explain.findViewById(BusinessMyViewIds.activity_explain_iv_image).isShown());
    }

    @Test
    public void feedbackIsStoredThenTheSuccessPageOpens() {
        Activity page = open("/my/feedback/feedback", null);
        type(page.findViewById(BusinessMyViewIds.activity_feed_back_et_comment), "希望增加夜间配送");
        click(page.findViewById(BusinessMyViewIds.activity_feed_back_tv_submit));
        Activity success = next();
        // The first stored feedback holds the typed text.
        assertEquals("希望增加夜间配送", state().my.feedbacks.get(0).get("message").getAsString());
        assertNotNull(success);
    }

    @Test
    @Config(qualifiers = OnScreen.PHONE)
    public void aboutPageSwitchesWifiDownloadAndOpensTheIntegrityPageAndTheProtocols() {
        // Wifi download starts on, so the first tap turns it off through a confirm dialog and the
        // second turns it back on with no dialog.
        AppSettings.getInstance().setWifiAutoDownload(true);
        Activity page = open("/my/about", null);
        // The version label starts with the app name.
        assertTrue(text(page, BusinessMyViewIds.activity_about_tv_version).startsWith("优铺"));
        tap(page.findViewById(BusinessMyViewIds.activity_about_ll_auto_update));
        clickText(page, "确认关闭");
        assertFalse(AppSettings.getInstance().isWifiAutoDownload());
        assertFalse(page.findViewById(BusinessMyViewIds.activity_about_tv_update_switch).isSelected());
        tap(page.findViewById(BusinessMyViewIds.activity_about_ll_auto_update));
        assertTrue(AppSettings.getInstance().isWifiAutoDownload());

        tap(page.findViewById(BusinessMyViewIds.activity_about_ll_integrity));
        Activity integrity = nextOf(com.ixvoro.business_my.about.DianjiaIntegrityActivity.class);
        ImageView content = integrity.findViewById(BusinessMyViewIds.activity_integrity_iv_content);
        waitFor(() -> content.getDrawable() != null);

        tap(page.findViewById(BusinessMyViewIds.activity_about_ll_private_protocol));
        Activity protocol = nextOf(com.ixvoro.business_my.protocol.ProtocolActivity.class);
        // The privacy page gets its title through the intent's title extra.
        assertEquals("隐私政策", protocol.getIntent().getStringExtra("title"));

        // the user agreement is the page's default
        tap(page.findViewById(BusinessMyViewIds.activity_about_ll_protocol));
        Activity agreement = nextOf(com.ixvoro.business_my.protocol.ProtocolActivity.class);
        assertTrue(shows(agreement, "示例用户协议"));
        // The agreement page loads WebUrls.USER_AGREEMENT_URL into its WebView.
        assertEquals(WebUrls.USER_AGREEMENT_URL, shadowOf((WebView) agreement.findViewById(BusinessMyViewIds.activity_protocol_webview)).getLastLoadedUrl());
    }

    @Test
    @Config(qualifiers = OnScreen.PHONE)
    public void sharingFromTheAboutPageAsksForWeChat() {
        Activity about = open("/my/about", null);
        tap(about.findViewById(BusinessMyViewIds.activity_about_ll_dianjia_share));
        PopupWindow share = shadowOf(app()).getLatestPopupWindow();
        assertTrue(share.isShowing());
        // WeChat's SDK finds no WeChat on this phone
        tap(share.getContentView().findViewById(com.ixvoro.reslibrary.ViewIds.layout_share_friend));
        assertEquals("抱歉,您未安装微信", ShadowToast.getTextOfLatestToast());
        // Without WeChat the share fails with a toast and the popup stays open.
        assertTrue(share.isShowing());
    }

    @Test
    @Config(qualifiers = OnScreen.PHONE)
    public void newVersionFoundFromTheAboutPageIsDownloadedWithItsProgressShown() {
        // Storage write permission is granted before the download writes its file.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the main screen below listens to the version check
        open("/app/main", null);
        Activity about = open("/my/about", null);
        // Raising the server's app version after the about page is open makes the check find a
        // newer version.
        state().start.version.appVersion = 6140;
        tap(about.findViewById(BusinessMyViewIds.activity_about_ll_check_version));
        // The install prompt in the progress text marks the end of the download; the bar then
        // reads 100 and is hidden.
        waitFor(() -> "点击即可安装".equals(text(about, BusinessMyViewIds.activity_about_tv_download_progress)));
        ProgressBar progress = about.findViewById(BusinessMyViewIds.activity_about_download_pb);
        assertEquals(100, progress.getProgress());
        assertFalse(progress.isShown());
        // the package is recorded once it is written out
        waitFor(() -> !GsonUtils.fromJson(AppSettings.getInstance().getNewestApk(), DownloadApkInfo.class).isDownloading);
        DownloadApkInfo apk = GsonUtils.fromJson(AppSettings.getInstance().getNewestApk(), DownloadApkInfo.class);
        assertEquals(6140, apk.versionCode);
        assertTrue(new File(apk.filePath).exists());
    }

    @Test
    @Config(qualifiers = OnScreen.PHONE)
    public void neighbourEnrollmentIsSentWithTheMembersArea() {
        Activity join = open("/my/account/neighbor", null);
        tap(join.findViewById(BusinessMyViewIds.activity_neighbor_join_iv_entrance));
        Activity enroll = next();
        // The area row is filled from the member's province, city and county joined by dashes
        // before the form is typed.
        waitFor(() -> "北京市-北京市-朝阳区".equals(text(enroll, BusinessMyViewIds.activity_neighbor_enroll_tv_area)));
        type(enroll.findViewById(BusinessMyViewIds.activity_neighbor_enroll_et_name), "张三");
        type(enroll.findViewById(BusinessMyViewIds.activity_neighbor_enroll_et_phone), PHONE);
        type(enroll.findViewById(BusinessMyViewIds.activity_neighbor_enroll_et_shop_name), "示例便利店");
        type(enroll.findViewById(BusinessMyViewIds.activity_neighbor_enroll_et_space), "60");
        type(enroll.findViewById(BusinessMyViewIds.activity_neighbor_enroll_et_address), "建国门外大街1号");
        click(enroll.findViewById(BusinessMyViewIds.activity_neighbor_enroll_tv_submit));
        Activity done = nextOf(com.ixvoro.business_my.account.neighbor.enroll_success.EnrollSuccessActivity.class);
        // The stored application carries the typed shop name, and its township holds the member's
        // county.
        assertEquals("示例便利店", state().my.neighbourApplications.get(0).get("storeName").getAsString());
        assertEquals("朝阳区", state().my.neighbourApplications.get(0).get("township").getAsString());
        assertTrue(shows(done, "您的合作申请已提交"));
        clickText(done, "返回首页");
        // Returning home starts the main activity on tab 0.
        assertEquals(0, started(com.ixvoro.android.dianjia.main.MainActivity.class).getIntExtra("SelectedTab", -1));
    }

    @Test
    public void enrollmentFormLeavesOutATownshipTheMemberHasNot() {
        // The stored user is rewritten without a township before the enroll page opens, so the
        // address field is filled without one.
        UserResp user = GsonUtils.fromJson(AppSettings.getInstance().getUser(), UserResp.class);
        user.contact.township = null;
        AppSettings.getInstance().setUser(GsonUtils.toJson(user));
        Activity enroll = open("/my/account/enroll", null);
        assertEquals("建国门外大街", text(enroll, BusinessMyViewIds.activity_neighbor_enroll_et_address));
    }

    @Test
    @Config(qualifiers = OnScreen.PHONE)
    public void checkingTheVersionOnTheAboutPageSaysItIsTheLatest() {
        // the main screen below listens to the version check
        open("/app/main", null);
        Activity about = open("/my/about", null);
        tap(about.findViewById(BusinessMyViewIds.activity_about_ll_check_version));
        waitFor(() -> ShadowToast.showedToast("当前已经是最新版本"));
    }

    @Test
    public void forcedUpdatePageShowsTheDownloadThenHandsTheInstallToItsPage() {
        Activity about = open("/my/about", null);
        // The forced update page opens over the about page, with pagePath naming the about route.
        Activity page = open("/my/about/force/update", bundle("pagePath", "/my/about"));
        Bundle progress = new Bundle();
        progress.putInt("progress", 42);
        // Progress reaches the page as a bundle delivered to its route through ActivityStack; idle
        // lets it be handled, so 42 reads "42 %" and sets the bar to 42.
        ActivityStack.getInstance().deliverMessageToRoute("/my/about/force/update", progress);
        idle();
        assertEquals("42 %", text(page, BusinessMyViewIds.activity_force_update_tv_progress));
        assertEquals(42, ((ProgressBar) page.findViewById(BusinessMyViewIds.activity_force_update_pb)).getProgress());
        // Back does not close the page while progress is under 100.
        page.onBackPressed();
        assertFalse(page.isFinishing());

        // The same bundle is sent again with 100, after which the page finishes and the about page
        // beneath stays.
        progress.putInt("progress", 100);
        ActivityStack.getInstance().deliverMessageToRoute("/my/about/force/update", progress);
        waitFor(page::isFinishing);
        assertFalse(about.isFinishing());
    }

    /** A title for an enterprise's ordinary invoice the member filled in earlier, with its licence photo. */
    static JsonObject enterpriseInvoice() {
        JsonObject invoice = new JsonObject();
        invoice.addProperty("invoiceTitleId", 110001);
        invoice.addProperty("invoiceType", 2);
        invoice.addProperty("invoiceTitleType", 2);
        invoice.addProperty("customerName", "示例商贸有限公司");
        invoice.addProperty("taxpayerNumber", "91110000123456789X");
        invoice.addProperty("status", 0);
        invoice.addProperty("version", 1);
        JsonArray images = new JsonArray();
        // The licence URL is built on StandInServer's base URL, the same path the picture page is
        // later expected to receive.
        images.add(StandInServer.baseUrl() + "images/licence.png");
        invoice.add("credentialsImageUrls", images);
        return invoice;
    }

    @Test
    @Config(qualifiers = OnScreen.PHONE)
    public void invoiceTitleUnderReviewShowsOnTheAccountAndInfoPagesWithItsLicence() {
        // The title is put on the profile before the account page opens, so the page loads it in
        // its review state.
        profile().invoice = enterpriseInvoice();
        Activity account = open("/my/account/information", null);
        waitFor(() -> shows(account, "信息审核中..."));
        tap(account.findViewById(BusinessMyViewIds.activity_account_information_invoice_information_layout));
        Activity info = nextOf(com.ixvoro.business_my.account.invoice_info.InvoiceInfoActivity.class);
        waitFor(() -> shows(info, "示例商贸有限公司"));
        assertTrue(shows(info, "91110000123456789X"));
        assertTrue(shows(info, "您的发票信息正在审核中，您可以重新编辑发票信息"));

        // the licence row is laid out in the next frame
        waitFor(() -> info.findViewById(BusinessMyViewIds.upload_item_iv_business_license) != null);
        click(info.findViewById(BusinessMyViewIds.upload_item_iv_business_license));
        Activity picture = nextOf(com.ixvoro.business_my.account.see_picture.SeePictureActivity.class);
        assertEquals(StandInServer.baseUrl() + "images/licence.png", picture.getIntent().getStringExtra("path"));
        // The picture page hides its delete control here.
        assertFalse(picture.findViewById(BusinessMyViewIds.activity_see_picture_tv_delete).isShown());
    }

    @Test
    public void editedInvoiceTitleIsSavedForReviewAgain() {
        JsonObject invoice = enterpriseInvoice();
        // Status 1 is set before opening, so a saved edit is seen to put it back to 0 and raise
        // the version from 1 to 2.
        invoice.addProperty("status", 1);
        profile().invoice = invoice;
        Activity info = open("/my/account/invoice_info", null);
        waitFor(() -> shows(info, "示例商贸有限公司"));
        // a business title shows its own rows, not a person's or a special invoice's
        assertFalse(info.findViewById(BusinessMyViewIds.activity_invoice_info_tv_user_name).isShown());
        assertFalse(info.findViewById(BusinessMyViewIds.activity_invoice_info_details_tv_special_name).isShown());
        clickText(info, "编辑");
        Activity edit = nextOf(com.ixvoro.business_my.account.invoice_edit.InvoiceEditActivity.class);
        assertEquals("示例商贸有限公司", text(edit, BusinessMyViewIds.activity_invoice_edit_et_business_name));
        // the business title's part alone is shown
        assertTrue(edit.findViewById(BusinessMyViewIds.activity_invoice_edit_et_business_name).isShown());
        assertFalse(edit.findViewById(BusinessMyViewIds.activity_invoice_edit_et_user_name).isShown());
        assertFalse(edit.findViewById(BusinessMyViewIds.activity_my_invoice_template_special_et_name).isShown());
        type(edit.findViewById(BusinessMyViewIds.activity_invoice_edit_et_business_name), "示例商贸集团有限公司");
        click(edit.findViewById(BusinessMyViewIds.activity_invoice_edit_tv_submit));
        // Submitting asks for one more confirmation before the edit is sent.
        clickText(edit, "继续提交");
        Activity done = nextOf(com.ixvoro.business_my.invoice_detail.success.EditInvoiceSuccessActivity.class);
        assertEquals("示例商贸集团有限公司", profile().invoice.get("customerName").getAsString());
        assertEquals(0, profile().invoice.get("status").getAsInt());
        assertEquals(2, profile().invoice.get("version").getAsInt());
        // The edit keeps the licence image the title had.
        assertEquals(StandInServer.baseUrl() + "images/licence.png", profile().invoice.getAsJsonArray("credentialsImageUrls").get(0).getAsString());
        assertTrue(shows(done, "等待审核"));
        // the info page is opened anew and shows the edited title under review
        clickText(done, "查看发票信息");
        // Opening the info page from the success page finishes both the old info page and the
        // success page.
        assertTrue(info.isFinishing() && done.isFinishing());
        Activity again = nextOf(com.ixvoro.business_my.account.invoice_info.InvoiceInfoActivity.class);
        waitFor(() -> shows(again, "示例商贸集团有限公司"));
    }
}
