package com.ixvoro.android.dianjia.view.my.exhibition;

import android.view.View;

import butterknife.ButterKnife;

public class TaskDetailsActivity$$ViewBinder<T extends com.ixvoro.android.dianjia.view.my.exhibition.TaskDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and castView throws when the view's class
    // does not fit the field type. The quoted field name is what such an error reports, so each id
    // appears in both calls of its pair.
    view = finder.findRequiredView(source, 2131232327, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131232327, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131232333, "field 'tvTaskName'");
    target.tvTaskName = finder.castView(view, 2131232333, "field 'tvTaskName'");
    view = finder.findRequiredView(source, 2131232330, "field 'tvDisplayTime'");
    target.tvDisplayTime = finder.castView(view, 2131232330, "field 'tvDisplayTime'");
    view = finder.findRequiredView(source, 2131232336, "field 'tvTaskReward'");
    target.tvTaskReward = finder.castView(view, 2131232336, "field 'tvTaskReward'");
    view = finder.findRequiredView(source, 2131232335, "field 'tvTaskRequire'");
    target.tvTaskRequire = finder.castView(view, 2131232335, "field 'tvTaskRequire'");
    view = finder.findRequiredView(source, 2131232334, "field 'tvTaskRegular'");
    target.tvTaskRegular = finder.castView(view, 2131232334, "field 'tvTaskRegular'");
    view = finder.findRequiredView(source, 2131232321, "field 'llParent'");
    target.llParent = finder.castView(view, 2131232321, "field 'llParent'");
    view = finder.findRequiredView(source, 2131232329, "field 'tvContent'");
    target.tvContent = finder.castView(view, 2131232329, "field 'tvContent'");
    view = finder.findRequiredView(source, 2131232328, "field 'tvBtn'");
    target.tvBtn = finder.castView(view, 2131232328, "field 'tvBtn'");
    view = finder.findRequiredView(source, 2131232331, "field 'tvRegist'");
    target.tvRegist = finder.castView(view, 2131232331, "field 'tvRegist'");
    view = finder.findRequiredView(source, 2131232320, "field 'llMoreParent'");
    target.llMoreParent = finder.castView(view, 2131232320, "field 'llMoreParent'");
    view = finder.findRequiredView(source, 2131232326, "field 'scrollView'");
    target.scrollView = finder.castView(view, 2131232326, "field 'scrollView'");
    view = finder.findRequiredView(source, 2131232319, "field 'llEmtyParent'");
    target.llEmtyParent = finder.castView(view, 2131232319, "field 'llEmtyParent'");
    view = finder.findRequiredView(source, 2131232332, "field 'tvRewardRegular'");
    target.tvRewardRegular = finder.castView(view, 2131232332, "field 'tvRewardRegular'");
    view = finder.findRequiredView(source, 2131232323, "field 'llSamples'");
    target.llSamples = finder.castView(view, 2131232323, "field 'llSamples'");
    view = finder.findRequiredView(source, 2131232324, "field 'llSkus'");
    target.llSkus = finder.castView(view, 2131232324, "field 'llSkus'");
    view = finder.findRequiredView(source, 2131232325, "field 'rvSku'");
    target.rvSku = finder.castView(view, 2131232325, "field 'rvSku'");
    view = finder.findRequiredView(source, 2131232322, "field 'llRoot'");
    target.llRoot = finder.castView(view, 2131232322, "field 'llRoot'");
  }

  /**
   * Only the field references are cleared. Listeners attached in initViews stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.tvTaskName = null;
    target.tvDisplayTime = null;
    target.tvTaskReward = null;
    target.tvTaskRequire = null;
    target.tvTaskRegular = null;
    target.llParent = null;
    target.tvContent = null;
    target.tvBtn = null;
    target.tvRegist = null;
    target.llMoreParent = null;
    target.scrollView = null;
    target.llEmtyParent = null;
    target.tvRewardRegular = null;
    target.llSamples = null;
    target.llSkus = null;
    target.rvSku = null;
    target.llRoot = null;
  }
}
