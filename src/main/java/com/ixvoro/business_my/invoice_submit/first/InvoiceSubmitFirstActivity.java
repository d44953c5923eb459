/*
 * Shows a pageable, pull-to-refresh list of orders that can be picked for an invoice request, with
 * a selected-order counter, a tip bar and a next button. User actions are forwarded to the
 * presenter, which pushes list pages back through setData and addData. The adapter reports each
 * selection change as a Message on the base class's handler, and onHandleMessage turns those
 * messages into counter, tip and button state. The next button's selected flag doubles as the
 * can-proceed state, read through isNextSelected, while getSelectedOrderCodes hands over the
 * adapter's picked order codes.
 */
package com.ixvoro.business_my.invoice_submit.first;

import analytics.event.ZhugeTracker;
import app.analytics.event.PlainTitleEvent;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.reslibrary.widget.swipe.SwipeToRefreshLayout;

import java.util.List;

@Route(path = "/my/invoice_submit/first")
public class InvoiceSubmitFirstActivity extends AbstractView<InvoiceSubmitFirstView, InvoiceSubmitFirstPresenter> implements InvoiceSubmitFirstView {
    @BindView(BusinessMyViewIds.toolbar_right_title_tv_name)
    TextView                 mTvName;
    @BindView(BusinessMyViewIds.toolbar_right_title_toolbar)
    Toolbar                  mToolbar;
    @BindView(BusinessMyViewIds.swipe_target)
    RecyclerView             mRvList;
    @BindView(BusinessMyViewIds.swipe_to_load_layout)
    SwipeToRefreshLayout     swipeToRefreshLayout;
    @BindView(BusinessMyViewIds.activity_invoice_submit_first_tv_tips)
    TextView                 mTvTips;
    @BindView(BusinessMyViewIds.activity_invoice_submit_first_ll_tip_layout)
    LinearLayout             mLlTipLayout;
    @BindView(BusinessMyViewIds.activity_invoice_submit_first_tv_count)
    TextView                 mTvCount;
    @BindView(BusinessMyViewIds.activity_invoice_submit_first_tv_next)
    TextView                 mTvNext;
    @BindView(BusinessMyViewIds.activity_invoice_submit_first_ll_parent)
    LinearLayout             mLlParent;
    @BindView(BusinessMyViewIds.activity_invoice_submit_first_tv_invoice_info)
    TextView                 mTvInvoiceInfo;
    /**
     * Created in initViews; every view-interface method below delegates to it, so none of them may
     * run before onCreate has finished.
     */
    private InvoiceSubmitFirstAdapter adapter;

    @Override
    protected InvoiceSubmitFirstPresenter createPresenter() {
        return new InvoiceSubmitFirstPresenter();
    }

    @Override
    protected void onBundleReceive(Bundle bundle) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the annotated views up in
        // it, and bind must come before initViews, which dereferences those fields.
        setContentView(LayoutIds.activity_invoice_submit_first);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onMsgReceive(Bundle bundle) {
    }

    // what: 1 = an order was checked, -1 = an order was unchecked, 2 = the list was reset
    @Override
    protected void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        switch (msg.what) {
            case 1:
                // arg1 carries the adapter's current checked count, e.g. 3 after the third order
                // is ticked.
                mTvCount.setText(String.valueOf(msg.arg1));
                // isAllSelected is read after the tick. When it is true, the tip bar shows the
                // supplier-invoice notice; otherwise the bar is hidden, which also clears any
                // earlier choose-one tip.
                if (adapter.isAllSelected()) {
                    mTvTips.setText("提示：订单内部分为非仓配商品，发票由供应商提供");
                    mLlTipLayout.setVisibility(View.VISIBLE);
                } else {
                    mLlTipLayout.setVisibility(View.GONE);
                }
                // A tick always leaves at least one order chosen, so the next button is enabled
                // unconditionally here.
                mTvNext.setSelected(true);
                break;
            case -1:
            case 2:
                mTvCount.setText(String.valueOf(msg.arg1));
                // The tip and the button are only touched when the count reaches zero; a drop from
                // 3 to 2 just updates the counter and leaves next enabled. A reset from setItems
                // arrives with arg1 left at 0, so it always lands in this branch.
                if (msg.arg1 == 0) {
                    mTvTips.setText("请至少选择1个订单");
                    mLlTipLayout.setVisibility(View.VISIBLE);
                    mTvNext.setSelected(false);
                }
                break;
        }
    }

    public void initViews() {
        mToolbar.setTitle("提交发票申请");
        mTvName.setText("发票须知");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back navigation goes to the presenter; the activity does not finish itself here.
                mPresenter.onDestroyPage();
            }
        });
        mTvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.goToSubmit();
            }
        });
        mTvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.openInvoiceNotice();
            }
        });
        swipeToRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Mode 1 is passed for pull-to-refresh and for the first load, and mode 2 for
                // load-more; the presenter interprets the mode.
                mPresenter.loadOrders(1);
            }
        });
        swipeToRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPresenter.loadOrders(2);
            }
        });
        mTvInvoiceInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.openInvoiceNotice();
            }
        });
        // The adapter gets this activity's handler, so its selection messages come back to
        // onHandleMessage.
        adapter = new InvoiceSubmitFirstAdapter(this, handler);
        mRvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRvList.setAdapter(adapter);
        // The first load starts only after every view and listener is wired.
        mPresenter.loadOrders(1);
    }

    @Override
    public void stopRefreshOrLoadMore() {
        // Only one indicator is stopped per call, with refresh taking precedence; if neither is
        // active, nothing happens.
        if (swipeToRefreshLayout.isRefreshing()) {
            swipeToRefreshLayout.stopRefreshing();
        } else if (swipeToRefreshLayout.isLoadingMore()) {
            swipeToRefreshLayout.stopLoadingMore();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sends a page-title analytics event on every resume, so returning from a later screen
        // counts again.
        ZhugeTracker tracker = ZhugeTracker.create(this);
        tracker.setEventParams(new PlainTitleEvent("开发票"));
        tracker.track();
    }

    @Override
    public List<String> getSelectedOrderCodes() {
        return adapter.getSelectedOrderCodes();
    }

    @Override
    public void setData(List<Object> items) {
        adapter.setItems(items);
    }

    @Override
    public void addData(List<Object> items) {
        adapter.addItems(items);
    }

    @Override
    public boolean isNextSelected() {
        // The button's selected state is the only record of whether at least one order is chosen;
        // onHandleMessage sets and clears it.
        return mTvNext.isSelected();
    }

    @Override
    public void setParentVisibility(int visibility) {
        mLlParent.setVisibility(visibility);
    }
}
