/*
 * Holds the list of notice category summaries.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class NewNoticeModel {


    public List<NewNoticeItemModel> noticeList;


}
