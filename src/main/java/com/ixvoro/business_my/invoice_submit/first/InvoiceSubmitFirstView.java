/*
 * Screen operations for the invoice order-selection page: list data, paging indicators, panel
 * visibility and reading the selection.
 */
package com.ixvoro.business_my.invoice_submit.first;

import java.util.List;

public interface InvoiceSubmitFirstView {
    void stopRefreshOrLoadMore();

    List<String> getSelectedOrderCodes();

    void setData(List<Object> items);

    void addData(List<Object> items);

    boolean isNextSelected();

    void setParentVisibility(int visibility);
}
