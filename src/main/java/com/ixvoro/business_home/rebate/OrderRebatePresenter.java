/*
 * Presenter for a product list screen that shows one of four item sources: order-rebate items,
 * items under a regulation, a supplier's SKUs or a warehouse's SKUs. Each source is fetched page
 * by page and handed to the bound view. Each source keeps its own request object in a field: a
 * load method resets it to page 1 with 20 items per page and shows the first page. The matching
 * load-more method advances the page and steps it back when the reply is null, empty or failed.
 * Which request fields are set also decides the source label sent with add-to-cart tracking and
 * with cart navigation. Callbacks check that a view is still bound before they touch it.
 */
package com.ixvoro.business_home.rebate;

import analytics.event.PageName;
import analytics.event.ZhugeTracker;
import app.analytics.event.AddToCartEvent;
import app.cart.dispatch.CartCallback;
import app.cart.dispatch.CartRepository;
import app.cart.dispatch.CartRequest;
import app.network.callback.NetworkSubscriber;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.util.AppUtils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.req.OrderRebateReq;
import com.ixvoro.reslibrary.req.SameProductsReq;
import com.ixvoro.reslibrary.req.SupplierSkuReq;
import com.ixvoro.reslibrary.resp.CartResponse;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.OrderRebateResp;
import com.ixvoro.reslibrary.resp.SearchResultResp;
import com.ixvoro.reslibrary.resp.SupplierSkuResp;

/**
 * 优惠活动商品列表Presenter
 */
public class OrderRebatePresenter extends BasePresenter<OrderRebateView> {
	/**
	 * Non-null once loadRebate has run; its range type then picks the source label in addCart and
	 * openCart, ahead of the other requests.
	 */
	private OrderRebateReq orderRebateReq;
	private SameProductsReq sameProductsReq;
	/**
	 * Shared by loadSupplierSkus and loadWarehouseSkus, so loadMoreSupplierSkus pages whichever of
	 * the two ran last; each load sets only its own code field on this object.
	 */
	private SupplierSkuReq  supplierSkuReq ;

	public void addCart(CartRequest request) {
		AddToCartEvent event = new AddToCartEvent(request.product);

		// Source label: a rebate request takes priority over a regulation request. A range type of
		// 1 picks 满减 and any other value picks 折扣, followed by the list page label; with neither
		// request set, the generic list label is used.
		if (orderRebateReq != null) {
			event.setSource(String.format("%s%s", orderRebateReq.orderRebateSkuRangeType == 1 ? "满减" : "折扣", PageName.GO_TO_THE_LIST.label) );
		} else if (sameProductsReq != null) {
			event.setSource(String.format("%s%s", sameProductsReq.regulationSkuRangeType == 1 ? "满减" : "折扣", PageName.GO_TO_THE_LIST.label));
		}else {
			event.setSource(PageName.RECTION_GO_TO_THE_LIST.label);
		}

		// The tracking event is sent before the cart submit, so it is recorded even if the submit
		// later fails.
		ZhugeTracker tracker = ZhugeTracker.create((Context) null);
		event.setGuide("正常加购");
		event.setClickPosition("详情页外");
		event.setUnused("是");
		tracker.setEventParams(event);
		tracker.track();

		CartRepository.getInstance().submit(request, new CartCallback() {
			@Override
			public void onSuccess(CartResponse response) {
				if (!isViewBind()) {
					return;
				}
				if (response == null) {
					return;
				}

				// A tip dialog appears only when showType is non-zero and the tip text is not
				// empty. The cart total is then refreshed from CartRepository, not taken from the
				// response.
				if (response.showType != 0 && !TextUtils.isEmpty(response.showTips)) {
					getView().showDlgTip(response.showTips);
				}

				getView().showCartAmount(CartRepository.getInstance().getTotalAmountText());
			}

			@Override
			public void onFailure(NetworkFailure response) {
				if (!isViewBind()) {
					return;
				}
				// One specific failure type opens the cart instead of showing a toast; any other
				// failure shows its detail text.
				if (!TextUtils.isEmpty(response.type) && response.type.equals("10131030")) {
					getView().toCart();
				} else {
					AppUtils.showBottomToast(response.detail);
				}
			}
		});
	}

	/**
	 * Does nothing when no view is bound; otherwise sets up the view and shows the current cart
	 * total held by CartRepository.
	 */
	public void init() {
		if (!isViewBind()) {
			return;
		}
		getView().initView();
		getView().showCartAmount(CartRepository.getInstance().getTotalAmountText());
	}

	public void loadMore() {
		// Paging needs loadRebate to have created the request first; before that, this call does
		// nothing.
		if (orderRebateReq == null) { return; }
		// The page is advanced before the request, so every failed or empty reply must step it
		// back. From page 3, a request for page 4 that returns an empty list sets the number back
		// to 3, and the next scroll asks for page 4 again.
		orderRebateReq.pageNumber++;

		showLoading();
		RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().queryOrderRebate(orderRebateReq))
			.subscribe(new NetworkSubscriber<OrderRebateResp, NetworkFailure>() {
				@Override
				public void onSuccess(OrderRebateResp orderRebateResp) {
					hideLoading();

					if (orderRebateResp == null) {
						orderRebateReq.pageNumber--;
						if (isViewBind()) {
							getView().stopRefresh();
						}
						return;
					}

					// An empty page is treated as the end of the list: a toast tells the user, and
					// the view's refresh is stopped without appending anything.
					if (AppUtils.isListEmpty(orderRebateResp.list)) {
						AppUtils.showBottomToast("已经到最后一页了！");
						orderRebateReq.pageNumber--;
						if (isViewBind()) {
							getView().stopRefresh();
						}
					} else {
						if (isViewBind()) {
							getView().appendRebates(orderRebateResp);
						}
					}
				}

				@Override
				public void onFailure(NetworkFailure failure) {
					hideLoading();

					AppUtils.showBottomToast(failure.detail);
					orderRebateReq.pageNumber--;
					if (isViewBind()) {
						getView().stopRefresh();
					}
				}
			});
	}

	/**
	 * Reuses the existing request if there is one, so every call restarts at page 1. The view
	 * title is built from the range type in the same way as the tracking source.
	 */
	public void loadRebate(long orderRebateId, int orderRebateSkuRangeType) {
		showLoading();

		if (orderRebateReq == null) {
			orderRebateReq = new OrderRebateReq();
		}
		orderRebateReq.pageNumber = 1;
		orderRebateReq.objectsPerPage = 20;

		orderRebateReq.orderRebateId = orderRebateId;
		orderRebateReq.orderRebateSkuRangeType = orderRebateSkuRangeType;
		getView().setRebateTitle(String.format("%s%s",orderRebateReq.orderRebateSkuRangeType == 1?"满减":"折扣",PageName.GO_TO_THE_LIST.label));
		showLoading();
		RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().queryOrderRebate(orderRebateReq))
			.subscribe(new NetworkSubscriber<OrderRebateResp, NetworkFailure>() {
				@Override
				public void onSuccess(OrderRebateResp OrderRebateResp) {
					hideLoading();
					if (!isViewBind()) {
						return;
					}
					getView().showRebates(OrderRebateResp);
				}

				@Override
				public void onFailure(NetworkFailure failure) {
					hideLoading();
					if (!isViewBind()) {
						return;
					}
					AppUtils.showBottomToast(failure.detail);
					getView().stopRefresh();
				}
			});
	}

	/**
	 * Same first-page flow as loadRebate, using the regulation id and its range type; the reply
	 * goes to showSameProducts.
	 */
	public void loadSameProducts(long regulationId, int regulationSkuRangeType) {
		showLoading();

		if (sameProductsReq == null) {
			sameProductsReq = new SameProductsReq();
		}
		sameProductsReq.objectsPerPage = 20;

		sameProductsReq.regulationId = regulationId;
		sameProductsReq.regulationSkuRangeType = regulationSkuRangeType;
		sameProductsReq.pageNumber = 1;
		getView().setRebateTitle(String.format("%s%s",sameProductsReq.regulationSkuRangeType == 1?"满减":"折扣",PageName.GO_TO_THE_LIST.label));
		showLoading();
		RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().querySameProducts(sameProductsReq))
			.subscribe(new NetworkSubscriber<SearchResultResp, NetworkFailure>() {
				@Override
				public void onSuccess(SearchResultResp searchResultResp) {
					hideLoading();
					if (!isViewBind()) {
						return;
					}
					getView().showSameProducts(searchResultResp);
				}

				@Override
				public void onFailure(NetworkFailure failure) {
					hideLoading();
					AppUtils.showBottomToast(failure.detail);
					if (!isViewBind()) {
						return;
					}
					getView().stopRefresh();
				}
			});
	}

	/**
	 * Passes the same source label that addCart tracks, under the key source, to the cart route.
	 */
	public void openCart() {

		Bundle bundle = new Bundle();
		String  source = PageName.RECTION_GO_TO_THE_LIST.label ;
		if (orderRebateReq != null) {
			source =  String.format("%s%s", orderRebateReq.orderRebateSkuRangeType == 1 ? "满减" : "折扣", PageName.GO_TO_THE_LIST.label );
		} else if (sameProductsReq != null) {
			source =  String.format("%s%s", sameProductsReq.regulationSkuRangeType == 1 ? "满减" : "折扣", PageName.GO_TO_THE_LIST.label);
		}
		bundle.putString("source", source);
		ActivityStack.getInstance().navigateToRoute("/cart/framework/activity", bundle, false);
	}

	/**
	 * Starts supplier paging at page 1 with showSoldout set to 1, and titles the screen with the
	 * generic list label.
	 */
	public void loadSupplierSkus(String supplierCode) {
		showLoading();

		if (supplierSkuReq == null) {
			supplierSkuReq = new SupplierSkuReq();
		}
		supplierSkuReq.objectsPerPage = 20;

		supplierSkuReq.pageNumber = 1;
		supplierSkuReq.supplierCode =  supplierCode;
		supplierSkuReq.showSoldout =  1 ;
		getView().setRebateTitle( PageName.RECTION_GO_TO_THE_LIST.label );
		showLoading();
		RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().querySupplierSkus(supplierSkuReq))
			.subscribe(new NetworkSubscriber<SupplierSkuResp, NetworkFailure>() {
				@Override
				public void onSuccess(SupplierSkuResp supplierSkuResp) {
					hideLoading();
					if (!isViewBind()) {
						return;
					}
					getView().showSupplierSkus(supplierSkuResp);
				}

				@Override
				public void onFailure(NetworkFailure failure) {
					hideLoading();
					AppUtils.showBottomToast(failure.detail);
					if (!isViewBind()) {
						return;
					}
					getView().stopRefresh();
				}
			});
	}

	public void loadMoreSupplierSkus() {
		if (supplierSkuReq == null) { return; }
		showLoading();

		supplierSkuReq.pageNumber++;

		RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().querySupplierSkus(supplierSkuReq))
			.subscribe(new NetworkSubscriber<SupplierSkuResp, NetworkFailure>() {
				@Override
				public void onSuccess(SupplierSkuResp supplierSkuResp) {
					hideLoading();
					if (!isViewBind()) {
						return;
					}
					// Supplier items sit under pageInfo, so a missing pageInfo is handled like a
					// null reply and the page step is undone.
					if (supplierSkuResp == null || supplierSkuResp.pageInfo == null) {
						supplierSkuReq.pageNumber--;
						getView().stopRefresh();
						return;
					}

					if (AppUtils.isListEmpty(supplierSkuResp.pageInfo.list)) {
						AppUtils.showBottomToast("已经到最后一页了！");
						supplierSkuReq.pageNumber--;
						getView().stopRefresh();
					} else {
						getView().appendSupplierSkus(supplierSkuResp);
					}
				}

				@Override
				public void onFailure(NetworkFailure failure) {
					hideLoading();
					if (!isViewBind()) {
						return;
					}
					AppUtils.showBottomToast(failure.detail);
					supplierSkuReq.pageNumber--;
					getView().stopRefresh();
				}
			});
	}

	/**
	 * Fills the same request as loadSupplierSkus but with a warehouse code. The reply goes through
	 * showSupplierSkus, and loadMoreSupplierSkus continues this paging.
	 */
	public  void loadWarehouseSkus(String  warehouseCode) {
		showLoading();

		if (supplierSkuReq == null) {
			supplierSkuReq = new SupplierSkuReq();
		}
		supplierSkuReq.objectsPerPage = 20;

		supplierSkuReq.pageNumber = 1;
		supplierSkuReq.warehouseCode =  warehouseCode;

		supplierSkuReq.showSoldout =  1 ;
		getView().setRebateTitle( PageName.RECTION_GO_TO_THE_LIST.label );
		showLoading();
		RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().querySupplierSkus(supplierSkuReq))
			.subscribe(new NetworkSubscriber<SupplierSkuResp, NetworkFailure>() {
				@Override
				public void onSuccess(SupplierSkuResp supplierSkuResp) {
					hideLoading();
					if (!isViewBind()) {
						return;
					}
					getView().showSupplierSkus(supplierSkuResp);
				}

				@Override
				public void onFailure(NetworkFailure failure) {
					hideLoading();
					AppUtils.showBottomToast(failure.detail);
					if (!isViewBind()) {
						return;
					}
					getView().stopRefresh();
				}
			});
	}

	/**
	 * Pages the regulation request and does nothing until loadSameProducts has created it. It
	 * steps the page back on null, empty or failed replies, as loadMore does.
	 */
	public void loadMoreSameProducts() {
		if (sameProductsReq == null) { return; }
		showLoading();

		sameProductsReq.pageNumber++;
		RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().querySameProducts(sameProductsReq))
			.subscribe(new NetworkSubscriber<SearchResultResp, NetworkFailure>() {
				@Override
				public void onSuccess(SearchResultResp searchResultResp) {
					hideLoading();

					if (searchResultResp == null) {
						sameProductsReq.pageNumber--;
						if (isViewBind()) {
							getView().stopRefresh();
						}
						return;
					}

					if (AppUtils.isListEmpty(searchResultResp.list)) {
						AppUtils.showBottomToast("已经到最后一页了！");
						sameProductsReq.pageNumber--;
						if (isViewBind()) {
							getView().stopRefresh();
						}
					} else {
						if (isViewBind()) {
							getView().appendSameProducts(searchResultResp);
						}
					}
				}

				@Override
				public void onFailure(NetworkFailure failure) {
					if (!isViewBind()) {
						return;
					}
					hideLoading();

					AppUtils.showBottomToast(failure.detail);
					sameProductsReq.pageNumber--;
					getView().stopRefresh();
				}
			});
	}
}
