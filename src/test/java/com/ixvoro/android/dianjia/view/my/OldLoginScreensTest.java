package com.ixvoro.android.dianjia.view.my;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.view.main.MainActivity;
import com.ixvoro.android.dianjia.view.manager.OldScreens;
import com.ixvoro.android.dianjia.view.navigation.NavigationActivity;
import com.ixvoro.android.dianjia.view.user.login.LoginActivity;
import com.ixvoro.android.dianjia.view.user.login.TextLoginActivity;
import com.ixvoro.android.dianjia.view.user.password.ForgotPasswordActivity;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Map;

import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The older login's other ways in: the login by a code sent as a text message, and a forgotten
 * password set again with the picture code and the text message's code. A wrong code is refused
 * with the server's message and used up; a new password has to keep the rule.
 */
public class OldLoginScreensTest extends OldScreens {

    /** The login as the older start opens it, from the navigation (which stays under it). */
    private static LoginActivity openLogin() throws Exception {
        NavigationActivity navigation = open(NavigationActivity.class, null);
        navigation.findViewById(R.id.activity_navigation_login_text).performClick();
        LoginActivity login = (LoginActivity) next();
        settle();
        ((EditText) login.findViewById(R.id.et_Phone)).setText("13800000001");
        settle();
        return login;
    }

    @Test
    public void textMessageCodeLogsIn() throws Exception {
        LoginActivity login = openLogin();
        login.findViewById(R.id.tv_text_login).performClick();
        TextLoginActivity text = (TextLoginActivity) next();
        assertEquals("13800000001", ((EditText) text.findViewById(R.id.et_phone)).getText().toString());
        text.findViewById(R.id.tv_get_captcha).performClick();
        Map<String, String> codes = StandInServer.state().login.smsCodes;
        waitFor(() -> codes.containsKey("login:13800000001"));
        settle();
        String code = codes.get("login:13800000001");
        EditText captcha = text.findViewById(R.id.et_captcha);
        captcha.setText(code.equals("000000") ? "111111" : "000000");
        text.findViewById(R.id.btn_login).performClick();
        waitFor(() -> "短信验证码错误".equals(OldAccountTest.toast()));
        assertNull(Config.getInstance().getUserModel());
        settle();

        // a code is good for one try: a new one is asked for once the minute's countdown is over
        idleFor(61_000);
        text.findViewById(R.id.tv_get_captcha).performClick();
        waitFor(() -> codes.containsKey("login:13800000001"));
        settle();
        captcha.setText(codes.get("login:13800000001"));
        text.findViewById(R.id.btn_login).performClick();
        Intent main = startedIntent();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(10001L, StandInServer.state().member(Config.getInstance().getUserModel().token).memberId);
    }

    @Test
    public void forgottenPasswordIsSetAgainWithBothCodes() throws Exception {
        LoginActivity login = openLogin();
        login.findViewById(R.id.tv_ForgetPassword).performClick();
        ForgotPasswordActivity forgot = (ForgotPasswordActivity) next();
        // the picture code comes for the phone the login passed on
        waitFor(() -> forgot.findViewById(R.id.ll_captch).getVisibility() == View.VISIBLE);
        settle();
        Field token = ForgotPasswordActivity.class.getDeclaredField("mToken");
        token.setAccessible(true);
        ((EditText) forgot.findViewById(R.id.et_captch)).setText(StandInServer.state().login.imageCaptchas.get((String) token.get(forgot)));
        forgot.findViewById(R.id.getcaptcha_btn).performClick();
        Map<String, String> codes = StandInServer.state().login.smsCodes;
        waitFor(() -> codes.containsKey("reset:13800000001"));
        settle();
        ((EditText) forgot.findViewById(R.id.captcha_edit)).setText(codes.get("reset:13800000001"));
        EditText password = forgot.findViewById(R.id.password_edit);
        password.setText("abcd");
        forgot.findViewById(R.id.login_btn).performClick();
        assertEquals("密码至少8位，包含大小写字母和数字，不能包含空格，例：AaBc12\n（请不要直接使用该密码）", OldWalletTest.dialog(forgot));
        forgot.getWindow().getDecorView().findViewById(R.id.dialog_ok).performClick();
        idle();

        password.setText("Abcd1234");
        forgot.findViewById(R.id.login_btn).performClick();
        // back to the login under it
        waitFor(forgot::isFinishing);
        assertEquals("Abcd1234", StandInServer.state().members.get(0).password);
    }
}
