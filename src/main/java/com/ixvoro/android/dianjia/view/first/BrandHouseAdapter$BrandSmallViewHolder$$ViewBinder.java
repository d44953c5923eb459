/*
 * Connects one brand-wall row's views to its holder. bind looks up the icon, the name label and
 * the bottom divider by id and stores them in the holder's fields. It also puts a click listener
 * on the row container that calls jumpTo. unbind clears the three view fields, and
 * findRequiredView fails when the row layout lacks any of the four ids.
 */
package com.ixvoro.android.dianjia.view.first;

import com.ixvoro.android.dianjia.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class BrandHouseAdapter$BrandSmallViewHolder$$ViewBinder<T extends BrandHouseAdapter.BrandSmallViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_brand_house_icon, "field 'ivBrand'");
    target.ivBrand = finder.castView(view, R.id.iv_brand_house_icon, "field 'ivBrand'");
    view = finder.findRequiredView(source, R.id.tv_brand_house_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_brand_house_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.v_brand_item_bottom, "field 'vBottom'");
    target.vBottom = view;
    view = finder.findRequiredView(source, R.id.rl_brand_house_item, "method 'jumpTo'");
    // DebouncingOnClickListener ignores taps that arrive right after another accepted click, so a
    // quick double tap does not run jumpTo twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpTo();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are dropped here; the click listener stays on the row view.
    target.ivBrand = null;
    target.tvName = null;
    target.vBottom = null;
  }
}
