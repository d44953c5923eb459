/*
 * Connects LifeFragment's fields to the views in its layout. bind finds the recycler view, the
 * pull-to-refresh container and the rl_base layout by id and casts each into the fragment. It also
 * makes taps on the restart view call onClick, which sends the data request again.
 */
package com.ixvoro.android.dianjia.view.life;

import com.ixvoro.android.dianjia.R;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;

public class LifeFragment$$ViewBinder<T extends LifeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_life_services, "field 'mRvLifeServices'");
        target.mRvLifeServices = finder.castView(view, R.id.rv_life_services, "field 'mRvLifeServices'");
        view = finder.findRequiredView(source, R.id.refresh_view, "field 'mPullToRefreshLayout'");
        target.mPullToRefreshLayout = finder.castView(view, R.id.refresh_view, "field 'mPullToRefreshLayout'");
        view = finder.findRequiredView(source, R.id.rl_base, "field 'rlBase'");
        target.rlBase = finder.castView(view, R.id.rl_base, "field 'rlBase'");
        view = finder.findRequiredView(source, R.id.restart, "method 'onClick'");
        // Debouncing keeps a rapid double tap on restart from sending two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    /**
     * This runs from ButterKnife.unbind in onDestroyView. After it, the fragment's response
     * callbacks see these fields as null and skip their view updates.
     */
    @Override
    public void unbind(T target) {
        target.mRvLifeServices = null;
        target.mPullToRefreshLayout = null;
        target.rlBase = null;
    }
}
