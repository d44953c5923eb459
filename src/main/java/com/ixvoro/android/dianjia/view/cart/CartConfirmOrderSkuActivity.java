/*
 * Shows the SKUs of an order being confirmed. onCreate reads an AffirmOrderModel from the
 * launching intent's extras and flattens its order items into one list. The contents of each
 * package item are added right after that item. The list goes to a RecyclerView adapter, and both
 * the toolbar's navigation button and the back key go through ActivityManager.back.
 */
package com.ixvoro.android.dianjia.view.cart;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.AffirmOrderModel;
import com.ixvoro.android.dianjia.model.response.PreOrderItemVOModel;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CartConfirmOrderSkuActivity extends BaseActivity {
    @Bind(R.id.sku_toolbar)
    Toolbar skuToolbar;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Flattened rows: each order item followed by its package contents, in the order given by
     * orderItems.
     */
    private List<Object> list = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shopping_sku_activity);
        ButterKnife.bind(this);
        Intent in = getIntent();
        // With no extras, or no model under affirmOrderModel, the list stays empty and the screen
        // shows no rows.
        Bundle bundle = in.getExtras();
        AffirmOrderModel mAffirmOrderModel = null;
        if (bundle != null) {
            mAffirmOrderModel = (AffirmOrderModel) bundle.getSerializable("affirmOrderModel");
        }
        if (null != mAffirmOrderModel && !CommonTools.isListEmpty(mAffirmOrderModel.orderItems)) {
            // Example: items [A with isDonation 3 and packageItems [p1, p2], B] give rows [A, p1,
            // p2, B], and package items under any other isDonation value are skipped.
            for (PreOrderItemVOModel modle : mAffirmOrderModel.orderItems) {
                list.add(modle);
                //套餐内商品一并加上
                if (modle.isDonation == 3 && !CommonTools.isListEmpty(modle.packageItems)) {
                    list.addAll(modle.packageItems);
                }

            }
        }
        CartComfirmOrderAdapter adapter = new CartComfirmOrderAdapter( this);
        adapter.setmList(list);
        recyclerView.setLayoutManager( new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        skuToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The system back key is routed the same way as the toolbar button rather than the default
        // finish.
        ActivityManager.getInstance().back();
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> messageContent) {

    }

    @Override
    public void onReceiveBundle(Bundle bundle) {

    }
}
