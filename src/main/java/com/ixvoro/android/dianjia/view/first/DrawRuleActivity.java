/*
 * Shows a rule text passed in under the "drawRule" bundle key. The toolbar's navigation button and
 * the system back key both return through ActivityManager.
 */
package com.ixvoro.android.dianjia.view.first;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;

import java.util.HashMap;

public class DrawRuleActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_draw_rule)
    TextView rule;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw_rule);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {

        // rule must already be bound when this runs, which onCreate does through ButterKnife.bind.
        // Without the key, the text view keeps whatever the layout gave it.
        if (bundle != null) {
            if (bundle.containsKey("drawRule")) {
                rule.setText(bundle.getString("drawRule"));
            }
        }

    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {

    }


    private void initView() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });
    }

    /**
     * Back goes through ActivityManager instead of the default finish, the same path as the
     * toolbar button.
     */
    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }
}
