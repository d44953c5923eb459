/*
 * Drives the login module's screens against StandInServer: registering a business at a located
 * place and then logging in with it, resetting a password with an SMS code, and refusing a
 * register code to a phone that already has a member. Each test opens the login route, takes each
 * following screen from next(), types into fields and then reads the outcome from
 * StandInServer.state(), which holds members, image captchas and SMS codes keyed by an action
 * prefix plus the phone. typeImageCaptcha and typeSmsCode are the shared steps, and every test
 * that uses both types the image captcha before asking for the SMS code.
 */
package com.ixvoro.business_login;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.host.OnScreen;
import com.ixvoro.android.dianjia.main.MainActivity;
import com.ixvoro.reslibrary.widget.ImgCaptchaView;
import com.ixvoro.reslibrary.widget.MsgCaptchaView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import address.picker.AddressManager;
import address.picker.AddressRepository;
import stubs.server.StandInServer;
import stubs.server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Registering a new business and logging in with it; resetting a forgotten password.
 */
@Config(qualifiers = OnScreen.PHONE)
public class RegisterTest extends LoginScreens {

    /**
     * Phone of the business registered in the first test; the member is later looked up by it as
     * its name, and its SMS code is stored under "register:" plus this number.
     */
    static final String NEW_PHONE = "13900000002";

    /** Waits for the image captcha the screen asked for, and types its code. */
    static void typeImageCaptcha(View field) {
        // The code is typed only after the view has drawn a picture and the server holds exactly
        // one image captcha, so the value LoginTest.onlyImageCaptcha returns belongs to the
        // request this screen made.
        waitFor(() -> find(field, ImgCaptchaView.class).getDrawable() != null
                && StandInServer.state().login.imageCaptchas.size() == 1);
        type(field, LoginTest.onlyImageCaptcha());
    }

    /** Asks for the SMS code and types the one the stand-in sent. */
    static void typeSmsCode(View field, String key) {
        // Clicking the send view inside the field makes the screen ask for a code; the server
        // files it under key, for example "register:13900000002" in the first test.
        click(find(field, MsgCaptchaView.class));
        // The code is read only after its key exists, so get(key) does not hand a null to type.
        waitFor(() -> StandInServer.state().login.smsCodes.containsKey(key));
        type(field, StandInServer.state().login.smsCodes.get(key));
    }

    @Test
    public void registerABusinessAtAPlaceNearbyThenLogInWithIt() {
        // the address table the start path downloads; the device's last position, by 建国门外大街1号
        AddressManager.getInstance().checkVersion();
        // The test goes on only once the downloaded table lists two townships for that district,
        // so the street shown after a place is picked comes from a loaded table.
        waitFor(() -> AddressRepository.getInstance().getTownships("北京市", "朝阳区").size() == 2);
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // This fix becomes the GPS provider's last known location, from which the location screen
        // lists nearby places without a live position.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9088);
        fix.setLongitude(116.4541);
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        // Screens after this one are taken in order from next(), so the order of clicks decides
        // which activity each call returns.
        Activity login = open("/login/login", null);
        click(login.findViewById(R.id.login_tv_register));
        Activity types = next();
        View business = types.findViewById(R.id.register_pre_cv_business);
        // The business card is clicked only once it has turned visible.
        waitFor(() -> business.getVisibility() == View.VISIBLE);
        click(business);

        Activity first = next();
        ((EditText) first.findViewById(R.id.register_fir_et_business_name)).setText("星光商贸");
        ((EditText) first.findViewById(R.id.register_fir_et_receiver)).setText("李四");
        ((EditText) first.findViewById(R.id.register_fir_et_phone)).setText(NEW_PHONE);
        OnScreen.tap(first.findViewById(R.id.register_fir_ll_address));
        Activity location = next();
        // the location screen asks for the location permission through the permission screen; it is granted
        next();
        RecyclerView places = location.findViewById(R.id.activity_location_rv);
        waitFor(() -> places.getChildCount() > 0);
        // Picking the first listed place finishes the location screen and fills the first form's
        // location and street, which the two asserts below read.
        click(places.getChildAt(0));
        assertTrue(location.isFinishing());
        assertEquals("建国门外大街1号", ((TextView) first.findViewById(R.id.register_fir_tv_location)).getText().toString());
        assertEquals("建外街道", ((TextView) first.findViewById(R.id.register_fir_tv_street)).getText().toString());
        click(first.findViewById(R.id.register_fir_tv_next));

        Activity second = next();
        type(second.findViewById(R.id.register_sec_il_phone), NEW_PHONE);
        typeImageCaptcha(second.findViewById(R.id.register_sec_il_img_captcha));
        // The key joins the register prefix with the phone typed into this screen.
        typeSmsCode(second.findViewById(R.id.register_sec_il_msg_captcha), "register:" + NEW_PHONE);
        type(second.findViewById(R.id.register_sec_il_password), "Shop2024");
        type(second.findViewById(R.id.register_sec_il_confirm_password), "Shop2024");
        click(second.findViewById(R.id.register_sec_tv_submit));

        // The member is read only once the server has stored it under the new phone; its shop name
        // and contact township show that the first form's name and street reached the request.
        waitFor(() -> StandInServer.state().memberByName(NEW_PHONE) != null);
        State.Member member = StandInServer.state().memberByName(NEW_PHONE);
        assertEquals("星光商贸", member.shopName);
        assertEquals("建外街道", member.contact.get("township").getAsString());
        // The success dialog's OK view is found through the window's decor view and clicked once
        // it exists, which leads back to the login activity opened at the start.
        waitFor(() -> second.getWindow().getDecorView().findViewById(R.id.dialog_ok) != null);
        click(second.getWindow().getDecorView().findViewById(R.id.dialog_ok));

        // back on the login screen with the new phone filled in
        assertEquals(NEW_PHONE, find(login.findViewById(R.id.activity_login_il_phone), EditText.class).getText().toString());
        type(login.findViewById(R.id.activity_login_il_password), "Shop2024");
        click(login.findViewById(R.id.login_tv_login));
        // Logging in with the new password starts MainActivity, and the stored user carries the
        // member id the server gave the new business.
        assertEquals(MainActivity.class.getName(), startedIntent().getComponent().getClassName());
        assertEquals(member.memberId, LoginTest.storedUser().memberId);
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        Activity login = open("/login/login", null);
        // The phone is typed only here; the forgot screen's SMS key below uses the same
        // LoginTest.PHONE without the phone being typed again.
        type(login.findViewById(R.id.activity_login_il_phone), LoginTest.PHONE);
        click(login.findViewById(R.id.login_tv_forgot));
        Activity forgot = next();
        typeImageCaptcha(forgot.findViewById(R.id.activity_forgot_il_img_captcha));
        typeSmsCode(forgot.findViewById(R.id.activity_forgot_il_msg_captcha), "reset:" + LoginTest.PHONE);
        type(forgot.findViewById(R.id.activity_forgot_il_password), "abc");
        click(forgot.findViewById(R.id.activity_forgot_tv_submit));
        // too weak: the rule dialog, nothing sent
        assertEquals("abc12345", StandInServer.state().memberByName(LoginTest.PHONE).password);

        // The same form is submitted again with an accepted password; the image and SMS codes
        // typed earlier stay in their fields.
        type(forgot.findViewById(R.id.activity_forgot_il_password), "Newpass99");
        click(forgot.findViewById(R.id.activity_forgot_tv_submit));
        // The stored password is checked only after the success toast has appeared.
        waitFor(() -> "密码设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Newpass99", StandInServer.state().memberByName(LoginTest.PHONE).password);

        // the old password no longer logs in, the new one does
        type(login.findViewById(R.id.activity_login_il_password), "abc12345");
        click(login.findViewById(R.id.login_tv_login));
        // The login activity is still open under the forgot screen, so its fields are reused for
        // both attempts.
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login.findViewById(R.id.activity_login_il_password), "Newpass99");
        click(login.findViewById(R.id.login_tv_login));
        assertEquals(MainActivity.class.getName(), startedIntent().getComponent().getClassName());
    }

    @Test
    public void aRegisteredPhoneGetsNoRegisterCode() {
        Activity login = open("/login/login", null);
        click(login.findViewById(R.id.login_tv_register));
        Activity types = next();
        // The personal card leads to a first form without a business name, so only receiver and
        // phone are filled.
        View personal = types.findViewById(R.id.register_pre_cv_personal);
        waitFor(() -> personal.getVisibility() == View.VISIBLE);
        OnScreen.tap(personal);
        Activity first = next();
        ((EditText) first.findViewById(R.id.register_fir_et_receiver)).setText("王五");
        ((EditText) first.findViewById(R.id.register_fir_et_phone)).setText(LoginTest.PHONE);
        click(first.findViewById(R.id.register_fir_tv_next));
        // no place picked yet
        assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());

        // The second step is opened straight through its route with a hand-built registerInfo
        // extra (type 1, receiver and the seeded phone), skipping the place the first form
        // insisted on.
        Bundle info = new Bundle();
        info.putString("registerInfo", "{\"type\":1,\"receiver\":\"王五\",\"phone\":\"" + LoginTest.PHONE + "\"}");
        Activity second = open("/login/register/sec", info);
        type(second.findViewById(R.id.register_sec_il_phone), LoginTest.PHONE);
        View imageField = second.findViewById(R.id.register_sec_il_img_captcha);
        typeImageCaptcha(imageField);
        // The send view is clicked directly instead of through typeSmsCode, because no code is
        // expected to arrive for this phone.
        click(find(second.findViewById(R.id.register_sec_il_msg_captcha), MsgCaptchaView.class));
        waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        // Besides the toast, the server must hold no code under "register:" plus the seeded phone.
        assertNull(StandInServer.state().login.smsCodes.get("register:" + LoginTest.PHONE));
    }
}
