/*
 * Lists the return reasons fetched from the default service so the user can pick one, with the
 * earlier choice marked. onBundleReceive reads that choice and triggers loadReasons, and
 * pull-to-refresh calls it again. Each load shows a loading view; on success it marks the match,
 * builds or refreshes the adapter and stops the refresh spinner. The pick itself is sent by
 * ReturnReasonAdapter's rows, not by this class.
 */
package com.ixvoro.business_my.order.returns.modify;

import app.network.client.ServiceManager;
import app.network.client.RxRequest;
import app.network.callback.NetworkSubscriber;
import app.util.AppUtils;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.msgbus.page.BaseActivity;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.ReturnReasonListResp;
import com.ixvoro.reslibrary.resp.ReturnReasonResp;
import com.ixvoro.reslibrary.widget.LoadingView;
import com.ixvoro.reslibrary.widget.swipe.SwipeToRefreshLayout;

@Route(path = "/my/return/modify/reasonList")
public class ReturnReasonsActivity extends BaseActivity {

    @BindView(BusinessMyViewIds.toolbar)
    Toolbar toolbar;

    @BindView(BusinessMyViewIds.activity_return_reasons_spl)
    SwipeToRefreshLayout spl;

    @BindView(BusinessMyViewIds.swipe_target)
    RecyclerView rv;

    private LoadingView loadingView;

    private ReturnReasonAdapter adapter;

    /**
     * Reason code to mark as selected; it stays 0 unless the incoming bundle carries
     * selectedIndex.
     */
    private int selectedIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_return_reasons);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onMsgReceive(Bundle bundle) {

    }

    @Override
    protected void onBundleReceive(Bundle bundle) {
        if(bundle != null && bundle.containsKey("selectedIndex")){
           selectedIndex =  bundle.getInt("selectedIndex");
        }
        // Loads even when the bundle is null or lacks the key, and in that case marks a reason
        // with code 0 if one exists.
        loadReasons();
    }

    private void initView(){

        toolbar.setTitle("选择退货原因");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStack.getInstance().finishTop();
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));

        spl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadReasons();
            }
        });
        // Only pull-to-refresh is active; the list arrives whole, with no paging.
        spl.setLoadMoreEnabled(false);

        // loadReasons calls show on this, so initView must run before any load.
        loadingView = new LoadingView(this);

    }

    private void loadReasons(){
        loadingView.show();
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance()
        .getDefaultService().getReturnReasons()).subscribe(new NetworkSubscriber<ReturnReasonListResp,NetworkFailure>() {
            @Override
            public void onSuccess(ReturnReasonListResp reasonListResp) {
                loadingView.dismiss();
                // Guards against spl having been cleared to null before the response arrives.
                if(spl != null){
                    spl.stopRefreshing();
                }
                if(reasonListResp != null){
                    // mark the reason that was selected before opening this list
                    if(!AppUtils.isListEmpty(reasonListResp.list)){
                        for(ReturnReasonResp reason : reasonListResp.list){
                            // Matches on the reason code, not the list position, and break marks
                            // only the first match: for example, selectedIndex 3 over codes 1, 3,
                            // 3 marks just the second entry.
                            if(reason.reason == selectedIndex){
                                reason.isSelect = true;
                                break;
                            }
                        }
                    }

                    // The first success attaches an adapter, and later ones such as refreshes
                    // reuse it. A null response leaves the current list as it is.
                    if(adapter == null){
                        adapter = new ReturnReasonAdapter(reasonListResp.list);
                        rv.setAdapter(adapter);
                    }else{
                        adapter.setReasons(reasonListResp.list);
                    }
                }
            }

            @Override
            public void onFailure(NetworkFailure failure) {
                // Failure only ends the loading states; any earlier list stays on screen and no
                // message is shown.
                loadingView.dismiss();
                SwipeToRefreshLayout refreshLayout = spl;
                if(refreshLayout != null){
                    refreshLayout.stopRefreshing();
                }
            }
        });
    }
}
