/*
 * Updates the express bill codes on an order, along with its status, transaction date and version
 * value.
 */
package com.ixvoro.android.dianjia.model.request;

import java.util.List;

public class EditYlxBindCodeRequestModel {

    public List<String> expressBillList;
    public long guid;
    public int orderStatus;
    public long transDate;
    public int version;
}
