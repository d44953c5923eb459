/*
 * One selected package: code, count, price as a String, and the chosen SKU ids.
 */
package com.ixvoro.android.dianjia.model.request;

import java.util.List;

public class SubmitPackageModel {
    public int count;
    public String packageCode;
    public String salesPrice;
    public List<Long> selectedSkus;

}
