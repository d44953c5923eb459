/*
 * One page of change records, with page size, page number, page count and full list size.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class ChangeRecordPageListResp {

    public int objectsPerPage;
    public int pageNumber;
    public int totalPageNum;
    public int fullListSize;
    public List<ChangeRecordInfoResp> list;
}
