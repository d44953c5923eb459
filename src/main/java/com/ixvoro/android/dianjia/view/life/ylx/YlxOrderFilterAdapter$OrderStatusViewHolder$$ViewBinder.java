/*
 * Looks up the three views of a status row by id: tv_status and iv_anchor are cast into the
 * holder's tvStatus and ivAnchor, and v_divider is stored as a plain View. findRequiredView fails
 * at once if any of these ids is missing from the row layout. unbind clears the same three fields,
 * so the holder no longer points at the old views.
 */
package com.ixvoro.android.dianjia.view.life.ylx;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class YlxOrderFilterAdapter$OrderStatusViewHolder$$ViewBinder<T extends com.ixvoro.android.dianjia.view.life.ylx.YlxOrderFilterAdapter.OrderStatusViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.iv_anchor, "field 'ivAnchor'");
    target.ivAnchor = finder.castView(view, R.id.iv_anchor, "field 'ivAnchor'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'divider'");
    target.divider = view;
  }

  @Override public void unbind(T target) {
    target.tvStatus = null;
    target.ivAnchor = null;
    target.divider = null;
  }
}
