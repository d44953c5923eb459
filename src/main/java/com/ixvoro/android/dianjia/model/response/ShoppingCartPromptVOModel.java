/*
 * Holds one promotion prompt: activity type, name, title, warning and hint text, supplier identity
 * and rule scope; as a cart row subtype it also carries itemType and start.
 */
package com.ixvoro.android.dianjia.model.response;

import java.io.Serializable;

public class ShoppingCartPromptVOModel extends ShoppingCartItemModel implements Serializable {


    private static final long serialVersionUID = -1L;
    public String activeType;
    public String activeName;
    public String warning;
    public int jumpActivityType;
    public String hint;
    public String activeTitle;
    public String supplierCode;
    public String supplierName;
    public String supplierShortName;

    public int category4OverAll;

    /**
     * Boxed Long, so an absent rule id is null rather than 0.
     */
    public Long regulationId;

    /**
     * 参与范围类型
     * 1:全部商品 2:指定分类 3:指定单品
     */
    public int regulationSkuRangeType;


    /**
     * Builds a prompt from only a name and a warning; every other field stays at its Java default.
     */
    public ShoppingCartPromptVOModel(String activeName, String warning) {
        this.activeName = activeName;
        this.warning = warning;
    }

    public ShoppingCartPromptVOModel() {
    }
}
