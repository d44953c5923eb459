/*
 * Runs the order list screen. onCreate inflates the layout, binds the views and calls initViews,
 * which wires the toolbar, invoice and search clicks and fills the tab view with the three
 * fragments the presenter creates. Clicks and incoming bundles go to OrderPresenter, which calls
 * back through OrderView to toggle the badge on the third tab or to show an invoice confirm
 * dialog. On each resume the screen logs a page event and asks the presenter to re-query the badge
 * and the tabs' payment status.
 */
package com.ixvoro.business_my.order;

import analytics.event.ZhugeTracker;
import app.analytics.event.PlainTitleEvent;
import app.click.SingleClickListener;
import app.util.AppUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.widget.AlertDialog;
import com.ixvoro.reslibrary.widget.TPFragmentView;
import com.ixvoro.business_my.BusinessMyViewIds;

@Route(path = "/my/order")
public class MyOrderActivity extends AbstractView<OrderView, OrderPresenter> implements OrderView
{
  @BindView(BusinessMyViewIds.toolbar) Toolbar toolbar;
  @BindView(BusinessMyViewIds.order_activity_tpfragment) TPFragmentView mTpfragment;
  @BindView(BusinessMyViewIds.activity_order_ll_invoice_layout) LinearLayout mLlInvoiceLayout;
  @BindView(BusinessMyViewIds.activity_order_ll_invoice_records_layout) LinearLayout mLlInvoiceRecords;
  @BindView(BusinessMyViewIds.ll_my_order_search) LinearLayout llMyOrderSearch;


  public void initViews()
  {
    // The navigation icon ends the screen through the presenter's close and the activity stack.
    toolbar.setNavigationOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        mPresenter.close();
        ActivityStack.getInstance().finishTop();
      }
    });

    mLlInvoiceLayout.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        mPresenter.showInvoiceStatus();
      }
    });

    mLlInvoiceRecords.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        mPresenter.openInvoiceRecords();
      }
    });

    llMyOrderSearch.setOnClickListener(new SingleClickListener()
    {
      @Override
      public void onSingleClick(View v)
      {
        ActivityStack.getInstance().navigateToRoute("/my/search", null, false);
      }
    });

    // getTabFragments builds new fragments and keeps them in the presenter, so the presenter's
    // later refresh and payment calls reach exactly these tabs.
    mTpfragment.setup(MyOrderActivity.this, mPresenter.getTabFragments(), mPresenter.getTabTitles());
  }



  /**
   * Back is not passed to the superclass; the presenter finishes the top of the activity stack
   * instead.
   */
  @Override
  public void onBackPressed()
  {
    mPresenter.close();
  }

  @Override
  protected void onBundleReceive(Bundle data)
  {
    if (data == null) {
      return;
    }
    // Only the presence of the "return" key matters, not its value; any such bundle reloads every
    // tab.
    if (data.containsKey("return")) {
      mPresenter.refreshAll();
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle saveInstanceState)
  {
    super.onCreate(saveInstanceState);

    // Order matters here: the layout must be inflated before ButterKnife.bind can find the views,
    // and initViews uses the bound fields.
    setContentView(LayoutIds.order_activity);

    ButterKnife.bind(this);

    initViews();
  }

  @Override
  protected void onMsgReceive(Bundle msg)
  {
    if (msg == null) {
      return;
    }
    if (msg.containsKey("refresh")) {
      mPresenter.refreshAll();
    }
    // A payment result is handled only when it is tagged "OrderList": "success" calls
    // queryWxStatus on each tab, "fail" or "cancel" shows a toast, and any other value is ignored.
    // One bundle can carry several keys, and each matching branch runs in turn.
    if (msg.containsKey("wxpay") &&
        "OrderList".equals(msg.get("wxpay")) &&
        msg.containsKey("payResult")) {
      String result = (String) msg.get("payResult");
      if ("success".equals(result)) {
        mPresenter.queryWxStatus();
      }
      else if ("fail".equals(result) || "cancel".equals(result)) {
        AppUtils.showBottomToast("支付失败");
      }
    }
    if (msg.containsKey("evaluation")) {
      mPresenter.handleEvaluation(msg);
    }
  }

  @Override
  protected void onResume()
  {
    super.onResume();

    ZhugeTracker tracker = ZhugeTracker.create(this);
    tracker.setEventParams(new PlainTitleEvent("我的订单"));
    tracker.track();

    // The page event is tracked even without a presenter; the two queries run only if one exists.
    if (mPresenter != null) {
      mPresenter.queryNewAdviceStatus();
      mPresenter.queryPayStatus();
    }
  }

  @Override
  public void showNewAdviceTip(int status)
  {
    // Only status 1 shows the badge on the tab at index 2, the third tab; any other value hides
    // it.
    if (status == 1) {
      mTpfragment.setTabBadgeVisible(2, true);
    }
    else {
      mTpfragment.setTabBadgeVisible(2, false);
    }
  }

  @Override
  public void showConfirmDialog(String message, String cancelText, String confirmText)
  {
    // Confirming lets the presenter open the edit or info page; cancelling does nothing further.
    new AlertDialog(MyOrderActivity.this, message, cancelText, confirmText, new AlertDialog.ConfirmListener()
    {
      @Override
      public void onConfirm()
      {
        mPresenter.openInvoiceDetail();
      }

      @Override
      public void onCancel()
      {

      }
    }).show();
  }

  @Override
  protected OrderPresenter createPresenter()
  {
    return new OrderPresenter();
  }
}
