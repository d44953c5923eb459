/*
 * Covers the parcel management screen. manage opens it from the home's management tile. list finds
 * a tab's RecyclerView by the fragment's class, and waiting is the shortcut for the waiting tab.
 * The tests notify a parcel's recipient, mark a parcel taken, modify one and then refuse it with a
 * reason, checking both the lists and the server's stored parcel. The last changes a parcel on the
 * server while its modify screen is open and expects a stale answer with no change saved.
 */
package com.ixvoro.android.dianjia.neighbor;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.host.OnScreen;
import com.ixvoro.android.dianjia.neighbor.view.DeliveryManageActivity;
import com.ixvoro.android.dianjia.neighbor.view.ModifyDelieryActivity;
import com.ixvoro.android.dianjia.neighbor.view.ReturnReasonActivity;
import com.ixvoro.android.dianjia.neighbor.view.TokenAwayFragment;
import com.ixvoro.android.dianjia.neighbor.view.WaitTakeAwayFragment;
import com.ixvoro.android.dianjia.neighbor.view.WithdrawalFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Parcel management: the home's management tile; the waiting, taken and refused tabs list the
 * station's parcels by state; a waiting parcel is taken, notified, modified or refused, and a
 * change made elsewhere in the meantime is answered as stale.
 */
public class ManageTest extends NeighborScreens {

    static DeliveryManageActivity manage() {
        home().findViewById(R.id.ll_express_management).performClick();
        return (DeliveryManageActivity) next();
    }

    /**
     * Only fragments already added to the support manager are searched; the first one of the tab's
     * class supplies the list, and an AssertionError names the tab when none is found.
     */
    static RecyclerView list(DeliveryManageActivity manage, Class<? extends Fragment> tab, int id) {
        for (Fragment fragment : manage.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return fragment.getView().findViewById(id);
            }
        }
        throw new AssertionError("no tab " + tab);
    }

    static RecyclerView waiting(DeliveryManageActivity manage) {
        return list(manage, WaitTakeAwayFragment.class, R.id.wait_take_away_rv);
    }

    /**
     * The view is looked up in the decor view, so buttons in overlays laid over the content are
     * found too; the idle calls before and after let pending work settle around the touch.
     */
    static void tap(Activity screen, int id) {
        idle();
        OnScreen.tap(screen.getWindow().getDecorView().findViewById(id));
        idle();
    }

    @Test
    @Config(qualifiers = OnScreen.PHONE)
    public void aWaitingParcelIsNotifiedAndTakenAndThenListedAsTaken() {
        DeliveryManageActivity manage = manage();
        RecyclerView waiting = waiting(manage);
        waitFor(() -> row(waiting, "310001") != null && row(waiting, "310002") != null);
        // The taken tab loads next to the waiting one; parcel 310003 is seeded as already taken.
        RecyclerView taken = list(manage, TokenAwayFragment.class, R.id.token_away_rv);
        waitFor(() -> row(taken, "310003") != null);

        // The row's phone area is clicked before the message button, and the notice sent carries
        // that parcel's phone.
        row(waiting, "310001").findViewById(R.id.delivery_wait_take_away_adapter_tv_phone).performClick();
        tap(manage, R.id.mLlMessage);
        waitFor(() -> "通知已发送".equals(toast()));
        // The server records each notice; the first one holds the phone of parcel 310001.
        assertEquals("13900000011", data().notices.get(0).get("phone"));

        row(waiting, "310001").findViewById(R.id.tv_pickup).performClick();
        confirmDialog(manage);
        waitFor(() -> row(waiting, "310001") == null && row(taken, "310001") != null);
        // Taking a parcel stores status 2 and raises its version to 1.
        assertEquals(2, parcel(101).status);
        assertEquals(1, parcel(101).version);
    }

    @Test
    @Config(qualifiers = OnScreen.PHONE)
    public void aNoticeTheServerFailsOnIsToldAsAFailure() {
        DeliveryManageActivity manage = manage();
        RecyclerView waiting = waiting(manage);
        waitFor(() -> row(waiting, "310001") != null);
        // the server fails inside while sending: a 500 of its own type, not one of the two the app knows
        data().notices = null;
        row(waiting, "310001").findViewById(R.id.delivery_wait_take_away_adapter_tv_phone).performClick();
        tap(manage, R.id.mLlMessage);
        // The server's failure is shown with the app's generic error text.
        waitFor(() -> "服务器返回异常".equals(toast()));
    }

    @Test
    @Config(qualifiers = OnScreen.PHONE)
    public void aParcelIsModifiedThenRefusedWithAReason() {
        DeliveryManageActivity manage = manage();
        RecyclerView waiting = waiting(manage);
        waitFor(() -> row(waiting, "310002") != null);
        row(waiting, "310002").findViewById(R.id.tv_edit).performClick();
        ModifyDelieryActivity modify = (ModifyDelieryActivity) next();
        EditText phone = modify.findViewById(R.id.et_phone);
        // The parcel's details load after the screen opens, so the test waits for the phone before
        // changing it.
        waitFor(() -> "13900000012".equals(phone.getText().toString()));
        assertEquals("快件编号：310002", text(modify, R.id.tv_right_phone));

        phone.setText("13900000099");
        modify.findViewById(R.id.tv_save).performClick();
        waitFor(modify::isFinishing);
        assertEquals("13900000099", parcel(102).phone);
        // The new phone showing in the waiting row proves the list reloaded with the parcel's new
        // version.
        waitFor(() -> row(waiting, "13900000099") != null);

        // the list took the new version, so the refusal is current
        row(waiting, "310002").findViewById(R.id.tv_return).performClick();
        ReturnReasonActivity refuse = (ReturnReasonActivity) next();
        RecyclerView reasons = refuse.findViewById(R.id.recyclerview);
        waitFor(() -> row(reasons, "收件人拒收") != null);
        // Confirming with no reason selected only shows a toast and leaves the screen open.
        refuse.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请选择拒收原因!", toast());
        // OnScreen.tap is used directly because the target is a view inside the row, not an id on
        // the screen.
        OnScreen.tap(row(reasons, "收件人拒收").findViewById(R.id.ll_parent));
        refuse.findViewById(R.id.tv_confirm).performClick();
        waitFor(refuse::isFinishing);
        // A refusal stores status 3 and the chosen reason's name.
        assertEquals(3, parcel(102).status);
        assertEquals("收件人拒收", parcel(102).refuseReasonName);
        RecyclerView refused = list(manage, WithdrawalFragment.class, R.id.withdrawal_rv);
        waitFor(() -> row(waiting, "310002") == null && row(refused, "收件人拒收") != null);
        // The refused row shows the parcel's refund key in its delivery code field.
        assertEquals(parcel(102).refundKey, ((TextView) row(refused, "收件人拒收")
                .findViewById(R.id.tv_delivery_code)).getText().toString());
    }

    @Test
    @Config(qualifiers = OnScreen.PHONE)
    public void aChangeMadeElsewhereIsAnsweredAsStaleAndTheListsReload() {
        DeliveryManageActivity manage = manage();
        RecyclerView waiting = waiting(manage);
        waitFor(() -> row(waiting, "310001") != null);
        row(waiting, "310001").findViewById(R.id.tv_edit).performClick();
        ModifyDelieryActivity modify = (ModifyDelieryActivity) next();
        EditText phone = modify.findViewById(R.id.et_phone);
        waitFor(() -> "13900000011".equals(phone.getText().toString()));

        // meanwhile the parcel is taken at the counter
        parcel(101).status = 2;
        // Raising the version makes the one the modify screen loaded out of date.
        parcel(101).version++;
        phone.setText("13900000098");
        modify.findViewById(R.id.tv_save).performClick();
        // The stale answer is shown as an overlay dialog on the modify screen.
        waitFor(() -> modify.findViewById(R.id.dialog_ok) != null);
        assertEquals("快件信息已变更，请刷新后重试", text(modify, R.id.dialog_title));
        confirmDialog(modify);
        // The stale save changed nothing, so the server keeps the old phone.
        assertEquals("13900000011", parcel(101).phone);
        // Confirming the dialog closes the modify screen and the lists reload; the parcel, now
        // taken, leaves the waiting tab.
        waitFor(() -> modify.isFinishing() && row(waiting, "310001") == null);
        assertNull(row(waiting, "13900000098"));
    }
}
