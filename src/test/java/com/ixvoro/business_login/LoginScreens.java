package com.ixvoro.business_login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.ixvoro.android.dianjia.host.AppTest;
import com.ixvoro.msgbus.page.ActivityStack;

import org.junit.Before;
import org.robolectric.Robolectric;

import app.settings.AppSettings;
import stubs.server.StandInServer;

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

    /** Waits until the screens' own calls are answered and their answers shown (five quiet turns). */
    static void settle() {
        settle(5);
    }

    static void type(View field, String text) {
        find(field, EditText.class).setText(text);
    }

    static void click(View view) {
        view.performClick();
        idle();
    }
}
