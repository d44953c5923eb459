/*
 * Lets the presenter hand certificate data to the screen and ask it to start a call intent.
 */
package com.ixvoro.business_home.detail.businesscertification;

import android.content.Intent;

import com.ixvoro.reslibrary.resp.SupplierCertificateResp;

public interface BusinessCertificationView {
    void initData(SupplierCertificateResp supplierCertificateModel);

    void call(Intent intent);
}
