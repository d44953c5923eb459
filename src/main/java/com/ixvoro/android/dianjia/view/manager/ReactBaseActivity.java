package com.ixvoro.android.dianjia.view.manager;

import android.os.Bundle;
import com.facebook.react.ReactActivity;

import java.util.HashMap;

/**
 * Base of the older React Native screens: React Native's ReactActivity with the same contract
 * as BaseActivity. Each one registers with ActivityManager while it lives, gets its
 * launch extras once through onReceiveBundle after its own onCreate has run (on the first
 * onStart; null when started without extras), and gets ActivityManager's messages through
 * onReceiveMessage.
 */
public abstract class ReactBaseActivity extends ReactActivity {

    private boolean bundleDelivered = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!bundleDelivered) {
            bundleDelivered = true;
            onReceiveBundle(getIntent().getExtras());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getInstance().removeActivity(this);
    }

    public abstract void onReceiveBundle(Bundle bundle);

    public abstract void onReceiveMessage(HashMap<String, Object> map);
}
