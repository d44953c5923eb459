/*
 * Search filter node with id, name, type, field and a selection flag. Its children are further
 * SearchCondition nodes, so filters can nest into a tree.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class SearchCondition {
     /**
      * 品牌名称，品牌id
      */

    public long id;

    public String name;

    public String type;

    /**
     * 品牌搜索条件
     */
    public String field; // 品牌搜索条件

    /**
     * 是否选中
     */
    public boolean selection;

    /**
     * 品牌 字母
     */
    public List<SearchCondition> children;
}
