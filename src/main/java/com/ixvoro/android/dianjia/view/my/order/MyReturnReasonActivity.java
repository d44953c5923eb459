/*
 * Lists the return reasons fetched from GetReturnReasonService and hands the chosen one back to
 * the screens that asked for it. Each start sets up the listeners and sends a fresh request, and
 * pulling down the header repeats that request. A successful reply replaces the list, builds a new
 * adapter, and passes currentIndex to it. Tapping a row sends the reason code and text to
 * ModifyReturnReasonActivity and MyOrderReturnSecondActivity through ActivityManager, then goes
 * back.
 */
package com.ixvoro.android.dianjia.view.my.order;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.ReturnReasonListModel;
import com.ixvoro.android.dianjia.model.response.ReturnReasonModel;
import com.ixvoro.android.dianjia.service.GetReturnReasonService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.HashMap;
import java.util.List;

public class MyReturnReasonActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_reasons)
    ListView lvReasons;
    @Bind(R.id.refresh_layout)
    PullToRefreshLayout refreshLayout;
    private MyReturnReasonAdapter adapter;
    /**
     * Read from the incoming bundle. getInt yields 0 when the key is absent. The value is passed
     * to the adapter together with the list.
     */
    private int currentIndex;
    /**
     * Null until the first successful reply. It is set in the same callback that attaches the
     * adapter, so rows exist only after it is set.
     */
    private List<ReturnReasonModel> mList;
    private WaitingView waitingView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_reason);
        ButterKnife.bind(this);
    }

    /**
     * Runs on every start, not only on creation, so returning to this screen reloads the reasons
     * and creates a new WaitingView.
     */
    @Override
    protected void onStart() {
        super.onStart();
        initView();
        initData();
    }

    private void initView() {
        waitingView = new WaitingView(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });
        lvReasons.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mList directly, which holds because the adapter is given this
                // same list.
                ReturnReasonModel returnReasonModel = mList.get(position);
                HashMap<String, Object> params = new HashMap<>();
                // The currentIndex key carries the reason's code field, not a list position.
                params.put("currentIndex", returnReasonModel.reason);
                params.put("currentReason", returnReasonModel.reasonStr);
                ActivityManager.getInstance().sendMessage(ModifyReturnReasonActivity.class, params);
                ActivityManager.getInstance().sendMessage(MyOrderReturnSecondActivity.class, params);
                // Both messages are sent before leaving, while this screen is still the one
                // handling the tap.
                ActivityManager.getInstance().back();
            }
        });
        // Only pull-down refresh is used, so the footer callback is left empty.
        refreshLayout.setFooterRefresh(false);
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onHeaderRefresh(View view) {
                initData();
            }

            @Override
            public void onFooterRefresh(View view) {

            }
        });
    }

    private void initData() {
        GetReturnReasonService returnReasonService = new GetReturnReasonService(reasonListener);
        returnReasonService.sendRequest();
        // Shown after the request is sent. Both reply paths hide it and end the header refresh.
        waitingView.display();
    }

    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        currentIndex = bundle.getInt("currentIndex");
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {

    }

    /**
     * A field initializer, so the listener already exists when onStart sends the first request.
     */
    GetReturnReasonService.GetReturnReasonListener reasonListener =
            new GetReturnReasonService.GetReturnReasonListener() {
                @Override
                public void onSuccess(ReturnReasonListModel returnReasonListModel) {
                    refreshLayout.onHeaderRefreshComplete();
                    waitingView.hide();
                    mList = returnReasonListModel.list;
                    // Each reply builds a new adapter that replaces the previous one, for example
                    // after a pull refresh.
                    adapter = new MyReturnReasonAdapter(MyReturnReasonActivity.this);
                    lvReasons.setAdapter(adapter);
                    adapter.setData(mList, currentIndex);
                }

                @Override
                public void onFail(String res) {
                    refreshLayout.onHeaderRefreshComplete();
                    waitingView.hide();
                    // The failure text is shown as received, and any list already displayed stays
                    // in place.
                    CommonTools.showToast(res);
                }
            };
}
