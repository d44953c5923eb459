/*
 * One item of a pre-order confirmation, serializable and optionally a package with its contents.
 */
package com.ixvoro.android.dianjia.model.response;

import java.io.Serializable;
import java.util.List;

public class PreOrderItemVOModel  implements Serializable{
    /**
     * Fixed serialVersionUID of -1 for this class.
     */
    private static final long serialVersionUID = -1L;

    /**
     * Unset reads as 0, an ordinary product.
     */
    public int isDonation;// 0是商品，1是赠品，2是换购商品

    public Long skuId;
    public String skuName;
    public String totalAmount;
    public String actualAmount;
    public String salesPrice;
    public int  buyNum;
    public String packageCode;   //组合商品编号；0代表普通商品
    public String packageName;  //组合商品包名称
    public List<String> imageUrls;
    /**
     * Filled for package items; its entries are AffirmPackageItemResponseModel.
     */
    public List<AffirmPackageItemResponseModel> packageItems; //组合商品明细结果列表
}
