/*
 * Connects WithdrawNewActivity to its layout through ButterKnife. bind looks up each required view
 * by id, casts it to the type of the matching activity field and stores it there, and unbind
 * clears those same fields. Three views get debounced click listeners that all forward to the
 * activity's single onClick, which tells them apart by view id: the full-amount text, the card row
 * and the submit text. bind needs the layout to be set already, since every lookup is required.
 */
package com.ixvoro.android.dianjia.view.my.wallet;

import com.ixvoro.android.dianjia.R;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class WithdrawNewActivity$$ViewBinder<T extends WithdrawNewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is where views are searched. findRequiredView fails if an id is absent from the layout,
   * and its message names the quoted field and method, so a field or id renamed in one place must
   * be renamed in the other.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_available_balance, "field 'tvAvailableBalance'");
    target.tvAvailableBalance = finder.castView(view, R.id.tv_available_balance, "field 'tvAvailableBalance'");
    view = finder.findRequiredView(source, R.id.tv_yuan, "field 'tvYuan'");
    target.tvYuan = finder.castView(view, R.id.tv_yuan, "field 'tvYuan'");
    view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
    target.etMoney = finder.castView(view, R.id.et_money, "field 'etMoney'");
    view = finder.findRequiredView(source, R.id.tv_total_withdraw, "field 'tvTotalWithdraw' and method 'onClick'");
    target.tvTotalWithdraw = finder.castView(view, R.id.tv_total_withdraw, "field 'tvTotalWithdraw'");
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a double
    // tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_div_dp20, "field 'tvDivDp20'");
    target.tvDivDp20 = finder.castView(view, R.id.tv_div_dp20, "field 'tvDivDp20'");
    view = finder.findRequiredView(source, R.id.tv_error2, "field 'tvError2'");
    target.tvError2 = finder.castView(view, R.id.tv_error2, "field 'tvError2'");
    view = finder.findRequiredView(source, R.id.iv_card, "field 'ivCard'");
    target.ivCard = finder.castView(view, R.id.iv_card, "field 'ivCard'");
    view = finder.findRequiredView(source, R.id.tv_card_bank, "field 'tvCardBank'");
    target.tvCardBank = finder.castView(view, R.id.tv_card_bank, "field 'tvCardBank'");
    view = finder.findRequiredView(source, R.id.tv_card_type, "field 'tvCardType'");
    target.tvCardType = finder.castView(view, R.id.tv_card_type, "field 'tvCardType'");
    view = finder.findRequiredView(source, R.id.ll_card, "field 'llCard' and method 'onClick'");
    target.llCard = finder.castView(view, R.id.ll_card, "field 'llCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    // The submit text shares the same onClick entry. Whether a tap does anything depends on its
    // selected state, which the activity's amount watcher sets.
    view = finder.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'onClick'");
    target.tvUpload = finder.castView(view, R.id.tv_upload, "field 'tvUpload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    // llParent is bound only as a field. The activity uses it as the anchor when showing the
    // balance popup.
    view = finder.findRequiredView(source, R.id.ll_parent, "field 'llParent'");
    target.llParent = finder.castView(view, R.id.ll_parent, "field 'llParent'");
  }

  /**
   * Sets back to null the same thirteen fields that bind assigned. Listeners already attached to
   * the views are not removed here.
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
