/*
 * Shows the express-service home screen: a delivery count, a shop name and a prompt panel, filled
 * from a WatAccountModel that arrives as JSON in a bundle, plus seven tiles that open the express
 * sub-screens. onCreate binds the views, and onReceiveBundle parses the model and only then calls
 * initData, so the views show their layout defaults until a bundle parses. onClick also reads the
 * parsed model and blocks three tiles when the service status is 4. Back navigation, from the
 * toolbar arrow or the system key, goes through ActivityManager.
 */
package com.ixvoro.android.dianjia.view.life.express;

import com.ixvoro.android.dianjia.R;

import android.os.Bundle;
import android.util.Log;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.model.response.WatAccountModel;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.io.IOException;
import java.util.HashMap;

public class ExServiceActivity extends BaseActivity {

    @Bind(R.id.ex_service_activity_toolbar)
    Toolbar toolbar;
    @Bind(R.id.prompt_layout)
    LinearLayout mPromptLayout;
    @Bind(R.id.tv_reward_count)
    TextView mTvRewardCount;
    @Bind(R.id.tv_shop_name)
    TextView mTvShopName;

    private WaitingView waitingView;
    /**
     * Stays null until onReceiveBundle parses a bundle, and onClick treats null as not paused.
     */
    private WatAccountModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ex_service_activity_layout_004c);
        // Binding must come after setContentView, because the views are looked up in the layout
        // just set. It must also come before initView, which uses toolbar.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        waitingView = new WaitingView(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });
    }

    private void initData() {
        // Concatenating with an empty string turns the count into text. Passing an int straight to
        // setText would pick the overload that takes a string resource id.
        mTvRewardCount.setText(model.deliveryTotalCount + "");
        mTvShopName.setText(model.shopName);

        // Status 4 shows the prompt panel and every other value hides it; for example, a status of
        // 1 sets it to GONE.
        if (model.serviceStatus == 4) {
            mPromptLayout.setVisibility(View.VISIBLE);
        } else {
            mPromptLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {
        if (bundle != null) {
            try {
                // Key "watModel" holds JSON text, and initData runs only when parsing finishes
                // without an IOException. A failure is logged and leaves model as it was, which is
                // null on the first call.
                model = JsonUtil.fromJson(bundle.getString("watModel"),WatAccountModel.class);
                initData();
            } catch (IOException e) {
                Log.e("ExServiceActivity", "Failed to parse watModel", e);
            }
        }
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> msgData) {

    }

    /**
     * Add, take and order-manage are blocked by status 4 with a tip dialog. Shop, business, guide
     * and protocol always open. Without a parsed bundle the status is unknown, and the gated
     * branches open their screens.
     */
    @OnClick({R.id.ex_service_activity_on_click_0174, R.id.ex_service_activity_on_click_017b, R.id.ex_service_activity_on_click_0175, R.id.ex_service_activity_on_click, R.id.ex_service_activity_on_click_0179, R.id.ex_service_activity_on_click_0173, R.id.ex_service_activity_on_click_0178})
    public void onClick(View view) {
        // An id not listed among the cases below does nothing.
        switch (view.getId()) {
            case R.id.ex_service_activity_on_click_0174:
                if (model != null && model.serviceStatus == 4) {
                    CommonTools.showDlgTip(this, "服务已暂停，请开通服务后重试！");
                } else {
                    ActivityManager.getInstance().junmpTo(ExAddExpressActivity.class, false, null);
                }
                break;
            case R.id.ex_service_activity_on_click_017b:
                if (model != null && model.serviceStatus == 4) {
                    CommonTools.showDlgTip(this, "服务已暂停，请开通服务后重试！");
                } else {
                    ActivityManager.getInstance().junmpTo(ExTakeExpressActivity.class, false, null);
                }
                break;
            // Shop details open whatever the status, and that screen fetches its own account data
            // instead of receiving model.
            case R.id.ex_service_activity_on_click_0179:
                ActivityManager.getInstance().junmpTo(ExShopDetailActivity.class, false, null);
                break;
            case R.id.ex_service_activity_on_click_0175:
                if (model != null && model.serviceStatus == 4) {
                    CommonTools.showDlgTip(this, "服务已暂停，请开通服务后重试！");
                } else {
                    ActivityManager.getInstance().junmpTo(ExOrderManageActivity.class, false, null);
                }
                break;
            case R.id.ex_service_activity_on_click:
                ActivityManager.getInstance().junmpTo(ExBusinessStatisticActivity.class, false, null);
                break;
            case R.id.ex_service_activity_on_click_0173:
                ActivityManager.getInstance().junmpTo(ExGuideActivity.class, false, null);
                break;
            case R.id.ex_service_activity_on_click_0178:
                ActivityManager.getInstance().junmpTo(ExProtocolActivity.class, false, null);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Takes the same path as the toolbar arrow, and because super is not called the default
        // back handling does not run.
        ActivityManager.getInstance().back();
    }
}
