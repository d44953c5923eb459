/*
 * Shows a list of express orders fetched from DelieryManagementService in pages of 50, with an
 * empty-state panel and a total count. initView loads the first page with the stored filters.
 * Pull-down reloads the first page and pull-up appends the next one, both through getNetData.
 * refreshData replaces the date, company and courier filters and reloads, and later pulls reuse
 * those filters. startPosition carries the paging offset between requests and is rolled back when
 * a next-page request fails or returns nothing.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.neighbor.adapter.TokenAwayAdapter;
import com.ixvoro.android.dianjia.neighbor.model.DelieryManagementModel;
import com.ixvoro.android.dianjia.neighbor.model.DeliveryWaitTakeAwayModel;
import com.ixvoro.android.dianjia.neighbor.service.DelieryManagementService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.ArrayList;
import java.util.List;

public class TokenAwayFragment extends Fragment {
    @Bind(R.id.token_away_rv)
    RecyclerView tokenAwayRv;
    @Bind(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @Bind(R.id.ll_parent)
    LinearLayout mLlParent;
    @Bind(R.id.tv_weiqu_all_number)
    TextView mTvWeiQuAllNumber;
    @Bind(R.id.pull_to_refresh_layout)
    PullToRefreshLayout mPullToRefreshLayout;
    private TokenAwayAdapter adapter;
    private WaitingView waitingView;
    private Context mContext;
    //开始时间
    private String startDate = "";
    //结束时间
    private String endDate = "";
    //快递公司Id
    private long expressCompanyId = -1;
    //快递员ID
    private long courierId = -1;

    /**
     * Holds only the latest first page; pages appended by pull-up go straight to the adapter
     * through addAllList and are not added here.
     */
    private List<DeliveryWaitTakeAwayModel> mList;

    /**
     * Offset of the most recently requested page: set to 0 on a first-page request, raised by 50
     * before each next-page request, and lowered by 50 if that request fails or comes back empty
     * (0 to 50 on pull-up, back to 0 if nothing returns).
     */
    private int startPosition;

    public static Fragment getInstance() {
        return new TokenAwayFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_token_away, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so callbacks that arrive afterwards find
        // mPullToRefreshLayout null.
        ButterKnife.unbind(this);
    }

    private void initView() {
        waitingView = new WaitingView(getActivity());
        mList = new ArrayList<>();
        adapter = new TokenAwayAdapter(getActivity());
        tokenAwayRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        tokenAwayRv.setAdapter(adapter);

        mPullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onHeaderRefresh(View view) {
                getNetData(1, startDate, endDate, expressCompanyId, courierId);
            }

            @Override
            public void onFooterRefresh(View view) {
                getNetData(2, startDate, endDate, expressCompanyId, courierId);
            }
        });

        // The first load uses the stored filters, which are the empty-string and -1 defaults
        // unless refreshData ran earlier.
        getNetData(1, startDate, endDate, expressCompanyId, courierId);
    }

    /**
     * Stores the filters so later pull refreshes reuse them, and keeps the context for building
     * the waiting view if initView has not run yet.
     */
    public void refreshData(String startDate, String endDate, long expressCompanyId, long courierId, Context mActivity) {
        mContext = mActivity;
        this.startDate = startDate;
        this.endDate = endDate;
        this.expressCompanyId = expressCompanyId;
        this.courierId = courierId;
        getNetData(1, this.startDate, this.endDate, this.expressCompanyId, this.courierId);
    }

    /**
     * An initTypeDate of 1 fetches the first page and replaces the list; 2 fetches the page after
     * startPosition and appends it; any other value sends no request.
     */
    private void getNetData(final int initTypeDate, String startDate, String endDate, long expressCompanyId, long courierId) {
        DelieryManagementService managementService = new DelieryManagementService(new DelieryManagementService.DelieryManagementListener() {
            @Override
            public void onSuccess(DelieryManagementModel managementModel) {
                waitingView.hide();
                // Returns early once the view has been unbound, because every view field is null
                // then.
                if (mPullToRefreshLayout == null) {
                    return;
                }
                mPullToRefreshLayout.onRefreshComplete();
                if (managementModel != null) {
                    if (managementModel.expressOrderList == null || managementModel.expressOrderList.isEmpty()) {
                        // An empty next page means the end was reached, so the offset is undone
                        // and the list stays visible. An empty first page shows the empty panel
                        // instead.
                        if (initTypeDate == 2) {
                            startPosition = startPosition - 50;
                            CommonTools.showToast("已经是最后一页啦！");
                            return;
                        } else {
                            mLlEmpty.setVisibility(View.VISIBLE);
                            mPullToRefreshLayout.setVisibility(View.GONE);
                        }
                    } else {
                        if (initTypeDate == 1) {
                            mList.clear();
                            mList.addAll(managementModel.expressOrderList);
                            adapter.setData(mList);
                        } else if (initTypeDate == 2) {
                            adapter.addAllList(managementModel.expressOrderList);
                        }
                        mLlEmpty.setVisibility(View.GONE);
                        mPullToRefreshLayout.setVisibility(View.VISIBLE);
                    }
                    // The total shown is allCount from the response, not the number of loaded
                    // rows.
                    mTvWeiQuAllNumber.setText(String.valueOf(managementModel.allCount));
                }
            }

            @Override
            public void onFail(String msg) {
                waitingView.hide();
                if (mPullToRefreshLayout != null) {
                    mPullToRefreshLayout.onRefreshComplete();
                }
                // A failed next-page request undoes its offset increase, so the next pull-up asks
                // for the same page again.
                if (initTypeDate == 2) {
                    startPosition = startPosition - 50;
                }
                if (!StringUtil.isEmpty(msg)) {
                    CommonTools.showToast(msg);
                }
            }
        });
        // refreshData can call this before initView has created the waiting view, so it is built
        // here from the context passed to refreshData.
        if (waitingView == null) {
            waitingView = new WaitingView(mContext);
        }

        if (initTypeDate == 1) {
            // Requests 50 rows from offset 0, and startPosition is reset so later pull-ups count
            // from there.
            managementService.sendRequest(courierId, endDate, startDate, expressCompanyId, 50, 0, 2);
            waitingView.display();
            startPosition = 0;

        } else if (initTypeDate == 2) {

            // The offset is raised before sending, so the second page is requested from 50.
            startPosition = startPosition + 50;
            managementService.sendRequest(courierId, endDate, startDate, expressCompanyId, 50, startPosition, 2);
            waitingView.display();
        }
    }
}
