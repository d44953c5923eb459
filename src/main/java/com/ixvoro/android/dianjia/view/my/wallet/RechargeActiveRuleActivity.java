/*
 * Shows the recharge activity rules as a single image fetched from the server. onCreate inflates
 * the layout, binds the views, builds the waiting view and sends the request. The listener then
 * hides the waiting view. It either shows the image inside the scroll container or hides the
 * container when no URL comes back.
 */
package com.ixvoro.android.dianjia.view.my.wallet;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.service.GetRechargeActiveRuleService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.util.image.ImageTools;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.HashMap;

/**
 * 充值赚活动规则界面
 */
public class RechargeActiveRuleActivity extends BaseActivity {

    /**
     * 主体控件
     */
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.iv_rule)
    ImageView IvRule;
    @Bind(R.id.rl_rule)
    ScrollView RuleLayout;

    private WaitingView waitingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_active_rule);
        // Binding must follow setContentView so the ids can be found in the inflated layout.
        ButterKnife.bind(this);
        initView();
        // Runs after initView because getNetData calls waitingView.display(), which needs the
        // waiting view built there.
        getNetData();
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {

    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> data) {

    }

    /**
     * 初始化布局
     */
    private void initView() {
        waitingView = new WaitingView(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityManager.getInstance().back();
            }
        });
    }

    /**
     * 获取网络数据
     */
    private void getNetData() {
        GetRechargeActiveRuleService getRechargeActiveRuleService = new GetRechargeActiveRuleService(listener);
        getRechargeActiveRuleService.sendRequest();
        waitingView.display();
    }

    private GetRechargeActiveRuleService.GetRechargeActiveRuleListener listener = new GetRechargeActiveRuleService.GetRechargeActiveRuleListener() {
        @Override
        public void onSuccess(String imageUrl) {
            waitingView.hide();
            // A null or empty URL hides the whole scroll container rather than leaving an empty
            // image area on screen.
            if (StringUtil.isEmpty(imageUrl)) {
                RuleLayout.setVisibility(View.GONE);
            } else {
                RuleLayout.setVisibility(View.VISIBLE);
                ImageTools.display(RechargeActiveRuleActivity.this, imageUrl, IvRule);
            }
        }

        @Override
        public void onFail(String errorInfo) {
            waitingView.hide();
            // The container's visibility is left as the layout set it; the error text only appears
            // as a toast.
            CommonTools.showToast(errorInfo);
        }
    };


    @Override
    public void onBackPressed() {
        // Device back follows the same ActivityManager route as the toolbar's navigation button.
        ActivityManager.getInstance().back();
    }
}
