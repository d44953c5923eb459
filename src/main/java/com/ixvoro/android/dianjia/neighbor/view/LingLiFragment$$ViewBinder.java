/*
 * Looks up each widget the fragment uses in the given source by resource id, casts it to the
 * field's declared type and stores it on the fragment, and clears the same nine fields again on
 * unbind. LingLiFragment reaches this class through its ButterKnife.bind(this, view) call in
 * onCreateView. Every lookup is required, so a layout lacking any of these ids fails the whole
 * bind rather than leaving a field null.
 */
package com.ixvoro.android.dianjia.neighbor.view;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;

public class LingLiFragment$$ViewBinder<T extends LingLiFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Reads the views in field order, each through a find-then-cast pair. A missing id fails in
     * findRequiredView and a view of the wrong class fails in castView. The quoted description
     * names the field in either error.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Reused as a scratch slot for each lookup before it is cast and assigned.
        View view;
        view = finder.findRequiredView(source, R.id.ll_administration, "field 'mLlAdministration'");
        target.mLlAdministration = (LinearLayout) finder.castView(view, R.id.ll_administration, "field 'mLlAdministration'");
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
        target.mRecyclerview = (RecyclerView) finder.castView(view, R.id.recyclerview, "field 'mRecyclerview'");
        view = finder.findRequiredView(source, R.id.iv_information_management, "field 'mIvInformationManagement'");
        target.mIvInformationManagement = (ImageView) finder.castView(view, R.id.iv_information_management, "field 'mIvInformationManagement'");
        view = finder.findRequiredView(source, R.id.sv_empty, "field 'mSvEmpty'");
        target.mSvEmpty = (ScrollView) finder.castView(view, R.id.sv_empty, "field 'mSvEmpty'");
        view = finder.findRequiredView(source, R.id.pull_to_refresh, "field 'mPullToRefresh'");
        target.mPullToRefresh = (PullToRefreshLayout) finder.castView(view, R.id.pull_to_refresh, "field 'mPullToRefresh'");
        view = finder.findRequiredView(source, R.id.rl_error, "field 'mRlError'");
        target.mRlError = (RelativeLayout) finder.castView(view, R.id.rl_error, "field 'mRlError'");
        view = finder.findRequiredView(source, R.id.tv_load_again, "field 'mTvLoadAgain'");
        target.mTvLoadAgain = (TextView) finder.castView(view, R.id.tv_load_again, "field 'mTvLoadAgain'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
        // The only id here in camelCase form; the id and the field name must both still match the
        // layout and LingLiFragment if either is renamed.
        view = finder.findRequiredView(source, R.id.ivNoService, "field 'mIvNoService'");
        target.mIvNoService = (ImageView) finder.castView(view, R.id.ivNoService, "field 'mIvNoService'");
    }

    /**
     * Nulls exactly the fields that bind set, so the fragment stops holding references to the old
     * view hierarchy; any field added to bind needs a matching line here.
     */
    @Override
    public void unbind(T target) {
        target.mLlAdministration = null;
        target.mRecyclerview = null;
        target.mIvInformationManagement = null;
        target.mSvEmpty = null;
        target.mPullToRefresh = null;
        target.mRlError = null;
        target.mTvLoadAgain = null;
        target.toolbar = null;
        target.mIvNoService = null;
    }
}
