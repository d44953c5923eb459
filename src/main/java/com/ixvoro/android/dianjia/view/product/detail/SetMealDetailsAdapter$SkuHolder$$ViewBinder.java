/*
 * Wires the twelve view fields of a SetMealDetailsAdapter.SkuHolder to the views of one sku row
 * and releases them on unbind. bind resolves each resource id in source and casts the view to the
 * field's type. The holder's constructor relies on these fields right away, attaching its click
 * listener to mLlCheckbox, and setInfo writes to the rest. unbind nulls the same twelve fields.
 */
package com.ixvoro.android.dianjia.view.product.detail;

import com.ixvoro.android.dianjia.R;

import android.view.View;

import butterknife.ButterKnife;

public class SetMealDetailsAdapter$SkuHolder$$ViewBinder<T extends SetMealDetailsAdapter.SkuHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: a missing id or a view of the wrong type stops binding with an
    // error that quotes the field name given as the last argument.
    view = finder.findRequiredView(source, R.id.iv_checkbox, "field 'mIvCheckbox'");
    target.mIvCheckbox = finder.castView(view, R.id.iv_checkbox, "field 'mIvCheckbox'");
    view = finder.findRequiredView(source, R.id.check_box, "field 'mCheckBox'");
    target.mCheckBox = finder.castView(view, R.id.check_box, "field 'mCheckBox'");
    view = finder.findRequiredView(source, R.id.ll_checkbox, "field 'mLlCheckbox'");
    target.mLlCheckbox = finder.castView(view, R.id.ll_checkbox, "field 'mLlCheckbox'");
    view = finder.findRequiredView(source, R.id.iv_shop_pic, "field 'mIvShopPic'");
    target.mIvShopPic = finder.castView(view, R.id.iv_shop_pic, "field 'mIvShopPic'");
    // The date, name, standard, price and count fields share names with fields of other holders
    // but bind different ids here, so each holder finds views only in its own row layout.
    view = finder.findRequiredView(source, R.id.set_meal_details_adapter_tv_date_09c1, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.set_meal_details_adapter_tv_date_09c1, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.iv_tag, "field 'mIvTag'");
    target.mIvTag = finder.castView(view, R.id.iv_tag, "field 'mIvTag'");
    view = finder.findRequiredView(source, R.id.set_meal_details_adapter_tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.set_meal_details_adapter_tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.set_meal_details_adapter_tv_standard, "field 'mTvStandard'");
    target.mTvStandard = finder.castView(view, R.id.set_meal_details_adapter_tv_standard, "field 'mTvStandard'");
    view = finder.findRequiredView(source, R.id.set_meal_details_adapter_tv_price_09c3, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.set_meal_details_adapter_tv_price_09c3, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.set_meal_details_adapter_tv_count, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.set_meal_details_adapter_tv_count, "field 'mTvCount'");
    view = finder.findRequiredView(source, R.id.set_meal_details_adapter_ll_parent, "field 'mLlParent'");
    target.mLlParent = finder.castView(view, R.id.set_meal_details_adapter_ll_parent, "field 'mLlParent'");
    view = finder.findRequiredView(source, R.id.iv_put_away, "field 'mIvPutAway'");
    target.mIvPutAway = finder.castView(view, R.id.iv_put_away, "field 'mIvPutAway'");
  }

  @Override public void unbind(T target) {
    // After unbind the fields are null, so neither setInfo nor the holder's click listener may run
    // on this holder again.
    target.mIvCheckbox = null;
    target.mCheckBox = null;
    target.mLlCheckbox = null;
    target.mIvShopPic = null;
    target.mTvDate = null;
    target.mIvTag = null;
    target.mTvName = null;
    target.mTvStandard = null;
    target.mTvPrice = null;
    target.mTvCount = null;
    target.mLlParent = null;
    target.mIvPutAway = null;
  }
}
