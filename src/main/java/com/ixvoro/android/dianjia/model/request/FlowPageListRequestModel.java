/*
 * Asks for one page of flow records, with sort field and direction, status and detail type
 * filters.
 */
package com.ixvoro.android.dianjia.model.request;

public class FlowPageListRequestModel {

    public int objectsPerPage;
    public String orderField;
    public String orderType;
    public int pageNumber;
    public int status;
    public int typeDetail;
}
