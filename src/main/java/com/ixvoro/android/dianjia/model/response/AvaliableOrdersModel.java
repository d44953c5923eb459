/*
 * Wraps a list of OrderForInvoiceModel entries.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class AvaliableOrdersModel {
   public List<OrderForInvoiceModel> list;
}
