/*
 * Binds the fifteen views of a product grid cell into a FirstGridAdapter.GridProductViewHolder.
 * For each field, bind finds the view by id under the source, casts it to the field's declared
 * type and assigns it, in a fixed order and with no listeners. The lookups are independent of each
 * other, so adding a field takes one line here and the matching null assignment in unbind. unbind
 * clears exactly the fields bind sets.
 */
package com.ixvoro.android.dianjia.view.first;

import com.ixvoro.android.dianjia.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class FirstGridAdapter$GridProductViewHolder$$ViewBinder<T extends FirstGridAdapter.GridProductViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * source is whatever the finder searches for ids. Every id below must exist there, or binding
     * stops with an exception at the first missing one.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.gridProductItemImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.grid_product_item_image, "field 'gridProductItemImage'"), R.id.grid_product_item_image, "field 'gridProductItemImage'");
        target.gridProductItemTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.grid_product_item_title, "field 'gridProductItemTitle'"), R.id.grid_product_item_title, "field 'gridProductItemTitle'");
        target.gridProductSalesPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.grid_product_sales_price, "field 'gridProductSalesPrice'"), R.id.grid_product_sales_price, "field 'gridProductSalesPrice'");
        target.gridProductMarketPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.grid_product_market_price, "field 'gridProductMarketPrice'"), R.id.grid_product_market_price, "field 'gridProductMarketPrice'");
        // cart_frame must be a FrameLayout in the layout; any other container type fails the cast
        // check here.
        target.cartFrame = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.cart_frame, "field 'cartFrame'"), R.id.cart_frame, "field 'cartFrame'");
        target.cartWaiting = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.cart_waiting, "field 'cartWaiting'"), R.id.cart_waiting, "field 'cartWaiting'");
        target.cartImageView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.cart_imageview, "field 'cartImageView'"), R.id.cart_imageview, "field 'cartImageView'");
        target.activeIV = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.active_iv, "field 'activeIV'"), R.id.active_iv, "field 'activeIV'");
        // The field name specificationsTV differs from its id tv_spec. The description string
        // carries the field name, so an error points at the Java field rather than the layout id.
        target.specificationsTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_spec, "field 'specificationsTV'"), R.id.tv_spec, "field 'specificationsTV'");
        target.llActiveHint = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_active_hint, "field 'llActiveHint'"), R.id.ll_active_hint, "field 'llActiveHint'");
        target.tvActivePrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_active_price, "field 'tvActivePrice'"), R.id.tv_active_price, "field 'tvActivePrice'");
        target.mIvDirectDistribution = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_direct_distribution, "field 'mIvDirectDistribution'"), R.id.iv_direct_distribution, "field 'mIvDirectDistribution'");
        target.mIvRight = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'"), R.id.iv_right, "field 'mIvRight'");
        target.ivOutOfStock = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_out_of_stock, "field 'ivOutOfStock'"), R.id.iv_out_of_stock, "field 'ivOutOfStock'");
        target.mTvMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'"), R.id.tv_money, "field 'mTvMoney'");
    }

    /**
     * Each field set in bind is nulled here. A field added to bind but not here would keep its
     * view reachable after unbind.
     */
    @Override
    public void unbind(T target) {
        target.gridProductItemImage = null;
        target.gridProductItemTitle = null;
        target.gridProductSalesPrice = null;
        target.gridProductMarketPrice = null;
        target.cartFrame = null;
        target.cartWaiting = null;
        target.cartImageView = null;
        target.activeIV = null;
        target.specificationsTV = null;
        target.llActiveHint = null;
        target.tvActivePrice = null;
        target.mIvDirectDistribution = null;
        target.mIvRight = null;
        target.ivOutOfStock = null;
        target.mTvMoney = null;
    }
}
