/*
 * Products returned for a scan.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class ScanModel {
    public List<ProductModel> list;
}
