/*
 * Connects each WaitingItemViewHolder to its row layout. bind finds twelve views by id in the row,
 * casts them to the field types and stores them on the holder. It gives the six action buttons
 * click handlers that all call the holder's single onClick, which branches on the view id. The two
 * divider fields are declared as plain View, so they are assigned without a cast. unbind clears
 * the same twelve fields. The holder's constructor runs bind once for each inflated row, so a
 * recycled row keeps the views it was bound to.
 */
package com.ixvoro.android.dianjia.view.life.express;

import com.ixvoro.android.dianjia.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ExWaitingOrderAdapter$WaitingItemViewHolder$$ViewBinder<T extends com.ixvoro.android.dianjia.view.life.express.ExWaitingOrderAdapter.WaitingItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the description string, when the id is missing, so the row
    // layout must contain every id listed here.
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'");
    target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.vDivider = view;
    view = finder.findRequiredView(source, R.id.failed_layout, "field 'failedLayout'");
    target.failedLayout = finder.castView(view, R.id.failed_layout, "field 'failedLayout'");
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = finder.castView(view, R.id.tv_edit, "field 'tvEdit'");
    // Each debouncing listener filters rapid repeat taps before forwarding the click to the
    // holder's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_re_add, "field 'tvReAdd' and method 'onClick'");
    target.tvReAdd = finder.castView(view, R.id.tv_re_add, "field 'tvReAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm_in, "field 'tvConfirmIn' and method 'onClick'");
    target.tvConfirmIn = finder.castView(view, R.id.tv_confirm_in, "field 'tvConfirmIn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    // The disabled confirm button gets a handler too, because onClick uses that tap to explain why
    // confirming is not possible.
    view = finder.findRequiredView(source, R.id.tv_confirm_in_disable, "field 'tvConfirmInDisable' and method 'onClick'");
    target.tvConfirmInDisable = finder.castView(view, R.id.tv_confirm_in_disable, "field 'tvConfirmInDisable'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_in_store, "field 'tvInStore' and method 'onClick'");
    target.tvInStore = finder.castView(view, R.id.tv_in_store, "field 'tvInStore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.item_divider, "field 'itemDivider'");
    target.itemDivider = view;
  }

  /**
   * Only the field references are dropped; the click listeners attached in bind remain on the
   * views.
   */
  @Override public void unbind(T target) {
    target.tvCode = null;
    target.tvPhone = null;
    target.tvName = null;
    target.vDivider = null;
    target.failedLayout = null;
    target.tvEdit = null;
    target.tvDelete = null;
    target.tvReAdd = null;
    target.tvConfirmIn = null;
    target.tvConfirmInDisable = null;
    target.tvInStore = null;
    target.itemDivider = null;
  }
}
