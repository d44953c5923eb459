/*
 * getDetail fetches one SKU version by id, and buildRows turns the reply into typed rows through
 * row; the view gets those rows before it receives the SKU itself. addSku submits a type 1 cart
 * request through CartRepository and then reports the new total, the add animation or a tip. call
 * builds a dial intent for the view to start. Each network callback hides loading first and
 * returns early once the view is unbound.
 */
package com.ixvoro.business_home.detail.productdetail;

import app.cart.dispatch.CartCallback;
import app.cart.dispatch.CartRepository;
import app.cart.dispatch.CartRequest;
import app.network.callback.NetworkSubscriber;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.util.AppUtils;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.reslibrary.resp.CartResponse;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.ProductDetailAdapterModel;
import com.ixvoro.reslibrary.resp.ProductDetailResp;
import com.ixvoro.reslibrary.resp.ProductResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Drives the product detail screen: loads the SKU with its brand and recommended SKUs, adds to the
 * cart and dials the supplier.
 */
public class ProductDetailPresenter extends BasePresenter<ProductDetailView> {
    /**
     * Set and read back only; none of the requests in this class send it.
     */
    private String sourcePage;

    public void storeSourcePage(String source) {
        sourcePage = source;
    }

    public String getSourcePage() {
        return sourcePage;
    }

    /**
     * 获取详情
     */
    public void getDetail(long skuId) {
        // With no view bound, nothing is requested and no loading indicator starts.
        if (!isViewBind()) {
            return;
        }
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("skuId", skuId);
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getSkuVersion(params))
                .subscribe(new NetworkSubscriber<ProductDetailResp, NetworkFailure>() {
                    @Override
                    public void onSuccess(ProductDetailResp data) {
                        // Loading is hidden before the bound check, so it also ends when the reply
                        // arrives after the view is gone.
                        hideLoading();
                        // A reply without sku neither fills the list nor calls loadFail, so the
                        // screen keeps whatever it showed before.
                        if (!isViewBind() || data == null || data.sku == null) {
                            return;
                        }
                        // The rows reach the view before initData gets the SKU.
                        getView().setList(buildRows(data));
                        getView().initData(data.sku);
                    }

                    @Override
                    public void onFailure(NetworkFailure failure) {
                        hideLoading();
                        if (!isViewBind()) {
                            return;
                        }
                        getView().loadFail();
                        // loadFail runs for every failure; the toast appears only when the failure
                        // carries detail text.
                        if (!TextUtils.isEmpty(failure.detail)) {
                            AppUtils.showBottomToast(failure.detail);
                        }
                    }
                });
    }

    /**
     * Rows: images (1), info (2), warehouse (10) when the SKU ships from one, supplier (6) for
     * direct delivery, specs (3); a single type 9 row instead when putaway is 2. Then the brand
     * title (5) and brand SKUs (4) when there are at least three, then the title (8) and the
     * first three recommended SKUs (7) when there are at least three.
     */
    private List<ProductDetailAdapterModel> buildRows(ProductDetailResp data) {
        List<ProductDetailAdapterModel> rows = new ArrayList<>();
        ProductResp sku = data.sku;
        // Example: a listed SKU with a warehouse code and direct delivery gives rows 1, 2, 10, 6,
        // 3; with putaway 2, row 9 alone stands for the product.
        if (sku.putaway != 2) {
            rows.add(row(1, sku));
            rows.add(row(2, sku));
            if (!TextUtils.isEmpty(sku.warehouseCode)) {
                rows.add(row(10, sku));
            }
            if (sku.ifDirectDelivery == 1) {
                rows.add(row(6, sku));
            }
            rows.add(row(3, sku));
        } else {
            rows.add(row(9, sku));
        }
        // isListEmpty guards a null list before size() is read. Every brand SKU is added, not only
        // three: five give a type 5 title and five type 4 rows, and two give none.
        if (!AppUtils.isListEmpty(data.brandSkuList) && data.brandSkuList.size() >= 3) {
            // The brand title row carries the page's own SKU, not a brand item.
            rows.add(row(5, sku));
            for (ProductResp item : data.brandSkuList) {
                rows.add(row(4, item));
            }
        }
        if (!AppUtils.isListEmpty(data.recommendSkuList) && data.recommendSkuList.size() >= 3) {
            // This title row has a null productResp, which the view must handle for type 8.
            rows.add(row(8, null));
            // Exactly three, however long the list: ten recommendations still give three type 7
            // rows.
            for (int i = 0; i < 3; i++) {
                rows.add(row(7, data.recommendSkuList.get(i)));
            }
        }
        return rows;
    }

    private ProductDetailAdapterModel row(int type, ProductResp product) {
        ProductDetailAdapterModel model = new ProductDetailAdapterModel();
        model.type = type;
        model.productResp = product;
        return model;
    }

    /**
     * 加购; fromDetail is true for the page's own SKU, which plays the add animation.
     */
    public void addSku(ProductResp sku, int count, boolean fromDetail) {
        if (!isViewBind()) {
            return;
        }
        showLoading();
        Map<String, Object> params = new HashMap<>();
        // Only id and count travel as parameters; the whole SKU goes along in request.product.
        params.put("skuId", sku.id);
        params.put("count", count);
        CartRequest request = new CartRequest();
        request.type = 1;
        request.pageId = "/home/detail/productdetail";
        request.skuParams = params;
        request.product = sku;
        request.showToast = false;
        CartRepository.getInstance().submit(request, new CartCallback() {
            @Override
            public void onFailure(NetworkFailure failure) {
                hideLoading();
                if (!isViewBind()) {
                    return;
                }
                // Every failure is passed whole to the view; this callback shows no toast itself.
                getView().showInterfaceVerification(failure);
            }

            @Override
            public void onSuccess(CartResponse data) {
                hideLoading();
                if (!isViewBind() || data == null) {
                    return;
                }
                // The total is refreshed on every non-null reply, before showType is checked.
                getView().setAmount(CartRepository.getInstance().getTotalAmountText());
                // Example: a recommended SKU added with showType 0 only updates the total; the
                // page's own SKU also animates; any other showType shows showTips when it has
                // text.
                if (data.showType == 0) {
                    if (fromDetail) {
                        getView().anim();
                    }
                } else if (!TextUtils.isEmpty(data.showTips)) {
                    getView().showDlgTip(data.showTips);
                }
            }
        });
    }

    /**
     * 打电话
     */
    public void call(String phone) {
        // The number is appended to tel: as given. ACTION_CALL places the call without the dialer
        // step and needs the CALL_PHONE permission.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getView().call(intent);
    }
}
