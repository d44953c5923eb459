/*
 * One unfinished pickup task, with counts, courier, company and image. Its status values follow
 * the codes listed in the comment above status.
 */
package com.ixvoro.android.dianjia.neighbor.model;

public class LinLiNoCompleteModel {
    //状态：
    //待取件task.status = 0， 取件中task.status = 1，  任务完成，取件数等于件数 task.status = 2，  任务完成，取件数不等于件数task.status = 3
    public String status;

    public String uuid;

    /**
     * Compared with totalNum to tell status 2 from status 3.
     */
    public int recordNum;

    public int totalNum;

    public long createTime;

    public String expressOrderKey;

    public long courierId;

    public String courierName;

    public String courierPhone;

    public long expressCompanyId;

    public String expressCompanyName;

    public String expressCompanyCode;

    public String imageUrl;

    public long taskId;

}
