/*
 * Holds one page of flow records with page number, page size, full list size and total page count.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class FlowPageListModel {
    public List<FlowInfoModel> list;
    public int pageNumber;
    public int objectsPerPage;
    public int fullListSize;
    public int totalPageNum;
}
