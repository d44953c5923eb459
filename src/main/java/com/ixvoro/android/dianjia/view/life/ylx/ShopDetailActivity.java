/*
 * Shows a shop's account details and earnings counts, and leads to the editing and QR code
 * screens. The data arrives as JSON under "shopDetail" in onReceiveBundle and is rendered by
 * initData. Tapping the edit icon passes the same model back out as JSON to
 * ModifyShopInfoActivity, and tapping the shop image passes its invitation and promote codes to
 * ShopQRCodeActivity. When the edit screen reports {"update": true}, the activity refetches the
 * account through YlxAccountDetailService and redraws with the result.
 */
package com.ixvoro.android.dianjia.view.life.ylx;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.YlxAccountDetailModel;
import com.ixvoro.android.dianjia.service.YlxAccountDetailService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.image.ImageTools;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.io.IOException;
import java.util.HashMap;

/**
 * 描述：店铺详情
 */
public class ShopDetailActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.iv_shop_pic)
    ImageView mIvShopPic;
    @Bind(R.id.tv_specifications)
    TextView mTvSpecifications;
    @Bind(R.id.tv_shop_owner_name)
    TextView mTvShopOwnerName;
    @Bind(R.id.tv_phone_number)
    TextView mTvPhoneNumber;
    @Bind(R.id.tv_service_address)
    TextView mTvServiceAddress;
    @Bind(R.id.tv_reward_this_month)
    TextView mTvRewardThisMonth;
    @Bind(R.id.tv_order_this_month)
    TextView mTvOrderThisMonth;
    @Bind(R.id.tv_reward_amount)
    TextView mTvRewardAmount;
    @Bind(R.id.tv_reward_orders)
    TextView mTvRewardOrders;
    @Bind(R.id.tv_expend_users)
    TextView mTvExpendUsers;
    @Bind(R.id.tv_shop_name)
    TextView mTvShopName;
    @Bind(R.id.tv_order_last_month)
    TextView mTvOrderLastMonth;
    @Bind(R.id.tv_reward_last_month)
    TextView mTvRewardLastMonth;

    private WaitingView waitingView;

    /**
     * Holds the account currently shown; replaced by each successful refetch and read again by
     * onClick when opening the other screens.
     */
    private YlxAccountDetailModel accountModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_detail);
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

    /**
     * Renders every view from accountModel and does nothing while it is null. The image view loads
     * promoteCode and mTvSpecifications shows invitationCode, the same pair handed to the QR
     * screen. The address joins its parts without separators after the "服务地址：" prefix, e.g. "A",
     * "B", "C", "D" shows "服务地址：ABCD"; numeric counts go through String.valueOf before display.
     */
    private void initData() {
        if (accountModel != null) {
            mTvShopName.setText(accountModel.shopName);
            ImageTools.display(this, accountModel.promoteCode, mIvShopPic);
            mTvSpecifications.setText(accountModel.invitationCode);
            mTvShopOwnerName.setText(accountModel.shopkeeperName);
            mTvPhoneNumber.setText(accountModel.contact);
            mTvServiceAddress.setText("服务地址：" + accountModel.province + accountModel.city + accountModel.county + accountModel.detailAddress);
            mTvRewardThisMonth.setText(accountModel.frozenAmount);
            mTvOrderThisMonth.setText(String.valueOf(accountModel.releasedOrderNum));
            mTvRewardAmount.setText(accountModel.totalIncome);
            mTvRewardOrders.setText(String.valueOf(accountModel.totalReleasedOrderNum));
            mTvExpendUsers.setText(String.valueOf(accountModel.invitationNum));
            mTvOrderLastMonth.setText(String.valueOf(accountModel.lastMonthRewardOrderNum));
            mTvRewardLastMonth.setText(accountModel.lastMonthRewardAmount);
        }
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {
        if (bundle != null) {
            try {
                // A parse failure is swallowed, leaving the views as they were and accountModel at
                // its previous value.
                accountModel = JsonUtil.fromJson(bundle.getString("shopDetail"), YlxAccountDetailModel.class);
                initData();
            } catch (IOException e) {
            }
        }
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> message) {
        // Only an "update" entry equal to true triggers a refetch; the waiting view shown here is
        // hidden by either callback of accountListener.
        if (message != null) {
            if ((Boolean) message.get("update")) {
                YlxAccountDetailService accountService = new YlxAccountDetailService(accountListener);
                accountService.sendRequest();
                waitingView.display();
            }
        }
    }


    @OnClick({R.id.iv_edit_shop_info, R.id.iv_shop_pic})
    public void onClick(View view) {

        Bundle bundle = new Bundle();
        switch (view.getId()) {
            //修改店铺信息
            case R.id.iv_edit_shop_info:
                // The edit screen reads this JSON under the same "shopDetail" key that this
                // activity's own onReceiveBundle uses.
                bundle.putString("shopDetail", JsonUtil.toJson(accountModel));
                ActivityManager.getInstance().junmpTo(ModifyShopInfoActivity.class, false, bundle);
                break;
            //查看二维码
            case R.id.iv_shop_pic:
                // ShopQRCodeActivity reads these keys as its code text ("code") and image URL
                // ("codeUrl").
                bundle.putString("code", accountModel.invitationCode);
                bundle.putString("codeUrl", accountModel.promoteCode);
                ActivityManager.getInstance().junmpTo(ShopQRCodeActivity.class, false, bundle);
                break;
        }

    }

    /**
     * On success a null model keeps the current data on screen; otherwise it becomes accountModel
     * and initData redraws all views.
     */
    YlxAccountDetailService.YlxAccountDetailListener accountListener = new YlxAccountDetailService.YlxAccountDetailListener() {
        @Override
        public void onSuccess(YlxAccountDetailModel model) {
            waitingView.hide();
            if (model != null) {
                accountModel = model;
                initData();
            }
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    /**
     * Back goes through ActivityManager, the same path as the toolbar arrow.
     */
    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }
}
