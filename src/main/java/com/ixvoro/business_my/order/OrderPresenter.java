/*
 * Drives the order screen. It supplies the tab titles and the three order fragments, and keeps
 * references to those fragments so that refreshAll, queryPayStatus, queryWxStatus and
 * handleEvaluation can reach each tab. It also runs the network requests for the new-advice badge
 * and the invoice info, and passes the results back through OrderView. The invoice reply is cached
 * so that a later confirm can choose the next page.
 */
package com.ixvoro.business_my.order;

import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.network.callback.NetworkSubscriber;
import app.util.AppUtils;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ixvoro.business_my.order.order_fragment.OrderFragment;
import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.HasNewAdviceOrderResp;
import com.ixvoro.reslibrary.resp.InvoiceInfoResp;
import com.ixvoro.reslibrary.resp.NetworkFailure;

import java.util.ArrayList;
import java.util.List;

public class OrderPresenter extends BasePresenter<OrderView>
{
  /**
   * Set by the last successful showInvoiceStatus reply; openInvoiceDetail does nothing until it is
   * set.
   */
  private InvoiceInfoResp invoiceInfo;
  private OrderFragment allOrdersFragment;
  private OrderFragment completedFragment;
  private OrderFragment pendingReviewFragment;

  /**
   * Titles follow the order of getTabFragments, so index i names the fragment created with
   * newInstance(i).
   */
  public List<String> getTabTitles()
  {
    List<String> titleList = new ArrayList<>();
    titleList.add("全部订单");
    titleList.add("成交订单");
    titleList.add("待评价订单");
    return titleList;
  }

  public void queryNewAdviceStatus()
  {
    if (!isViewBind()) {
      return;
    }

    // The view is checked again when the reply arrives, because it may have been unbound while the
    // request ran. Failures are ignored, so the badge keeps its current state.
    RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().queryHasNewAdviceOrder()).subscribe(new NetworkSubscriber<HasNewAdviceOrderResp, NetworkFailure>()
    {
      @Override
      public void onSuccess(HasNewAdviceOrderResp resp)
      {
        if (!isViewBind()) {
          return;
        }
        if (resp == null) {
          return;
        }
        getView().showNewAdviceTip(resp.status);
      }

      @Override
      public void onFailure(NetworkFailure failure)
      {
      }
    });
  }

  public void showInvoiceStatus()
  {
    if (!isViewBind()) {
      return;
    }

    showLoading();

    RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getInvoiceInfo()).subscribe(new NetworkSubscriber<InvoiceInfoResp, NetworkFailure>() {
      @Override
      public void onSuccess(InvoiceInfoResp resp) {
        // Loading is hidden before the view check, so the indicator is cleared even when the reply
        // is dropped.
        hideLoading();
        if (!isViewBind()) {
          return;
        }
        if (resp == null) {
          return;
        }
        invoiceInfo = resp;

        String message = "发票信息未通过审核";
        String positiveText = "去查看";
        // Example: with invoiceTitleId 3, status 0 swaps in the second message, status 1 opens the
        // submit route and shows no dialog, and status 2 or any other value keeps the default
        // message. With invoiceTitleId 0, both the message and the button text change.
        if (resp.invoiceTitleId > 0) {
          if (resp.status == 0) {
            message = "发票信息审核中";
          } else if (2 == resp.status) {
            // 状态为2时保持默认提示
          } else if (1 == resp.status) {
            ActivityStack.getInstance().navigate("/my/invoice_submit/first", null);
            return;
          }
        } else {
          message = "发票基本信息通过审核后才能开发票，请先填写发票信息";
          positiveText = "去填写";
        }
        getView().showConfirmDialog(message, "取消", positiveText);
      }
      @Override
      public void onFailure(NetworkFailure failure) {
        hideLoading();
        AppUtils.showBottomToast(failure.detail);
      }
    });
  }

  public void openInvoiceRecords()
  {
    ActivityStack.getInstance().navigate("/my/invoice_record", null);
  }

  public void openInvoiceDetail()
  {
    if (invoiceInfo == null) {
      return;
    }
    // A value below 1 matches the non-positive case in showInvoiceStatus, so the edit page opens
    // exactly when the dialog asked the user to fill in the info.
    if (invoiceInfo.invoiceTitleId < 1) {
      // 没有开票记录
      ActivityStack.getInstance().navigate("/my/account/invoice_edit", null);
    } else {
      // 有开票记录
      ActivityStack.getInstance().navigate("/my/account/invoice_info", null);
    }
  }


  /**
   * 刷新所有页面
   */
  public void refreshAll()
  {
    // The fragment fields stay null until getTabFragments runs, so this call and the other tab
    // fan-outs do nothing before the tabs exist.
    if (allOrdersFragment != null) {
      allOrdersFragment.refreshData();
    }
    if (completedFragment != null) {
      completedFragment.refreshData();
    }
    if (pendingReviewFragment != null) {
      pendingReviewFragment.refreshData();
    }
  }

  public void queryPayStatus() {
    if (allOrdersFragment != null) {
      allOrdersFragment.queryPayStatus();
    }
    if (completedFragment != null) {
      completedFragment.queryPayStatus();
    }
    if (pendingReviewFragment != null) {
      pendingReviewFragment.queryPayStatus();
    }
  }

  public void queryWxStatus() {
    if (allOrdersFragment != null) {
      allOrdersFragment.queryWxStatus();
    }
    if (completedFragment != null) {
      completedFragment.queryWxStatus();
    }
    if (pendingReviewFragment != null) {
      pendingReviewFragment.queryWxStatus();
    }
  }

  public List<Fragment> getTabFragments()
  {
    List<Fragment> tabFragments = new ArrayList<>();
    // Each call builds three new fragments and overwrites the stored references, so later fan-out
    // calls reach only the newest set; the activity calls this once while setting up its tabs.
    tabFragments.add(allOrdersFragment = OrderFragment.newInstance(0));
    tabFragments.add(completedFragment = OrderFragment.newInstance(1));
    tabFragments.add(pendingReviewFragment = OrderFragment.newInstance(2));
    return tabFragments;
  }

  public void close()
  {
    ActivityStack.getInstance().finishTop();
  }

  public void handleEvaluation(Bundle msg) {
    // A message without "evaOrderCode" is ignored; otherwise every tab gets the same order code to
    // refresh its evaluation state.
    if (msg.containsKey("evaOrderCode")) {
      if (allOrdersFragment != null) {
        allOrdersFragment.refreshEvaluation(msg.getString("evaOrderCode"));
      }
      if (completedFragment != null) {
        completedFragment.refreshEvaluation(msg.getString("evaOrderCode"));
      }
      if (pendingReviewFragment != null) {
        pendingReviewFragment.refreshEvaluation(msg.getString("evaOrderCode"));
      }
    }
  }
}
