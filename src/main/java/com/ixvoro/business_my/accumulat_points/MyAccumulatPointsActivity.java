/*
 * Hosts the points list. Once the recycler view is ready, it disables refresh and load-more, shows
 * cached points, and starts the network load. The presenter turns each item list into cells and
 * matching layout helpers, which getCells hands to the adapter. The toolbar's back arrow and the
 * back key both close the page, and the right-hand label opens the explanation page.
 */
package com.ixvoro.business_my.accumulat_points;

import analytics.event.ZhugeTracker;
import app.analytics.event.PlainTitleEvent;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.framework.rv_base.AbsBaseActivity;

import java.util.List;

@Route(path = "/my/accumulat_points")
public class MyAccumulatPointsActivity extends AbsBaseActivity<AccumulatPointsView, AccumulatPointsPresenter> implements AccumulatPointsView {
    @Override protected AccumulatPointsPresenter createPresenter() {
        return new AccumulatPointsPresenter();
    }

    @Override protected void onBundleReceive(Bundle bundle) {
    }

    @Override protected void onMsgReceive(Bundle bundle) {
    }

    public void initViews() {
        swipeToRefreshLayout.setLoadMoreEnabled(false);
        swipeToRefreshLayout.setRefreshEnabled(false);
    }

    /**
     * Cells and layout helpers come from the same list, so they stay equal in length and in step.
     */
    @Override public void getCells(List<Object> items) {
        adapter.setCells(presenter.getCells(items));
        adapter.setLayoutHelpers(presenter.getLayoutHelpers(items));
    }

    /**
     * init runs before loadPoints, so cached points show while the request is in flight; the
     * network result then replaces them.
     */
    @Override public void onRecyclerViewInitialized() {
        initViews();
        presenter.init();
        presenter.loadPoints();
    }

    @Override
    public View addToolbar() {
        View view = LayoutInflater.from(this)
                                  .inflate(LayoutIds.toolbar_right_title_layout,
                                           null);
        Toolbar toolbar = view.findViewById(BusinessMyViewIds.toolbar_right_title_toolbar);
        TextView tvName = view.findViewById(BusinessMyViewIds.toolbar_right_title_tv_name);
        toolbar.setTitle("我的积分");
        tvName.setText("积分说明");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                presenter.closePage();
            }
        });

        tvName.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                presenter.showExplain();
            }
        });
        return view;
    }

    @Override public int getBackgroundColor() {
        return Color.parseColor("#ffffff");
    }

    /**
     * Back goes through the presenter, so the activity stack finishes the page instead of the
     * default handling.
     */
    @Override public void onBackPressed() {
        presenter.closePage();
    }

    /**
     * A page event with the page title is tracked on every resume, including returns from the
     * explanation page.
     */
    @Override protected void onResume() {
        super.onResume();
        ZhugeTracker zhugeTracker = ZhugeTracker.create(this);
        PlainTitleEvent plainTitleEvent = new PlainTitleEvent("我的积分");
        zhugeTracker.setEventParams(plainTitleEvent);
        zhugeTracker.track();
    }
}
