/*
 * Exercises the station's information screens. information opens the home and taps its management
 * icon, and courier looks up a courier's record by name in the server's data so a test can check
 * what the app saved. One test reads the shop's details. Another adds a courier with a company
 * picked from a dialog, then edits and deletes it on the management list, checking the saved
 * company id, version and delete flag. The last edits an existing courier's site.
 */
package com.ixvoro.android.dianjia.neighbor;

import android.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.host.OnScreen;
import com.ixvoro.android.dianjia.neighbor.view.CourierManagementActivity;
import com.ixvoro.android.dianjia.neighbor.view.InformationManagementActivity;
import com.ixvoro.android.dianjia.neighbor.view.NewCourierActivity;
import com.ixvoro.android.dianjia.neighbor.view.SelectCourierActivity;
import com.ixvoro.android.dianjia.neighbor.view.ShopManagementActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import stubs.server.NeighborHandlers;

import static com.ixvoro.android.dianjia.host.OnScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Information: the home's management icon; the shop's information, and the couriers: one added
 * with its express company, edited and deleted.
 */
public class InformationTest extends NeighborScreens {

    static InformationManagementActivity information() {
        home().findViewById(R.id.iv_information_management).performClick();
        return (InformationManagementActivity) next();
    }

    /**
     * A linear scan that returns the first courier whose name matches exactly, or null when none
     * does, so a test can assert absence too.
     */
    static NeighborHandlers.Courier courier(String name) {
        for (NeighborHandlers.Courier courier : data().couriers) {
            if (courier.courierName.equals(name)) {
                return courier;
            }
        }
        return null;
    }

    @Test
    @Config(qualifiers = OnScreen.PHONE)
    public void theShopsInformationIsShown() {
        tap(information().findViewById(R.id.ll_shop_info));
        ShopManagementActivity shop = (ShopManagementActivity) next();
        // The shop details load after the screen opens, so the test waits on the name before
        // reading the other fields.
        waitFor(() -> "示例便利店".equals(text(shop, R.id.tv_supermarket_name)));
        assertEquals("13800000001", text(shop, R.id.tv_phone));
        assertEquals("北京市朝阳区建国门外大街1号", text(shop, R.id.tv_address));
    }

    @Test
    @Config(qualifiers = OnScreen.PHONE)
    public void aCourierIsAddedWithItsCompanyThenEditedAndDeleted() {
        InformationManagementActivity information = information();
        tap(information.findViewById(R.id.ll_courier_info));
        SelectCourierActivity couriers = (SelectCourierActivity) next();
        RecyclerView list = couriers.findViewById(R.id.recyclerview);
        // The seeded courier's row is the sign that the list's first load has finished.
        waitFor(() -> row(list, "王五") != null);

        tap(couriers.findViewById(R.id.tv_courier));
        NewCourierActivity add = (NewCourierActivity) next();
        ((EditText) add.findViewById(R.id.et_name)).setText("赵七");
        ((EditText) add.findViewById(R.id.et_contact_information)).setText("13700000013");
        tap(add.findViewById(R.id.ll_select_express_company));
        // The company dialog is a fragment added under the tag expressDialog, and it may be added
        // after the tap returns.
        waitFor(() -> add.getFragmentManager().findFragmentByTag("expressDialog") != null);
        DialogFragment companies = (DialogFragment) add.getFragmentManager().findFragmentByTag("expressDialog");
        RecyclerView companyList = companies.getView().findViewById(R.id.recyclerview);
        waitFor(() -> row(companyList, "圆通速递") != null);
        // A company is selected by clicking its row's parent layout; the dialog's confirm then
        // writes it back to the add screen.
        row(companyList, "圆通速递").findViewById(R.id.mLlParent).performClick();
        companies.getView().findViewById(R.id.tv_confirm).performClick();
        idle();
        assertEquals("圆通速递", text(add, R.id.tv_select_express));
        add.findViewById(R.id.btn_confirm).performClick();
        waitFor(add::isFinishing);
        assertNotNull(courier("赵七"));
        // The saved record holds the company's id (3), not its name.
        assertEquals(3, courier("赵七").expressCompanyId);

        // The management list is reached from the courier selection screen that is still open
        // below.
        tap(couriers.findViewById(R.id.ll_administration));
        CourierManagementActivity manage = (CourierManagementActivity) next();
        RecyclerView managed = manage.findViewById(R.id.rv_view);
        waitFor(() -> row(managed, "赵七") != null);
        row(managed, "赵七").findViewById(R.id.tv_edit).performClick();
        NewCourierActivity edit = (NewCourierActivity) next();
        EditText name = edit.findViewById(R.id.et_name);
        waitFor(() -> "赵七".equals(name.getText().toString()));
        // the details' arrival reloads the list behind; a phone shows only the rows that fit, so that reload ends first
        settle(5);
        name.setText("赵七七");
        edit.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> edit.isFinishing() && row(managed, "赵七七") != null);
        // The edit raises the stored version to 1, and the list shows the new name after its
        // reload.
        assertEquals(1, courier("赵七七").version);

        row(managed, "赵七七").findViewById(R.id.tv_delete).performClick();
        confirmDialog(manage);
        waitFor(() -> row(managed, "赵七七") == null);
        // Deleting sets isDelete to 1 and keeps the record, which is why courier still finds it.
        assertEquals(1, courier("赵七七").isDelete);
    }

    @Test
    @Config(qualifiers = OnScreen.PHONE)
    public void aCouriersSiteIsShownAndTheTypedOneSaved() {
        // The management screen can be opened directly with no extras.
        CourierManagementActivity manage = open(CourierManagementActivity.class, null);
        RecyclerView managed = manage.findViewById(R.id.rv_view);
        waitFor(() -> row(managed, "李四") != null);
        row(managed, "李四").findViewById(R.id.tv_edit).performClick();
        NewCourierActivity edit = (NewCourierActivity) next();
        EditText site = edit.findViewById(R.id.et_site_name);
        waitFor(() -> "朝阳站".equals(site.getText().toString()));
        // Waits for the same reload behind the list as in the test above, so the typed site is not
        // overwritten.
        settle(5);
        site.setText("望京站");
        edit.findViewById(R.id.btn_confirm).performClick();
        waitFor(edit::isFinishing);
        assertEquals("望京站", courier("李四").station);
    }
}
