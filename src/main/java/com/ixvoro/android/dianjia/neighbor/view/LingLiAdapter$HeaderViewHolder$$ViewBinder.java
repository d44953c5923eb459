/*
 * Connects the seven view fields of a HeaderViewHolder to the header layout: four counters and
 * three tappable entries. bind finds each view by id inside source and casts it to the field's
 * type. Every id must exist in the inflated header, or binding stops with an error naming the
 * field. unbind nulls the same fields. The holder calls bind in its constructor before it attaches
 * click listeners to the three LinearLayout fields, so these fields must be set first.
 */
package com.ixvoro.android.dianjia.neighbor.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class LingLiAdapter$HeaderViewHolder$$ViewBinder<T extends LingLiAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_today_shoujian, "field 'mTvTodayShoujian'");
    target.mTvTodayShoujian = finder.castView(view, R.id.tv_today_shoujian, "field 'mTvTodayShoujian'");
    view = finder.findRequiredView(source, R.id.tv_today_yiqu, "field 'mTvTodayYiqu'");
    target.mTvTodayYiqu = finder.castView(view, R.id.tv_today_yiqu, "field 'mTvTodayYiqu'");
    view = finder.findRequiredView(source, R.id.tv_today_weiqu, "field 'mTvTodayWeiqu'");
    target.mTvTodayWeiqu = finder.castView(view, R.id.tv_today_weiqu, "field 'mTvTodayWeiqu'");
    view = finder.findRequiredView(source, R.id.tv_cumulative, "field 'mTvCumulative'");
    target.mTvCumulative = finder.castView(view, R.id.tv_cumulative, "field 'mTvCumulative'");
    view = finder.findRequiredView(source, R.id.ll_express_entry, "field 'mLlExpressEntry'");
    target.mLlExpressEntry = finder.castView(view, R.id.ll_express_entry, "field 'mLlExpressEntry'");
    view = finder.findRequiredView(source, R.id.ll_pickup, "field 'mLlPickup'");
    target.mLlPickup = finder.castView(view, R.id.ll_pickup, "field 'mLlPickup'");
    view = finder.findRequiredView(source, R.id.ll_express_management, "field 'mLlExpressManagement'");
    target.mLlExpressManagement = finder.castView(view, R.id.ll_express_management, "field 'mLlExpressManagement'");
  }

  /**
   * Nulls exactly the fields set in bind, so the two lists must stay in step when a field is added
   * or removed.
   */
  @Override
  public void unbind(T target) {
    target.mTvTodayShoujian = null;
    target.mTvTodayYiqu = null;
    target.mTvTodayWeiqu = null;
    target.mTvCumulative = null;
    target.mLlExpressEntry = null;
    target.mLlPickup = null;
    target.mLlExpressManagement = null;
  }
}
