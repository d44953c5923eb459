/*
 * Wraps several SubmitOrderRequestModel entries with one shared payment mode and contact id.
 */
package com.ixvoro.android.dianjia.model.request;

import java.util.List;

public class SubmitOrdersRequestModel {
    public List<SubmitOrderRequestModel> submitOrderList;
    public String paymentMode;
    public Long contactId;
}
