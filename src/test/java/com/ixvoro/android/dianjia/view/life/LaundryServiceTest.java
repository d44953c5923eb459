/*
 * Tests the older laundry service screens by opening each activity with a "status" or
 * "failedReason" extra and reading the shop account StandInServer keeps for member 10001. The hub
 * shows that account, and its buttons lead to the shop detail, the QR code, the guide picture and
 * the agreement page. The apply tests fill or reload the form, submit it, and check both that the
 * applying screen follows and that the server account was written. The edit test saves a new shop
 * name and waits for the still-open detail to show it.
 */
package com.ixvoro.android.dianjia.view.life;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.host.OnScreen;
import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.db.AddressDBHelper;
import com.ixvoro.android.dianjia.service.CheckAndUpdateAddressService;
import com.ixvoro.android.dianjia.view.life.ylx.ModifyShopInfoActivity;
import com.ixvoro.android.dianjia.view.life.ylx.ShopDetailActivity;
import com.ixvoro.android.dianjia.view.life.ylx.ShopQRCodeActivity;
import com.ixvoro.android.dianjia.view.life.ylx.YlxApplyActivity;
import com.ixvoro.android.dianjia.view.life.ylx.YlxApplyFailedActivity;
import com.ixvoro.android.dianjia.view.life.ylx.YlxApplyingActivity;
import com.ixvoro.android.dianjia.view.life.ylx.YlxServiceActivity;
import com.ixvoro.android.dianjia.view.life.ylx.YlxServiceGuideActivity;
import com.ixvoro.android.dianjia.view.manager.OldScreens;
import com.ixvoro.android.dianjia.widget.AddressPickerDialog;
import com.ixvoro.android.dianjia.widget.CodeWheelView;
import com.selvator.addresspicker.widgets.ChineseAddressPicker;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StandInServer;

import static com.ixvoro.android.dianjia.host.OnScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older laundry service: the hub shows the shop's account and opens its detail and QR code;
 * the apply form opens the service (first time and again after a refusal) and the applying
 * screen follows; the detail's edit changes the shop, and the detail reloads it. The hub's guide
 * shows the server's guide picture; its agreement is the server's agreement page.
 */
public class LaundryServiceTest extends OldScreens {

    /**
     * Reads a TextView's text by id from any root view; the cast fails if the id is some other
     * view.
     */
    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * The account is keyed by the member id as a string; it is absent after the first application
     * test clears the accounts, until the form is submitted.
     */
    private static JsonObject account() {
        return StandInServer.state().oldRest.laundryAccounts.get("10001");
    }

    /**
     * The "status" extra picks what the hub shows; tests here pass 0 or 6.
     */
    private static YlxServiceActivity openHub(int status) throws Exception {
        Bundle extras = new Bundle();
        extras.putInt("status", status);
        YlxServiceActivity hub = open(YlxServiceActivity.class, extras);
        settle();
        return hub;
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = OnScreen.PHONE)
    public void theHubShowsTheAccountAndOpensTheShopDetailAndItsCode() throws Exception {
        login();
        YlxServiceActivity hub = openHub(6);
        View screen = hub.getWindow().getDecorView();
        // With status 6 the prompt row shows.
        assertEquals(View.VISIBLE, hub.findViewById(R.id.ll_prompt).getVisibility());
        assertEquals("张伟便利店", text(screen, R.id.tv_shop_name));
        // The hub's reward amount and count come from the account.
        assertEquals("15.00", text(screen, R.id.tv_reward_amount));
        assertEquals("2", text(screen, R.id.tv_reward_count));

        hub.findViewById(R.id.fl_shop_detail).performClick();
        ShopDetailActivity detail = (ShopDetailActivity) next();
        View shown = detail.getWindow().getDecorView();
        assertEquals("张伟", text(shown, R.id.tv_shop_owner_name));
        assertEquals("服务地址：北京市北京市朝阳区建国路88号", text(shown, R.id.tv_service_address));
        // The detail shows its own reward figure, "120.00", not the hub's "15.00".
        assertEquals("120.00", text(shown, R.id.tv_reward_amount));

        tap(detail.findViewById(R.id.iv_shop_pic));
        ShopQRCodeActivity code = (ShopQRCodeActivity) next();
        // The QR code screen shows the shop's code, which carries the member id.
        assertEquals("YLX10001", text(code.getWindow().getDecorView(), R.id.tv_code));
    }

    @Test
    public void theHubOpensTheGuidePictureAndTheAgreement() throws Exception {
        login();
        YlxServiceActivity hub = openHub(0);
        hub.findViewById(R.id.tv_service_guide).performClick();
        YlxServiceGuideActivity guide = (YlxServiceGuideActivity) next();
        // The guide picture loads asynchronously, so the wait lasts until the image view has a
        // drawable.
        waitFor(() -> ((ImageView) guide.findViewById(R.id.iv_guide)).getDrawable() != null);
        assertEquals(View.VISIBLE, guide.findViewById(R.id.layout).getVisibility());
        // The picture is held in the server's file store under files/ylx_guide.png.
        assertTrue(StandInServer.state().files.containsKey("files/ylx_guide.png"));

        settle();
        hub.findViewById(R.id.btn_protocol).performClick();
        WebView agreement = next().findViewById(R.id.wv_ylx_protocol);
        // The agreement page's URL is built on the server's base URL.
        assertEquals(StandInServer.baseUrl() + "service/app/yolexi/aggrementPage", shadowOf(agreement).getLastLoadedUrl());
    }

    @Test
    public void theFirstApplicationOpensTheServiceUnderReview() throws Exception {
        login();
        // With no account on record, this submission is a first application and account() returns
        // only what it writes.
        StandInServer.state().oldRest.laundryAccounts.clear();
        // the address table the form picks from, as the older home tab keeps it
        new CheckAndUpdateAddressService().sendRequest(Config.getInstance().getAddressVersion());
        // The address request finishes before the form needs the table.
        settle();
        Bundle extras = new Bundle();
        extras.putInt("status", 1);
        YlxApplyActivity apply = open(YlxApplyActivity.class, extras);
        // the agreement asked for on opening
        apply.getWindow().getDecorView().findViewById(R.id.dialog_ok).performClick();
        idle();
        ((EditText) apply.findViewById(R.id.et_shop_name)).setText("西湖洗衣店");
        ((EditText) apply.findViewById(R.id.et_shop_owner)).setText("王小二");
        ((EditText) apply.findViewById(R.id.et_phone_num)).setText("13800000009");
        ((EditText) apply.findViewById(R.id.et_address)).setText("文二路8号");
        // The area picker reads these provinces, so the click waits until they are stored.
        waitFor(() -> !AddressDBHelper.getInstance().getProvincesName().isEmpty());
        apply.findViewById(R.id.ll_area).performClick();
        idle();
        AddressPickerDialog picker = (AddressPickerDialog) apply.getFragmentManager().findFragmentByTag("dialog");
        ChineseAddressPicker wheels = picker.getDialog().findViewById(R.id.main_picker);
        // The wheels are filled once a district name is set; confirming takes the wheels' current
        // choice.
        waitFor(() -> wheels.getDistrictName() != null);
        picker.getDialog().findViewById(R.id.btnConfirm).performClick();
        apply.findViewById(R.id.ll_room).performClick();
        idle();
        PopupWindow wheel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((CodeWheelView) wheel.getContentView().findViewById(R.id.code_wheelview)).setSeletion(1);
        wheel.getContentView().findViewById(R.id.wheel_confirm).performClick();
        idle();
        // The submit button is selected once every field is filled.
        assertTrue(apply.findViewById(R.id.tv_submit).isSelected());
        apply.findViewById(R.id.tv_submit).performClick();

        assertTrue(next() instanceof YlxApplyingActivity);
        JsonObject account = account();
        assertEquals("西湖洗衣店", account.get("shopName").getAsString());
        // A new application starts at status 0.
        assertEquals(0, account.get("status").getAsInt());
        assertEquals(1, account.get("isFreeSpace").getAsInt());
        String area = text(apply.getWindow().getDecorView(), R.id.tv_area);
        // The area text is the province, city and county joined with "-", and it matches what the
        // account holds.
        assertEquals(area, account.get("province").getAsString() + "-" + account.get("city").getAsString()
                + "-" + account.get("county").getAsString());

        // the opened service shows in the account detail
        YlxServiceActivity hub = openHub(0);
        assertEquals("西湖洗衣店", text(hub.getWindow().getDecorView(), R.id.tv_shop_name));
    }

    @Test
    public void aRefusedApplicationIsSentAgainFromTheAccount() throws Exception {
        login();
        Bundle failed = new Bundle();
        failed.putString("failedReason", "地址不在服务范围内");
        YlxApplyFailedActivity refusal = open(YlxApplyFailedActivity.class, failed);
        // The refusal screen shows the reason passed in the extra.
        assertEquals("地址不在服务范围内", text(refusal.getWindow().getDecorView(), R.id.tv_reason));

        Bundle extras = new Bundle();
        extras.putInt("status", 2);
        // Status 2 makes the form load the existing account, so the address field fills
        // asynchronously.
        YlxApplyActivity apply = open(YlxApplyActivity.class, extras);
        EditText address = apply.findViewById(R.id.et_address);
        waitFor(() -> "建国路88号".equals(address.getText().toString()));
        settle();
        // A resubmitted form shows the address error tip.
        assertEquals(View.VISIBLE, apply.findViewById(R.id.ll_address_error_tip).getVisibility());
        // The area comes from the account and stays as it was.
        assertEquals("北京市-北京市-朝阳区", text(apply.getWindow().getDecorView(), R.id.tv_area));
        address.setText("建国路99号");
        // Resubmission uses its own button, tv_submit_again.
        apply.findViewById(R.id.tv_submit_again).performClick();

        assertTrue(next() instanceof YlxApplyingActivity);
        // Only the changed address is new; the county is kept and the status returns to 0.
        assertEquals("建国路99号", account().get("detailAddress").getAsString());
        assertEquals("朝阳区", account().get("county").getAsString());
        assertEquals(0, account().get("status").getAsInt());
    }

    @Test
    public void theEditedShopShowsOnTheDetail() throws Exception {
        login();
        YlxServiceActivity hub = openHub(0);
        hub.findViewById(R.id.fl_shop_detail).performClick();
        ShopDetailActivity detail = (ShopDetailActivity) next();
        // The edit screen opens on top of the detail, which stays open behind it.
        detail.findViewById(R.id.iv_edit_shop_info).performClick();
        ModifyShopInfoActivity modify = (ModifyShopInfoActivity) next();
        EditText name = modify.findViewById(R.id.et_shop_name);
        // The edit screen starts from the current shop name.
        assertEquals("张伟便利店", name.getText().toString());
        name.setText("张伟洗衣便利店");
        modify.findViewById(R.id.tv_ok).performClick();

        View shown = detail.getWindow().getDecorView();
        // The detail reloads after the save, so the wait lasts until it shows the new name.
        waitFor(() -> "张伟洗衣便利店".equals(text(shown, R.id.tv_shop_name)));
        assertEquals("张伟洗衣便利店", account().get("shopName").getAsString());
        // Fields that were not edited, such as the province, are kept.
        assertEquals("北京市", account().get("province").getAsString());
        // The edit screen finishes after saving.
        assertTrue(modify.isFinishing());
    }
}
