/*
 * Shows paged system notices, with pull-down refresh and pull-up loading of further pages.
 * initData sets up a request model for 20 items per page and fetches page 1. Each fetch goes
 * through getNetData, which adjusts the page counter by request type before sending. mType records
 * which kind of request is in flight and is shared with the listener, which replaces the adapter's
 * items on a first load or refresh, appends them on a load-more, and rolls the page counter back
 * on failure. Leaving the screen by toolbar or back key sends NoticeHasRead to MyMessageActivity.
 */
package com.ixvoro.android.dianjia.view.my.message;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.request.GetNoticePageListModel;
import com.ixvoro.android.dianjia.model.response.NoticeModel;
import com.ixvoro.android.dianjia.model.response.NoticeVOModel;
import com.ixvoro.android.dianjia.service.GetNoticePageListService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.MessageManager;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DianjiaNoticeActivity extends BaseActivity {
    private GetNoticePageListService getNoticePageListService;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_notices)
    ListView lvNotices;
    @Bind(R.id.pull_to_refresh_layout)
    PullToRefreshLayout pullToRefreshLayout;

    private WaitingView waitingView;

    /**
     * Reused for every request: only pageNumber changes between calls, and objectsPerPage is set
     * once in initData.
     */
    private GetNoticePageListModel mRequestModel;
    private List<NoticeVOModel> mNoticeList;
    private DianjiaNoticeAdapter adapter;
    private int mPageNumber;
    private int mPreviousPageNumber;//page before the current refresh, restored when it fails
    private int mObjectsPerPage;
    private int mFullListSize;//总条数

    private int mType;//1.onCreate;2.下拉刷新;3.上拉加载

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dianjia_notice);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        waitingView = new WaitingView(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
                HashMap<String, Object> message = new HashMap<>();
                message.put("NoticeHasRead", true);
                ActivityManager.getInstance().sendMessage(MyMessageActivity.class, message);
            }
        });
        pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {

            @Override
            public void onHeaderRefresh(View view) {
                // A pull-down restarts from page 1 and replaces the list.
                mType = 2;
                getNetData(mType);
            }

            @Override
            public void onFooterRefresh(View view) {
                // A pull-up asks for the next page and appends it.
                mType = 3;
                getNetData(mType);
            }
        });
        adapter = new DianjiaNoticeAdapter(this);
        lvNotices.setAdapter(adapter);
    }

    /**
     * The service must exist before getNetData runs, since getNetData sends through it straight
     * away.
     */
    private void initData() {
        mRequestModel = new GetNoticePageListModel();
        mNoticeList = new ArrayList<>();
        mPageNumber =1;
        mObjectsPerPage = 20;
        mType =1;
        getNoticePageListService = new GetNoticePageListService(listener);
        mRequestModel.objectsPerPage = mObjectsPerPage;
        getNetData(mType);
    }

    private void getNetData(int type) {
        switch (type) {
            case 1:
            case 2:
                // The old page is saved so a failed refresh can restore it. For example, on page 3
                // a pull-down requests page 1; if that fails the counter returns to 3, so the next
                // pull-up still asks for page 4.
                mPreviousPageNumber = mPageNumber;
                mPageNumber = 1;
                break;
            case 3:
                // The counter is incremented before sending, and onFail undoes it, so a failed
                // load of page 2 asks for page 2 again next time.
                mPageNumber++;
                break;
        }
        mRequestModel.pageNumber = mPageNumber;
        getNoticePageListService.sendRequest(mRequestModel);
        waitingView.display();
    }

    GetNoticePageListService.GetNoticePageListServiceHandlerListener listener = new GetNoticePageListService.GetNoticePageListServiceHandlerListener() {
        @Override
        public void onSuccess(NoticeModel model) {
            waitingView.hide();
            pullToRefreshLayout.onRefreshComplete();
            if (null == model) return;
            mFullListSize = model.fullListSize;
            // The server's page number overrides the local counter, so later load-more requests
            // continue from the page the server actually returned.
            mPageNumber = model.pageNumber;
            switch (mType) {
                case 1://Activity的onCreate
                case 2://下拉刷新
                    pullToRefreshLayout.onHeaderRefreshComplete();
                    // An empty first page or refresh hides the whole pull-to-refresh container
                    // rather than showing an empty list; the adapter keeps whatever items it
                    // already had.
                    if (model.list == null || model.list.isEmpty()) {
                        pullToRefreshLayout.setVisibility(View.GONE);
                    } else {
                        pullToRefreshLayout.setVisibility(View.VISIBLE);
                        adapter.setNotice(model.list);
                    }
                    break;
                case 3://上拉加载
                    pullToRefreshLayout.onFooterRefreshComplete();
                    // An empty load-more page only toasts that this is the last page; unlike in
                    // onFail, the page counter is not rolled back here.
                    if (model.list == null || model.list.isEmpty()) {
                        CommonTools.showToast("已经是最后一页了!");
                    } else {
                        adapter.addNotice(model.list);
                    }
                    break;
            }
            // Unread counts are refreshed after every non-null reply, including empty ones.
            MessageManager.getUnReadMessageNumber();
        }

        @Override
        public void onFail(String error) {
            waitingView.hide();
            CommonTools.showToast(error);
            switch (mType) {
                case 1:
                case 2:
                    mPageNumber = mPreviousPageNumber;
                    pullToRefreshLayout.onHeaderRefreshComplete();
                    break;
                case 3:
                    // The guard keeps the counter from dropping below 1.
                    if (mPageNumber > 1)
                        mPageNumber--;
                    pullToRefreshLayout.onFooterRefreshComplete();
                    break;
            }
        }
    };

    @Override
    public void onReceiveBundle(Bundle data) {

    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> message) {

    }

    /**
     * Overrides the default back handling. The screen is closed through ActivityManager and
     * MyMessageActivity is told NoticeHasRead, the same as with the toolbar arrow.
     */
    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
        HashMap<String, Object> message = new HashMap<>();
        message.put("NoticeHasRead", true);
        ActivityManager.getInstance().sendMessage(MyMessageActivity.class, message);
    }
}
