/*
 * onCreate binds the views and wires the toolbar, the invoice info link and the Next button to the
 * presenter. onBundleReceive keeps the order codes from the first step and asks the presenter to
 * load their invoices. The result comes back through showInvoiceOrders, which fills the list,
 * amount and count and decides whether Next is active. Next then passes the saved codes, the shown
 * amount text and the count on to the third step.
 */
package com.ixvoro.business_my.invoice_submit.second;

import app.util.AppUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_my.R;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.reslibrary.resp.InvoiceOrderResp;

/**
 * Second step of the invoice application: the invoices the orders under "orderList" make, grouped
 * by supplier, with the total amount. Next is enabled only when there is at least one invoice.
 */
@Route(path = "/my/invoice_submit/second")
public class InvoiceSubmitSecondActivity extends AbstractView<InvoiceSubmitSecondView, InvoiceSubmitSecondPresenter> implements InvoiceSubmitSecondView {
    private TextView mTvAmount;
    private TextView mTvCount;
    private TextView mTvNext;
    private InvoiceSubmitSecondAdapter adapter;
    /**
     * The JSON array text exactly as received; it goes to the presenter unchanged, both for
     * loading and for the third step.
     */
    private String codes;
    /**
     * Invoices in the last result; 0 before any result and for a null or empty list.
     */
    private int count;

    @Override
    protected InvoiceSubmitSecondPresenter createPresenter() {
        return new InvoiceSubmitSecondPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_submit_second);
        Toolbar toolbar = findViewById(R.id.toolbar_right_title_toolbar);
        TextView tvName = findViewById(R.id.toolbar_right_title_tv_name);
        RecyclerView rvList = findViewById(R.id.activity_invoice_submit_second_rv_list);
        mTvAmount = findViewById(R.id.activity_invoice_submit_second_tv_amount);
        mTvCount = findViewById(R.id.activity_invoice_submit_second_tv_count);
        mTvNext = findViewById(R.id.activity_invoice_submit_second_tv_next);
        toolbar.setTitle("提交发票申请");
        tvName.setText("发票信息");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onDestroyPage();
            }
        });
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.openInvoiceInfo();
            }
        });
        mTvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected state acts as the enabled flag, so a tap before loading, or with no
                // invoices, does nothing.
                if (mTvNext.isSelected()) {
                    // The amount travels as the displayed text, trimmed, not as a number.
                    mPresenter.goToThird(codes, mTvAmount.getText().toString().trim(), count);
                }
            }
        });
        adapter = new InvoiceSubmitSecondAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(adapter);
    }

    @Override
    protected void onBundleReceive(Bundle bundle) {
        // Without orderList nothing loads and Next stays unselected.
        if (bundle != null && bundle.containsKey("orderList")) {
            codes = bundle.getString("orderList");
            mPresenter.loadInvoiceOrders(codes);
        }
    }

    @Override
    protected void onMsgReceive(Bundle bundle) {
    }

    @Override
    public void showInvoiceOrders(InvoiceOrderResp resp) {
        mTvAmount.setText(resp.actualAmountStr);
        // Example: three invoices give count 3 and the label (共3张); a null list gives 0 and (共0张).
        count = AppUtils.isListEmpty(resp.list) ? 0 : resp.list.size();
        mTvCount.setText("(共" + count + "张)");
        mTvNext.setSelected(count > 0);
        // The list is passed as received, even when it is null.
        adapter.setData(resp.list);
    }
}
