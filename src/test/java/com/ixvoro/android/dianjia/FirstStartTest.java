/*
 * Robolectric tests of WelcomeActivity started with launcher(). The first test empties the stored
 * agreement and user info and raises the server address version. It then checks that the privacy
 * dialog shows the server's tip, and that agreeing stores "agree", starts NavigationActivity and
 * brings in the address data. The second checks the double-back exit.
 */
package com.ixvoro.android.dianjia;

import android.app.Fragment;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvoro.android.dianjia.launcher.WelcomeActivity;
import com.ixvoro.business_login.navigation.NavigationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import address.picker.AddressRepository;
import app.settings.AppSettings;
import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FirstStartTest extends StartScreens {

    @Test
    public void firstStartShowsPrivacyDialogStoresAgreementAndAddressesAndGoesToNavigation() throws Exception {
        // Empties the stored agreement and user info so the run begins with neither.
        AppSettings.getInstance().setPrivateProtocol("");
        AppSettings.getInstance().clearUserInfo();
        StandInServer.state().start.addressVersion = AppSettings.getInstance().getAddressVersion() + 1;
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launcher()).setup().get();
        ImageView image = welcome.findViewById(R.id.activity_welcome_launcher_img);
        await(() -> welcome.getFragmentManager().findFragmentByTag("PrivateProtocolDialog") != null);
        Fragment dialog = welcome.getFragmentManager().findFragmentByTag("PrivateProtocolDialog");
        TextView tip = dialog.getView().findViewById(R.id.dialog_private_protocol_tv_framework);
        // The dialog shows the tip with two leading spaces.
        assertEquals("  " + StandInServer.state().start.privacyTip, tip.getText().toString());
        await(() -> image.getDrawable() != null);

        grantPermissions(false);
        dialog.getView().findViewById(R.id.dialog_private_protocol_tv_agree).performClick();

        assertEquals("agree", AppSettings.getInstance().getPrivateProtocol());
        // NavigationActivity is read from the application's shadow as the next activity started.
        assertEquals(NavigationActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        await(() -> AppSettings.getInstance().getAddressVersion() == StandInServer.state().start.addressVersion);
        // The first province name in the server data must have reached AddressRepository.
        String province = StandInServer.state().start.provinces.get(0).getAsJsonObject().get("provinceName").getAsString();
        assertTrue(AddressRepository.getInstance().getProvinces().contains(province));
    }

    @Test
    public void backPressedTwiceWithinTwoSecondsOnWelcomeExits() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launcher()).setup().get();
        idleFor(2500);

        // The first press shows the hint toast and does not exit; the second, right after it,
        // exits and finishes the activity.
        assertFalse(triesToExit(welcome::onBackPressed));
        assertEquals("再点击一次退出应用", ShadowToast.getTextOfLatestToast());
        assertTrue(triesToExit(welcome::onBackPressed));
        assertTrue(welcome.isFinishing());
    }
}
