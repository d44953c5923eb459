/*
 * One package line: package code, price as text, chosen SKU ids, count, warehouse code and
 * supplier code.
 */
package com.ixvoro.reslibrary.req;

import java.util.List;

public class CartPayOrderPackageReq {
  public String packageCode;
  public String salesPrice;
  public List<Long> selectedSkus;
  public int count;
  public String warehouseCode;
  public String supplierCode;
}
