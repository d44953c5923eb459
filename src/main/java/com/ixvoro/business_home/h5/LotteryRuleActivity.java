/*
 * onCreate inflates the layout, binds the views with ButterKnife and makes the toolbar arrow close
 * the top page. onBundleReceive then copies the "rule" string into the bound text view, so it
 * needs that binding in place.
 */
package com.ixvoro.business_home.h5;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.android.dianjia.R;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.msgbus.page.BaseActivity;

/**
 * Lottery rule text of an activity page; H5Presenter passes it under "rule".
 */
@Route(path = "/home/h5/lottery")
public class LotteryRuleActivity extends BaseActivity {

    /**
     * Null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.activity_lottery_rule_tv_rule)
    TextView tvRule;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery_rule);
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(v -> ActivityStack.getInstance().finishTop());
    }

    @Override
    protected void onBundleReceive(Bundle bundle) {
        // Without a "rule" key, the text view keeps the layout's own text.
        if (bundle != null && bundle.containsKey("rule")) {
            tvRule.setText(bundle.getString("rule"));
        }
    }

    @Override
    protected void onMsgReceive(Bundle msg) {
    }
}
