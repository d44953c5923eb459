/*
 * Activity that loads parcels in pages of 20 through ExGetOrderListService and the parcel statuses
 * through ExOrderStatusListService, sharing one request model whose goodsStatus and pageNumber
 * change with each action. Every load goes through getNetData, which sets the page and passes a
 * type (1 first load, 2 refresh or status change, 3 next page). That type comes back to
 * getListener, where it decides whether the rows are replaced or extended. The status tabs are
 * rebuilt from the server's list, and a tab's position indexes statusList, so the two must stay in
 * the same order.
 */
package com.ixvoro.android.dianjia.view.life.express;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.request.ExOrderListRequestModel;
import com.ixvoro.android.dianjia.model.response.ExOrderStatusModel;
import com.ixvoro.android.dianjia.model.response.WatOrderListModel;
import com.ixvoro.android.dianjia.service.ExGetOrderListService;
import com.ixvoro.android.dianjia.service.ExOrderStatusListService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.HashMap;
import java.util.List;

/**
 * 快递管理: the parcels kept at the shop, paged, one tab per parcel status (from the server; -1
 * all); the search opens ExOrderSearchActivity. A parcel taken, refused or notified by SMS on
 * another screen reloads the list.
 */
public class ExOrderManageActivity extends BaseActivity {

    private TabLayout tabStatus;
    private PullToRefreshLayout refreshLayout;
    private ExOrderAdapter adapter;
    private WaitingView waitingView;
    private ExGetOrderListService getService;
    /**
     * One request object is reused for every call. Its goodsStatus filter and pageNumber carry
     * over between loads, so a refresh keeps the current status.
     */
    private final ExOrderListRequestModel requestModel = new ExOrderListRequestModel();
    /**
     * Tabs are built from this list in order, so tab i stands for statusList.get(i). It stays null
     * until the status call succeeds.
     */
    private List<ExOrderStatusModel> statusList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ex_order_manage);
        waitingView = new WaitingView(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });
        findViewById(R.id.ex_order_manage_ib_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().junmpTo(ExOrderSearchActivity.class, false, null);
            }
        });
        tabStatus = (TabLayout) findViewById(R.id.ex_order_manage_tab_status);
        tabStatus.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Sets the filter first, then reloads from page 1 so the new status does not
                // continue the old page count.
                requestModel.goodsStatus = statusList.get(tab.getPosition()).goodsStatus;
                getNetData(2);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        RecyclerView rvOrderList = (RecyclerView) findViewById(R.id.ex_order_manage_rv_order_list);
        adapter = new ExOrderAdapter(this);
        rvOrderList.setLayoutManager(new LinearLayoutManager(this));
        rvOrderList.setAdapter(adapter);
        refreshLayout = (PullToRefreshLayout) findViewById(R.id.ex_order_manage_refresh_layout);
        // Pulling up loads the next page; pulling down reloads page 1.
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onFooterRefresh(View view) {
                getNetData(3);
            }

            @Override
            public void onHeaderRefresh(View view) {
                getNetData(2);
            }
        });
        getService = new ExGetOrderListService(getListener);
        requestModel.objectsPerPage = 20;
        // Starting at -1 also decides which tab is added as selected when the status list arrives.
        requestModel.goodsStatus = -1;
        // The list is requested before the statuses, with the filter already set, so it does not
        // wait for the tabs.
        getNetData(1);
        new ExOrderStatusListService(statusListener).sendRequest();
    }

    /**
     * @param type 1 初始, 2 下拉刷新/切换状态, 3 加载更多
     */
    private void getNetData(int type) {
        // Paging example: from page 2, type 3 asks for page 3, while types 1 and 2 reset to page
        // 1. An empty or failed next page steps the number back in getListener.
        if (type == 3) {
            requestModel.pageNumber++;
        } else {
            requestModel.pageNumber = 1;
        }
        getService.sendRequest(requestModel, type);
        // The waiting view is hidden again in both callbacks.
        waitingView.display();
    }

    ExOrderStatusListService.ExOrderStatusListListener statusListener = new ExOrderStatusListService.ExOrderStatusListListener() {
        @Override
        public void onSuccess(List<ExOrderStatusModel> list) {
            // Stored before the tabs are added, because adding a tab as selected fires
            // onTabSelected, which reads statusList by position and then reloads page 1 for that
            // status.
            statusList = list;
            tabStatus.removeAllTabs();
            if (list != null) {
                for (ExOrderStatusModel model : list) {
                    // The tab whose goodsStatus equals the current filter is added as selected,
                    // for example -1 on the first load; if none matches, this call selects no tab.
                    tabStatus.addTab(tabStatus.newTab().setText(model.goodsStatusName), model.goodsStatus == requestModel.goodsStatus);
                }
            }
        }

        @Override
        public void onFail(String msg) {
            CommonTools.showToast(msg);
        }
    };

    ExGetOrderListService.ExGetOrderListListener getListener = new ExGetOrderListService.ExGetOrderListListener() {
        @Override
        public void onSuccess(WatOrderListModel model, int type) {
            waitingView.hide();
            if (type == 3) {
                refreshLayout.onFooterRefreshComplete();
                // An empty next page means the end: the step made in getNetData is undone, for
                // example 3 back to 2, so the next pull asks for page 3 again.
                if (model.list == null || model.list.isEmpty()) {
                    CommonTools.showToast("已经是最后一页了!");
                    requestModel.pageNumber--;
                } else {
                    adapter.addList(model.list);
                }
            } else {
                refreshLayout.onHeaderRefreshComplete();
                // Types 1 and 2 replace the rows; a null list empties them.
                adapter.setList(model.list);
            }
        }

        @Override
        public void onFail(String msg, int type) {
            waitingView.hide();
            CommonTools.showToast(msg);
            if (type == 3) {
                // Undoes the increment from getNetData, but never goes below page 1.
                if (requestModel.pageNumber > 1) {
                    requestModel.pageNumber--;
                }
                refreshLayout.onFooterRefreshComplete();
            } else {
                refreshLayout.onHeaderRefreshComplete();
            }
        }
    };

    @Override
    public void onReceiveBundle(Bundle bundle) {

    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {
        // Any of these keys reloads page 1 with the current status; other messages are ignored.
        if (params != null && (params.containsKey("sms") || params.containsKey("refuse") || params.containsKey("take"))) {
            getNetData(2);
        }
    }

    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }
}
