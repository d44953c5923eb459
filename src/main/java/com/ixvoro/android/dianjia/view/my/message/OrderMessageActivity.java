/*
 * Shows a paged list of order notices, with pull-down refresh and pull-up loading of the next
 * page. onCreate binds the views, wires the toolbar and refresh callbacks, then requests page 1.
 * Each load goes through GetMemberNoticeListService with a type code (1 first load, 2 refresh, 3
 * next page). That code comes back in the listener, which closes the matching refresh indicator
 * and corrects the page counter. Leaving the screen by the toolbar or the back key goes back and
 * sends orderHasRead=true to MyMessageActivity.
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

/**
 * 订单即时通知界面
 */

public class OrderMessageActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_message)
    ListView lvMessage;
    @Bind(R.id.pull_to_refresh_layout)
    PullToRefreshLayout pullToRefreshLayout;

    private WaitingView waitingView;
    /**
     * Created with getMessageListener, so every response arrives in the listener defined at the
     * end of this class.
     */
    private GetMemberNoticeListService getMessageService;
    private OrderMessageAdapter adapter;
    /**
     * Page last requested, counted from 1; it is raised before a next-page request and lowered
     * again when that page fails or comes back empty.
     */
    private int mPageNumber;
    private int mPreviousPageNumber;//page before the current refresh, restored when it fails
    private int mObjectsPerPage;
    private int mFullListSize;
    private MemberNoticeModel mModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_message);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        waitingView = new WaitingView(this);
        // The service must exist before initData calls getNetData, which is why initView runs
        // first in onCreate.
        getMessageService = new GetMemberNoticeListService(getMessageListener);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
                HashMap<String, Object> params = new HashMap<>();
                params.put("orderHasRead", true);
                ActivityManager.getInstance().sendMessage(MyMessageActivity.class, params);
            }
        });

        pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onFooterRefresh(View view) {
                getNetData(3);
            }

            @Override
            public void onHeaderRefresh(View view) {
                getNetData(2);
            }
        });
    }

    private void initData() {
        adapter = new OrderMessageAdapter(this);
        lvMessage.setAdapter(adapter);
        mPageNumber = 1;
        mObjectsPerPage = 20;
        getNetData(1);
    }

    /**
     * 获取数据
     *
     * @param type 1 首次加载，2 下拉刷新，3 加载下一页
     */
    private void getNetData(int type) {
        // A first load or refresh remembers the current page and restarts from page 1. A next-page
        // request moves one page ahead, for example from page 1 to page 2 with 20 items per page.
        // Any other type value keeps the current page.
        if (type == 1 || type == 2) {
            mPreviousPageNumber = mPageNumber;
            mPageNumber = 1;
        } else if (type == 3) {
            mPageNumber += 1;
        }
        getMessageService.sendRequest(mPageNumber, mObjectsPerPage, type, NetworkConfig.GET_ORDER_NOTIFICATION_SERVICE);
        waitingView.display();
    }

    /**
     * Takes the page number reported by the response rather than the requested one, and replaces
     * all rows with its list; it is called only for first loads and refreshes.
     */
    private void setData() {
        mFullListSize = mModel.fullListSize;
        mPageNumber = mModel.pageNumber;
        adapter.setMessage(mModel.list);
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {

    }

    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderHasRead", true);
        ActivityManager.getInstance().sendMessage(MyMessageActivity.class, params);
    }


    @Override
    public void onReceiveBundle(Bundle bundle) {

    }

    /**
     * Receives service results tagged with the type of the request that started them. Each
     * callback hides the waiting view and, for types 1 to 3, ends the header or footer refresh
     * that the type belongs to.
     */
    GetMemberNoticeListService.GetMemberNoticeListListener getMessageListener = new GetMemberNoticeListService.GetMemberNoticeListListener() {
        @Override
        public void onSuccess(MemberNoticeModel memberNoticeModel, int type) {
            waitingView.hide();
            if (memberNoticeModel != null) {
                mModel = memberNoticeModel;
                switch (type) {
                    case 1:
                    case 2:
                        pullToRefreshLayout.onHeaderRefreshComplete();
                        // An empty or missing first page hides the whole refreshable list instead
                        // of showing an empty one.
                        if (memberNoticeModel.list == null || memberNoticeModel.list.isEmpty()) {
                            pullToRefreshLayout.setVisibility(View.GONE);
                        } else {
                            pullToRefreshLayout.setVisibility(View.VISIBLE);
                            setData();
                        }
                        break;
                    case 3:
                        pullToRefreshLayout.onFooterRefreshComplete();
                        // An empty next page undoes the page step, for example from page 2 back to
                        // 1, and tells the user the last page was reached; otherwise its rows are
                        // appended.
                        if (memberNoticeModel.list == null || memberNoticeModel.list.isEmpty()) {
                            if (mPageNumber > 1) {
                                mPageNumber--;
                            }
                            CommonTools.showToast("已经是最后一页了!");
                        } else {
                            adapter.addMessage(memberNoticeModel.list);
                        }
                        break;
                    default:
                        break;
                }
                MessageManager.getUnReadMessageNumber();
            } else if (type == 3) {
                if (mPageNumber > 1) {
                    mPageNumber--;
                }
                pullToRefreshLayout.onFooterRefreshComplete();
            } else {
                pullToRefreshLayout.onHeaderRefreshComplete();
            }
        }

        // On failure the error text is shown as a toast. A failed refresh restores the page saved
        // before it, so page 3 that was reset to 1 returns to 3. A failed next page steps back one
        // page, and a failed first load only closes the header refresh.
        @Override
        public void onFail(String errorMsg, int type) {
            waitingView.hide();
            CommonTools.showToast(errorMsg);
            switch (type) {
                case 1:
                    pullToRefreshLayout.onHeaderRefreshComplete();
                    break;
                case 2:
                    mPageNumber = mPreviousPageNumber;
                    pullToRefreshLayout.onHeaderRefreshComplete();
                    break;
                case 3:
                    if (mPageNumber > 1) {
                        mPageNumber--;
                    }
                    pullToRefreshLayout.onFooterRefreshComplete();
                    break;
                default:
                    break;
            }
        }
    };
}
