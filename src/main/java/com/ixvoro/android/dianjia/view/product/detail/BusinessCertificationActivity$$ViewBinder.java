/*
 * Looks up the seven views that BusinessCertificationActivity's @Bind fields name in the given
 * source, assigns them to the target, and clears those fields again on unbind. Every lookup uses
 * findRequiredView, so bind has to run against a source whose layout contains all seven ids.
 */
package com.ixvoro.android.dianjia.view.product.detail;

import com.ixvoro.android.dianjia.R;
import android.view.View;

import butterknife.ButterKnife;

public class BusinessCertificationActivity$$ViewBinder<T extends com.ixvoro.android.dianjia.view.product.detail.BusinessCertificationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is followed by a cast to the type of the field it is stored in; the quoted
    // description names that field in the failure message if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.vp_certification_images, "field 'vpCertificationImages'");
    target.vpCertificationImages = finder.castView(view, R.id.vp_certification_images, "field 'vpCertificationImages'");
    view = finder.findRequiredView(source, R.id.tv_titleText, "field 'tvTitleText'");
    target.tvTitleText = finder.castView(view, R.id.tv_titleText, "field 'tvTitleText'");
    view = finder.findRequiredView(source, R.id.tv_supplier_name, "field 'tvSupplierName'");
    target.tvSupplierName = finder.castView(view, R.id.tv_supplier_name, "field 'tvSupplierName'");
    view = finder.findRequiredView(source, R.id.tv_supplier_tel, "field 'tvSupplierTel'");
    target.tvSupplierTel = finder.castView(view, R.id.tv_supplier_tel, "field 'tvSupplierTel'");
    view = finder.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce'");
    target.tvIntroduce = finder.castView(view, R.id.tv_introduce, "field 'tvIntroduce'");
    view = finder.findRequiredView(source, R.id.ll_supplier_info, "field 'llSupplierInfo'");
    target.llSupplierInfo = finder.castView(view, R.id.ll_supplier_info, "field 'llSupplierInfo'");
  }

  @Override public void unbind(T target) {
    // Clearing all seven fields leaves the target without references to views from the bound
    // layout.
    target.toolbar = null;
    target.vpCertificationImages = null;
    target.tvTitleText = null;
    target.tvSupplierName = null;
    target.tvSupplierTel = null;
    target.tvIntroduce = null;
    target.llSupplierInfo = null;
  }
}
