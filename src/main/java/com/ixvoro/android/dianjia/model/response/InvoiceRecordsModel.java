/*
 * A list of invoice records, each one an InvoiceModel.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class InvoiceRecordsModel {

    public List<InvoiceModel> list;
}
