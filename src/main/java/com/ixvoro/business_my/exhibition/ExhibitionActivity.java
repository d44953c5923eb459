/*
 * Shows one of two paged lists of exhibitions, chosen by the type in the launch bundle, 20 rows at
 * a time. loadData stores the load mode and page number and asks the presenter for data. The
 * presenter answers through showExhibitions or loadFail, which read the stored loadMode to decide
 * whether to replace or append rows and how to restore pageNumber. Messages from other pages
 * update the adapter in place without reloading.
 */
package com.ixvoro.business_my.exhibition;

import analytics.event.ZhugeTracker;
import app.analytics.event.PlainTitleEvent;
import app.util.AppUtils;
import app.util.GsonUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.ExhibitionDetailResp;
import com.ixvoro.reslibrary.resp.ExhibitionResp;
import com.ixvoro.reslibrary.widget.swipe.SwipeToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/my/exhibition")
public class ExhibitionActivity extends AbstractView<ExhibitionListView, ExhibitionListPresenter> implements ExhibitionListView {


    @BindView(BusinessMyViewIds.activity_my_exhibition_rl_reward_record)
    RelativeLayout rlRewardRecord;
    @BindView(BusinessMyViewIds.activity_my_exhibition_toolbar)
    Toolbar toolbar;
    @BindView(BusinessMyViewIds.activity_my_exhibition_tv_title)
    TextView tvTitle;
    @BindView(BusinessMyViewIds.swipe_target)
    RecyclerView swipeTarget;
    @BindView(BusinessMyViewIds.activity_my_exhibition_swipe_to_refresh)
    SwipeToRefreshLayout swipeToRefresh;
    @BindView(BusinessMyViewIds.activity_my_exhibition_tv_content)
    TextView tvContent;
    @BindView(BusinessMyViewIds.activity_my_exhibition_ll_empty)
    LinearLayout llEmpty;

    //1:我的陈列任务  2:陈列有奖
    private int exhibitionType = 1;

    private ExhibitionAdapter adapter;
    /**
     * Page last requested. It is reset to 1 for refresh and first load, raised for load-more, and
     * lowered again when that page is empty or fails.
     */
    private int pageNumber = 1;
    /**
     * Mode of the latest loadData call, which showExhibitions and loadFail read to pick their
     * branch.
     */
    private int loadMode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_my_exhibition);
        // Binding must run after setContentView so the views exist, and before initView, which
        // uses them.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back navigation finishes the top activity of ActivityStack.
                ActivityStack.getInstance().finishTop();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(layoutManager);
        adapter = new ExhibitionAdapter(this);
        swipeTarget.setAdapter(adapter);

        //陈列奖励记录页
        rlRewardRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStack.getInstance().navigate("/my/exhibition/record",null);

            }
        });

        swipeToRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(1);
            }
        });

        swipeToRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more uses mode 3, while pull to refresh uses mode 1.
                loadData(3);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        ZhugeTracker tracker = ZhugeTracker.create(this);
        // Tracked on every resume, not only on first creation.
        tracker.setEventParams(new PlainTitleEvent("陈列有奖"));
        tracker.track();
    }

    // mode 1: pull to refresh, 2: initial load, 3: load more
    private void loadData(int mode) {
        loadMode = mode;
        // The title is set again from exhibitionType on each load; any other type leaves the title
        // unchanged.
        if (exhibitionType == 1) {
            tvTitle.setText("我的陈列任务");
        } else if (exhibitionType == 2) {
            tvTitle.setText("陈列有奖");
        }
        switch (mode) {
            case 1:
            case 2:
                // Refresh and first load share page 1. After loading pages 1 to 3, a refresh
                // requests page 1 again.
                pageNumber = 1;
                break;
            case 3:
                pageNumber++;
                break;
        }
        // Always requests 20 rows per page.
        mPresenter.loadExhibitions(20, pageNumber, exhibitionType);
    }

    @Override
    public void showExhibitions(List<ExhibitionResp> list) {
        switch (loadMode) {
            case 1:
            case 2:
                // An empty result clears the previous rows from the adapter and shows the empty
                // view.
                swipeToRefresh.stopRefreshing();
                if (!AppUtils.isListEmpty(list)) {
                    adapter.setExhibitions(list);
                    llEmpty.setVisibility(View.GONE);
                } else {
                    adapter.setExhibitions(new ArrayList<ExhibitionResp>());
                    llEmpty.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                swipeToRefresh.stopLoadingMore();
                // An empty later page leaves the rows in place and steps pageNumber back, so the
                // next load-more asks for the same page.
                if (!AppUtils.isListEmpty(list)) {
                    adapter.addExhibitions(list);
                } else {
                    AppUtils.showBottomToast("已经是最后一页了！");
                    pageNumber--;
                }
                break;
        }
    }


    @Override
    public void loadFail() {
        switch (loadMode) {
            case 1:
            case 2:
                swipeToRefresh.stopRefreshing();
                // A failed refresh or first load keeps pageNumber at 1 and leaves the current rows
                // shown.
                pageNumber = 1;
                break;
            case 3:
                swipeToRefresh.stopLoadingMore();
                // A failed load-more undoes the increment, so a failed page 4 returns pageNumber
                // to 3.
                pageNumber--;
                break;
        }
    }

    @Override
    protected void onBundleReceive(Bundle data) {
        if (data == null) return;
        // Loading starts only when the bundle carries "type". loadData is private and otherwise
        // called only by the swipe listeners, so without this key the list stays empty until the
        // user pulls to refresh.
        if (data.containsKey("type")) {
            exhibitionType = data.getInt("type");
            loadData(2);
        }
    }

    @Override
    protected void onMsgReceive(Bundle msg) {
        if (msg == null) return;
        if (msg.containsKey("refresh")) {
            // The "refresh" entry is JSON for one detail, parsed with Gson and passed to the
            // adapter. "refreshSign" carries a Bundle instead, and a message holding both keys
            // applies both.
            String json = msg.getString("refresh");
            ExhibitionDetailResp detailResp = GsonUtils.fromJson(json,ExhibitionDetailResp.class);
            adapter.updateExhibition(detailResp);
        }
        if (msg.containsKey("refreshSign")){
            Bundle bundle  = msg.getBundle("refreshSign");
            adapter.updateExhibitionFromBundle(bundle);

        }
    }

    @Override
    protected ExhibitionListPresenter createPresenter() {
        return new ExhibitionListPresenter();
    }
}
