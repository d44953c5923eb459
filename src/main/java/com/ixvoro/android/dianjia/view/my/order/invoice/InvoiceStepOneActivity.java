/*
 * First step of issuing an invoice: the screen loads pages of orders for invoicing, lists them
 * through InvoiceStepOneAdapter and lets the user pick orders before moving on. getNetData records
 * whether the request is a first load or a next-page load and adjusts pageNumber. The shared
 * listener then reads currentType to either replace the list, with a leading title marker, or
 * append to it. The adapter reports selection changes through handler, which updates the count,
 * the tip row and the next button's selected state. onClick checks that selected state before
 * passing the chosen order codes to the next screen.
 */
package com.ixvoro.android.dianjia.view.my.order.invoice;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.OrderForInvoiceFirstResp;
import com.ixvoro.android.dianjia.service.GetOrdersForInvoiceService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

/**
 * 开发票 -- 第一步
 */
public class InvoiceStepOneActivity extends BaseActivity{

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rv_order_list)
    RecyclerView mRvOrderList;
    @Bind(R.id.step_one_layout)
    LinearLayout stepOneLayout;
    @Bind(R.id.tv_count)
    TextView mTvCount;
    @Bind(R.id.ll_tip)
    LinearLayout llTip;
    @Bind(R.id.tv_tips)
    TextView tvTips;
    @Bind(R.id.btn_next)
    TextView mBtnNext;
    @Bind(R.id.layout_refresh)
    PullToRefreshLayout mRefreshLayout;

    private InvoiceStepOneAdapter adapter;

    /**
     * Request kinds: INIT_DATA reloads from page 1, and FOOTER_DATA fetches the next page.
     */
    private final int INIT_DATA = 0;
    private final int FOOTER_DATA = 1;

    /**
     * Set by getNetData and read by the listener to choose between replacing and appending, so it
     * always reflects the most recent request sent.
     */
    private int currentType;
    private int pageNumber;
    /**
     * Page size sent with every request.
     */
    private int pageLength = 20;

    private WaitingView waitingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invoice_step_one);

        // Binding must come before initView, which uses the bound toolbar, list and refresh
        // layout.
        ButterKnife.bind(this);

        initView();

        getNetData(INIT_DATA);
    }

    private void initView(){
        waitingView = new WaitingView(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });

        // The adapter gets handler so that selection changes in the list can update this screen's
        // count, tip and button.
        adapter = new InvoiceStepOneAdapter(this, handler);
        mRvOrderList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRvOrderList.setAdapter(adapter);

        mRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onFooterRefresh(View view) {
                getNetData(FOOTER_DATA);
            }

            @Override
            public void onHeaderRefresh(View view) {
                getNetData(INIT_DATA);
            }
        });
    }

    private void getNetData(int type){
        currentType = type;
        switch (type){
            case INIT_DATA:
                // For example, after the first load pageNumber is 1, and two pull-ups then request
                // pages 2 and 3.
                pageNumber = 1;
                break;

            case FOOTER_DATA:
                pageNumber++;
                break;
        }
        // Each call creates a new service that reports to the shared listener; the waiting view is
        // shown once the request is sent.
        GetOrdersForInvoiceService getOrderService = new GetOrdersForInvoiceService(getOrderListener);
        getOrderService.sendRequest(pageLength, pageNumber);
        waitingView.display();
    }

    GetOrdersForInvoiceService.GetOrdersForInvoiceListener getOrderListener = new GetOrdersForInvoiceService.GetOrdersForInvoiceListener() {
        @Override
        public void onSuccess(List<OrderForInvoiceFirstResp> list) {

            // Both outcomes hide the waiting view and end the pull animation before handling the
            // data.
            waitingView.hide();
            mRefreshLayout.onRefreshComplete();

            // A null list hides the whole step layout, whatever the request kind.
            if(list == null) {
                stepOneLayout.setVisibility(View.GONE);
            } else{
                switch (currentType){
                    case INIT_DATA:
                        if(CommonTools.isListEmpty(list)) {
                            stepOneLayout.setVisibility(View.GONE);
                        } else {
                            stepOneLayout.setVisibility(View.VISIBLE);
                            // The first page is prefixed with a title marker so the adapter can
                            // show its header row.
                            adapter.setObjectList(getObjectList(list));
                        }
                        break;
                    case FOOTER_DATA:
                        if(CommonTools.isListEmpty(list)) {
                            CommonTools.showToast("已经是最后一页啦");
                            // An empty later page means there is no more data, and undoing the
                            // increment makes the next pull ask for the same page again: if page 3
                            // comes back empty, pageNumber returns to 2 and the next pull requests
                            // 3 again.
                            if(pageNumber > 1)
                                pageNumber--;
                        } else{
                            stepOneLayout.setVisibility(View.VISIBLE);
                            // Later pages are appended as received, without another title marker.
                            adapter.addObjectList(list);
                        }
                        break;
                }
            }
        }

        @Override
        public void onFail(String message) {
            mRefreshLayout.onRefreshComplete();
            waitingView.hide();
            // A failure rolls back the page so a retry requests the same one; at page 1 the value
            // is left unchanged.
            if(pageNumber > 1)
                pageNumber--;
            CommonTools.showToast(message);
        }
    };

    /**
     * Builds ["title", order1, order2, ...], where the String entry marks the header row.
     */
    private List<Object> getObjectList(List<OrderForInvoiceFirstResp> orderList){
        LinkedList<Object> list = new LinkedList<>();
        list.add("title");
        list.addAll(orderList);
        return list;
    }

    /**
     * Messages from the adapter: what is 1 for a selection and -1 or 2 for a deselection, and arg1
     * carries the number now selected.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case -1:    //取消选择
                    mTvCount.setText(String.valueOf(msg.arg1));
                    // When the count reaches 0, the tip asks for at least one order and the next
                    // button is deselected, which onClick treats as not ready.
                    if(msg.arg1 == 0){
                        tvTips.setText("请至少选择1个订单");
                        llTip.setVisibility(View.VISIBLE);
                        mBtnNext.setSelected(false);
                    }
                    break;
                case 1:    //选择
                    mTvCount.setText(String.valueOf(msg.arg1));

                    // After a selection, the tip row shows the notice about supplier-provided
                    // invoices only while adapter.isContainsThird() is true; otherwise it is
                    // hidden.
                    if(adapter.isContainsThird()){
                        tvTips.setText("提示：订单内部分为非自营商品，发票由供应商提供");
                        llTip.setVisibility(View.VISIBLE);
                    } else
                        llTip.setVisibility(View.GONE);

                    // Any selection makes the next button selected, allowing the next step.
                    mBtnNext.setSelected(true);
                    break;
                case 2:    //取消选择
                    mTvCount.setText(String.valueOf(msg.arg1));
                    if(msg.arg1 == 0){
                        tvTips.setText("请至少选择1个订单");
                        llTip.setVisibility(View.VISIBLE);
                        mBtnNext.setSelected(false);
                    }
                    break;
            }
        }
    };

    @Override
    public void onReceiveBundle(Bundle bundle) {

    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> map) {

    }

    @OnClick({R.id.btn_first, R.id.btn_first_other, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_first:
            case R.id.btn_first_other:
                // Both buttons open InvoiceInfoActivity.
                ActivityManager.getInstance().junmpTo(InvoiceInfoActivity.class,false,null);
                break;

            case R.id.btn_next:
                // The selected state, set by handler, gates the next step; the chosen order codes
                // are serialized to JSON under the "orderList" key for InvoiceSecondActivity.
                if(mBtnNext.isSelected()){
                    Bundle bundle = new Bundle();
                    bundle.putString("orderList", JsonUtil.toJson(adapter.getOrderCodes()));
                    ActivityManager.getInstance().junmpTo(InvoiceSecondActivity.class, false, bundle);
                } else
                    CommonTools.showToast("请至少选择1个订单");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back navigation goes through ActivityManager, and super.onBackPressed is not called.
        ActivityManager.getInstance().back();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records a "开发票" event with empty properties each time the screen resumes.
        ZhugeSDK.getInstance().track(getApplicationContext(), "开发票", new JSONObject());
    }
}
