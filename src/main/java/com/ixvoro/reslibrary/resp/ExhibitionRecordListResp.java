/*
 * One page of exhibition award records, with page number, page size and total count.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class ExhibitionRecordListResp {
    public int pageNumber;
    public int objectsPerPage;
    public int fullListSize;
    public List<ExhibitionRecordResp> list;
}
