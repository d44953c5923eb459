/*
 * Shows the life-services screen: a pull-to-refresh, two-column grid filled by
 * GetLifeProjectsService, with rl_base acting as a retry panel when loading fails. Once the views
 * are bound, initView builds the grid, its span lookup and the adapter, and then the first request
 * is sent. Pulling the header down or tapping restart sends the same request. A successful
 * response rebuilds the shared mList from pinned and ordinary entries and hands it to the adapter,
 * while a failure hides the grid and reveals the retry panel.
 */
package com.ixvoro.android.dianjia.view.life;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.LifeModel;
import com.ixvoro.android.dianjia.model.response.LifeServiceModel;
import com.ixvoro.android.dianjia.service.GetLifeProjectsService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：生活
 */
public class LifeFragment extends Fragment {
    @Bind(R.id.rv_life_services)
    RecyclerView mRvLifeServices;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout mPullToRefreshLayout;
    @Bind(R.id.rl_base)
    RelativeLayout rlBase;
    private LifeAdapter mAdapter;
    /**
     * The same list instance is reused on every refresh, and the adapter holds this very
     * reference.
     */
    private List<LifeModel> mList;
    private WaitingView waitingView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_life, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        // initView must run first, because getNetData displays the waitingView that it creates.
        getNetData();
    }

    private void initView(View pParent) {
        waitingView = new WaitingView(getActivity());
        GridLayoutManager mLayoutMgr = new GridLayoutManager(pParent.getContext(), 2);
        mLayoutMgr.setOrientation(GridLayoutManager.VERTICAL);
        MySpanSizeLookup mySpanSizeLookup = new MySpanSizeLookup();
        mLayoutMgr.setSpanSizeLookup(mySpanSizeLookup);
        mRvLifeServices.setLayoutManager(mLayoutMgr);
        mAdapter = new LifeAdapter(getActivity());
        // The adapter uses the same lookup to tell which column a cell falls in when choosing
        // padding.
        mAdapter.setLookSize(mySpanSizeLookup);
        mRvLifeServices.setAdapter(mAdapter);
        // Footer refresh is disabled, which is why onFooterRefresh below is empty.
        mPullToRefreshLayout.setFooterRefresh(false);
        mPullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onHeaderRefresh(View pView) {
                getNetData();
            }

            @Override
            public void onFooterRefresh(View pView) {
            }
        });
        // The adapter's own list stays null until the first successful response, so the grid
        // starts out empty.
        mList = new ArrayList<>();
    }

    private void getNetData() {
        GetLifeProjectsService getService = new GetLifeProjectsService(getListener);
        getService.sendRequest();
        // Both callbacks hide this waiting view, whatever the outcome.
        waitingView.display();
    }

    GetLifeProjectsService.GetLifeProjectsListener getListener = new GetLifeProjectsService.GetLifeProjectsListener() {
        @Override
        public void onSuccess(LifeServiceModel pModel) {
            waitingView.hide();
            // The response can arrive after onDestroyView has unbound the views. Returning here
            // avoids touching null fields.
            if (mPullToRefreshLayout == null) {
                return;
            }
            mPullToRefreshLayout.onHeaderRefreshComplete();
            // A null model hides the grid but leaves the retry panel's visibility unchanged.
            if (pModel == null) {
                mPullToRefreshLayout.setVisibility(View.GONE);
                return;
            } else {
                mPullToRefreshLayout.setVisibility(View.VISIBLE);
            }
            // The list is cleared in place rather than replaced, because the adapter keeps this
            // reference.
            if (mList == null) {
                mList = new ArrayList<>();
            } else {
                mList.clear();
            }
            // From the pinned entries, only those with code new_1 are kept, and they are placed
            // ahead of the ordinary entries.
            if (!CommonTools.isListEmpty(pModel.pinnedList)) {
                for (LifeModel model : pModel.pinnedList) {
                    if ("new_1".equals(model.code)) {
                        mList.add(model);
                    }
                }

            }
            if (!CommonTools.isListEmpty(pModel.list)) {
                for (LifeModel model : pModel.list) {
                    // This keeps ids below 7 except 4. For example, 3 and 6 pass, while 4 and 7
                    // are dropped.
                    if (model.baseProjectId != 4 && model.baseProjectId < 7) {
                        mList.add(model);
                    }
                }
            }
            mAdapter.setObjectList(mList);
            // A success hides the retry panel that an earlier failure may have shown.
            rlBase.setVisibility(View.GONE);
        }

        @Override
        public void onFail(String pMsg) {
            waitingView.hide();
            CommonTools.showToast(pMsg);
            // The two fields are checked separately, because either one may already have been
            // nulled by unbind.
            if (mPullToRefreshLayout != null) {
                mPullToRefreshLayout.onRefreshComplete();
                mPullToRefreshLayout.setVisibility(View.GONE);
            }
            if (rlBase != null) {
                rlBase.setVisibility(View.VISIBLE);
            }
        }
    };

    @OnClick(R.id.restart)
    public void onClick() {
        getNetData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the bound fields here is what the null checks in both response callbacks rely
        // on.
        ButterKnife.unbind(this);
    }

    /**
     * Every item takes one of the grid's two spans, so cells pair up row by row and getSpanIndex
     * alternates between 0 and 1.
     */
    private class MySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        private final int SPAN_SIZE = 1;

        @Override
        public int getSpanSize(int position) {
            return mList == null ? 0 : SPAN_SIZE;
        }
    }
}
