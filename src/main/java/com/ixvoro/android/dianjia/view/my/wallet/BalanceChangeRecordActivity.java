/*
 * Shows a paged list of balance change records that can be filtered by type and status. onCreate
 * binds the views, creates both services and a default request (type and status -1, page 1 of 20
 * rows, sorted by createTime descending), loads the first page and fetches the filter options.
 * getNetData sends the shared request with a mode: 1 for the first load, 2 after a filter is
 * applied, 3 for the next page. The list listener reads that mode back to choose between replacing
 * and appending the adapter's list, and to pick which refresh indicator to stop. Confirming the
 * PopFilter writes the chosen type and status into the same request model and reloads from page 1.
 */
package com.ixvoro.android.dianjia.view.my.wallet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.request.FlowPageListRequestModel;
import com.ixvoro.android.dianjia.model.response.FlowPageListModel;
import com.ixvoro.android.dianjia.model.response.FlowPageQueryTypeModel;
import com.ixvoro.android.dianjia.model.response.QueryTypeModel;
import com.ixvoro.android.dianjia.model.response.QueryTypeStatusModel;
import com.ixvoro.android.dianjia.service.GetFlowPageListService;
import com.ixvoro.android.dianjia.service.GetFlowPageQueryTypeService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.HashMap;

/**
 * 余额变化记录Activity
 */
public class BalanceChangeRecordActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.tv_filter)
    TextView tvFilter;
    // 筛选框
    private PopFilter popFilter;

    @Bind(R.id.refreshLayout)
    PullToRefreshLayout refreshLayout;

    // 记录，不存在
    @Bind(R.id.ll_no_change_record)
    LinearLayout llNoChangeRecord;
    // 代表，记录布局
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.ll_record)
    LinearLayout llRecord;

    private BalanceChangeRecordAdapter adapter;


    private GetFlowPageListService getFlowPageListService;
    private GetFlowPageQueryTypeService getFlowPageQueryTypeService;

    private FlowPageQueryTypeModel flowPageQueryTypeModel;
    private FlowPageListModel flowPageListModel;

    private FlowPageListRequestModel flowPageListRequestModel;

    private WaitingView waitingView;
    private String TAG = getClass().getSimpleName();

    // pop框，类型的adapter位置
    private int mCategoryPosition = 1;
    // pop框，状态的adapter位置
    private int mStatePosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_change_record);
        // Binding has to happen before initView, because initView configures toolbar,
        // refreshLayout and recyclerView through these fields.
        ButterKnife.bind(this);

        // initView creates the services and the request model that the next two calls depend on,
        // so it has to run first.
        initView();
        getNetData(1);
        // 获取　"类型、状态" 筛选数据
        getFlowPageQueryTypeService.sendRequest();
    }

    /**
     * Left empty, because this screen does nothing with the messages or bundles passed to it.
     */
    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {

    }

    @Override
    public void onReceiveBundle(Bundle bundle) {

    }

    // 初始化控件
    private void initView() {
        /**
         * 网络请求，余额变化记录
         */
        getFlowPageListService = new GetFlowPageListService(listener);
        // 网络请求，"类型"，"状态"
        getFlowPageQueryTypeService = new GetFlowPageQueryTypeService(getFlowPageQueryTypeListener);

        /**
         * 请求Model
         */
        flowPageListRequestModel = new FlowPageListRequestModel();
        // 类型
        flowPageListRequestModel.typeDetail = -1;
        // 状态
        flowPageListRequestModel.status = -1;
        // 分页页数
        flowPageListRequestModel.pageNumber = 1;
        // 分页条数
        flowPageListRequestModel.objectsPerPage = 20;
        // 排序条件
        flowPageListRequestModel.orderField = "createTime";
        // 排序类型
        flowPageListRequestModel.orderType = "DESC";

        /**
         * waiting
         */
        waitingView = new WaitingView(this);

        /** Toolbar设置navigation图标及响应事件 */
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });

        /**　初始化filter筛选框　*/
        popFilter = new PopFilter(this, new PopFilter.PopListener() {
            @Override
            public void onSure(QueryTypeModel queryTypeModel, int categoryPosition, QueryTypeStatusModel queryTypeStatusModel, int statePosition) {
                // 记录下，pop的调节适配器位置
                mCategoryPosition = categoryPosition;
                mStatePosition = statePosition;
                // 设置请求的类型，状态
                flowPageListRequestModel.typeDetail = queryTypeModel.typeDetail;
                // If no status is chosen, the status goes back to -1, the same value initView
                // starts with.
                flowPageListRequestModel.status = queryTypeStatusModel == null ? -1 : queryTypeStatusModel.status;

                // Mode 2 sets pageNumber back to 1, so a new filter always reloads from the first
                // page.
                getNetData(2);
            }
        });


        /**　pullToRefreshLayout设置　*/
        refreshLayout.setVisibility(View.VISIBLE);
        /** recycleView 设置adapter，Manager*/
        adapter = new BalanceChangeRecordAdapter(this, null);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        // The adapter starts with a null list, and getItemCount returns 0 until initData gives it
        // one.
        recyclerView.setAdapter(adapter);
        /** 刷新控件监听器 */
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onFooterRefresh(View view) {
                getNetData(3);
            }

            @Override
            public void onHeaderRefresh(View view) {
                // Pulling down does not reload anything; the header indicator is simply stopped at
                // once.
                refreshLayout.onHeaderRefreshComplete();
            }
        });
        /** PopupWindow关闭的回调 */
        popFilter.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Reverses setBackgroundDark every time the popup closes, whatever closed it.
                setBackgroundLight();
            }
        });

    }

    // 网络请求，余额变化数据（1：首次加载，2：刷新，3：加载下一页）
    private void getNetData(int type) {
        // Example: after two next-page loads pageNumber is 3; applying a filter then calls mode 2,
        // which sets it back to 1 before sending.
        if (type == 1 || type == 2) {
            flowPageListRequestModel.pageNumber = 1;
            getFlowPageListService.sendRequest(flowPageListRequestModel, type);
            // Only the first load shows the waiting view; filtered loads and page loads run
            // without it.
            if (type == 1)
                waitingView.display();
        } else if (type == 3) {
            // pageNumber goes up before the request is sent; onFail takes it back down in mode 3,
            // so a failed page is asked for again on the next pull.
            flowPageListRequestModel.pageNumber = flowPageListRequestModel.pageNumber + 1;
            getFlowPageListService.sendRequest(flowPageListRequestModel, type);
        }
    }

    /**
     * 网络请求回调
     */
    private GetFlowPageListService.GetFlowPageListListener listener = new GetFlowPageListService.GetFlowPageListListener() {
        @Override
        public void onSuccess(FlowPageListModel model, int type) {

            // An empty first page hides the list but does not show llNoChangeRecord here.
            if (type == 1) {
                refreshLayout.onHeaderRefreshComplete();
                if (model.list == null || model.list.isEmpty()) {
                    refreshLayout.setVisibility(View.GONE);
                } else {
                    refreshLayout.setVisibility(View.VISIBLE);
                    initData(model);
                }
                waitingView.hide();
            } else if (type == 2) {
                refreshLayout.onHeaderRefreshComplete();
                if (model.list == null || model.list.isEmpty()) {
                    refreshLayout.setVisibility(View.GONE);
                } else {
                    refreshLayout.setVisibility(View.VISIBLE);
                    // A filtered load with rows also hides the empty-record view, which an earlier
                    // failure may have shown.
                    llNoChangeRecord.setVisibility(View.GONE);
                    initData(model);
                }

            } else if (type == 3) {
                refreshLayout.onFooterRefreshComplete();
                if (model.list == null || model.list.isEmpty()) {
                    CommonTools.showToast("已经是最后一页了!");
                } else {
                    // Appends the rows to the adapter's current list instead of replacing it, then
                    // scrolls the list down by 70dp.
                    adapter.addList(model.list);
                    adapter.notifyDataSetChanged();
                    recyclerView.scrollBy(0, CommonTools.dpToPx(70));
                }
            }
        }

        @Override
        public void onFail(String msg, int type) {
            CommonTools.showToast(msg);
            if (type == 2) {
                refreshLayout.onHeaderRefreshComplete();
            } else if (type == 3) {
                // The rollback never takes pageNumber below 1.
                if (flowPageListRequestModel.pageNumber > 1)
                    flowPageListRequestModel.pageNumber = flowPageListRequestModel.pageNumber - 1;
                refreshLayout.onFooterRefreshComplete();
            } else if (type == 1) {
                refreshLayout.onHeaderRefreshComplete();
                waitingView.hide();
            }

            // flowPageListModel is set only by initData after a non-empty first or filtered load,
            // so a failure shows the empty-record view only while no such load has succeeded.
            if (flowPageListModel == null) {
                refreshLayout.setVisibility(View.GONE);
                llNoChangeRecord.setVisibility(View.VISIBLE);
            }
        }
    };

    // 初始化数据
    private void initData(FlowPageListModel model) {
        // The model is kept so onFail can tell whether data was ever shown; the adapter holds
        // model.list itself, and later pages are appended into that list.
        flowPageListModel = model;
        adapter.setList(model.list);
        adapter.notifyDataSetChanged();
    }

    /**
     * 获取查询分类类型,接口回调
     */
    private GetFlowPageQueryTypeService.GetFlowPageQueryTypeListener getFlowPageQueryTypeListener = new GetFlowPageQueryTypeService.GetFlowPageQueryTypeListener() {
        @Override
        public void onSuccess(FlowPageQueryTypeModel model) {
            // Stored so that filteData can tell whether the options have arrived.
            flowPageQueryTypeModel = model;
            // 设置pop中查询类型数据
            popFilter.setData(model);
        }

        @Override
        public void onFail(String msg) {
            CommonTools.showToast(msg);
        }
    };

    /**
     * 筛选、过滤 控件
     */
    @OnClick(R.id.tv_filter)
    public void filteData() {
        // Each tap on the filter label toggles the popup: it closes if shown and otherwise tries
        // to open.
        if (popFilter != null) {
            if (popFilter.isShowing()) {
                popFilter.dismiss();
            } else {

                // 查询类型数据未获取时，重新请求
                if (flowPageQueryTypeModel == null)
                    getFlowPageQueryTypeService.sendRequest();

                // 状态位置未设置时，根据查询类型数据计算状态位置
                if (mStatePosition == -1 && flowPageQueryTypeModel != null) {
                    // The state position is worked out once, from the options: with 4 types it
                    // becomes 4 + 2 = 6. If the first type has no status list it stays -1.
                    if (flowPageQueryTypeModel.list.get(0).statusList != null)
                        mStatePosition = flowPageQueryTypeModel.list.size() + 2;
                }

                // The popup opens only once a state position is known; until then a tap only
                // requests the options again, and a later tap can open it.
                if (mStatePosition != -1) {
                    // pop框中，设置适配器，并且显示出适配器选择的item位置
                    popFilter.setAdapterPosition(mCategoryPosition, mStatePosition);
                    // 设置屏幕背景为暗
                    setBackgroundDark();
                    // pop框，在toolbar下方弹出
                    popFilter.showAsDropDown(toolbar, CommonTools.dpToPx(100), CommonTools.dpToPx(-70));
                }
            }
        }
    }

    /**
     * Drops the window alpha to 0.4 while the popup is open; setBackgroundLight puts it back to 1.
     */
    private void setBackgroundDark() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    private void setBackgroundLight() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onBackPressed() {
        // The back key goes through ActivityManager.back, just like the toolbar navigation icon.
        ActivityManager.getInstance().back();
    }
}
