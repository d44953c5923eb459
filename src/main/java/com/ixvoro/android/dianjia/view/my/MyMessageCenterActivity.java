/*
 * Shows the user's notices as a paged list, newest first by createTime, and marks the unread
 * notices in each loaded page as read. initData builds one request model that is reused; each
 * request changes only its pageNumber. The page listener copies the server's paging values into
 * fields, and the pull-to-refresh callbacks read them to choose the next page. Page 1 replaces the
 * adapter's contents and later pages are appended. After each page loads, the unread ids on it are
 * posted and MessageManager's unread count is updated.
 */
package com.ixvoro.android.dianjia.view.my;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.model.request.ChangeNoticeReadStatusModel;
import com.ixvoro.android.dianjia.model.request.GetNoticePageListModel;
import com.ixvoro.android.dianjia.model.response.NoticeModel;
import com.ixvoro.android.dianjia.model.response.NoticeVOModel;
import com.ixvoro.android.dianjia.service.ChangeNoticeReadStatusService;
import com.ixvoro.android.dianjia.service.GetNoticePageListService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.LogUtil;
import com.ixvoro.android.dianjia.util.MessageManager;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyMessageCenterActivity extends BaseActivity {
    @Bind(R.id.pullToRefreshLayout)
    PullToRefreshLayout mPullToRefreshLayout;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_message)
    ListView lvMessage;

    private final String TAG = this.getClass().getSimpleName();
    private Context mContext = this;

    /**
     * Starts at 1 for the first request, then takes the current page from each response.
     */
    private int mPageNumber = 1;//当前是第几页
    /**
     * Page size sent in requests; after the first response it holds the server's objectsPerPage.
     */
    private int mObjectsPerPage = 20;//每页显示的条目数
    private GetNoticePageListService getNoticePageListService;//获取消息（公告）列表的请求Service
    private GetNoticePageListModel mRequestModel = new GetNoticePageListModel();//获取消息（公告）列表的请求Model
    private MyMessageAdapter mMessageAdapter;//消息列表的Adapter
    private List<NoticeVOModel> mNoticeList;//消息列表
    /**
     * These paging fields stay 0 until the first successful response fills them.
     */
    private int mFullListSize;//总共多少条数据
    private int mFirstPage;//第一页
    private int mLastPage;//最后一页
    private int mNextPage;//下一页

    WaitingView mWaitingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_message_center);
        ButterKnife.bind(this);

        initData();
    }


    @Override
    public void onReceiveBundle(Bundle params) {

    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {

    }

    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }

    private void initData() {
        // The waiting view shows at once, because the first page request is sent further down in
        // this method.
        mWaitingView = new WaitingView(mContext);
        mWaitingView.display();
        mNoticeList = new ArrayList<>();
        getNoticePageListService = new GetNoticePageListService(listener);
        mMessageAdapter = new MyMessageAdapter(mContext);
        lvMessage.setAdapter(mMessageAdapter);

        mRequestModel.memberId = Config.getInstance().getUserModel().memberId;
        mRequestModel.objectsPerPage = mObjectsPerPage;
        // Sort order and field are set once here and kept for every later page request.
        mRequestModel.orderType = "DESC";
        mRequestModel.orderField = "createTime";
        mRequestModel.pageNumber = mPageNumber;
        // The first page is requested before the refresh listener is attached.
        getNoticePageListService.sendRequest(mRequestModel);

        mPullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onFooterRefresh(View view) {
                // Loads more only while the current page differs from the last page. Example: page
                // 2 of 3 requests nextPage; page 3 of 3 ends the refresh and shows a toast.
                if (mPageNumber != mLastPage) {
                    mRequestModel.objectsPerPage = mObjectsPerPage;
                    sendRequest(mNextPage);
                } else {
                    mPullToRefreshLayout.onRefreshComplete();
                    CommonTools.showToast("已经到最后一页了~");
                }
            }

            @Override
            public void onHeaderRefresh(View view) {
                // Reloads from firstPage; the response's pageNumber decides whether the list is
                // replaced or appended to.
                sendRequest(mFirstPage);
                mPullToRefreshLayout.onHeaderRefreshComplete();
            }
        });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });
    }

    /**
     * 发送请求
     */
    private void sendRequest(int page) {
        mWaitingView.display();
        // Only the page number changes, so member, size and sort order carry over from initData.
        mRequestModel.pageNumber = page;
        getNoticePageListService.sendRequest(mRequestModel);
    }

    /**
     * 处理获取消息（公告）列表返回的数据
     */
    GetNoticePageListService.GetNoticePageListServiceHandlerListener listener = new GetNoticePageListService.GetNoticePageListServiceHandlerListener() {
        @Override
        public void onSuccess(NoticeModel noticeModel) {
            // Success and failure both hide the waiting view and end the refresh, so the pull
            // gesture never stays stuck.
            mWaitingView.hide();
            mPullToRefreshLayout.onRefreshComplete();
            // If the response model is null, the paging fields and the list keep their old values.
            if (noticeModel != null) {
                mFullListSize = noticeModel.fullListSize;
                mObjectsPerPage = noticeModel.objectsPerPage;
                mLastPage = noticeModel.lastPage;
                mNextPage = noticeModel.nextPage;
                mPageNumber = noticeModel.pageNumber;
                mFirstPage = noticeModel.firstPage;
                // Example: a response with pageNumber 1 clears the list and shows its 20 items;
                // pageNumber 2 adds its items below the existing ones.
                if (noticeModel.pageNumber == 1) {
                    mMessageAdapter.setMessageModels(noticeModel.list);
                } else {
                    mMessageAdapter.addMessages(noticeModel.list);
                }
                // Only the notices on the page just loaded are marked, not the whole list.
                setNoticeReaded(noticeModel.list);
            }
        }

        @Override
        public void onFail(String msg) {
            mPullToRefreshLayout.onRefreshComplete();
            mWaitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    /**
     * 将消息列表里未读的消息状态改为已读
     *
     * @param noticeVOList 消息的列表
     */
    private void setNoticeReaded(List<NoticeVOModel> noticeVOList) {
        // Collects ids of notices whose readStatus is false; read notices are skipped.
        List<Long> ids = new ArrayList<>();
        for (NoticeVOModel model : noticeVOList) {
            if (!model.readStatus) {
                ids.add(model.id);
            }
        }
        // When the page has no unread notices, no update is posted and the unread number is
        // fetched again instead.
        if (ids.size() > 0) {
            ChangeNoticeReadStatusService changeNoticeReadStatusService = new ChangeNoticeReadStatusService
                    (new ChangeNoticeReadStatusService.ChangeNoticeReadStatusServiceListener() {
                        @Override
                        public void onSuccess(int unreadCount) {
                            LogUtil.d(TAG, "set readed success");
                            // The server replies with the remaining unread count, which is stored
                            // directly in MessageManager.
                            MessageManager.setUnreadNumber(unreadCount);
                        }

                        @Override
                        public void onFail(String msg) {
                            LogUtil.d(TAG, "set readed failed");
                            CommonTools.showToast(msg);
                        }
                    });

            ChangeNoticeReadStatusModel readStatusModel = new ChangeNoticeReadStatusModel();
            readStatusModel.memberId = Config.getInstance().getUserModel().memberId;
            readStatusModel.ids = ids;
            changeNoticeReadStatusService.sendRequest(readStatusModel);
        } else {
            MessageManager.getUnReadMessageNumber();
        }

    }
}
