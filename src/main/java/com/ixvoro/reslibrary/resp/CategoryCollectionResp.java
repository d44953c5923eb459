/*
 * Wraps the top-level list of categories, each of which can hold children.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class CategoryCollectionResp {
    public List<CategoryResp> list;
}
