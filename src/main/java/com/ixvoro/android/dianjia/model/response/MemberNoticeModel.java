/*
 * One page of member notices, with page size, page number and total count.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class MemberNoticeModel {
    public List<MemberNoticeItemModel> list;
    public int objectsPerPage;
    public int pageNumber;
    public int fullListSize;
}
