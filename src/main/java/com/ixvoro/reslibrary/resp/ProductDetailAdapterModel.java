/*
 * Carries a type code next to a product field and a package model field.
 */
package com.ixvoro.reslibrary.resp;

public class ProductDetailAdapterModel {
    public int type;//1:普通商品 2:套餐商品
    public ProductResp productResp;
    public PackageModel packageModel;
}
