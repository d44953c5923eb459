/*
 * Screen after a failed bean charge: the toolbar arrow, the back key and the try-again button all
 * call ActivityManager's back, while the button to the bean overview calls back and then junmpTo
 * with BestBeanManagerActivity, true and no bundle. Extras and messages are ignored.
 */
package com.ixvoro.android.dianjia.view.my.bean;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;

import java.util.HashMap;

/**
 * Shown when a bean charge failed: "try again" goes back to the charge screen, the other button
 * to the bean overview.
 */
public class BeanChargeFailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bean_charge_fail);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });
        findViewById(R.id.tv_bean_charge_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });
        findViewById(R.id.tv_to_my_beans).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // back is called first and junmpTo second, so the overview is asked for only after
                // this screen has been told to go back.
                ActivityManager.getInstance().back();
                ActivityManager.getInstance().junmpTo(BestBeanManagerActivity.class, true, null);
            }
        });
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {

    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> map) {

    }

    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }
}
