/*
 * Search result page holding a product list, an activity description and its ActiveRegulation.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class SearchResultResp {
    public String activeDescription;
    public List<ProductResp> list;
    public ActiveRegulation activeRegulation;
}
