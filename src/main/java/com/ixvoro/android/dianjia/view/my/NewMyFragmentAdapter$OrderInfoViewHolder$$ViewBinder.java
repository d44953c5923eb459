package com.ixvoro.android.dianjia.view.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds all fourteen views of the order row. Every id is required, so the layout must contain each
 * one, including the placeholder and the two divider views.
 */
public class NewMyFragmentAdapter$OrderInfoViewHolder$$ViewBinder<T extends NewMyFragmentAdapter.OrderInfoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131233051, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, 2131233051, "field 'mTvDate'");
    view = finder.findRequiredView(source, 2131233054, "field 'mTvState'");
    target.mTvState = finder.castView(view, 2131233054, "field 'mTvState'");
    view = finder.findRequiredView(source, 2131233044, "field 'mIvFirstImage'");
    target.mIvFirstImage = finder.castView(view, 2131233044, "field 'mIvFirstImage'");
    view = finder.findRequiredView(source, 2131233046, "field 'mIvSecondImage'");
    target.mIvSecondImage = finder.castView(view, 2131233046, "field 'mIvSecondImage'");
    view = finder.findRequiredView(source, 2131233045, "field 'mIvThirdImage'");
    target.mIvThirdImage = finder.castView(view, 2131233045, "field 'mIvThirdImage'");
    view = finder.findRequiredView(source, 2131233052, "field 'mTvNumber'");
    target.mTvNumber = finder.castView(view, 2131233052, "field 'mTvNumber'");
    view = finder.findRequiredView(source, 2131233053, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, 2131233053, "field 'mTvPrice'");
    view = finder.findRequiredView(source, 2131233047, "field 'mLLFirst'");
    target.mLLFirst = finder.castView(view, 2131233047, "field 'mLLFirst'");
    view = finder.findRequiredView(source, 2131233050, "field 'mLLTwo'");
    target.mLLTwo = finder.castView(view, 2131233050, "field 'mLLTwo'");
    view = finder.findRequiredView(source, 2131233049, "field 'mLLThree'");
    target.mLLThree = finder.castView(view, 2131233049, "field 'mLLThree'");
    // The whole order row is the click target, and its debounced click calls seeDetail().
    view = finder.findRequiredView(source, 2131233048, "field 'mLlParent' and method 'seeDetail'");
    target.mLlParent = finder.castView(view, 2131233048, "field 'mLlParent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.seeDetail();
      }
    });
    // mFirstView and mSecondView are declared as plain View, so they are assigned without a cast.
    view = finder.findRequiredView(source, 2131233035, "field 'mFirstView'");
    target.mFirstView = view;
    view = finder.findRequiredView(source, 2131233040, "field 'mSecondView'");
    target.mSecondView = view;
    view = finder.findRequiredView(source, 2131233043, "field 'rlEmpty'");
    target.rlEmpty = finder.castView(view, 2131233043, "field 'rlEmpty'");
  }

  /**
   * Clears every bound field. After this, a setInfo call on the holder would reach null views.
   */
  @Override public void unbind(T target) {
    target.mTvDate = null;
    target.mTvState = null;
    target.mIvFirstImage = null;
    target.mIvSecondImage = null;
    target.mIvThirdImage = null;
    target.mTvNumber = null;
    target.mTvPrice = null;
    target.mLLFirst = null;
    target.mLLTwo = null;
    target.mLLThree = null;
    target.mLlParent = null;
    target.mFirstView = null;
    target.mSecondView = null;
    target.rlEmpty = null;
  }
}
