/*
 * Confirmation screen shown after the trade password has changed. It has no state or setup of its
 * own and offers two exits: back to the main screen on its first tab, or back one step and on to
 * the balance page. System back and both buttons all go through ActivityManager.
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
 * 修改交易密码成功页面
 */
public class ModifyTradePsdSuccessActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modify_trade_psd_success);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {

    }

    @OnClick(R.id.tv_backToHome)
    public void backToHome() {
        Bundle bundle = new Bundle();
        // Tab index 0 is passed to MainActivity under the key SelectedTab.
        bundle.putInt("SelectedTab", 0);
        ActivityManager.getInstance().junmpTo(MainActivity.class, true, bundle);
    }

    @OnClick(R.id.tv_backToBalance)
    public void backToAccountInfo() {
        // back() runs before the jump, so BalanceInfoActivity opens after this page has been
        // popped.
        ActivityManager.getInstance().back();
        ActivityManager.getInstance().junmpTo(BalanceInfoActivity.class, false, null);
    }

    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {

    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> map) {

    }

}
