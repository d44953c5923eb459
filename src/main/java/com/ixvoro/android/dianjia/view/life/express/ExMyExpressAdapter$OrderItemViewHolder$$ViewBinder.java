package com.ixvoro.android.dianjia.view.life.express;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds the row's six views. itemDivider is kept as a plain View with no cast.
 */
public class ExMyExpressAdapter$OrderItemViewHolder$$ViewBinder<T extends ExMyExpressAdapter.OrderItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131233757, "field 'ivCodeSelector'");
    target.ivCodeSelector = finder.castView(view, 2131233757, "field 'ivCodeSelector'");
    view = finder.findRequiredView(source, 2131233759, "field 'tvCode'");
    target.tvCode = finder.castView(view, 2131233759, "field 'tvCode'");
    view = finder.findRequiredView(source, 2131233762, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, 2131233762, "field 'tvStatus'");
    view = finder.findRequiredView(source, 2131233760, "field 'tvName'");
    target.tvName = finder.castView(view, 2131233760, "field 'tvName'");
    view = finder.findRequiredView(source, 2131233761, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, 2131233761, "field 'tvPhone'");
    view = finder.findRequiredView(source, 2131233755, "field 'itemDivider'");
    target.itemDivider = view;
    // This view has no field. Its click calls the no-argument onClick, which toggles the row's
    // selection.
    view = finder.findRequiredView(source, 2131233758, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Clears the six fields. The click listener stays on its view.
   */
  @Override public void unbind(T target) {
    target.ivCodeSelector = null;
    target.tvCode = null;
    target.tvStatus = null;
    target.tvName = null;
    target.tvPhone = null;
    target.itemDivider = null;
  }
}
