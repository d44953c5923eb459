/*
 * Lists the user's coupon claim records page by page, with pull-to-refresh and load-more. pageReq
 * holds the current page number. The gesture listeners change it before calling loadRecords, and
 * the callbacks roll it back when a later page fails or comes back empty. The next load-more then
 * asks for the same page again. Page-1 responses rebuild the adapter and choose between the list
 * and the empty view; later pages are appended.
 */
package com.ixvoro.business_home.coupon;

import analytics.event.ZhugeTracker;
import app.analytics.event.PlainTitleEvent;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.util.AppUtils;
import app.network.callback.NetworkSubscriber;
import app.drawable2.LayoutRes2;
import app.drawable2.ResourceIds;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.msgbus.page.BaseActivity;
import com.ixvoro.reslibrary.req.PageReq;
import com.ixvoro.reslibrary.resp.CouponRecordListResp;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.widget.LoadingView;
import com.ixvoro.reslibrary.widget.swipe.SwipeToRefreshLayout;

@Route(path = "/home/coupon/center/records")
public class CouponRecordActivity extends BaseActivity {

    @BindView(ResourceIds.toolbar)
    Toolbar toolbar;
    @BindView(ResourceIds.activity_coupon_record_sf)
    SwipeToRefreshLayout sf;
    @BindView(ResourceIds.swipe_target)
    RecyclerView rv;
    @BindView(ResourceIds.activity_coupon_record_ll_empty)
    LinearLayout llEmpty;

    /**
     * Paging state shared by the listeners, which move pageNumber before a request, and the
     * callbacks, which undo the move on failure or an empty page.
     */
    private PageReq pageReq;
    private CouponRecordAdapter adapter;

    private LoadingView loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.activity_coupon_record);
        ButterKnife.bind(this);

        toolbar.setTitle("领取记录");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStack.getInstance().finishTop();
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        sf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1, which makes onSuccess rebuild the adapter.
                pageReq.pageNumber = 1;
                loadRecords();
            }
        });
        sf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advanced before the request, so the request asks for the following page.
                pageReq.pageNumber++;
                loadRecords();
            }
        });

        // Must exist before the first loadRecords call, which shows it.
        loadingView = new LoadingView(this);

        pageReq = new PageReq();
        pageReq.pageNumber = 1;
        // Pages of 20 records, starting at page 1.
        pageReq.objectsPerPage = 20;
        loadRecords();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ZhugeTracker tracker = ZhugeTracker.create(this);
        tracker.setEventParams(new PlainTitleEvent("领取记录"));
        tracker.track();
    }

    @Override
    protected void onMsgReceive(Bundle data) {

    }

    @Override
    protected void onBundleReceive(Bundle data) {

    }

    private void loadRecords() {
        loadingView.show();
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getCouponRecordList(pageReq))
                .subscribe(new NetworkSubscriber<CouponRecordListResp, NetworkFailure>() {
                    @Override
                    public void onFailure(NetworkFailure error) {
                        loadingView.dismiss();
                        AppUtils.showBottomToast(error.detail);

                        // Undoes the load-more advance. If page 3 fails, the number returns to 2,
                        // so the next load-more requests page 3 again. Page 1 is left as is.
                        if (pageReq.pageNumber > 1) {
                            pageReq.pageNumber--;
                        }
                        finishRefresh();
                    }

                    @Override
                    public void onSuccess(CouponRecordListResp resp) {
                        loadingView.dismiss();
                        // The adapter is created from the first successful response, whichever
                        // page that was, and rebuilt from every page-1 response.
                        boolean created = adapter == null || pageReq.pageNumber == 1;
                        if (created) {
                            adapter = new CouponRecordAdapter(resp.list);
                            rv.setAdapter(adapter);
                        }
                        if (pageReq.pageNumber > 1) {
                            if (!AppUtils.isListEmpty(resp.list)) {
                                // A freshly created adapter already holds this page's list, so
                                // appending would show it twice.
                                if (!created) {
                                    adapter.addItems(resp.list);
                                }
                            } else {
                                // With an empty page 4 the number returns to 3 and a last-page
                                // toast is shown.
                                pageReq.pageNumber--;
                                AppUtils.showBottomToast("已经是最后一页了!");
                            }
                        } else {
                            // Only page-1 responses choose between the list and the empty view.
                            if (AppUtils.isListEmpty(resp.list)) {
                                sf.setVisibility(View.GONE);
                                llEmpty.setVisibility(View.VISIBLE);
                            } else {
                                sf.setVisibility(View.VISIBLE);
                                llEmpty.setVisibility(View.GONE);
                            }
                        }
                        finishRefresh();
                    }
                });

    }

    /**
     * Stops both indicators because either gesture may have started the load. Called after both
     * success and failure.
     */
    private void finishRefresh() {
        sf.stopRefreshing();
        sf.stopLoadingMore();
    }

}
