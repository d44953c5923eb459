package com.ixvoro.android.dianjia.view.my;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds fields only. The holder's constructor sets its own listeners on mLlParent and mIvLinLi, so
 * those clicks are not debounced like the clicks in the other holders.
 */
public class NewMyFragmentAdapter$NewFragmentHolder$$ViewBinder<T extends NewMyFragmentAdapter.NewFragmentHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131233036, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, 2131233036, "field 'mIvIcon'");
    view = finder.findRequiredView(source, 2131233042, "field 'mTvUserName'");
    target.mTvUserName = finder.castView(view, 2131233042, "field 'mTvUserName'");
    view = finder.findRequiredView(source, 2131233038, "field 'mIvVip'");
    target.mIvVip = finder.castView(view, 2131233038, "field 'mIvVip'");
    view = finder.findRequiredView(source, 2131233041, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, 2131233041, "field 'mTvPhone'");
    view = finder.findRequiredView(source, 2131233037, "field 'mIvLinLi'");
    target.mIvLinLi = finder.castView(view, 2131233037, "field 'mIvLinLi'");
    view = finder.findRequiredView(source, 2131233039, "field 'mLlParent'");
    target.mLlParent = finder.castView(view, 2131233039, "field 'mLlParent'");
  }

  /**
   * Clears the fields. The listeners set in the constructor stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mIvIcon = null;
    target.mTvUserName = null;
    target.mIvVip = null;
    target.mTvPhone = null;
    target.mIvLinLi = null;
    target.mLlParent = null;
  }
}
