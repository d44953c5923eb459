/*
 * Row holder that pairs an item type code with an untyped payload; readers must cast mData to
 * match itemType.
 */
package com.ixvoro.reslibrary.resp;

public class ReturnSecondResp {
    public int itemType; //0 skuitem 1 history
    public Object mData;
}
