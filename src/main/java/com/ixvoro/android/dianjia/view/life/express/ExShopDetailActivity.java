/*
 * Shows the shop's account details, fetched from the network each time the screen is created.
 * onCreate binds the views, builds the waiting view and then sends the request. getListener hides
 * the waiting view on either outcome. On success it fills ten text views from the returned model,
 * and on failure it shows the message as a toast. Nothing is read from the bundle.
 */
package com.ixvoro.android.dianjia.view.life.express;

import com.ixvoro.android.dianjia.R;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.model.response.WatAccountModel;
import com.ixvoro.android.dianjia.service.GetWatAccountService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.HashMap;

public class ExShopDetailActivity extends BaseActivity {

    @Bind(R.id.ex_shop_detail_activity_toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_shop)
    TextView mTvShop;
    @Bind(R.id.tv_phone)
    TextView mTvPhone;
    @Bind(R.id.tv_address)
    TextView mTvAddress;
    @Bind(R.id.tv_station_code)
    TextView mTvStationCode;
    @Bind(R.id.tv_station)
    TextView mTvStation;
    @Bind(R.id.tv_alipay)
    TextView mTvAlipay;
    @Bind(R.id.tv_alipay_name)
    TextView mTvAlipayName;
    @Bind(R.id.tv_count_in)
    TextView mTvCountIn;
    @Bind(R.id.tv_count_out)
    TextView mTvCountOut;
    @Bind(R.id.tv_count_block)
    TextView mTvCountBlock;

    private WaitingView waitingView;
    /**
     * Set only by a non-null success result. loadData reads it and needs it non-null.
     */
    private WatAccountModel mModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ex_shop_detail_activity_layout_004d);
        ButterKnife.bind(this);

        initView();
        // Must follow initView, because getNetData shows waitingView, which initView creates.
        getNetData();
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

    private void loadData() {
        mTvShop.setText(mModel.shopName);
        mTvPhone.setText(mModel.contact);
        mTvAddress.setText(mModel.serviceAddress);
        mTvStationCode.setText(mModel.serviceCode);
        mTvStation.setText(mModel.ownSiteName);
        mTvAlipay.setText(mModel.alipayAccount);
        mTvAlipayName.setText(mModel.alipayAccountName);
        // String.valueOf turns the counts into text, since an int passed straight to setText would
        // be read as a resource id.
        mTvCountIn.setText(String.valueOf(mModel.putawayCount));
        mTvCountOut.setText(String.valueOf(mModel.pickUpCount));
        mTvCountBlock.setText(String.valueOf(mModel.totalRetentionCount));
    }

    private void getNetData() {
        GetWatAccountService getService = new GetWatAccountService(getListener);
        getService.sendRequest();
        // The request is sent before the waiting view appears, and the listener hides it on both
        // success and failure.
        waitingView.display();
    }

    /**
     * Created with the activity instance, so it already exists when onCreate sends the request.
     */
    GetWatAccountService.GetWatAccountListener getListener = new GetWatAccountService.GetWatAccountListener() {
        @Override
        public void onSuccess(WatAccountModel model) {
            waitingView.hide();
            // A null model leaves the earlier values and the layout's text in place, while the
            // waiting view is still hidden above.
            if (model != null) {
                mModel = model;
                loadData();
            }
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    @Override
    public void onReceiveBundle(Bundle bundle) {

    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> msgData) {

    }

    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }
}
