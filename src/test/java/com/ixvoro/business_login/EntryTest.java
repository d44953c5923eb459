/*
 * Covers the screens before login, each opened by route through LoginScreens.open except the
 * resumed advert, which is built from the started intent so its lifecycle can be driven. Advert
 * tests first fetch the advert into AppSettings and restore it from that cache, giving the splash
 * screen one to show. The environment tests depend on the flavor tag, which LoginScreens resets to
 * Release before each test.
 */
package com.ixvoro.business_login;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.host.OnScreen;
import com.ixvoro.android.dianjia.main.MainActivity;
import com.ixvoro.business_login.advertisement.AdvertiseActivity;
import com.ixvoro.business_login.advertisement.AdvertisementManager;
import com.ixvoro.business_login.login.LoginActivity;
import com.ixvoro.business_login.register.RegisterPreStepActivity;
import com.ixvoro.msgbus.page.ActivityStack;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.settings.AppSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The screens before the login: the intro, the splash advert, and the environment picker of the developer build.
 */
public class EntryTest extends LoginScreens {

    @Test
    @Config(qualifiers = OnScreen.PHONE)
    public void introLeadsToLoginAndToRegistration() {
        Activity intro = open("/login/navigation", null);
        // the buttons as the phone shows them
        OnScreen.tap(intro.findViewById(R.id.navigation_tv_register));
        // Only the class of the started intent is compared; the started screen itself is not
        // built.
        assertEquals(RegisterPreStepActivity.class.getName(), startedIntent().getComponent().getClassName());
        OnScreen.tap(intro.findViewById(R.id.navigation_tv_login));
        assertEquals(LoginActivity.class.getName(), startedIntent().getComponent().getClassName());
    }

    @Test
    public void cachedAdvertShowsCountsDownAndSkipsToMain() {
        AdvertisementManager.getInstance().fetchAdvertisement();
        // The fetch fills AppSettings asynchronously, so it is awaited before restoreFromCache is
        // required to return true.
        waitFor(() -> !AppSettings.getInstance().getAdvertisement().isEmpty());
        assertTrue(AdvertisementManager.getInstance().restoreFromCache());

        Activity advert = open("/login/advertisement", null);
        TextView skip = advert.findViewById(R.id.activity_advertise_tv_time);
        // The label starts with the skip text once the countdown is running. Clicking it must open
        // main without waiting for the countdown to end.
        waitFor(() -> skip.getText().toString().startsWith("跳过"));
        click(skip);
        assertEquals(MainActivity.class.getName(), startedIntent().getComponent().getClassName());
    }

    @Test
    public void advertLeftAndResumedBeforeTheCountdownEndsStillSkipsToMain() {
        AdvertisementManager.getInstance().fetchAdvertisement();
        waitFor(() -> !AppSettings.getInstance().getAdvertisement().isEmpty());
        assertTrue(AdvertisementManager.getInstance().restoreFromCache());
        ActivityStack.getInstance().navigate("/login/advertisement", null);
        ActivityController<AdvertiseActivity> advert = Robolectric.buildActivity(AdvertiseActivity.class, startedIntent()).setup();
        // the user leaves the app for a moment and comes back before the countdown ends
        advert.pause().stop().start().resume();
        click(advert.get().findViewById(R.id.activity_advertise_tv_time));
        assertEquals(MainActivity.class.getName(), startedIntent().getComponent().getClassName());
    }

    @Test
    public void developerBuildPicksAnotherEnvironmentAndLogsOut() {
        // The flavor value is used exactly as spelled, and the login screen must then show the
        // environment link. A member is logged in first so the logout after picking can be
        // checked.
        AppSettings.getInstance().setFlavorTag("Devlop");
        login(LoginTest.PHONE);
        Activity login = open("/login/login", null);
        View change = login.findViewById(R.id.login_tv_change_env);
        assertEquals(View.VISIBLE, change.getVisibility());
        click(change);

        Activity picker = next();
        RecyclerView list = picker.findViewById(R.id.activity_environment_recyclerview);
        // The picker lists five environments, and the second row's button is uat. Choosing it must
        // store an environment JSON containing "uat", clear the user and close the picker.
        waitFor(() -> list.getChildCount() == 5);
        Button uat = find(list.getChildAt(1), Button.class);
        assertEquals("uat", uat.getText().toString());
        click(uat);
        assertTrue(AppSettings.getInstance().getEnvironment().contains("\"uat\""));
        assertTrue(AppSettings.getInstance().getUser().isEmpty());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void releaseBuildHidesTheEnvironmentPicker() {
        Activity login = open("/login/login", null);
        assertEquals(View.GONE, login.findViewById(R.id.login_tv_change_env).getVisibility());
    }
}
