/*
 * Handles the product list page's close action by finishing the top page of the app's shared
 * ActivityStack.
 */
package com.ixvoro.business_my.invoice_detail.relate_sku;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;

public class InvoiceRelateSkuPresenter extends BasePresenter<Object> {

    public void onDestroyPage() {
        ActivityStack.getInstance().finishTop();
    }
}
