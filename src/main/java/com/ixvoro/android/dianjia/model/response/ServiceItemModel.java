/*
 * One service entry: name, resource id and type.
 */
package com.ixvoro.android.dianjia.model.response;

public class ServiceItemModel {
    public String serviceName;
    public int resourceId;
    public int type;
}
