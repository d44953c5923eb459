/*
 * Lets the presenter read form values, the saved invoice info and the image marker from the
 * screen, and return results through setRegion, submitInvoice and onSubmitSuccess.
 */
package com.ixvoro.business_my.account.invoice_edit;

import com.ixvoro.reslibrary.req.RequestInvoiceInfoReq;
import com.ixvoro.reslibrary.resp.InvoiceInfoResp;

import java.util.List;

public interface InvoiceEditView {
    String getEnterpriseName();

    String getEnterpriseTaxpayerNumber();

    String getProvince();

    String getCity();

    String getCounty();

    String getBankName();

    String getUserName();

    String getFrontImage();

    String getBackImage();

    String getCompanyName();

    String getTaxpayerNumber();

    /**
     * The presenter splits this on "-" and expects province, city and county.
     */
    String getRegion();

    String getCompanyAddress();

    String getCompanyPhone();

    String getBankAccount();

    void setRegion(String province, String city, String county);

    void submitInvoice(List<String> selectedImages,RequestInvoiceInfoReq invoiceRequestReq);

    InvoiceInfoResp getInvoiceInfo();

    void onSubmitSuccess();

    /**
     * Entries that contain this value are treated as local files to upload.
     */
    String getImageMarker();
}
