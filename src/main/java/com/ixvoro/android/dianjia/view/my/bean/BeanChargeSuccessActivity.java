/*
 * Shows the screen after a bean charge succeeds and offers two ways out. onCreate sets the layout
 * and binds views before initView, because the binding fills toolbar. Toolbar navigation, the back
 * key and both buttons first call back() on the shared ActivityManager. The buttons then call
 * junmpTo to reach either BestBeanManagerActivity or MainActivity.
 */
package com.ixvoro.android.dianjia.view.my.bean;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.view.main.MainActivity;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;

import java.util.HashMap;

public class BeanChargeSuccessActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bean_charge_success);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {

    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> map) {

    }

    private void initView() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });

    }

    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }

    /**
     * Both ids share this handler and are told apart by view id, and back() runs before junmpTo in
     * each case. For tv_bean_to_mine the bundle carries SelectedTab = 0 to MainActivity.
     */
    @OnClick({R.id.tv_bean_to_mine, R.id.tv_to_my_beans})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_to_my_beans:
                ActivityManager.getInstance().back();
                ActivityManager.getInstance().junmpTo(BestBeanManagerActivity.class, true, null);
                break;
            case R.id.tv_bean_to_mine:
                Bundle bundle = new Bundle();
                bundle.putInt("SelectedTab", 0);
                ActivityManager.getInstance().back();
                ActivityManager.getInstance().junmpTo(MainActivity.class, true, bundle);
                break;
        }
    }

}
