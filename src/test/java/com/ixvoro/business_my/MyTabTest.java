package com.ixvoro.business_my;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.main.MainActivity;
import com.ixvoro.business_my.account.AccountInformationActivity;
import com.ixvoro.reslibrary.req.CartPayOrderSkuReq;
import com.ixvoro.reslibrary.req.SubmitOrderReqModel;
import com.ixvoro.reslibrary.req.SubmitOrdersReq;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import app.network.client.ServiceManager;
import stubs.server.Wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The My tab (tab 5 of /app/main) as a member reaches it: the member's card and numbers, the latest order, the
 * service grid laid out, the numbers loaded again on coming back, and an entry of the grid opening its screen.
 */
@Config(qualifiers = "h2000dp")
public class MyTabTest extends MyScreens {

    private ActivityController<MainActivity> main;

    /** Starts /app/main, taps 我的 and waits until the tab's calls are answered; returns the tab's list. */
    private RecyclerView openMyTab() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idleFor(100);
        main.get().findViewById(R.id.view_main_my_fragment_tab).performClick();
        await(() -> myFragment() != null && myFragment().getView() != null);
        settle();
        return myFragment().getView().findViewById(R.id.swipe_target);
    }

    private MyFragment myFragment() {
        for (Fragment fragment : main.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyFragment) {
                return (MyFragment) fragment;
            }
        }
        return null;
    }

    /** The shown, laid-out view with this id in the row of the list that holds it. */
    private static View laidOut(RecyclerView list, int id) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).getId() == id ? list.getChildAt(i) : list.getChildAt(i).findViewById(id);
            if (view != null && view.isShown() && view.getWidth() > 0 && view.getHeight() > 0) {
                return view;
            }
        }
        throw new AssertionError("no laid-out view " + list.getResources().getResourceEntryName(id));
    }

    private static Wallet wallet() {
        for (Wallet wallet : state().wallets) {
            if (wallet.memberId == state().memberByName(PHONE).memberId) {
                return wallet;
            }
        }
        throw new AssertionError("no wallet");
    }

    @Test
    public void myTab_showsTheMemberAndLatestOrder_andItsNumbersAgainOnComingBack() throws Exception {
        // an order placed before, as the cart's confirm page submits it
        CartPayOrderSkuReq sku = new CartPayOrderSkuReq();
        sku.skuId = 1001;
        sku.count = 2;
        SubmitOrderReqModel model = new SubmitOrderReqModel();
        model.selectedSkus = new ArrayList<>();
        model.selectedSkus.add(sku);
        SubmitOrdersReq req = new SubmitOrdersReq();
        req.paymentMode = "pos";
        req.submitOrderList = new ArrayList<>();
        req.submitOrderList.add(model);
        ServiceManager.getDefaultInstance().getDefaultService().submitOrders(req).blockingFirst();

        RecyclerView list = openMyTab();
        View tab = myFragment().getView();
        assertTrue(shows(tab, "示例便利店"));
        assertTrue(shows(tab, "138****0001"));
        assertTrue(shows(tab, wallet().accountAmount));
        assertTrue(shows(tab, "共2件"));
        assertTrue(shows(tab, "待接单"));
        for (int id : new int[]{BusinessMyViewIds.user_info_cell_item_ll_parent, BusinessMyViewIds.user_account_cell_item_rl_wallet,
                BusinessMyViewIds.user_account_cell_item_rl_coupon, BusinessMyViewIds.user_account_cell_item_rl_points,
                BusinessMyViewIds.order_title_cell_item_ll_parent, BusinessMyViewIds.order_info_cell_item_ll_parent,
                BusinessMyViewIds.my_service_cell_item_ll_parent}) {
            laidOut(list, id);
        }
        // the service grid: four to a row under the title, the area switch last for a member of several areas
        View first = laidOut(list, BusinessMyViewIds.my_service_cell_item_ll_parent);
        assertEquals(list.getWidth() / 4, first.getWidth(), 2);
        int entries = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            entries += list.getChildAt(i).getId() == BusinessMyViewIds.my_service_cell_item_ll_parent ? 1 : 0;
        }
        assertEquals(8, entries);
        assertTrue(sized(myFragment().getView(), BusinessMyViewIds.ll_my_sever_code).isShown());
        assertTrue(sized(myFragment().getView(), BusinessMyViewIds.my_fragment_page_title_v_num_text).isShown());

        // a withdrawal on a screen below lowers the balance; back on the tab it shows
        wallet().accountAmount = "400.00";
        main.pause().resume();
        settle();
        assertTrue(shows(myFragment().getView(), "400.00"));
    }

    private static View sized(View root, int id) {
        View view = root.findViewById(id);
        assertNotNull(view);
        assertTrue(view.getWidth() > 0 && view.getHeight() > 0);
        return view;
    }

    @Test
    public void myTab_gridEntryOpensItsScreen() throws Exception {
        RecyclerView list = openMyTab();
        // the first entry of the grid: account information
        View entry = laidOut(list, BusinessMyViewIds.my_service_cell_item_ll_parent);
        entry.performClick();
        AccountInformationActivity account = nextOf(AccountInformationActivity.class);
        assertTrue(shows(account, "示例便利店") || listed(account, "示例便利店"));
    }
}
