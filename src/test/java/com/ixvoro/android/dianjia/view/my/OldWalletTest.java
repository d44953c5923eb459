package com.ixvoro.android.dianjia.view.my;

import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.view.manager.OldScreens;
import com.ixvoro.android.dianjia.view.my.wallet.BalanceInfoActivity;
import com.ixvoro.android.dianjia.view.my.wallet.WithdrawNewActivity;

import org.junit.Test;

import stubs.server.StandInServer;
import stubs.server.WalletHandlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The older wallet: the balance, then a withdrawal to the bank card with the trade password; a
 * wrong password is refused with the server's message.
 */
public class OldWalletTest extends OldScreens {

    @Test
    public void withdrawalLowersTheBalanceAfterTheTradePassword() throws Exception {
        login();
        Config.getInstance().setUserLoginPhone("13800000001");
        BalanceInfoActivity balance = open(BalanceInfoActivity.class, null);
        waitFor(() -> ((TextView) balance.findViewById(R.id.tv_balance)).getText().toString().contains("500.00"));
        settle();

        balance.findViewById(R.id.tv_withdraw).performClick();
        WithdrawNewActivity withdraw = (WithdrawNewActivity) next();
        TextView card = withdraw.findViewById(R.id.tv_card_bank);
        waitFor(() -> "张三".equals(card.getText().toString()));
        settle();
        EditText money = withdraw.findViewById(R.id.et_money);
        money.setText("20");
        assertEquals("请输入不低于50元的金额", ((TextView) withdraw.findViewById(R.id.tv_error2)).getText().toString());
        money.setText("120");
        withdraw.findViewById(R.id.tv_upload).performClick();
        PopupWindow password = OldBeansTest.popup(withdraw, "popBalance");
        assertTrue(password.isShowing());

        ((EditText) password.getContentView().findViewById(R.id.et_balancePsd)).setText("654321");
        password.getContentView().findViewById(R.id.balance_pay_tv_submit).performClick();
        waitFor(() -> withdraw.getWindow().getDecorView().findViewById(R.id.dialog_title) != null);
        assertEquals("支付密码错误",
                ((TextView) withdraw.getWindow().getDecorView().findViewById(R.id.dialog_title)).getText().toString());
        assertEquals("500.00", StandInServer.state().wallets.get(0).accountAmount);

        // the form id is used up by the refused try: a new one comes with a new visit
        withdraw.finish();
        settle();
        balance.findViewById(R.id.tv_withdraw).performClick();
        WithdrawNewActivity again = (WithdrawNewActivity) next();
        waitFor(() -> "张三".equals(((TextView) again.findViewById(R.id.tv_card_bank)).getText().toString()));
        settle();
        ((EditText) again.findViewById(R.id.et_money)).setText("120");
        again.findViewById(R.id.tv_upload).performClick();
        PopupWindow password2 = OldBeansTest.popup(again, "popBalance");
        ((EditText) password2.getContentView().findViewById(R.id.et_balancePsd)).setText("123456");
        password2.getContentView().findViewById(R.id.balance_pay_tv_submit).performClick();
        waitFor(again::isFinishing);
        assertTrue(balance.isFinishing());
        assertEquals("380.00", StandInServer.state().wallets.get(0).accountAmount);
        WalletHandlers.Flow flow = StandInServer.state().walletData.flows.get(StandInServer.state().walletData.flows.size() - 1);
        assertEquals("-120.00", flow.changeAccountAmount);
    }
}
