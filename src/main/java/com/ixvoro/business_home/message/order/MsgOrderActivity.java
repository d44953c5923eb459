/*
 * Shows a paged list of order messages and keeps it in step with a page counter held in a single
 * request object. onCreate builds that request at page 1, 20 per page, and loads it.
 * Pull-to-refresh resets the page to 1, and load-more raises it by one; both then call
 * loadMessages. loadMessages either rebuilds or extends the adapter, rolls the page back when a
 * load fails or returns nothing, and after each successful load sends a message to the route
 * "/home/message/home".
 */
package com.ixvoro.business_home.message.order;

import app.network.callback.NetworkSubscriber;
import app.drawable2.LayoutRes2;
import app.drawable2.ResourceIds;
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
import com.ixvoro.reslibrary.req.NormalMessageReq;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.NormalMessageListResp;
import com.ixvoro.reslibrary.widget.LoadingView;
import com.ixvoro.reslibrary.widget.swipe.SwipeToRefreshLayout;

@Route(path = "/home/message/order")
public class MsgOrderActivity extends BaseActivity {

    @BindView(ResourceIds.toolbar)
    Toolbar toolbar;
    @BindView(ResourceIds.swipe_to_load_layout)
    SwipeToRefreshLayout swipe;
    @BindView(ResourceIds.swipe_target)
    RecyclerView rv;
    @BindView(ResourceIds.activity_msg_order_empty)
    LinearLayout llEmpty;

    /**
     * Shared request whose pageNumber is the paging cursor; the refresh and load-more listeners
     * and both network callbacks all read and change it, so it must exist before the first
     * loadMessages call.
     */
    private NormalMessageReq request;
    private MsgOrderAdapter adapter;
    private LoadingView loadingView;

    /**
     * Ends both the refresh and the load-more spinners, because the same callbacks serve either
     * gesture and do not track which one started the load.
     */
    private void stopRefreshing() {
        swipe.stopRefreshing();
        swipe.stopLoadingMore();
    }

    /**
     * Sends the current request and shows the loading view until a callback dismisses it; the
     * result depends on request.pageNumber at the moment the response arrives.
     */
    private void loadMessages() {
        loadingView.show();
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().queryNormalMessages(request))
                .subscribe(new NetworkSubscriber<NormalMessageListResp, NetworkFailure>() {
                    @Override
                    public void onFailure(NetworkFailure error) {
                        loadingView.dismiss();
                        AppUtils.showBottomToast(error.detail);
                        // Undoes the load-more increment, so the next load-more asks for the same
                        // page again; page 1 is never lowered.
                        if (request.pageNumber > 1) {
                            request.pageNumber--;
                        }
                        stopRefreshing();
                    }

                    @Override
                    public void onSuccess(NormalMessageListResp response) {
                        loadingView.dismiss();
                        // A fresh adapter is built on the first load or on any page-1 load, so a
                        // refresh replaces the whole list and does not append to it.
                        boolean created = adapter == null || request.pageNumber <= 1;
                        if (created) {
                            adapter = new MsgOrderAdapter(response.list);
                            rv.setAdapter(adapter);
                        }

                        // Past page 1 an empty result means there are no more pages. Example:
                        // pages 1 and 2 are shown, load-more asks for 3, gets an empty list, and
                        // pageNumber goes back to 2.
                        if (request.pageNumber > 1) {
                            if (response.list == null || response.list.isEmpty()) {
                                request.pageNumber--;
                                AppUtils.showBottomToast("已经是最后一页了!");
                            } else if (!created) {
                                adapter.addData(response.list);
                            }
                        } else {
                            // The empty-state view replaces the list only for page-1 results.
                            if (response.list == null || response.list.isEmpty()) {
                                swipe.setVisibility(View.GONE);
                                llEmpty.setVisibility(View.VISIBLE);
                            } else {
                                swipe.setVisibility(View.VISIBLE);
                                llEmpty.setVisibility(View.GONE);
                            }
                        }

                        stopRefreshing();

                        // After every successful load, not after a failure, the fixed flag 3 under
                        // "hasRead" is delivered to the "/home/message/home" route.
                        Bundle b = new Bundle();
                        b.putInt("hasRead", 3);
                        ActivityStack.getInstance().deliverMessageToRoute("/home/message/home", b);
                    }
                });
    }

    @Override
    protected void onBundleReceive(Bundle bundle) {
    }

    @Override
    protected void onMsgReceive(Bundle bundle) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.activity_msg_order);
        ButterKnife.bind(this);

        toolbar.setTitle("订单消息");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStack.getInstance().finishTop();
            }
        });

        // Vertical, not reversed, so the newest items the server sends first stay at the top.
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        swipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarts paging; the success path then rebuilds the adapter, because pageNumber
                // <= 1.
                request.pageNumber = 1;
                loadMessages();
            }
        });
        swipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request is sent; the failure and empty-result
                // paths lower it again.
                request.pageNumber++;
                loadMessages();
            }
        });

        // The loading view and the request are set up only after the listeners are attached, which
        // works because the listeners read them only when they fire. Both must be ready before the
        // first load below.
        loadingView = new LoadingView(this);
        request = new NormalMessageReq();
        request.pageNumber = 1;
        request.objectsPerPage = 20;

        loadMessages();
    }
}
