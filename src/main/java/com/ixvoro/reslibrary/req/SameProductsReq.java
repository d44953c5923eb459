/*
 * Paged product query for one regulation. Unless changed, results are sorted by createTime in
 * descending order.
 */
package com.ixvoro.reslibrary.req;

public class SameProductsReq {
  public long regulationId;
  public int regulationSkuRangeType;
  public int pageNumber;
  public int objectsPerPage;
  public String orderField = "createTime";
  public String orderType = "DESC";
}
