/*
 * Asks for one page of business detail entries, filtered by a date key string.
 */
package com.ixvoro.android.dianjia.model.request;

public class ExBusinessDetailRequestModel {

    public String dateParamKey;
    public int objectsPerPage;
    public int pageNumber;
}
