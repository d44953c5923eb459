/*
 * Lists the user's coupons in a recycler view with pull-to-refresh. onCreateView inflates the
 * layout and binds the views. initView then sets up the layout manager, the adapter and the
 * refresh listener, and initData fills the list from couponModel. A header pull calls getNetData,
 * and footer refresh is switched off.
 */
package com.ixvoro.android.dianjia.view.my;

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
import com.ixvoro.android.dianjia.model.response.CouponModel;
import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;

import java.util.List;

/**
 * 我的优惠券
 */
public class MyCouponFragment extends Fragment {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.empty_lay)
    LinearLayout emptyLay;
    @Bind(R.id.pullToRefreshLayout)
    PullToRefreshLayout pullToRefreshLayout;

    private MyBenefitAdapter myBenefitAdapter;
    private CouponModel couponModel = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_coupon, container, false);
        ButterKnife.bind(this, view);
        initView();
        // initView must run first, because initData uses myBenefitAdapter, which initView creates.
        initData();
        return view;
    }

    private void initView() {
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        myBenefitAdapter = new MyBenefitAdapter(getActivity());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);

        // Turns off loading more from the bottom, so only a header pull triggers a reload.
        pullToRefreshLayout.setFooterRefresh(false);
        pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onFooterRefresh(View view) {
            }

            @Override
            public void onHeaderRefresh(View view) {
                getNetData();
            }
        });
    }

    private void getNetData() {

    }

    /**
     * When couponModel is null, nothing is shown, but the header refresh is still marked complete
     * so the pull indicator does not stay open. An empty list makes emptyLay visible and still
     * sets the adapter.
     */
    private void initData() {
        if (couponModel != null) {
            List<Object> mlist = couponModel.getConditionModelObjectList();
            if (mlist.size() == 0) {
                emptyLay.setVisibility(View.VISIBLE);
            }
            myBenefitAdapter.setList(mlist);
            // The adapter is attached only here, after its list has been set.
            recyclerView.setAdapter(myBenefitAdapter);
        }
        pullToRefreshLayout.onHeaderRefreshComplete();
    }
}
