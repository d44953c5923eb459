/*
 * A product list with its full list size.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class UsableSkuInfo {
    public int fullListSize;
    public List<ProductModel> list;
}
