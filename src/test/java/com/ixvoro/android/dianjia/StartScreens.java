package com.ixvoro.android.dianjia;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import com.ixvoro.android.dianjia.host.AppTest;
import com.ixvoro.android.dianjia.launcher.WelcomeActivity;
import com.ixvoro.android.dianjia.main.MainActivity;
import com.ixvoro.business_login.advertisement.AdvertisementManager;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.toolbox.permission.PermissionProxyActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.security.Permission;
import java.util.Arrays;

import app.settings.AppSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start as the launcher runs it, for the start tests: the launcher intent, the permission request answered
 * as the system does after the user grants it, a start with a stored user up to the main screen.
 */
abstract class StartScreens extends AppTest {

    final Application app = RuntimeEnvironment.getApplication();

    static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), WelcomeActivity.class.getName());
    }

    /**
     * The welcome screen asks for its permissions 1.5 s after it shows; the user grants them (turned: after the phone
     * was turned while the dialog showed).
     */
    void grantPermissions(boolean turned) {
        idleFor(1500);
        Intent request = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionProxyActivity.class.getName(), request.getComponent().getClassName());
        ActivityController<PermissionProxyActivity> proxy = Robolectric.buildActivity(PermissionProxyActivity.class, request).setup();
        String[] permissions = shadowOf(proxy.get()).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(permissions).contains(android.Manifest.permission.READ_PHONE_STATE));
        if (turned) {
            proxy.recreate();
            // the dialog that shows answers the recreated proxy, which asks no second time
            assertNull(shadowOf(proxy.get()).getLastRequestedPermission());
        }
        shadowOf(app).grantPermissions(permissions);
        int[] granted = new int[permissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        proxy.get().onRequestPermissionsResult(100, permissions, granted);
    }

    /**
     * Starts from the launcher with a stored user, an agreed privacy notice and no advertisement kept from an earlier
     * start (turned: the phone is turned while the permission dialog shows); returns the main screen.
     */
    MainActivity startWithStoredUser(boolean turned) {
        login("13800000001");
        AppSettings.getInstance().setPrivateProtocol("agree");
        AdvertisementManager.getInstance().clearAdvertisement();
        Robolectric.buildActivity(WelcomeActivity.class, launcher()).setup();
        grantPermissions(turned);
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    /** Opens the main screen by its route, as the login does, for a logged-in user. */
    MainActivity openMain() {
        login("13800000001");
        ActivityStack.getInstance().navigateToRoute("/app/main", null, true);
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    /** The tab fragment the main screen shows. */
    static Fragment shownTab(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.f_main_fragment_parent && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    /** Thrown instead of ending the test JVM when the app calls System.exit. */
    static final class ExitCalled extends SecurityException {
        ExitCalled() {
            super("System.exit");
        }
    }

    /** Runs the action with System.exit turned into ExitCalled; true if the action tried to exit. */
    static boolean triesToExit(Runnable action) {
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new ExitCalled();
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            action.run();
            return false;
        } catch (ExitCalled exit) {
            return true;
        } finally {
            System.setSecurityManager(previous);
        }
    }
}
