package com.ixvoro.android.dianjia.view.my;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.host.OnScreen;
import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.model.response.AdviertisementChildModel;
import com.ixvoro.android.dianjia.view.main.MainActivity;
import com.ixvoro.android.dianjia.view.manager.OldScreens;
import com.ixvoro.android.dianjia.view.navigation.NavigationActivity;
import com.ixvoro.android.dianjia.view.user.login.LoginActivity;
import com.ixvoro.android.dianjia.view.welcome.AdviertisementActivity;
import com.ixvoro.android.dianjia.view.welcome.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older start: without a stored user the welcome screen leads through the navigation to the
 * login; with one and an advertisement kept from an earlier start, the advertisement shows, a
 * tap on it is counted on the stand-in, and it moves on to the main screen when its time is up.
 */
public class OldStartTest extends OldScreens {

    @Test
    @org.robolectric.annotation.Config(qualifiers = OnScreen.PHONE)
    public void withoutAUserTheNavigationLeadsToTheLogin() {
        open(WelcomeActivity.class, null);
        idleFor(1500);
        NavigationActivity navigation = (NavigationActivity) next();
        // the button where the phone shows it
        OnScreen.tap(navigation.findViewById(R.id.activity_navigation_login_text));
        assertEquals(LoginActivity.class.getName(), startedIntent().getComponent().getClassName());
    }

    @Test
    public void aWelcomeRecreatedBeforeItsCheckMovesOnOnce() {
        Robolectric.buildActivity(WelcomeActivity.class).setup().recreate();
        idleFor(1500);
        assertEquals(NavigationActivity.class.getName(), startedIntent().getComponent().getClassName());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = OnScreen.PHONE)
    public void storedUserSeesTheAdvertisementThenTheMainScreen() {
        login();
        AdviertisementChildModel ad = new AdviertisementChildModel();
        ad.id = 7;
        ad.linkType = -1;
        Config.getInstance().setAdviertisementChildModel(ad);
        Config.getInstance().setPathUrl("build/advertisement.png");

        open(WelcomeActivity.class, null);
        idleFor(1500);
        AdviertisementActivity advertisement = (AdviertisementActivity) next();
        OnScreen.tap(advertisement.findViewById(R.id.iv_image));
        waitFor(() -> StandInServer.state().oldMy.bannerRecords.size() == 1);
        JsonObject record = StandInServer.state().oldMy.bannerRecords.get(0);
        assertEquals("不跳转", record.get("linksname").getAsString());

        idleFor(6000);
        Intent main = startedIntent();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }
}
