/*
 * One shopping cart block: matched and unmatched promotion prompts, amounts as Strings, SKU,
 * package and gift items, and a group number.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class BlockInfoVOModel {
    public boolean isAcitveBlock;
    public ShoppingCartPromptVOModel mismatchPromot;
    public List<ShoppingCartPromptVOModel> mismatchPromotNew;
    public List<ShoppingCartPromptVOModel> matchPromot;
    public String totalAmount;
    public String actualAmount;
    public String discountAmount;
    public List<ShoppingCartItemVOModel> skuItems;
    public List<PackageInfoModel> packageItems;
    //赠品
    public List<ShoppingCarItemDetailVOModel> donateItems;

    public int group;

}
