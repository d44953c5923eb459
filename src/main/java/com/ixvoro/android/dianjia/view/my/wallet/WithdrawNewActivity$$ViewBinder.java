package com.ixvoro.android.dianjia.view.my.wallet;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds every view as required, so a layout missing any of these ids fails at bind time. The
 * message string names the field in the error.
 */
public class WithdrawNewActivity$$ViewBinder<T extends WithdrawNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131232379, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131232379, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131232394, "field 'tvAvailableBalance'");
    target.tvAvailableBalance = finder.castView(view, 2131232394, "field 'tvAvailableBalance'");
    view = finder.findRequiredView(source, 2131232398, "field 'tvYuan'");
    target.tvYuan = finder.castView(view, 2131232398, "field 'tvYuan'");
    view = finder.findRequiredView(source, 2131232370, "field 'etMoney'");
    target.etMoney = finder.castView(view, 2131232370, "field 'etMoney'");
    // This view and the other two clickable ones share onClick, which tells them apart by id.
    view = finder.findRequiredView(source, 2131232395, "field 'tvTotalWithdraw' and method 'onClick'");
    target.tvTotalWithdraw = finder.castView(view, 2131232395, "field 'tvTotalWithdraw'");
    // The debouncing listener drops a repeated tap that follows immediately. This stops a double
    // tap from opening the withdraw popup or a page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131232391, "field 'tvDivDp20'");
    target.tvDivDp20 = finder.castView(view, 2131232391, "field 'tvDivDp20'");
    view = finder.findRequiredView(source, 2131232392, "field 'tvError2'");
    target.tvError2 = finder.castView(view, 2131232392, "field 'tvError2'");
    view = finder.findRequiredView(source, 2131232374, "field 'ivCard'");
    target.ivCard = finder.castView(view, 2131232374, "field 'ivCard'");
    view = finder.findRequiredView(source, 2131232388, "field 'tvCardBank'");
    target.tvCardBank = finder.castView(view, 2131232388, "field 'tvCardBank'");
    view = finder.findRequiredView(source, 2131232389, "field 'tvCardType'");
    target.tvCardType = finder.castView(view, 2131232389, "field 'tvCardType'");
    view = finder.findRequiredView(source, 2131232376, "field 'llCard' and method 'onClick'");
    target.llCard = finder.castView(view, 2131232376, "field 'llCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131232380, "field 'tvUpload' and method 'onClick'");
    target.tvUpload = finder.castView(view, 2131232380, "field 'tvUpload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131232377, "field 'llParent'");
    target.llParent = finder.castView(view, 2131232377, "field 'llParent'");
  }

  /**
   * Clears every bound field so the views are not held after unbinding.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tvAvailableBalance = null;
    target.tvYuan = null;
    target.etMoney = null;
    target.tvTotalWithdraw = null;
    target.tvDivDp20 = null;
    target.tvError2 = null;
    target.ivCard = null;
    target.tvCardBank = null;
    target.tvCardType = null;
    target.llCard = null;
    target.tvUpload = null;
    target.llParent = null;
  }
}
