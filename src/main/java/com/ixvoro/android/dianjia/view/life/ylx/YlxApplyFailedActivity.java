/*
 * Shows why a laundry-service application was rejected. onReceiveBundle only stores the reason
 * from the "failedReason" key, and onStart writes it into the reason text view. The text therefore
 * appears at the next onStart after the bundle arrives. Both the back key and toolbar navigation
 * hand off to ActivityManager.
 */
package com.ixvoro.android.dianjia.view.life.ylx;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;

import java.util.HashMap;

public class YlxApplyFailedActivity extends BaseActivity {
    @Bind(R.id.ylx_apply_failed_toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_reason)
    TextView mTvReason;

    private String mReason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ylx_apply_failed);
        ButterKnife.bind(this);

        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // An empty or missing reason leaves whatever text the view already holds.
        if (!StringUtil.isEmpty(mReason)){
            mTvReason.setText(mReason);

        }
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
        // Without the key, mReason stays null and onStart shows nothing new.
        if (bundle.containsKey("failedReason")){
            mReason = bundle.getString("failedReason");
        }


    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> msg) {

    }

    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }
}
