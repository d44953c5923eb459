package com.ixvoro.business_login;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.main.MainActivity;
import com.ixvoro.business_login.advertisement.AdvertisementManager;
import com.ixvoro.business_login.login.LoginActivity;
import com.ixvoro.business_login.register.RegisterPreStepActivity;

import org.junit.Test;

import app.settings.AppSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The screens before the login: the intro, the splash advert, and the environment picker of the developer build.
 */
public class EntryTest extends LoginScreens {

    @Test
    public void introLeadsToLoginAndToRegistration() {
        Activity intro = open("/login/navigation", null);
        click(intro.findViewById(R.id.navigation_tv_register));
        assertEquals(RegisterPreStepActivity.class.getName(), startedIntent().getComponent().getClassName());
        click(intro.findViewById(R.id.navigation_tv_login));
        assertEquals(LoginActivity.class.getName(), startedIntent().getComponent().getClassName());
    }

    @Test
    public void cachedAdvertShowsCountsDownAndSkipsToMain() {
        AdvertisementManager.getInstance().fetchAdvertisement();
        waitFor(() -> !AppSettings.getInstance().getAdvertisement().isEmpty());
        assertTrue(AdvertisementManager.getInstance().restoreFromCache());

        Activity advert = open("/login/advertisement", null);
        TextView skip = advert.findViewById(R.id.activity_advertise_tv_time);
        waitFor(() -> skip.getText().toString().startsWith("跳过"));
        click(skip);
        assertEquals(MainActivity.class.getName(), startedIntent().getComponent().getClassName());
    }

    @Test
    public void releaseBuildHidesTheEnvironmentPicker() {
        Activity login = open("/login/login", null);
        assertEquals(View.GONE, login.findViewById(R.id.login_tv_change_env).getVisibility());
    }
}
