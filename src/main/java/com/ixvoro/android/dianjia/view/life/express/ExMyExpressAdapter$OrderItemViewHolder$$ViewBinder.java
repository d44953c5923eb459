/*
 * Binds one parcel row: it casts five required views into the holder's typed fields, stores the
 * divider as a plain View, and sends clicks on the row's clickable area to the holder's
 * no-argument onClick. unbind clears the six fields.
 */
package com.ixvoro.android.dianjia.view.life.express;

import com.ixvoro.android.dianjia.R;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ExMyExpressAdapter$OrderItemViewHolder$$ViewBinder<T extends ExMyExpressAdapter.OrderItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivCodeSelector, "field 'ivCodeSelector'");
    target.ivCodeSelector = finder.castView(view, R.id.ivCodeSelector, "field 'ivCodeSelector'");
    view = finder.findRequiredView(source, R.id.tvCode, "field 'tvCode'");
    target.tvCode = finder.castView(view, R.id.tvCode, "field 'tvCode'");
    view = finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tvStatus, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.item_divider, "field 'itemDivider'");
    // No cast is needed because itemDivider is declared as View.
    target.itemDivider = view;
    // The clickable area has no field, only a listener. The holder's onClick takes no view,
    // because each holder toggles its own row.
    view = finder.findRequiredView(source, R.id.ex_my_express_adapter_on_click, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick();
      }
    });
  }

  /**
   * The click listener stays on the row after unbind and still calls the holder.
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
