/*
 * Wraps one page of headlines; the entries sit in pageInfo.list.
 */
package com.ixvoro.android.dianjia.model.response;

public class HeadLineListModel {
    public HeadLineListSonModel pageInfo;
}
