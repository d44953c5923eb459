/*
 * Loads a layout holding a LingLiFragment and keeps a reference to it. A received bundle
 * containing "gone_layout" asks that fragment to change its layout.
 */
package com.ixvoro.android.dianjia.neighbor.view;

import android.os.Bundle;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;

import java.util.HashMap;

@Deprecated
public class LingLiActivity extends BaseActivity {

    private LingLiFragment fragment;

    @Override
    public void onReceiveBundle(Bundle data) {
        // The fragment field is null until onCreate finds it, so a bundle arriving earlier, or one
        // without the key, is ignored.
        if (data != null &&
                data.containsKey("gone_layout") &&
                fragment != null) {
            fragment.setViewLayout();
        }
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> data) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lingli);
        // This lookup uses the framework fragment manager; a missing fragment leaves the field
        // null, and a fragment of another type makes the cast throw.
        fragment = (LingLiFragment) getFragmentManager().findFragmentById(R.id.lingliFragment);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }
}
