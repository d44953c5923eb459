/*
 * Wraps a list of YlxOrderModel entries.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class YlxOrderListModel {
    public List<YlxOrderModel> list;
}
