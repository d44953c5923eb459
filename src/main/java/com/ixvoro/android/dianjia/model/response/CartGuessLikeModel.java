/*
 * Wraps a list of ProductModel SKUs.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class CartGuessLikeModel {
  public   List<ProductModel> skuList;
}
