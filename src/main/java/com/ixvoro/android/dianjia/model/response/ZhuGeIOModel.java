/*
 * Carries string fields for an event record: activity, brand and category names, click and banner
 * positions, widget, keyword, source, package data, SKU data and an order time.
 */
package com.ixvoro.android.dianjia.model.response;

/**
 * 诸葛专用model
 */
public class ZhuGeIOModel {
    public String activityName;
    public String activityCode;
    public String activityId;
    public String brandName;
    public String firstCategoryName;
    public String secondCategoryName;
    public String clickPosition;//点击位置
    public String widgetId;
    public String keyWord;
    public String source;//入口

    public String packageID;
    public String packagename;
    public String packagePrice;
    public String moduleIndex;//一级页面模板序号（B端管理后台该模块的位置序号）
    public String bannerPosition;//H5专题banner点击位置
    public String homeSkuPosition;//首页sku位置
    /**
     * time is a plain string, so its format depends on whoever fills it.
     */
    public String time;//成交时间		订单确认时的YYYY-MM-DD
    public String skuCode;//skucode
    /**
     * isProductDetais holds text rather than a boolean.
     */
    public String isProductDetais;// 是否是商品详情专用


    //一级页面title（固定值）
    public String sourcePage;//事件字段
    public String skuName;
    public String skuPrice;
    public String couDan;
}
