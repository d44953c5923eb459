/*
 * Binds the title row's single TextView, viewTitleType, by id in bind and clears it in unbind; a
 * missing view or one that is not a TextView makes findRequiredView or castView throw.
 */
package com.ixvoro.android.dianjia.view.my;

import com.ixvoro.android.dianjia.R;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MyBenefitAdapter$TitleViewHolder$$ViewBinder<T extends MyBenefitAdapter.TitleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_title_type, "field 'viewTitleType'");
    target.viewTitleType = finder.castView(view, R.id.view_title_type, "field 'viewTitleType'");
  }

  @Override public void unbind(T target) {
    target.viewTitleType = null;
  }
}
