/*
 * Shows a toolbar and two rows; a click on a row opens either a courier selection screen or a shop
 * management screen through ActivityManager. The activity itself is the click listener for both
 * rows, and onClick routes each click by view id.
 */
package com.ixvoro.android.dianjia.neighbor.view;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;

import java.util.HashMap;

public class InformationManagementActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.ll_courier_info)
    LinearLayout mLlCourierInfo;
    @Bind(R.id.ll_shop_info)
    LinearLayout mLlShopInfo;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_management);
        ButterKnife.bind(this);
        // initViews uses the bound views, so it has to follow ButterKnife.bind.
        initViews();
    }


    private void initViews() {
        //toolbar初始化
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });
        //事件绑定
        mLlCourierInfo.setOnClickListener(this);
        mLlShopInfo.setOnClickListener(this);
    }

    @Override
    public void onReceiveBundle(Bundle data) {

    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> msg) {

    }

    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }

    @Override
    public void onClick(View v) {
        // Only the two row ids lead anywhere; clicks from any other view fall through the switch
        // and do nothing.
        switch (v.getId()) {
            case R.id.ll_courier_info:
                courierInfoManagement();
                break;
            case R.id.ll_shop_info:
                shopInfoManagement();
                break;
        }
    }

    /**
     * 跳转到 商店信息编辑页
     */
    private void shopInfoManagement() {
        ActivityManager.getInstance().junmpTo(ShopManagementActivity.class, false, null);
    }

    /**
     * 跳转到 编辑
     */
    private void courierInfoManagement() {
        Bundle bundle = new Bundle();
        // The courier screen gets a bundle with formType 1, while the shop screen is opened with a
        // null bundle.
        bundle.putInt("formType", 1);
        ActivityManager.getInstance().junmpTo(SelectCourierActivity.class, false, bundle);
    }
}
