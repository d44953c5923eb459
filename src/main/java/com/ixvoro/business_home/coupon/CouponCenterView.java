/*
 * Callbacks that CouponCenterPresenter drives: list data, end of loading, error text and a single
 * taken coupon.
 */
package com.ixvoro.business_home.coupon;

import com.ixvoro.reslibrary.resp.CouponCenterItemResp;

import java.util.List;

public interface CouponCenterView {

    void finishLoading();

    void setData(List<CouponCenterItemResp> list);

    void showError(String message);

    void showCouponTaken(CouponCenterItemResp item);

    void initView();
}
