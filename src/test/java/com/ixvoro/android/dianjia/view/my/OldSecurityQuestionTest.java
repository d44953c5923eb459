/*
 * Runs two older wallet flows under Robolectric against StandInServer.state(). The first requests
 * an SMS code on step one of the forgotten trade password, sends a wrong code and then the right
 * one, and checks the reset ids the server keeps. The second picks a security question on the
 * wallet-opening step, picks it a second time, then submits a trade password and checks its md5
 * stored on the wallet.
 */
package com.ixvoro.android.dianjia.view.my;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.view.manager.OldScreens;
import com.ixvoro.android.dianjia.view.my.wallet.ForgetTradePsdStepOneActivity;
import com.ixvoro.android.dianjia.view.my.wallet.ForgetTradePsdStepTwoActivity;
import com.ixvoro.android.dianjia.view.my.wallet.SecretQuesActivity;
import com.ixvoro.android.dianjia.view.my.wallet.StartBalanceTradeStepThreeActivity;
import com.ixvoro.android.dianjia.view.my.wallet.StartBalanceTradeStepTwoActivity;

import org.junit.Test;

import java.util.Map;

import app.util.AppUtils;
import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The older wallet's security steps: the first step of a forgotten trade password (an SMS code
 * checked by the server gives the reset id step two starts with; a wrong code is refused with the
 * server's message), and choosing a security question while opening the wallet, whose trade
 * password the server then takes.
 */
public class OldSecurityQuestionTest extends OldScreens {

    @Test
    public void forgottenPasswordStepOneChecksTheSmsCode() throws Exception {
        login();
        Bundle extras = new Bundle();
        extras.putString("phoneNumber", "13800000001");
        ForgetTradePsdStepOneActivity step = open(ForgetTradePsdStepOneActivity.class, extras);
        settle();
        step.findViewById(R.id.tv_requestCaptcha).performClick();
        Map<String, String> codes = StandInServer.state().walletData.smsCodes;
        // The server stores the sent code under "lostPay:" plus the phone number.
        waitFor(() -> codes.containsKey("lostPay:13800000001"));
        settle();
        String code = codes.get("lostPay:13800000001");

        EditText entry = step.findViewById(R.id.et_idCode);
        // Chooses a code that can never equal the real one: "111111" if the real code is "000000",
        // otherwise "000000".
        entry.setText(code.equals("000000") ? "111111" : "000000");
        step.findViewById(R.id.tv_next).performClick();
        waitFor(() -> step.getWindow().getDecorView().findViewById(R.id.dialog_title) != null);
        assertEquals("验证码错误", ((TextView) step.getWindow().getDecorView().findViewById(R.id.dialog_title)).getText().toString());
        // A refused code must not create a reset id.
        assertTrue(StandInServer.state().oldMy.resetUuids.isEmpty());

        settle();
        entry.setText(code);
        step.findViewById(R.id.tv_next).performClick();
        ForgetTradePsdStepTwoActivity two = (ForgetTradePsdStepTwoActivity) next();
        // The id given to step two in "forceResetUuid" must be one the server recorded.
        assertTrue(StandInServer.state().oldMy.resetUuids.contains(two.getIntent().getStringExtra("forceResetUuid")));
        // Checking the right code removes it, so the same code cannot be used again.
        assertFalse(codes.containsKey("lostPay:13800000001"));
    }

    @Test
    public void openingTheWalletChoosesASecurityQuestionAndSetsThePassword() throws Exception {
        login();
        Config.getInstance().setUserLoginPhone("13800000001");
        Bundle extras = new Bundle();
        extras.putString("phoneNumber", "13800000001");
        extras.putString("bindUuid", "b1");
        StartBalanceTradeStepTwoActivity step = open(StartBalanceTradeStepTwoActivity.class, extras);
        step.findViewById(R.id.rl_secret_question).performClick();
        SecretQuesActivity questions = (SecretQuesActivity) next();
        ListView list = questions.findViewById(R.id.lv_questions);
        // The server offers three questions. Row 1 reads "您的出生地是？".
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        settle();
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("您的出生地是？", ((TextView) row.findViewById(R.id.tv_secret_question)).getText().toString());
        list.performItemClick(row, 1, 1);
        // Picking a question closes the list and writes the question into the step.
        assertTrue(questions.isFinishing());
        assertEquals("您的出生地是？", ((TextView) step.findViewById(R.id.tv_secret_ques)).getText().toString());
        assertEquals(View.VISIBLE, step.findViewById(R.id.tv_ques_tip).getVisibility());

        // the question in use is marked, and taking it again changes nothing
        step.findViewById(R.id.rl_secret_question).performClick();
        SecretQuesActivity again = (SecretQuesActivity) next();
        ListView againList = again.findViewById(R.id.lv_questions);
        waitFor(() -> againList.getAdapter() != null && againList.getAdapter().getCount() == 3);
        settle();
        againList.performItemClick(againList.getAdapter().getView(1, null, againList), 1, 1);
        // Taking the question already in use leaves the list open, so it is closed with back.
        assertFalse(again.isFinishing());
        again.onBackPressed();

        ((EditText) step.findViewById(R.id.et_trade_code)).setText("a65432");
        ((EditText) step.findViewById(R.id.et_confirm_trade_code)).setText("a65432");
        ((EditText) step.findViewById(R.id.et_captcha)).setText("123456");
        ((EditText) step.findViewById(R.id.et_answer)).setText("杭州");
        step.findViewById(R.id.tv_submit).performClick();
        assertTrue(next() instanceof StartBalanceTradeStepThreeActivity);
        // The server keeps the trade password as AppUtils.md5 of "a65432".
        assertEquals(AppUtils.md5("a65432"), StandInServer.state().wallets.get(0).passwordMd5());
    }
}
