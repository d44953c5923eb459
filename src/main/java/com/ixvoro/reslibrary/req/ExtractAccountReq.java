/*
 * A withdrawal amount as text, sent together with the payment password.
 */
package com.ixvoro.reslibrary.req;

public class ExtractAccountReq {
  /**
   * 金额
   */
  public String extractAmount;
  /**
   * 密码
   */
  public String paymentPassword;
}
