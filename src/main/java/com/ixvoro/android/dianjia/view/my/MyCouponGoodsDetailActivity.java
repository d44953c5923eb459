/*
 * Goods coupon detail screen that only inflates its layout. It handles no messages or bundles and
 * leaves back navigation to the default activity behavior rather than ActivityManager.
 */
package com.ixvoro.android.dianjia.view.my;

import com.ixvoro.android.dianjia.R;

import android.os.Bundle;

import com.ixvoro.android.dianjia.view.manager.BaseActivity;

import java.util.HashMap;

/**
 * 优惠券详情
 */
public class MyCouponGoodsDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_coupon_goods_detail_activity_layout_007b);
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {

    }

    @Override
    public void onReceiveBundle(Bundle bundle) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
