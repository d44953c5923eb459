/*
 * Lists deleted delivery orders in pages of 50, filtered by date range, express company and
 * courier. The first page is requested when the view is created. Pulling the header reloads from
 * offset 0, pulling the footer fetches the next page, and refreshData sets new filters and
 * reloads. startPosition holds the offset of the last requested page: it is advanced before a
 * next-page request and rolled back when that page comes back empty or fails. Results either
 * replace the adapter's data or are appended to it, and an empty first page switches to the
 * empty-state layout.
 */
package com.ixvoro.android.dianjia.neighbor.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.neighbor.adapter.DeliveryDeletedAdapter;
import com.ixvoro.android.dianjia.neighbor.model.DelieryManagementModel;
import com.ixvoro.android.dianjia.neighbor.model.DeliveryWaitTakeAwayModel;
import com.ixvoro.android.dianjia.neighbor.service.DelieryManagementService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.ArrayList;
import java.util.List;

public class DeletedFragment extends Fragment {

    private Context mContext;
    @Bind(R.id.delete_rv)
    RecyclerView deleteRv;
    @Bind(R.id.ll_empty)
    LinearLayout mLlEmpty;

    @Bind(R.id.pull_to_refresh)
    PullToRefreshLayout mPullToRefreshLayout;

    /**
     * Holds the orders of the latest reload, which are handed to the adapter; later pages go to
     * the adapter directly through addAllList.
     */
    private List<DeliveryWaitTakeAwayModel> mList;
    private DeliveryDeletedAdapter adapter;
    /**
     * Created in initView from the activity; getNetData builds one from mContext only if it is
     * still null.
     */
    private WaitingView waitingView;
    //数据起始位置
    private int startPosition;

    //查询起始时间
    private String startDate = "";
    //查询结束时间
    private String endDate = "";
    //快递公司id
    private long expressCompanyId = -1;
    //快递员id
    private long courierId = -1;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the layout_ attributes on the XML root are not applied.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_delete, null);
        ButterKnife.bind(this,view);

        initView();

        return view;
    }

    /**
     * Must run after ButterKnife.bind, since it uses the bound list and refresh layout.
     */
    private void initView(){
        mList = new ArrayList<>();
        waitingView = new WaitingView(getActivity());
        adapter = new DeliveryDeletedAdapter(getActivity());
        deleteRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        deleteRv.setAdapter(adapter);

        //1：重新加载，2：加载下一页
        mPullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            // Pulling the footer requests the next page (type 2).
            @Override
            public void onFooterRefresh(View view) {
                getNetData(2, startDate, endDate, expressCompanyId, courierId);
            }

            // Pulling the header reloads from offset 0 (type 1).
            @Override
            public void onHeaderRefresh(View view) {
                getNetData(1, startDate, endDate, expressCompanyId, courierId);
            }
        });
        // The first load uses the default filters: empty dates and -1 ids.
        getNetData(1, startDate, endDate, expressCompanyId, courierId);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; a response that arrives later finds mPullToRefreshLayout null,
        // and onSuccess returns early.
        ButterKnife.unbind(this);
    }

    /**
     * initTypeDate 1 reloads and 2 loads the next page; any other value sends no request. The
     * filter parameters hide the fields of the same names.
     */
    private void getNetData(final int initTypeDate, String startDate, String endDate, long expressCompanyId, long courierId) {
        DelieryManagementService service = new DelieryManagementService(new DelieryManagementService.DelieryManagementListener() {
            @Override
            public void onSuccess(DelieryManagementModel model) {
                waitingView.hide();
                // Handles a response that arrives after onDestroyView has unbound the views.
                if (mPullToRefreshLayout == null) {
                    return;
                }
                mPullToRefreshLayout.onRefreshComplete();
                if (model != null) {
                    // Past the last page the offset is rolled back: after two footer pulls
                    // startPosition is 100, and if offset 100 returns nothing it drops to 50, so
                    // the next pull asks for 100 again.
                    if(model.expressOrderList == null || model.expressOrderList.isEmpty()){
                        //加载过程已经是最后一页了
                        if(initTypeDate == 2){
                            //减掉多加的一页
                            startPosition = startPosition - 50;
                            CommonTools.showToast("已经是最后一页啦！");
                        }else{
                            //开始加载没有数据
                            mLlEmpty.setVisibility(View.VISIBLE);
                            mPullToRefreshLayout.setVisibility(View.GONE);
                        }
                    }else{
                        if(initTypeDate == 1){
                            mList.clear();
                            mList.addAll(model.expressOrderList);
                            adapter.setData(mList);
                        }else if(initTypeDate == 2){
                            // Appended pages bypass mList, so mList keeps only the latest reload.
                            adapter.addAllList(model.expressOrderList);

                        }
                        // Any non-empty result restores the list and hides the empty state shown
                        // after an earlier empty reload.
                        mLlEmpty.setVisibility(View.GONE);
                        mPullToRefreshLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFail(String error) {
                // Runs even after the view is destroyed; only the refresh layout is null-checked.
                waitingView.hide();
                if (mPullToRefreshLayout != null) {
                    mPullToRefreshLayout.onRefreshComplete();
                    // A failure keeps the loaded list shown, so a pull can try again.
                    mPullToRefreshLayout.setVisibility(View.VISIBLE);
                }
                if(initTypeDate == 2){
                    //出错了，减掉多加的一页
                    startPosition = startPosition - 50;
                }
                if (!StringUtil.isEmpty(error)) {
                    CommonTools.showToast(error);
                }
            }
        });
        if (waitingView == null) {
            waitingView = new WaitingView(mContext);
        }
        if(initTypeDate == 1){
            // Requests page size 50 at offset 0; the last argument, 4, is the same on both
            // branches.
            service.sendRequest(courierId, endDate, startDate, expressCompanyId, 50, 0, 4);
            waitingView.display();
            // Resetting to 0 makes later footer pulls count on from the first page.
            startPosition = 0;
        }else if(initTypeDate == 2){
            // The offset moves forward before the request, e.g. from 0 to 50 for the second page,
            // and the callbacks undo it if that page yields nothing.
            startPosition = startPosition + 50;
            service.sendRequest(courierId, endDate, startDate, expressCompanyId, 50, startPosition, 4);
            waitingView.display();
        }

    }

    /**
     * Stores the new filters and reloads from offset 0; mContext is set only here and is used only
     * when waitingView is missing.
     */
    public void refreshData(String startDate, String endDate, long expressCompanyId, long courierId, Context mActivity) {
        mContext = mActivity;
        this.startDate = startDate;
        this.endDate = endDate;
        this.expressCompanyId = expressCompanyId;
        this.courierId = courierId;
        getNetData(1, this.startDate, this.endDate, this.expressCompanyId, this.courierId);
    }




}
