/*
 * Carries the order-confirmation data for one supplier: the amounts as strings, the
 * direct-delivery flag, and the chosen packages and SKUs.
 */
package com.ixvoro.android.dianjia.model.request;

import com.ixvoro.android.dianjia.model.response.SelectedSkuVOModel;

import java.io.Serializable;
import java.util.List;

public class AffirmOrderRequestModel implements Serializable {
    /**
     * A fixed serial version keeps serialized instances readable after fields change in a way that
     * stays compatible.
     */
    private static final long serialVersionUID = -1L;
    public String actualAmount;
    public String deliveryAmount;
    public int ifDirectDelivery;   // 是否直邮 0否 1是
    public String misMatchAmount;
    public List<SubmitPackageModel> selectedPackages;
    public List<SelectedSkuVOModel> selectedSkus;
    public String supplierCode;
    public String supplierName;
    public int supplierPaymentType;
}
