/*
 * Callbacks OrderPresenter uses to update the order screen.
 */
package com.ixvoro.business_my.order;

public interface OrderView
{
  void showNewAdviceTip(int status);

  void showConfirmDialog(String message, String cancelText, String confirmText);
}
