/*
 * A courier with contact, version, station and deletion flag. It also holds the express company it
 * belongs to and a UI selection flag.
 */
package com.ixvoro.android.dianjia.neighbor.model;

public class SelectCourierModel {

    public String courierName;

    public long courierId;

    public String telephone;

    public int version;

    public long expressCompanyId;

    public String expressCompanyCode;

    public String expressCompanyName;

    public boolean isSelect;

    public String station;

    public int isDelete;
}
