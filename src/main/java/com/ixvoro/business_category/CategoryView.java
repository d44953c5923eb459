/*
 * Declares the calls a category screen implements: others push hot-sale items, categories, product
 * pages and brand data into it, read back the category at a position, and trigger resets, refresh
 * completion, tips and network-error display. It holds no state and fixes no call order.
 */
package com.ixvoro.business_category;

import android.text.SpannableString;

import com.ixvoro.reslibrary.resp.CategoryResp;
import com.ixvoro.reslibrary.resp.ProductResp;
import com.ixvoro.reslibrary.resp.SkuBrandResp;

import java.util.List;

/**
 * Every method is abstract, so an implementation must supply all of them.
 */
public interface CategoryView {
    void initView();

    void updateHotSaleCategory(CategoryResp category);

    /**
     * Takes the previous and new group and child positions together, so one call carries both ends
     * of a selection change.
     */
    void updateCategorySelection(int lastGroupPosition,int groupPosition,int lastChildPosition,int childPosition);

    /**
     * 热销
     */
    void setHotSaleData(List<Object> list);

    /**
     * 筛选分类列表数据
     */
    void setLeftData(List<CategoryResp> list);

    /**
     * 返回当前位置的分类
     */
    CategoryResp getCurrentCategory(int position);

    /**
     * 商品列表数据
     */
    void setRightData(List<ProductResp> productList);

    /**
     * 添加商品列表数据
     */
    void addRightData(List<ProductResp> productList);

    /**
     * 品牌数据
     */
    void setBrandData(List<SkuBrandResp> list);

    /**
     * groupPosition and childPosition index the same two levels as in updateCategorySelection.
     */
    CategoryResp getCurrentCategoryChild(int groupPosition,int childPosition);

    /**
     * 重置筛选条件
     */
    void resetSfvCondition();

    /**
     * 购物车
     */
    void toCart();

    /**
     * 拖拽下拉刷新
     */
    void finishSwipeLoading();

    /**
     * 是否为空数据
     */
    boolean isListEmpty();

    /**
     * 弹窗
     */
    void showDlgTip(SpannableString spannableString);

    /**
     * 网络异常类型显示
     */
    void displayNetError(int type);
}
