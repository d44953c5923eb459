/*
 * Asks for one page of bean records, filtered by a single status and a type.
 */
package com.ixvoro.android.dianjia.model.request;

public class BeanRecordRequest {

    public int objectsPerPage;
    public int pageNumber;
    public int status;
    public int type;
}
