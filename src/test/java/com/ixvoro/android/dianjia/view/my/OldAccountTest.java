package com.ixvoro.android.dianjia.view.my;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.model.response.AddressModel;
import com.ixvoro.android.dianjia.model.response.UserModel;
import com.ixvoro.android.dianjia.view.main.MainActivity;
import com.ixvoro.android.dianjia.view.manager.OldScreens;
import com.ixvoro.android.dianjia.view.user.login.LoginActivity;

import org.junit.Test;

import app.config.IdRes;
import app.util.AppUtils;

import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The older generation's account: its login (opened as an expired login opens it) and the account
 * information screen with its logout.
 */
public class OldAccountTest extends OldScreens {

    @Test
    public void olderLoginStoresTheMemberAndOpensTheMainScreen() {
        Bundle expired = new Bundle();
        expired.putBoolean("token", true);
        LoginActivity login = open(LoginActivity.class, expired);
        ((EditText) login.findViewById(R.id.et_Phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_Password)).setText("wrong123");
        login.findViewById(R.id.btn_Login).performClick();
        waitFor(() -> "账号或密码错误".equals(toast()));
        assertNull(Config.getInstance().getUserModel());

        ((EditText) login.findViewById(R.id.et_Password)).setText("abc12345");
        login.findViewById(R.id.btn_Login).performClick();
        Intent main = startedIntent();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(0, main.getIntExtra("SelectedTab", -1));
        UserModel user = Config.getInstance().getUserModel();
        assertEquals(10001L, StandInServer.state().member(user.token).memberId);
        assertEquals("13800000001", Config.getInstance().getUserLoginPhone());
    }

    /** The text of the app's last toast (a toast with its own view). */
    static String toast() {
        Toast toast = AppUtils.toast;
        return toast == null ? null : ((TextView) toast.getView().findViewById(IdRes.view_custom_toast_layout_tv_msg)).getText().toString();
    }

    @Test
    public void accountInformationLoadsAndLogoutEndsTheSession() {
        UserModel user = login();
        AddressModel stored = new AddressModel();
        stored.id = 1;
        stored.street = "旧街道";
        Config.getInstance().setAddressModel(stored);

        MyPersonInforActivity info = open(MyPersonInforActivity.class, null);
        TextView street = info.findViewById(R.id.activity_my_person_infor_tv_address);
        waitFor(() -> "建国门外大街".equals(street.getText().toString()));
        waitFor(() -> "13800000001".equals(((TextView) info.findViewById(R.id.tv_phone)).getText().toString()));

        info.findViewById(R.id.btn_password_logout).performClick();
        info.getWindow().getDecorView().findViewById(R.id.dialog_ok).performClick();
        Intent login = startedIntent();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertNull(Config.getInstance().getUserModel());
        waitFor(() -> StandInServer.state().member(user.token) == null);
    }
}
