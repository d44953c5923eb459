/*
 * Tests ActivityStack's routing against the app's screens. navigate and navigateToRoute start
 * intents that Robolectric captures, and open() turns a captured intent into a running activity so
 * later calls find it on the stack. openMain logs in, opens the main screen and drains whatever it
 * starts on its own, so later checks of started activities see only what the test caused.
 * showsText searches the view tree for shown text to check a delivered message.
 */
package com.ixvoro.msgbus;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.host.AppTest;
import com.ixvoro.android.dianjia.main.MainActivity;
import com.ixvoro.business_login.login.LoginActivity;
import com.ixvoro.business_login.navigation.NavigationActivity;
import com.ixvoro.business_service.ServiceFragment;
import com.ixvoro.msgbus.page.ActivityStack;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * ActivityStack, as the screens use it: routes resolved by ARouter, screens reused, messages and finishing by
 * route.
 */
public class ActivityStackTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Navigates to the route and starts the screen it opens. */
    private <T extends Activity> T open(String route, Bundle bundle, Class<T> type) {
        ActivityStack.getInstance().navigate(route, bundle);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The class is checked before building, so a route that resolves to the wrong screen fails
        // here.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private MainActivity openMain() {
        login("13800000001");
        MainActivity main = open("/app/main", null, MainActivity.class);
        idleFor(500);
        // Each call itself removes one started intent, so the empty loop ends when none are left.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens the main screen opened on its own
        }
        return main;
    }

    private static boolean showsText(View view, String text) {
        // contentEquals compares any CharSequence, and isShown requires the view and all its
        // ancestors to be visible, so hidden text does not count.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void navigateOpensTheRoutesScreenWithTheBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("refreshPhone", "13800000001");
        ActivityStack.getInstance().navigate("/login/login", bundle);

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("13800000001", intent.getStringExtra("refreshPhone"));
    }

    @Test
    public void clearTopReusesTheOpenScreenAndHandsItTheBundle() {
        MainActivity main = openMain();
        NavigationActivity above = open("/login/navigation", null, NavigationActivity.class);

        Bundle bundle = new Bundle();
        bundle.putInt("SelectedTab", 2);
        // With clear-top set, the existing main screen must be reused: no new intent, the screen
        // above it finishing, and SelectedTab 2 showing the service fragment.
        ActivityStack.getInstance().navigateToRoute("/app/main", bundle, true);
        idleFor(100);

        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(above.isFinishing());
        assertFalse(main.isFinishing());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.f_main_fragment_parent) != null);
        boolean serviceShown = false;
        for (androidx.fragment.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // The service tab counts only when its fragment is present and not hidden.
            serviceShown |= fragment instanceof ServiceFragment && !fragment.isHidden();
        }
        assertTrue(serviceShown);
    }

    @Test
    public void messageToARouteReachesItsScreen() throws Exception {
        MainActivity main = openMain();
        open("/login/navigation", null, NavigationActivity.class);
        // the home page's own search hint is answered first, so it can't overwrite the message's
        await(() -> !callInFlight());
        idleFor(100);

        Bundle message = new Bundle();
        message.putString("searchHint", "有机牛奶");
        // The main screen sits under the navigation screen, and the message must still reach it
        // and show the hint in its views.
        ActivityStack.getInstance().deliverMessageToRoute("/app/main", message);
        idleFor(100);

        assertTrue(showsText(main.getWindow().getDecorView(), "有机牛奶"));
    }

    @Test
    public void finishUntilRouteFinishesTheScreensAboveIt() {
        MainActivity main = openMain();
        NavigationActivity navigation = open("/login/navigation", null, NavigationActivity.class);
        LoginActivity login = open("/login/login", null, LoginActivity.class);

        // Screens are finished from the top down to the route, and the route's own screen is kept.
        ActivityStack.getInstance().finishUntilRoute("/app/main");

        assertTrue(login.isFinishing());
        assertTrue(navigation.isFinishing());
        assertFalse(main.isFinishing());
    }
}
