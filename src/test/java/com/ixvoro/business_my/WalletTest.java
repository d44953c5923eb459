/*
 * Drives the wallet screens against the stub server's in-memory state, reached through state(),
 * and checks both what the screens show and what the stub recorded. Pages are opened by route with
 * open(...) or built from the intent the previous page started, and waitFor polls until each
 * server answer has reached the screen. wallet(), identity() and code() read member 10001's
 * records. Tests that need a different starting point change those records before opening a page,
 * so the page loads the changed values. Several waits assume a starting balance of 500.00:
 * withdrawing 100 leaves 400.00, and recharging 600 gives 1100.00.
 */
package com.ixvoro.business_my;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.host.OnScreen;
import com.ixvoro.business_my.wallet.BalanceWalletActivity;
import com.ixvoro.business_my.wallet.greenway.GreenWayActivity;
import com.ixvoro.business_my.wallet.recharge.BalanceRechargeActivity;
import com.ixvoro.business_my.wallet.recharge.result.RechargeResultActivity;
import com.ixvoro.business_my.wallet.withdraw.WithdrawActivity;
import com.ixvoro.msgbus.page.ActivityStack;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.util.AppUtils;
import stubs.server.Wallet;
import stubs.server.WalletHandlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wallet: balance, withdrawal with the trade password, the balance flow, recharge through Alipay, the bank
 * card and the trade password (change, forgotten).
 */
public class WalletTest extends MyScreens {

    /**
     * Returns the list element itself, not a copy, so tests that assign qbAccountStatus or
     * accountAmount change what the stub serves next. get() throws NoSuchElementException if
     * member 10001 has no wallet.
     */
    static Wallet wallet() {
        return state().wallets.stream().filter(w -> w.memberId == 10001).findFirst().get();
    }

    /**
     * Same lookup as wallet(), over the identity records; the bank card test reads bankCardNo and
     * bankName from here after saving.
     */
    static WalletHandlers.Identity identity() {
        return state().walletData.identities.stream().filter(i -> i.memberId == 10001).findFirst().get();
    }

    /**
     * Keys are a purpose prefix plus the phone, such as "bank:" + PHONE. The value is null until a
     * page has asked for that code, which is why every caller first waits for it to become
     * non-null.
     */
    static String code(String key) {
        return state().walletData.smsCodes.get(key);
    }

    /** From the balance page to the withdraw page, with the amount typed. */
    static WithdrawActivity withdrawPage(String amount) {
        // Waiting for the balance text first makes sure the account has loaded before the withdraw
        // row is tapped.
        Activity balance = open("/my/wallet/balance", null);
        waitFor(() -> "500.00".equals(text(balance, BusinessMyViewIds.activity_balance_wallet_tv_balance)));
        click(balance.findViewById(BusinessMyViewIds.activity_balance_wallet_rl_withdraw));
        WithdrawActivity page = nextOf(WithdrawActivity.class);
        // The amount is typed only after the withdrawable total has arrived. The check against it
        // needs that total, as the 600 case in a later test shows.
        waitFor(() -> !text(page, BusinessMyViewIds.activity_withdraw_tv_total_money).isEmpty());
        type(page.findViewById(BusinessMyViewIds.activity_withdraw_et_money), amount);
        return page;
    }

    /** Confirms the amount, then types the trade password into the popup and submits it. */
    static void confirmWithPassword(WithdrawActivity page, String password) {
        // the tap is taken once the page has its account; tapped again until the password popup shows
        waitFor(() -> {
            // Only a popup that is still showing counts. If the latest one is missing or was
            // dismissed, for example by an earlier wrong password on the same page, the confirm
            // button is tapped again on this poll.
            PopupWindow shown = shadowOf(app()).getLatestPopupWindow();
            if (shown == null || !shown.isShowing()) {
                click(page.findViewById(BusinessMyViewIds.activity_withdraw_new_tv_upload));
            }
            // Reports the state seen before this poll's tap, so a tap made here is only checked on
            // the next poll, after it has been processed.
            return shown != null && shown.isShowing();
        });
        // This is the password popup that the loop above saw showing. Its content view holds both
        // the password field and the submit button.
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        View content = popup.getContentView();
        ((EditText) content.findViewById(R.id.et_balancePsd)).setText(password);
        OnScreen.tap(content.findViewById(R.id.balance_pay_tv_submit));
    }

    @Test
    public void withdrawalLowersTheBalanceAndShowsInTheFilteredFlow() {
        // Withdraws 100 from the starting 500.00.
        WithdrawActivity page = withdrawPage("100");
        confirmWithPassword(page, "123456");
        Activity done = nextOf(com.ixvoro.business_my.wallet.withdraw.success.WithDrawSuccessActivity.class);
        // Checked on the stub wallet rather than on screen: 500.00 - 100 = 400.00.
        assertEquals("400.00", wallet().accountAmount);
        assertTrue(shows(done, "提现申请提交成功"));
        // back to the balance page below, which stays
        clickText(done, "查看余额信息");
        // This button only finishes the success page, which leaves the balance page beneath it on
        // the stack.
        assertTrue(done.isFinishing());

        // The flow must now list the new -100.00 withdrawal. The +500.00 credit already in the
        // stub flows is still listed before filtering.
        Activity records = open("/my/wallet/change_record", null);
        waitFor(() -> listed(records, "-100.00"));
        assertTrue(listed(records, "+500.00"));

        // the filter popup narrows the flow to withdrawals
        // the filter opens once the flow's types are loaded; tapped again until it shows them
        waitFor(() -> {
            // The latest popup may still be the withdrawal's password popup, recognised by its
            // et_balancePsd field. That one is ignored, and the filter button is tapped until a
            // popup containing the withdrawal type shows.
            PopupWindow shown = shadowOf(app()).getLatestPopupWindow();
            if (shown == null || !shown.isShowing() || shown.getContentView().findViewById(R.id.et_balancePsd) != null) {
                click(records.findViewById(BusinessMyViewIds.toolbar_right_title_tv_name));
            }
            return shown != null && shown.isShowing() && withText(shown.getContentView(), "提现") != null;
        });
        View filter = shadowOf(app()).getLatestPopupWindow().getContentView();
        View withdrawals = withText(filter, "提现");
        // The label found by its text may not take taps itself, so the loop climbs to the nearest
        // ancestor that has a click listener.
        while (!withdrawals.hasOnClickListeners()) {
            withdrawals = (View) withdrawals.getParent();
        }
        click(withdrawals);
        // The chosen type applies only after the filter's OK button is pressed.
        click(filter.findViewById(BusinessMyViewIds.pop_filter_btn_ok));
        settle();
        // After filtering, only the withdrawal remains: -100.00 is listed and +500.00 is gone.
        waitFor(() -> !listed(records, "+500.00") && listed(records, "-100.00"));
    }

    @Test
    public void balanceRecordsWithoutChangesShowTheEmptyCell() {
        // Every flow of member 10001 is removed before the page opens, so the page loads an empty
        // list.
        state().walletData.flows.removeIf(f -> f.memberId == 10001);
        Activity records = open("/my/wallet/change_record", null);
        waitFor(() -> showsEmptyCell(records.getWindow().getDecorView()));
    }

    @Test
    public void withdrawalAboveTheBalanceOrWithAWrongPasswordIsRefusedThenRetried() {
        // 600 exceeds the 500.00 balance, so the page shows its limit error.
        WithdrawActivity page = withdrawPage("600");
        assertEquals("输入数字不能大于可提现金额", text(page, BusinessMyViewIds.activity_withdraw_tv_error2));
        // The submit button's selected state serves as its enabled state here. It stays unselected
        // while the amount is over the limit.
        assertFalse(page.findViewById(BusinessMyViewIds.activity_withdraw_new_tv_upload).isSelected());

        type(page.findViewById(BusinessMyViewIds.activity_withdraw_et_money), "100");
        // Wrong password: the stub refuses it and leaves the balance and the flows unchanged.
        confirmWithPassword(page, "000000");
        waitFor(() -> shows(page, "支付密码错误"));
        assertEquals("500.00", wallet().accountAmount);
        // The stub holds no flow with typeDetail 2 after the refused attempt.
        assertTrue(state().walletData.flows.stream().noneMatch(f -> f.typeDetail == 2));
        // the right password on the same page goes through
        confirmWithPassword(page, "123456");
        // The retry with the right password on the same page reaches the success page, and the
        // balance drops by the 100.
        nextOf(com.ixvoro.business_my.wallet.withdraw.success.WithDrawSuccessActivity.class);
        assertEquals("400.00", wallet().accountAmount);
    }

    @Test
    public void rechargePaidByAlipayIsCreditedAndTheResultShowsTheReward() {
        // the phone has Alipay's app
        ResolveInfo alipay = new ResolveInfo();
        // A resolver is registered for the alipays: scheme so the package manager reports an app
        // that handles it. The recharge page therefore sees Alipay as installed.
        alipay.activityInfo = new ActivityInfo();
        alipay.activityInfo.packageName = "com.eg.android.AlipayGphone";
        alipay.activityInfo.name = "com.alipay.mobile.quinox.SchemeLauncherActivity";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), alipay);
        Activity balance = open("/my/wallet/balance", null);
        waitFor(() -> "500.00".equals(text(balance, BusinessMyViewIds.activity_balance_wallet_tv_balance)));
        click(balance.findViewById(BusinessMyViewIds.activity_balance_wallet_rl_recharge));
        // Built from the intent the balance page started, so the test holds the controller and can
        // pause and resume the page later.
        ActivityController<BalanceRechargeActivity> recharge =
                Robolectric.buildActivity(BalanceRechargeActivity.class, started(BalanceRechargeActivity.class)).setup();
        settle();
        type(recharge.get().findViewById(BusinessMyViewIds.activity_balance_recharge_et_recharge_amount), "600");
        click(recharge.get().findViewById(BusinessMyViewIds.activity_balance_recharge_tv_use_alipay));
        // The tap on Alipay has created a charge on the stub once this list is non-empty.
        waitFor(() -> !state().walletData.charges.isEmpty());
        // Alipay's cashier opens outside the app and is paid there (what its notification tells the shop's server)
        state().walletData.charges.get(0).paid = true;
        // back in the app, the page asks for the charge's status once the cashier was handed the charge
        waitFor(() -> {
            // Pausing and resuming stands in for coming back from the cashier. Each round idles
            // for 1000 ms and stops once the page has started its next screen.
            recharge.pause().resume();
            idleFor(1000);
            return shadowOf(app()).peekNextStartedActivity() != null;
        });
        RechargeResultActivity result = nextOf(RechargeResultActivity.class);
        // The credited balance is 500.00 + 600 = 1100.00.
        assertEquals("1100.00", wallet().accountAmount);
        // The result page shows the reward message supplied by the stub.
        waitFor(() -> shows(result, "充值满500元，赠送满100减10优惠券一张"));
    }

    @Test
    public void rechargeBannerOpensTheActiveRules() {
        Activity recharge = open("/my/wallet/recharge", null);
        ImageView banner = recharge.findViewById(BusinessMyViewIds.activity_balance_recharge_iv_banner_image);
        // The banner is tapped only after its image has loaded. The rules page is likewise checked
        // only once its rule image has a drawable.
        waitFor(() -> banner.getDrawable() != null);
        click(banner);
        Activity rules = nextOf(com.ixvoro.business_my.wallet.recharge.active_rule.RechargeActiviRuleActivity.class);
        ImageView rule = rules.findViewById(BusinessMyViewIds.activity_recharge_active_rule_iv_rule);
        waitFor(() -> rule.getDrawable() != null);
        assertTrue(shows(rules, "活动规则说明"));
    }

    @Test
    public void bankCardChangesWithTheSmsCode() {
        Activity page = open("/my/wallet/edit_bank", null);
        // The holder's name arriving shows that the card details have loaded before any field is
        // typed.
        waitFor(() -> "张三".equals(text(page, BusinessMyViewIds.activity_edit_bank_tv_name)));
        type(page.findViewById(BusinessMyViewIds.activity_edit_bank_et_bank_card_number), "6222 0202 0099 8877 665");
        type(page.findViewById(BusinessMyViewIds.activity_edit_bank_et_account_open_bank), "示例银行北京分行");
        click(page.findViewById(BusinessMyViewIds.activity_edit_bank_tv_btn_captcha));
        // Confirms the dialog that follows the request for a code; the code then appears under
        // "bank:" + PHONE.
        clickText(page, "确定");
        waitFor(() -> code("bank:" + PHONE) != null);
        type(page.findViewById(BusinessMyViewIds.activity_edit_bank_et_captcha), code("bank:" + PHONE));
        click(page.findViewById(BusinessMyViewIds.activity_edit_bank_tv_btn_save));
        // the page closes once the change is answered
        waitFor(page::isFinishing);
        assertEquals("6222020200998877665", identity().bankCardNo);
        assertEquals("示例银行北京分行", identity().bankName);
    }

    @Test
    public void tradePasswordChangesOnlyWithTheRightOldOneAndTheCode() {
        Activity page = open("/my/wallet/modify_psd", bundle("phoneNumber", PHONE));
        type(page.findViewById(BusinessMyViewIds.activity_modify_business_psd_et_pre_psd), "111111");
        type(page.findViewById(BusinessMyViewIds.activity_modify_business_psd_et_new_psd), "654321");
        type(page.findViewById(BusinessMyViewIds.activity_modify_business_psd_et_confirm_psd), "654321");
        click(page.findViewById(BusinessMyViewIds.activity_modify_business_psd_tv_send_idcode));
        waitFor(() -> code("modifyPay:" + PHONE) != null);
        type(page.findViewById(BusinessMyViewIds.activity_modify_business_psd_et_id_code), code("modifyPay:" + PHONE));
        click(page.findViewById(BusinessMyViewIds.activity_modify_business_psd_tv_submit));
        waitFor(() -> shows(page, "原交易密码错误"));
        // Dismisses the error dialog so the same page can be submitted again.
        clickText(page, "知道了");
        assertEquals(AppUtils.md5("123456"), wallet().passwordMd5());

        // Only the old password is corrected; the code typed before is submitted again without
        // asking for a new one.
        type(page.findViewById(BusinessMyViewIds.activity_modify_business_psd_et_pre_psd), "123456");
        click(page.findViewById(BusinessMyViewIds.activity_modify_business_psd_tv_submit));
        waitFor(() -> AppUtils.md5("654321").equals(wallet().passwordMd5()));
        Activity done = nextOf(com.ixvoro.business_my.wallet.modify_psd.success.ModifyPsdSuccessActivity.class);
        assertTrue(shows(done, "交易密码修改成功"));
        clickText(done, "返回首页");
        // The default -1 makes a missing SelectedTab extra fail the check; the page must ask for
        // tab 0.
        assertEquals(0, started(com.ixvoro.android.dianjia.main.MainActivity.class).getIntExtra("SelectedTab", -1));
    }

    @Test
    public void forgottenTradePasswordIsResetWithTheCodeOnly() {
        Activity page = open("/my/wallet/forget_psd", bundle("phoneNumber", PHONE));
        click(page.findViewById(R.id.activity_forget_business_psd_tv_send_idcode));
        waitFor(() -> code("lostPay:" + PHONE) != null);
        // Types a code that cannot match the real one: if the real code is 999999 it types 111111,
        // otherwise 999999.
        type(page.findViewById(R.id.activity_forget_business_psd_et_id_code), "999999".equals(code("lostPay:" + PHONE)) ? "111111" : "999999");
        type(page.findViewById(R.id.activity_forget_business_psd_et_reset_trade_code), "112233");
        type(page.findViewById(R.id.activity_forget_business_psd_et_confirm_trade_code), "112233");
        click(page.findViewById(R.id.activity_forget_business_psd_tv_submit));
        waitFor(() -> shows(page, "验证码错误"));
        // The refused reset leaves the stored hash at that of 123456.
        assertEquals(AppUtils.md5("123456"), wallet().passwordMd5());

        clickText(page, "知道了");
        // The real code with the same new password, 112233, goes through.
        type(page.findViewById(R.id.activity_forget_business_psd_et_id_code), code("lostPay:" + PHONE));
        click(page.findViewById(R.id.activity_forget_business_psd_tv_submit));
        waitFor(() -> AppUtils.md5("112233").equals(wallet().passwordMd5()));
        Activity done = nextOf(com.ixvoro.business_my.wallet.forget_psd.success.ForgetPsdSuccessActivity.class);
        assertTrue(shows(done, "已成功重设交易密码"));
        clickText(done, "返回账户信息");
        // The button opens BalanceWalletActivity, which started(...) looks up.
        started(com.ixvoro.business_my.wallet.BalanceWalletActivity.class);
    }

    @Test
    public void walletNotYetActivatedGetsItsTradePasswordFromTheBalancePage() {
        // Status 1 is set before the page opens, so the balance page shows the configuration row
        // checked below.
        wallet().qbAccountStatus = 1;
        Activity balance = open("/my/wallet/balance", null);
        waitFor(() -> "500.00".equals(text(balance, BusinessMyViewIds.activity_balance_wallet_tv_balance)));
        assertTrue(balance.findViewById(BusinessMyViewIds.activity_balance_wallet_rl_config).isShown());
        click(balance.findViewById(BusinessMyViewIds.activity_balance_wallet_rl_config));
        Activity config = nextOf(com.ixvoro.business_my.account.reactivation.ConfigAccountActivity.class);
        type(config.findViewById(BusinessMyViewIds.activity_config_account_et_trade_code), "246810");
        type(config.findViewById(BusinessMyViewIds.activity_config_account_et_confirm_trade_code), "246810");
        click(config.findViewById(BusinessMyViewIds.activity_config_account_tv_submit));
        Activity done = nextOf(com.ixvoro.business_my.account.reactivation.success.SuccessfulWalletOpenActivity.class);
        // Setting the trade password moves the status from 1 to 2 and stores the MD5 of 246810.
        assertEquals(2, wallet().qbAccountStatus);
        assertEquals(AppUtils.md5("246810"), wallet().passwordMd5());
        assertTrue(shows(done, "已成功开启余额交易功能"));
        // back to the balance page below: the pages above it close
        clickText(done, "返回账户信息");
        // Both pages above the balance page close, and the balance page itself stays.
        assertTrue(done.isFinishing() && config.isFinishing());
        assertFalse(balance.isFinishing());
    }

    @Test
    public void balanceIsOpenedWithTheRealNameAndCodeThenTheTradePassword() {
        // Opening starts from status 0. The jumpType extra of 1 is passed as the page expects it.
        wallet().qbAccountStatus = 0;
        Bundle fill = new Bundle();
        fill.putInt("jumpType", 1);
        Activity page = open("/my/account/open_balance", fill);
        clickText(page, "同意");
        type(page.findViewById(BusinessMyViewIds.activity_open_balance_trade_et_real_name), "张三");
        type(page.findViewById(BusinessMyViewIds.activity_open_balance_trade_et_identical_num), "110101199001011234");
        click(page.findViewById(BusinessMyViewIds.activity_open_balance_trade_tv_btn_get_captcha));
        waitFor(() -> code("open:" + PHONE) != null);
        type(page.findViewById(BusinessMyViewIds.activity_open_balance_trade_et_captcha), code("open:" + PHONE));
        click(page.findViewById(BusinessMyViewIds.activity_open_balance_trade_tv_next_step));
        waitFor(() -> shows(page, "设置交易密码"));
        // After the real name and code step, but before any password, the stub already holds
        // status 1.
        assertEquals(1, wallet().qbAccountStatus);

        // The password mixes digits and letters. It is stored as the MD5 of the exact text typed.
        type(page.findViewById(BusinessMyViewIds.activity_open_balance_trade_et_setting_password), "246810ab");
        type(page.findViewById(BusinessMyViewIds.activity_open_balance_trade_et_confrim_password), "246810ab");
        click(page.findViewById(BusinessMyViewIds.activity_open_balance_trade_tv_btn_submit));
        started(com.ixvoro.business_my.account.reactivation.success.SuccessfulWalletOpenActivity.class);
        assertEquals(2, wallet().qbAccountStatus);
        assertEquals(AppUtils.md5("246810ab"), wallet().passwordMd5());
    }

    @Test
    public void reactivationNeedsTheRealNameOfTheWalletAndTheCode() {
        Activity page = open("/my/account/reactivation", null);
        waitFor(() -> text(page, BusinessMyViewIds.activity_reactivation_tv_user_account).endsWith(PHONE));
        type(page.findViewById(BusinessMyViewIds.activity_reactivation_et_name), "张三");
        // This ID number differs from the one ending in 1234 that the open-balance test uses. The
        // submit is refused with a toast saying the details do not match.
        type(page.findViewById(BusinessMyViewIds.activity_reactivation_et_id_card), "110101199001019999");
        ((CheckBox) page.findViewById(BusinessMyViewIds.activity_reactivation_ck_agree)).setChecked(true);
        // Checking the box may or may not bring up an agreement dialog, so "同意" is tapped only if
        // it is shown.
        clickTextIfShown(page, "同意");
        click(page.findViewById(BusinessMyViewIds.activity_reactivation_tv_btn_captcha));
        waitFor(() -> code("open:" + PHONE) != null);
        type(page.findViewById(BusinessMyViewIds.activity_reactivation_et_captcha), code("open:" + PHONE));
        click(page.findViewById(BusinessMyViewIds.activity_reactivation_tv_submit));
        waitFor(() -> ShadowToast.showedToast("身份信息与开户信息不一致"));

        // The matching ID number with the same code completes reactivation and sets status 2.
        type(page.findViewById(BusinessMyViewIds.activity_reactivation_et_id_card), "110101199001011234");
        click(page.findViewById(BusinessMyViewIds.activity_reactivation_tv_submit));
        started(com.ixvoro.business_my.account.reactivation.success.SuccessfulWalletOpenActivity.class);
        assertEquals(2, wallet().qbAccountStatus);
    }

    @Test
    public void passwordFreeSwitchShowsItsFormAndTurningItOffIsSubmittable() {
        // The extras set the switch on with a quota of 100. The form then shows the input with the
        // quota as ¥100.
        Bundle state = new Bundle();
        state.putInt("greenWayState", 1);
        state.putString("greenWayQuota", "100");
        Activity page = open("/my/wallet/balance/greenway", state);
        View input = page.findViewById(BusinessMyViewIds.activity_green_way_ll_input);
        assertEquals(View.VISIBLE, input.getVisibility());
        assertEquals("¥100", text(page, BusinessMyViewIds.activity_green_way_et_quota));
        // Turning the switch off hides the input and makes the submit button selectable with no
        // other field filled.
        click(page.findViewById(BusinessMyViewIds.activity_green_way_tv_switch));
        assertEquals(View.GONE, input.getVisibility());
        assertTrue(page.findViewById(BusinessMyViewIds.activity_green_way_tv_submit).isSelected());
    }

    @Test
    public void passwordFreeSwitchTurnedOnIsNotSubmittableWithABlankTradePassword() {
        Activity page = open("/my/wallet/balance/greenway", null);
        click(page.findViewById(BusinessMyViewIds.activity_green_way_tv_switch));
        type(page.findViewById(BusinessMyViewIds.activity_green_way_et_quota), "100");
        // A trade password of only spaces counts as blank, so submit stays unselected even with a
        // quota typed.
        type(page.findViewById(BusinessMyViewIds.activity_green_way_et_trade_code), "   ");
        assertFalse(page.findViewById(BusinessMyViewIds.activity_green_way_tv_submit).isSelected());
    }

    @Test
    public void greenWayTappedBeforeTheAccountHasLoadedOpensOnceItHas() {
        // Navigating first makes the route's intent available, and startedIntent() then hands it
        // to the built activity.
        ActivityStack.getInstance().navigate("/my/wallet/balance", null);
        Activity balance = Robolectric.buildActivity(BalanceWalletActivity.class, startedIntent()).create().start().resume().get();
        // tapped at once, while the account's answer is still on its way
        click(balance.findViewById(BusinessMyViewIds.activity_balance_wallet_rl_green_way));
        waitFor(() -> "500.00".equals(text(balance, BusinessMyViewIds.activity_balance_wallet_tv_balance)));
        click(balance.findViewById(BusinessMyViewIds.activity_balance_wallet_rl_green_way));
        // The quota passed to the green way page is the wallet's noPasswordAmount, which is known
        // only once the account has loaded.
        assertEquals(wallet().noPasswordAmount, started(GreenWayActivity.class).getStringExtra("greenWayQuota"));
    }
}
