package com.ixvoro.reslibrary.req;

import java.io.Serializable;

/**
 * 提交捐赠的 skuId 和数量
 */
public class CartPayDonateReq implements Serializable {
  /**
   * No serialVersionUID is declared, so adding or removing fields changes the computed one.
   */
  public long skuId;//skuId
  public int num;//数量
}
