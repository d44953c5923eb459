/*
 * Finds the iv_banner and iv_default images under the source and stores them on a
 * FirstGridAdapter.NewBannerViewHolder as ivBanner and ivDefault. Both must be ImageViews, or
 * binding fails. unbind nulls them.
 */
package com.ixvoro.android.dianjia.view.first;

import com.ixvoro.android.dianjia.R;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

public class FirstGridAdapter$NewBannerViewHolder$$ViewBinder<T extends FirstGridAdapter.NewBannerViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.ivBanner = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_banner, "field 'ivBanner'"), R.id.iv_banner, "field 'ivBanner'");
        target.ivDefault = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_default, "field 'ivDefault'"), R.id.iv_default, "field 'ivDefault'");
    }

    @Override
    public void unbind(T target) {
        // Clears both references so the holder no longer keeps the views reachable.
        target.ivBanner = null;
        target.ivDefault = null;
    }
}
