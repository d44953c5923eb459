/*
 * Asks for one page of past benefits; unlike a single value, status takes a list of codes.
 */
package com.ixvoro.android.dianjia.model.request;

import java.util.List;

public class BenefitPastRequestModel {

    public int objectsPerPage;
    public int pageNumber;
    public List<Integer> status;
    public int type;
}
