/*
 * Shows a paged list of records with pull-to-refresh, load-more and a type/status filter popup.
 * initView wires the views, asks GetBeanChangeStatusService for the filter types and starts the
 * first records request. getNetData sets the page number in the shared mRequest and starts
 * GetBeanRecordsService, whose listener fills or extends the adapter. mCurrentType and
 * mPreviousPageNumber carry the kind of request and the old page from getNetData to that listener,
 * so each callback is read against the request started last. onClick opens RecordFilter, whose
 * onSure writes type and status into mRequest and restarts from page one.
 */
package com.ixvoro.android.dianjia.view.my.bean;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.request.BeanRecordRequest;
import com.ixvoro.android.dianjia.model.response.BeanRecordModel;
import com.ixvoro.android.dianjia.model.response.BeanRecordStatusModel;
import com.ixvoro.android.dianjia.model.response.BeanRecordTypeModel;
import com.ixvoro.android.dianjia.service.GetBeanChangeStatusService;
import com.ixvoro.android.dianjia.service.GetBeanRecordsService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.HashMap;
import java.util.List;

public class BestBeanRecordsActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rv_beanRecords)
    RecyclerView rvBeanRecords;
    @Bind(R.id.pullToRefresh)
    PullToRefreshLayout pullToRefresh;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;

    private BeanRecordsAdapter mAdapter;

    private RecordFilter mFilter;
    /**
     * One request object is reused for every page fetch. getNetData changes only pageNumber, and
     * the filter's onSure changes only type and status, so objectsPerPage keeps its initView
     * value.
     */
    private BeanRecordRequest mRequest;
    /**
     * Set only from a non-empty result of the status service; onClick reads it to pick a default
     * status row before the user has made a first filter choice.
     */
    private List<BeanRecordTypeModel> mTypes;
    //当前列表显示的page类型
    private int mCurrentType;
    // Page reached before the current refresh, restored when that refresh fails.
    private int mPreviousPageNumber;
    //页面最后筛选类型
    private int mTypePosition = 1;//0总计，1不限
    //页面最后筛选状态
    private int mStatusPosition = -1;//0不限，-1 为默认状态，1~id为type状态

    private WaitingView waitingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.best_bean_records);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 初始化各项参数
     */
    private void initView() {
        waitingView = new WaitingView(this);
        //返回箭头
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });
        mAdapter = new BeanRecordsAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvBeanRecords.setLayoutManager(linearLayoutManager);
        rvBeanRecords.setAdapter(mAdapter);

        pullToRefresh.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onHeaderRefresh(View views) {
                getNetData(TYPE_REFRESH);
            }

            @Override
            public void onFooterRefresh(View view) {
                getNetData(TYPE_LOAD_MORE);
            }
        });

        mFilter = new RecordFilter(this, new RecordFilter.OnRecordsFiltListener() {
            @Override
            public void onSure(BeanRecordTypeModel type, int typePosition, BeanRecordStatusModel status, int statusPosition) {
                mTypePosition = typePosition;
                mStatusPosition = statusPosition;
                mRequest.type = type.type;
                // A null status is sent as -1, the same no-limit value that initView uses.
                mRequest.status = status == null ? -1 : status.status;
                // Every new filter choice restarts the list at page one through TYPE_INIT.
                getNetData(TYPE_INIT);
            }
        });
        mFilter.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundLight();
            }
        });
        // This request goes out before mRequest is built; its listener touches only mTypes and
        // mFilter, never mRequest.
        GetBeanChangeStatusService getStatusService = new GetBeanChangeStatusService(getStatusListener);
        getStatusService.sendRequest();

        //获取Request
        mRequest = new BeanRecordRequest();
        mRequest.type = -1;//默认不限制type
        mRequest.status = -1;//默认不限制status
        // Asks for PAGE_SIZE rows per page; a load-more that comes back with no rows is treated as
        // the last page.
        mRequest.objectsPerPage = PAGE_SIZE;
        getNetData(TYPE_INIT);
    }

    /**
     * 获取筛选状态
     */
    GetBeanChangeStatusService.GetBeanChangeStatusListener getStatusListener = new GetBeanChangeStatusService.GetBeanChangeStatusListener() {
        @Override
        public void onSuccess(List<BeanRecordTypeModel> types) {
            // A null or empty answer keeps whatever types the filter already had.
            if (types != null && !types.isEmpty()) {
                mTypes = types;
                mFilter.setData(types);
            }
        }

        @Override
        public void onFail(String error) {

        }
    };

    private static final int TYPE_INIT = 1;//初始化
    private static final int TYPE_REFRESH = 2;//手动刷新
    private static final int TYPE_LOAD_MORE = 3;//加载更多

    private static final int PAGE_SIZE = 20;

    /**
     * 初始化网络数据
     */
    private void getNetData(int type) {
        // The listener has no other way to tell which kind of request answered. If a second
        // request starts before the first returns, both callbacks use this latest value.
        mCurrentType = type;
        switch (type) {
            case TYPE_INIT:
            case TYPE_REFRESH:
                // Saved so that onFail can put the page back. For example, after pages 1 to 3 are
                // shown, a failed refresh returns pageNumber to 3, and the next load-more asks for
                // page 4 instead of page 2.
                mPreviousPageNumber = mRequest.pageNumber;
                mRequest.pageNumber = 1;//不管是刷新还是初始化都先要取第一页
                break;
            case TYPE_LOAD_MORE:
                // Moves ahead before the answer arrives; an empty answer or a failure moves it
                // back by one. From page 3, an empty page 4 leaves pageNumber at 3.
                mRequest.pageNumber += 1;
                break;
        }
        GetBeanRecordsService getRecordService = new GetBeanRecordsService(getRecordListener);
        getRecordService.sendRequest(mRequest);
        // Both branches of the listener hide the waiting view again.
        waitingView.display();
    }

    /**
     * 接口回调
     */
    GetBeanRecordsService.GetBeanRecordsListener getRecordListener = new GetBeanRecordsService.GetBeanRecordsListener() {
        @Override
        public void onSuccess(List<BeanRecordModel> beanRecords) {
            // Ends the pull animation first, whatever kind of request this was.
            pullToRefresh.onRefreshComplete();
            switch (mCurrentType) {
                case TYPE_INIT:
                case TYPE_REFRESH:
                    // A non-empty first page replaces all rows, dropping anything loaded from
                    // later pages. An empty one clears the adapter and swaps the pull-to-refresh
                    // layout for the empty view.
                    if (beanRecords != null && !beanRecords.isEmpty()) {
                        mAdapter.setData(beanRecords);
                        llEmpty.setVisibility(View.GONE);
                        pullToRefresh.setVisibility(View.VISIBLE);
                    } else {
                        mAdapter.setData(null);
                        llEmpty.setVisibility(View.VISIBLE);
                        pullToRefresh.setVisibility(View.GONE);
                    }
                    break;
                case TYPE_LOAD_MORE:
                    if (beanRecords != null && !beanRecords.isEmpty()) {
                        // Appends to the rows already shown.
                        mAdapter.addData(beanRecords);
                    } else {
                        CommonTools.showToast("已经是最后一页了！");
                        // Undoes the increment from getNetData so the next load-more asks for the
                        // same page again.
                        mRequest.pageNumber--;
                    }
                    break;
            }
            waitingView.hide();
        }

        @Override
        public void onFail(String error) {
            pullToRefresh.onRefreshComplete();
            waitingView.hide();
            CommonTools.showToast(error);
            switch (mCurrentType) {
                case TYPE_INIT:
                case TYPE_REFRESH:
                    // Init and refresh go back to the page the rows still shown reached. Load
                    // more steps back so the same page is retried.
                    mRequest.pageNumber = mPreviousPageNumber;
                    break;
                case TYPE_LOAD_MORE:
                    mRequest.pageNumber--;
                    break;
            }
        }
    };


    @OnClick(R.id.ll_filt)
    public void onClick() {
        if (mFilter != null) {
            // Tapping the button while the popup is open closes it instead.
            if (mFilter.isShowing()) {
                mFilter.dismiss();
            } else {

                // Runs only before the first choice; the default row is taken from the first
                // type's status list.
                if (mStatusPosition == -1 && !CommonTools.isListEmpty(mTypes)) {
                    if (!CommonTools.isListEmpty(mTypes.get(0).statusList)) {//找到第一个可用的状态
                        for (int i = 0; i < mTypes.get(0).statusList.size(); i++) {
                            if (mTypes.get(0).statusList.get(i).enable == 1) {
                                // The status rows come after mTypes.size() + 2 positions. With 3
                                // types and the first enabled status at index 1, this gives 3 + 2
                                // + 1 = 6.
                                mStatusPosition = (mTypes.size() + 1 + 1) + i;
                                break;
                            }
                        }
                    } else {
                        mStatusPosition = mTypes.size() + 1 + 1;//默认跳转到type为不限的位置（2行）
                    }
                }
                // Stays -1, and the popup is not shown, for example when the first type has
                // statuses but none with enable equal to 1.
                if (mStatusPosition != -1) {
                    mFilter.setFilterPosition(mTypePosition, mStatusPosition);
                    // Dimmed here and brightened again by the dismiss listener set in initView.
                    setBackgroundDark();
                    // Drops the popup below the toolbar, shifted by dpToPx(160) horizontally and
                    // dpToPx(-70) vertically.
                    mFilter.showAsDropDown(toolbar, CommonTools.dpToPx(160), CommonTools.dpToPx(-70));
                }
            }
        }
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> message) {

    }

    @Override
    public void onReceiveBundle(Bundle bundle) {

    }

    @Override
    public void onBackPressed() {
        // Takes the same exit path as the toolbar's back arrow.
        ActivityManager.getInstance().back();
    }

    /**
     * 设置蒙层
     */
    private void setBackgroundDark() {
        // Lowers the activity window's alpha to 0.4 and turns on dimming behind it while the popup
        // is up; setBackgroundLight sets the alpha back to 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    private void setBackgroundLight() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1.0f;
        getWindow().setAttributes(lp);
    }
}
