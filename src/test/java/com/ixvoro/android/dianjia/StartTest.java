package com.ixvoro.android.dianjia;

import android.app.Application;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvoro.android.dianjia.host.AppTest;
import com.ixvoro.android.dianjia.launcher.WelcomeActivity;
import com.ixvoro.android.dianjia.main.MainActivity;
import com.ixvoro.business_category.CategoryFragment;
import com.ixvoro.business_home.home.FirstPageFragment;
import com.ixvoro.business_login.navigation.NavigationActivity;
import com.ixvoro.toolbox.permission.PermissionProxyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import address.picker.AddressRepository;
import app.settings.AppSettings;
import stubs.server.StandInServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), WelcomeActivity.class.getName());
    }

    /**
     * The welcome screen asks for its permissions, which the test grants as the system would after the user's
     * consent.
     */
    private void grantPermissions() {
        idleFor(1500);
        Intent request = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionProxyActivity.class.getName(), request.getComponent().getClassName());
        PermissionProxyActivity proxy = Robolectric.buildActivity(PermissionProxyActivity.class, request).setup().get();
        String[] permissions = shadowOf(proxy).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(permissions).contains(android.Manifest.permission.READ_PHONE_STATE));
        shadowOf(app).grantPermissions(permissions);
        int[] granted = new int[permissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        proxy.onRequestPermissionsResult(100, permissions, granted);
    }

    @Test
    public void firstStartShowsPrivacyDialogStoresAgreementAndAddressesAndGoesToNavigation() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launcher()).setup().get();
        ImageView image = welcome.findViewById(R.id.activity_welcome_launcher_img);
        await(() -> image.getDrawable() != null);

        await(() -> welcome.getFragmentManager().findFragmentByTag("PrivateProtocolDialog") != null);
        Fragment dialog = welcome.getFragmentManager().findFragmentByTag("PrivateProtocolDialog");
        TextView tip = dialog.getView().findViewById(R.id.dialog_private_protocol_tv_framework);
        assertEquals("  " + StandInServer.state().start.privacyTip, tip.getText().toString());

        grantPermissions();
        dialog.getView().findViewById(R.id.dialog_private_protocol_tv_agree).performClick();

        assertEquals("agree", AppSettings.getInstance().getPrivateProtocol());
        assertEquals(NavigationActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        await(() -> AppSettings.getInstance().getAddressVersion() == StandInServer.state().start.addressVersion);
        String province = StandInServer.state().start.provinces.get(0).getAsJsonObject().get("provinceName").getAsString();
        assertTrue(AddressRepository.getInstance().getProvinces().contains(province));
    }

    /**
     * Starts the app from the launcher with a stored user and an agreed privacy notice; returns the main screen it
     * opens.
     */
    private MainActivity startWithStoredUser() throws Exception {
        login("13800000001");
        AppSettings.getInstance().setPrivateProtocol("agree");
        Robolectric.buildActivity(WelcomeActivity.class, launcher()).setup();
        grantPermissions();
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    private static androidx.fragment.app.Fragment shownTab(MainActivity main) {
        for (androidx.fragment.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.f_main_fragment_parent && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void storedUserReachesMainScreenWhoseTabsSwitchFragments() throws Exception {
        MainActivity main = startWithStoredUser();
        int[] tabs = {R.id.view_main_first_fragment_tab, R.id.view_main_category_fragment_tab,
                R.id.view_main_life_fragment_tab, R.id.view_main_cart_fragment_tab, R.id.view_main_my_fragment_tab};
        for (int tab : tabs) {
            assertTrue(main.findViewById(tab).isShown());
        }
        idleFor(100);
        assertTrue(shownTab(main) instanceof FirstPageFragment);

        main.findViewById(R.id.view_main_category_fragment_tab).performClick();
        idleFor(100);
        assertTrue(shownTab(main) instanceof CategoryFragment);
    }
}
