/*
 * Page number and page size for listing messages.
 */
package com.ixvoro.reslibrary.req;

public class NormalMessageReq {
  public int pageNumber;
  public int objectsPerPage;
}
