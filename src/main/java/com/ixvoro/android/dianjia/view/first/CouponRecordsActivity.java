/*
 * Lists coupon take records in pages of 20. Each request carries a type code: 1 for the first
 * load, 2 for pull-down and 3 for pull-up. getNetData uses it to set mPageNumber, and the listener
 * gets it back with the reply. That lets setData and onFail decide whether to replace the list,
 * append to it or step the page number back. mPageNumber goes up before a pull-up request and back
 * down when that page fails or comes back empty. After a pull-up it therefore names the last page
 * that loaded.
 */
package com.ixvoro.android.dianjia.view.first;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.BaseApplication;
import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.CouponRecordListModel;
import com.ixvoro.android.dianjia.service.GetCouponRecordListService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.HashMap;

import org.json.JSONObject;

public class CouponRecordsActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_records)
    ListView lvRecords;
    @Bind(R.id.pull_to_refresh)
    PullToRefreshLayout pullToRefresh;

    //请求页数
    private int mPageNumber;
    //每页请求条数
    private int mObjectsPerPage;
    //适配器
    private CouponRecordsAdapter adapter;
    //加载中界面
    private WaitingView waitingView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_records);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        waitingView = new WaitingView(CouponRecordsActivity.this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });
        //上拉加载与下拉刷新
        pullToRefresh.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onFooterRefresh(View view) {
                //上拉加载
                getNetData(3);
            }

            @Override
            public void onHeaderRefresh(View view) {
                //下拉刷新
                getNetData(2);
            }
        });
        adapter = new CouponRecordsAdapter(CouponRecordsActivity.this);
        lvRecords.setAdapter(adapter);
    }

    private void initData() {

        // Both values are set before the first request, because getNetData sends them.
        mPageNumber = 1;
        mObjectsPerPage = 20;
        getNetData(1);
    }


    @Override
    public void onReceiveBundle(Bundle bundle) {

    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {

    }


    /**
     * @param type 1 初始化，2下拉刷新 3上拉加载
     */
    private void getNetData(int type) {

        // Example: after pages 1 and 2 have loaded, mPageNumber is 2. A pull-up makes it 3 and
        // asks for page 3, while a pull-down or first load resets it to 1. Unknown types keep the
        // current page.
        switch (type) {
        case 1:
        case 2:
            mPageNumber = 1;
            break;
        case 3:
            mPageNumber ++;
            break;
        default:
            break;
        }

        GetCouponRecordListService getService = new GetCouponRecordListService(getListener);
        getService.sendRequest(mObjectsPerPage, mPageNumber, type);
        // Both listener callbacks hide the waiting view again.
        waitingView.display();
    }


    private void setData(CouponRecordListModel model, int type) {

        switch (type) {
        case 1://初始化
        case 2://下拉刷新
            pullToRefresh.onHeaderRefreshComplete();
            // An empty first load or refresh hides the whole list area rather than clearing the
            // adapter.
            if (model.list == null || model.list.size() == 0) {
                pullToRefresh.setVisibility(View.GONE);
            } else {
                pullToRefresh.setVisibility(View.VISIBLE);
                adapter.setList(model.list);
            }

            break;
        case 3://上拉加载
            pullToRefresh.onFooterRefreshComplete();
            // An empty further page shows a last-page toast and steps the page back, and the rows
            // already shown stay.
            if (model.list == null ||model.list.size() == 0) {
                CommonTools.showToast("已经是最后一页了!");
                if (mPageNumber > 1) {
                    mPageNumber --;
                }
            } else {
                // New rows go after those already shown, in the order returned.
                adapter.addList(model.list);
            }
            break;
        default:
            break;
        }
    }


    //数据接口
    GetCouponRecordListService.GetCouponRecordListListener getListener = new GetCouponRecordListService.GetCouponRecordListListener() {
        @Override
        public void onSuccess(CouponRecordListModel model, int type) {
            waitingView.hide();
            if (model != null) {
                setData(model, type);
            }
        }

        @Override
        public void onFail(String msg, int type) {
            waitingView.hide();
            CommonTools.showToast(msg);
            // Types 1 and 2 only end the header animation. Type 3 also undoes the page step from
            // getNetData, so the next pull-up asks for the same page again. Example: if page 3
            // fails, mPageNumber goes back to 2 and the next pull-up requests page 3.
            switch (type) {
            case 1://初始化
                pullToRefresh.onHeaderRefreshComplete();
                break;
            case 2://下拉刷新
                pullToRefresh.onHeaderRefreshComplete();
                break;
            case 3://上拉加载
                if(mPageNumber > 1){
                    mPageNumber --;
                }
                pullToRefresh.onFooterRefreshComplete();
                break;
            default:
                break;
            }
        }

    };

    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The property object is empty, so the event records only the visit, on every resume.
        JSONObject object = new JSONObject();
        ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), "领取记录", object);
    }

}
