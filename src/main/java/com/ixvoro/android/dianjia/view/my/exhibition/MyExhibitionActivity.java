/*
 * Lists the user's exhibitions in a RecyclerView, with pull-down refresh and pull-up loading of
 * further pages from GetMyExhibitionListService. getNetData records the load type and adjusts the
 * page number before sending. The one shared listener reads that type when the reply arrives, then
 * replaces the list, appends to it, or rolls the page number back. Only the latest request's type
 * is kept in loadType, so each reply is handled as if it answered the last request sent. Messages
 * from other screens update single items in place through the adapter.
 */
package com.ixvoro.android.dianjia.view.my.exhibition;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.GetTaskDetailsModel;
import com.ixvoro.android.dianjia.model.response.MyExhibitionListInfosModel;
import com.ixvoro.android.dianjia.service.GetMyExhibitionListService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.io.IOException;
import java.util.HashMap;

/**
 * Info:                   我的参展
 */
public class MyExhibitionActivity extends BaseActivity {

    @Bind(R.id.rlRewardRecord)
    RelativeLayout rlRewardRecord;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.pullToRefresh)
    PullToRefreshLayout pullToRefresh;
    @Bind(R.id.llEmpty)
    LinearLayout llEmpty;
    private final int TYPE_REFRESH = 1;
    private final int TYPE_INIT = 2;
    private final int TYPE_LOAD = 3;
    private WaitingView waitingView;
    private MyExhibitionAdapter adapter;
    /**
     * Set by getNetData and read by both listener callbacks.
     */
    private int loadType;// 刷新方式
    /**
     * Starts at 0, becomes 1 on the first load, and counts up one per successful pull-up.
     */
    private int page;// 当前页数
    private int previousPage;// page before the current refresh, restored when it fails


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myexhibition);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        //标题
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });
        waitingView = new WaitingView(this);

        //集合界面
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);

        adapter = new MyExhibitionAdapter(this);
        recyclerview.setAdapter(adapter);
        //表示数据格式为参展
        adapter.setFormType(2);

        rlRewardRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().junmpTo(RewardRecordActivity.class, false, null);
            }
        });


        pullToRefresh.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onFooterRefresh(View view) {// 上拉加载
                getNetData(TYPE_LOAD);
            }

            @Override
            public void onHeaderRefresh(View view) {// 下拉刷新
                getNetData(TYPE_REFRESH);
            }
        });

        // Runs last, after the adapter and refresh listener are in place, so the first reply has
        // somewhere to go.
        getNetData(TYPE_INIT);
    }

    private void getNetData(int type) {
        this.loadType = type;
        switch (loadType) {
            case TYPE_REFRESH:
            case TYPE_INIT:
                // Example: with page 3, a refresh saves 3 here and requests page 1. If it fails,
                // page goes back to 3.
                previousPage = page;
                page = 1;
                break;
            case TYPE_LOAD:
                // Example: from page 3 this requests page 4. An empty or failed reply steps it
                // back to 3.
                page++;
                break;
            default:
                break;
        }
        GetMyExhibitionListService service = new GetMyExhibitionListService(listListener);
        // The request carries the page number just computed.
        service.sendRequest(20, page, 1);
        // 显示加载中.....
        waitingView.display();
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {

    }


    @Override
    public void onReceiveMessage(HashMap<String, Object> message) {
        if (message != null) {
            //用返回的详情刷新对应的item
            if (message.containsKey("refresh")) {
                // The value is expected to be a JSON string. Any other type makes this cast throw.
                String refresh = (String) message.get("refresh");
                try {
                    GetTaskDetailsModel model = JsonUtil.fromJson(refresh, GetTaskDetailsModel.class);
                    adapter.refreshData(model);
                } catch (IOException e) {
                    // On a parse failure the error is only printed and the list stays unchanged.
                    e.printStackTrace();
                }
            }
            //刷新已签到的商品的状态
            if (message.containsKey("refreshSign")) {
                Bundle bundle = (Bundle) message.get("refreshSign");
                adapter.refreshSign(bundle);
            }
        }
    }

    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }

    // 监听，接收数据
    GetMyExhibitionListService.GetMyExhibitionListListener listListener = new GetMyExhibitionListService.GetMyExhibitionListListener() {
        @Override
        public void onSuccess(MyExhibitionListInfosModel model) {
            // The refresh indicator stops first, whatever the reply holds.
            pullToRefresh.onRefreshComplete();
            // A null model leaves the list and page as they are.
            if (model != null) {
                switch (loadType) {
                    case TYPE_REFRESH:// 下拉刷新
                    case TYPE_INIT:
                        // An empty first page shows the empty view and hides the list container.
                        if (model.list != null && !model.list.isEmpty()) {
                            adapter.setList(model.list);
                            llEmpty.setVisibility(View.GONE);
                            pullToRefresh.setVisibility(View.VISIBLE);
                        }else{
                            llEmpty.setVisibility(View.VISIBLE);
                            pullToRefresh.setVisibility(View.GONE);
                        }
                        break;
                    case TYPE_LOAD:// 上拉加载
                        if (model.list != null && !model.list.isEmpty()) {
                            adapter.addList(model.list);
                        } else {
                            CommonTools.showToast("已经是最后一页了！");
                            // Undoes the increment from getNetData, so the next pull-up asks for
                            // the same page again.
                            page--;
                        }
                        break;
                    default:
                        break;
                }
            }

            waitingView.hide();
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
            pullToRefresh.onRefreshComplete();
            // Loaded items stay as they are. page goes back to what they reached, or steps back so
            // the next request retries the same page.
            switch (loadType) {
                case TYPE_REFRESH:// 下拉刷新
                case TYPE_INIT:
                    // Restores the page saved in getNetData, which matches the items still shown.
                    page = previousPage;
                    break;
                case TYPE_LOAD:// 上拉加载
                    // A failed load of page 4 sets page back to 3, and the next pull-up retries
                    // page 4.
                    page--;
                    break;
                default:
                    break;
            }
        }
    };


}
