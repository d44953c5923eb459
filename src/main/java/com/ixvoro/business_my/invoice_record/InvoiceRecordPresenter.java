/*
 * Loads invoice records a page at a time and turns them into list cells for InvoiceRecordView.
 * loadInvoices tracks the page number and sends a 20-per-page request. On a response it either
 * replaces the list (the first page, or an "empty" placeholder string) or appends a page. getCells
 * maps invoices to InvoiceCell and the placeholder to EmptyCell.
 */
package com.ixvoro.business_my.invoice_record;

import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.util.AppUtils;
import app.network.callback.NetworkSubscriber;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.ixvoro.business_my.invoice_record.cell.EmptyCell;
import com.ixvoro.business_my.invoice_record.cell.InvoiceCell;
import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.framework.rv_base.RVAdapter;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.req.InvoiceRecordReq;
import com.ixvoro.reslibrary.resp.InvoiceRecordsResp;
import com.ixvoro.reslibrary.resp.InvoiceResp;
import com.ixvoro.reslibrary.resp.NetworkFailure;

import java.util.ArrayList;
import java.util.List;

public class InvoiceRecordPresenter extends BasePresenter<InvoiceRecordView> {

    /**
     * The 1-based page of the last request. Refresh resets it to 1. Load-more increments it first
     * and rolls it back when that page comes back empty or fails, so the next attempt asks for the
     * same page again. For example, at page 3 a load-more asks for 4, and an empty answer sets it
     * back to 3.
     */
    private int pageNumber;

    /**
     * Items that are neither InvoiceResp nor String get no cell.
     */
    public List<RVAdapter> getCells(List<Object> data) {

        List<RVAdapter> cells = new ArrayList<>();

        for (Object item : data) {
            if ( item instanceof InvoiceResp ){
                 cells.add(new InvoiceCell((InvoiceResp)item));
                continue;
            }
            if ( item instanceof String ){
                cells.add(new EmptyCell((String)item));
            }

        }
        return cells;
    }

    /**
     * Adds one LinearLayoutHelper per item, whatever its type, so a list of invoices or the single
     * placeholder gets as many helpers as cells.
     */
    public List<LayoutHelper> getLayoutHelpers(List<Object> data) {

        List<LayoutHelper> helpers = new ArrayList<>();

        for (Object item : data) {

            LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
            helpers.add(linearLayoutHelper);
        }
        return helpers;
    }

    public void onDestroyPage() {
        ActivityStack.getInstance().finishTop();
    }

    public void loadInvoices(int loadType) {
        switch (loadType) {
            case 1:
                pageNumber = 1;
                break;
            case 2:
                pageNumber++;
                break;
        }

        InvoiceRecordReq request = new InvoiceRecordReq();
        request.objectsPerPage = 20;
        request.pageNumber = pageNumber;

        // Both callbacks hide the loading indicator first, before checking whether a view is still
        // bound.
        showLoading();
        RxRequest
                .subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().fetchInvoiceRecords(request))
                .subscribe(new NetworkSubscriber<InvoiceRecordsResp, NetworkFailure>() {
                    @Override
                    public void onSuccess(InvoiceRecordsResp response) {
                        hideLoading();
                        if (!isViewBind())
                            return;

                        getView().finishLoading();
                        List<Object> data = new ArrayList<>();

                        // A null body is treated as no data: the placeholder replaces the list,
                        // even on load-more.
                        if( response == null) {
                            data.add("empty");
                            getView().getCells(data);
                            return;
                        }

                        switch (loadType) {
                            case 1:
                                if ( AppUtils.isListEmpty(response.list)){
                                    data.add("empty");
                                }else
                                    data.addAll(response.list);
                                getView().getCells(data);
                                break;
                            case 2:
                                if( AppUtils.isListEmpty(response.list)){
                                    // Nothing is appended for an empty page, and the toast tells
                                    // the user this is the last page.
                                    if( pageNumber > 1)
                                        --pageNumber;
                                    AppUtils.showBottomToast("已经是最后一页了!");
                                }else {
                                    data.addAll(response.list);
                                    getView().showCells(data);
                                }
                                break;
                        }
                    }

                    @Override
                    public void onFailure(NetworkFailure error) {
                        hideLoading();
                        if (!isViewBind())
                            return;
                        getView().finishLoading();
                        AppUtils.showBottomToast(error.detail);

                        // Only load-more rolls the page back; a failed refresh keeps the existing
                        // cells and stays on page 1.
                        switch (loadType) {
                            case 2:
                                if (pageNumber > 1)
                                    pageNumber--;
                                break;
                        }
                    }
                });
    }
}
