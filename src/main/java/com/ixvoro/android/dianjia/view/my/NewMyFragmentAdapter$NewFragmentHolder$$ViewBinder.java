/*
 * Looks up the six views of the user header row by id and stores each one, cast to its field's
 * type, in NewFragmentHolder. unbind sets the same six fields back to null. No click handling is
 * wired here. The holder's constructor registers itself as the listener on mLlParent and mIvLinLi
 * right after binding, so both fields must be filled by then.
 */
package com.ixvoro.android.dianjia.view.my;

import com.ixvoro.android.dianjia.R;

import android.view.View;

import butterknife.ButterKnife;

public class NewMyFragmentAdapter$NewFragmentHolder$$ViewBinder<T extends NewMyFragmentAdapter.NewFragmentHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Every lookup is required. A missing id makes bind throw instead of leaving a field null.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'");
    target.mTvUserName = finder.castView(view, R.id.tv_user_name, "field 'mTvUserName'");
    view = finder.findRequiredView(source, R.id.iv_vip, "field 'mIvVip'");
    target.mIvVip = finder.castView(view, R.id.iv_vip, "field 'mIvVip'");
    view = finder.findRequiredView(source, R.id.new_my_fragment_adapter_tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.new_my_fragment_adapter_tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.iv_lin_li, "field 'mIvLinLi'");
    target.mIvLinLi = finder.castView(view, R.id.iv_lin_li, "field 'mIvLinLi'");
    view = finder.findRequiredView(source, R.id.new_my_fragment_adapter_ll_parent, "field 'mLlParent'");
    target.mLlParent = finder.castView(view, R.id.new_my_fragment_adapter_ll_parent, "field 'mLlParent'");
  }

  @Override public void unbind(T target) {
    target.mIvIcon = null;
    target.mTvUserName = null;
    target.mIvVip = null;
    target.mTvPhone = null;
    target.mIvLinLi = null;
    target.mLlParent = null;
  }
}
