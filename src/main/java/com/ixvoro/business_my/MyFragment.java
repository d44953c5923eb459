/*
 * Draws the personal-center screen as a list under a floating header bar, and leaves all data and
 * scroll decisions to MyPresenter. addSuspendToolbar inflates the header and keeps its child views
 * in fields. onRecyclerViewInitialized then wires the clicks, starts the presenter and forwards
 * every scroll event to it. The presenter answers through the MyView callbacks. It calls getCells
 * with its shared cell list, which this class turns back into adapters and layout helpers through
 * the presenter, and it calls setPersonalCenterVisibility and setBackground as the list scrolls.
 */
package com.ixvoro.business_my;

import analytics.event.PageName;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.click.SingleClickListener;

import butterknife.ButterKnife;

import com.ixvoro.msgbus.framework.rv_base.AbsBaseFragment;
import com.ixvoro.msgbus.page.ActivityStack;

import java.util.List;

/**
 * 我的页面
 */
public class MyFragment extends AbsBaseFragment<MyView, MyPresenter> implements MyView {

    //个人中心布局
    private LinearLayout personalCenterLayout;

    //消息布局
    private FrameLayout messageLayout;

    //消息是否已读
    private View messageRedDot;

    /**
     * Its background is swapped between the two cached drawables by setBackground as the list
     * scrolls.
     */
    private Toolbar toolbar;

    //透明色
    private Drawable transparentBackground;

    //渐变色
    private Drawable gradientBackground;

    private LinearLayout serverCodeLayout;

    @Override
    public View addSuspendToolbar() {
        // Child views are looked up here and kept in fields, so this must run before initViews,
        // setBackground or setMsgRedPoint use them.
        View      headView           = LayoutInflater.from(getActivity()).inflate(LayoutIds.my_fragment_page_title, null);
        ImageView imageView          = headView.findViewById(BusinessMyViewIds.my_fragment_page_title_iv_message_image);
        messageRedDot = headView.findViewById(BusinessMyViewIds.my_fragment_page_title_v_num_text);
        messageLayout = headView.findViewById(BusinessMyViewIds.my_fragment_page_title_fl_message_layout);
        personalCenterLayout = headView.findViewById(BusinessMyViewIds.my_fragment_page_title_ll_personal_center);
        toolbar = headView.findViewById(BusinessMyViewIds.my_fragment_page_title_toolbar);
        serverCodeLayout = headView.findViewById(BusinessMyViewIds.ll_my_sever_code);
        return headView;
    }

    @Override
    public void getCells(List<Object> allCells) {
        // Adapters and layout helpers come from the same cell list in the same order, so the nth
        // helper lays out the nth adapter's item; both must be replaced together.
        mBaseAdapter.setCells(mPresenter.getCells(allCells));
        mBaseAdapter.setLayoutHelpers(mPresenter.getLayoutHelpers(allCells));
    }

    public void initViews() {
        //上啦加载。下拉刷新禁止
        swipeToRefreshLayout.setLoadMoreEnabled(false);
        swipeToRefreshLayout.setRefreshEnabled(false);

        //消息点击事件
        messageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("sourcePage", PageName.PERSONAL_CENTER.label);
                ActivityStack.getInstance().navigateToRoute("/home/message/home", bundle,false);
            }
        });
        // SingleClickListener routes taps to onSingleClick rather than onClick.
        serverCodeLayout.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title","");
                ActivityStack.getInstance().navigateToRoute("/my/sever/code", bundle,false);
            }
        });
    }

    @Override
    public void setPersonalCenterVisibility(int visible) {
        personalCenterLayout.setVisibility(visible);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        //1.绑定ButterKnife
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onRecyclerViewInitialized() {
        // initViews must come first because it needs the header views. The presenter's init then
        // builds the cells and starts the network chain.
        initViews();
        mPresenter.init();

        // Both drawables are loaded once, so each scroll callback only swaps references instead of
        // reading resources again.
        gradientBackground = ContextCompat.getDrawable(getActivity(), DrawableResources.gradient_color);
        transparentBackground = ContextCompat.getDrawable(getActivity(), ColorRes.transparent);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The presenter decides header visibility and background from the top item's
                // offset.
                mPresenter.onScrolled(recyclerView, dx, dy);

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                mPresenter.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    @Override
    public void notifyAdapterChanged() {
        mBaseAdapter.notifyDataSetChanged();
    }


    @Override
    public void setBackground(String type) {
        Drawable drawable = null;

        // Only the exact string "transparent" selects the clear background; any other value,
        // including the presenter's "gradient_color", selects the gradient.
        if ("transparent".equals(type)) {
            drawable = transparentBackground;
        } else {
            drawable = gradientBackground;
        }
        toolbar.setBackground(drawable);
    }

    /**
     * 刷新
     */
    public void refreshData() {
        // Guards calls made before createPresenter has supplied a presenter.
        if (null != mPresenter) {
            mPresenter.loadMemberData();
        }
    }

    @Override
    public int setBackgroundColor() {
        return Color.parseColor("#efeff4");
    }


    public void setMsgRedPoint(int visible) {
        // The dot exists only after addSuspendToolbar has inflated the header, so earlier calls
        // are ignored.
        if (null != messageRedDot) {
            messageRedDot.setVisibility(visible);
        }
    }

    @Override
    protected MyPresenter createPresenter() {
        return new MyPresenter();
    }
}
