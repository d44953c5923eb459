/*
 * Paged query that is also filtered by a promotType string.
 */
package com.ixvoro.reslibrary.req;

public class UsualBuyReq {
  public int pageNumber;
  public int objectsPerPage;
  public String promotType;
}
