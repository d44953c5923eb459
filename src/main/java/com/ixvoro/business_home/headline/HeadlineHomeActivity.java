/*
 * Shows a list of headlines that can be paged, refreshed by pulling down and extended by loading
 * more. One PageReq, with 20 items per page, holds the current page number. The refresh listener,
 * the load-more listener and loadHeadlines all read and change it. Page 1 replaces the adapter's
 * data and switches between the list and an empty placeholder. Later pages are appended, and when
 * a later page fails or comes back empty the page number is stepped back, so the next load-more
 * asks for the same page again. A "refreshHeadline" message updates a star count in the adapter.
 */
package com.ixvoro.business_home.headline;

import app.drawable2.LayoutRes2;
import app.network.callback.NetworkSubscriber;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.util.AppUtils;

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
import com.ixvoro.reslibrary.resp.HeadlinesResp;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.widget.LoadingView;
import com.ixvoro.reslibrary.widget.swipe.SwipeToRefreshLayout;
import app.drawable2.ResourceIds;

@Route(path = "/home/headline/home")
public class HeadlineHomeActivity extends BaseActivity {

    @BindView(ResourceIds.toolbar)
    Toolbar toolbar;
    @BindView(ResourceIds.activity_headline_home_sf)
    SwipeToRefreshLayout sf;
    @BindView(ResourceIds.swipe_target)
    RecyclerView rv;
    @BindView(ResourceIds.activity_head_line_ll_empty_parent)
    LinearLayout llEmpty;

    private PageReq pageRequest;

    private HeadlineHomeAdapter adapter;

    private LoadingView loadingView;

    /**
     * Both indicators are stopped because a request may have been started by either gesture.
     */
    private void stopRefreshing() {
        sf.stopRefreshing();
        sf.stopLoadingMore();
    }

    private void loadHeadlines() {
        // The loading dialog appears for every request, including ones started by a swipe.
        loadingView.show();
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getHeadlines(pageRequest))
                .subscribe(new NetworkSubscriber<HeadlinesResp, NetworkFailure>() {
                    @Override
                    public void onFailure(NetworkFailure error) {
                        loadingView.dismiss();
                        AppUtils.showBottomToast(error.detail);
                        // This undoes the increment made by load-more: if page 3 fails the number
                        // returns to 2, so the next load-more asks for 3 again; page 1 stays at 1.
                        if(pageRequest.pageNumber > 1) pageRequest.pageNumber--;
                        stopRefreshing();
                    }

                    @Override
                    public void onSuccess(HeadlinesResp data) {
                        loadingView.dismiss();

                        // The adapter is created on the first successful response, using that
                        // response's list, so appending is skipped in that same call to avoid
                        // adding the list twice.
                        boolean created = adapter == null;
                        if(created) {
                            adapter = new HeadlineHomeAdapter(data.list);
                            rv.setAdapter(adapter);
                        }

                        if(pageRequest.pageNumber > 1) {
                            if(data.list != null && !data.list.isEmpty()) {
                                if(!created) adapter.appendData(data.list);
                            }else {
                                pageRequest.pageNumber--;
                                AppUtils.showBottomToast("已经是最后一页了!");
                            }
                        }else {
                            // On page 1 the whole data set is replaced, and the emptiness of the
                            // new list decides whether the list or the placeholder is shown.
                            adapter.setData(data.list);
                            if(data.list != null && !data.list.isEmpty()) {
                                sf.setVisibility(View.VISIBLE);
                                llEmpty.setVisibility(View.GONE);
                            }else {
                                sf.setVisibility(View.GONE);
                                llEmpty.setVisibility(View.VISIBLE);
                            }
                        }
                        stopRefreshing();
                    }
                });
    }

    @Override
    protected void onMsgReceive(Bundle bundle) {
        if (bundle == null) return;
        if(bundle.containsKey("refreshHeadline")) {
            // The message's string value is passed unchanged to the adapter.
            adapter.updateStarCount(bundle.getString("refreshHeadline"));
        }
    }

    @Override
    protected void onBundleReceive(Bundle bundle) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( LayoutRes2.activity_headline_home);
        ButterKnife.bind(this);

        toolbar.setTitle("店加头条");
        toolbar.setNavigationOnClickListener(v -> ActivityStack.getInstance().finishTop());

        rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        sf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always starts again from the first page.
                pageRequest.pageNumber = 1;
                loadHeadlines();
            }
        });

        sf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number is raised before the request; loadHeadlines lowers it again on
                // failure or an empty result.
                pageRequest.pageNumber++;
                loadHeadlines();
            }
        });

        loadingView = new LoadingView(this);

        // pageRequest and loadingView are created before the first loadHeadlines call, which uses
        // both.
        pageRequest = new PageReq();
        pageRequest.pageNumber = 1;
        pageRequest.objectsPerPage = 20;

        loadHeadlines();
    }
}
