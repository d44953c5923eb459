/*
 * Response to an added record, carrying the order key, total and picked-up counts, and a timeout
 * flag.
 */
package com.ixvoro.android.dianjia.neighbor.model;

public class AddRequestResponseModel {

    public String expressOrderKey;

    /**
     * 总件数
     */
    public int totalNum;

    /**
     * 取件数
     */
    public int recordNum;

    public boolean isOutTime = false;

}
