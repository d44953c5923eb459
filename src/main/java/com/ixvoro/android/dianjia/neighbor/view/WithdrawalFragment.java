/*
 * Shows a paged, pull-to-refresh list of express orders fetched from DelieryManagementService with
 * request type 3, using the filter held in its date and id fields. A header pull or refreshData
 * reloads from offset zero into mList. A footer pull moves the offset on by 50 and appends the
 * page through the adapter. Empty results swap the list for the empty layout, except on a footer
 * pull, where a toast is shown and the offset is stepped back instead.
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
import com.ixvoro.android.dianjia.neighbor.adapter.WithdrawalAdapter;
import com.ixvoro.android.dianjia.neighbor.model.DelieryManagementModel;
import com.ixvoro.android.dianjia.neighbor.model.DeliveryWaitTakeAwayModel;
import com.ixvoro.android.dianjia.neighbor.service.DelieryManagementService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.ArrayList;
import java.util.List;

public class WithdrawalFragment extends Fragment {

    @Bind(R.id.withdrawal_rv)
    RecyclerView withdrawalRv;
    @Bind(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @Bind(R.id.withdrawal_fragment_pull_to_refresh_layout)
    PullToRefreshLayout mPullToRefreshLayout;

    private WithdrawalAdapter adapter;
    private WaitingView waitingView;
    /**
     * Holds the rows of the last header reload, which are passed to adapter.setData. Footer pages
     * go only to the adapter.
     */
    private List<DeliveryWaitTakeAwayModel> mList;
    /**
     * Offset for footer requests. It is 0 after a reload, goes up by 50 before each footer
     * request, and goes back down by 50 after a failed or empty one.
     */
    private int startPosition;
    private String startDate = "";//开始时间
    private String endDate = "";//结束时间
    private long expressCompanyId = -1L;   //快递公司id
    private long courierId = -1L;     //员工id
    /**
     * Set by refreshData, and used only when getNetData has to build waitingView before initView
     * has run.
     */
    private Context mContext;

    public static Fragment getInstance() {
        Fragment fragment = new WithdrawalFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_withdrawal,
                container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        waitingView = new WaitingView(getActivity());
        mList = new ArrayList<>();
        adapter = new WithdrawalAdapter(getActivity());
        withdrawalRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        withdrawalRv.setAdapter(adapter);
        mPullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onHeaderRefresh(View view) {
                // Arguments are ordered courierId then expressCompanyId, matching getNetData's
                // signature rather than refreshData's.
                getNetData(1, startDate, endDate, courierId, expressCompanyId);
            }

            @Override
            public void onFooterRefresh(View view) {
                getNetData(2, startDate, endDate, courierId, expressCompanyId);
            }
        });
        getNetData(1, startDate, endDate, courierId, expressCompanyId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * 刷新数据
     */
    public void refreshData(String startDate, String endDate, long expressCompanyId, long courierId, Context mActivity) {
        this.mContext = mActivity;
        this.startDate = startDate;
        this.endDate = endDate;
        this.expressCompanyId = expressCompanyId;
        this.courierId = courierId;
        // Stores the filter for later pulls, then reloads the first page.
        getNetData(1, this.startDate, this.endDate, this.courierId, this.expressCompanyId);
    }

    /**
     * 获取网络数据
     */
    private void getNetData(final int initTypeDate, String startDate, String endDate, long courierId, long expressCompanyId) {
        DelieryManagementService service = new DelieryManagementService(new DelieryManagementService.DelieryManagementListener() {
            @Override
            public void onSuccess(DelieryManagementModel model) {
                waitingView.hide();
                // Returns without touching views when the fragment's view was unbound before the
                // response arrived.
                if (mPullToRefreshLayout == null) {
                    return;
                }
                mPullToRefreshLayout.onRefreshComplete();
                if (model != null) {
                    if (null != model.expressOrderList && !model.expressOrderList.isEmpty()) {
                        if (initTypeDate == 1) {
                            mList.clear();
                            mList.addAll(model.expressOrderList);
                            adapter.setData(mList);
                        } else if (initTypeDate == 2) {
                            adapter.addAllList(model.expressOrderList);
                        }
                        mLlEmpty.setVisibility(View.GONE);
                        mPullToRefreshLayout.setVisibility(View.VISIBLE);
                    } else {
                        // An empty footer page steps the offset back and leaves the current rows
                        // and layout unchanged.
                        if (initTypeDate == 2) {
                            startPosition = startPosition - 50;
                            CommonTools.showToast("已经是最后一页啦！");
                            return;
                        }
                        mLlEmpty.setVisibility(View.VISIBLE);
                        mPullToRefreshLayout.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onFail(String msg) {
                waitingView.hide();
                if (mPullToRefreshLayout != null) {
                    mPullToRefreshLayout.onRefreshComplete();
                }
                // A failed footer request is undone the same way, so the next pull asks for that
                // page again.
                if (initTypeDate == 2) {
                    startPosition = startPosition - 50;
                }
                if (!StringUtil.isEmpty(msg)) {
                    CommonTools.showToast(msg);
                }
            }
        });
        if (waitingView == null) {
            waitingView = new WaitingView(mContext);
        }
        if (initTypeDate == 1) {//下拉刷新
            // Asks for 50 rows at offset 0 with type 3. startPosition is reset after the request
            // is sent.
            service.sendRequest(courierId, endDate, startDate, expressCompanyId, 50, 0, 3);
            waitingView.display();
            this.startPosition = 0;
        } else if (initTypeDate == 2) {//上拉刷新
            // The offset always grows by 50, however many rows are loaded: 0, then 50, then 100.
            startPosition = startPosition + 50;
            service.sendRequest(courierId, endDate, startDate, expressCompanyId, 50, startPosition, 3);
            waitingView.display();
        }
    }
}
