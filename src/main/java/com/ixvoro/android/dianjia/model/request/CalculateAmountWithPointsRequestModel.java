/*
 * Sends the whole checkout selection to have amounts worked out with points. It carries the chosen
 * coupons, the directly shipped items grouped by supplier, the remaining packages and SKUs, and
 * whether points are used and how many.
 */
package com.ixvoro.android.dianjia.model.request;

import com.ixvoro.android.dianjia.model.response.SelectedSkuVOModel;

import java.util.List;

public class CalculateAmountWithPointsRequestModel {

    /**
     * 作用：积分计算
     */

    public boolean enablePointDeduct;  // 是否使用积分

    public List<CouponActiveInfoRequestModel> selectCouponList;
    public List<CalculateAmountWithPointsChildModel> selectedDirectSku;
    public List<SubmitPackageModel> selectedPackages;
    public List<SelectedSkuVOModel> selectedSkus;
    public int usedPointDeduct;  // 使用积分量
}
