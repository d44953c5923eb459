package com.ixvoro.android.dianjia.model.response;

public class ProductDetailContainer {
    public ProductModel obj;            //type = 0 或者 1
    public SetMealMainproductModel productModel;
    /**
     * Check type before reading productModel. Per the comments, obj covers both values.
     */
    public int type ;// type=1 套餐， type=0 单品

}
