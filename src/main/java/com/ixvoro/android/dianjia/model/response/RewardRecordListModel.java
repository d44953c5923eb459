/*
 * Wraps the paged reward records.
 */
package com.ixvoro.android.dianjia.model.response;

public class RewardRecordListModel {
    public RewardRecordListInfosModel pageInfo;
}
