package com.ixvoro.android.dianjia.view.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.host.OnScreen;
import com.ixvoro.android.dianjia.view.manager.OldScreens;
import com.ixvoro.android.dianjia.view.my.bean.BeanChargeSuccessActivity;
import com.ixvoro.android.dianjia.view.my.bean.BestBeanChargeActivity;
import com.ixvoro.android.dianjia.view.my.bean.BestBeanManagerActivity;
import com.ixvoro.android.dianjia.view.my.bean.BestBeanRecordsActivity;
import com.ixvoro.android.dianjia.view.my.bean.DJCodeWindow;
import com.ixvoro.android.dianjia.view.my.wallet.ForgetTradePsdStepTwoActivity;
import com.ixvoro.android.dianjia.view.my.wallet.StartBalanceTradeStepOneActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import stubs.server.OldMyHandlers;
import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Beans (百世豆): the manager shows the balance, the charge buys beans from the wallet with the
 * trade password, its success page leading back to the manager's new balance; a wrong password is
 * offered again. Auto charge is turned on with the trade password and off without; the records
 * are listed and filtered by type.
 */
public class OldBeansTest extends OldScreens {

    @Test
    public void chargeBuysBeansFromTheWalletAfterTheTradePassword() throws Exception {
        login();
        Config.getInstance().setUserLoginPhone("13800000001");
        BestBeanManagerActivity manager = open(BestBeanManagerActivity.class, null);
        TextView available = manager.findViewById(R.id.tv_available);
        // The balance is shown with a thousands separator, so 1200 beans appear as "1,200".
        waitFor(() -> "1,200".equals(available.getText().toString()));
        settle();

        manager.findViewById(R.id.ll_bean_charge).performClick();
        BestBeanChargeActivity charge = (BestBeanChargeActivity) next();
        settle();
        // The wallet balance shown on the charge screen comes from the server's first wallet,
        // which starts at 500.00.
        assertEquals("店加钱包可用余额：500.00", ((TextView) charge.findViewById(R.id.tv_wallet)).getText().toString());
        ((EditText) charge.findViewById(R.id.et_amount)).setText("5");
        charge.findViewById(R.id.tv_charge).performClick();
        // The trade-password popup is a private field of the charge screen, read by reflection.
        PopupWindow password = popup(charge, "popBalance");
        waitFor(password::isShowing);

        // a wrong password: the server's message, the password asked again
        ((EditText) password.getContentView().findViewById(R.id.et_balancePsd)).setText("654321");
        OnScreen.tap(password.getContentView().findViewById(R.id.balance_pay_tv_submit));
        idleFor(200);
        waitFor(() -> charge.getWindow().getDecorView().findViewById(R.id.dialog_title) != null);
        assertEquals("交易密码错误，请重新输入",
                ((TextView) charge.getWindow().getDecorView().findViewById(R.id.dialog_title)).getText().toString());
        // the used pay id is replaced by a new one, which the screen holds before the next try
        waitFor(() -> StandInServer.state().oldMy.payIds.size() == 1);
        settle();
        // Cancelling the error dialog brings the password popup back rather than ending the
        // charge.
        charge.getWindow().getDecorView().findViewById(R.id.dialog_cancel).performClick();
        waitFor(password::isShowing);

        ((EditText) password.getContentView().findViewById(R.id.et_balancePsd)).setText("123456");
        OnScreen.tap(password.getContentView().findViewById(R.id.balance_pay_tv_submit));
        idleFor(200);
        BeanChargeSuccessActivity done = (BeanChargeSuccessActivity) next();
        // A charge of 5 takes the wallet from 500.00 to 495.00 and raises the beans from 1200 to
        // 1700.
        assertEquals("495.00", StandInServer.state().wallets.get(0).accountAmount);
        assertEquals(1700, StandInServer.state().oldMy.beans.get(0).pointNum);
        // back to the manager, which loads the new balance
        done.findViewById(R.id.tv_to_my_beans).performClick();
        waitFor(() -> "1,700".equals(available.getText().toString()));
        // Both the success and the charge screens finish, leaving the manager on top with its
        // reloaded balance.
        assertTrue(done.isFinishing());
        assertTrue(charge.isFinishing());
    }

    @Test
    public void forgetPasswordOpensTheResetEachTimeItIsTapped() throws Exception {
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
        PopupWindow password = popup(charge, "popBalance");
        waitFor(password::isShowing);

        OnScreen.tap(password.getContentView().findViewById(R.id.tv_forget));
        // Backs out of the reset screen opened by the first tap, returning to the charge screen
        // with the popup still open.
        next().onBackPressed();
        settle();
        // back on the password, the user taps forget again
        OnScreen.tap(password.getContentView().findViewById(R.id.tv_forget));
        // The second tap must open the reset screen again; a second reset screen shows the first
        // tap left nothing behind to block it.
        assertTrue(next() instanceof ForgetTradePsdStepTwoActivity);
    }

    @Test
    public void anUnfinishedWalletActivationIsContinuedFromTheCharge() throws Exception {
        login();
        // Sets the wallet status that this test treats as an unfinished activation.
        StandInServer.state().wallets.get(0).qbAccountStatus = 1;
        BestBeanManagerActivity manager = open(BestBeanManagerActivity.class, null);
        waitFor(() -> "1,200".equals(((TextView) manager.findViewById(R.id.tv_available)).getText().toString()));
        settle();
        manager.findViewById(R.id.ll_bean_charge).performClick();
        View root = manager.getWindow().getDecorView();
        // Instead of opening the charge, the tap shows a dialog asking whether to continue the
        // activation.
        waitFor(() -> root.findViewById(R.id.dialog_ok) != null);
        assertEquals("发现您有未完成的激活流程，是否继续", ((TextView) root.findViewById(R.id.dialog_title)).getText().toString());
        root.findViewById(R.id.dialog_ok).performClick();
        assertTrue(next() instanceof StartBalanceTradeStepOneActivity);
    }

    @Test
    public void theAutoChargeSwitchTappedBeforeTheBalanceCameWaitsForIt() throws Exception {
        login();
        // A one-element array holder, so the lambda can hand back the activity it builds.
        BestBeanManagerActivity[] manager = new BestBeanManagerActivity[1];
        // the switch is tapped as the screen opens, before the bean info has come
        beforeAnswers(() -> {
            // Building the activity and tapping the switch inside beforeAnswers means both happen
            // before the bean info answer arrives.
            manager[0] = Robolectric.buildActivity(BestBeanManagerActivity.class).setup().get();
            manager[0].findViewById(R.id.on_click).performClick();
        });
        waitFor(() -> "1,200".equals(((TextView) manager[0].findViewById(R.id.tv_available)).getText().toString()));
        settle();
        // Once the balance has loaded, a tap opens the password window; the earlier tap must not
        // have left the switch in a state that blocks this.
        manager[0].findViewById(R.id.on_click).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof DJCodeWindow);
    }

    /** Runs the steps while the stand-in server holds its answers back, as a slow network does. */
    static void beforeAnswers(Runnable steps) throws Exception {
        // LOCK is a private static field, so reflection reads it with a null target.
        Field lock = StandInServer.class.getDeclaredField("LOCK");
        lock.setAccessible(true);
        // Holding LOCK's monitor blocks server work that synchronizes on the same object, so steps
        // run before any answer; steps must not wait for an answer, which cannot come until this
        // block ends.
        synchronized (lock.get(null)) {
            steps.run();
        }
    }

    /**
     * Reads a private field declared on the screen's own class; getDeclaredField does not search
     * superclasses, so a field declared on a parent is not found, and an unset field gives null.
     */
    static PopupWindow popup(Object screen, String field) throws Exception {
        Field f = screen.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return (PopupWindow) f.get(screen);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = OnScreen.PHONE)
    public void autoChargeTurnsOnWithTheTradePasswordAndOffWithoutIt() throws Exception {
        login();
        Config.getInstance().setUserLoginPhone("13800000001");
        BestBeanManagerActivity manager = open(BestBeanManagerActivity.class, null);
        // The switch image's selected state shows whether auto charge is on.
        View on = manager.findViewById(R.id.iv_switch);
        waitFor(() -> "1,200".equals(((TextView) manager.findViewById(R.id.tv_available)).getText().toString()));
        settle();
        // The server's bean record for the member, read directly to check autoCharge after each
        // step.
        OldMyHandlers.Beans beans = StandInServer.state().oldMy.beans.get(0);

        OnScreen.tap(manager.findViewById(R.id.on_click));
        // Turning auto charge on asks for the trade password in a DJCodeWindow, taken as the
        // application's latest popup.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof DJCodeWindow);
        View window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        EditText password = window.findViewById(R.id.et_content);
        // a wrong password: the window stays with its tip
        password.setText("654321");
        window.findViewById(R.id.tv_sure).performClick();
        waitFor(() -> window.findViewById(R.id.tv_tip).getVisibility() == View.VISIBLE);
        settle();
        // The wrong password leaves autoCharge at 0 on the server.
        assertEquals(0, beans.autoCharge);

        password.setText("123456");
        window.findViewById(R.id.tv_sure).performClick();
        waitFor(on::isSelected);
        // With the right password, the server sets autoCharge to 1 and the switch becomes
        // selected.
        assertEquals(1, beans.autoCharge);
        settle();

        // Turning it off needs no password: one tap sets autoCharge back to 0.
        OnScreen.tap(manager.findViewById(R.id.on_click));
        waitFor(() -> !on.isSelected());
        assertEquals(0, beans.autoCharge);
    }

    @Test
    public void recordsAreListedAndFilteredByType() throws Exception {
        login();
        OldMyHandlers.Beans beans = StandInServer.state().oldMy.beans.get(0);
        // Two finished records of different types, so that filtering by one type leaves exactly
        // one row.
        beans.records.add(record(1, "充值", "500"));
        beans.records.add(record(2, "发放", "700"));
        BestBeanManagerActivity manager = open(BestBeanManagerActivity.class, null);
        waitFor(() -> "1,200".equals(((TextView) manager.findViewById(R.id.tv_available)).getText().toString()));
        settle();

        manager.findViewById(R.id.ll_records).performClick();
        BestBeanRecordsActivity records = (BestBeanRecordsActivity) next();
        RecyclerView list = records.findViewById(R.id.rv_beanRecords);
        // Both records are listed before filtering, giving the filter a count to reduce.
        waitFor(() -> list.getChildCount() == 2);
        settle();

        records.findViewById(R.id.ll_filt).performClick();
        // The filter popup is the records screen's private mFilter field.
        PopupWindow filter = popup(records, "mFilter");
        waitFor(() -> filter.isShowing() && OldMessagesTest.text(filter.getContentView(), "发放") != null);
        View row = OldMessagesTest.text(filter.getContentView(), "发放");
        // Climbs from the matching text to the nearest ancestor that contains the row's selectable
        // view, since the text alone is not what selects the type.
        while (row.findViewById(R.id.record_filter_adapter_id_0df7) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.record_filter_adapter_id_0df7).performClick();
        OnScreen.tap(filter.getContentView().findViewById(R.id.btn_confirm));
        // After confirming, only the 发放 record remains, and it is the first row.
        waitFor(() -> list.getChildCount() == 1
                && "发放".equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_bean_record_type)).getText().toString()));
    }

    @Test
    public void aRecordTypeWithoutStatusesFiltersTheRecords() throws Exception {
        login();
        JsonObject spent = new JsonObject();
        // Adds a record type 3 whose statusList is empty, to check that such a type can still be
        // picked as a filter.
        spent.addProperty("type", 3);
        spent.addProperty("typeName", "消费");
        spent.add("statusList", new JsonArray());
        StandInServer.state().oldMy.beanRecordTypes.add(spent);
        OldMyHandlers.Beans beans = StandInServer.state().oldMy.beans.get(0);
        beans.records.add(record(1, "充值", "500"));
        beans.records.add(record(3, "消费", "100"));
        BestBeanRecordsActivity records = open(BestBeanRecordsActivity.class, null);
        RecyclerView list = records.findViewById(R.id.rv_beanRecords);
        waitFor(() -> list.getChildCount() == 2);
        settle();

        records.findViewById(R.id.ll_filt).performClick();
        PopupWindow filter = popup(records, "mFilter");
        waitFor(() -> filter.isShowing() && OldMessagesTest.text(filter.getContentView(), "消费") != null);
        View row = OldMessagesTest.text(filter.getContentView(), "消费");
        while (row.findViewById(R.id.record_filter_adapter_id_0df7) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.record_filter_adapter_id_0df7).performClick();
        OnScreen.tap(filter.getContentView().findViewById(R.id.btn_confirm));
        // Filtering by the type without statuses still leaves just its one record.
        waitFor(() -> list.getChildCount() == 1
                && "消费".equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_bean_record_type)).getText().toString()));
    }

    /** A finished bean record (BeanRecordModel) of this type. */
    static JsonObject record(int type, String typeName, String pointNum) {
        // Builds a record JSON with status 1 and the finished status name, the financial type, the
        // given type and amount, and the current time.
        JsonObject record = new JsonObject();
        record.addProperty("type", type);
        record.addProperty("typeName", typeName);
        record.addProperty("status", 1);
        record.addProperty("statusName", "已完成");
        record.addProperty("financialType", 1);
        record.addProperty("pointNum", pointNum);
        record.addProperty("createTime", System.currentTimeMillis());
        // The order code is "BD" plus the type, so type 2 gives "BD2" and each type's record has a
        // distinct code.
        record.addProperty("pointOrderCode", "BD" + type);
        return record;
    }
}
