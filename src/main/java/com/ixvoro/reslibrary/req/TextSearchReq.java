/*
 * Keyword search with paging, sort field and type, third-level category ids, regulation, category
 * and brand ids, and int flags for showSoldout, searchPattern and filterDirectDelivery.
 */
package com.ixvoro.reslibrary.req;

import java.util.List;

public class TextSearchReq {
  public List<Long> categoryIds3Level;
  public int objectsPerPage;
  public int pageNumber;
  public String keywords;
  public String orderField;
  public String orderType;
  public long regulationId;
  public int showSoldout;
  public int searchPattern;
  public int filterDirectDelivery;
  public Long categoryId;
  public Long brandId;
}
