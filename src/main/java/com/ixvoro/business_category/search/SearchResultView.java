/*
 * Rendering and query operations for the search result screen, implemented by
 * TextSearchResultActivity: full and appended product lists, mixed result lists, filter data, the
 * cart badge, dialogs, stopping loading and the keyword text.
 */
package com.ixvoro.business_category.search;

import android.text.SpannableString;

import com.ixvoro.reslibrary.resp.CategoryResp;
import com.ixvoro.reslibrary.resp.ProductResp;
import com.ixvoro.reslibrary.resp.SkuBrandResp;

import java.util.List;

public interface SearchResultView {
    void appendProducts(List<ProductResp> products);

    void showObjectResults(List<Object> objects);

    String getSelectedBrand();

    void finishLoading();

    void initView();

    void showProducts(List<ProductResp> products);

    void setBrandData(List<SkuBrandResp> brandList);

    void showCategories(List<CategoryResp> categories);

    void showDlgTip(SpannableString dlgMsg);

    void toCart();

    void showCartAmount(String totalAmountText);

    void setKeyword(String keyword);
}
