/*
 * Asks for one page of promotions by type, and can be reset so one instance can be used again.
 */
package com.ixvoro.android.dianjia.model.request;

public class PromoteRequestModel {

    public String promotType;
    public int objectsPerPage = 20;
    public String orderField = "createTime";
    public String orderType = "DESC";
    public int pageNumber = 1;

    /**
     * Sets every field back to its starting value, so the next request starts again at page 1 with
     * 20 items, newest first, and no type filter.
     */
    public void restore(){
        promotType=null;
        pageNumber = 1;
        objectsPerPage = 20;
        orderField = "createTime";
        orderType = "DESC";
    }
}
