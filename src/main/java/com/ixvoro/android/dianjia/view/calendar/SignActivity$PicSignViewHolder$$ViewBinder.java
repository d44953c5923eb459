/*
 * Binds the three view fields of a SignActivity.PicSignViewHolder from its item layout, and makes
 * a click on the R.id.ll_check view call the holder's checkSample. unbind nulls those three
 * fields.
 */
package com.ixvoro.android.dianjia.view.calendar;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.widget.pictureview.PicRecyclerView;

public class SignActivity$PicSignViewHolder$$ViewBinder<T extends SignActivity.PicSignViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.rv_pic, "field 'rvPic'");
    target.rvPic = finder.castView(view, R.id.rv_pic, "field 'rvPic'");
    view = finder.findRequiredView(source, R.id.divider, "field 'vDivider'");
    // The divider is kept as a plain View, so it is assigned without a castView call.
    target.vDivider = view;
    view = finder.findRequiredView(source, R.id.ll_check, "method 'checkSample'");
    // DebouncingOnClickListener drops a click that arrives right after another one, so a fast
    // double tap does not start two sample requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.checkSample();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.rvPic = null;
    target.vDivider = null;
  }
}
