package com.ixvoro.business_home.detail.productdetail;

import android.content.Intent;
import android.text.SpannableString;

import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.ProductDetailAdapterModel;
import com.ixvoro.reslibrary.resp.ProductResp;

import java.util.List;

/**
 * ProductDetailPresenter calls these. setList gets the detail rows, initData the SKU itself.
 */
public interface ProductDetailView {
    void initData(ProductResp sku);

    void setList(List<ProductDetailAdapterModel> list);

    void setAmount(String amount);

    void loadFail();

    void showDlgTip(SpannableString spannableString);

    void call(Intent intent);

    void toPay();

    /**
     * A failed add to cart.
     */
    void showInterfaceVerification(NetworkFailure networkFailure);

    void anim();
}
