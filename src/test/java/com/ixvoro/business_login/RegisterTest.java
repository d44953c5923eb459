package com.ixvoro.business_login;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.main.MainActivity;
import com.ixvoro.reslibrary.widget.ImgCaptchaView;
import com.ixvoro.reslibrary.widget.MsgCaptchaView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Registering a new business and logging in with it; resetting a forgotten password.
 */
public class RegisterTest extends LoginScreens {

    static final String NEW_PHONE = "13900000002";

    /** Waits for the image captcha the screen asked for, and types its code. */
    static void typeImageCaptcha(View field) {
        waitFor(() -> find(field, ImgCaptchaView.class).getDrawable() != null
                && StandInServer.state().login.imageCaptchas.size() == 1);
        type(field, LoginTest.onlyImageCaptcha());
    }

    /** Asks for the SMS code and types the one the stand-in sent. */
    static void typeSmsCode(View field, String key) {
        click(find(field, MsgCaptchaView.class));
        waitFor(() -> StandInServer.state().login.smsCodes.containsKey(key));
        type(field, StandInServer.state().login.smsCodes.get(key));
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        Activity login = open("/login/login", null);
        type(login.findViewById(R.id.activity_login_il_phone), LoginTest.PHONE);
        click(login.findViewById(R.id.login_tv_forgot));
        Activity forgot = next();
        typeImageCaptcha(forgot.findViewById(R.id.activity_forgot_il_img_captcha));
        typeSmsCode(forgot.findViewById(R.id.activity_forgot_il_msg_captcha), "reset:" + LoginTest.PHONE);
        type(forgot.findViewById(R.id.activity_forgot_il_password), "abc");
        click(forgot.findViewById(R.id.activity_forgot_tv_submit));
        // too weak: the rule dialog, nothing sent
        assertEquals("abc12345", StandInServer.state().memberByName(LoginTest.PHONE).password);

        type(forgot.findViewById(R.id.activity_forgot_il_password), "Newpass99");
        click(forgot.findViewById(R.id.activity_forgot_tv_submit));
        waitFor(() -> "密码设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Newpass99", StandInServer.state().memberByName(LoginTest.PHONE).password);

        // the old password no longer logs in, the new one does
        type(login.findViewById(R.id.activity_login_il_password), "abc12345");
        click(login.findViewById(R.id.login_tv_login));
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
        click(types.findViewById(R.id.register_pre_cv_personal));
        Activity first = next();
        ((EditText) first.findViewById(R.id.register_fir_et_receiver)).setText("王五");
        ((EditText) first.findViewById(R.id.register_fir_et_phone)).setText(LoginTest.PHONE);
        click(first.findViewById(R.id.register_fir_tv_next));
        // no place picked yet
        assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());

        Bundle info = new Bundle();
        info.putString("registerInfo", "{\"type\":1,\"receiver\":\"王五\",\"phone\":\"" + LoginTest.PHONE + "\"}");
        Activity second = open("/login/register/sec", info);
        type(second.findViewById(R.id.register_sec_il_phone), LoginTest.PHONE);
        View imageField = second.findViewById(R.id.register_sec_il_img_captcha);
        typeImageCaptcha(imageField);
        click(find(second.findViewById(R.id.register_sec_il_msg_captcha), MsgCaptchaView.class));
        waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(StandInServer.state().login.smsCodes.get("register:" + LoginTest.PHONE));
    }
}
