/*
 * Shows headlines in a vertical list loaded 20 per page: a header pull reloads page 1 and a footer
 * pull fetches the next page. getNetData moves the shared pageNumber, which starts at 0, before
 * each request, and its callbacks move it back when a page fails or comes back empty. A message
 * carrying a HeadLineStarModel as JSON updates a single item in the adapter in place.
 */
package com.ixvoro.android.dianjia.view.first;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.model.response.HeadLineListDetailsModel;
import com.ixvoro.android.dianjia.model.response.HeadLineListSonModel;
import com.ixvoro.android.dianjia.model.response.HeadLineStarModel;
import com.ixvoro.android.dianjia.service.GetHeadLineListService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.bumptech.glide.Glide;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * 首页头条列表
 */
public class HeadLineActivity extends BaseActivity {
    @Bind(com.ixvoro.android.dianjia.R.id.mToolbar)
    Toolbar mToolbar;// 标题控件
    @Bind(com.ixvoro.android.dianjia.R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @Bind(com.ixvoro.android.dianjia.R.id.mPulltorefresh)
    PullToRefreshLayout mPulltorefresh;
    @Bind(com.ixvoro.android.dianjia.R.id.llEmptyParent)
    LinearLayout llEmptyParent;
    /**
     * 定义附加对象
     */
    private WaitingView waitingView;
    private HeadLineAdapter lineAdapter;
    /**
     * 分页使用
     */
    private int pageNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.ixvoro.android.dianjia.R.layout.activity_headline);
        ButterKnife.bind(this);

        // Called after bind because initViews uses the bound views.
        initViews();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });
        mPulltorefresh.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onFooterRefresh(View view) {
                // A footer pull loads more (type 2) and a header pull refreshes (type 1).
                getNetData(2);
            }

            @Override
            public void onHeaderRefresh(View view) {
                getNetData(1);
            }
        });
        waitingView = new WaitingView(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(linearLayoutManager);
        lineAdapter = new HeadLineAdapter(this, Glide.with(this));
        mRecyclerview.setAdapter(lineAdapter);
        // 设置可上拉下拉加载
        mPulltorefresh.setFooterRefresh(true);
        mPulltorefresh.setHeaderRefresh(true);
        // The first load is a refresh, which sets pageNumber from 0 to 1.
        getNetData(1);
    }

    /**
     * 获取网络数据
     */
    private void getNetData(final int type) {
        // Captured before the branch below changes pageNumber, so a failed refresh can put it
        // back.
        final int previousPageNumber = pageNumber;
        GetHeadLineListService lineListService = new GetHeadLineListService(new GetHeadLineListService.GetHeadLineListListener() {
            @Override
            public void onSuccess(HeadLineListSonModel result) {
                waitingView.hide();
                mPulltorefresh.onRefreshComplete();
                if (result != null) {
                    List<HeadLineListDetailsModel> resultList = result.list;
                    if (type == 1) {// 刷新
                        // A refresh replaces the whole list; an empty result shows llEmptyParent
                        // instead of the list.
                        if (resultList != null && !resultList.isEmpty()) {
                            lineAdapter.setDataList(resultList);
                            llEmptyParent.setVisibility(View.GONE);
                            mPulltorefresh.setVisibility(View.VISIBLE);
                        } else {
                            llEmptyParent.setVisibility(View.VISIBLE);
                            mPulltorefresh.setVisibility(View.GONE);
                        }
                    } else if (type == 2) {// 加载
                        if (resultList != null && !resultList.isEmpty()) {
                            lineAdapter.addDataList(resultList);
                        } else {
                            // Undoes the increment. At page 3 a footer pull requests page 4, and
                            // an empty answer returns pageNumber to 3, so the next pull asks for 4
                            // again.
                            pageNumber--;
                            CommonTools.showToast("已经是最后一页啦！");
                        }
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                waitingView.hide();
                mPulltorefresh.onRefreshComplete();
                if (type == 2) {
                    // A failed load-more likewise returns to the page before the increment.
                    pageNumber--;
                } else if (type == 1) {
                    // The old list stays, so the page it reached is kept.
                    pageNumber = previousPageNumber;
                }
                if (!StringUtil.isEmpty(msg)) {
                    CommonTools.showToast(msg);
                }
            }
        });
        // A refresh resets to page 1 and a load-more asks for the page after the current one; any
        // other type leaves pageNumber as it is and requests that page again.
        if (type == 1) {
            pageNumber = 1;
        } else if (type == 2) {
            ++pageNumber;
        }
        // Requests 20 items for pageNumber and then shows the waiting view, which both callbacks
        // hide.
        lineListService.sendRequest(20, pageNumber);
        waitingView.display();
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {

    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> message) {
        // Only messages with the HeadLineStarModel key are handled; its value must be a String
        // holding JSON, or the cast throws.
        if (message != null && message.containsKey("HeadLineStarModel")) {
            String lineStar = (String) message.get("HeadLineStarModel");
            try {
                // A parse failure is printed and ignored, so the list stays as it was; a null
                // result also changes nothing.
                HeadLineStarModel headLineStar = JsonUtil.fromJson(lineStar, HeadLineStarModel.class);
                if (headLineStar != null) {
                    lineAdapter.refreshSingeData(headLineStar);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Leaves through ActivityManager without calling super.
        ActivityManager.getInstance().back();
    }
}
