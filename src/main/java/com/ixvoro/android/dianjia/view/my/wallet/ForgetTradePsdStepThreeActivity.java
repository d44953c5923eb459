/*
 * Final step of the payment-password reset, offering two ways out. backToHome opens MainActivity
 * with SelectedTab set to 0, and backToAccountInfo leaves this screen and opens
 * BalanceInfoActivity. System back only leaves this screen.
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

public class ForgetTradePsdStepThreeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_trade_psd_step_three);
        // Binding sets up the two click listeners, since this activity has no bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
    }

    @OnClick(R.id.back_to_home)
    public void backToHome() {
        Bundle bundle = new Bundle();
        bundle.putInt("SelectedTab", 0);
        ActivityManager.getInstance().junmpTo(MainActivity.class, true, bundle);
    }

    @OnClick(R.id.back_to_account_info)
    public void backToAccountInfo() {
        // Pops this screen first, then opens the account screen with no bundle.
        ActivityManager.getInstance().back();
        ActivityManager.getInstance().junmpTo(BalanceInfoActivity.class, false, null);
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so ActivityManager alone handles leaving the screen.
        ActivityManager.getInstance().back();
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {

    }

    @Override
    public void onReceiveBundle(Bundle bundle) {

    }

}
