/*
 * Empty presenter that ties the success page to the base MVP presenter.
 */
package com.ixvoro.business_my.invoice_detail.success;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;

public class EditInvoiceSuccessPresenter extends BasePresenter<Object> {

}
