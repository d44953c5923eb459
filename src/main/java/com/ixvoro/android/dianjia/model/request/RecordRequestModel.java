/*
 * Records a user action with its title and position index.
 */
package com.ixvoro.android.dianjia.model.request;

public class RecordRequestModel {

    public String actionName;
    public int indexs;
    public String title;
}
