/*
 * Exercises the older screen framework through StartBalanceTradeStepTwoActivity and its question
 * list, SecretQuesActivity. The first test follows one flow: extras fill the account field, and a
 * click starts the list, which next builds from the started intent. A chosen item then goes back
 * to the first screen and closes the list, after which ActivityManager's junmpTo and setMessage
 * reach the open screens. The other tests set an unknown token or a foreign phone number and watch
 * what the server's answer does to Config, the started intents and the dialog. The last test
 * checks by reflection that every non-private View field of two screens holds the view with its
 * id.
 */
package com.ixvoro.android.dianjia.view.manager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.model.response.SecurityQuestionModel;
import com.ixvoro.android.dianjia.model.response.UserModel;
import com.ixvoro.android.dianjia.neighbor.view.NewCourierActivity;
import com.ixvoro.android.dianjia.view.my.wallet.SecretQuesActivity;
import com.ixvoro.android.dianjia.view.my.wallet.StartBalanceTradeStepTwoActivity;
import com.ixvoro.android.dianjia.view.user.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;

import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The older framework: extras through onReceiveBundle, ActivityManager between two screens, the
 * OkHttp 2 services against the stand-in (answer on the main thread, 401, refusal), the older
 * $$ViewBinder classes.
 */
public class OldFrameworkTest extends OldScreens {

    @Test
    public void extrasAndMessagesGoBetweenTwoOlderScreens() {
        Bundle extras = new Bundle();
        // Both extras are read at creation: the phone number fills the account field, and the
        // field is then disabled.
        extras.putString("phoneNumber", "13800000001");
        extras.putString("memberRealName", "张三");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartBalanceTradeStepTwoActivity.class).putExtras(extras);
        ActivityController<StartBalanceTradeStepTwoActivity> controller = Robolectric.buildActivity(StartBalanceTradeStepTwoActivity.class, intent).setup();
        StartBalanceTradeStepTwoActivity two = controller.get();
        EditText account = two.findViewById(R.id.et_dianjia_account);
        assertEquals("13800000001", account.getText().toString());
        assertFalse(account.isEnabled());

        // junmpTo opens the question list, which loads the stand-in's questions
        two.findViewById(R.id.rl_secret_question).performClick();
        SecretQuesActivity questions = (SecretQuesActivity) next();
        ListView list = questions.findViewById(R.id.lv_questions);
        // The questions come from the server, so waitFor runs the looper until all 3 rows have
        // arrived.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);

        // the choice goes back by sendMessage, then back() closes the list
        SecurityQuestionModel second = (SecurityQuestionModel) list.getAdapter().getItem(1);
        // Picks the second of the 3 rows, position 1, whose model was read just above so its text
        // can be compared.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 2);
        idle();
        TextView question = two.findViewById(R.id.tv_secret_ques);
        assertEquals(second.securityQuestion, question.getText().toString());
        assertTrue(questions.isFinishing());

        // the list opened again gets the choice as its extra: the same question sends nothing
        idle();
        // Reopening passes the current choice to the list as its extra. Picking that same row
        // again must leave the list open, because an unchanged choice sends nothing.
        two.findViewById(R.id.rl_secret_question).performClick();
        SecretQuesActivity again = (SecretQuesActivity) next();
        ListView againList = again.findViewById(R.id.lv_questions);
        waitFor(() -> againList.getAdapter() != null && againList.getAdapter().getCount() == 3);
        againList.performItemClick(againList.getAdapter().getView(1, null, againList), 1, 2);
        idle();
        assertFalse(again.isFinishing());

        // junmpTo an open screen closes those above it and hands it the bundle
        Bundle back = new Bundle();
        back.putString("phoneNumber", "13800000002");
        // Passing true makes junmpTo finish the screens above the target. The bundle is read once
        // the target returns to the front, hence the pause, stop, restart and resume cycle before
        // the field is read.
        ActivityManager.getInstance().junmpTo(StartBalanceTradeStepTwoActivity.class, true, back);
        assertTrue(again.isFinishing());
        controller.pause().stop().restart().resume();
        assertEquals("13800000002", account.getText().toString());

        // a broadcast reaches every open older screen
        HashMap<String, Object> message = new HashMap<>();
        message.put("currentQuestion", "您小学的校名是？");
        // The text is checked without idling, so setMessage has to reach the open screen directly.
        ActivityManager.getInstance().setMessage(message);
        assertEquals("您小学的校名是？", question.getText().toString());
    }

    @Test
    public void expiredLoginClearsTheOlderUserAndOpensTheOlderLogin() {
        UserModel user = new UserModel();
        // No session was opened for this token, so the list's request is answered with 401. The
        // framework then clears the user, starts LoginActivity with token=true and finishes only
        // the screen that made the request.
        user.token = "expired";
        Config.getInstance().setUserModel(user);
        StartBalanceTradeStepTwoActivity two = open(StartBalanceTradeStepTwoActivity.class, null);
        two.findViewById(R.id.rl_secret_question).performClick();
        SecretQuesActivity questions = (SecretQuesActivity) next();

        waitFor(() -> Config.getInstance().getUserModel() == null);
        Intent login = startedIntent();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("token", false));
        assertTrue(questions.isFinishing());
        // The screen below the list keeps running.
        assertFalse(two.isFinishing());
    }

    @Test
    public void aRefusedRequestShowsTheServersTitle() {
        login();
        StartBalanceTradeStepTwoActivity two = open(StartBalanceTradeStepTwoActivity.class, null);
        EditText account = two.findViewById(R.id.et_dianjia_account);
        // This number is not the member's: the server refuses it, the dialog shows the server's
        // title, and no captcha is stored.
        account.setText("13900000009");
        two.findViewById(R.id.tv_request_captcha).performClick();
        waitFor(() -> two.getWindow().getDecorView().findViewById(R.id.dialog_title) != null);
        assertEquals("请使用注册手机号开通余额交易",
                ((TextView) two.getWindow().getDecorView().findViewById(R.id.dialog_title)).getText().toString());
        assertTrue(StandInServer.state().old.bindCaptchas.isEmpty());

        // the member's own number gets its captcha
        idle();
        // idle lets the dialog's work finish before the retry; the member's own number 13800000001
        // then gets a captcha stored under it.
        account.setText("13800000001");
        two.findViewById(R.id.tv_request_captcha).performClick();
        waitFor(() -> StandInServer.state().old.bindCaptchas.containsKey("13800000001"));
    }

    @Test
    public void theViewBinderBindsEveryFieldOfTheLayout() throws Exception {
        // a binder whose numbers oldfw named, and one whose numbers were named from its fields
        assertEveryViewFieldBound(open(StartBalanceTradeStepTwoActivity.class, null), 11);
        assertEveryViewFieldBound(open(NewCourierActivity.class, null), 8);
    }

    /**
     * Counts only the fields declared by the screen's own class, since getDeclaredFields skips
     * inherited ones. Each counted field must be non-null and must be the very view findViewById
     * returns for its id, and the total must equal expected.
     */
    private static void assertEveryViewFieldBound(Activity screen, int expected) throws Exception {
        int bound = 0;
        for (Field field : screen.getClass().getDeclaredFields()) {
            // a binder writes the non-private view fields
            if (View.class.isAssignableFrom(field.getType()) && !Modifier.isPrivate(field.getModifiers())) {
                // setAccessible lets this test, which lives in another package than the screens,
                // read their package-private and protected fields.
                field.setAccessible(true);
                View view = (View) field.get(screen);
                assertNotNull(field.getName(), view);
                // assertSame compares identity, so a field holding any view other than the one
                // findViewById returns for its id fails here.
                assertSame(field.getName(), view, screen.findViewById(view.getId()));
                bound++;
            }
        }
        assertEquals(expected, bound);
    }
}
