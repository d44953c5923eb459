/*
 * Binds the supplier header row: seven view fields plus two click handlers. One handler on
 * ll_check_box calls checkAll, and one on see_detail calls seeDetail. Both are
 * DebouncingOnClickListener instances, which drop further debounced clicks until a re-enable
 * posted to the view runs. unbind nulls only the seven fields and leaves both listeners attached,
 * each still holding target.
 */
package com.ixvoro.android.dianjia.view.cart;

import com.ixvoro.android.dianjia.R;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class NewCartAdapter$SupplierHeaderViewHolder$$ViewBinder<T extends NewCartAdapter.SupplierHeaderViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the checkAll method, so a missing ll_check_box
    // reports that both bindings failed.
    view = finder.findRequiredView(source, R.id.ll_check_box, "field 'llCheckBox' and method 'checkAll'");
    target.llCheckBox = finder.castView(view, R.id.ll_check_box, "field 'llCheckBox'");
    // The listener goes on the same view stored in llCheckBox. target is final and captured, so
    // the click reaches the holder that was bound.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkAll();
      }
    });
    view = finder.findRequiredView(source, R.id.checkBox, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.checkBox, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.iv_tag, "field 'ivTag'");
    target.ivTag = finder.castView(view, R.id.iv_tag, "field 'ivTag'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
    view = finder.findRequiredView(source, R.id.iv_alipay, "field 'ivAlipay'");
    target.ivAlipay = finder.castView(view, R.id.iv_alipay, "field 'ivAlipay'");
    view = finder.findRequiredView(source, R.id.iv_wechat, "field 'ivWechat'");
    target.ivWechat = finder.castView(view, R.id.iv_wechat, "field 'ivWechat'");
    // see_detail is bound only for its click handler and is stored in no field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.see_detail, "method 'seeDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.seeDetail();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.llCheckBox = null;
    target.checkBox = null;
    target.ivTag = null;
    target.tvName = null;
    target.ivArrow = null;
    target.ivAlipay = null;
    target.ivWechat = null;
  }
}
