/*
 * Binds the withdraw screen's fourteen view fields from a layout root and clears them again on
 * unbind. The constructor looks up each view by its id in BusinessMyViewIds, casts it to the
 * declared widget type and writes it straight into the activity's package-visible fields. unbind
 * nulls those same fields and the stored target. Build one binding per inflated layout and call
 * unbind on it at most once.
 */
package com.ixvoro.business_my.wallet.withdraw;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class WithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity's fields; a null value marks the binding as already
   * cleared.
   */
  private WithdrawActivity target;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target, View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType throws, naming the field from its
    // description string, when the id is absent or the view has another type, so this list and the
    // layout must stay in step.
    target.toolbar = Utils.findRequiredViewAsType(source, BusinessMyViewIds.toolbar, "field 'toolbar'", Toolbar.class);
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_withdraw_tv_total_money, "field 'mTvTotalMoney'", TextView.class);
    target.mTvYuan = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_withdraw_tv_yuan, "field 'mTvYuan'", TextView.class);
    target.mEtMoney = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_withdraw_et_money, "field 'mEtMoney'", EditText.class);
    target.mTvTotalWithdraw = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_withdraw_tv_total_withdraw, "field 'mTvTotalWithdraw'", TextView.class);
    target.mTvDivDp20 = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_withdraw_tv_div_dp20, "field 'mTvDivDp20'", TextView.class);
    target.mTvError2 = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_withdraw_tv_error2, "field 'mTvError2'", TextView.class);
    target.mIvCard = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_withdraw_iv_card, "field 'mIvCard'", ImageView.class);
    target.mTvCardBank = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_withdraw_tv_card_bank, "field 'mTvCardBank'", TextView.class);
    target.mTvCardType = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_withdraw_tv_card_type, "field 'mTvCardType'", TextView.class);
    target.mLlCard = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_withdraw_ll_card, "field 'mLlCard'", LinearLayout.class);
    target.mTvUpload = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_withdraw_new_tv_upload, "field 'mTvUpload'", TextView.class);
    target.mSvWithdrawTable = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_withdraw_sv_withdraw_table, "field 'mSvWithdrawTable'", ScrollView.class);
    target.mLlParent = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_withdraw_ll_parent, "field 'mLlParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before this.target is cleared, so the fields can still be
    // reached below.
    WithdrawActivity target = this.target;
    // Makes unbind one-shot: a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references into the view tree; any later use of
    // these fields in the activity sees null.
    target.toolbar = null;
    target.mTvTotalMoney = null;
    target.mTvYuan = null;
    target.mEtMoney = null;
    target.mTvTotalWithdraw = null;
    target.mTvDivDp20 = null;
    target.mTvError2 = null;
    target.mIvCard = null;
    target.mTvCardBank = null;
    target.mTvCardType = null;
    target.mLlCard = null;
    target.mTvUpload = null;
    target.mSvWithdrawTable = null;
    target.mLlParent = null;
  }
}
