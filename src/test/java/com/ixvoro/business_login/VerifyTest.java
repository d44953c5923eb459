/*
 * Exercises the graphic checks StandInServer asks for once a phone has requested too many SMS
 * codes: the rotate check passed and failed, and the inference tile check driven by raw touch
 * events. The server side is read and changed through StandInServer.state().login, where smsSends
 * counts sends per phone, checks holds each issued check with its answer, and a passed check gets
 * a validate value. rotateDialog finds the rotate fragment, and tests poll it until both the
 * dialog and its view exist before touching the seek bar.
 */
package com.ixvoro.business_login;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.verify.Verify;
import com.ixvoro.android.verify.VerifyConfig;
import com.ixvoro.android.verify.VerifyInferenceView;
import com.ixvoro.android.verify.VerifyRes;
import com.ixvoro.android.verify.VerifyRotateView;
import com.ixvoro.reslibrary.widget.MsgCaptchaView;

import org.junit.Test;

import stubs.server.LoginHandlers;
import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The graphic check the stand-in asks for (HTTP 500, type 11110001) when one phone asks for too many SMS codes.
 */
public class VerifyTest extends LoginScreens {

    /**
     * Returns the first VerifyRotateView among the activity's support fragments, or null while
     * none is attached; the cast needs a FragmentActivity.
     */
    static VerifyRotateView rotateDialog(Activity activity) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof VerifyRotateView) {
                return (VerifyRotateView) fragment;
            }
        }
        return null;
    }

    @Test
    public void tooManySmsCodesNeedTheRotateCheckThenCodesComeAgain() {
        Activity login = open("/login/login", null);
        type(login.findViewById(R.id.activity_login_il_phone), LoginTest.PHONE);
        click(login.findViewById(R.id.login_tv_use_msg));
        Activity sms = next();
        View send = find(sms.findViewById(R.id.activity_msg_login_il_msg_captcha), MsgCaptchaView.class);
        // Two sends go through; each waits until smsSends reaches the loop count (1, then 2) and
        // settles the screen, so the third click is the one that needs the check.
        for (int sent = 1; sent <= 2; sent++) {
            // The lambda needs an effectively final copy of the changing loop counter.
            final int count = sent;
            click(send);
            waitFor(() -> StandInServer.state().login.smsSends.getOrDefault(LoginTest.PHONE, 0) == count);
            settle();
        }
        click(send);
        waitFor(() -> rotateDialog(sms) != null && rotateDialog(sms).getView() != null);
        SeekBar bar = rotateDialog(sms).getView().findViewById(R.id.verifySb);
        // The bar is moved only once it is enabled.
        waitFor(bar::isEnabled);

        // turn the picture upright: the stand-in turned it by the answer
        LoginHandlers.Check check = StandInServer.state().login.checks.values().iterator().next();
        // Setting the progress to 360 minus the answer undoes the turn; an answer of 100 gives
        // 260.
        bar.setProgress(360 - check.answer);
        // The shadow exposes the bar's listener so the end of a drag is simulated by calling
        // onStopTrackingTouch; the assert stops a missing listener from failing as a null call.
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        assertNotNull(listener);
        listener.onStopTrackingTouch(bar);

        // the passed check reaches app/captcha/validate, which clears the count
        waitFor(() -> StandInServer.state().login.smsSends.isEmpty());
        // The used check is removed as well.
        assertTrue(StandInServer.state().login.checks.isEmpty());
        click(send);
        // A send after the passed check counts from 1 again.
        waitFor(() -> StandInServer.state().login.smsSends.getOrDefault(LoginTest.PHONE, 0) == 1);
    }

    @Test
    public void aWrongTurnFailsAndLoadsANewPicture() {
        Activity login = open("/login/login", null);
        type(login.findViewById(R.id.activity_login_il_phone), LoginTest.PHONE);
        // Seeding two sends for the phone makes the very first click on the SMS screen need the
        // check.
        StandInServer.state().login.smsSends.put(LoginTest.PHONE, 2);
        click(login.findViewById(R.id.login_tv_use_msg));
        Activity sms = next();
        click(find(sms.findViewById(R.id.activity_msg_login_il_msg_captcha), MsgCaptchaView.class));
        waitFor(() -> rotateDialog(sms) != null && rotateDialog(sms).getView() != null);
        SeekBar bar = rotateDialog(sms).getView().findViewById(R.id.verifySb);
        waitFor(bar::isEnabled);
        LoginHandlers.Check check = StandInServer.state().login.checks.values().iterator().next();
        // The progress is a quarter turn off: an answer of 100 gives (360 - 100 + 90) % 360 = 350,
        // and the modulo keeps any answer within 0 to 359.
        bar.setProgress((360 - check.answer + 90) % 360);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        // After the failed check the bar is back at 0 and enabled again.
        waitFor(() -> bar.getProgress() == 0 && bar.isEnabled());
        assertEquals(null, check.validate);
        // The failed check has no validate value and the count stays at the seeded 2.
        assertEquals(2, (int) StandInServer.state().login.smsSends.get(LoginTest.PHONE));
    }

    @Test
    public void aTileDraggedPastItsNeighbourIsCheckedWhereItIsDropped() {
        FragmentActivity login = (FragmentActivity) open("/login/login", null);
        // Verify.show opens the inference check on the login activity and returns LiveData that
        // gets the VerifyRes when the check ends.
        LiveData<VerifyRes> result = Verify.show(login.getSupportFragmentManager(), new VerifyConfig().setAppKey("dianjia")
                .setVerifyType(VerifyConfig.VERIFY_TYPE.INFERENCE));
        waitFor(() -> !StandInServer.state().login.checks.isEmpty());
        LoginHandlers.Check check = StandInServer.state().login.checks.values().iterator().next();
        // answer and other are set to 0 and 2, matching the first and third tiles used in the drag
        // below.
        check.answer = 0;
        check.other = 2;
        Fragment dialog = login.getSupportFragmentManager().findFragmentByTag(VerifyInferenceView.class.getCanonicalName());
        waitFor(() -> dialog.getView() != null);
        RecyclerView grid = dialog.getView().findViewById(R.id.verifyIv);
        // A holder at position 2 means the first three tiles are laid out.
        waitFor(() -> grid.findViewHolderForAdapterPosition(2) != null);

        // press on the first tile, hold, drag it right over the second onto the third, let go
        View first = grid.findViewHolderForAdapterPosition(0).itemView;
        // The touch starts at the first tile's centre in the grid's coordinates.
        float x = first.getX() + first.getWidth() / 2f;
        float y = first.getY() + first.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // The one-second pause holds the press before any move, as a long press.
        idleFor(1000);
        for (int step = 1; step <= 10; step++) {
            long now = SystemClock.uptimeMillis();
            // Ten moves of a quarter tile each end 2.5 widths right of the start, past the second
            // tile and over the third; a 100-pixel tile ends 250 pixels right.
            grid.dispatchTouchEvent(MotionEvent.obtain(down, now, MotionEvent.ACTION_MOVE, x + step * first.getWidth() / 4f, y, 0));
            idleFor(20);
        }
        long up = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, x + 10 * first.getWidth() / 4f, y, 0));
        waitFor(() -> result.getValue() != null);
        // The result's message is the failure text, and the check must also have a validate value.
        assertTrue(result.getValue().message, result.getValue().success);
        assertNotNull(check.validate);
    }
}
