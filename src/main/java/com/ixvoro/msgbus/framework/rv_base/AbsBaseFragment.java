/*
 * Fragment counterpart of the activity base: it sets up one RecyclerView inside a
 * SwipeToRefreshLayout alongside a network-error panel. onCreateView only inflates the layout.
 * onViewCreated creates and binds the presenter, looks up the views, installs a
 * VirtualLayoutManager and an RVSimpleAdapter built on it, adds any toolbar views and finally
 * calls onRecyclerViewInitialized. The presenter is bound for each created view and unbound in
 * onDestroyView. showRvLayout and hideRvLayout switch between the list and the error panel.
 */
package com.ixvoro.msgbus.framework.rv_base;

import app.drawable3.LayoutRes2;
import app.drawable3.ResourceIds;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.reslibrary.widget.swipe.SwipeToRefreshLayout;

/**
 * 封装了Fragment内部一个RecyclerView的基础方法；
 * 提供初始化抽象方法 onRecyclerViewInitialized方法
 */
public abstract class AbsBaseFragment<V, P extends BasePresenter<V>> extends Fragment {
   
    public static final String TAG = "AbsBaseFragment";
   
    protected P mPresenter;
   
    protected RecyclerView mRecyclerView;
    
    protected ImageView mIvRightIcon;
   
    protected SwipeToRefreshLayout swipeToRefreshLayout;
    protected VirtualLayoutManager layoutManager;
   
    protected RVSimpleAdapter mBaseAdapter;
   
    protected TextView mTvLoadAgain;
    
    /**
     * Shown by hideRvLayout in place of the swipe layout and hidden again by showRvLayout.
     */
    private LinearLayout mLlErrorParent;

   
    private FrameLayout mToolbarContainer;
    
    private FrameLayout mSusPendContainer;

   
    protected abstract P createPresenter();

   
    private RVSimpleAdapter initAdapter() {
        return new RVSimpleAdapter(layoutManager);
    }

    
    private VirtualLayoutManager initLayoutManager() {
        // getActivity is non-null here because this runs from onViewCreated, while the fragment is
        // attached.
        return new VirtualLayoutManager(getActivity());
    }

    /**
     * Does nothing when the layout is absent or not loading more, so it can be called before
     * onViewCreated or more than once.
     */
    public void finishLoadMore() {
        if (swipeToRefreshLayout != null) {
            if (swipeToRefreshLayout.isLoadingMore()) {
                swipeToRefreshLayout.stopLoadingMore();
            }
        }
    }

    public void finishRefresh() {
        if (swipeToRefreshLayout != null) {
            if (swipeToRefreshLayout.isRefreshing()) {
                swipeToRefreshLayout.stopRefreshing();
            }
        }
    }

    /**
     * Unlike finishRefresh, this has no null checks, so it may only be called after onViewCreated
     * has found both views.
     */
    public void hideRvLayout() {
        swipeToRefreshLayout.setVisibility(View.GONE);
        mLlErrorParent.setVisibility(View.VISIBLE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null root, the layout parameters on the layout's root element are not applied;
        // the fragment framework attaches the returned view to the container itself.
        return inflater.inflate(LayoutRes2.rv_base_fragment_layout, null);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with bindView in onViewCreated, so a recreated view gets a fresh presenter from
        // createPresenter.
        mPresenter.unbindView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is made and bound before any view lookup, so createPresenter must not use
        // the views. The subclass implements V.
        mPresenter = createPresenter();
        mPresenter.bindView(this);

        mToolbarContainer = view.findViewById(ResourceIds.toolbar_container);
        mSusPendContainer = view.findViewById(ResourceIds.suspend_toolbar_container);
        mRecyclerView = view.findViewById(ResourceIds.swipe_target);
        swipeToRefreshLayout = view.findViewById(ResourceIds.swipe_to_load_layout);
        mIvRightIcon = view.findViewById(ResourceIds.rv_base_fragment_layout_iv_right_icon);
        mLlErrorParent = view.findViewById(ResourceIds.network_error_ll_parent);
        mTvLoadAgain = view.findViewById(ResourceIds.network_error_tv_load_again);

        mRecyclerView.setBackgroundColor(setBackgroundColor());

        layoutManager = initLayoutManager();
        mRecyclerView.setLayoutManager(layoutManager);

        // initAdapter reads layoutManager, so this must come after the line above, or the adapter
        // is built with null.
        mBaseAdapter = initAdapter();
        mRecyclerView.setAdapter(mBaseAdapter);

        View toolbar = addToolbar();
        View suspendBar = addSuspendToolbar();
        // A null hook result or a missing container skips that bar.
        if (toolbar != null && mToolbarContainer != null) {
            mToolbarContainer.addView(toolbar);
        }
        if (suspendBar != null && mSusPendContainer != null) {
            mSusPendContainer.addView(suspendBar);
        }

        onRecyclerViewInitialized();
    }

    /**
     * Returns, rather than sets, the color that onViewCreated applies to the list background; the
     * default matches the activity base.
     */
    public int setBackgroundColor() {
        return Color.parseColor("#efeff4");
    }

    public View addToolbar() {
        return null;
    }

    
    public View addSuspendToolbar() {
        return null;
    }

    public abstract void onRecyclerViewInitialized();

    /**
     * Null-checked, so it does nothing if called before onViewCreated has found the icon; pass a
     * View visibility constant such as View.GONE.
     */
    public void setRightVisibility(int visibility) {
        if (mIvRightIcon != null) {
            mIvRightIcon.setVisibility(visibility);
        }
    }

    /**
     * Reverse of hideRvLayout, with the same requirement that onViewCreated has run.
     */
    public void showRvLayout() {
        swipeToRefreshLayout.setVisibility(View.VISIBLE);
        mLlErrorParent.setVisibility(View.GONE);
    }


}
