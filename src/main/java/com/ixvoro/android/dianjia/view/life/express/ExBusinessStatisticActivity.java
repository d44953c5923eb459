/*
 * Shows per-day express counts for a chosen date range and lets the user pick another range.
 * onCreate binds the views, initView sets up the toolbar and ExBusinessAdapter, and initData
 * resets state and calls getNetData. getNetData sends requestKey through a new
 * ExGetBusinessStatisticsService and shows the waiting view. The listener then fills the adapter,
 * the month label and codeList from the response. onClick offers codeList in a picker, and a
 * choice stores its key and calls getNetData again; there is no paging or pull-to-refresh here.
 */
package com.ixvoro.android.dianjia.view.life.express;

import com.ixvoro.android.dianjia.R;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.model.response.CodeModel;
import com.ixvoro.android.dianjia.model.response.ExBusinessStatisticsModel;
import com.ixvoro.android.dianjia.model.response.ExDateParamModel;
import com.ixvoro.android.dianjia.service.ExGetBusinessStatisticsService;
import com.ixvoro.android.dianjia.util.CodeWheelViewUtil;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.CodeWheelView;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.google.zxing.client.android.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExBusinessStatisticActivity extends BaseActivity {

    @Bind(R.id.ex_business_statistic_activity_toolbar)
    Toolbar toolbar;
    @Bind(R.id.ex_business_statistic_activity_tv_month)
    TextView mTvMonth;
    @Bind(R.id.rv_orders)
    RecyclerView mRvOrders;

    private ExBusinessAdapter adapter;
    private WaitingView waitingView;
    private List<CodeModel> codeList;
    /**
     * Stays null until a month is picked, so the first request sends no date key.
     */
    private String requestKey;
    private ExBusinessStatisticsModel mModel;

    @Override
    public void onReceiveBundle(Bundle bundle) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ex_business_statistic_activity_layout_0041);
        // bind runs after setContentView so the ids exist, and before initView uses the fields.
        ButterKnife.bind(this);

        initView();
        // initData must follow initView because the response callback uses adapter and
        // waitingView.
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
        adapter = new ExBusinessAdapter(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRvOrders.setLayoutManager(mLayoutManager);
        mRvOrders.setAdapter(adapter);

    }

    private void initData() {
        codeList = new ArrayList<>();
        requestKey = null;

        //默认请求本月的
        getNetData();
    }

    private void getNetData() {
        // Each request gets a new service object, and all of them report to the one listener.
        ExGetBusinessStatisticsService getStatisticsService = new ExGetBusinessStatisticsService(getStatisticsListener);
        getStatisticsService.sendRequest(requestKey);

        waitingView.display();
    }

    ExGetBusinessStatisticsService.ExGetBusinessStatisticsListener getStatisticsListener = new ExGetBusinessStatisticsService.ExGetBusinessStatisticsListener() {
        @Override
        public void onSuccess(ExBusinessStatisticsModel model) {
            waitingView.hide();
            if (model != null) {
                mModel = model;

                // The response list replaces what the adapter shows; a null list shows zero rows.
                adapter.setList(model.orderDetailList);
                mTvMonth.setText(model.dateTitle);


                // Cleared before refilling so that options from an earlier response are not
                // repeated in the picker.
                codeList.clear();
                //日期
                for (ExDateParamModel info : model.dateParamList) {
                    CodeModel temp = new CodeModel();
                    temp.name = info.dateParamValue;
                    temp.value = info.dateParamKey;
                    codeList.add(temp);
                }
            }

        }

        @Override
        public void onFail(String msg) {
            // On failure, the rows already shown stay on screen.
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    @Override
    public void onReceiveMessage(HashMap<String, Object> mMessageMap) {

    }

    @OnClick(R.id.ex_business_statistic_activity_on_click)
    public void onClick() {
        String  strMonth = mTvMonth.getText().toString();
        // This StringUtil comes from the zxing client package, not the app's util package; an
        // empty label falls back to the this-month text.
        if (StringUtil.isEmpty(strMonth)) {
            strMonth = "本月";
        }
        CodeWheelViewUtil.codeSelect(codeList,
                strMonth,
                this, new CodeWheelView.OnCodeWheelViewListener() {
                    @Override
                    public void onSelected(CodeModel model) {
                        super.onSelected(model);

                        // requestKey is set before getNetData reads it, and the label shows the
                        // chosen name at once, before the response arrives.
                        requestKey = model.value;
                        mTvMonth.setText(model.name);
                        //请求所选月份的数据
                        getNetData();
                    }
                }, mTvMonth);
    }

    /**
     * 物理返回键
     */
    @Override
    public void onBackPressed() {
        // The back key leaves through ActivityManager, the same way the toolbar's navigation
        // button does.
        ActivityManager.getInstance().back();
    }
}
