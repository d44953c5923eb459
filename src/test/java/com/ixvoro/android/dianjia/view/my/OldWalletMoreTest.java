package com.ixvoro.android.dianjia.view.my;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.host.OnScreen;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.OldScreens;
import com.ixvoro.android.dianjia.view.my.wallet.BalanceInfoActivity;
import com.ixvoro.android.dianjia.view.my.wallet.BankSpecialExplainActivity;
import com.ixvoro.android.dianjia.view.my.wallet.ReactivationActivity;
import com.ixvoro.android.dianjia.view.my.wallet.StartBalanceTradeStepThreeActivity;
import com.ixvoro.android.dianjia.view.my.wallet.WithdrawActivity;

import org.junit.Test;

import java.util.Map;

import stubs.server.StandInServer;
import stubs.server.Wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * More of the older wallet: re-activating an account the upgrade closed (the identity it was
 * opened with and the SMS code), changing the bank card with the SMS code, and the older
 * withdrawal to Alipay from the page that ends the opening.
 */
public class OldWalletMoreTest extends OldScreens {

    @Test
    @org.robolectric.annotation.Config(qualifiers = OnScreen.PHONE)
    public void reactivationTakesTheOpeningIdentityAndTheSmsCode() throws Exception {
        login();
        Wallet wallet = StandInServer.state().wallets.get(0);
        // Status 0 on an account already marked open is the case that makes the withdraw button
        // ask for reactivation instead of opening the withdrawal.
        wallet.qbAccountStatus = 0;
        wallet.isAccountOpen = 1;
        BalanceInfoActivity balance = open(BalanceInfoActivity.class, null);
        // Waiting on the balance text means the wallet data has arrived before the withdraw tap is
        // judged.
        waitFor(() -> ((TextView) balance.findViewById(R.id.tv_balance)).getText().toString().contains("500.00"));
        settle();
        balance.findViewById(R.id.tv_withdraw).performClick();
        // The dialog title must be the notice that the wallet was upgraded and the information has
        // to be checked again before the account is activated.
        assertEquals("钱包功能已升级，您需要重新核对信息并激活账户", OldWalletTest.dialog(balance));
        balance.getWindow().getDecorView().findViewById(R.id.dialog_ok).performClick();
        ReactivationActivity reactivation = (ReactivationActivity) next();
        // the agreement is accepted in its dialog; the form is filled from the opening identity
        OnScreen.tap(reactivation.getWindow().getDecorView().findViewById(R.id.dialog_ok));
        // The account line shows the login phone once the opening identity has loaded, so the name
        // can be read only after this wait.
        waitFor(() -> "店加账户:13800000001".equals(((TextView) reactivation.findViewById(R.id.tv_user_account)).getText().toString()));
        settle();
        assertEquals("张三", ((EditText) reactivation.findViewById(R.id.et_name)).getText().toString());

        OnScreen.tap(reactivation.findViewById(R.id.tv_btn_captcha));
        // The captcha request passes through a confirmation dialog before the server stores a
        // code.
        reactivation.getWindow().getDecorView().findViewById(R.id.dialog_ok).performClick();
        Map<String, String> codes = StandInServer.state().walletData.smsCodes;
        waitFor(() -> codes.containsKey("open:13800000001"));
        settle();
        String code = codes.get("open:13800000001");
        EditText id = reactivation.findViewById(R.id.et_id_card);
        EditText captcha = reactivation.findViewById(R.id.et_captcha);
        // This ID number differs from the one the wallet was opened with but goes with the real
        // code, so only the identity check can refuse it.
        id.setText("110101199001019999");
        captcha.setText(code);
        reactivation.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> "身份信息与开户信息不一致".equals(OldAccountTest.toast()));
        settle();
        // The matching ID now goes with a code that cannot be right: 000000, or 111111 when the
        // real code is 000000.
        id.setText("110101199001011234");
        captcha.setText(code.equals("000000") ? "111111" : "000000");
        reactivation.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> "验证码错误".equals(OldAccountTest.toast()));
        settle();
        // Neither refusal changed the account status.
        assertEquals(0, wallet.qbAccountStatus);

        captcha.setText(code);
        reactivation.findViewById(R.id.tv_submit).performClick();
        // The accepted submission moves on to the page that ends the opening, and the wallet is
        // marked open with status 2.
        assertTrue(next() instanceof StartBalanceTradeStepThreeActivity);
        assertEquals(1, wallet.isAccountOpen);
        assertEquals(2, wallet.qbAccountStatus);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = OnScreen.PHONE)
    public void bankCardIsChangedWithTheSmsCode() throws Exception {
        login();
        BalanceInfoActivity balance = open(BalanceInfoActivity.class, null);
        waitFor(() -> ((TextView) balance.findViewById(R.id.tv_balance)).getText().toString().contains("500.00"));
        settle();
        OnScreen.tap(balance.findViewById(R.id.rl_edt_card_info));
        ModifyBankInfoActivity modify = (ModifyBankInfoActivity) next();
        waitFor(() -> "13800000001".equals(((TextView) modify.findViewById(R.id.tv_user_account)).getText().toString()));
        settle();
        // The special-bank notice opens over the change screen, and its guide image must load
        // before it is left.
        modify.findViewById(R.id.tv_bank_special).performClick();
        BankSpecialExplainActivity notice = (BankSpecialExplainActivity) next();
        waitFor(() -> ((ImageView) notice.findViewById(R.id.mIvGuide)).getDrawable() != null);
        settle();
        // its back arrow
        ActivityManager.getInstance().back();
        // Going back closes only the notice; the change screen stays and is used below.
        assertTrue(notice.isFinishing());

        OnScreen.tap(modify.findViewById(R.id.tv_btn_captcha));
        modify.getWindow().getDecorView().findViewById(R.id.dialog_ok).performClick();
        Map<String, String> codes = StandInServer.state().walletData.smsCodes;
        // This code is stored under the bank key, apart from the opening codes.
        waitFor(() -> codes.containsKey("bank:13800000001"));
        settle();
        String code = codes.get("bank:13800000001");
        ((EditText) modify.findViewById(R.id.et_bank_card_number)).setText("6222020200998877665");
        ((EditText) modify.findViewById(R.id.et_account_open_bank)).setText("另一银行");
        EditText captcha = modify.findViewById(R.id.et_captcha);
        // A code that cannot equal the stored one, so the save is refused with the wrong-code
        // toast and the card is not changed.
        captcha.setText(code.equals("000000") ? "111111" : "000000");
        modify.findViewById(R.id.tv_btn_save).performClick();
        waitFor(() -> "验证码错误".equals(OldAccountTest.toast()));
        settle();
        captcha.setText(code);
        modify.findViewById(R.id.tv_btn_save).performClick();
        // The change screen finishes itself on success; the first stored identity then carries the
        // new card number and bank name.
        waitFor(modify::isFinishing);
        assertEquals("6222020200998877665", StandInServer.state().walletData.identities.get(0).bankCardNo);
        assertEquals("另一银行", StandInServer.state().walletData.identities.get(0).bankName);
    }

    @Test
    public void olderWithdrawalSendsTheSmsCodeWithinTheBalance() throws Exception {
        login();
        // The login phone is set so the withdrawal's account field can be checked against it.
        Config.getInstance().setUserLoginPhone("13800000001");
        BalanceInfoActivity balance = open(BalanceInfoActivity.class, null);
        settle();
        // The page that ends the opening is stacked over the balance, so the success can later be
        // seen closing the screens down to the balance.
        StartBalanceTradeStepThreeActivity opened = open(StartBalanceTradeStepThreeActivity.class, null);
        settle();
        opened.findViewById(R.id.btn_withdraw).performClick();
        WithdrawActivity withdraw = (WithdrawActivity) next();
        assertTrue(StandInServer.state().cart.formIds.contains(withdraw.getIntent().getStringExtra("formId")));
        waitFor(() -> "500.00".equals(((TextView) withdraw.findViewById(R.id.tv_available_balance)).getText().toString()));
        settle();
        assertEquals("13800000001", ((EditText) withdraw.findViewById(R.id.et_dianjia_account)).getText().toString());

        // Unlike the other flows, this request has no confirmation dialog; the code is stored
        // under the extract key.
        withdraw.findViewById(R.id.tv_request_captcha).performClick();
        Map<String, String> codes = StandInServer.state().walletData.smsCodes;
        waitFor(() -> codes.containsKey("extract:13800000001"));
        settle();
        ((EditText) withdraw.findViewById(R.id.et_ali_account)).setText("13800000002");
        ((EditText) withdraw.findViewById(R.id.et_real_name)).setText("张三");
        ((EditText) withdraw.findViewById(R.id.et_withdraw_amount)).setText("600");
        ((EditText) withdraw.findViewById(R.id.et_trader_code)).setText("123456");
        ((EditText) withdraw.findViewById(R.id.et_id_code)).setText(codes.get("extract:13800000001"));
        // 600 exceeds the 500.00 available, so the screen stops the submission with the
        // over-balance dialog and the wallet is untouched, as the final 350.00 shows.
        withdraw.findViewById(R.id.tv_submit).performClick();
        assertEquals("提现金额不能大于可提现余额总和", OldWalletTest.dialog(withdraw));
        withdraw.getWindow().getDecorView().findViewById(R.id.dialog_ok).performClick();
        // Lets the closed dialog go before the amount is changed.
        idle();

        // within the balance, the request goes with the SMS code under the form id; the screens down to the balance close
        ((EditText) withdraw.findViewById(R.id.et_withdraw_amount)).setText("150");
        withdraw.findViewById(R.id.tv_submit).performClick();
        waitFor(withdraw::isFinishing);
        assertTrue(balance.isFinishing());
        // 500.00 less 150 leaves 350.00.
        assertEquals("350.00", StandInServer.state().wallets.get(0).accountAmount);
        // The accepted withdrawal uses up its stored SMS code, leaving the code map empty.
        assertTrue(codes.isEmpty());
    }
}
