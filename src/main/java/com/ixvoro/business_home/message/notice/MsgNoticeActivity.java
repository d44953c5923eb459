/*
 * Shows a paged list of NoticeMessageResp items fetched from the network, with pull-to-refresh and
 * load-more. onCreate binds the views and wires the toolbar and both swipe listeners, then creates
 * the shared NormalMessageReq and loads page 1. Each listener changes request.pageNumber before
 * calling loadData. The callbacks use that field to choose between a new adapter, appended rows
 * and the empty layout. A failure or an empty later page steps the page back, so the next
 * load-more asks for it again.
 */
package com.ixvoro.business_home.message.notice;

import app.drawable2.LayoutRes2;
import app.drawable2.ResourceIds;
import app.network.callback.NetworkSubscriber;
import app.util.AppUtils;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;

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
import com.ixvoro.reslibrary.req.NormalMessageReq;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.NoticeMessageListResp;
import com.ixvoro.reslibrary.widget.LoadingView;
import com.ixvoro.reslibrary.widget.swipe.SwipeToRefreshLayout;

@Route(path = "/home/message/notice")
public class MsgNoticeActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate through MsgNoticeActivity_ViewBinding, and nulled by
     * its unbind.
     */
    @BindView(ResourceIds.toolbar)
    Toolbar toolbar;
    @BindView(ResourceIds.swipe_to_load_layout)
    SwipeToRefreshLayout swipe;
    @BindView(ResourceIds.swipe_target)
    RecyclerView rv;
    @BindView(ResourceIds.activity_msg_notice_empty)
    LinearLayout llEmpty;

    /**
     * Must exist before the first loadData, which calls show() on it.
     */
    private LoadingView loadingView;

    /**
     * Reused for every load; only pageNumber changes between requests.
     */
    private NormalMessageReq request;
    /**
     * Null until a response first succeeds, then replaced on every page-1 success.
     */
    private MsgNoticeAdapter noticeAdapter;

    /**
     * Required by BaseActivity; both hooks are left empty, so this screen ignores what they
     * deliver.
     */
    @Override
    protected void onMsgReceive(Bundle msg) {

    }

    @Override
    protected void onBundleReceive(Bundle bundle) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the layout before ButterKnife.bind is required, since the binding fails on any
        // view it cannot find.
        setContentView(LayoutRes2.activity_msg_notice);
        ButterKnife.bind(this);

        toolbar.setTitle("店加公告");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStack.getInstance().finishTop();
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        //刷新监听器
        swipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always goes back to page 1, which makes onSuccess replace the adapter
                // instead of appending.
                request.pageNumber = 1;
                loadData();
            }
        });

        //加载更多监听器
        swipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advanced before sending. Example: with pageNumber at 2, a load-more asks for
                // page 3, and a failure or an empty page 3 puts it back to 2.
                request.pageNumber++;
                loadData();
            }
        });

        // Created after the listeners are set but before the first load below.
        loadingView = new LoadingView(this);

        request = new NormalMessageReq();
        request.pageNumber = 1;
        // Pages hold 20 items, and the first request asks for page 1.
        request.objectsPerPage = 20;
        loadData();
    }


    /**
     * Requests the page named by request.pageNumber and handles the outcome in the two callbacks
     * below. Each callback dismisses the loading view and stops both swipe indicators.
     */
    private void loadData() {
        loadingView.show();
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getNoticeMessageList(request))
                .subscribe(new NetworkSubscriber<NoticeMessageListResp, NetworkFailure>() {
                    @Override
                    public void onFailure(NetworkFailure failure) {
                        loadingView.dismiss();
                        AppUtils.showBottomToast(failure.detail);
                        // Steps back the page a failed load-more advanced, so the next load-more
                        // retries it. A failed page-1 load stays at 1.
                        if (request.pageNumber > 1) {
                            request.pageNumber--;
                        }
                        stopRefreshing();
                    }

                    @Override
                    public void onSuccess(NoticeMessageListResp r) {
                        loadingView.dismiss();
                        // The adapter is built anew from each successful first-page response.
                        // Later pages are appended to one built earlier.
                        boolean created = null == noticeAdapter || request.pageNumber == 1;
                        if (created) {
                            noticeAdapter = new MsgNoticeAdapter(r.list);
                            rv.setAdapter(noticeAdapter);
                        }
                        // On later pages, a null or empty list is the end of the data: the page is
                        // stepped back and the last-page toast is shown. Other lists are appended.
                        if (request.pageNumber > 1) {
                            if (null == r.list || r.list.isEmpty()) {
                                request.pageNumber--;
                                AppUtils.showBottomToast("已经是最后一页了!");
                            } else if (!created) {
                                noticeAdapter.addItems(r.list);
                            }
                        } else {
                            // The first page decides visibility. A null or empty list hides the
                            // swipe container and shows llEmpty; any rows bring the list back.
                            if (null == r.list || r.list.isEmpty()) {
                                swipe.setVisibility(View.GONE);
                                llEmpty.setVisibility(View.VISIBLE);
                            } else {
                                swipe.setVisibility(View.VISIBLE);
                                llEmpty.setVisibility(View.GONE);
                            }
                        }
                        // Runs for refresh, load-more and the initial load alike.
                        stopRefreshing();
                        // Every successful load, even an empty one, delivers hasRead set to 0 to
                        // the /home/message/home route. A failure delivers nothing.
                        Bundle bundle = new Bundle();
                        bundle.putInt("hasRead", 0);
                        ActivityStack.getInstance().deliverMessageToRoute("/home/message/home", bundle);
                    }
                });
    }

    /**
     * Stops both indicators, because the callbacks do not know which gesture started the load.
     */
    private void stopRefreshing() {
        swipe.stopRefreshing();
        swipe.stopLoadingMore();
    }


}
