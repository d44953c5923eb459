/*
 * Screen callbacks that the list presenter drives: show methods receive a first page and append
 * methods each later page, for rebate, regulation and supplier results.
 */
package com.ixvoro.business_home.rebate;

import android.text.SpannableString;

import com.ixvoro.reslibrary.resp.OrderRebateResp;
import com.ixvoro.reslibrary.resp.SearchResultResp;
import com.ixvoro.reslibrary.resp.SupplierSkuResp;

/**
 * 优惠活动商品列表界面
 */
public interface OrderRebateView {

	void initView();

	void setRebateTitle(String title);

	void appendRebates(OrderRebateResp rebateResp);

	void showRebates(OrderRebateResp rebateResp);

	void showCartAmount(String amount);

	/**
	 * Called after a failed load or after a later page comes back empty.
	 */
	void stopRefresh();

	void showSameProducts(SearchResultResp resultResp);

	void appendSameProducts(SearchResultResp resultResp);

	void showSupplierSkus(SupplierSkuResp skuResp);

	void appendSupplierSkus(SupplierSkuResp skuResp);

	void showDlgTip(SpannableString showTips);

	void toCart();
}
