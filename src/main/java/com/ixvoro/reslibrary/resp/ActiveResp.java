/*
 * Has the same activity fields as ActiveRegulation, but type is a String here and the record also
 * carries a SKU id.
 */
package com.ixvoro.reslibrary.resp;

public class ActiveResp {

    public String skuRegulationStr;
    public long activeId;
    public long regulationId;
    public String type;
    public String activeName;
    public long skuId;

    public int category4OverAll;
}
