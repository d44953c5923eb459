/*
 * Screen listing an order's SKU lines. The start bundle carries a Serializable AffirmOrderResp;
 * its items, together with the package items of donation type 3 entries, are flattened into one
 * list in display order and given to ConfirmOrderSkuAdapter. Message bundles are ignored.
 */
package com.ixvoro.business_cart.ui.confirm;

import app.util.AppUtils;
import app.base.res.Layouts;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.android.dianjia.R;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.msgbus.page.BaseActivity;
import com.ixvoro.reslibrary.resp.AffirmOrderResp;
import com.ixvoro.reslibrary.resp.AffirmOrderSkuResp;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/cart/confirm/ordersku")
public class ConfirmOrderSkuActivity extends BaseActivity {


    @BindView(R.id.activity_cart_confirm_order_sku_toolbar)
    Toolbar toolbar;


    @BindView(R.id.activity_cart_confirm_order_sku_recyclerview)
    RecyclerView recyclerview;

    private ConfirmOrderSkuAdapter adapter;
    /**
     * Holds mixed element types: each AffirmOrderSkuResp is followed by the entries of its
     * packageItems.
     */
    private List<Object> dataList = new ArrayList<>();


    @Override
    protected void onBundleReceive(Bundle bundle) {
        if (bundle == null) return;
        if (bundle.containsKey("affirmOrderResp")) {
            // The extra is read as a Serializable and cast, so a value of another type would throw
            // ClassCastException.
            AffirmOrderResp affirmOrderResp = (AffirmOrderResp) bundle.getSerializable("affirmOrderResp");
            loadOrderItems(affirmOrderResp);
        }
    }

    @Override
    protected void onMsgReceive(Bundle bundle) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activity_cart_confirm_order_sku);
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStack.getInstance().finishTop();
            }
        });
        adapter = new ConfirmOrderSkuAdapter(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
    }

    public void loadOrderItems(AffirmOrderResp affirmOrderResp) {
        // A null response or empty orderItems adds nothing, yet the adapter still receives
        // dataList below.
        if (affirmOrderResp == null
                || AppUtils.isListEmpty(affirmOrderResp.orderItems)) {
        } else {
            // Example: items A (isDonation 3, packages p1, p2) and B (isDonation 1) yield A, p1,
            // p2, B.
            for (AffirmOrderSkuResp item : affirmOrderResp.orderItems) {
                dataList.add(item);
                // donation type 3 carries bundled package items that are listed after it
                if (item.isDonation == 3
                        && !AppUtils.isListEmpty(item.packageItems)) {
                    dataList.addAll(item.packageItems);
                }
            }
        }
        // Runs on both branches, so the adapter is refreshed even when nothing was added.
        adapter.setData(dataList);
    }
}
