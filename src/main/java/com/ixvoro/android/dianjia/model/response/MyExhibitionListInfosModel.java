/*
 * One page of such entries, with paging numbers and total size.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class MyExhibitionListInfosModel {

    public int pageNumber;
    public int objectsPerPage;
    public int fullListSize;
    public List<MyExhibitionInfosModel> list;
}
