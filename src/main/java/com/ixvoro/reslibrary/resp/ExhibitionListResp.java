/*
 * One page of exhibition activities, with page number, page size and total count.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

/**
 * 样衣秀列表
 *
 */
public class ExhibitionListResp {
    public int pageNumber;
    public int objectsPerPage;
    public int fullListSize;
    public List<ExhibitionResp> list;
}
