/*
 * One category with its recommended products.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class RecommendProductModel {
	/**
	 * Boxed Long that starts at -1 rather than null.
	 */
	public Long      categoryId = -1L;
	public String    categoryName;
	public List<ProductModel> skus;
}
