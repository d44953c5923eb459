/*
 * A generic pair of page number and page size.
 */
package com.ixvoro.reslibrary.req;

public class PageReq {
    public int pageNumber;
    public int objectsPerPage;
}
