package com.ixvoro.android.dianjia.view.my;

import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.host.OnScreen;
import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.view.manager.OldScreens;
import com.ixvoro.android.dianjia.view.my.bean.BeanChargeFailActivity;
import com.ixvoro.android.dianjia.view.my.bean.BestBeanChargeActivity;
import com.ixvoro.android.dianjia.view.my.bean.BestBeanManagerActivity;

import org.junit.Test;

import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A bean charge the server refuses for a reason the screen has no dialog for (its one-time pay id
 * no longer valid) opens the failure screen; the screen has already asked for a new pay id, and
 * "try again" goes back to the charge, the balances untouched.
 */
public class OldBeanChargeFailTest extends OldScreens {

    @Test
    public void aRefusedChargeOpensTheFailureScreen() throws Exception {
        login();
        Config.getInstance().setUserLoginPhone("13800000001");
        BestBeanManagerActivity manager = open(BestBeanManagerActivity.class, null);
        waitFor(() -> "1,200".equals(((TextView) manager.findViewById(R.id.tv_available)).getText().toString()));
        settle();
        manager.findViewById(R.id.ll_bean_charge).performClick();
        BestBeanChargeActivity charge = (BestBeanChargeActivity) next();
        settle();
        ((EditText) charge.findViewById(R.id.et_amount)).setText("5");
        charge.findViewById(R.id.tv_charge).performClick();
        PopupWindow password = OldBeansTest.popup(charge, "popBalance");
        waitFor(password::isShowing);

        // the pay id the screen holds is no longer valid on the server
        StandInServer.state().oldMy.payIds.clear();
        ((EditText) password.getContentView().findViewById(R.id.et_balancePsd)).setText("123456");
        OnScreen.tap(password.getContentView().findViewById(R.id.balance_pay_tv_submit));
        idleFor(200);
        BeanChargeFailActivity fail = (BeanChargeFailActivity) next();
        waitFor(() -> StandInServer.state().oldMy.payIds.size() == 1);
        settle();
        assertEquals("500.00", StandInServer.state().wallets.get(0).accountAmount);
        assertEquals(1200, StandInServer.state().oldMy.beans.get(0).pointNum);

        fail.findViewById(R.id.tv_bean_charge_again).performClick();
        idle();
        assertTrue(fail.isFinishing());
    }
}
