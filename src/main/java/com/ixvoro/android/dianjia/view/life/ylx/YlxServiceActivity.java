/*
 * Shows the reward account screen. onCreate binds views, sets the toolbar back action and requests
 * image info once. onStart requests account details each time the screen starts and shows the
 * waiting view. The account response is stored in accountModel and copied into three text views by
 * loadData. The image response stores the reward-details URL in mUrl for the order management
 * screen, and both listeners hide the same waitingView. A "status" of 6 in the incoming bundle
 * reveals the prompt bar.
 */
package com.ixvoro.android.dianjia.view.life.ylx;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.YlxAccountDetailModel;
import com.ixvoro.android.dianjia.model.response.YlxImagesModel;
import com.ixvoro.android.dianjia.service.YlxAccountDetailService;
import com.ixvoro.android.dianjia.service.YlxGetImagesService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.HashMap;

/**
 * 功能：预订险主界面
 */

public class YlxServiceActivity extends BaseActivity {
    //region 属性
    private YlxAccountDetailModel accountModel;
    /**
     * Created in initView and shown by getNetData; either network listener may hide it.
     */
    private WaitingView waitingView;
    /**
     * Last "status" read from the incoming bundle; the value 6 shows the prompt layout.
     */
    private int mStatus;
    /**
     * Reward-details image URL from the image service, passed on as "rewardUrl". It stays null
     * until a response with a non-empty value arrives.
     */
    private String mUrl;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.ll_prompt)
    LinearLayout mPromptLayout;
    @Bind(R.id.tv_reward_amount)
    TextView mTvRewardAmount;
    @Bind(R.id.tv_reward_count)
    TextView mTvRewardCount;
    @Bind(R.id.tv_shop_name)
    TextView mTvShopName;
    //endregion

    //region 生命周期
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ylxservice);
        // Binding has to follow setContentView and come before initView, which uses toolbar.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so returning from a child screen fetches the account again and
        // refreshes the figures.
        getNetData();
    }

    private void initView() {//初始化视图
        waitingView = new WaitingView(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });
    }

    private void initData() {//取图片信息
        YlxGetImagesService imageService = new YlxGetImagesService(imageListener);
        // Runs once per creation; unlike getNetData it does not display the waiting view.
        imageService.sendRequest();
    }

    /**
     * Description: 获取预定险数据
     */
    private void getNetData() {
        YlxAccountDetailService accountService = new YlxAccountDetailService(accountListener);
        accountService.sendRequest();
        waitingView.display();
    }
    //endregion

    //region 数据逻辑处理

    /**
     * Description:加载界面数据
     */
    private void loadData() {
        // Called only from the success listener after accountModel is set. releasedOrderNum goes
        // through String.valueOf because setText(int) would treat the number as a resource id.
        mTvRewardAmount.setText(accountModel.frozenAmount);
        mTvRewardCount.setText(String.valueOf(accountModel.releasedOrderNum));
        mTvShopName.setText(accountModel.shopName);
    }

    //region 事件监听

    /**
     * 接收跳转传入的状态，状态为6时显示提示栏
     */
    @Override
    public void onReceiveBundle(Bundle bundle) {
        // A bundle without "status" leaves the prompt's visibility as the layout defines it. For
        // example, status 6 gives VISIBLE and status 3 gives GONE.
        if (bundle != null && bundle.containsKey("status")) {
            mStatus = bundle.getInt("status");
            if (mStatus == 6) {
                mPromptLayout.setVisibility(View.VISIBLE);
            } else {
                mPromptLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> datas) {

    }

    @OnClick({R.id.btn_order_manage, R.id.btn_protocol, R.id.fl_shop_detail, R.id.tv_service_guide})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_order_manage://订单管理
                // Before the first successful account response, this tap does nothing. Afterwards
                // it passes mUrl, which may still be null, and accountModel.isOrder.
                if (accountModel == null) {
                    break;
                }
                Bundle bundle = new Bundle();
                bundle.putString("rewardUrl", mUrl);
                bundle.putInt("isOrder", accountModel.isOrder);
                ActivityManager.getInstance().junmpTo(YlxOrderManageActivity.class, false, bundle);
                break;
            case R.id.fl_shop_detail://店铺信息
                Bundle shopDetailExtras = new Bundle();
                // The whole account model is serialized to JSON under "shopDetail", so
                // ShopDetailActivity receives it as one string.
                shopDetailExtras.putString("shopDetail", JsonUtil.toJson(accountModel));
                ActivityManager.getInstance().junmpTo(ShopDetailActivity.class, false, shopDetailExtras);
                break;
            case R.id.tv_service_guide://服务指南
                ActivityManager.getInstance().junmpTo(YlxServiceGuideActivity.class, false, null);
                break;
            case R.id.btn_protocol://奖励协议
                ActivityManager.getInstance().junmpTo(YlxProtocolActivity.class, false, null);
                break;
            default:
                break;
        }
    }

    //endregion

    //endregion

    //region 网络请求监听

    /**
     * Description: 获取预定险数据结果
     */
    YlxAccountDetailService.YlxAccountDetailListener accountListener = new YlxAccountDetailService.YlxAccountDetailListener() {
        @Override
        public void onSuccess(YlxAccountDetailModel response) {
            // A null response changes nothing: the previous model stays in place and the waiting
            // view is not hidden here.
            if (response != null) {
                accountModel = response;
                loadData();
                waitingView.hide();
            }
        }

        @Override
        public void onFail(String message) {
            waitingView.hide();
            CommonTools.showToast(message);
        }
    };

    /**
     * Description: 获取图片网络结果
     */
    YlxGetImagesService.YlxGetImagesListener imageListener = new YlxGetImagesService.YlxGetImagesListener() {
        @Override
        public void onSuccess(YlxImagesModel response) {
            // Only a non-empty URL replaces mUrl and hides the waiting view; otherwise mUrl keeps
            // its earlier value.
            if (response != null && !StringUtil.isEmpty(response.rewardDetailsImage4App)) {
                mUrl = response.rewardDetailsImage4App;
                waitingView.hide();
            }
        }

        @Override
        public void onFail(String message) {
            waitingView.hide();
        }
    };

    //endregion

    /**
     * Description: 返回事件
     */
    @Override
    public void onBackPressed() {
        // Overridden without calling super, so the back key goes only through ActivityManager.
        ActivityManager.getInstance().back();
    }
}
