/*
 * Shows a promotional image with an entrance image that opens the enrollment page. onCreate
 * inflates the layout, binds the views and then runs initViews, which wires the back button and
 * the entrance click and asks the presenter to load the image. The presenter answers later through
 * showPropaganda, and the URL is loaded into the image view without animation.
 */
package com.ixvoro.business_my.account.neighbor;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.toolbox.multimedia.image.BestImageLoader;
import com.ixvoro.toolbox.multimedia.image.NoAnimationImageLoader;

/**
 * 邻里加盟.
 */
@Deprecated
@Route(path = "/my/account/neighbor")
public class NeighborJoinActivity extends AbstractView<NeighborJoinView, NeighborJoinPresenter> implements NeighborJoinView {
    @BindView(BusinessMyViewIds.toolbar)
    Toolbar toolbar;
    @BindView(BusinessMyViewIds.activity_neighbor_join_iv_entrance)
    ImageView mIvEntrance;
    @BindView(BusinessMyViewIds.activity_neighbor_join_iv_propaganda)
    ImageView mIvPropaganda;

    @Override
    public void showPropaganda(String url) {
        // This may run after the network call returns, so it relies on the presenter checking that
        // the view is still bound.
        BestImageLoader.create(new NoAnimationImageLoader(this))
                .load(url, mIvPropaganda);
    }

    /**
     * This needs the bound fields, so it must run after ButterKnife.bind.
     */
    public void initViews() {
        toolbar.setTitle("邻里加盟");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStack.getInstance().finishTop();
            }
        });

        mIvEntrance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.openEnroll();
            }
        });

        // The request is asynchronous. The image shows only when showPropaganda is called back
        // with a non-empty URL, and it stays blank otherwise.
        mPresenter.loadPropaganda();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_neighbor_join);
        // Binding fills the annotated fields. initViews below would throw on null views if it ran
        // first.
        ButterKnife.bind(this);

        initViews();
    }

    @Override
    protected void onBundleReceive(Bundle bundle) {

    }

    @Override
    protected void onMsgReceive(Bundle msgBundle) {

    }

    @Override
    protected NeighborJoinPresenter createPresenter() {
        return new NeighborJoinPresenter();
    }
}
