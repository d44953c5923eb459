package com.ixvoro.business_login;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ixvoro.android.dianjia.host.AppTest;
import com.ixvoro.msgbus.page.ActivityStack;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import app.settings.AppSettings;
import stubs.server.StandInServer;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the login part's tests: a fresh stand-in state for each test; screens are opened by route through
 * ActivityStack as the program opens them, and the screen a step starts is built from the intent it sent.
 */
public abstract class LoginScreens extends AppTest {

    @Before
    public void freshState() throws Exception {
        StandInServer.reset();
        // AppSettings keeps the first test's Application, so its settings outlive a test
        AppSettings.getInstance().setFlavorTag("Release");
        AppSettings.getInstance().clearUserInfo();
        AppSettings.getInstance().setUserPhone("");
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Opens a route as the program does and builds the screen it starts. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(String route, Bundle bundle) {
        ActivityStack.getInstance().navigate(route, bundle);
        return (T) next();
    }

    /** Waits for the screen the last step started and builds it. */
    static Activity next() {
        Intent intent = startedIntent();
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Waits until the screens' own calls are answered and their answers shown: no call out in five turns in a
     * row, so that a call an answer starts is waited for too.
     */
    static void settle() {
        int[] still = {0};
        waitFor(() -> (still[0] = callInFlight() ? 0 : still[0] + 1) >= 5);
    }

    /** Waits for the intent of the screen the last step started. */
    static Intent startedIntent() {
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the app's clock until the condition holds (answers come from the stand-in on other threads). */
    static void waitFor(BooleanSupplier condition) {
        try {
            await(condition::getAsBoolean);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The first view of the type under the given one. */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void type(View field, String text) {
        find(field, EditText.class).setText(text);
    }

    static void click(View view) {
        view.performClick();
        idle();
    }
}
