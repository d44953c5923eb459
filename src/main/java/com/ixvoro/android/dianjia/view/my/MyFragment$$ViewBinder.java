/*
 * Connects the views of the personal-centre fragment's layout to its fields and click handler.
 * bind runs once per inflated layout: it finds each view by id, casts it to its field's type and
 * stores it on the target. For clickable ids it also attaches a listener that forwards to
 * onLayoutClick. unbind later clears the stored fields. While a fragment's views are released,
 * that cleared state is what the fragment's asynchronous callbacks check before they touch a view.
 */
package com.ixvoro.android.dianjia.view.my;

import com.ixvoro.android.dianjia.R;
import android.view.View;

public class MyFragment$$ViewBinder<T extends com.ixvoro.android.dianjia.view.my.MyFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is absent from the layout, so every id below must exist in
   * the inflated view tree. The string argument only names the field or method in that error
   * message.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // No castView here because the target field is declared as a plain View.
    view = finder.findRequiredView(source, R.id.tvUnreadNumber, "field 'tvUnreadNumber'");
    target.tvUnreadNumber = view;
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    // castView casts the found view to the field's declared type, here TextView. A layout element
    // of another type fails at bind time rather than later.
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.iv_new, "field 'ivNew'");
    target.ivNew = finder.castView(view, R.id.iv_new, "field 'ivNew'");
    view = finder.findRequiredView(source, R.id.tvBalance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tvBalance, "field 'tvBalance'");
    view = finder.findRequiredView(source, R.id.ll_supMember, "field 'llSupMember'");
    target.llSupMember = finder.castView(view, R.id.ll_supMember, "field 'llSupMember'");
    view = finder.findRequiredView(source, R.id.tvDistrict, "field 'tvDistrict'");
    target.tvDistrict = finder.castView(view, R.id.tvDistrict, "field 'tvDistrict'");
    view = finder.findRequiredView(source, R.id.iv_member_level, "field 'ivMemberLevel'");
    target.ivMemberLevel = finder.castView(view, R.id.iv_member_level, "field 'ivMemberLevel'");
    // rlCall is both stored as a field and given a click listener. MyFragment.initData later calls
    // setOnClickListener on the same view, which replaces this listener after each resume.
    view = finder.findRequiredView(source, R.id.rl_call, "field 'rlCall' and method 'onLayoutClick'");
    target.rlCall = finder.castView(view, R.id.rl_call, "field 'rlCall'");
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap opens at most one screen.
    // It then calls doClick, which forwards the tapped view to onLayoutClick so the fragment can
    // switch on its id.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onLayoutClick(v);
      }
    });
    // This view gets a listener here and again further down. The later setOnClickListener replaces
    // this one, and both forward to onLayoutClick.
    view = finder.findRequiredView(source, R.id.rl_exhibition_task, "field 'rlExhibitionTask' and method 'onLayoutClick'");
    target.rlExhibitionTask = finder.castView(view, R.id.rl_exhibition_task, "field 'rlExhibitionTask'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onLayoutClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_best_bean, "field 'llBestBean'");
    target.llBestBean = finder.castView(view, R.id.ll_best_bean, "field 'llBestBean'");
    view = finder.findRequiredView(source, R.id.ll_wallet_account, "field 'llWalletAccount'");
    target.llWalletAccount = finder.castView(view, R.id.ll_wallet_account, "field 'llWalletAccount'");
    view = finder.findRequiredView(source, R.id.ll_neighbor, "field 'llNeighbor' and method 'onLayoutClick'");
    target.llNeighbor = finder.castView(view, R.id.ll_neighbor, "field 'llNeighbor'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onLayoutClick(v);
      }
    });
    // From here on, views are looked up only to attach click listeners and are not stored. This is
    // why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.about, "method 'onLayoutClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onLayoutClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.help_center, "method 'onLayoutClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onLayoutClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_message, "method 'onLayoutClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onLayoutClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_info, "method 'onLayoutClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onLayoutClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.my_order, "method 'onLayoutClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onLayoutClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_benefit_info, "method 'onLayoutClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onLayoutClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.check_balance, "method 'onLayoutClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onLayoutClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_switched_district, "method 'onLayoutClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onLayoutClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.storeApply, "method 'onLayoutClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onLayoutClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_vantage, "method 'onLayoutClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onLayoutClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_suggestion, "method 'onLayoutClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onLayoutClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.customer_service_online, "method 'onLayoutClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onLayoutClick(v);
      }
    });
    // The listener set here replaces the one attached to the same view earlier in bind. The target
    // method is the same.
    view = finder.findRequiredView(source, R.id.rl_exhibition_task, "method 'onLayoutClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onLayoutClick(v);
      }
    });
  }

  /**
   * Only nulls the stored fields and leaves click listeners on the views. The fragment's callbacks
   * test these fields for null to detect that its views are gone.
   */
  @Override public void unbind(T target) {
    target.tvUnreadNumber = null;
    target.tvName = null;
    target.tvAddress = null;
    target.ivNew = null;
    target.tvBalance = null;
    target.llSupMember = null;
    target.tvDistrict = null;
    target.ivMemberLevel = null;
    target.rlCall = null;
    target.rlExhibitionTask = null;
    target.llBestBean = null;
    target.llWalletAccount = null;
    target.llNeighbor = null;
  }
}
