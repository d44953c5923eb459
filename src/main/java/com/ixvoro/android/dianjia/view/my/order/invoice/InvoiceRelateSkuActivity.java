/*
 * Lists the SKUs linked to an invoice. onCreate binds the views, makes the toolbar go back through
 * ActivityManager and attaches an adapter that starts with no data. The rows arrive later through
 * onReceiveBundle, which parses the JSON string under the skuList key into InvoiceRelateSkuResp
 * items and hands them to the adapter.
 */
package com.ixvoro.android.dianjia.view.my.order.invoice;

import com.ixvoro.android.dianjia.R;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.model.response.InvoiceRelateSkuResp;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.fasterxml.jackson.core.type.TypeReference;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class InvoiceRelateSkuActivity extends BaseActivity {
    @Bind(R.id.invoice_relate_sku_activity_toolbar)
    Toolbar toolbar;
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    private InvoiceRelateSkuAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invoice_relate_sku_activity_layout_0061);
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });
        // The adapter starts with no list, so getItemCount returns 0 until setData runs.
        adapter = new InvoiceRelateSkuAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(adapter);
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {
        if (bundle != null) {
            if (bundle.containsKey("skuList")) {
                try {
                    // The bundle value is a JSON array string; the anonymous TypeReference keeps
                    // the List element type, so each element is built as an InvoiceRelateSkuResp.
                    List<InvoiceRelateSkuResp> list = JsonUtil.fromJson(bundle.getString("skuList"), new TypeReference<List<InvoiceRelateSkuResp>>() {
                    });
                    adapter.setData(list);
                } catch (IOException e) {
                    // A parse failure is only printed; setData is skipped, so the adapter keeps
                    // whatever it held before.
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> hashMap) {

    }

    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }
}
