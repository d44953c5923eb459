/*
 * One reward record with its time, activity, amount and units.
 */
package com.ixvoro.android.dianjia.model.response;

public class RewardRecordListSingleModel {
    public long awardRecordId;
    /**
     * A long, unlike awardNum, which is a string.
     */
    public long awardTime;
    public String activeName;
    public String amount;
    public String couponDetail;
    public String awardUnit;
    public String awardNum;
    public long inStoreVisualsActiveId;
}
