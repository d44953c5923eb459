/*
 * Applies one selected state to many SKU ids and package codes at once.
 */
package com.ixvoro.reslibrary.req;

import java.util.List;

public class BatchSelectedReq {
  public boolean selected;
  public List<Long> skuIdList;
  public List<String> packageCodeList;
}
