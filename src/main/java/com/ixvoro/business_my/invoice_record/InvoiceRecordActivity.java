/*
 * Lists invoice requests in a swipe-to-refresh list that can load more pages. Once the recycler
 * view exists, initViews wires refresh to presenter.loadInvoices(1) and load-more to
 * loadInvoices(2), then loads the first page. The presenter answers through getCells, which
 * replaces the cells and layout helpers, or through showCells, which appends. finishLoading stops
 * both indicators. A cancelRefresh message marks a cancelled invoice as closed in place.
 */
package com.ixvoro.business_my.invoice_record;

import app.config.LayoutRes2;
import analytics.event.ZhugeTracker;
import app.analytics.event.PlainTitleEvent;
import app.util.AppUtils;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.msgbus.framework.rv_base.AbsBaseActivity;
import com.ixvoro.reslibrary.resp.InvoiceResp;

import java.util.List;

@Route(path = "/my/invoice_record")
public class InvoiceRecordActivity extends AbsBaseActivity<InvoiceRecordView, InvoiceRecordPresenter> implements InvoiceRecordView {

    @Override
    protected InvoiceRecordPresenter createPresenter() {
        return new InvoiceRecordPresenter();
    }

    @Override
    protected void onBundleReceive(Bundle bundle) {

    }

    @Override
    protected void onMsgReceive(Bundle bundle) {
        // Looks for the first InvoiceResp whose orderInvoiceId equals the long stored under
        // cancelRefresh. It sets that item's frontStatus to 50, which InvoiceCell binds as closed,
        // then redraws the whole adapter; the redraw runs even if nothing matched.
        if( bundle == null )
            return;
        if( bundle.containsKey("cancelRefresh")){
            if( adapter == null ) {
                return;
            }
            List<Object> items = adapter.getData();
            if( AppUtils.isListEmpty(items)){
                return;
            }
            for( Object item : items ){
                if( item instanceof InvoiceResp ){
                    InvoiceResp invoice = (InvoiceResp) item;
                    if( invoice.orderInvoiceId == bundle.getLong("cancelRefresh")){
                        invoice.frontStatus = 50;
                        break;
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        // 用于统计访问情况
        super.onResume();
        // Tracks a page view titled with the record page's name on every resume, including when
        // the user returns from the detail page.
        ZhugeTracker zhugeTracker = ZhugeTracker.create(this);
        zhugeTracker.setEventParams(new PlainTitleEvent("发票记录"));
        zhugeTracker.track();
    }

    @Override
    public void onRecyclerViewInitialized() {
        initViews();
    }

    @Override
    public int getBackgroundColor() {
        return Color.parseColor("#ffffff");
    }

    @Override
    public View addToolbar() {
        View toolBarView = LayoutInflater.from(this).inflate(LayoutRes2.toolbar_layout, null);
        Toolbar toolbar = toolBarView.findViewById(BusinessMyViewIds.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back navigation finishes the top activity through the presenter.
                presenter.onDestroyPage();
            }
        });
        toolbar.setTitle("发票记录");
        return toolBarView;
    }

    public void initViews() {
        swipeToRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Type 2 fetches the next page; type 1 below restarts from page one.
                presenter.loadInvoices(2);
            }
        });

        swipeToRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadInvoices(1);
            }
        });

        presenter.loadInvoices( 1 );
    }

    @Override
    public void getCells(List<Object> data) {
        // Replaces every cell and builds one linear layout helper per data item; showCells below
        // appends cells and adds no helpers.
        adapter.setCells(presenter.getCells(data));
        adapter.setLayoutHelpers(presenter.getLayoutHelpers(data));
    }

    @Override
    public void showCells(List<Object> data) {
        adapter.addCells(presenter.getCells(data));
    }

    @Override
    public void finishLoading() {
        finishRefresh();
        finishLoadMore();
    }
}
