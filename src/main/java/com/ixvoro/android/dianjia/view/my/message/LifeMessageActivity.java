/*
 * Shows the user's life-service notices in a paged pull-to-refresh list. onCreate binds the views,
 * initView creates the waiting view, service and refresh handlers, and then initData installs the
 * adapter and starts the first load. Every load goes through getNetData, which sets the page and
 * sends a request tagged with a type. The listener uses that type to end the right spinner, to
 * replace or extend the rows, and to roll the page back when a load fails or comes back empty.
 * Leaving through the toolbar or the back key sends lifeHasRead to MyMessageActivity.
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

public class LifeMessageActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.lv_message)
    ListView lvMessage;

    @Bind(R.id.pull_to_refresh)
    PullToRefreshLayout pullToRefreshLayout;//下拉上拉刷新控件

    private WaitingView waitingView;

    private LifeMessageAdapter adapter;

    /**
     * Page being requested or shown, starting at 1. Pull up raises it, first load and pull down
     * reset it to 1, and setData overwrites it with the server's page.
     */
    private int mPageNumber;

    private int mPreviousPageNumber;//page before the current refresh, restored when it fails

    private int mObjectsPerPage;//20

    private int mFullListSize;

    /**
     * Latest non-null response; setData reads its list and paging fields.
     */
    private MemberNoticeModel mModel;

    private GetMemberNoticeListService getMessageService;

    // Request type: 1 = first load, 2 = pull down, 3 = pull up
    GetMemberNoticeListService.GetMemberNoticeListListener getMessageListener =
            new GetMemberNoticeListService.GetMemberNoticeListListener() {
                // A null model still ends the header or footer spinner. For a pull up it also
                // steps the page back, so the next pull up asks for the same page again.
                @Override
                public void onSuccess(MemberNoticeModel memberNoticeModel, int type) {
                    waitingView.hide();
                    if (memberNoticeModel != null) {
                        mModel = memberNoticeModel;
                        switch (type) {
                            // First load and pull down both replace the rows. An empty result
                            // hides the whole refresh layout instead of showing an empty list.
                            case 2:
                                pullToRefreshLayout.onHeaderRefreshComplete();
                                if (memberNoticeModel.list == null || memberNoticeModel.list.isEmpty()) {
                                    pullToRefreshLayout.setVisibility(View.GONE);
                                } else {
                                    pullToRefreshLayout.setVisibility(View.VISIBLE);
                                    setData();
                                }
                                break;
                            // Pull up appends instead of replacing. An empty page moves the page
                            // back one, e.g. 4 to 3, so the next pull up retries page 4 instead of
                            // skipping to 5.
                            case 3:
                                pullToRefreshLayout.onFooterRefreshComplete();
                                if (memberNoticeModel.list == null || memberNoticeModel.list.isEmpty()) {
                                    if (mPageNumber > 1) {
                                        mPageNumber -= 1;
                                    }
                                    CommonTools.showToast("已经是最后一页了!");
                                } else {
                                    adapter.addMessage(memberNoticeModel.list);
                                }
                                break;
                            case 1:
                                pullToRefreshLayout.onHeaderRefreshComplete();
                                if (memberNoticeModel.list == null || memberNoticeModel.list.isEmpty()) {
                                    pullToRefreshLayout.setVisibility(View.GONE);
                                } else {
                                    pullToRefreshLayout.setVisibility(View.VISIBLE);
                                    setData();
                                }
                                break;
                        }
                        MessageManager.getUnReadMessageNumber();
                    } else if (type == 3) {
                        if (mPageNumber > 1) {
                            mPageNumber -= 1;
                        }
                        pullToRefreshLayout.onFooterRefreshComplete();
                    } else {
                        pullToRefreshLayout.onHeaderRefreshComplete();
                    }
                }

                // Every failure hides the waiting view, shows the message and ends the active
                // spinner.
                @Override
                public void onFail(String msg, int type) {
                    waitingView.hide();
                    CommonTools.showToast(msg);
                    switch (type) {
                        case 1:
                            pullToRefreshLayout.onHeaderRefreshComplete();
                            break;
                        // getNetData had already reset the page to 1, so the saved page is
                        // restored; a failed pull down from page 3 leaves the page at 3.
                        case 2:
                            mPageNumber = mPreviousPageNumber;
                            pullToRefreshLayout.onHeaderRefreshComplete();
                            break;
                        // Undoes the increment made by getNetData without going below 1.
                        case 3:
                            if (mPageNumber > 1) {
                                mPageNumber -= 1;
                            }
                            pullToRefreshLayout.onFooterRefreshComplete();
                            break;
                    }
                }
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_life_message);
        // Views must be bound before initView and initData use the toolbar, list or layout.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        waitingView = new WaitingView(this);
        // The service must exist before initData calls getNetData.
        getMessageService = new GetMemberNoticeListService(getMessageListener);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same steps as onBackPressed, so both exits mark life messages as read.
                ActivityManager.getInstance().back();
                HashMap<String, Object> params = new HashMap<String, Object>();
                params.put("lifeHasRead", true);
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
        adapter = new LifeMessageAdapter(this);
        lvMessage.setAdapter(adapter);

        mPageNumber = 1;
        mObjectsPerPage = 20;
        getNetData(1);
    }

    /**
     * Types 1 and 2 save the current page and restart at 1, and type 3 moves to the next page. The
     * waiting view is shown after sending and is hidden by either callback.
     */
    private void getNetData(final int type) {
        switch (type) {
            case 2:
            case 1:
                mPreviousPageNumber = mPageNumber;
                mPageNumber = 1;
                break;
            case 3:
                mPageNumber += 1;
                break;
        }

        getMessageService.sendRequest(mPageNumber, mObjectsPerPage, type,
                NetworkConfig.GET_LIFE_SERVICE_NOTIFICATION_SERVICE);
        waitingView.display();
    }

    /**
     * Called only for first load and pull down with a non-empty list. The page follows the
     * server's value, so a later pull up continues from it.
     */
    private void setData() {
        mFullListSize = mModel.fullListSize;
        mPageNumber = mModel.pageNumber;
        adapter.setMessage(mModel.list);
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {

    }

    /**
     * Does not call super; the screen is left through ActivityManager.back, and MyMessageActivity
     * then gets lifeHasRead=true.
     */
    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("lifeHasRead", true);
        ActivityManager.getInstance().sendMessage(MyMessageActivity.class, params);
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {

    }

}
