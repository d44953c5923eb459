/*
 * Shows a paged list of benefit messages with pull-to-refresh and load-more. One NormalMessageReq
 * lasts for the life of the screen. The refresh and load-more listeners change its pageNumber and
 * then call loadData. When the response arrives, loadData reads the page number again to decide
 * whether to rebuild the adapter, append to it or roll the page back. After each successful load
 * the screen tells the message home route that type 1 has been read.
 */
package com.ixvoro.business_home.message.benefit;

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
import com.ixvoro.reslibrary.req.NormalMessageReq;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.NormalMessageListResp;
import com.ixvoro.reslibrary.widget.LoadingView;
import com.ixvoro.reslibrary.widget.swipe.SwipeToRefreshLayout;

@Route(path = "/home/message/benefit")
public class MsgBenefitActivity extends BaseActivity {

    @BindView(ResourceIds.toolbar)
    Toolbar toolbar;
    @BindView(ResourceIds.swipe_to_load_layout)
    SwipeToRefreshLayout swipe;//刷新组件
    @BindView(ResourceIds.swipe_target)
    RecyclerView rv;//消息列表
    @BindView(ResourceIds.activity_msg_benefit_empty)
    LinearLayout llEmpty;//没有记录
    /**
     * Created in onCreate before the first loadData, which shows it at once.
     */
    private LoadingView loadingView;
    private MsgBenefitAdapter adapter;
    /**
     * Shared page state. pageNumber is the page most recently requested, and it is stepped back
     * when a later page fails or comes back empty.
     */
    private NormalMessageReq request;

    /**
     * Runs on both success and failure, so neither the refresh nor the load-more spinner is left
     * running.
     */
    private void finishRefresh(){
        swipe.stopRefreshing();
        swipe.stopLoadingMore();
    }

    private void loadData(){
        loadingView.show();
        RxRequest.from(ServiceManager.getDefaultInstance().getDefaultService().getNormalMessages(request))
                .subscribeIoMain(new NetworkSubscriber<NormalMessageListResp, NetworkFailure>() {
                    @Override
                    public void onFailure(NetworkFailure failure) {
                        loadingView.dismiss();
                        AppUtils.showBottomToast(failure.detail);
                        // Undoes the increment from onLoadMore so the same page is asked for next
                        // time; page 1 stays 1. For example, a failed request for page 3 leaves
                        // pageNumber at 2.
                        if(request.pageNumber > 1) {
                            request.pageNumber--;
                        }
                        finishRefresh();
                    }

                    @Override
                    public void onSuccess(NormalMessageListResp pageRespNormalMessageRespSpecialResult) {
                        loadingView.dismiss();
                        // A new adapter is built for the first load and for every refresh, which
                        // drops any pages appended before.
                        boolean created = adapter == null || request.pageNumber == 1;
                        if(created){
                            adapter = new MsgBenefitAdapter(pageRespNormalMessageRespSpecialResult.list);
                            rv.setAdapter(adapter);
                        }
                        if(request.pageNumber > 1){
                            // An empty later page marks the end. pageNumber goes back, for example
                            // from 4 to 3, so the next load-more asks for 4 again.
                            if(pageRespNormalMessageRespSpecialResult.list == null || pageRespNormalMessageRespSpecialResult.list.isEmpty()){
                                request.pageNumber--;
                                AppUtils.showBottomToast("已经是最后一页了!");
                            }else if(!created){
                                adapter.addItems(pageRespNormalMessageRespSpecialResult.list);
                            }
                        }else{
                            // Only the first page chooses between the list and the empty
                            // placeholder; an empty later page leaves the list visible.
                            if(pageRespNormalMessageRespSpecialResult.list == null || pageRespNormalMessageRespSpecialResult.list.isEmpty()){
                                swipe.setVisibility(View.GONE);
                                llEmpty.setVisibility(View.VISIBLE);
                            }else{
                                swipe.setVisibility(View.VISIBLE);
                                llEmpty.setVisibility(View.GONE);
                            }

                        }
                        finishRefresh();
                        Bundle bundle = new Bundle();
                        // The value 1 is the message type that MsgHomeActivity.onMsgReceive passes
                        // to markRead, and it matches the benefit route in the home adapter.
                        bundle.putInt("hasRead", 1);
                        ActivityStack.getInstance().deliverMessageToRoute("/home/message/home", bundle);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.activity_msg_benefit);
        ButterKnife.bind(this);
        toolbar.setTitle("优惠消息");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStack.getInstance().finishTop();
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        swipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh starts again at page 1, which makes the next success rebuild the
                // adapter.
                request.pageNumber = 1;
                loadData();
            }
        });
        swipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request; loadData's handlers undo it if the page fails or
                // comes back empty.
                request.pageNumber++;
                loadData();
            }
        });
        loadingView = new LoadingView(this);
        // The request must exist before loadData runs and before any listener fires, since they
        // all read pageNumber.
        request = new NormalMessageReq();
        request.pageNumber = 1;
        request.objectsPerPage = 20;
        loadData();
    }

    @Override
    protected void onBundleReceive(Bundle bundle) {

    }

    @Override
    protected void onMsgReceive(Bundle bundle) {

    }
}
