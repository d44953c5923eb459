/*
 * Lets the presenter push brand rows and toggle list or empty layouts using View visibility
 * constants.
 */
package com.ixvoro.business_home.brand;

import com.ixvoro.reslibrary.resp.BrandSmallResp;

import java.util.List;

public interface BrandListView {
    void setData(List<BrandSmallResp> brands);

    void setListVisibility(int visible);

    void setEmptyVisibility(int visible);
}
