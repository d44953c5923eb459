/*
 * One category node. Its children are of the same type, so the tree can nest to any depth.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class CategoryResp {

    //分类
    public long id;
    public int level;
    public String name;
    public String imageUrl;
    public long parentId;
    public List<CategoryResp> children;

    public boolean isChecked;

}
