/*
 * Binds eight views of a package item row to a PackageItemViewHolder: head picture, out-of-stock
 * and put-away images, name, specification, unit and count texts, and the ll_parent container.
 * bind looks up each id against source and casts it to the type of its field, throwing on the
 * first id that is missing or mistyped. unbind nulls the same eight fields, and no listeners are
 * attached.
 */
package com.ixvoro.android.dianjia.view.cart;

import com.ixvoro.android.dianjia.R;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class NewCartAdapter$PackageItemViewHolder$$ViewBinder<T extends NewCartAdapter.PackageItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.iv_pic_out_of_stock, "field 'ivPicOutOfStock'");
    target.ivPicOutOfStock = finder.castView(view, R.id.iv_pic_out_of_stock, "field 'ivPicOutOfStock'");
    view = finder.findRequiredView(source, R.id.iv_pic_put_away, "field 'ivPicPutAway'");
    target.ivPicPutAway = finder.castView(view, R.id.iv_pic_put_away, "field 'ivPicPutAway'");
    // tv_name, tv_unit and tv_count also appear in other row binders. Each binder searches only
    // the source it is given, so shared ids across row layouts do not mix their views.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_specification, "field 'tvSpecification'");
    target.tvSpecification = finder.castView(view, R.id.tv_specification, "field 'tvSpecification'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'");
    target.tvUnit = finder.castView(view, R.id.tv_unit, "field 'tvUnit'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    // The cast type comes from llParent's declaration, so the id's ll_ prefix does not decide the
    // layout class.
    view = finder.findRequiredView(source, R.id.ll_parent, "field 'llParent'");
    target.llParent = finder.castView(view, R.id.ll_parent, "field 'llParent'");
  }

  /**
   * Only the fields are cleared; the views themselves are left untouched.
   */
  @Override
  public void unbind(T target) {
    target.ivHead = null;
    target.ivPicOutOfStock = null;
    target.ivPicPutAway = null;
    target.tvName = null;
    target.tvSpecification = null;
    target.tvUnit = null;
    target.tvCount = null;
    target.llParent = null;
  }
}
