/*
 * Screen shown after a successful withdrawal, with two exits: to MainActivity with SelectedTab 0,
 * or to the balance details. The system back button takes the same route as the home button.
 */
package com.ixvoro.android.dianjia.view.my.wallet;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.view.main.MainActivity;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;

import java.util.HashMap;

/**
 * Description : 提现成功页
 */
public class WithdrawSuccessActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.withdraw_success_activity_layout_00cf);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
    }

    @OnClick(R.id.tv_back_home)
    public void backToHome() {
        // SelectedTab 0 is passed to MainActivity, and onBackPressed sends the same bundle.
        Bundle bundle = new Bundle();
        bundle.putInt("SelectedTab", 0);
        ActivityManager.getInstance().junmpTo(MainActivity.class, true, bundle);
    }

    @OnClick(R.id.tv_check_balance)
    public void checkBalanceInfo() {
        // Leaves this screen through ActivityManager.back before BalanceInfoActivity is opened.
        ActivityManager.getInstance().back();
        ActivityManager.getInstance().junmpTo(BalanceInfoActivity.class, false, null);
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {

    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {

    }

    @Override
    public void onBackPressed() {
        // Does the same as backToHome and does not call super, so back never returns to the
        // previous screen.
        Bundle bundle = new Bundle();
        bundle.putInt("SelectedTab", 0);
        ActivityManager.getInstance().junmpTo(MainActivity.class, true, bundle);
    }
}
