/*
 * One page of notices with full paging data: page size and number, total, first, last, next and
 * previous pages, index range and page count.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class NoticeModel {

    public List<NoticeVOModel> list;
    public int objectsPerPage;
    public int pageNumber;
    public int fullListSize;

    public int firstPage;
    public int lastPage;
    public int nextPage;
    public int previousPage;

    public int beginIndex;
    public int endIndex;
    public int pages;

}
