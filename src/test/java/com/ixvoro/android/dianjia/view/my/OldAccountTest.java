package com.ixvoro.android.dianjia.view.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.host.OnScreen;
import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.model.response.AddressModel;
import com.ixvoro.android.dianjia.model.response.UserModel;
import com.ixvoro.android.dianjia.view.main.MainActivity;
import com.ixvoro.android.dianjia.view.manager.OldScreens;
import com.ixvoro.android.dianjia.view.user.login.LoginActivity;
import com.ixvoro.android.dianjia.view.user.register.RegisterFirstActivity;
import com.ixvoro.android.dianjia.view.user.register.RegisterSecondActivity;
import com.ixvoro.android.dianjia.view.user.register.RegisterThirdActivity;
import com.ixvoro.android.dianjia.widget.AddressPickerDialog;
import com.selvator.addresspicker.widgets.ChineseAddressPicker;

import org.junit.Test;

import java.lang.reflect.Field;

import app.config.IdRes;
import app.util.AppUtils;

import stubs.server.StandInServer;
import stubs.server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The older generation's account: its login (opened as an expired login opens it), the
 * registration from the login with the area picked from the local address table, and the account
 * information screen with its logout.
 */
public class OldAccountTest extends OldScreens {

    @Test
    public void olderLoginStoresTheMemberAndOpensTheMainScreen() throws Exception {
        Bundle expired = new Bundle();
        // The extra "token" set to true opens the login the way it is opened when a session has
        // expired.
        expired.putBoolean("token", true);
        LoginActivity login = open(LoginActivity.class, expired);
        settle();
        ((EditText) login.findViewById(R.id.et_Phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_Password)).setText("wrong123");
        login.findViewById(R.id.btn_Login).performClick();
        waitFor(() -> "账号或密码错误".equals(toast()));
        // A refused login stores no user model.
        assertNull(Config.getInstance().getUserModel());
        settle();

        ((EditText) login.findViewById(R.id.et_Password)).setText("abc12345");
        login.findViewById(R.id.btn_Login).performClick();
        Intent main = startedIntent();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // SelectedTab must be 0; the default of -1 makes a missing extra fail the assert instead
        // of passing as 0.
        assertEquals(0, main.getIntExtra("SelectedTab", -1));
        UserModel user = Config.getInstance().getUserModel();
        // The token in the stored user model maps on the server to member 10001, so the login
        // opened a real session there.
        assertEquals(10001L, StandInServer.state().member(user.token).memberId);
        assertEquals("13800000001", Config.getInstance().getUserLoginPhone());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = OnScreen.PHONE)
    public void registrationPicksTheAreaFromTheAddressTableAndCreatesTheMember() throws Exception {
        LoginActivity login = open(LoginActivity.class, null);
        settle();
        // The register link opens the second registration screen first; the first screen follows
        // after its submit.
        login.findViewById(R.id.tv_Register).performClick();
        RegisterSecondActivity second = (RegisterSecondActivity) next();
        // the address table comes from the stand-in before the picker reads it
        settle();
        ((EditText) second.findViewById(R.id.name_edit)).setText("李四");
        ((EditText) second.findViewById(R.id.phone_edit)).setText("13900000002");
        OnScreen.tap(second.findViewById(R.id.rl_select_area));
        idle();
        // The area picker is a dialog fragment found by its tag "dialog".
        AddressPickerDialog picker = (AddressPickerDialog) second.getFragmentManager().findFragmentByTag("dialog");
        ChineseAddressPicker wheels = picker.getDialog().findViewById(R.id.main_picker);
        // The wheels report a district only once the address table has been read, so confirming
        // earlier would leave the area empty.
        waitFor(() -> wheels.getDistrictName() != null);
        picker.getDialog().findViewById(R.id.btnConfirm).performClick();
        // Confirming writes province, city and district joined by hyphens into the area row and
        // the township into the street row.
        assertEquals("北京市-北京市-朝阳区", ((TextView) second.findViewById(R.id.tv_area)).getText().toString());
        assertEquals("建外街道", ((TextView) second.findViewById(R.id.tv_street)).getText().toString());
        ((EditText) second.findViewById(R.id.address_edit)).setText("建国路1号");
        second.findViewById(R.id.submit_text).performClick();

        RegisterFirstActivity first = (RegisterFirstActivity) next();
        ((EditText) first.findViewById(R.id.phoneEdit)).setText("13900000002");
        // The picture-code row becomes visible only after the phone is typed.
        waitFor(() -> first.findViewById(R.id.llCaptch).getVisibility() == View.VISIBLE);
        settle();
        // the codes as the member reads them from the picture and the text message
        Field token = RegisterFirstActivity.class.getDeclaredField("mToken");
        token.setAccessible(true);
        ((EditText) first.findViewById(R.id.etCaptcha)).setText(StandInServer.state().login.imageCaptchas.get((String) token.get(first)));
        first.findViewById(R.id.getCaptchaBtn).performClick();
        // The text code is stored under "register:" plus the phone once it has been sent.
        waitFor(() -> StandInServer.state().login.smsCodes.containsKey("register:13900000002"));
        settle();
        ((EditText) first.findViewById(R.id.captchaEdit)).setText(StandInServer.state().login.smsCodes.get("register:13900000002"));
        ((EditText) first.findViewById(R.id.passwordEdit)).setText("Abc12345");
        ((EditText) first.findViewById(R.id.passwordAgainEdit)).setText("Abc12345");
        first.findViewById(R.id.nextBtn).performClick();
        RegisterThirdActivity third = (RegisterThirdActivity) next();
        // The new member is looked up by its name, the phone, and its contact holds what the
        // second screen collected.
        State.Member member = StandInServer.state().memberByName("13900000002");
        assertEquals("李四", member.contact.get("receiver").getAsString());
        assertEquals("建外街道", member.contact.get("township").getAsString());
        assertEquals("建国路1号", member.contact.get("street").getAsString());
        // done: back to the login screen with the new phone filled in
        third.findViewById(R.id.finish).performClick();
        assertTrue(third.isFinishing());
        // Finishing the third screen returns to the login, which already has the new phone filled
        // in.
        assertEquals("13900000002", ((EditText) login.findViewById(R.id.et_Phone)).getText().toString());
    }

    /** The text of the app's last toast (a toast with its own view). */
    public static String toast() {
        // A static field holding the last toast; null means no toast has been shown yet.
        Toast toast = AppUtils.toast;
        // Reads the message TextView of the toast's custom layout, so it depends on toasts built
        // with that view.
        return toast == null ? null : ((TextView) toast.getView().findViewById(IdRes.view_custom_toast_layout_tv_msg)).getText().toString();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = OnScreen.PHONE)
    public void accountInformationLoadsAndLogoutEndsTheSession() throws Exception {
        UserModel user = login();
        AddressModel stored = new AddressModel();
        stored.id = 1;
        // The stored street differs from the server's, so seeing the server's street proves the
        // screen replaced it after loading.
        stored.street = "旧街道";
        Config.getInstance().setAddressModel(stored);

        MyPersonInforActivity info = open(MyPersonInforActivity.class, null);
        TextView street = info.findViewById(R.id.activity_my_person_infor_tv_address);
        waitFor(() -> "建国门外大街".equals(street.getText().toString()));
        waitFor(() -> "13800000001".equals(((TextView) info.findViewById(R.id.tv_phone)).getText().toString()));
        settle();

        info.findViewById(R.id.btn_password_logout).performClick();
        // Lets the logout confirmation dialog appear before its OK button is looked up.
        idle();
        OnScreen.tap(info.getWindow().getDecorView().findViewById(R.id.dialog_ok));
        Intent login = startedIntent();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertNull(Config.getInstance().getUserModel());
        // Logout ends the server session for the token; this is waited for because the request
        // completes after the screen changes.
        waitFor(() -> StandInServer.state().member(user.token) == null);
    }
}
