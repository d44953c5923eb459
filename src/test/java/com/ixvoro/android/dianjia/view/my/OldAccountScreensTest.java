package com.ixvoro.android.dianjia.view.my;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.host.OnScreen;
import com.ixvoro.android.dianjia.model.response.AddressModel;
import com.ixvoro.android.dianjia.view.manager.OldScreens;
import com.ixvoro.android.dianjia.view.user.login.LoginActivity;
import com.ixvoro.android.dianjia.view.user.password.MyModifyPasswordActivity;
import com.ixvoro.android.dianjia.widget.ModifyPsdDialog;
import com.ixvoro.business_my.account.replace_phone.success.ReplacePhoneSuccessActivity;

import org.junit.Test;

import java.util.Map;

import stubs.server.MyHandlers;
import stubs.server.StandInServer;
import stubs.server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The older account information's steps: the login phone changed with a code to the old phone
 * and one to the new, the member level applied for, the login password changed (the old one
 * checked by the server), and the delivery contact edited. After a typed-in login the home reminds
 * a member still on the default password and opens the password change.
 */
public class OldAccountScreensTest extends OldScreens {

    /**
     * Logs in, stores the login phone and opens the information screen, returning only after that
     * phone is shown, so every caller starts from a loaded page.
     */
    private MyPersonInforActivity openAccount() throws Exception {
        login();
        Config.getInstance().setUserLoginPhone("13800000001");
        MyPersonInforActivity info = open(MyPersonInforActivity.class, null);
        // The phone row is filled from the stored login phone; seeing it means the first load has
        // finished, and the settle that follows lets pending work end before the caller taps.
        waitFor(() -> "13800000001".equals(((TextView) info.findViewById(R.id.tv_phone)).getText().toString()));
        settle();
        return info;
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = OnScreen.PHONE)
    public void phoneIsChangedWithCodesToTheOldAndTheNewPhone() throws Exception {
        MyPersonInforActivity info = openAccount();
        info.findViewById(R.id.tv_change_phone).performClick();
        ChangePhoneStepOneActivity one = (ChangePhoneStepOneActivity) next();
        assertEquals("13800000001", ((TextView) one.findViewById(R.id.tv_phone_old)).getText().toString());
        one.findViewById(R.id.tv_send_captcha).performClick();
        // A live reference to the server's sent text codes, keyed by purpose and phone; it is
        // taken before the waits so each wait sees codes added after the request.
        Map<String, String> codes = StandInServer.state().my.smsCodes;
        // The key "replaceOld:13800000001" appears only once the server has sent a code to the old
        // phone.
        waitFor(() -> codes.containsKey("replaceOld:13800000001"));
        settle();
        EditText captcha = one.findViewById(R.id.et_captcha);
        String code = codes.get("replaceOld:13800000001");
        // Types a code that cannot match: if the server sent 000000 the test types 111111, and
        // otherwise it types 000000, so the first check always fails.
        captcha.setText(code.equals("000000") ? "111111" : "000000");
        OnScreen.tap(one.findViewById(R.id.tv_check));
        // The server's rejection arrives in the dialog text, so the test waits for it rather than
        // reading it at once.
        waitFor(() -> "验证码错误".equals(OldWalletTest.dialog(one)));
        settle();
        // The dialog's OK button is found through the window's decor view and must be tapped
        // before the captcha is retyped.
        one.getWindow().getDecorView().findViewById(R.id.dialog_ok).performClick();
        // The real code now passes the check, and the second step opens.
        captcha.setText(code);
        OnScreen.tap(one.findViewById(R.id.tv_check));

        ChangePhoneStepSecondActivity two = (ChangePhoneStepSecondActivity) next();
        ((EditText) two.findViewById(R.id.et_phone)).setText("13900000009");
        two.findViewById(R.id.tv_sendCaptcha).performClick();
        // The new phone gets its own key, "replaceNew:13900000009", separate from the old phone's
        // code.
        waitFor(() -> codes.containsKey("replaceNew:13900000009"));
        settle();
        ((EditText) two.findViewById(R.id.et_captcha)).setText(codes.get("replaceNew:13900000009"));
        two.findViewById(R.id.tv_confirm).performClick();
        // Confirming starts the success screen, and the server's first member now carries the new
        // phone as its member name.
        assertEquals(ReplacePhoneSuccessActivity.class.getName(), startedIntent().getComponent().getClassName());
        assertEquals("13900000009", StandInServer.state().members.get(0).memberName);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = OnScreen.PHONE)
    public void memberLevelIsAppliedFor() throws Exception {
        MyPersonInforActivity info = openAccount();
        OnScreen.tap(info.findViewById(R.id.rl_member_center));
        MyMemberCenterActivity centre = (MyMemberCenterActivity) next();
        // The button's label comes from the loaded profile; this label means the member has not
        // applied yet.
        waitFor(() -> "申请先锋会员".equals(((TextView) centre.findViewById(R.id.tv_apply)).getText().toString()));
        settle();
        OnScreen.tap(centre.findViewById(R.id.tv_apply));
        // The apply tap asks for confirmation first; only OK sends the application.
        centre.getWindow().getDecorView().findViewById(R.id.dialog_ok).performClick();
        // Taken from the server state so the assert below reads the value the handler wrote.
        MyHandlers.Profile profile = StandInServer.state().my.profiles.get(0);
        waitFor(() -> "申请审核中".equals(((TextView) centre.findViewById(R.id.tv_apply)).getText().toString()));
        // After the application, levelApplied is 1 and the button shows the pending-review label.
        assertEquals(1, profile.levelApplied);
        assertEquals("您的申请已提交，请等待审核", ((TextView) centre.findViewById(R.id.tv_remark)).getText().toString());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = OnScreen.PHONE)
    public void loginPasswordIsChangedWithTheOldOne() throws Exception {
        MyPersonInforActivity info = openAccount();
        OnScreen.tap(info.findViewById(R.id.rl_modify_password));
        MyModifyPasswordActivity modify = (MyModifyPasswordActivity) next();
        EditText old = modify.findViewById(R.id.etOldPwd);
        EditText fresh = modify.findViewById(R.id.etNewPwd);
        old.setText("abc12345");
        fresh.setText("abc");
        // A three-letter new password breaks the screen's password rule, so the rule dialog can be
        // asserted right after the click, with no server reply to wait for.
        modify.findViewById(R.id.btnConfirm).performClick();
        assertEquals("密码至少8位，包含大小写字母和数字，不能包含空格，例：AaBc12\n（请不要直接使用该密码）", OldWalletTest.dialog(modify));
        modify.getWindow().getDecorView().findViewById(R.id.dialog_ok).performClick();
        idle();

        // This new password meets the rule, but the old one is wrong, so the server refuses it and
        // the refusal shows as a toast.
        old.setText("wrong123");
        fresh.setText("Abcd1234");
        modify.findViewById(R.id.btnConfirm).performClick();
        waitFor(() -> "原密码错误".equals(OldAccountTest.toast()));
        settle();
        // Only the old password is corrected; the new field still holds Abcd1234 from the previous
        // try.
        old.setText("abc12345");
        modify.findViewById(R.id.btnConfirm).performClick();
        // A successful change sends the member to the login, and the server stores the new
        // password.
        assertEquals(LoginActivity.class.getName(), startedIntent().getComponent().getClassName());
        assertEquals("Abcd1234", StandInServer.state().members.get(0).password);
    }

    @Test
    public void homeRemindsOfTheDefaultPasswordAfterATypedInLogin() throws Exception {
        // Puts member 10001 on the home state's list of members still using the default password.
        StandInServer.state().home.defaultPasswordMembers.add(10001L);
        // as the older login leaves it after the member typed the password in
        Config.getInstance().setLoginFromTypeIn(true);
        // The home is returned as a view; its context is the main activity that hosts the reminder
        // fragment.
        Activity main = (Activity) openHome().getContext();
        // The reminder is a fragment tagged "modifyPsd" and only appears after the home has
        // loaded.
        waitFor(() -> main.getFragmentManager().findFragmentByTag("modifyPsd") != null);
        idle();
        ModifyPsdDialog reminder = (ModifyPsdDialog) main.getFragmentManager().findFragmentByTag("modifyPsd");
        assertEquals("您的登录密码仍是初始密码，请尽快修改", ((TextView) reminder.getDialog().findViewById(R.id.content)).getText().toString());
        assertFalse(Config.getInstance().getLoginType());
        OnScreen.tap(reminder.getDialog().findViewById(R.id.btn_modify_psd));
        assertEquals(MyModifyPasswordActivity.class.getName(), startedIntent().getComponent().getClassName());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = OnScreen.PHONE)
    public void deliveryContactIsEdited() throws Exception {
        // The address screen starts from a stored address model with id 1; the name and area come
        // from the server, as the wait below shows.
        AddressModel stored = new AddressModel();
        stored.id = 1;
        Config.getInstance().setAddressModel(stored);
        MyPersonInforActivity info = openAccount();
        OnScreen.tap(info.findViewById(R.id.rl_my_address));
        MyAddressActivity address = (MyAddressActivity) next();
        EditText name = address.findViewById(R.id.et_name);
        waitFor(() -> "张三".equals(name.getText().toString()));
        settle();
        assertEquals("北京市-北京市-朝阳区", ((TextView) address.findViewById(R.id.tv_select_address)).getText().toString());
        // An empty receiver name is refused on screen with a toast before any save request.
        name.setText("");
        address.findViewById(R.id.btn_save).performClick();
        assertEquals("记得填写收件人名字哦", OldAccountTest.toast());
        idle();

        name.setText("李四");
        ((EditText) address.findViewById(R.id.et_detail_address)).setText("建国门外大街2号");
        address.findViewById(R.id.btn_save).performClick();
        // A full save ends in the success dialog; the server's contact and the model in Config
        // both hold the new receiver.
        waitFor(() -> "保存成功".equals(OldWalletTest.dialog(address)));
        State.Member member = StandInServer.state().members.get(0);
        assertEquals("李四", member.contact.get("receiver").getAsString());
        assertEquals("建国门外大街2号", member.contact.get("street").getAsString());
        assertEquals("李四", Config.getInstance().getAddressModel().receiver);
    }

    @Test
    public void aContactWithoutCountyIsSent() throws Exception {
        // a city with no districts: the stored contact has an empty county
        State.Member member = StandInServer.state().members.get(0);
        // Sets up the server's first member with a province, a city, an empty county and a
        // township.
        member.contact.addProperty("province", "广东省");
        member.contact.addProperty("city", "东莞市");
        member.contact.addProperty("county", "");
        member.contact.addProperty("township", "南城街道");
        AddressModel stored = new AddressModel();
        stored.id = 1;
        Config.getInstance().setAddressModel(stored);
        login();
        MyAddressActivity address = open(MyAddressActivity.class, null);
        TextView area = address.findViewById(R.id.tv_select_address);
        // The area text joins province, city and county with hyphens, so an empty county leaves a
        // trailing hyphen.
        waitFor(() -> "广东省-东莞市-".equals(area.getText().toString()));
        settle();
        // The contact with its empty county is sent as it is, and the server's refusal is shown as
        // a toast.
        address.findViewById(R.id.btn_save).performClick();
        // the server's answer is told
        waitFor(() -> "请完善收货信息".equals(OldAccountTest.toast()));
    }
}
