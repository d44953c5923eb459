package com.ixvoro.android.dianjia.view.life.express;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.WatOrderModel;
import com.ixvoro.android.dianjia.service.ExGetOrderDetailService;
import com.ixvoro.android.dianjia.service.ExSendSMSService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.HashMap;

public class ExExpressDetailActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    //待领取
    @Bind(R.id.waiting_code)
    TextView mWaitingTvCode;
    @Bind(R.id.waiting_time)
    TextView mWaitingTvTime;
    @Bind(R.id.waiting_name)
    TextView mWaitingTvName;
    @Bind(R.id.waiting_phone)
    TextView mWaitingTvPhone;
    @Bind(R.id.waiting_status)
    TextView mWaitingTvStatus;
    @Bind(R.id.waitinglayout)
    LinearLayout mWaitingLayout;
    //滞留
    @Bind(R.id.block_code)
    TextView mBlockTvCode;
    @Bind(R.id.block_time)
    TextView mBlockTvTime;
    @Bind(R.id.block_name)
    TextView mBlockTvName;
    @Bind(R.id.block_phone)
    TextView mBlockTvPhone;
    @Bind(R.id.block_status)
    TextView mBlockTvStatus;
    @Bind(R.id.block_days)
    TextView mBlockTvDays;
    @Bind(R.id.blocklayout)
    LinearLayout mBlockLayout;
    //拒收
    @Bind(R.id.refuse_code)
    TextView mRefuseTvCode;
    @Bind(R.id.refuse_intime)
    TextView mRefuseTvInTime;
    @Bind(R.id.refuse_update_time)
    TextView mRefuseTvUpdateTime;
    @Bind(R.id.refuse_name)
    TextView mRefuseTvName;
    @Bind(R.id.refuse_phone)
    TextView mRefuseTvPhone;
    @Bind(R.id.refuse_status)
    TextView mRefuseTvStatus;
    @Bind(R.id.refuse_reason)
    TextView mRefuseTvReason;
    @Bind(R.id.refuselayout)
    LinearLayout mRefuseLayout;
    //凭码
    @Bind(R.id.token_code)
    TextView mTokenTvCode;
    @Bind(R.id.token_intime)
    TextView mTokenTvInTime;
    @Bind(R.id.token_update_time)
    TextView mTokenTvUpdateTime;
    @Bind(R.id.token_name)
    TextView mTokenTvName;
    @Bind(R.id.token_phone)
    TextView mTokenTvPhone;
    @Bind(R.id.token_status)
    TextView mTokenTvStatus;
    @Bind(R.id.token_type)
    TextView mTokenTvType;
    @Bind(R.id.tokenlayout)
    LinearLayout mTokenLayout;

    @Bind(R.id.tv_msg)
    TextView mTvMsg;
    @Bind(R.id.tv_refuse)
    TextView mTvRefuse;
    @Bind(R.id.tv_take)
    TextView mTvTake;
    @Bind(R.id.tv_token)
    TextView mTvToken;
    @Bind(R.id.bottom_bar)
    LinearLayout BottomBar;
    private WaitingView waitingView;
    private WatOrderModel mModel;
    private String billCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exexpress_detail);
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

    private void getNetData() {
        ExGetOrderDetailService getService = new ExGetOrderDetailService(getListener);
        getService.sendRequest(billCode);
    }

    /**
     * 根据订单状态加载不同的数据
     */
    private void loadData() {
        mWaitingLayout.setVisibility(View.GONE);
        mBlockLayout.setVisibility(View.GONE);
        mRefuseLayout.setVisibility(View.GONE);
        mTokenLayout.setVisibility(View.GONE);
        switch (mModel.goodsStatus) {
            case 1:
                mWaitingTvCode.setText(billCode);
                mWaitingTvTime.setText(mModel.storageTime);
                mWaitingTvName.setText(mModel.receiverName);
                mWaitingTvPhone.setText(mModel.receiverPhone);
                mWaitingTvStatus.setText(mModel.goodsStatusName);
                mWaitingLayout.setVisibility(View.VISIBLE);
                mTvTake.setText("取件");
                mTvTake.setVisibility(View.VISIBLE);
                mTvToken.setVisibility(View.GONE);
                mTvRefuse.setVisibility(View.VISIBLE);
                mTvMsg.setVisibility(View.VISIBLE);
                break;
            case 2:
                mBlockTvCode.setText(billCode);
                mBlockTvTime.setText(mModel.storageTime);
                mBlockTvName.setText(mModel.receiverName);
                mBlockTvPhone.setText(mModel.receiverPhone);
                mBlockTvStatus.setText(mModel.goodsStatusName);
                mBlockTvDays.setText(String.valueOf(mModel.rententionDays));
                mBlockLayout.setVisibility(View.VISIBLE);
                mTvTake.setText("取件");
                mTvTake.setVisibility(View.VISIBLE);
                mTvToken.setVisibility(View.GONE);
                mTvRefuse.setVisibility(View.VISIBLE);
                mTvMsg.setVisibility(View.VISIBLE);
                break;
            case 3:
                mRefuseTvCode.setText(billCode);
                mRefuseTvInTime.setText(mModel.storageTime);
                mRefuseTvUpdateTime.setText(mModel.lastUpdateTime);
                mRefuseTvName.setText(mModel.receiverName);
                mRefuseTvPhone.setText(mModel.receiverPhone);
                mRefuseTvStatus.setText(mModel.goodsStatusName);
                mRefuseTvReason.setText(mModel.rejectReason);
                mRefuseLayout.setVisibility(View.VISIBLE);
                mTvTake.setText("再次取件");
                mTvTake.setVisibility(View.VISIBLE);
                mTvToken.setVisibility(View.GONE);
                mTvRefuse.setVisibility(View.GONE);
                mTvMsg.setVisibility(View.GONE);
                break;
            case 4:
                mTokenTvCode.setText(billCode);
                mTokenTvInTime.setText(mModel.storageTime);
                mTokenTvUpdateTime.setText(mModel.lastUpdateTime);
                mTokenTvName.setText(mModel.receiverName);
                mTokenTvPhone.setText(mModel.receiverPhone);
                mTokenTvStatus.setText(mModel.goodsStatusName);
                mTokenTvType.setText(mModel.pickTypeName);
                mTokenLayout.setVisibility(View.VISIBLE);
                mTvTake.setVisibility(View.GONE);
                mTvToken.setVisibility(View.VISIBLE);
                mTvRefuse.setVisibility(View.GONE);
                mTvMsg.setVisibility(View.GONE);
                break;
        }
        if (mModel.goodsStatus == 4) {
            BottomBar.setVisibility(View.GONE);
        } else {
            BottomBar.setVisibility(View.VISIBLE);
        }
        if (mModel.isSMSSend == 1) {
            mTvMsg.setText("短信已发送");
            mTvMsg.setTextColor(Color.parseColor("#999999"));
        } else {
            mTvMsg.setText("短信提醒");
            mTvMsg.setTextColor(Color.parseColor("#0088cc"));
        }
    }

    //拿到传过来的运单号并请求详情
    @Override
    public void onReceiveBundle(Bundle bundle) {
        if (bundle != null) {
            billCode = bundle.getString("billCode");
            getNetData();
        }
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {
        if (params != null) {
            if (params.containsKey("refuse")) {
                mModel.goodsStatus = 3;
                mModel.goodsStatusName = "拒收件";
                mModel.rejectReason = (String) params.get("reason");
                loadData();
            } else if (params.containsKey("take")) {
                mModel.goodsStatus = 4;
                mModel.goodsStatusName = "已取件";
                mModel.pickTypeName = (String) params.get("type");
                loadData();
            }
        }
    }

    @OnClick({R.id.tv_msg, R.id.tv_refuse, R.id.tv_take, R.id.tv_token})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_msg:
                if (mModel.isSMSSend != 1) {
                    ExSendSMSService smsService = new ExSendSMSService(smsListener);
                    smsService.sendRequest(mModel.billCode);
                    waitingView.display();
                }
                break;
            case R.id.tv_refuse:
                Bundle refuseBundle = new Bundle();
                refuseBundle.putString("billCode", mModel.billCode);
                refuseBundle.putBoolean("fromDetail", true);
                ActivityManager.getInstance().junmpTo(ExRefuseReasonActivity.class, false, refuseBundle);
                break;
            case R.id.tv_take:
                Bundle takeBundle = new Bundle();
                takeBundle.putString("billCode", mModel.billCode);
                takeBundle.putBoolean("fromDetail", true);
                ActivityManager.getInstance().junmpTo(ExTakeSingleExpressActivity.class, false, takeBundle);
                break;
        }
    }

    ExGetOrderDetailService.ExGetOrderDetailListener getListener = new ExGetOrderDetailService.ExGetOrderDetailListener() {

        @Override
        public void onSuccess(WatOrderModel model) {
            waitingView.hide();
            if (model != null) {
                mModel = model;
                mModel.billCode = billCode;
                loadData();
            }
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    ExSendSMSService.ExSendSMSListener smsListener = new ExSendSMSService.ExSendSMSListener() {
        @Override
        public void onSuccess(int status) {
            waitingView.hide();
            CommonTools.showToast("短信已发送");
            mModel.isSMSSend = 1;
            loadData();
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("sms", true);
            params.put("billCode", billCode);
            ActivityManager.getInstance().sendMessage(ExOrderManageActivity.class, params);
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }
}
