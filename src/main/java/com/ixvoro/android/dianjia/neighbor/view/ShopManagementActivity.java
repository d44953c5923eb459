/*
 * Shows the store's name, contact number and address, fetched once from GetStoreInfoService when
 * the screen is created. A waiting view shows while the request runs and is hidden on either
 * outcome. A failure shows the service's message as a toast when the message is non-empty. The
 * back button and the toolbar's navigation button both go back through the ActivityManager
 * singleton, and incoming bundles and messages are ignored.
 */
package com.ixvoro.android.dianjia.neighbor.view;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.neighbor.model.GetStoreInfoModel;
import com.ixvoro.android.dianjia.neighbor.service.GetStoreInfoService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.HashMap;

public class ShopManagementActivity extends BaseActivity{

    @Bind(R.id.shop_management_activity_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_supermarket_name)
    TextView mTvSupermarketName;
    @Bind(R.id.tv_phone)
    TextView mTvPhone;
    @Bind(R.id.tv_address)
    TextView mTvAddress;
    @Bind(R.id.tv_price)
    TextView mTvPrice;

    private WaitingView waitingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_management_layout);
        ButterKnife.bind(this);

        // initViews both wires the views and starts the request, so binding has to come first.
        initViews();
    }

    private void initViews() {
        waitingView = new WaitingView(this);

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });
        // Runs only from onCreate, so the data is not reloaded when the activity resumes.
        getNetData();
    }

    private void getNetData () {
        GetStoreInfoService infoService = new GetStoreInfoService(new GetStoreInfoService.GetStoreInfoListener() {
            @Override
            public void onSuccess(GetStoreInfoModel infoModel) {
                waitingView.hide();
                // A null model leaves the text views as the layout defined them; only the waiting
                // view is hidden.
                if (infoModel != null) {
                    mTvSupermarketName.setText(infoModel.shopName);
                    mTvPhone.setText(infoModel.expressContact);
                    mTvAddress.setText(infoModel.expressAddress);
                }
            }

            @Override
            public void onFail(String message) {
                waitingView.hide();
                if (!StringUtil.isEmpty(message)) {
                    CommonTools.showToast(message);
                }
            }
        });
        infoService.sendRequest();
        waitingView.display();
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {

    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> map) {

    }

    @Override
    public void onBackPressed () {
        // Goes back through ActivityManager instead of the default finish, the same as the toolbar
        // navigation button.
        ActivityManager.getInstance().back();
    }
}
