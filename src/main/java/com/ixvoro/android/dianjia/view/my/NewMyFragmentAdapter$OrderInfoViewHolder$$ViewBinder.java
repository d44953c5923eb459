/*
 * Fills all fourteen view fields of OrderInfoViewHolder from the order row layout. It also sends
 * clicks on the parent row to seeDetail, which opens the order that setInfo last stored.
 * mFirstView and mSecondView are plain View fields, so they are assigned without the cast the
 * typed fields go through. unbind nulls all fourteen fields in the order they were bound.
 */
package com.ixvoro.android.dianjia.view.my;

import com.ixvoro.android.dianjia.R;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class NewMyFragmentAdapter$OrderInfoViewHolder$$ViewBinder<T extends NewMyFragmentAdapter.OrderInfoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'mTvState'");
    target.mTvState = finder.castView(view, R.id.tv_state, "field 'mTvState'");
    view = finder.findRequiredView(source, R.id.iv_first_image, "field 'mIvFirstImage'");
    target.mIvFirstImage = finder.castView(view, R.id.iv_first_image, "field 'mIvFirstImage'");
    view = finder.findRequiredView(source, R.id.iv_second_image, "field 'mIvSecondImage'");
    target.mIvSecondImage = finder.castView(view, R.id.iv_second_image, "field 'mIvSecondImage'");
    view = finder.findRequiredView(source, R.id.iv_third_image, "field 'mIvThirdImage'");
    target.mIvThirdImage = finder.castView(view, R.id.iv_third_image, "field 'mIvThirdImage'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'mTvNumber'");
    target.mTvNumber = finder.castView(view, R.id.tv_number, "field 'mTvNumber'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.ll_first, "field 'mLLFirst'");
    target.mLLFirst = finder.castView(view, R.id.ll_first, "field 'mLLFirst'");
    view = finder.findRequiredView(source, R.id.ll_two, "field 'mLLTwo'");
    target.mLLTwo = finder.castView(view, R.id.ll_two, "field 'mLLTwo'");
    view = finder.findRequiredView(source, R.id.ll_three, "field 'mLLThree'");
    target.mLLThree = finder.castView(view, R.id.ll_three, "field 'mLLThree'");
    // The parent row is both a field and the click target. setInfo hides it and shows rlEmpty when
    // the row has no order, and a hidden row takes no taps, so this listener fires only while an
    // order is shown.
    view = finder.findRequiredView(source, R.id.new_my_fragment_adapter_ll_parent_0918, "field 'mLlParent' and method 'seeDetail'");
    target.mLlParent = finder.castView(view, R.id.new_my_fragment_adapter_ll_parent_0918, "field 'mLlParent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.seeDetail();
      }
    });
    view = finder.findRequiredView(source, R.id.first_view, "field 'mFirstView'");
    target.mFirstView = view;
    view = finder.findRequiredView(source, R.id.second_view, "field 'mSecondView'");
    target.mSecondView = view;
    // rlEmpty is still a required lookup even though it is bound last. The empty state in setInfo
    // depends on it being in the layout.
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty'");
    target.rlEmpty = finder.castView(view, R.id.rl_empty, "field 'rlEmpty'");
  }

  /**
   * Clearing the fields releases the holder's references to the item views. The click listener set
   * in bind is not removed here.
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
