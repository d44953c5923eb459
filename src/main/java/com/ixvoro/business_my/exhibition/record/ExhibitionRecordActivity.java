/*
 * Lists the user's exhibition reward claim records in a paged, pull-to-refresh list backed by
 * ExhibitionRecordPresenter. loadPage stores the kind of request in flight in requestType: 1 for
 * the first load, 2 for a pull refresh, 3 for load more. It adjusts pageNumber and then asks the
 * presenter for 20 rows. The presenter answers through showRecords or loadFail, which read
 * requestType to decide whether to replace or append rows and how to undo the page change. The
 * llParent layout serves as the empty state when there are no rows.
 */
package com.ixvoro.business_my.exhibition.record;

import analytics.event.ZhugeTracker;
import app.analytics.event.PlainTitleEvent;
import app.util.AppUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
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
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.ExhibitionRecordListResp;
import com.ixvoro.reslibrary.resp.ExhibitionRecordResp;
import com.ixvoro.reslibrary.widget.swipe.SwipeToRefreshLayout;

import java.util.List;
import com.ixvoro.business_my.BusinessMyViewIds;

@Route(path = "/my/exhibition/record")
public class ExhibitionRecordActivity extends AbstractView<ExhibitionRecordView, ExhibitionRecordPresenter> implements ExhibitionRecordView {

    @BindView(BusinessMyViewIds.activity_reward_record_toolbar)
    Toolbar toolbar;
    @BindView(BusinessMyViewIds.swipe_target)
    RecyclerView swipeTarget;
    @BindView(BusinessMyViewIds.activity_reward_record_refresh)
    SwipeToRefreshLayout swipeToRefresh;
    @BindView(BusinessMyViewIds.activity_reward_record_tv_content)
    TextView tvContent;
    @BindView(BusinessMyViewIds.activity_reward_record_ll_parent)
    LinearLayout llParent;

    private ExhibitionRecordAdapter adapter;
    /**
     * One-based page of the last request. showRecords or loadFail moves it back when a load-more
     * request brings nothing or fails.
     */
    private int pageNumber;
    /**
     * Kind of the request in flight: 1 first load, 2 pull refresh, 3 load more. Both result
     * callbacks read it.
     */
    private int requestType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_exhibition_record);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStack.getInstance().finishTop();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        swipeTarget.setLayoutManager(layoutManager);
        adapter = new ExhibitionRecordAdapter(this);
        swipeTarget.setAdapter(adapter);
        swipeToRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadPage(2);
            }
        });
        swipeToRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadPage(3);
            }
        });
        loadPage(1);
    }

    /**
     * Types 1 and 2 restart at page 1 and type 3 moves to the next page. After pages 1 and 2 have
     * loaded, a load more asks for page 3 with 20 rows.
     */
    private void loadPage(int type) {
        requestType = type;
        if (type == 1 || type == 2) {
            pageNumber = 1;
        } else if (type == 3) {
            ++pageNumber;
        }
        mPresenter.loadRecords(20, pageNumber);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs a page view with this page's title each time the activity comes to the front.
        ZhugeTracker tracker = ZhugeTracker.create(this);
        tracker.setEventParams(new PlainTitleEvent("奖励领取记录"));
        tracker.track();
    }

    @Override
    public void showRecords(ExhibitionRecordListResp records) {
        if (records != null) {
            List<ExhibitionRecordResp> data = records.list;
            // A fresh load replaces the list. An empty result clears the old rows and shows the
            // empty layout.
            if (requestType == 1 || requestType == 2) {
                swipeToRefresh.stopRefreshing();
                if (data != null && !data.isEmpty()) {
                    adapter.replaceRecords(data);
                    llParent.setVisibility(View.GONE);
                } else {
                    adapter.replaceRecords(data);
                    llParent.setVisibility(View.VISIBLE);
                }
            } else if (requestType == 3) {
                swipeToRefresh.stopLoadingMore();
                // An empty load-more result means there are no further pages. A toast is shown and
                // pageNumber steps back, e.g. from 3 to 2, so the next pull-up asks for page 3
                // again.
                if (data != null && !data.isEmpty()) {
                    adapter.appendRecords(data);
                } else {
                    AppUtils.showBottomToast("已经是最后一页了！");
                    --pageNumber;
                }
            }
        } else {
            // A null response shows the empty layout without touching the rows or the page number.
            llParent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onBundleReceive(Bundle bundle) {

    }

    @Override
    public void loadFail() {
        // A failure undoes the page change. A first load or refresh goes back to page 1, and a
        // failed load more steps back one page.
        if (requestType == 1 || requestType == 2) {
            swipeToRefresh.stopRefreshing();
            pageNumber = 1;
        } else if (requestType == 3) {
            swipeToRefresh.stopLoadingMore();
            --pageNumber;
        }
    }

    @Override
    protected void onMsgReceive(Bundle bundle) {

    }

    /**
     * Supplies a new ExhibitionRecordPresenter to the AbstractView base.
     */
    @Override
    protected ExhibitionRecordPresenter createPresenter() {
        return new ExhibitionRecordPresenter();
    }
}
