/*
 * Callbacks the presenter drives: getCells from CellsProvider replaces the list, showCells appends
 * a page, and finishLoading ends the indicators.
 */
package com.ixvoro.business_my.invoice_record;

import com.ixvoro.msgbus.framework.rv_base.CellsProvider;

import java.util.List;

public interface InvoiceRecordView extends CellsProvider {

    void showCells(List<Object> dataList);

    void finishLoading();
}
