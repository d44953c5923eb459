package com.ixvoro.android.dianjia.view.life.express;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.request.ExOrderListRequestModel;
import com.ixvoro.android.dianjia.model.response.WatOrderListModel;
import com.ixvoro.android.dianjia.service.ExGetOrderListService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.HashMap;

/**
 * 描述: 查询到的结果
 */
public class ExSearchResultActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rv_order_list)
    RecyclerView rvOrderList;
    @Bind(R.id.refresh_layout)
    PullToRefreshLayout refreshLayout;
    @Bind(R.id.tv_Search)
    TextView mTvSearch;

    private ExOrderAdapter adapter;
    private WatOrderListModel mModel;
    private WaitingView waitingView;
    private ExOrderListRequestModel requestModel;
    private ExGetOrderListService getService;
    private String key;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        ButterKnife.bind(this);

        // No request is made here. The first load starts in onReceiveBundle, which creates
        // requestModel and sets the search key.
        initView();
    }

    private void initView() {

        waitingView = new WaitingView(this);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });

        getService = new ExGetOrderListService(getListener);
        adapter = new ExOrderAdapter(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvOrderList.setLayoutManager(mLayoutManager);
        rvOrderList.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onFooterRefresh(View view) {
                // Type 3 fetches the next page. Type 2 reloads from page 1.
                getNetData(3);
            }

            @Override
            public void onHeaderRefresh(View view) {
                getNetData(2);
            }
        });

    }

    /**
     * 获取订单列表的方法
     *
     * @param type 刷新类型 (1 初始, 2 下拉刷新, 3 加载更多)
     */
    private void getNetData(int type) {
        // requestModel is null until onReceiveBundle has run with a non-null bundle, so refreshing
        // earlier cannot work. Types 1 and 2 reset to page 1.
        switch (type) {
            case 1:
            case 2:
                requestModel.pageNumber = 1;
                break;
            case 3:
                // The page is advanced before the request, and onFail steps it back. For example,
                // page 2 → 3 fails → back to 2, so a retry asks for page 3 again.
                requestModel.pageNumber++;
                break;
        }

        // The type is passed through, so the callback knows which refresh indicator to stop and
        // whether to replace or append.
        getService.sendRequest(requestModel, type);
        waitingView.display();
    }

    ExGetOrderListService.ExGetOrderListListener getListener = new ExGetOrderListService.ExGetOrderListListener() {
        @Override
        public void onSuccess(WatOrderListModel model, int type) {
            waitingView.hide();
            switch (type) {
                case 1:
                case 2:
                    refreshLayout.onHeaderRefreshComplete();
                    // An empty first page hides the whole list. mModel keeps any earlier result.
                    if (model.list == null || model.list.isEmpty()) {
                        refreshLayout.setVisibility(View.GONE);
                    } else {
                        refreshLayout.setVisibility(View.VISIBLE);
                        loadData(model, type);
                    }
                    break;
                case 3:
                    refreshLayout.onFooterRefreshComplete();
                    if (model.list == null || model.list.isEmpty()) {
                        if (requestModel.pageNumber > 1) {
                            requestModel.pageNumber--;
                        }
                        CommonTools.showToast("已经是最后一页了!");
                    } else {
                        loadData(model, type);
                        // Scrolls 70dp after appending so that newly loaded rows come into view.
                        rvOrderList.scrollBy(0, CommonTools.dpToPx(70));
                    }
                    break;
            }

        }

        @Override
        public void onFail(String msg, int type) {
            waitingView.hide();
            CommonTools.showToast(msg);
            switch (type) {
                case 1:
                case 2:
                    refreshLayout.onHeaderRefreshComplete();
                    break;
                case 3:
                    // Never drops below page 1.
                    if (requestModel.pageNumber > 1) {
                        requestModel.pageNumber--;
                    }
                    refreshLayout.onFooterRefreshComplete();
                    break;
            }
            // Hides the list if no page has loaded successfully yet.
            if (mModel == null) {
                refreshLayout.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void onReceiveBundle(Bundle bundle) {
        if (bundle != null) {
            key = bundle.getString("key");
            mTvSearch.setText(key);
            requestModel = new ExOrderListRequestModel();
            // 20 orders per page. The initial load is type 1, starting at page 1.
            requestModel.objectsPerPage = 20;
            requestModel.pageNumber = 1;
            requestModel.inputStr = key;
            requestModel.goodsStatus = -1;

            getNetData(1);
        }
    }

    /**
     * 加载数据的方法
     *
     * @param model 列表数据
     * @param type  刷新类型
     */
    private void loadData(WatOrderListModel model, int type) {
        switch (type) {
            case 1:
            case 2:
                mModel = model;
                adapter.setList(mModel.list);
                break;
            case 3:
                // Appends to both the stored model and the adapter, so mModel holds every loaded
                // row.
                mModel.list.addAll(model.list);
                adapter.addList(model.list);
                break;
        }
    }


    @OnClick(R.id.tv_Search)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_Search:              // 重新查询
                Bundle bundle = new Bundle();
                bundle.putString("key", key);
                // Reopens the search screen with the current key filled in.
                ActivityManager.getInstance().junmpTo(ExOrderSearchActivity.class, true, bundle);
                break;
        }
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> message) {

    }

    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }

}
