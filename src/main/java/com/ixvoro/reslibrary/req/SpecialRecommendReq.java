/*
 * Page number and page size for special recommendation lists.
 */
package com.ixvoro.reslibrary.req;

public class SpecialRecommendReq {
  public int pageNumber;
  public int objectsPerPage;
}
