/*
 * Shows a paged list of NormalMessageResp items fetched from the network, with pull-to-refresh and
 * load-more. onCreate binds the views and wires the toolbar and swipe listeners, then builds the
 * shared NormalMessageReq and loads page 1. Both swipe listeners change request.pageNumber before
 * calling loadData. The response callbacks read that same field to decide whether to rebuild the
 * adapter, append to it or switch to the empty view. Failures and empty later pages step the page
 * number back, so the next load-more asks for the same page again.
 */
package com.ixvoro.business_home.message.life;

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
import com.ixvoro.reslibrary.resp.NormalMessageListResp;
import com.ixvoro.reslibrary.widget.LoadingView;
import com.ixvoro.reslibrary.widget.swipe.SwipeToRefreshLayout;

@Route(path = "/home/message/life")
public class MsgLifeActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate through MsgLifeActivity_ViewBinding, and set back to
     * null by its unbind.
     */
    @BindView(ResourceIds.toolbar)
    Toolbar toolbar;
    @BindView(ResourceIds.swipe_to_load_layout)
    SwipeToRefreshLayout swipe;
    @BindView(ResourceIds.swipe_target)
    RecyclerView rv;
    @BindView(ResourceIds.activity_msg_life_empty)
    LinearLayout llEmpty;

    /**
     * Created in onCreate before the first loadData, since every load calls show() on it and both
     * callbacks dismiss it.
     */
    private LoadingView loadingView;

    /**
     * One request object is reused for every load, and only its pageNumber changes between calls.
     */
    private NormalMessageReq request;
    /**
     * Null until the first successful response; replaced on every page-1 response, so a refresh
     * drops the rows shown before.
     */
    private MsgLifeAdapter lifeAdapter;

    /**
     * Both hooks are required by BaseActivity, and this screen ignores what they deliver.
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
        // The layout must be set before ButterKnife.bind, because the binding's required-view
        // lookups fail when a view is not found.
        setContentView(LayoutRes2.activity_msg_life);
        ButterKnife.bind(this);

        toolbar.setTitle("生活服务消息");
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
                // A refresh restarts at page 1, which makes onSuccess build a new adapter instead
                // of appending.
                request.pageNumber = 1;
                loadData();
            }
        });

        //加载更多监听器
        swipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request goes out, and onFailure or an empty
                // result steps it back. Example: with pageNumber at 3 a load-more asks for page 4;
                // if page 4 comes back empty, pageNumber returns to 3.
                request.pageNumber++;
                loadData();
            }
        });

        // Must exist before loadData is first called a few lines below.
        loadingView = new LoadingView(this);


        request = new NormalMessageReq();
        request.pageNumber = 1;
        // Twenty items per page, starting at page 1.
        request.objectsPerPage = 20;
        loadData();
    }


    /**
     * Sends the request for request.pageNumber and hands the outcome to the two callbacks below.
     * Each callback dismisses the loading view and ends the swipe animations.
     */
    private void loadData() {
        loadingView.show();
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getNormalMessageList(request))
                .subscribe(new NetworkSubscriber<NormalMessageListResp, NetworkFailure>() {
                    @Override
                    public void onFailure(NetworkFailure failure) {
                        loadingView.dismiss();
                        AppUtils.showBottomToast(failure.detail);
                        // Undoes the increment made by onLoadMore, so the next load-more retries
                        // the failed page. A failed refresh leaves the page at 1 instead of 0.
                        if (request.pageNumber > 1) {
                            request.pageNumber--;
                        }
                        stopRefreshing();
                    }

                    @Override
                    public void onSuccess(NormalMessageListResp r) {
                        loadingView.dismiss();
                        // The first successful response and every page-1 response build the
                        // adapter. Further pages are added to one built earlier.
                        boolean created = null == lifeAdapter || request.pageNumber == 1;
                        if (created) {
                            lifeAdapter = new MsgLifeAdapter(r.list);
                            rv.setAdapter(lifeAdapter);
                        }

                        // On a later page, a null or empty list means there is nothing more to
                        // show, so the page is stepped back and the user is told. Otherwise the
                        // rows are appended.
                        if (request.pageNumber > 1) {
                            if (null == r.list || r.list.isEmpty()) {
                                request.pageNumber--;
                                AppUtils.showBottomToast("已经是最后一页了!");
                            } else if (!created) {
                                lifeAdapter.addItems(r.list);
                            }
                        } else {
                            // Page 1 chooses between the list and the empty layout. A null or
                            // empty list hides the swipe container and shows llEmpty instead.
                            if (null == r.list || r.list.isEmpty()) {
                                swipe.setVisibility(View.GONE);
                                llEmpty.setVisibility(View.VISIBLE);
                            } else {
                                swipe.setVisibility(View.VISIBLE);
                                llEmpty.setVisibility(View.GONE);
                            }
                        }
                        // Reached on every success path, whether the load came from a refresh, a
                        // load-more or onCreate.
                        stopRefreshing();
                        // Each successful load, even one that returns nothing, posts this bundle
                        // with hasRead set to 2 to the /home/message/home route. Failures post
                        // nothing.
                        Bundle bundle = new Bundle();
                        bundle.putInt("hasRead", 2);
                        ActivityStack.getInstance().deliverMessageToRoute("/home/message/home", bundle);
                    }
                });
    }

    /**
     * Ends both indicators, because neither callback records which gesture started the load.
     */
    private void stopRefreshing() {
        swipe.stopRefreshing();
        swipe.stopLoadingMore();
    }

}
