/*
 * Shows the outcome of an express-service application by making one of two layouts visible, chosen
 * by the "status" flag in the bundle the screen receives. onCreate only sets the layout and binds
 * the views. All other setup happens when onReceiveBundle gets a non-null bundle, so until then
 * the toolbar has no navigation listener and both layouts keep the visibility set in the layout
 * file.
 */
package com.ixvoro.android.dianjia.view.life.express;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;

import java.util.HashMap;

/**
 * 收发快递 申请入网结果
 */
public class ExApplyResultActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.layout_success)
    LinearLayout successLayout;
    @Bind(R.id.layout_failed)
    LinearLayout failedLayout;

    /**
     * When true, the failure layout is shown. Bundle.getBoolean returns false for an absent key,
     * which selects the success layout.
     */
    private boolean isFailed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ex_apply_result);
        ButterKnife.bind(this);
    }

    private void initView() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityManager.getInstance().back();
            }
        });

        if (isFailed) {
            successLayout.setVisibility(View.GONE);
            failedLayout.setVisibility(View.VISIBLE);
        } else {
            successLayout.setVisibility(View.VISIBLE);
            failedLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {
        if (bundle != null) {
            isFailed = bundle.getBoolean("status");
            initView();
        }
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> data) {

    }

    @Override
    public void onBackPressed() {
        // Back goes through ActivityManager instead of the default handling.
        ActivityManager.getInstance().back();
    }
}
