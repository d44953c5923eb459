package com.ixvoro.android.dianjia.view.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.host.OnScreen;
import com.ixvoro.android.dianjia.view.main.MainActivity;
import com.ixvoro.android.dianjia.view.manager.OldScreens;
import com.ixvoro.android.dianjia.view.my.wallet.BalanceChangeRecordActivity;
import com.ixvoro.android.dianjia.view.my.wallet.BalanceInfoActivity;
import com.ixvoro.android.dianjia.view.my.wallet.ForgetTradePsdStepThreeActivity;
import com.ixvoro.android.dianjia.view.my.wallet.ForgetTradePsdStepTwoActivity;
import com.ixvoro.android.dianjia.view.my.wallet.ModifyTradePsdActivity;
import com.ixvoro.android.dianjia.view.my.wallet.ModifyTradePsdSuccessActivity;
import com.ixvoro.android.dianjia.view.my.wallet.RechargeActiveRuleActivity;
import com.ixvoro.android.dianjia.view.my.wallet.RechargeActivity;
import com.ixvoro.android.dianjia.view.my.wallet.RechargeFailedActivity;
import com.ixvoro.android.dianjia.view.my.wallet.RechargeSuccessActivity;
import com.ixvoro.android.dianjia.view.my.wallet.StartBalanceTradeStepOneActivity;
import com.ixvoro.android.dianjia.view.my.wallet.StartBalanceTradeStepThreeActivity;
import com.ixvoro.android.dianjia.view.my.wallet.WithdrawNewActivity;
import com.ixvoro.android.dianjia.view.my.wallet.WithdrawSuccessActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import app.util.AppUtils;

import stubs.server.StandInServer;
import stubs.server.Wallet;
import stubs.server.WalletHandlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older wallet: the balance from the My tab's wallet row, then a withdrawal to the bank card
 * with the trade password, its success page leading back to the balance; a wrong password is
 * refused with the server's message, and the right one then passes on the same screen. A
 * recharge: its rules from the banner, the charge handed to Alipay; a failed charge's screen
 * offers a new try, a paid one's the reward.
 */
public class OldWalletTest extends OldScreens {

    @Test
    public void withdrawalLowersTheBalanceAfterTheTradePassword() throws Exception {
        login();
        Config.getInstance().setUserLoginPhone("13800000001");
        // the wallet row of the older My tab opens the balance
        Bundle extras = new Bundle();
        // Tab index 3 selects the tab holding the wallet row.
        extras.putInt("SelectedTab", 3);
        MainActivity main = open(MainActivity.class, extras);
        waitFor(() -> main.findViewById(R.id.mRecyclerView) != null);
        RecyclerView tab = main.findViewById(R.id.mRecyclerView);
        // More than one item means the tab's rows have loaded.
        waitFor(() -> tab.getAdapter().getItemCount() > 1);
        settle();
        // The wallet row is found by its tv_wallet text showing the 500.00 balance, and its
        // rl_wallet area is clicked.
        OldMyTabTest.seek(tab, R.id.tv_wallet, "500.00").findViewById(R.id.rl_wallet).performClick();
        BalanceInfoActivity balance = (BalanceInfoActivity) next();
        waitFor(() -> ((TextView) balance.findViewById(R.id.tv_balance)).getText().toString().contains("500.00"));
        settle();

        balance.findViewById(R.id.tv_withdraw).performClick();
        WithdrawNewActivity withdraw = (WithdrawNewActivity) next();
        TextView card = withdraw.findViewById(R.id.tv_card_bank);
        // The card line shows the holder's name once the bank information has loaded.
        waitFor(() -> "张三".equals(card.getText().toString()));
        settle();
        EditText money = withdraw.findViewById(R.id.et_money);
        // 20 is under the 50 minimum, and the error text appears on the text change alone, with no
        // submit.
        money.setText("20");
        assertEquals("请输入不低于50元的金额", ((TextView) withdraw.findViewById(R.id.tv_error2)).getText().toString());
        // 120 is above the minimum and within 500.00, so the upload opens the trade-password popup
        // instead of an error.
        money.setText("120");
        withdraw.findViewById(R.id.tv_upload).performClick();
        // The popup is the one the screen keeps in its popBalance field.
        PopupWindow password = OldBeansTest.popup(withdraw, "popBalance");
        assertTrue(password.isShowing());
        idle();

        ((EditText) password.getContentView().findViewById(R.id.et_balancePsd)).setText("654321");
        OnScreen.tap(password.getContentView().findViewById(R.id.balance_pay_tv_submit));
        waitFor(() -> withdraw.getWindow().getDecorView().findViewById(R.id.dialog_title) != null);
        assertEquals("支付密码错误",
                ((TextView) withdraw.getWindow().getDecorView().findViewById(R.id.dialog_title)).getText().toString());
        // The refused attempt leaves the balance at 500.00.
        assertEquals("500.00", StandInServer.state().wallets.get(0).accountAmount);

        // the right password on the same screen goes through
        withdraw.findViewById(R.id.tv_upload).performClick();
        // The popup is fetched again after the second upload rather than reusing the first
        // reference.
        PopupWindow retryPassword = OldBeansTest.popup(withdraw, "popBalance");
        idle();
        ((EditText) retryPassword.getContentView().findViewById(R.id.et_balancePsd)).setText("123456");
        OnScreen.tap(retryPassword.getContentView().findViewById(R.id.balance_pay_tv_submit));
        waitFor(withdraw::isFinishing);
        // Success finishes both the withdrawal and the balance beneath it.
        assertTrue(balance.isFinishing());
        // 500.00 less 120 gives 380.00.
        assertEquals("380.00", StandInServer.state().wallets.get(0).accountAmount);
        // The newest flow is the withdrawal, stored as a negative change with two decimals.
        WalletHandlers.Flow flow = StandInServer.state().walletData.flows.get(StandInServer.state().walletData.flows.size() - 1);
        assertEquals("-120.00", flow.changeAccountAmount);
        // the success page, over the My tab, opens the balance again
        WithdrawSuccessActivity done = (WithdrawSuccessActivity) next();
        done.findViewById(R.id.tv_check_balance).performClick();
        assertTrue(done.isFinishing());
        // The balance reopened from the success page must show the lowered 380.00.
        BalanceInfoActivity after = (BalanceInfoActivity) next();
        waitFor(() -> ((TextView) after.findViewById(R.id.tv_balance)).getText().toString().contains("380.00"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = OnScreen.PHONE)
    public void rechargeHandsTheChargeToAlipayAndItsResultsOfferTheNextStep() throws Exception {
        login();
        BalanceInfoActivity balance = open(BalanceInfoActivity.class, null);
        waitFor(() -> ((TextView) balance.findViewById(R.id.tv_balance)).getText().toString().contains("500.00"));
        settle();
        balance.findViewById(R.id.tv_recharge).performClick();
        RechargeActivity recharge = (RechargeActivity) next();
        settle();
        // The banner opens the recharge rules, whose image must load before the recharge goes on.
        recharge.findViewById(R.id.iv_active_banner).performClick();
        RechargeActiveRuleActivity rules = (RechargeActiveRuleActivity) next();
        waitFor(() -> ((ImageView) rules.findViewById(R.id.iv_rule)).getDrawable() != null);

        ((EditText) recharge.findViewById(R.id.et_recharge_num)).setText("600");
        OnScreen.tap(recharge.findViewById(R.id.tv_use_alipay));
        // the charge is made under the form id and handed to Alipay's cashier, which pays it outside the app
        List<WalletHandlers.Charge> charges = StandInServer.state().walletData.charges;
        // The single Alipay tap must make exactly one charge, its amount written with two
        // decimals, so 600 becomes 600.00.
        waitFor(() -> charges.size() == 1);
        assertEquals("600.00", charges.get(0).amount);
        // The charge takes up the form id the recharge held, leaving none in the cart.
        assertTrue(StandInServer.state().cart.formIds.isEmpty());
        settle();

        // a failed charge's screen, as the recharge opens it, gets a new form id for the next try
        RechargeFailedActivity failed = open(RechargeFailedActivity.class, null);
        // The failed screen is opened directly, as the recharge would open it, and its try-again
        // button starts a new recharge.
        failed.findViewById(R.id.try_again).performClick();
        // (passing over what Alipay's SDK started meanwhile)
        waitFor(() -> {
            // Each started intent with no component or for another screen is taken off the queue
            // and the wait goes on; the loop ends once a RechargeActivity start is next.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            if (next != null && (next.getComponent() == null || !next.getComponent().getClassName().equals(RechargeActivity.class.getName()))) {
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return false;
            }
            return next != null;
        });
        RechargeActivity again = (RechargeActivity) next();
        // The new recharge carries a formId the cart has issued, ready for the next charge.
        assertTrue(StandInServer.state().cart.formIds.contains(again.getIntent().getStringExtra("formId")));
        // a paid one's shows the reward of the amount
        Bundle paid = new Bundle();
        // 600 passes the 500 that the expected reward text names, so the success page shows the
        // coupon line.
        paid.putDouble("amount", 600);
        RechargeSuccessActivity success = open(RechargeSuccessActivity.class, paid);
        waitFor(() -> "充值满500元，赠送满100减10优惠券一张".equals(((TextView) success.findViewById(R.id.tv_active_describe)).getText().toString()));
    }

    @Test
    public void anActivatedWalletOpensTheRechargeWithNoPromptAndItsCancelLeaves() throws Exception {
        login();
        BalanceInfoActivity balance = open(BalanceInfoActivity.class, null);
        waitFor(() -> ((TextView) balance.findViewById(R.id.tv_balance)).getText().toString().contains("500.00"));
        settle();
        balance.findViewById(R.id.tv_recharge).performClick();
        RechargeActivity recharge = (RechargeActivity) next();
        // An activated wallet opens the recharge without the opening prompt, so the balance shows
        // no dialog title.
        assertNull(dialog(balance));
        recharge.findViewById(R.id.btn_cancel).performClick();
        // Cancel finishes the recharge screen.
        assertTrue(recharge.isFinishing());
    }

    @Test
    public void openingTheWalletTakesTheIdentityTheSmsCodeAndTheTradePassword() throws Exception {
        login();
        Wallet wallet = StandInServer.state().wallets.get(0);
        // With all three flags at 0 the wallet was never opened, so the recharge asks for the
        // balance trade function to be turned on first.
        wallet.qbAccountStatus = 0;
        wallet.isAccountOpen = 0;
        wallet.status = 0;
        BalanceInfoActivity balance = open(BalanceInfoActivity.class, null);
        waitFor(() -> ((TextView) balance.findViewById(R.id.tv_balance)).getText().toString().contains("500.00"));
        settle();
        balance.findViewById(R.id.tv_recharge).performClick();
        assertEquals("为保证您的资金安全，充值前需要先开启店加余额交易功能", dialog(balance));
        balance.getWindow().getDecorView().findViewById(R.id.dialog_ok).performClick();
        StartBalanceTradeStepOneActivity step = (StartBalanceTradeStepOneActivity) next();
        // the agreement is accepted in its dialog
        step.getWindow().getDecorView().findViewById(R.id.dialog_ok).performClick();
        ((EditText) step.findViewById(R.id.et_real_name)).setText("张三");
        ((EditText) step.findViewById(R.id.et_ID_number)).setText("110101199001011234");
        ((EditText) step.findViewById(R.id.et_banck_card)).setText("6222020200112233445");
        ((EditText) step.findViewById(R.id.et_open_an_account)).setText("示例银行");
        // Next before any code is requested is stopped with the enter-code toast.
        step.findViewById(R.id.tv_next).performClick();
        assertEquals("请输入验证码", OldAccountTest.toast());

        step.findViewById(R.id.tv_btn_get_captcha).performClick();
        // The captcha request passes through a confirmation dialog; the code is then stored under
        // the open key.
        step.getWindow().getDecorView().findViewById(R.id.dialog_ok).performClick();
        Map<String, String> codes = StandInServer.state().walletData.smsCodes;
        waitFor(() -> codes.containsKey("open:13800000001"));
        settle();
        String code = codes.get("open:13800000001");
        EditText captcha = step.findViewById(R.id.et_captcha);
        // A code that cannot equal the stored one: 111111 when it is 000000, else 000000.
        captcha.setText(code.equals("000000") ? "111111" : "000000");
        step.findViewById(R.id.tv_next).performClick();
        waitFor(() -> "验证码错误".equals(OldAccountTest.toast()));
        settle();
        captcha.setText(code);
        step.findViewById(R.id.tv_next).performClick();
        // The accepted code shows the second section, ll_second, on the same screen, and the
        // status is 1 between the two steps.
        waitFor(() -> step.findViewById(R.id.ll_second).getVisibility() == View.VISIBLE);
        assertEquals(1, wallet.qbAccountStatus);
        settle();

        ((EditText) step.findViewById(R.id.et_setting_password)).setText("a65432");
        ((EditText) step.findViewById(R.id.et_confrim_password)).setText("a65432");
        // A matching password pair ends the opening: status 2, and the stored hash equals
        // AppUtils.md5 of a65432.
        step.findViewById(R.id.tv_btn_submit).performClick();
        assertTrue(next() instanceof StartBalanceTradeStepThreeActivity);
        assertEquals(2, wallet.qbAccountStatus);
        assertEquals(AppUtils.md5("a65432"), wallet.passwordMd5());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = OnScreen.PHONE)
    public void tradePasswordIsChangedWithTheOldOneAndResetWithTheSmsCode() throws Exception {
        login();
        // The login phone fills the account field checked on the change screen.
        Config.getInstance().setUserLoginPhone("13800000001");
        Wallet wallet = StandInServer.state().wallets.get(0);
        Map<String, String> codes = StandInServer.state().walletData.smsCodes;
        BalanceInfoActivity balance = open(BalanceInfoActivity.class, null);
        waitFor(() -> ((TextView) balance.findViewById(R.id.tv_balance)).getText().toString().contains("500.00"));
        settle();

        OnScreen.tap(balance.findViewById(R.id.rl_modify_trade_psd));
        ModifyTradePsdActivity modify = (ModifyTradePsdActivity) next();
        assertEquals("13800000001", ((EditText) modify.findViewById(R.id.et_account)).getText().toString());
        // The change screen requests its own code with no confirmation, stored under the modifyPay
        // key.
        modify.findViewById(R.id.tv_requestCaptcha).performClick();
        waitFor(() -> codes.containsKey("modifyPay:13800000001"));
        settle();
        EditText old = modify.findViewById(R.id.et_postPassword);
        // 654321 is not the current trade password, so the server answers with the
        // wrong-original-password dialog.
        old.setText("654321");
        ((EditText) modify.findViewById(R.id.et_newPassword)).setText("a11111");
        ((EditText) modify.findViewById(R.id.et_confirmPassword)).setText("a11111");
        ((EditText) modify.findViewById(R.id.et_idCode)).setText(codes.get("modifyPay:13800000001"));
        modify.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> "原交易密码错误".equals(dialog(modify)));
        settle();
        // The dialog is closed before the old password is corrected and the form is sent again.
        modify.getWindow().getDecorView().findViewById(R.id.dialog_ok).performClick();
        old.setText("123456");
        modify.findViewById(R.id.tv_submit).performClick();
        assertTrue(next() instanceof ModifyTradePsdSuccessActivity);
        // The change stored the hash of a11111.
        assertEquals(AppUtils.md5("a11111"), wallet.passwordMd5());

        // The reset starts from the balance screen, which is still open under the change flow.
        OnScreen.tap(balance.findViewById(R.id.rl_forget_trade_psd));
        ForgetTradePsdStepTwoActivity forget = (ForgetTradePsdStepTwoActivity) next();
        forget.findViewById(R.id.tv_requestCaptcha).performClick();
        waitFor(() -> codes.containsKey("lostPay:13800000001"));
        settle();
        ((EditText) forget.findViewById(R.id.et_idCode)).setText(codes.get("lostPay:13800000001"));
        ((EditText) forget.findViewById(R.id.et_reset_trade_code)).setText("b22222");
        EditText confirm = forget.findViewById(R.id.et_confirm_trade_code);
        // b22223 differs from b22222 in its last digit, so the screen refuses it with a mismatch
        // dialog.
        confirm.setText("b22223");
        forget.findViewById(R.id.tv_submit).performClick();
        assertEquals("两次密码输入不一致", dialog(forget));
        forget.getWindow().getDecorView().findViewById(R.id.dialog_ok).performClick();
        // Lets the closed dialog go before the confirmation is corrected.
        idle();
        confirm.setText("b22222");
        forget.findViewById(R.id.tv_submit).performClick();
        assertTrue(next() instanceof ForgetTradePsdStepThreeActivity);
        // The reset stored the hash of b22222 in place of a11111.
        assertEquals(AppUtils.md5("b22222"), wallet.passwordMd5());
    }

    @Test
    public void changeRecordsAreFilteredByKind() throws Exception {
        login();
        // A completed withdrawal of -80.00 for member 10001 is added so the list holds more than
        // one kind of change.
        WalletHandlers.Flow withdrawal = new WalletHandlers.Flow();
        withdrawal.memberId = 10001;
        withdrawal.id = 2;
        withdrawal.changeAccountAmount = "-80.00";
        withdrawal.createTime = System.currentTimeMillis();
        withdrawal.status = 1;
        withdrawal.statusName = "已完成";
        withdrawal.type = 2;
        withdrawal.typeDetail = 2;
        withdrawal.typeDetailName = "提现";
        StandInServer.state().walletData.flows.add(withdrawal);
        BalanceInfoActivity balance = open(BalanceInfoActivity.class, null);
        settle();
        balance.findViewById(R.id.tv_record).performClick();
        BalanceChangeRecordActivity records = (BalanceChangeRecordActivity) next();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        // Two rows are expected once the added withdrawal is listed.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        settle();

        records.findViewById(R.id.tv_filter).performClick();
        PopupWindow filter = OldBeansTest.popup(records, "popFilter");
        assertTrue(filter.isShowing());
        RecyclerView kinds = filter.getContentView().findViewById(R.id.recyclerView);
        // The row clicked is one past where 提现 falls among the tv_category texts; at index 1, row
        // 2 is clicked.
        row(kinds, texts(kinds, R.id.tv_category).indexOf("提现") + 1).performClick();
        idle();
        OnScreen.tap(filter.getContentView().findViewById(R.id.tv_ok));
        // After tv_ok only the withdrawal remains, its amount -80.00.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && "-80.00".equals(texts(list, R.id.tv_trade_amount).get(0)));
    }

    /** The title of the dialog the screen shows, or null. */
    static String dialog(android.app.Activity screen) {
        // Gives null when the window holds no dialog_title view, so callers can assert that no
        // dialog showed.
        TextView title = screen.getWindow().getDecorView().findViewById(R.id.dialog_title);
        return title == null ? null : title.getText().toString();
    }
}
