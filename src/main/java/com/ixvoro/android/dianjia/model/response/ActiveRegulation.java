/*
 * Activity and regulation ids with rule text, name, label, a String activeType and an int type.
 */
package com.ixvoro.android.dianjia.model.response;

public class ActiveRegulation {
    public long activeId;
    public long regulationId;
    public String skuRegulationStr;
    public String activeName;
    public String activeType;
    public String lable;
    public int type;
}
