/*
 * Checks a start with a stored user through StartScreens: the launcher path with the permission
 * grant, plain or after the proxy is recreated, ends on the main screen, whose tabs swap the
 * fragment it shows; two back presses in a row exit.
 */
package com.ixvoro.android.dianjia;

import com.ixvoro.android.dianjia.main.MainActivity;
import com.ixvoro.business_home.home.FirstPageFragment;
import com.ixvoro.business_service.ServiceFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class StoredUserStartTest extends StartScreens {

    @Test
    public void storedUserReachesMainScreenWhoseTabsSwitchFragments() {
        MainActivity main = startWithStoredUser(false);
        int[] tabs = {R.id.view_main_first_fragment_tab, R.id.view_main_category_fragment_tab,
                R.id.view_main_life_fragment_tab, R.id.view_main_cart_fragment_tab, R.id.view_main_my_fragment_tab};
        for (int tab : tabs) {
            assertTrue(main.findViewById(tab).isShown());
        }
        // Lets posted work run, such as a fragment commit, before shownTab looks for the one
        // unhidden fragment in the main container.
        idleFor(100);
        assertTrue(shownTab(main) instanceof FirstPageFragment);

        main.findViewById(R.id.view_main_life_fragment_tab).performClick();
        idleFor(100);
        assertTrue(shownTab(main) instanceof ServiceFragment);
    }

    @Test
    public void phoneTurnedWhileThePermissionDialogShowsStillReachesMainScreen() {
        MainActivity main = startWithStoredUser(true);
        assertTrue(main.findViewById(R.id.view_main_first_fragment_tab).isShown());
    }

    @Test
    public void backPressedTwiceWithinTwoSecondsOnMainExits() {
        MainActivity main = openMain();
        // The clock moves on 2.5 s, past the two-second window, before the first press, which must
        // only show the toast.
        idleFor(2500);

        assertFalse(triesToExit(main::onBackPressed));
        assertEquals("再点击一次退出应用", ShadowToast.getTextOfLatestToast());
        // The second press comes with no time passed, so it calls System.exit, caught as
        // ExitCalled, and the screen is finishing.
        assertTrue(triesToExit(main::onBackPressed));
        assertTrue(main.isFinishing());
    }
}
