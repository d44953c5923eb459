/*
 * Holds the headline entries of one page inside HeadLineListModel.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class HeadLineListSonModel {
    public List<HeadLineListDetailsModel> list;

}
