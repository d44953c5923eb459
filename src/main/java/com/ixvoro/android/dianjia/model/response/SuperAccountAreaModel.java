/*
 * One node of an area tree: id, parentId linking to its parent, a leaf flag, names, province and
 * city.
 */
package com.ixvoro.android.dianjia.model.response;

public class SuperAccountAreaModel {
    public int id;
    public String areaCode;
    public String areaName;
    public String areaDetail;
    public int parentId;
    public boolean isLeafNode;
    public String province;
    public String city;

}
