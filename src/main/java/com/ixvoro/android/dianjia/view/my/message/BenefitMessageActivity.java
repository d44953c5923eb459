/*
 * Lists the member's benefit notices in a paged ListView with pull-down refresh and pull-up
 * load-more. Every request goes through getNetData with a mode (1 first load, 2 refresh, 3 load
 * more), which adjusts the page counters before sending. The service passes the mode back to
 * getMessageListener, so each callback knows which refresh indicator to complete and how to roll
 * the page back. First load and refresh replace the adapter's rows, while load more appends to
 * them. Leaving the screen by the toolbar or the back key tells MyMessageActivity that benefit
 * notices were read.
 */
package com.ixvoro.android.dianjia.view.my.message;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.model.response.MemberNoticeModel;
import com.ixvoro.android.dianjia.service.GetMemberNoticeListService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.MessageManager;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.HashMap;

public class BenefitMessageActivity extends BaseActivity {
    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.lv_message) ListView lvMessage;
    @Bind(R.id.pull_to_refresh_layout) PullToRefreshLayout pullToRefreshLayout;
    private BenefitMessageAdapter adapter;
    private GetMemberNoticeListService getMessageService;
    private MemberNoticeModel mModel;
    private WaitingView waitingView;
    /**
     * Copied from the server response in setData.
     */
    private int mFullListSize;
    private int mObjectsPerPage;
    /**
     * Holds the 1-based page last requested. Load more increments it before sending and steps it
     * back when that page comes back empty or fails.
     */
    private int mPageNumber;
    private int mPreviousPageNumber;//page before the current refresh, restored when it fails

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.benefit_message_activity);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView(){
        waitingView=new WaitingView(this);
        // Created once, so every request reports to the same listener.
        getMessageService=new GetMemberNoticeListService(getMessageListener);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
                // The read notice is sent after back(), and onBackPressed repeats this so both
                // exits behave alike.
                HashMap<String,Object> params=new HashMap<>();
                params.put("benefitHasRead",true);
                ActivityManager.getInstance().sendMessage(MyMessageActivity.class,params);

            }
        });

        pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onHeaderRefresh(View view) {
                getNetData(2);
            }

            @Override
            public void onFooterRefresh(View view) {
                getNetData(3);
            }
        });
    }

    private void initData(){
        adapter=new BenefitMessageAdapter(this);
        lvMessage.setAdapter(adapter);

        // Counting starts at page 1 with a fixed page size of 20 before the first request.
        mPageNumber=1;
        mObjectsPerPage=20;
        getNetData(1);

    }

    // mode: 1-首次加载 2-下拉刷新 3-加载更多
    private void getNetData(int mode){
        switch (mode){
            case 1:
            case 2:
                // Saves the page so a failed pull refresh can restore it. For example, on page 3 a
                // refresh requests page 1, and a failure puts 3 back.
                mPreviousPageNumber=mPageNumber;
                mPageNumber=1;
                break;
            case 3:
                // Load more asks for the next page, for example page 2 becomes 3. The callbacks
                // undo this if page 3 comes back empty or fails.
                mPageNumber++;
                break;
        }
        // Any other mode value leaves the page counters unchanged but is still sent.
        getMessageService.sendRequest(mPageNumber,mObjectsPerPage,
                mode, NetworkConfig.GET_MEMBER_NOTICE_LIST_SERVICE);

        waitingView.display();
    }

    GetMemberNoticeListService.GetMemberNoticeListListener getMessageListener=new GetMemberNoticeListService.GetMemberNoticeListListener() {
        @Override
        public void onSuccess(MemberNoticeModel memberNoticeModel, int mode) {
            waitingView.hide();
            if(memberNoticeModel!=null){
                mModel=memberNoticeModel;

                switch (mode){
                    case 1:
                    case 2:
                        pullToRefreshLayout.onHeaderRefreshComplete();
                        // An empty first page hides the layout. A non-empty one shows it again, so
                        // a later refresh with results brings the list back.
                        if(memberNoticeModel.list==null || memberNoticeModel.list.isEmpty()){
                            pullToRefreshLayout.setVisibility(View.GONE);
                        }else {
                            pullToRefreshLayout.setVisibility(View.VISIBLE);
                            setData();
                        }
                        break;
                    case 3:
                        pullToRefreshLayout.onFooterRefreshComplete();
                        // An empty further page steps the page back and shows the last-page toast;
                        // the items already loaded stay.
                        if(memberNoticeModel.list==null || memberNoticeModel.list.isEmpty()){
                            if(mPageNumber>1){
                                mPageNumber--;
                            }
                            CommonTools.showToast("已经是最后一页了!");
                        }else {
                            adapter.addMessage(memberNoticeModel.list);
                        }
                        break;
                }
                
                // Unread counts are refreshed after every non-null response, whatever the mode.
                MessageManager.getUnReadMessageNumber();
            }else if(mode==3){
                if(mPageNumber>1){
                    mPageNumber--;
                }
                pullToRefreshLayout.onFooterRefreshComplete();
            }else {
                pullToRefreshLayout.onHeaderRefreshComplete();
            }
        }

        @Override
        public void onFail(String msg, int mode) {
            waitingView.hide();
            CommonTools.showToast(msg);

            // Only a refresh restores the saved page, while load more steps back as it does on an
            // empty page.
            switch (mode){
                case 1:
                    pullToRefreshLayout.onHeaderRefreshComplete();
                    break;
                case 2:
                    mPageNumber=mPreviousPageNumber;
                    pullToRefreshLayout.onHeaderRefreshComplete();
                    break;
                case 3:
                    if(mPageNumber>1){
                        mPageNumber--;
                    }
                    pullToRefreshLayout.onFooterRefreshComplete();
                    break;
            }
        }
    };


    private void setData(){
        // The page number is taken from the server response, so after a refresh the counter
        // follows what the server reports rather than the 1 that was requested.
        mFullListSize=mModel.fullListSize;
        mPageNumber=mModel.pageNumber;

        // setMessage replaces the adapter contents; load more uses addMessage instead.
        adapter.setMessage(mModel.list);
    }

    /**
     * The default back handling is not called. ActivityManager.back() is used instead, followed by
     * the same read notice as the toolbar.
     */
    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
        HashMap<String,Object> params=new HashMap<>();
        params.put("benefitHasRead",true);
        ActivityManager.getInstance().sendMessage(MyMessageActivity.class,params);
    }

    /**
     * Left empty: this screen reacts to no bundles or messages from ActivityManager.
     */
    @Override
    public void onReceiveBundle(Bundle bundle) {
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {
    }
}
