/*
 * Wraps a list of WatOrderModel entries.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class WatOrderListModel {
    public List<WatOrderModel> list;
}
