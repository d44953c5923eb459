/*
 * Lists the user's reward claim records in pages of 20, with pull-down to reload from the first
 * page and pull-up to fetch the next. getNetWork records the load type and adjusts pageNumber
 * before each request. The shared listener reads loadType to either replace the adapter's rows or
 * append to them. When a refresh returns nothing, or the model is null, it switches from the list
 * to the llParent panel. Failed loads and empty next pages roll pageNumber back, so the next load
 * asks for the same page again. onResume sends a tracking event each time the screen comes to the
 * front.
 */
package com.ixvoro.android.dianjia.view.my.exhibition;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.RewardRecordListInfosModel;
import com.ixvoro.android.dianjia.model.response.RewardRecordListSingleModel;
import com.ixvoro.android.dianjia.service.GetRewardRecordListService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Des:奖励领取记录
 */
public class RewardRecordActivity extends BaseActivity {


    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.pullToRefreshLayout)
    PullToRefreshLayout pullToRefreshLayout;
    @Bind(R.id.tvContent)
    TextView tvContent;
    @Bind(R.id.llParent)
    LinearLayout llParent;
    private WaitingView waitingView;
    private RewardRecordAdapter adapter;
    /**
     * Starts at 0 and holds the page last requested; the first load sets it to 1.
     */
    private int pageNumber;
    /**
     * The value of pageNumber just before the latest refresh, restored if that refresh fails.
     */
    private int previousPageNumber;
    /**
     * 1 for a refresh, 2 for the next page. The listener reads it when a response arrives, so it
     * handles each response by the most recent request's type.
     */
    private int loadType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_record);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });
        waitingView = new WaitingView(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        adapter = new RewardRecordAdapter(this);
        recyclerview.setAdapter(adapter);
        pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onFooterRefresh(View view) {
                getNetWork(2);
            }

            @Override
            public void onHeaderRefresh(View view) {
                getNetWork(1);
            }
        });
        // The initial load counts as a refresh, so previousPageNumber becomes 0 and pageNumber
        // becomes 1.
        getNetWork(1);

    }

    /**
     * With pages 1 and 2 loaded, pageNumber is 2, and a pull-up requests page 3. If page 3 comes
     * back empty or fails, pageNumber drops back to 2. Any other type leaves pageNumber unchanged
     * and still sends the request.
     */
    private void getNetWork(int type) {
        loadType = type;
        switch (type) {
            case 1:
                previousPageNumber = pageNumber;
                pageNumber = 1;
                break;
            case 2:
                pageNumber ++;
                break;
        }
        GetRewardRecordListService listService = new GetRewardRecordListService(listListener);
        // Asks for 20 rows per page, followed by the page number.
        listService.sendRequest(20,pageNumber);
        waitingView.display();
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {

    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> hashMap) {

    }

    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }

    GetRewardRecordListService.GetRewardRecordListListener listListener = new GetRewardRecordListService.GetRewardRecordListListener() {
        @Override
        public void onSuccess(RewardRecordListInfosModel infosModel) {
            // The pull indicator is stopped on every success, whatever the payload holds.
            pullToRefreshLayout.onRefreshComplete();
            if (infosModel != null) {
                List<RewardRecordListSingleModel> list = infosModel.list;
                switch (loadType) {
                    case 1://刷新
                        // A refresh replaces the adapter's rows outright. An empty first page
                        // shows the llParent panel in place of the list.
                        if (list != null && !list.isEmpty()) {
                            adapter.setList(list);
                            llParent.setVisibility(View.GONE);
                            pullToRefreshLayout.setVisibility(View.VISIBLE);
                        } else {
                            llParent.setVisibility(View.VISIBLE);
                            pullToRefreshLayout.setVisibility(View.GONE);
                        }
                        break;
                    case 2://加载下一页
                        if (list != null && !list.isEmpty()) {
                            adapter.addList(list);
                        } else {
                            CommonTools.showToast("已经是最后一页了！");
                            // Undoes the increment from getNetWork, so the next pull-up asks for
                            // this same page again.
                            pageNumber -- ;
                        }
                        break;
                    default:
                        break;
                }
            }else{
                // A null model shows llParent and hides the list, whatever loadType was.
                llParent.setVisibility(View.VISIBLE);
                pullToRefreshLayout.setVisibility(View.GONE);
            }
            waitingView.hide();
        }

        @Override
        public void onFail(String msg) {
            pullToRefreshLayout.onRefreshComplete();
            switch (loadType) {
                case 1:
                    // A failed refresh leaves the rows already shown, so the page they reached is restored.
                    pageNumber = previousPageNumber;
                    break;
                case 2:
                    // Undoes the increment from getNetWork, so the failed page is requested again
                    // next time.
                    pageNumber --;
                    break;
                default:
                    break;
            }
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    @Override
    public void onResume() {
        super.onResume();

        // The event is sent with no properties, once per resume and not once per load.
        JSONObject eventObject = new JSONObject();
        ZhugeSDK.getInstance().track(getApplicationContext(), "奖励领取记录", eventObject);
    }
}
