package com.ixvoro.android.dianjia.view.first;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

/**
 * Binds the banner image and its default image. Neither gets a listener, and each lookup throws if
 * its id is missing from the layout.
 */
public class FirstGridAdapter$NewBannerViewHolder$$ViewBinder<T extends FirstGridAdapter.NewBannerViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.ivBanner = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131234213, "field 'ivBanner'"), 2131234213, "field 'ivBanner'");
        target.ivDefault = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131234214, "field 'ivDefault'"), 2131234214, "field 'ivDefault'");
    }

    @Override
    public void unbind(T target) {
        target.ivBanner = null;
        target.ivDefault = null;
    }
}
