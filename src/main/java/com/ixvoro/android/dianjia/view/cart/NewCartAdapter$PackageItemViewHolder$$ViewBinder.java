package com.ixvoro.android.dianjia.view.cart;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Binds a package's item row. The ids for ivPicOutOfStock and ivPicPutAway are the same ones
 * PackageViewHolder looks up, so both row layouts need those views under those ids.
 */
public class NewCartAdapter$PackageItemViewHolder$$ViewBinder<T extends NewCartAdapter.PackageItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131233481, "field 'ivHead'");
    target.ivHead = finder.castView(view, 2131233481, "field 'ivHead'");
    view = finder.findRequiredView(source, 2131233519, "field 'ivPicOutOfStock'");
    target.ivPicOutOfStock = finder.castView(view, 2131233519, "field 'ivPicOutOfStock'");
    view = finder.findRequiredView(source, 2131233520, "field 'ivPicPutAway'");
    target.ivPicPutAway = finder.castView(view, 2131233520, "field 'ivPicPutAway'");
    view = finder.findRequiredView(source, 2131233484, "field 'tvName'");
    target.tvName = finder.castView(view, 2131233484, "field 'tvName'");
    view = finder.findRequiredView(source, 2131233485, "field 'tvSpecification'");
    target.tvSpecification = finder.castView(view, 2131233485, "field 'tvSpecification'");
    view = finder.findRequiredView(source, 2131233486, "field 'tvUnit'");
    target.tvUnit = finder.castView(view, 2131233486, "field 'tvUnit'");
    view = finder.findRequiredView(source, 2131233483, "field 'tvCount'");
    target.tvCount = finder.castView(view, 2131233483, "field 'tvCount'");
    // Lookups run in order. If one fails, bind stops there and the fields before it have already
    // been set.
    view = finder.findRequiredView(source, 2131233482, "field 'llParent'");
    target.llParent = finder.castView(view, 2131233482, "field 'llParent'");
  }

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
