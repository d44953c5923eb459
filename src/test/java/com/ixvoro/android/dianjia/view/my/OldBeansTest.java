package com.ixvoro.android.dianjia.view.my;

import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.view.manager.OldScreens;
import com.ixvoro.android.dianjia.view.my.bean.BeanChargeSuccessActivity;
import com.ixvoro.android.dianjia.view.my.bean.BestBeanChargeActivity;
import com.ixvoro.android.dianjia.view.my.bean.BestBeanManagerActivity;

import org.junit.Test;

import java.lang.reflect.Field;

import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;

/**
 * Beans (百世豆): the manager shows the balance, the charge buys beans from the wallet with the
 * trade password; a wrong password is offered again.
 */
public class OldBeansTest extends OldScreens {

    @Test
    public void chargeBuysBeansFromTheWalletAfterTheTradePassword() throws Exception {
        login();
        Config.getInstance().setUserLoginPhone("13800000001");
        BestBeanManagerActivity manager = open(BestBeanManagerActivity.class, null);
        TextView available = manager.findViewById(R.id.tv_available);
        waitFor(() -> "1,200".equals(available.getText().toString()));

        manager.findViewById(R.id.ll_bean_charge).performClick();
        BestBeanChargeActivity charge = (BestBeanChargeActivity) next();
        assertEquals("店加钱包可用余额：500.00", ((TextView) charge.findViewById(R.id.tv_wallet)).getText().toString());
        ((EditText) charge.findViewById(R.id.et_amount)).setText("5");
        charge.findViewById(R.id.tv_charge).performClick();
        PopupWindow password = popup(charge, "popBalance");
        waitFor(password::isShowing);

        // a wrong password: the server's message, the password asked again
        ((EditText) password.getContentView().findViewById(R.id.et_balancePsd)).setText("654321");
        password.getContentView().findViewById(R.id.balance_pay_tv_submit).performClick();
        idleFor(200);
        waitFor(() -> charge.getWindow().getDecorView().findViewById(R.id.dialog_title) != null);
        assertEquals("交易密码错误，请重新输入",
                ((TextView) charge.getWindow().getDecorView().findViewById(R.id.dialog_title)).getText().toString());
        waitFor(() -> StandInServer.state().oldMy.payIds.size() == 1);
        charge.getWindow().getDecorView().findViewById(R.id.dialog_cancel).performClick();
        waitFor(password::isShowing);

        ((EditText) password.getContentView().findViewById(R.id.et_balancePsd)).setText("123456");
        password.getContentView().findViewById(R.id.balance_pay_tv_submit).performClick();
        idleFor(200);
        assertEquals(BeanChargeSuccessActivity.class.getName(), startedIntent().getComponent().getClassName());
        assertEquals("495.00", StandInServer.state().wallets.get(0).accountAmount);
        assertEquals(1700, StandInServer.state().oldMy.beans.get(0).pointNum);
    }

    static PopupWindow popup(Object screen, String field) throws Exception {
        Field f = screen.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return (PopupWindow) f.get(screen);
    }
}
