package com.ixvoro.android.dianjia.view.manager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.host.AppTest;
import com.ixvoro.android.dianjia.model.response.UserModel;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import stubs.server.StandInServer;
import stubs.server.State;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the older generation's tests: a fresh stand-in state and no older user for each test;
 * a screen is opened with the extras its opener puts, and the screen a step starts (through
 * ActivityManager) is built from the intent it sent.
 */
public abstract class OldScreens extends AppTest {

    @Before
    public void freshState() throws Exception {
        StandInServer.reset();
        Config.getInstance().setTokenState(false);
        Config.getInstance().clearLocalData();
    }

    @After
    public void clearScreens() {
        ActivityManager.getInstance().quitApp();
        ActivityManager.getInstance().getActivityStackSize().clear();
    }

    /** Logs the seeded member 10001 in as the older login stores it. */
    protected static UserModel login() {
        State state = StandInServer.state();
        State.Member member = state.members.get(0);
        UserModel user = new UserModel();
        user.memberId = member.memberId;
        user.memberName = member.memberName;
        user.token = state.openSession(member);
        Config.getInstance().setUserModel(user);
        return user;
    }

    protected static <T extends Activity> T open(Class<T> screen, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Builds the screen the last step started. */
    protected static Activity next() {
        Intent intent = startedIntent();
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static Intent startedIntent() {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (answers come on OkHttp's threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.nanoTime() + 15_000_000_000L;
        while (System.nanoTime() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not reached");
    }
}
