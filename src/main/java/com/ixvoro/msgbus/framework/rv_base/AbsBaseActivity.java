/*
 * Sets up an activity screen around one RecyclerView inside a SwipeToRefreshLayout, using a shared
 * layout. onCreate inflates and binds the layout, creates and binds the presenter, and looks up
 * the views. It then installs a VirtualLayoutManager and an RVSimpleAdapter built on that manager.
 * Optional bars from the addToolbar and addSuspendToolbar hooks go into their containers, and
 * onRecyclerViewInitialized runs last. The presenter is unbound in onDestroy, and finishRefresh
 * and finishLoadMore stop the swipe layout's indicators.
 */
package com.ixvoro.msgbus.framework.rv_base;

import app.drawable3.LayoutRes2;
import app.drawable3.ResourceIds;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.BaseActivity;
import com.ixvoro.reslibrary.widget.swipe.SwipeToRefreshLayout;

/**
 * 封装了Activity内部一个RecyclerView的基础方法；
 * 提供初始化抽象方法{@link AbsBaseActivity#onRecyclerViewInitialized()} 方法
 */
public abstract class AbsBaseActivity<V, P extends BasePresenter<V>> extends BaseActivity {
   
    protected RecyclerView recyclerView;

    protected RVSimpleAdapter adapter;

    protected SwipeToRefreshLayout swipeToRefreshLayout;

    /**
     * Passed to the adapter's constructor, so it must be created before the adapter.
     */
    private VirtualLayoutManager layoutManager;

    protected P presenter;

    private FrameLayout toolbarContainer;
    private FrameLayout suspendToolbarContainer;

   
    private RVSimpleAdapter initAdapter() {
        return new RVSimpleAdapter(layoutManager);
    }

  
    private VirtualLayoutManager initLayoutManager() {
        return new VirtualLayoutManager(this);
    }

    /**
     * Does nothing when the layout is absent or not loading more, so it can be called before
     * onCreate or more than once.
     */
    public void finishLoadMore() {
        if (swipeToRefreshLayout != null) {
            if (swipeToRefreshLayout.isLoadingMore()) {
                swipeToRefreshLayout.stopLoadingMore();
            }
        }
    }

    /**
     * Stops the refresh indicator only when one is running; a null layout or an idle state makes
     * this a no-op, as in finishLoadMore.
     */
    public void finishRefresh() {
        if (swipeToRefreshLayout != null) {
            if (swipeToRefreshLayout.isRefreshing()) {
                swipeToRefreshLayout.stopRefreshing();
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.rv_base_fragment_layout);
        ButterKnife.bind(this);

        // The presenter is made and bound before any view lookup, so createPresenter must not use
        // the views. The subclass implements V.
        presenter = createPresenter();
        presenter.bindView(this);

        toolbarContainer = findViewById(ResourceIds.toolbar_container);
        suspendToolbarContainer = findViewById(ResourceIds.suspend_toolbar_container);
        recyclerView = findViewById(ResourceIds.swipe_target);
        swipeToRefreshLayout = findViewById(ResourceIds.swipe_to_load_layout);
        ImageView mIvRightIcon = findViewById(ResourceIds.rv_base_fragment_layout_iv_right_icon);
        LinearLayout mLlErrorParent = findViewById(ResourceIds.network_error_ll_parent);
        TextView mTvLoadAgain = findViewById(ResourceIds.network_error_tv_load_again);
        // Calls the overridable color hook during onCreate, so an override must not depend on
        // state that onRecyclerViewInitialized sets up.
        recyclerView.setBackgroundColor(getBackgroundColor());


        layoutManager = initLayoutManager();
        recyclerView.setLayoutManager(layoutManager);

        // initAdapter reads the layoutManager field, so this must follow the line above; if the
        // two were swapped, the adapter would receive null.
        adapter = initAdapter();
        recyclerView.setAdapter(adapter);

        View toolbar = addToolbar();
        View suspendBar = addSuspendToolbar();
        // Either hook may return null, and a container missing from the layout is also skipped, so
        // both bars are optional.
        if (toolbar != null && toolbarContainer != null) {
            toolbarContainer.addView(toolbar);
        }
        if (suspendBar != null && suspendToolbarContainer != null) {
            suspendToolbarContainer.addView(suspendBar);
        }

        // Runs last so the subclass finds the recycler view, layout manager, adapter and toolbars
        // already in place.
        onRecyclerViewInitialized();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the bindView call in onCreate.
        presenter.unbindView();
    }

    /**
     * 子类去创建Presenter
     */
    protected abstract P createPresenter();

    /**
     * 设置背景颜色
     *
     * @return 默认是#efeff4
     */
    public int getBackgroundColor() {
        return Color.parseColor("#efeff4");
    }

    /**
     * toolbar区域添加；默认添加null；
     * 如果要添加toolbar重写这个方法即可；
     *
     * @return 默认是null
     */
    public View addToolbar() {
        return null;
    }

    /**
     * suspend区域添加；默认添加null；
     * 如果要添加suspend重写这个方法即可；
     *
     * @return 默认是null
     */
    public View addSuspendToolbar() {
        return null;
    }

    public abstract void onRecyclerViewInitialized();

}
