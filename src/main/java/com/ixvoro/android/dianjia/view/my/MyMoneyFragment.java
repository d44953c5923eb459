/*
 * Lists benefit entries taken from a CouponModel in a RecyclerView wrapped in a pull-to-refresh
 * layout, with a separate layout for the empty state. onCreateView inflates and binds the layout,
 * sets up the list and refresh handling, then runs initData. initData fills the adapter and
 * attaches it to the list only when a coupon model is present. It ends the header refresh either
 * way.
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

public class MyMoneyFragment extends Fragment {
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.empty_lay)
    LinearLayout emptyLay;
    @Bind(R.id.pull_refresh_view)
    PullToRefreshLayout pullToRefreshLayout;

    private MyBenefitAdapter myBenefitAdapter;

    private CouponModel couponModel = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_my_money, container, false);
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    private void initView() {
        // Turns off the overscroll glow at the list's ends.
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The adapter is created here but attached to the list only in initData.
        myBenefitAdapter = new MyBenefitAdapter(getActivity());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);

        // Turns off pulling from the bottom, so only a pull from the top starts onHeaderRefresh.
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

    private void initData() {
        // With no coupon model, the adapter is never attached and the list stays blank.
        if (couponModel != null) {
            List<Object> mlist;
            mlist = couponModel.getCouponModelObjectList();
            // 绑定数据
            if (mlist.size() == 0) {
                emptyLay.setVisibility(View.VISIBLE);
            }
            myBenefitAdapter.setList(mlist);
            recyclerView.setAdapter(myBenefitAdapter);
        }
        // Runs whether or not data was bound, so the header refresh indicator always stops.
        pullToRefreshLayout.onHeaderRefreshComplete();
    }
}
