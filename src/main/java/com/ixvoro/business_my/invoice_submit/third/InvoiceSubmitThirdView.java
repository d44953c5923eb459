/*
 * Contract the presenter uses to read the invoice form's current values and to show results on
 * screen; InvoiceSubmitThirdActivity implements it.
 */
package com.ixvoro.business_my.invoice_submit.third;

import com.ixvoro.reslibrary.resp.InvoiceInfoResp;

public interface InvoiceSubmitThirdView {

    String getName();
    String getDetailAddress();
    String getTel();
    String getProvince();
    String getCity();
    String getCounty();

    void showDlgTip(String msg);

    boolean isSubmitSelected();

    int getSelectedType();

    String getRemark();

    String getAddressText();

    void showAddressPicker(String province,String city,String distrct);

    void showInvoiceInfo(InvoiceInfoResp info);
}
