/*
 * Binds the views of a TaskDetailsActivity to its fields once its layout is set, and lets go of
 * them again. bind looks up each id in the given source with ButterKnife's Finder and casts each
 * found view to the type of the field it fills. unbind sets the same eighteen fields back to null.
 * The two methods are kept to the same set of fields, so a field added to one belongs in the other
 * too.
 */
package com.ixvoro.android.dianjia.view.my.exhibition;

import com.ixvoro.android.dianjia.R;
import android.view.View;

import butterknife.ButterKnife;

/**
 * The type bound lets the binder write straight into the activity's package-private fields, which
 * works only because both classes sit in the same package.
 */
public class TaskDetailsActivity$$ViewBinder<T extends com.ixvoro.android.dianjia.view.my.exhibition.TaskDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. findRequiredView fails with an error naming the field when the
   * layout has no such id, so each id here must exist in the activity's layout. castView fails the
   * same way when the view's class does not match the field's type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; its value matters only between a find and the cast
    // that follows it.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tvTaskName, "field 'tvTaskName'");
    target.tvTaskName = finder.castView(view, R.id.tvTaskName, "field 'tvTaskName'");
    view = finder.findRequiredView(source, R.id.tvDisplayTime, "field 'tvDisplayTime'");
    target.tvDisplayTime = finder.castView(view, R.id.tvDisplayTime, "field 'tvDisplayTime'");
    view = finder.findRequiredView(source, R.id.tvTaskReward, "field 'tvTaskReward'");
    target.tvTaskReward = finder.castView(view, R.id.tvTaskReward, "field 'tvTaskReward'");
    view = finder.findRequiredView(source, R.id.tvTaskRequire, "field 'tvTaskRequire'");
    target.tvTaskRequire = finder.castView(view, R.id.tvTaskRequire, "field 'tvTaskRequire'");
    view = finder.findRequiredView(source, R.id.tvTaskRegular, "field 'tvTaskRegular'");
    target.tvTaskRegular = finder.castView(view, R.id.tvTaskRegular, "field 'tvTaskRegular'");
    view = finder.findRequiredView(source, R.id.llParent, "field 'llParent'");
    target.llParent = finder.castView(view, R.id.llParent, "field 'llParent'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tvBtn, "field 'tvBtn'");
    target.tvBtn = finder.castView(view, R.id.tvBtn, "field 'tvBtn'");
    view = finder.findRequiredView(source, R.id.tvRegist, "field 'tvRegist'");
    target.tvRegist = finder.castView(view, R.id.tvRegist, "field 'tvRegist'");
    view = finder.findRequiredView(source, R.id.llMoreParent, "field 'llMoreParent'");
    target.llMoreParent = finder.castView(view, R.id.llMoreParent, "field 'llMoreParent'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.llEmtyParent, "field 'llEmtyParent'");
    target.llEmtyParent = finder.castView(view, R.id.llEmtyParent, "field 'llEmtyParent'");
    view = finder.findRequiredView(source, R.id.tvRewardRegular, "field 'tvRewardRegular'");
    target.tvRewardRegular = finder.castView(view, R.id.tvRewardRegular, "field 'tvRewardRegular'");
    view = finder.findRequiredView(source, R.id.llSamples, "field 'llSamples'");
    target.llSamples = finder.castView(view, R.id.llSamples, "field 'llSamples'");
    view = finder.findRequiredView(source, R.id.llSkus, "field 'llSkus'");
    target.llSkus = finder.castView(view, R.id.llSkus, "field 'llSkus'");
    view = finder.findRequiredView(source, R.id.rvSku, "field 'rvSku'");
    target.rvSku = finder.castView(view, R.id.rvSku, "field 'rvSku'");
    // llRoot is passed to the SKU list adapter in initViews, which the activity calls only after
    // this method has returned.
    view = finder.findRequiredView(source, R.id.llRoot, "field 'llRoot'");
    target.llRoot = finder.castView(view, R.id.llRoot, "field 'llRoot'");
  }

  /**
   * Clears every field that bind set, so the activity no longer holds the views; afterwards any
   * use of them sees null.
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
