/*
 * Shows a list of products handed to the page as a JSON string. onCreate inflates the layout,
 * binds the views and sets up the toolbar and list. The bundle callback then parses the "skuList"
 * extra into response objects and gives them to the adapter. The toolbar's navigation action goes
 * through the presenter, which closes the page.
 */
package com.ixvoro.business_my.invoice_detail.relate_sku;

import app.util.GsonUtils;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.reslibrary.resp.InvoiceRelateSkuResp;

import java.util.List;

/**
 * 订单相关的商品列表
 */
@Route(path = "/my/invoice_detail/relate_sku")
public class InvoiceRelateSkuActivity extends AbstractView<Object, InvoiceRelateSkuPresenter> {
    @BindView(BusinessMyViewIds.toolbar)
    Toolbar toolbar;
    @BindView(BusinessMyViewIds.activity_invoice_relate_sku_rv_list)
    RecyclerView mRvList;

    private InvoiceRelateSkuAdapter skuAdapter;
    private List<InvoiceRelateSkuResp> skuList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView, because it looks up the toolbar and the
        // list inside the content view that was just set.
        setContentView(LayoutIds.activity_invoice_relate_sku);
        ButterKnife.bind(this);

        initViews();
    }

    @Override
    protected void onMsgReceive(Bundle message) {

    }

    @Override
    protected void onBundleReceive(Bundle bundle) {
        // skuAdapter is created in initViews, so this needs onCreate to have run first. A bundle
        // without the key leaves the list empty.
        if (bundle == null) {
            return;
        }
        if (bundle.containsKey("skuList")) {
            // If parsing yields null, setSkus still shows an empty list.
            skuList = GsonUtils.parseList(bundle.getString("skuList"), InvoiceRelateSkuResp.class);
            skuAdapter.setSkus(skuList);
        }
    }

    @Override
    protected InvoiceRelateSkuPresenter createPresenter() {
        return new InvoiceRelateSkuPresenter();
    }

    public void initViews() {
        toolbar.setTitle("订单商品");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The page is closed through the presenter rather than by calling finish() here.
                mPresenter.onDestroyPage();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRvList.setLayoutManager(layoutManager);

        skuAdapter = new InvoiceRelateSkuAdapter(this);
        mRvList.setAdapter(skuAdapter);
    }
}
