/*
 * Shows the user's orders in a RecyclerView, newest first by createTime, fetched through
 * OrderListApi in pages of 50. loadOrders sends each request tagged with an action code: 1 is the
 * first load, 2 reloads from page one, and 3 fetches the next page. orderListCallback gets the
 * same code back, which tells it which progress indicator to close and whether to append to the
 * list or replace it. pageIndex is the state the two share: loadOrders advances it and onFailure
 * rolls it back. orderModel holds the accumulated result so later pages can be appended to it.
 */
package com.ixvoro.android.dianjia.view.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.service.OrderListApi;
import com.ixvoro.android.dianjia.model.response.OrderModel;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.HashMap;

public class MyOrderActivity extends BaseActivity {

    LinearLayout emptyLayout;
    private TextView goShoppingView;
    private Toolbar toolbar;
    PullToRefreshLayout pullToRefreshLayout;
    private RecyclerView recyclerView;
    MyOrderAdapter orderAdapter;
    OrderModel orderModel;
    WaitingView waitingView;

    /**
     * Page requested most recently; starts at 1 and is reset to 1 by actions 1 and 2.
     */
    private int pageIndex = 1;
    int pageSize = 50;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        // orderListCallback is a field initialised when the object is constructed, before onCreate
        // runs, so it is non-null here. The API must exist before loadOrders uses it below, and
        // initViews must run first because action 1 shows waitingView.
        orderListApi = new OrderListApi(orderListCallback);
        initViews();
        loadOrders(1);
    }

    /**
     * 初始化视图模块
     */
    private void initViews() {
        waitingView = new WaitingView(this);

        emptyLayout = (LinearLayout) findViewById(R.id.activity_my_order_layout_empty);
        goShoppingView = (TextView) findViewById(R.id.activity_my_order_tv_go_shopping);
        pullToRefreshLayout = (PullToRefreshLayout) findViewById(R.id.activity_my_order_pull_to_refresh_layout);
        recyclerView = (RecyclerView) findViewById(R.id.activity_my_order_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        orderAdapter = new MyOrderAdapter(this);
        recyclerView.setAdapter(orderAdapter);

        toolbar = (Toolbar) findViewById(R.id.activity_my_order_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyOrderActivity.this.finish();
            }
        });

        goShoppingView.setOnClickListener(new GoShoppingClickListener(this));

        pullToRefreshLayout.setOnRefreshListener(new OrderRefreshListener(this));
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {

    }

    @Override
    public void handleResult(HashMap<String, Object> data) {

    }

    /**
     * 加载订单
     * action: 1 首次加载(显示等待视图), 2 从第一页重新加载, 3 加载下一页
     */
    private OrderListApi orderListApi;
    /**
     * Any action other than 1, 2 or 3 sends nothing. For action 3 the index is raised before the
     * request, e.g. from 2 to 3, so the request asks for page 3.
     */
    private void loadOrders(int action) {
        if (action == 1 || action == 2) {
            pageIndex = 1;
            orderListApi.requestOrders(pageIndex, pageSize, "createTime", "DESC", action);
            if (action == 1) {
                waitingView.show();
            }
        } else if (action == 3) {
            pageIndex++;
            orderListApi.requestOrders(pageIndex, pageSize, "createTime", "DESC", action);
        }
    }

    /**
     * 展示订单
     */
    private void showOrders(OrderModel orderModel) {
        // Replaces the adapter's data with the model's whole list, so for paging the caller must
        // pass the merged model.
        this.orderModel = orderModel;
        orderAdapter.setOrders(this.orderModel.list);
        orderAdapter.refresh();
    }

    /**
     * 监听器
     */
    private OrderListApi.OrderListCallback orderListCallback = new OrderListApi.OrderListCallback() {
        @Override
        public void onSuccess(OrderModel orderModel, int action) {
            if (action == 1) {
                waitingView.hide();
            } else if (action == 3) {
                pullToRefreshLayout.setLoadMoreComplete(true);
            } else if (action == 2) {
                pullToRefreshLayout.setRefreshComplete(true);
            }
            // A next page is appended to the loaded list; otherwise this response's list replaces it.
            if (action == 3 && MyOrderActivity.this.orderModel != null) {
                MyOrderActivity.this.orderModel.list.addAll(orderModel.list);
                showOrders(MyOrderActivity.this.orderModel);
            } else {
                // Also reached for action 3 when orderModel is still null, so the first successful
                // page becomes the stored model.
                showOrders(orderModel);
            }
        }

        @Override
        public void onFailure(int code, String msg, int action) {
            // First-load failures are shown as a message in the waiting view; other indicators are closed.
            if (action == 1) {
                waitingView.showMessage(msg);
            } else if (action == 3) {
                // Undoes the increment made by loadOrders, so the next load-more asks for the same
                // page again: 3 falls back to 2, and the retry raises it to 3.
                pageIndex--;
                pullToRefreshLayout.setLoadMoreComplete(true);
            } else if (action == 2) {
                pullToRefreshLayout.setRefreshComplete(true);
            }
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_my_order, menu);
        // Returning true lets the inflated menu be displayed.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed here with no further action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
