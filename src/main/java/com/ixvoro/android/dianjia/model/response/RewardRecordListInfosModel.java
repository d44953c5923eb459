/*
 * One page of reward records with its paging counters.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class RewardRecordListInfosModel {
    public int fullListSize;
    public int objectsPerPage;
    public int pageNumber;
    public List<RewardRecordListSingleModel> list;
}
