package com.ixvoro.android.dianjia.view.first;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Binds the fifteen views of a grid product cell with no click handling. Every view is required,
 * so each layout used for this holder must contain all fifteen ids.
 */
public class FirstGridAdapter$GridProductViewHolder$$ViewBinder<T extends FirstGridAdapter.GridProductViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // castView checks the found view against the field's type and throws, naming the field.
        // Changing a view's class in the layout therefore means changing the field's type here
        // too.
        target.gridProductItemImage = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131232878, "field 'gridProductItemImage'"), 2131232878, "field 'gridProductItemImage'");
        target.gridProductItemTitle = (TextView) finder.castView((View) finder.findRequiredView(source, 2131232881, "field 'gridProductItemTitle'"), 2131232881, "field 'gridProductItemTitle'");
        target.gridProductSalesPrice = (TextView) finder.castView((View) finder.findRequiredView(source, 2131232884, "field 'gridProductSalesPrice'"), 2131232884, "field 'gridProductSalesPrice'");
        target.gridProductMarketPrice = (TextView) finder.castView((View) finder.findRequiredView(source, 2131232883, "field 'gridProductMarketPrice'"), 2131232883, "field 'gridProductMarketPrice'");
        target.cartFrame = (FrameLayout) finder.castView((View) finder.findRequiredView(source, 2131232875, "field 'cartFrame'"), 2131232875, "field 'cartFrame'");
        target.cartWaiting = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131232877, "field 'cartWaiting'"), 2131232877, "field 'cartWaiting'");
        target.cartImageView = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131232876, "field 'cartImageView'"), 2131232876, "field 'cartImageView'");
        target.activeIV = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131232874, "field 'activeIV'"), 2131232874, "field 'activeIV'");
        target.specificationsTV = (TextView) finder.castView((View) finder.findRequiredView(source, 2131232882, "field 'specificationsTV'"), 2131232882, "field 'specificationsTV'");
        target.llActiveHint = (LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131233869, "field 'llActiveHint'"), 2131233869, "field 'llActiveHint'");
        target.tvActivePrice = (TextView) finder.castView((View) finder.findRequiredView(source, 2131233871, "field 'tvActivePrice'"), 2131233871, "field 'tvActivePrice'");
        target.mIvDirectDistribution = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131233867, "field 'mIvDirectDistribution'"), 2131233867, "field 'mIvDirectDistribution'");
        target.mIvRight = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131233868, "field 'mIvRight'"), 2131233868, "field 'mIvRight'");
        target.ivOutOfStock = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131232880, "field 'ivOutOfStock'"), 2131232880, "field 'ivOutOfStock'");
        // Views are bound in this order. If one lookup throws, the fields before it stay set and
        // those after it stay unset.
        target.mTvMoney = (TextView) finder.castView((View) finder.findRequiredView(source, 2131233277, "field 'mTvMoney'"), 2131233277, "field 'mTvMoney'");
    }

    /**
     * Clears the same fifteen fields that bind sets. Any field added to bind needs a matching line
     * here, or the holder keeps the old view.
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
