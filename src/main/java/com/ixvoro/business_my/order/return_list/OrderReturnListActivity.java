/*
 * Shows the return orders that match one order code. The code arrives in the incoming bundle under
 * "orderCode". It is shown in the header, kept in mOrderCode and passed to the presenter, which
 * fetches the list and calls back setData with the rows and stopRefresh to end the pull-down
 * spinner. Each pull-down refresh reloads with the same stored code, and the toolbar's back arrow
 * asks the presenter to finish the top page.
 */
package com.ixvoro.business_my.order.return_list;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.reslibrary.resp.OrderReturnResp;
import com.ixvoro.reslibrary.widget.swipe.SwipeToRefreshLayout;

import java.util.List;
import com.ixvoro.business_my.BusinessMyViewIds;

/**
 * 已退货订单列表匹配 订单code页
 */
@Route(path = "/my/order/returnList")
public class OrderReturnListActivity extends AbstractView<OrderReturnListView, OrderReturnListPresenter>
        implements OrderReturnListView {

    /**
     * Set only by onBundleReceive; a refresh before that passes null to the presenter.
     */
    private String mOrderCode;
    private OrderReturnListAdapter mAdapter;
    @BindView(BusinessMyViewIds.toolbar)
    Toolbar toolbar;
    @BindView(BusinessMyViewIds.activity_order_return_list_tv_order_code)
    TextView mTvOrderCode;
    @BindView(BusinessMyViewIds.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(BusinessMyViewIds.swipe_to_load_layout)
    SwipeToRefreshLayout swipeToLoadLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_order_return_list);
        // Binding must come before initViews, which dereferences every bound field.
        ButterKnife.bind(this);
        initViews();
    }

    public void initViews() {

        // Only pull-down refresh is offered; the list is fetched whole by order code, with no
        // paging.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.loadOrderReturnList(mOrderCode);
            }
        });

        toolbar.setTitle("退货单列表");
        LinearLayoutManager lm = new LinearLayoutManager(this);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(lm);
        // Starts with no rows, since getItemCount returns 0 until setData supplies a list.
        mAdapter = new OrderReturnListAdapter(this);
        mRecyclerView.setAdapter(mAdapter);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onDestroyPage();
            }
        });
    }

    @Override
    protected OrderReturnListPresenter createPresenter() {
        return new OrderReturnListPresenter();
    }

    @Override
    protected void onBundleReceive(Bundle bundle) {

        // Without a bundle, or without the key below, nothing is loaded and the list stays empty.
        if (bundle == null) {
            return;
        }
        if (bundle.containsKey("orderCode")) {
            mOrderCode = bundle.getString("orderCode");
            // Writes to a bound view, so the views must be bound before this runs.
            mTvOrderCode.setText(mOrderCode);
            mPresenter.loadOrderReturnList(mOrderCode);
        }
    }

    @Override
    public void setData(List<OrderReturnResp> data) {
        // Replaces every row; an empty list clears them.
        mAdapter.setItems(data);
    }

    @Override
    protected void onMsgReceive(Bundle bundle) {

    }

    @Override
    public void stopRefresh() {
        swipeToLoadLayout.stopRefreshing();
    }
}
