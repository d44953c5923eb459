/*
 * Pairs a free-text input string with page number and page size.
 */
package com.ixvoro.android.dianjia.model.request;

public class YlxSearchOrderRequestModel {

    /**
     * inputStr : 2
     * pageNumber : 1
     * objectsPerPage : 10
     */

    public String inputStr;
    public int pageNumber;
    public int objectsPerPage;
}
