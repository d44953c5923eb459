/*
 * Wraps the list of order status id and name pairs.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class YlxOrderStatusListModel {
    public List<YlxOrderStatusModel> orderStatusList;
}
