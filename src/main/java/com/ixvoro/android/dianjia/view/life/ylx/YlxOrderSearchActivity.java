/*
 * Activity that searches through YlxSearchOrderListService with a request model shared by all
 * calls. The search button starts a new search, pulling down repeats it from page 1, and pulling
 * up fetches the next page of 20. Each call goes through search, whose type comes back to
 * searchListener to decide whether the results replace or extend the YlxOrderAdapter rows. The
 * text is read from the field only on a new search, so refreshes and paging keep the last key even
 * if the field has been edited since.
 */
package com.ixvoro.android.dianjia.view.life.ylx;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.request.YlxSearchOrderRequestModel;
import com.ixvoro.android.dianjia.model.response.YlxOrderListModel;
import com.ixvoro.android.dianjia.service.YlxSearchOrderListService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.HashMap;

/**
 * Search of the laundry orders by order number, phone or name; the found orders are listed below,
 * paged.
 */
public class YlxOrderSearchActivity extends BaseActivity {

    private EditText etKey;
    private PullToRefreshLayout refreshLayout;
    private YlxOrderAdapter adapter;
    private WaitingView waitingView;
    private YlxSearchOrderListService searchService;
    /**
     * Holds the last key and page between calls. Nothing is loaded until the search button sets
     * inputStr.
     */
    private final YlxSearchOrderRequestModel requestModel = new YlxSearchOrderRequestModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ylx_order_search);
        waitingView = new WaitingView(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });
        etKey = (EditText) findViewById(R.id.et_ylx_order_search_key);
        RecyclerView rvOrders = (RecyclerView) findViewById(R.id.ylx_order_search_rv_order_list);
        adapter = new YlxOrderAdapter(this);
        rvOrders.setLayoutManager(new LinearLayoutManager(this));
        rvOrders.setAdapter(adapter);
        refreshLayout = (PullToRefreshLayout) findViewById(R.id.ylx_order_search_refresh_layout);
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onFooterRefresh(View view) {
                search(3);
            }

            @Override
            public void onHeaderRefresh(View view) {
                search(2);
            }
        });
        searchService = new YlxSearchOrderListService(searchListener);
        requestModel.objectsPerPage = 20;
        findViewById(R.id.tv_ylx_order_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(1);
            }
        });
    }

    /**
     * @param type 1 新查询, 2 下拉刷新, 3 加载更多
     */
    private void search(int type) {
        // Only type 1 reads the field; types 2 and 3 reuse inputStr, so a pull before any search
        // finds it empty.
        if (type == 1) {
            requestModel.inputStr = etKey.getText().toString().trim();
        }
        // Ends both refresh animations because either pull can reach this point, for example
        // pulling down before the first search.
        if (StringUtil.isEmpty(requestModel.inputStr)) {
            CommonTools.showToast("请输入查询内容");
            refreshLayout.onHeaderRefreshComplete();
            refreshLayout.onFooterRefreshComplete();
            return;
        }
        // Example: on page 2 a pull up asks for page 3, while a new search or a pull down goes
        // back to page 1.
        requestModel.pageNumber = type == 3 ? requestModel.pageNumber + 1 : 1;
        searchService.sendRequest(requestModel, type);
        waitingView.display();
    }

    YlxSearchOrderListService.YlxSearchOrderListListener searchListener = new YlxSearchOrderListService.YlxSearchOrderListListener() {
        @Override
        public void onSuccess(YlxOrderListModel model, int type) {
            waitingView.hide();
            if (type == 3) {
                refreshLayout.onFooterRefreshComplete();
                if (model.list == null || model.list.isEmpty()) {
                    CommonTools.showToast("已经是最后一页了!");
                    // An empty next page undoes the step, for example 3 back to 2, so the next
                    // pull asks for page 3 again.
                    requestModel.pageNumber--;
                } else {
                    adapter.addList(model.list);
                }
            } else {
                refreshLayout.onHeaderRefreshComplete();
                // A new search and a refresh both replace the rows.
                adapter.setList(model.list);
            }
        }

        @Override
        public void onFail(String errMsg, int type) {
            waitingView.hide();
            CommonTools.showToast(errMsg);
            // Undoes the page step of a failed next page, never going below 1.
            if (type == 3 && requestModel.pageNumber > 1) {
                requestModel.pageNumber--;
            }
            // Both are ended because the failed call may have come from either pull or from the
            // button.
            refreshLayout.onHeaderRefreshComplete();
            refreshLayout.onFooterRefreshComplete();
        }
    };

    @Override
    public void onReceiveBundle(Bundle bundle) {

    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {

    }

    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }
}
