/*
 * Drives the parcel screens end to end against the express part of StandInServer's state. The
 * tests cover taking parcels by phone, the hub and shop detail, applying while the service is
 * paused, and scanning and storing new parcels. They also cover re-adding a code once its waybill
 * exists, handling a retained parcel, searching, and the monthly statistics. Most tests log in,
 * open the hub through openHub with the first account serialized under "watModel", and follow
 * clicks from screen to screen with next(). Assertions read the screens through text, texts, tip
 * and toast, and read the server lists those screens change: parcels, records and accounts. The
 * scanner tests reach the capture screen's camera by reflection and feed it frames built by frame.
 */
package com.ixvoro.android.dianjia.view.life;

import android.Manifest;
import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.client.android.CaptureActivity;
import com.google.zxing.client.android.CaptureExActivity;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.host.OnScreen;
import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.db.AddressDBHelper;
import com.ixvoro.android.dianjia.service.CheckAndUpdateAddressService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.view.life.express.ExAddExpressActivity;
import com.ixvoro.android.dianjia.view.life.express.ExApplyActivity;
import com.ixvoro.android.dianjia.view.life.express.ExApplyResultActivity;
import com.ixvoro.android.dianjia.view.life.express.ExBusinessDetailActivity;
import com.ixvoro.android.dianjia.view.life.express.ExBusinessStatisticActivity;
import com.ixvoro.android.dianjia.view.life.express.ExEditExpressActivity;
import com.ixvoro.android.dianjia.view.life.express.ExExpressDetailActivity;
import com.ixvoro.android.dianjia.view.life.express.ExMyExpressActivity;
import com.ixvoro.android.dianjia.view.life.express.ExOrderManageActivity;
import com.ixvoro.android.dianjia.view.life.express.ExOrderSearchActivity;
import com.ixvoro.android.dianjia.view.life.express.ExPropagandaActivity;
import com.ixvoro.android.dianjia.view.life.express.ExRefuseReasonActivity;
import com.ixvoro.android.dianjia.view.life.express.ExSearchResultActivity;
import com.ixvoro.android.dianjia.view.life.express.ExServiceActivity;
import com.ixvoro.android.dianjia.view.life.express.ExShopDetailActivity;
import com.ixvoro.android.dianjia.view.life.express.ExTakeExpressActivity;
import com.ixvoro.android.dianjia.view.life.express.ExTakeSingleExpressActivity;
import com.ixvoro.android.dianjia.view.manager.OldScreens;
import com.ixvoro.android.dianjia.widget.AddressPickerDialog;
import com.ixvoro.android.dianjia.widget.AlertDialog;
import com.ixvoro.android.dianjia.widget.CodeWheelView;
import com.selvator.addresspicker.widgets.ChineseAddressPicker;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowToneGenerator;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.ExpressHandlers;
import stubs.server.Reply;
import app.config.IdRes;
import stubs.server.StandInServer;

import static com.ixvoro.android.dianjia.host.OnScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The parcel service ("收发快递") of the older life tab. No tile of the tab opens it, so the host
 * opens its screens as their openers do: the hub with the account ("watModel"), the propaganda
 * page, the pick-up screen and the pick-up detail with no extras; the rest open from them.
 */
public class ExpressTest extends OldScreens {

    @Test
    public void aPhoneFindsTheWaitingParcelsAndConfirmTakesThem() throws Exception {
        login();
        ExTakeExpressActivity take = open(ExTakeExpressActivity.class, null);
        take.findViewById(R.id.ex_take_express_activity_on_click_018f).performClick();
        idle();
        ((EditText) take.findViewById(R.id.et_phone)).setText("13900000201");
        // The phone is typed into et_phone before the search, so the found parcels belong to that
        // number.
        take.findViewById(R.id.tv_search).performClick();
        ExMyExpressActivity mine = (ExMyExpressActivity) next();
        RecyclerView list = mine.findViewById(R.id.rvSearchResult);
        // Two waiting parcels are found for this phone, listed with the ZT code before the YT one.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("ZT7700000002", "YT7700000001"), texts(list, R.id.tvCode));
        assertEquals(Arrays.asList("待取件", "待取件"), texts(list, R.id.tvStatus));

        settle();
        mine.findViewById(R.id.tv_confirm).performClick();
        List<ExpressHandlers.Parcel> parcels = StandInServer.state().express.parcels;
        // Confirming sets goodsStatus 4 on both found parcels and closes the screen.
        waitFor(() -> parcels.get(0).goodsStatus == 4 && parcels.get(1).goodsStatus == 4 && mine.isFinishing());
        assertEquals("手机号取件", parcels.get(0).pickTypeName);
        // The third parcel, not matched by this phone, keeps status 1.
        assertEquals(1, parcels.get(2).goodsStatus);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = OnScreen.PHONE)
    public void theHubShowsTheShopWhoseDetailCountsItsParcels() throws Exception {
        login();
        ExServiceActivity hub = openHub();
        assertEquals("示例便利店", text(hub, R.id.tv_shop_name));
        assertEquals(View.GONE, hub.findViewById(R.id.prompt_layout).getVisibility());
        tap(hub.findViewById(R.id.ex_service_activity_on_click_0179));
        ExShopDetailActivity shop = (ExShopDetailActivity) next();
        // The shop detail fills after its request; the station code appearing marks the counts as
        // loaded too.
        waitFor(() -> "WAT10001".equals(text(shop, R.id.tv_station_code)));
        // stored, taken, retained
        assertEquals(Arrays.asList("5", "1", "1"),
                Arrays.asList(text(shop, R.id.tv_count_in), text(shop, R.id.tv_count_out), text(shop, R.id.tv_count_block)));

        // the guide fetches its picture, the agreement is the server's service-term page
        settle();
        tap(hub.findViewById(R.id.ex_service_activity_on_click_0173));
        next();
        // The guide screen is recognised as loaded by its picture appearing in the server's files
        // map, not by any view of the screen.
        waitFor(() -> StandInServer.state().files.containsKey("files/express_guide.png"));
        settle();
        tap(hub.findViewById(R.id.ex_service_activity_on_click_0178));
        WebView agreement = next().findViewById(R.id.wv_ex_protocol);
        // The agreement's web view loads the service-term content path under the server's base
        // URL.
        assertEquals(StandInServer.baseUrl() + "service/app/serviceTerm/content", shadowOf(agreement).getLastLoadedUrl());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = OnScreen.PHONE)
    public void theHubOpenedWithNoAccountStillOpensAdding() throws Exception {
        login();
        // 我的快递's 管理 opens the hub with no account
        ExServiceActivity hub = open(ExServiceActivity.class, null);
        tap(hub.findViewById(R.id.ex_service_activity_on_click_0174));
        // startedIntent gives the component just started; the adding screen opens although no
        // account extra was passed.
        assertEquals(ExAddExpressActivity.class.getName(), startedIntent().getComponent().getClassName());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = OnScreen.PHONE)
    public void aPausedServiceBlocksAddingUntilTheApplicationOpensItAgain() throws Exception {
        login();
        // the address table the form picks from, as the older home tab keeps it
        new CheckAndUpdateAddressService().sendRequest(Config.getInstance().getAddressVersion());
        settle();
        // Service status 4 on the first account makes the hub show its prompt layout and refuse
        // adding.
        StandInServer.state().express.accounts.get(0).serviceStatus = 4;
        ExServiceActivity hub = openHub();
        assertEquals(View.VISIBLE, hub.findViewById(R.id.prompt_layout).getVisibility());
        tap(hub.findViewById(R.id.ex_service_activity_on_click_0174));
        idle();
        assertEquals("服务已暂停，请开通服务后重试！", tip());
        // The tip appears and no activity is queued, so adding was blocked rather than opened.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        ExPropagandaActivity propaganda = open(ExPropagandaActivity.class, null);
        settle();
        propaganda.findViewById(R.id.btn_return).performClick();
        ExApplyActivity apply = (ExApplyActivity) next();
        // the agreement asked for on opening
        tap(apply.getWindow().getDecorView().findViewById(R.id.dialog_ok));
        // Submitting the empty form first shows that the shop name is checked before any other
        // field.
        apply.findViewById(R.id.tv_submit).performClick();
        assertEquals("请填写店铺名称", tip());
        idle();
        ((EditText) apply.findViewById(R.id.et_shopName)).setText("西湖驿站");
        ((EditText) apply.findViewById(R.id.et_phoneNum)).setText("13800000009");
        ((EditText) apply.findViewById(R.id.et_address)).setText("文二路8号");
        ((EditText) apply.findViewById(R.id.et_aliAccount)).setText("xihu@example.com");
        ((EditText) apply.findViewById(R.id.et_aliName)).setText("王小二");
        // the area and the free room are picked, not typed: both start unpicked
        apply.findViewById(R.id.tv_submit).performClick();
        // With every typed field filled, the next message is about the area, so typed fields are
        // checked before the picked ones.
        assertEquals("请选择地区", tip());
        idle();
        // The picker needs provinces in AddressDBHelper, filled by the earlier address request,
        // before it can be opened.
        waitFor(() -> !AddressDBHelper.getInstance().getProvincesName().isEmpty());
        apply.findViewById(R.id.ex_apply_activity_id_010e).performClick();
        idle();
        AddressPickerDialog picker = (AddressPickerDialog) apply.getFragmentManager().findFragmentByTag("dialog");
        ChineseAddressPicker wheels = picker.getDialog().findViewById(R.id.main_picker);
        // The wheels fill after the dialog shows; a district name means there is a full selection
        // to confirm.
        waitFor(() -> wheels.getDistrictName() != null);
        picker.getDialog().findViewById(R.id.btnConfirm).performClick();
        apply.findViewById(R.id.tv_submit).performClick();
        // Once the area is picked, only the free room is still missing.
        assertEquals("请选择空余面积", tip());
        idle();
        apply.findViewById(R.id.ex_apply_activity_id_010f).performClick();
        // Index 0 picks the first free-room option, shown as 10平米以下.
        chooseFromWheel(0);
        assertEquals("10平米以下", text(apply, R.id.tv_room_area));
        apply.findViewById(R.id.tv_submit).performClick();

        // With all fields valid, submitting opens the result screen.
        ExApplyResultActivity result = (ExApplyResultActivity) next();
        assertEquals(View.VISIBLE, result.findViewById(R.id.layout_success).getVisibility());
        ExpressHandlers.Account account = StandInServer.state().express.accounts.get(0);
        // Status 1 after applying means the paused account was opened again on the server.
        assertEquals(1, account.serviceStatus);
        assertEquals("西湖驿站", account.shopName);
        // The stored service address is the picked area text with its dashes removed, followed by
        // the typed street.
        assertEquals(text(apply, R.id.tv_area).replace("-", "") + "文二路8号", account.serviceAddress);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = OnScreen.PHONE)
    public void scannedCodesAreCompletedStoredAndCounted() throws Exception {
        login();
        ExServiceActivity hub = openHub();
        tap(hub.findViewById(R.id.ex_service_activity_on_click_0174));
        ExAddExpressActivity add = (ExAddExpressActivity) next();
        RecyclerView list = add.findViewById(R.id.rv_express);
        settle();
        // Camera permission is granted before the scan button, so the scanner opens directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        add.findViewById(R.id.btn_scan).performClick();
        CaptureExActivity scanner = (CaptureExActivity) next();
        // handleDecode is private, so it is called by reflection with each code as if read from
        // the camera.
        Method decoded = CaptureExActivity.class.getDeclaredMethod("handleDecode", String.class);
        decoded.setAccessible(true);
        // a waybill with a phone, one without, and a code no waybill has
        for (String code : new String[]{"YT8800000011", "ZT8800000012", "XX0000000099"}) {
            decoded.invoke(scanner, code);
        }
        // click finds the first view showing 完成 and clicks it.
        click(scanner, "完成");
        waitFor(() -> scanner.isFinishing() && list.getAdapter().getItemCount() == 3);
        // The count is 1 because only the code whose waybill has a phone is ready to store;
        // editing the second row's phone later raises it to 2.
        assertEquals("1", text(add, R.id.tv_order_count));
        settle();

        // Re-adding the code no waybill has (row 2) is answered with the no-receiver tip.
        row(list, 2).findViewById(R.id.tv_re_add).performClick();
        waitFor(() -> "未查到该快件的收件人信息".equals(tip()));
        // The tip is dismissed through the dialog CommonTools keeps.
        CommonTools.getDlgTip().findViewById(R.id.dialog_ok).performClick();
        // Row 1 is the waybill without a phone; its edit screen supplies one.
        row(list, 1).findViewById(R.id.tv_edit).performClick();
        ExEditExpressActivity edit = (ExEditExpressActivity) next();
        ((EditText) edit.findViewById(R.id.etPhone)).setText("13900000212");
        edit.findViewById(R.id.tvSubmit).performClick();
        waitFor(() -> edit.isFinishing() && "2".equals(text(add, R.id.tv_order_count)));
        settle();
        // Row 2 is deleted; after confirming, both the list and the server's records drop to two.
        row(list, 2).findViewById(R.id.tv_delete).performClick();
        idle();
        tap(add.getWindow().getDecorView().findViewById(R.id.dialog_ok));
        waitFor(() -> list.getAdapter().getItemCount() == 2 && StandInServer.state().express.records.size() == 2);
        settle();

        List<ExpressHandlers.Parcel> parcels = StandInServer.state().express.parcels;
        row(list, 0).findViewById(R.id.tv_confirm_in).performClick();
        // Confirming row 0 alone stores it: parcels grows to 6 and the row shows its in-store
        // mark.
        waitFor(() -> parcels.size() == 6 && row(list, 0).findViewById(R.id.tv_in_store).getVisibility() == View.VISIBLE);
        settle();
        add.findViewById(R.id.btn_confirm_into).performClick();
        // The batch confirm stores the remaining ready row, bringing parcels to 7 and the ready
        // count to 0.
        waitFor(() -> parcels.size() == 7 && "0".equals(text(add, R.id.tv_order_count)));
        assertEquals("成功入库1件", toast());
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_in_store).getVisibility());
        // The seventh parcel carries the phone typed in the edit screen and the pick-up code the
        // server gave it.
        assertEquals("13900000212", parcels.get(6).receiverPhone);
        assertEquals("A1007", parcels.get(6).pickCode);

        // they wait in the manage list and count in this month's statistics
        settle();
        tap(hub.findViewById(R.id.ex_service_activity_on_click_0175));
        RecyclerView managed = next().findViewById(R.id.ex_order_manage_rv_order_list);
        // All seven parcels show in the manage list.
        waitFor(() -> managed.getAdapter().getItemCount() == 7);
        settle();
        tap(hub.findViewById(R.id.ex_service_activity_on_click));
        RecyclerView days = next().findViewById(R.id.rv_orders);
        waitFor(() -> days.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList(LocalDate.now().toString()), texts(days, R.id.ex_business_adapter_tv_date));
        // Today's row counts two parcels waiting.
        assertEquals(Arrays.asList("2"), texts(days, R.id.tv_waiting_count));
    }

    @Test
    public void aBillCodeHeldBeforeTheCameraBeepsOnceAndTheNextCodeIsReadASecondLater() throws Exception {
        login();
        tap(openHub().findViewById(R.id.ex_service_activity_on_click_0174));
        ExAddExpressActivity add = (ExAddExpressActivity) next();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        add.findViewById(R.id.btn_scan).performClick();
        CaptureExActivity scanner = (CaptureExActivity) next();
        Camera camera = camera(scanner);
        // Tones already played are counted first, so only the beeps from this test are compared.
        int beeps = ShadowToneGenerator.getPlayedTones().size();
        // the same code in ten preview frames in a row
        for (int i = 0; i < 10; i++) {
            // The same code in every frame gives one beep, so repeats of a held code are not read
            // again.
            shadowOf(camera).invokePreviewCallback(frame(camera, "YT8800000011"));
        }
        assertEquals(beeps + 1, ShadowToneGenerator.getPlayedTones().size());
        // After one second of idle time the scanner reads a different code and beeps a second
        // time.
        idleFor(1000);
        shadowOf(camera).invokePreviewCallback(frame(camera, "ZT8800000012"));
        assertEquals(beeps + 2, ShadowToneGenerator.getPlayedTones().size());
        ArrayList<View> status = new ArrayList<>();
        // The status line counts both codes and names the last one read.
        scanner.getWindow().getDecorView().findViewsWithText(status, "已扫描2个: ZT8800000012", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, status.size());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = OnScreen.PHONE)
    public void aCodeWhoseWaybillCameLaterIsAddedAgain() throws Exception {
        login();
        // a code recorded before its carrier's waybill came (no receiver found), and that waybill now
        ExpressHandlers.Record failed = new ExpressHandlers.Record();
        // shopMemberId 10001 ties the record to the logged-in member; storageStatus starts at 1
        // and the re-add moves it to 3.
        failed.shopMemberId = 10001;
        failed.billCode = "YT8800000013";
        failed.storageStatus = 1;
        StandInServer.state().express.records.add(failed);
        ExpressHandlers.Record waybill = new ExpressHandlers.Record();
        waybill.billCode = "YT8800000013";
        waybill.receiverName = "钱多";
        waybill.receiverPhone = "13900000213";
        // The waybill carries the receiver the re-add finds, including the phone checked on the
        // row.
        StandInServer.state().express.waybills.add(waybill);

        tap(openHub().findViewById(R.id.ex_service_activity_on_click_0174));
        ExAddExpressActivity add = (ExAddExpressActivity) next();
        RecyclerView list = add.findViewById(R.id.rv_express);
        // The adding screen lists the member's recorded codes on opening, here the single failed
        // one.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        settle();
        row(list, 0).findViewById(R.id.tv_re_add).performClick();
        waitFor(() -> failed.storageStatus == 3);
        settle();
        View row = row(list, 0);
        assertEquals(View.GONE, row.findViewById(R.id.failed_layout).getVisibility());
        // After the re-add the row hides its failed layout and offers confirming instead.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_confirm_in).getVisibility());
        assertEquals("13900000213", ((TextView) row.findViewById(R.id.tv_phone)).getText().toString());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = OnScreen.PHONE)
    public void aRetainedParcelIsRemindedRefusedAndTakenAgainFromItsDetail() throws Exception {
        login();
        tap(openHub().findViewById(R.id.ex_service_activity_on_click_0175));
        ExOrderManageActivity manage = (ExOrderManageActivity) next();
        RecyclerView list = manage.findViewById(R.id.ex_order_manage_rv_order_list);
        TabLayout tabs = manage.findViewById(R.id.ex_order_manage_tab_status);
        // Five parcels and five status tabs load together; the list shows every parcel before a
        // tab is chosen.
        waitFor(() -> list.getAdapter().getItemCount() == 5 && tabs.getTabCount() == 5);
        settle();
        // Tab index 2 narrows the list to the single retained parcel.
        tabs.getTabAt(2).select();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        settle();
        row(list, 0).performClick();
        ExExpressDetailActivity detail = (ExExpressDetailActivity) next();
        waitFor(() -> detail.findViewById(R.id.blocklayout).getVisibility() == View.VISIBLE);
        // The detail shows the parcel retained for 3 days.
        assertEquals("3", text(detail, R.id.block_days));
        settle();
        // The retained parcel is index 3 in the server's parcel list.
        ExpressHandlers.Parcel parcel = StandInServer.state().express.parcels.get(3);
        detail.findViewById(R.id.tv_msg).performClick();
        // Sending the reminder both relabels the button and sets isSMSSend to 1 on the server.
        waitFor(() -> "短信已发送".equals(text(detail, R.id.tv_msg)) && parcel.isSMSSend == 1);

        detail.findViewById(R.id.tv_refuse).performClick();
        ExRefuseReasonActivity refuse = (ExRefuseReasonActivity) next();
        LinearLayout reasons = refuse.findViewById(R.id.mReasonLayout);
        // Three refusal reasons are loaded from the server before any can be picked.
        waitFor(() -> reasons.getChildCount() == 3);
        refuse.findViewById(R.id.tv_reject).performClick();
        // Rejecting with no reason picked is answered with a toast.
        assertEquals("请先选择拒收原因", toast());
        idle();
        // The second reason is picked; the detail later shows it as the refuse reason.
        reasons.getChildAt(1).findViewById(R.id.rl_reason).performClick();
        idle();
        refuse.findViewById(R.id.tv_reject).performClick();
        // Refusing sets goodsStatus 3, closes the reason screen and empties the filtered list,
        // since the parcel is no longer retained.
        waitFor(() -> parcel.goodsStatus == 3 && refuse.isFinishing() && list.getAdapter().getItemCount() == 0);
        assertEquals("地址错误", text(detail, R.id.refuse_reason));
        assertEquals("再次取件", text(detail, R.id.tv_take));
        settle();

        detail.findViewById(R.id.tv_take).performClick();
        ExTakeSingleExpressActivity take = (ExTakeSingleExpressActivity) next();
        EditText code = take.findViewById(R.id.et_code);
        // A wrong code is tried first and answered with a tip; the right one, A1004, follows.
        code.setText("A1003");
        take.findViewById(R.id.tv_take).performClick();
        waitFor(() -> "取件码不正确".equals(tip()));
        code.setText("A1004");
        take.findViewById(R.id.tv_take).performClick();
        waitFor(() -> parcel.goodsStatus == 4 && take.isFinishing());
        // Taken by code, the detail shows the take type and hides its bottom bar.
        assertEquals("凭码取件", text(detail, R.id.token_type));
        assertEquals(View.GONE, detail.findViewById(R.id.bottom_bar).getVisibility());
    }

    @Test
    public void theSearchFindsAReceiversParcels() throws Exception {
        login();
        open(ExOrderManageActivity.class, null).findViewById(R.id.ex_order_manage_ib_search).performClick();
        ExOrderSearchActivity search = (ExOrderSearchActivity) next();
        search.findViewById(R.id.tv_ex_order_search).performClick();
        // An empty key is answered with a toast.
        assertEquals("请输入查询内容", toast());
        ((EditText) search.findViewById(R.id.et_ex_order_search_key)).setText("陈静");
        search.findViewById(R.id.tv_ex_order_search).performClick();
        ExSearchResultActivity result = (ExSearchResultActivity) next();
        RecyclerView list = result.findViewById(R.id.rv_order_list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The name matches two parcels, listed in the same order as the phone search.
        assertEquals(Arrays.asList("ZT7700000002", "YT7700000001"), texts(list, R.id.item_ex_order_tv_bill_code));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = OnScreen.PHONE)
    public void statisticsAndThePickUpDetailShowTheChosenMonth() throws Exception {
        login();
        tap(openHub().findViewById(R.id.ex_service_activity_on_click));
        ExBusinessStatisticActivity statistics = (ExBusinessStatisticActivity) next();
        RecyclerView days = statistics.findViewById(R.id.rv_orders);
        // The month label reads 本月 once the current month has loaded.
        waitFor(() -> "本月".equals(text(statistics, R.id.ex_business_statistic_activity_tv_month)));
        settle();
        tap(statistics.findViewById(R.id.ex_business_statistic_activity_on_click));
        // Wheel index 1 picks the second month offered; the labels and counts below are that
        // month's.
        chooseFromWheel(1);
        waitFor(() -> days.getAdapter().getItemCount() == 3);
        assertEquals("2026年11月", text(statistics, R.id.ex_business_statistic_activity_tv_month));
        assertEquals(Arrays.asList("2026-11-21", "2026-11-20", "2026-11-10"), texts(days, R.id.ex_business_adapter_tv_date));
        // Each of the three days is checked for its total, then for its has-count on the next
        // line.
        assertEquals(Arrays.asList("1", "2", "2"), texts(days, R.id.ex_business_adapter_tv_count));
        assertEquals(Arrays.asList("0", "0", "1"), texts(days, R.id.tv_has_count));

        // The pick-up detail opens with no extras, as its opener does.
        ExBusinessDetailActivity detail = open(ExBusinessDetailActivity.class, null);
        settle();
        tap(detail.findViewById(R.id.ex_business_detail_activity_on_click));
        chooseFromWheel(1);
        RecyclerView parcels = detail.findViewById(R.id.rv_order_detail);
        waitFor(() -> parcels.getAdapter().getItemCount() == 5);
        // Of the five parcels only the fourth has a take type; the others show the placeholder
        // dashes.
        assertEquals(Arrays.asList("- -", "- -", "- -", "凭码取件", "- -"), texts(parcels, R.id.tv_type));
    }

    private static ExServiceActivity openHub() {
        Bundle extras = new Bundle();
        // The hub reads its account from a JSON string under watModel, so the first account is
        // serialized with Reply.GSON.
        extras.putString("watModel", Reply.GSON.toJson(StandInServer.state().express.accounts.get(0)));
        return open(ExServiceActivity.class, extras);
    }

    /** The camera a scanner opened. */
    static Camera camera(CaptureActivity scanner) throws Exception {
        // CaptureActivity keeps its camera in a private field named camera, which is read by
        // reflection.
        Field opened = CaptureActivity.class.getDeclaredField("camera");
        opened.setAccessible(true);
        return (Camera) opened.get(scanner);
    }

    /** A preview frame of the camera's size showing the code as a Code 128 bar code, black on white. */
    static byte[] frame(Camera camera, String code) throws Exception {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The bar code is encoded at the preview's full width and height.
        BitMatrix bars = new Code128Writer().encode(code, BarcodeFormat.CODE_128, size.width, size.height);
        // A YUV 4:2:0 frame of w×h pixels takes w*h*3/2 bytes; for 640×480 that is 460,800 bytes,
        // of which the first 307,200 are luminance and the rest chroma left at zero.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Only the luminance plane is written: a set module is a bar and becomes 0
                // (black), the rest becomes 255 (white).
                frame[y * size.width + x] = bars.get(x, y) ? 0 : (byte) 255;
            }
        }
        return frame;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The text of the last tip dialog (CommonTools.showDlgTip). */
    private static String tip() {
        AlertDialog tip = CommonTools.getDlgTip();
        // Null when no tip dialog has been shown.
        return tip == null ? null : ((TextView) tip.findViewById(R.id.dialog_title)).getText().toString();
    }

    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // The text is read from the message view of the custom toast layout; null when no toast
        // has been shown.
        return toast == null ? null : ((TextView) toast.getView().findViewById(IdRes.view_custom_toast_layout_tv_msg)).getText().toString();
    }

    private static void click(Activity screen, String label) {
        ArrayList<View> views = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(views, label, View.FIND_VIEWS_WITH_TEXT);
        // The first view showing the label is clicked; with no match, views.get(0) throws.
        views.get(0).performClick();
    }

    /** Picks the item of the wheel popup that CodeWheelViewUtil shows, and confirms it. */
    private static void chooseFromWheel(int index) {
        // Idling first lets the popup from the preceding tap appear before it is fetched as the
        // latest popup.
        idle();
        PopupWindow wheel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((CodeWheelView) wheel.getContentView().findViewById(R.id.code_wheelview)).setSeletion(index);
        // The selection is set before confirming, so the confirm reports that index.
        wheel.getContentView().findViewById(R.id.wheel_confirm).performClick();
        // Idling afterwards lets the screen apply the choice before the caller reads it.
        idle();
    }
}
