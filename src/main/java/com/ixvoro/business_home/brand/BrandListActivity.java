/*
 * Shows a vertical list of brand banners for an area id taken from the launch bundle. Loading is
 * handed to BrandListPresenter, which calls back through the BrandListView methods to fill the
 * adapter and to switch between the list and the empty layout. onCreate binds the views before
 * initViews wires up the toolbar, layout manager and adapter. setData uses the adapter, so it
 * depends on initViews having already run.
 */
package com.ixvoro.business_home.brand;

import analytics.event.ZhugeTracker;
import app.analytics.event.PlainTitleEvent;
import app.drawable2.LayoutRes2;
import app.drawable2.ResourceIds;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.reslibrary.resp.BrandSmallResp;
import com.ixvoro.reslibrary.widget.swipe.SwipeToRefreshLayout;

import java.util.List;

@Route(path = "/home/brand")
public class BrandListActivity extends AbstractView<BrandListView, BrandListPresenter> implements BrandListView {
    @BindView(ResourceIds.toolbar)
    Toolbar toolbar;
    @BindView(ResourceIds.swipe_target)
    RecyclerView swipeTarget;
    @BindView(ResourceIds.swipe_to_load_layout)
    SwipeToRefreshLayout swipeToLoadLayout;
    @BindView(ResourceIds.activity_brand_list_ll_empty)
    LinearLayout mLlEmpty;

    private BrandListAdapter adapter;

    @Override
    protected void onMsgReceive(Bundle bundle) {

    }

    @Override
    protected void onBundleReceive(Bundle bundle) {
        // A load starts only when the bundle carries "areaId". Without it nothing is requested and
        // the adapter keeps zero items.
        if (bundle != null && bundle.containsKey("areaId")) {
            mPresenter.loadBrands(bundle.getLong("areaId"));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.activity_brand_list);
        // Binding has to come before initViews, because initViews uses every bound view.
        ButterKnife.bind(this);
        initViews();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A page event with a fixed title is sent on every resume, so coming back to this page
        // records it again.
        ZhugeTracker tracker=ZhugeTracker.create(this);
        tracker.setEventParams(new PlainTitleEvent("品牌馆-更多"));
        tracker.track();
    }

    public void initViews() {
        toolbar.setTitle("品牌馆");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back navigation goes through the presenter, which finishes the activity on top
                // of the stack.
                mPresenter.onDestroyPage();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        swipeTarget.setLayoutManager(manager);
        adapter = new BrandListAdapter(this);
        swipeTarget.setAdapter(adapter);

        // Pull-to-refresh and load-more are both turned off, so the list changes only when
        // loadBrands delivers data.
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.setLoadMoreEnabled(false);
    }

    @Override
    public void setData(List<BrandSmallResp> brands) {
        adapter.setBrands(brands);
    }

    @Override
    public void setListVisibility(int visibility) {
        swipeTarget.setVisibility(visibility);
    }

    @Override
    public void setEmptyVisibility(int visibility) {
        mLlEmpty.setVisibility(visibility);
    }

    @Override
    protected BrandListPresenter createPresenter() {
        return new BrandListPresenter();
    }


}
