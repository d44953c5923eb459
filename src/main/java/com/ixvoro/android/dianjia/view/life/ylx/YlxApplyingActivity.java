/*
 * Shows the pending-application screen that YlxApplyActivity opens after a successful submission.
 * It binds only a toolbar, whose navigation button, like the back key, returns through
 * ActivityManager. It uses nothing from bundles or messages.
 */
package com.ixvoro.android.dianjia.view.life.ylx;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;

import java.util.HashMap;

public class YlxApplyingActivity extends BaseActivity {
    @Bind(R.id.ylx_applying_toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ylx_applying);
        ButterKnife.bind(this);

        // initView needs the toolbar, so it runs only after ButterKnife.bind.
        initView();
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
    public void onReceiveBundle(Bundle bundle) {

    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> msg) {

    }

    /**
     * Overridden so the back key goes through ActivityManager, the same path as the toolbar's
     * navigation button.
     */
    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }
}
