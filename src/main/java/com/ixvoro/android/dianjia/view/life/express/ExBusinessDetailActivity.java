/*
 * Shows a paged list of express orders for one date range, with a month picker and
 * pull-to-refresh. onCreate binds the views, initView sets up the list and refresh callbacks, and
 * initData builds the request model and calls getNetData(1). getNetData sets the page from a
 * request type (1 first load, 2 pull down, 3 load more), copies requestKey into the request and
 * sends it. getListener receives the same type back and uses it to stop the right refresh
 * animation and to replace or extend mList through loadData. Each full reload fills codeList with
 * date options, and onClick offers them in a picker whose choice sets requestKey and reloads page
 * 1.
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

import com.ixvoro.android.dianjia.model.request.ExBusinessDetailRequestModel;
import com.ixvoro.android.dianjia.model.response.CodeModel;
import com.ixvoro.android.dianjia.model.response.ExBusinessDetailModel;
import com.ixvoro.android.dianjia.model.response.ExBusinessDetailOrderModel;
import com.ixvoro.android.dianjia.model.response.ExDateParamModel;
import com.ixvoro.android.dianjia.service.ExGetBusinessDetailService;
import com.ixvoro.android.dianjia.util.CodeWheelViewUtil;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.CodeWheelView;
import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExBusinessDetailActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_month)
    TextView mTvMonth;
    @Bind(R.id.rv_order_detail)
    RecyclerView mRvOrderDetail;
    @Bind(R.id.refresh_layout)
    PullToRefreshLayout refreshLayout;

    private ExBusinessDetailAdapter adapter;
    private ExGetBusinessDetailService getService;
    /**
     * One model is reused for every request; getNetData changes pageNumber and dateParamKey in
     * place, and a failed or empty load more rolls pageNumber back.
     */
    private ExBusinessDetailRequestModel requestModel;
    //已加载的订单明细列表
    private List<ExBusinessDetailOrderModel> mList;
    private WaitingView waitingView;
    /**
     * Picker options from the last full reload's dateParamList; name is the label shown and value
     * is the key sent back as dateParamKey.
     */
    private List<CodeModel> codeList;
    /**
     * Last successful response; onFail checks it to tell whether anything has been shown yet.
     */
    private ExBusinessDetailModel mModel;
    /**
     * Stays null until a month is picked, so the first request carries no date key.
     */
    private String requestKey;

    @Override
    public void onReceiveBundle(Bundle bundle) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ex_business_detail_activity_layout_0040);
        // bind runs after setContentView so the ids can be found, and before initView, which uses
        // the bound fields.
        ButterKnife.bind(this);

        initView();
        // initData sends the first request, and its callback uses adapter, refreshLayout and
        // waitingView, so initView must run first.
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
        adapter = new ExBusinessDetailAdapter(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRvOrderDetail.setLayoutManager(mLayoutManager);
        mRvOrderDetail.setAdapter(adapter);

        // Both callbacks go through getNetData, so the type passed decides how the page number
        // moves and how the response is merged.
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onFooterRefresh(View view) {
                //加载更多
                getNetData(3);
            }

            @Override
            public void onHeaderRefresh(View view) {
                //刷新
                getNetData(2);
            }
        });

    }

    private void initData() {
        codeList = new ArrayList<>();
        requestKey=null;
        mList = new ArrayList<>();
        getService=new ExGetBusinessDetailService(getListener);
        requestModel = new ExBusinessDetailRequestModel();
        requestModel.dateParamKey = requestKey;
        // Pages hold 20 orders, and numbering starts at 1.
        requestModel.objectsPerPage = 20;
        requestModel.pageNumber = 1;

        //进入界面默认请求本月的
        getNetData(1);
    }

    private void getNetData(int type) {
        // Example: after two load-more pulls pageNumber is 3, and a pull down sets it back to 1. A
        // type other than 1, 2 or 3 leaves it unchanged.
        switch (type) {
            case 1:
            case 2:
                //第一次进入和下拉刷新默认重置页码
                requestModel.pageNumber = 1;
                break;
            case 3:
                //加载更多
                requestModel.pageNumber++;
                break;
        }
        // Copied on every call because onClick can change requestKey after the model was built.
        requestModel.dateParamKey=requestKey;
        getService.sendRequest(requestModel, type);
        // Shown after sending and hidden at the start of both onSuccess and onFail.
        waitingView.display();
    }

    ExGetBusinessDetailService.ExGetBusinessDetailListener getListener = new ExGetBusinessDetailService.ExGetBusinessDetailListener() {
        @Override
        public void onSuccess(ExBusinessDetailModel model, int type) {
            waitingView.hide();
            if (model != null) {
                mModel = model;

                switch (type) {
                    case 1:
                    case 2:
                        refreshLayout.onHeaderRefreshComplete();
                        //下拉刷新
                        //请求回来先保存请求回来的所有参数
                        codeList.clear();
                        //日期参数
                        for (ExDateParamModel info : model.dateParamList) {
                            CodeModel temp = new CodeModel();
                            temp.name = info.dateParamValue;
                            temp.value = info.dateParamKey;
                            codeList.add(temp);
                        }

                        // An empty first page hides the list area and returns early, leaving
                        // mList, the adapter and the month label as they were.
                        if (model.orderDetailList == null || model.orderDetailList.isEmpty()) {
                            refreshLayout.setVisibility(View.GONE);
                            return;
                        }


                        refreshLayout.setVisibility(View.VISIBLE);

                        loadData(model.orderDetailList, type);
                        mTvMonth.setText(model.dateTitle);
                        break;
                    case 3:
                        //加载更多
                        refreshLayout.onFooterRefreshComplete();
                        // Example: loading page 3 returns nothing, so pageNumber drops back to 2
                        // and the next pull asks for page 3 again.
                        if (model.orderDetailList == null || model.orderDetailList.isEmpty()) {
                            CommonTools.showToast("已经是最后一页了!");
                            // The > 1 check keeps pageNumber from going below 1.
                            if (requestModel.pageNumber > 1) {
                                requestModel.pageNumber--;
                            }
                            return;
                        }

                        loadData(model.orderDetailList, type);
                        mTvMonth.setText(model.dateTitle);
                        // Scrolls the list by 70 dp so that part of the newly appended rows comes
                        // into view.
                        mRvOrderDetail.scrollBy(0, CommonTools.dpToPx(70.0F));
                        break;
                }


            }

        }

        @Override
        public void onFail(String msg, int type) {
            waitingView.hide();
            CommonTools.showToast(msg);
            // The type again picks which refresh animation to stop; a failed load more undoes the
            // increment from getNetData so the same page is tried next time.
            switch (type) {
                case 1:
                case 2:
                    refreshLayout.onHeaderRefreshComplete();
                    break;
                case 3:
                    if (requestModel.pageNumber > 1) {
                        requestModel.pageNumber--;
                    }
                    refreshLayout.onFooterRefreshComplete();
                    break;
            }

            // The list is hidden and the label reset only when nothing has loaded yet; after an
            // earlier success the old rows stay on screen.
            if (mModel == null) {
                refreshLayout.setVisibility(View.GONE);
                mTvMonth.setText("本月");
            }


        }
    };

    /**
     * 更新控件字段信息
     */
    private void loadData(List<ExBusinessDetailOrderModel> list, int type) {
        // For 1 and 2 the response list becomes mList and the adapter's list. For 3 it is appended
        // to mList, which is that same object, and setList is called again to redraw.
        switch (type) {
            case 1:
            case 2:
                //下拉刷新
                mList = list;
                adapter.setList(mList);
                break;
            case 3:
                //加载更多
                mList.addAll(list);
                adapter.setList(mList);
                break;
        }
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> mMessageMap) {

    }

    @OnClick(R.id.ex_business_detail_activity_on_click)
    public void onClick() {
        // The current label is passed as the picker's starting text; an empty label falls back to
        // the this-month text.
        String strMonth = mTvMonth.getText().toString();
        if (StringUtil.isEmpty(strMonth)) {
            strMonth = "本月";
        }
        CodeWheelViewUtil.codeSelect(codeList,
                strMonth,
                this, new CodeWheelView.OnCodeWheelViewListener() {
                    @Override
                    public void onSelected(CodeModel model) {
                        super.onSelected(model);
                        //刷新界面点击获取选择的详情时请求的关键字
                        requestKey=model.value;
                        mTvMonth.setText(model.name);

                        //按所选月份重新请求
                        getNetData(1);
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
