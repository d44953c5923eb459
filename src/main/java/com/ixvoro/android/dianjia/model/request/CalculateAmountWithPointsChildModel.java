/*
 * Groups one supplier's chosen packages and SKUs for the points calculation; instances go into the
 * parent request's selectedDirectSku list.
 */
package com.ixvoro.android.dianjia.model.request;

import com.ixvoro.android.dianjia.model.response.SelectedSkuVOModel;

import java.util.List;

public class CalculateAmountWithPointsChildModel {

    /**
     * 作用：积分计算
     */


    public List<SubmitPackageModel> selectedPackages;
    public List<SelectedSkuVOModel> selectedSkus;
    public String supplierCode;
}
