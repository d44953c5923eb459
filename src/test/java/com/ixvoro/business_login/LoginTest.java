package com.ixvoro.business_login;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.Button;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.main.MainActivity;
import com.ixvoro.reslibrary.resp.UserResp;
import com.ixvoro.reslibrary.widget.ImgCaptchaView;
import com.ixvoro.reslibrary.widget.MsgCaptchaView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.settings.AppSettings;
import app.util.GsonUtils;
import stubs.server.StandInServer;
import stubs.server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Password, SMS and one-click login from the login screen, against the stand-in's members.
 */
public class LoginTest extends LoginScreens {

    static final String PHONE = "13800000001";

    static UserResp storedUser() {
        // The user is stored as JSON in AppSettings, so it is parsed back to compare ids and
        // contact.
        return GsonUtils.fromJson(AppSettings.getInstance().getUser(), UserResp.class);
    }

    static void assertMainOpened() {
        Intent main = startedIntent();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void passwordLoginStoresTheUserBindsPushAndOpensMain() {
        AppSettings.getInstance().setClientId("cid-1");
        Activity login = open("/login/login", null);
        type(login.findViewById(R.id.activity_login_il_phone), PHONE);
        type(login.findViewById(R.id.activity_login_il_password), "abc12345");
        click(login.findViewById(R.id.login_tv_login));

        assertMainOpened();
        UserResp user = storedUser();
        assertEquals(10001, user.memberId);
        assertEquals(PHONE, user.contact.mobilePhone);
        assertEquals(10001, StandInServer.state().member(user.token).memberId);
        waitFor(() -> Long.valueOf(10001).equals(StandInServer.state().login.pushClients.get("cid-1")));
        // the splash advert for the next start is fetched and kept
        waitFor(() -> !AppSettings.getInstance().getAdvertisement().isEmpty());
    }

    @Test
    public void wrongPasswordsShowTheMessageThenTheImageCaptchaIsNeeded() {
        Activity login = open("/login/login", null);
        View captcha = login.findViewById(R.id.activity_login_il_img_captcha);
        type(login.findViewById(R.id.activity_login_il_phone), PHONE);
        type(login.findViewById(R.id.activity_login_il_password), "wrong123");
        for (int attempt = 1; attempt <= 3; attempt++) {
            // Reset each round so the wait sees this attempt's toast, not the previous one.
            ShadowToast.reset();
            click(login.findViewById(R.id.login_tv_login));
            waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
            // the refusal asks whether a captcha is needed now; answered before the next try counts a failure
            settle();
        }
        // the third wrong password makes the stand-in ask for the image captcha
        waitFor(() -> captcha.getVisibility() == View.VISIBLE);
        // None of the wrong attempts opened a session.
        assertTrue(StandInServer.state().sessions.isEmpty());

        type(login.findViewById(R.id.activity_login_il_password), "abc12345");
        // A wrong code of the right length is typed together with the right password, so only the
        // captcha causes this refusal. The captcha image must then change.
        type(captcha, other(onlyImageCaptcha()));
        ImageView image = find(captcha, ImgCaptchaView.class);
        Drawable shown = image.getDrawable();
        click(login.findViewById(R.id.login_tv_login));
        waitFor(() -> "图片验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> image.getDrawable() != shown);

        // a captcha is checked once and a new one came with the refusal; typed right, the login passes
        waitFor(() -> StandInServer.state().login.imageCaptchas.size() == 1);
        // The single pending captcha is now the one sent with the refusal.
        type(captcha, onlyImageCaptcha());
        click(login.findViewById(R.id.login_tv_login));
        assertMainOpened();
        assertEquals(10001, storedUser().memberId);
    }

    static String onlyImageCaptcha() {
        // Exactly one outstanding captcha is required, so the value returned is unambiguous.
        assertEquals(1, StandInServer.state().login.imageCaptchas.size());
        return StandInServer.state().login.imageCaptchas.values().iterator().next();
    }

    /** Another code of the same length. */
    static String other(String code) {
        // For a digit code, each digit moves up by one modulo 10, so every position differs: 4729
        // gives 5830, and 9 wraps to 0.
        StringBuilder other = new StringBuilder();
        for (char c : code.toCharArray()) {
            other.append((char) ('0' + (c - '0' + 1) % 10));
        }
        return other.toString();
    }

    @Test
    public void emptyOrShortFieldsStopBeforeAnyRequest() {
        Activity login = open("/login/login", null);
        type(login.findViewById(R.id.activity_login_il_phone), "");
        click(login.findViewById(R.id.login_tv_login));
        // The checks run in order: the phone first, then the presence of a password, then its
        // length. "abc" has 3 characters, below the 6 the message names.
        assertEquals("记得填写手机号哦", ShadowToast.getTextOfLatestToast());
        type(login.findViewById(R.id.activity_login_il_phone), PHONE);
        click(login.findViewById(R.id.login_tv_login));
        assertEquals("记得填写密码哦", ShadowToast.getTextOfLatestToast());
        type(login.findViewById(R.id.activity_login_il_password), "abc");
        click(login.findViewById(R.id.login_tv_login));
        assertEquals("密码由6-20位字符组成", ShadowToast.getTextOfLatestToast());
        assertTrue(StandInServer.state().sessions.isEmpty());
    }

    @Test
    public void smsLoginWithTheCodeSentOpensMain() {
        Activity login = open("/login/login", null);
        type(login.findViewById(R.id.activity_login_il_phone), PHONE);
        click(login.findViewById(R.id.login_tv_use_msg));
        Activity sms = next();
        View codeField = sms.findViewById(R.id.activity_msg_login_il_msg_captcha);
        click(find(codeField, MsgCaptchaView.class));
        State.Member member = StandInServer.state().memberByName(PHONE);
        // The code is kept under "login:" plus the number. The wait ensures the send request
        // arrived before code() reads it.
        waitFor(() -> StandInServer.state().login.smsCodes.containsKey("login:" + PHONE));

        // The same-length wrong code is refused. A code is checked only once, so a fresh one is
        // requested before the right code is typed.
        type(codeField, other(code()));
        click(sms.findViewById(R.id.activity_msg_login_tv_login));
        waitFor(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // a code is checked once: ask again, then type the new one
        click(find(codeField, MsgCaptchaView.class));
        waitFor(() -> StandInServer.state().login.smsCodes.containsKey("login:" + PHONE));
        type(codeField, code());
        click(sms.findViewById(R.id.activity_msg_login_tv_login));
        Intent main = startedIntent();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // SMS login must open main on tab 0; -1 comes back only if the extra is missing.
        assertEquals(0, main.getIntExtra("SelectedTab", -1));
        assertEquals(member.memberId, storedUser().memberId);
    }

    private static String code() {
        return StandInServer.state().login.smsCodes.get("login:" + PHONE);
    }

    @Test
    public void oneClickLoginWithThisPhonesNumber() {
        // The permission and the shadow line-1 number let the screen read this phone's number for
        // one-click login.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number(PHONE);
        Activity login = open("/login/login", null);
        View phoneAuth = login.findViewById(R.id.login_tv_phone_auth);
        // shown once the stand-in lists one-click login and hands out the secret
        waitFor(() -> phoneAuth.getVisibility() == View.VISIBLE);
        click(phoneAuth);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog page = ShadowDialog.getLatestDialog();
        assertNotNull(page.findViewById(R.id.btn_close));
        // The close button is only checked to exist. The first Button found in the dialog's view
        // tree is clicked, and this must complete the login.
        click(find(page.getWindow().getDecorView(), Button.class));

        assertMainOpened();
        // The number read from the device must be stored as the user's phone.
        assertEquals(PHONE, AppSettings.getInstance().getUserPhone());
        assertEquals(10001, storedUser().memberId);
    }
}
