/*
 * Shows parcels waiting to be shelved, counts those with storageStatus 3 as arrived, and lets the
 * user scan new codes or confirm all of them into storage. onCreate binds the views, registers
 * with EventBus, wires the adapter and pull-to-refresh, then fetches the list. Each service is
 * created with one of the listener fields; confirm success and a "refresh" or "edit" signal all
 * fetch again. Scanned codes arrive as an EventBus map under "express" and go to
 * ExTakeExpressInService. The adapter reports status changes through handler message 1, which
 * recounts arrivals from mList.
 */
package com.ixvoro.android.dianjia.view.life.express;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.request.RecordRequestModel;
import com.ixvoro.android.dianjia.model.response.ExWaitingStoreExpressModel;
import com.ixvoro.android.dianjia.service.ExConfirmExpressInService;
import com.ixvoro.android.dianjia.service.ExGetWaitingExpressService;
import com.ixvoro.android.dianjia.service.ExTakeExpressInService;
import com.ixvoro.android.dianjia.service.InsertNumRecordService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.google.zxing.client.android.CaptureExActivity;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * desc: 「添加快递」页
 */
public class ExAddExpressActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rv_express)
    RecyclerView mRvExpress;
    @Bind(R.id.refresh_layout)
    PullToRefreshLayout mRefreshLayout;
    @Bind(R.id.tv_order_count)
    TextView mTvOrderCount;
    @Bind(R.id.express_layout)
    LinearLayout mExpressLayout;

    /**
     * Shown when a fetch or confirm request starts and hidden in both callbacks of those two
     * listeners; the take-in request never shows it.
     */
    private WaitingView waitingView;

    private ExWaitingOrderAdapter adapter;
    /**
     * Holds the last non-null list the fetch returned, the same object also passed to
     * adapter.setList; it stays null until the first non-null result.
     */
    private List<ExWaitingStoreExpressModel> mList; // 快递list
    /**
     * Recomputed from zero on every fetch and every status message rather than adjusted in steps.
     */
    private int mCount; // 已到货

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ex_add_express);
        // Binding must come before initView, which uses toolbar, mRvExpress and mRefreshLayout.
        ButterKnife.bind(this);
        initView();
        getNetData();
    }

    private void initView() {
        // Needed for onEventMainThread to receive events; paired with unregister in onDestroy.
        EventBus.getDefault().register(this);

        waitingView = new WaitingView(this);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });

        //初始化数据
        adapter = new ExWaitingOrderAdapter(this, handler);

        //设置线性布局
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        // A vertical linear layout gives one row per parcel.
        mRvExpress.setLayoutManager(mLayoutManager);

        //设置适配器
        mRvExpress.setAdapter(adapter);

        // Footer refresh is off, so the empty onFooterRefresh below is not expected to run; only
        // pulling the header refetches.
        mRefreshLayout.setFooterRefresh(false);
        mRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onFooterRefresh(View view) {

            }

            @Override
            public void onHeaderRefresh(View view) {
                // 刷新时获取数据
                getNetData();
            }
        });
    }

    // 获取网络数据
    private void getNetData() {
        // A new service is built for every fetch; the spinner is displayed after the request is
        // sent and hidden by either callback.
        ExGetWaitingExpressService getWaitingService = new ExGetWaitingExpressService(getWaitingListener);
        getWaitingService.sendRequest();
        waitingView.display();
    }

    // 「获取待上架快递」services
    ExGetWaitingExpressService.ExGetWaitingExpressListener getWaitingListener = new ExGetWaitingExpressService.ExGetWaitingExpressListener() {
        @Override
        public void onSuccess(List<ExWaitingStoreExpressModel> list) {
            waitingView.hide();
            if (mRefreshLayout != null) {
                mRefreshLayout.onHeaderRefreshComplete();
            }

            // A null result only hides the express layout; an empty one also clears the list.
            if (list != null && !list.isEmpty()) {
                // Example: statuses 3, 1, 3 give mCount 2 and the text "2".
                mList = list;

                mExpressLayout.setVisibility(View.VISIBLE);
                adapter.setList(list);
                mCount = 0;
                for (ExWaitingStoreExpressModel item : list) {
                    if (item.storageStatus == 3) {
                        mCount++;
                    }
                }
                mTvOrderCount.setText(mCount + "");
            } else {
                // An empty list still replaces mList and the adapter's list so old rows disappear;
                // a null result leaves both unchanged.
                if (list != null) {
                    mList = list;
                    adapter.setList(list);
                }
                mExpressLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            if (mRefreshLayout != null) {
                mRefreshLayout.onHeaderRefreshComplete();
            }
            // Failure leaves the current list and count as they were.
            CommonTools.showToast(msg);
        }
    };

    // 「录入同行快递」services
    ExTakeExpressInService.ExTakeExpressInListener takeInListener = new ExTakeExpressInService.ExTakeExpressInListener() {
        @Override
        public void onSuccess(String message) {
            // The outcome goes out on the bus as a map; this activity's own handler ignores it
            // because it has neither an "express" nor a "refresh" key.
            HashMap<String, Object> event = new HashMap<>();
            event.put("result", "success");
            // The message entry is present only when the server returned non-empty text.
            if (!StringUtil.isEmpty(message)) event.put("message", message);
            EventBus.getDefault().post(event);
        }

        @Override
        public void onFail(String msg) {
            HashMap<String, Object> event = new HashMap<>();
            // A failure event carries no message, only the result flag.
            event.put("result", "failed");
            EventBus.getDefault().post(event);
        }
    };

    // 执行事件
    public void onEventMainThread(HashMap<String, Object> event) {
        // The "express" value must be a LinkedList of strings or the cast throws; both keys are
        // checked separately, so one event can submit codes and also trigger a refetch.
        if (event.containsKey("express")) { // 录入快递单号
            @SuppressWarnings("unchecked")
            LinkedList<String> list = (LinkedList<String>) event.get("express");
            ExTakeExpressInService takeInService = new ExTakeExpressInService(takeInListener);
            takeInService.sendRequest(list);
        }

        if (event.containsKey("refresh")) { // 刷新
            getNetData();
        }
    }

    // 「一键确认入库」services
    ExConfirmExpressInService.ExConfirmExpressInListener confirmInListener = new ExConfirmExpressInService.ExConfirmExpressInListener() {
        @Override
        public void onSuccess(String message) {
            // On success the list is fetched again so confirmed parcels and the count update.
            waitingView.hide();
            if (!StringUtil.isEmpty(message)) CommonTools.showToast(message);
            getNetData();
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    @OnClick({R.id.tv_home, R.id.btn_confirm_into, R.id.btn_scan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_home:
            // The home text and the scan button take the same path: check the camera permission,
            // open the scanner and log the scan.
            case R.id.btn_scan:
                // On API 23 and up, without camera permission it asks for it with request code 2,
                // shows a toast and returns, so the scanner opens only on a later tap once the
                // permission is held.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int checkPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
                    if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 2);
                        CommonTools.showToast("请到应用管理修改百世店加的相机权限!");
                        return;
                    }
                }

                Intent intent = new Intent();
                intent.setClass(this, CaptureExActivity.class);
                startActivity(intent);

                // 新增扫码事件记录
                RecordRequestModel model = new RecordRequestModel();
                // Logs the scan action through a service built without a listener, so its outcome
                // is not handled here.
                model.actionName = "Scan code";
                InsertNumRecordService service = new InsertNumRecordService();
                service.sendRequest(model);
                break;
            case R.id.btn_confirm_into:
                // 确认入库
                ExConfirmExpressInService confirmInService = new ExConfirmExpressInService(confirmInListener);
                // Sends the bill codes the adapter currently supplies; the spinner stays until
                // confirmInListener answers.
                confirmInService.sendRequest(adapter.getBillCodeList());
                waitingView.display();
                break;
        }
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {

    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {
        // Another screen signals an edit with an "edit" key, which triggers a fresh fetch; other
        // messages are ignored.
        if (params != null && params.containsKey("edit")) {
            getNetData();
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through ActivityManager, the same route as the toolbar's navigation button,
        // instead of the default back handling.
        ActivityManager.getInstance().back();
    }


    /**
     * Created on the main thread, so the adapter's messages are handled there and may touch the
     * views directly.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: // 状态改变
                    // 更新已到货数量
                    mCount = 0;
                    // Counts over mList, the list the adapter was last given, so the adapter's
                    // status changes show up in the arrived count.
                    for (ExWaitingStoreExpressModel item : mList) {
                        if (item.storageStatus == 3) {
                            mCount++;
                        }
                    }
                    mTvOrderCount.setText(mCount + "");

                    // 若该快递列表为空，隐藏「一键入库」
                    if (mList == null || mList.isEmpty()) {
                        mExpressLayout.setVisibility(View.GONE);
                    } else {
                        mExpressLayout.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus stops delivering events to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
