/*
 * Confirms a set of orders for invoicing with the server and shows the resulting amount, entry
 * count and list before moving on. The order codes arrive as a string under the orderList bundle
 * key; they are kept in codes and sent through ConfirmInvoiceOrderService while the waiting view
 * shows. On success the listener fills the amount and count labels and marks the next button
 * selected only when entries exist. It also gives the adapter a list that starts with a title
 * marker. onClick then forwards the codes, amount and count to InvoiceThirdActivity.
 */
package com.ixvoro.android.dianjia.view.my.order.invoice;

import com.ixvoro.android.dianjia.R;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.model.response.InvoiceOrderResp;
import com.ixvoro.android.dianjia.service.ConfirmInvoiceOrderService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InvoiceSecondActivity extends BaseActivity {
    @Bind(R.id.invoice_second_activity_toolbar)
    Toolbar toolbar;
    @Bind(R.id.rv_supplier)
    RecyclerView rvSupplier;
    @Bind(R.id.tv_amount)
    TextView tvAmount;
    @Bind(R.id.tv_count)
    TextView tvCount;
    @Bind(R.id.tv_next)
    TextView tvNext;
    @Bind(R.id.pull_to_refresh_layout)
    PullToRefreshLayout pullToRefreshLayout;

    private InvoiceSecondAdapter adapter;
    private WaitingView waitingView;
    /**
     * codes keeps the raw orderList string so tv_next can forward it unchanged; count is 0 until a
     * successful response arrives.
     */
    private String codes;
    private int count;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invoice_second_activity_layout_0062);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Both pull directions are switched off; data is loaded once, from onReceiveBundle.
        pullToRefreshLayout.setFooterRefresh(false);
        pullToRefreshLayout.setHeaderRefresh(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });
        // waitingView must exist before onReceiveBundle calls display on it.
        waitingView = new WaitingView(this);
        adapter = new InvoiceSecondAdapter(this);
        rvSupplier.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvSupplier.setAdapter(adapter);
    }


    @Override
    public void onReceiveBundle(Bundle bundle) {
        if (bundle != null) {
            if (bundle.containsKey("orderList")) {
                // Without an orderList key nothing is requested, so the labels stay empty and
                // codes stays null.
                codes = bundle.getString("orderList");
                ConfirmInvoiceOrderService service = new ConfirmInvoiceOrderService(serviceListener);
                service.sendRequest(bundle.getString("orderList"));
                waitingView.display();
            }
        }
    }

    ConfirmInvoiceOrderService.ConfirmInvoiceOrderListener serviceListener = new ConfirmInvoiceOrderService.ConfirmInvoiceOrderListener() {
        @Override
        public void onSuccess(InvoiceOrderResp model) {
            waitingView.hide();
            // A null response only hides the waiting view; the labels and list keep their earlier
            // content.
            if (model != null) {
                tvAmount.setText(model.actualAmountStr);
                if (CommonTools.isListEmpty(model.list)) {
                    tvCount.setText("(共0张)");
                    // The selected state changes only the button's look; onClick does not read it.
                    tvNext.setSelected(false);
                    count = 0;
                } else {
                    // For example, three entries show (共3张).
                    tvCount.setText("(共" + model.list.size() + "张)");
                    tvNext.setSelected(true);
                    // count follows the number of entries shown; the empty branch sets it to 0.
                    count = model.list.size();
                }
                List<Object> list = new ArrayList<>();
                // The string "title" is always placed first, ahead of the entries: two entries
                // give a three-item list, and a null list gives just the title.
                list.add("title");
                if (model.list != null) {
                    list.addAll(model.list);
                }
                adapter.setData(list);
            }
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            // On failure the labels, count and list keep their earlier values.
            CommonTools.showToast(msg);
        }
    };

    @Override
    public void onReceiveMessage(HashMap<String, Object> hashMap) {

    }

    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }

    /**
     * R.id.invoice_second_activity_on_click opens InvoiceInfoActivity. tvNext passes the order codes, the displayed amount
     * and the count to InvoiceThirdActivity.
     */
    @OnClick({R.id.invoice_second_activity_on_click, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.invoice_second_activity_on_click:
                ActivityManager.getInstance().junmpTo(InvoiceInfoActivity.class, false, null);
                break;
            case R.id.tv_next:
                Bundle bundle = new Bundle();
                bundle.putString("orderCodes", codes);
                // The amount is read back from the label, so it is whatever actualAmountStr last
                // set, trimmed, and empty if no response has arrived yet.
                bundle.putString("amount", tvAmount.getText().toString().trim());
                bundle.putInt("count", count);
                ActivityManager.getInstance().junmpTo(InvoiceThirdActivity.class, false, bundle);
                break;
            default:
                break;
        }
    }
}
