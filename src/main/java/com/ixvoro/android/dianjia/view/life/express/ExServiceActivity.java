package com.ixvoro.android.dianjia.view.life.express;

import android.os.Bundle;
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

/**
 * Express service hub. It shows the account summary passed in the "watModel" bundle entry and
 * routes each tile to its own screen.
 */
public class ExServiceActivity extends BaseActivity {

    @Bind(2131231100)
    Toolbar toolbar;
    @Bind(2131231095)
    LinearLayout mPromptLayout;
    @Bind(2131231101)
    TextView mTvRewardCount;
    @Bind(2131231102)
    TextView mTvShopName;

    private WaitingView waitingView;
    private WatAccountModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because bind looks the bound views
        // up in it.
        setContentView(2131361868);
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
        // Appending "" turns the count into text. A bare int passed to setText would be read as a
        // string resource id.
        mTvRewardCount.setText(model.deliveryTotalCount + "");
        mTvShopName.setText(model.shopName);

        // Status 4 shows the prompt layout and any other value hides it, so a later model can
        // switch it either way.
        if (model.serviceStatus == 4) {
            mPromptLayout.setVisibility(View.VISIBLE);
        } else {
            mPromptLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {
        // A null bundle or a JSON parse failure leaves model unset and the labels unfilled.
        if (bundle != null) {
            try {
                model = JsonUtil.fromJson(bundle.getString("watModel"),WatAccountModel.class);
                initData();
            } catch (IOException e) {
            }
        }
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> msgData) {

    }

    /**
     * Add, take and order-manage are blocked by status 4 with a tip dialog. Shop, business, guide
     * and protocol always open. The gated branches read model, so they rely on a parsed bundle
     * having arrived first.
     */
    @OnClick({2131231092, 2131231099, 2131231093, 2131231090, 2131231097, 2131231091, 2131231096})
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131231092:
                if (model.serviceStatus == 4) {
                    CommonTools.showDlgTip(this, "服务已暂停，请开通服务后重试！");
                } else {
                    ActivityManager.getInstance().junmpTo(ExAddExpressActivity.class, false, null);
                }
                break;
            case 2131231099:
                if (model.serviceStatus == 4) {
                    CommonTools.showDlgTip(this, "服务已暂停，请开通服务后重试！");
                } else {
                    ActivityManager.getInstance().junmpTo(ExTakeExpressActivity.class, false, null);
                }
                break;
            case 2131231097:
                ActivityManager.getInstance().junmpTo(ExShopDetailActivity.class, false, null);
                break;
            case 2131231093:
                if (model.serviceStatus == 4) {
                    CommonTools.showDlgTip(this, "服务已暂停，请开通服务后重试！");
                } else {
                    ActivityManager.getInstance().junmpTo(ExOrderManageActivity.class, false, null);
                }
                break;
            case 2131231090:
                ActivityManager.getInstance().junmpTo(ExBusinessActivity.class, false, null);
                break;
            case 2131231091:
                ActivityManager.getInstance().junmpTo(ExGuideActivity.class, false, null);
                break;
            case 2131231096:
                ActivityManager.getInstance().junmpTo(ExProtocolActivity.class, false, null);
                break;
        }
    }

    /**
     * Back goes through ActivityManager, as the toolbar arrow does, and the default handling is
     * never run.
     */
    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }
}
