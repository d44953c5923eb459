/*
 * Attaches each widget field of the category row holder to the view with the matching id under the
 * source view, and clears those fields again. The holder's constructor calls ButterKnife.bind,
 * which reaches this binder's bind method. For each field, bind first looks the view up as
 * required through the Finder, then casts it to the field's declared type. Unbind sets the same
 * fields back to null, so the holder stops referencing the row's views.
 */
package com.ixvoro.android.dianjia.view.category;

import android.view.View;

import com.ixvoro.android.dianjia.R;

/**
 * T is bounded to CategoryViewHolder so that its package-private fields can be written here. This
 * also means the binder must stay in the holder's package.
 */
public class NewCategoryRightAdapter$CategoryViewHolder$$ViewBinder<T extends com.ixvoro.android.dianjia.view.category.NewCategoryRightAdapter.CategoryViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is a required one: if the source view has no child with that id,
     * findRequiredView fails and reports the quoted description naming the field. Fields are
     * filled in declaration order, so the first missing id stops binding.
     */
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The cast result is assigned to an ImageView field, so the view found for iv_sku_pic must
        // really be an ImageView or the cast fails.
        view = finder.findRequiredView(source, R.id.iv_sku_pic, "field 'ivSkuPic'");
        target.ivSkuPic = finder.castView(view, R.id.iv_sku_pic, "field 'ivSkuPic'");
        view = finder.findRequiredView(source, R.id.tv_specifications, "field 'tvSpecifications'");
        target.tvSpecifications = finder.castView(view, R.id.tv_specifications, "field 'tvSpecifications'");
        view = finder.findRequiredView(source, R.id.tv_sku_name, "field 'tvSkuName'");
        target.tvSkuName = finder.castView(view, R.id.tv_sku_name, "field 'tvSkuName'");
        view = finder.findRequiredView(source, R.id.tv_active_name, "field 'tvActiveName'");
        target.tvActiveName = finder.castView(view, R.id.tv_active_name, "field 'tvActiveName'");
        view = finder.findRequiredView(source, R.id.frame_cart, "field 'frameCart'");
        target.frameCart = finder.castView(view, R.id.frame_cart, "field 'frameCart'");
        view = finder.findRequiredView(source, R.id.iv_cart, "field 'ivCart'");
        target.ivCart = finder.castView(view, R.id.iv_cart, "field 'ivCart'");
        view = finder.findRequiredView(source, R.id.iv_waiting, "field 'ivWaiting'");
        target.ivWaiting = finder.castView(view, R.id.iv_waiting, "field 'ivWaiting'");
        view = finder.findRequiredView(source, R.id.ll_add_cart, "field 'llAddCart'");
        target.llAddCart = finder.castView(view, R.id.ll_add_cart, "field 'llAddCart'");
        view = finder.findRequiredView(source, R.id.ll_sku, "field 'llSku'");
        target.llSku = finder.castView(view, R.id.ll_sku, "field 'llSku'");
        view = finder.findRequiredView(source, R.id.tv_origin_price, "field 'tvOriginPrice'");
        target.tvOriginPrice = finder.castView(view, R.id.tv_origin_price, "field 'tvOriginPrice'");
        view = finder.findRequiredView(source, R.id.tv_sale_price, "field 'tvSalePrice'");
        target.tvSalePrice = finder.castView(view, R.id.tv_sale_price, "field 'tvSalePrice'");
        // The separator field is declared as a plain View, so the found view is stored directly
        // without the castView step.
        view = finder.findRequiredView(source, R.id.line, "field 'line'");
        target.line = view;
        view = finder.findRequiredView(source, R.id.iv_corner_pic, "field 'ivCornerPic'");
        target.ivCornerPic = finder.castView(view, R.id.iv_corner_pic, "field 'ivCornerPic'");
        view = finder.findRequiredView(source, R.id.tv_limit, "field 'tvLimit'");
        target.tvLimit = finder.castView(view, R.id.tv_limit, "field 'tvLimit'");
        view = finder.findRequiredView(source, R.id.tv_multiple, "field 'tvMultiple'");
        target.tvMultiple = finder.castView(view, R.id.tv_multiple, "field 'tvMultiple'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
        target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
        view = finder.findRequiredView(source, R.id.ll_active, "field 'llActive'");
        target.llActive = finder.castView(view, R.id.ll_active, "field 'llActive'");
        view = finder.findRequiredView(source, R.id.ll_limit, "field 'llLimit'");
        target.llLimit = finder.castView(view, R.id.ll_limit, "field 'llLimit'");
        view = finder.findRequiredView(source, R.id.iv_supplier, "field 'ivSupplier'");
        target.ivSupplier = finder.castView(view, R.id.iv_supplier, "field 'ivSupplier'");
        view = finder.findRequiredView(source, R.id.tv_rmb, "field 'tvRmb'");
        target.tvRmb = finder.castView(view, R.id.tv_rmb, "field 'tvRmb'");
        view = finder.findRequiredView(source, R.id.iv_out_of_stock, "field 'ivOutOfStock'");
        target.ivOutOfStock = finder.castView(view, R.id.iv_out_of_stock, "field 'ivOutOfStock'");
        view = finder.findRequiredView(source, R.id.tv_out_of_stock, "field 'tvOutOfStock'");
        target.tvOutOfStock = finder.castView(view, R.id.tv_out_of_stock, "field 'tvOutOfStock'");
        view = finder.findRequiredView(source, R.id.ll_subness, "field 'llSubness'");
        target.llSubness = finder.castView(view, R.id.ll_subness, "field 'llSubness'");
        view = finder.findRequiredView(source, R.id.tv_subness, "field 'tvSubness'");
        target.tvSubness = finder.castView(view, R.id.tv_subness, "field 'tvSubness'");
    }

    /**
     * Exactly the 24 fields written in bind are nulled here. A field added to bind needs a
     * matching line here, or the holder keeps a reference to that view after unbinding.
     */
    @Override public void unbind(T target) {
        target.ivSkuPic = null;
        target.tvSpecifications = null;
        target.tvSkuName = null;
        target.tvActiveName = null;
        target.frameCart = null;
        target.ivCart = null;
        target.ivWaiting = null;
        target.llAddCart = null;
        target.llSku = null;
        target.tvOriginPrice = null;
        target.tvSalePrice = null;
        target.line = null;
        target.ivCornerPic = null;
        target.tvLimit = null;
        target.tvMultiple = null;
        target.tvDate = null;
        target.llActive = null;
        target.llLimit = null;
        target.ivSupplier = null;
        target.tvRmb = null;
        target.ivOutOfStock = null;
        target.tvOutOfStock = null;
        target.llSubness = null;
        target.tvSubness = null;
    }
}
