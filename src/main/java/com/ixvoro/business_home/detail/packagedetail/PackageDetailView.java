/*
 * Screen callbacks driven by the presenter: row list and raw data after a fetch, the load-failure
 * and not-found states, cart feedback (amount, animation, tip dialog), the pay prompt, and
 * starting a call intent.
 */
package com.ixvoro.business_home.detail.packagedetail;

import android.content.Intent;
import android.text.SpannableString;

import com.ixvoro.reslibrary.resp.PackageDetailResp;
import com.ixvoro.reslibrary.resp.ProductDetailAdapterModel;

import java.util.List;

public interface PackageDetailView {
    public void initData(PackageDetailResp data);

    public void setList(List<ProductDetailAdapterModel> list);

    public void loadFail();

    void anim();
    void showDlgTip(SpannableString msg);
    void setAmount(String amount);
    void call(Intent intent);
    public void toPay();

    public void setNoPackage(List<ProductDetailAdapterModel> list);
}
