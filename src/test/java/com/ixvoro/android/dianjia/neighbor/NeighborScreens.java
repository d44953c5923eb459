package com.ixvoro.android.dianjia.neighbor;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.host.OnScreen;
import com.ixvoro.android.dianjia.neighbor.view.LingLiActivity;
import com.ixvoro.android.dianjia.view.manager.OldScreens;

import org.junit.Before;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import app.config.IdRes;
import app.util.AppUtils;
import stubs.server.NeighborHandlers;
import stubs.server.StandInServer;

/**
 * Base of the neighbour station's tests: the seeded member logged in as the older login stores it,
 * the station's home open as the life message opens it; helpers for lists, the older overlay
 * dialogs and the app's toast. The screen is tall, so that a list shows all its rows.
 */
@Config(qualifiers = "h2000dp")
public abstract class NeighborScreens extends OldScreens {

    @Before
    public void station() {
        login();
        AppUtils.toast = null;
    }

    static NeighborHandlers.Data data() {
        return StandInServer.state().neighbor;
    }

    static NeighborHandlers.Parcel parcel(long id) {
        for (NeighborHandlers.Parcel parcel : data().parcels) {
            if (parcel.expressOrderId == id) {
                return parcel;
            }
        }
        throw new AssertionError("no parcel " + id);
    }

    /** The home with its first answer shown. */
    static LingLiActivity home() {
        LingLiActivity home = open(LingLiActivity.class, null);
        waitFor(() -> home.findViewById(R.id.tv_today_weiqu) != null);
        return home;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The list row that shows the text, or null. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Taps the confirm button of the overlay dialog the screen shows on top, as a finger does. */
    static void confirmDialog(Activity screen) {
        ViewGroup decor = (ViewGroup) screen.getWindow().getDecorView();
        waitFor(() -> decor.findViewById(R.id.dialog_ok) != null);
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            View ok = decor.getChildAt(i).findViewById(R.id.dialog_ok);
            if (ok != null) {
                OnScreen.tap(ok);
                idle();
                return;
            }
        }
    }

    /** The text the app's toast shows last, or null. */
    static String toast() {
        return AppUtils.toast == null ? null
                : ((TextView) AppUtils.toast.getView().findViewById(IdRes.view_custom_toast_layout_tv_msg)).getText().toString();
    }
}
