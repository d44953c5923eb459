/*
 * Sets the selected flag on many cart packages and SKUs in one request.
 */
package com.ixvoro.android.dianjia.model.request;

import java.util.List;

public class BatchSelectRequestModel {

    public boolean selected;
    public List<String> packageCodeList;
    public List<Long> skuIdList;
}
