/*
 * A status code with its display name and an int enable flag.
 */
package com.ixvoro.android.dianjia.model.response;

public class BeanRecordStatusModel {

    /**
     * status : 17
     * statusName : 待审核
     * enable : 1
     */

    public int status;
    public String statusName;
    public int enable;
}
