/*
 * Loads balance change records page by page, loads the filter query types, and turns the results
 * into cells for the view. loadPage builds a request from the current filters and page counter,
 * then reports either a full replacement through getCells or an append through showCells. The
 * filter popup it creates writes the confirmed positions back to the view, stores the chosen
 * typeDetail and status as filters, and reloads from page 1. The network callbacks check
 * isViewBind before touching the view.
 */
package com.ixvoro.business_my.wallet.change_record;

import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.network.callback.NetworkSubscriber;
import app.util.AppUtils;

import android.content.Context;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.ixvoro.business_my.wallet.change_record.adapter.ChangeRecordEmptyAdapter;
import com.ixvoro.business_my.wallet.change_record.adapter.ChangeRecordInfoAdapter;
import com.ixvoro.business_my.wallet.change_record.loader.AbstractChangeRecordLoader;
import com.ixvoro.business_my.wallet.change_record.loader.ChangeRecordLoaderWrapper;
import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.framework.rv_base.RVAdapter;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.req.ChangeRecordPageListReq;
import com.ixvoro.reslibrary.resp.ChangeRecordInfoResp;
import com.ixvoro.reslibrary.resp.ChangeRecordPageListResp;
import com.ixvoro.reslibrary.resp.ChangeRecordQueryTypeResp;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.QueryTypeResp;
import com.ixvoro.reslibrary.resp.QueryTypeStatusResp;

import java.util.ArrayList;
import java.util.List;

/**
 * 余额变动页
 */
public class ChangeRecordPresenter extends BasePresenter<ChangeRecordView> {
    /**
     * Holds the last page response, and is null when none has arrived or the last one was null. On
     * failure, a null here means nothing was ever shown, so the empty cell is displayed.
     */
    private ChangeRecordPageListResp pageListResp;
    //分页
    private int pageNumber = 1;
    private int pageSize = 20;
    //分类类型
    private int typeDetailFilter = -1;
    //状态
    private int statusFilter = -1;
    /**
     * Last confirmed popup positions, copied from the listener and forwarded to the view.
     */
    private int unusedCount;
    private int unusedIndex;


    /**
     * A String becomes the empty-state cell and a ChangeRecordInfoResp becomes a record cell;
     * items of any other type are dropped.
     */
    public List<RVAdapter> getCells(List<Object> dataList) {
        List<RVAdapter> adapters = new ArrayList<>();
        for (Object data : dataList) {
            if (data instanceof String) {
                adapters.add(new ChangeRecordEmptyAdapter((String) data));
            } else if (data instanceof ChangeRecordInfoResp) {
                adapters.add(new ChangeRecordInfoAdapter((ChangeRecordInfoResp) data));
            }
        }
        return adapters;
    }

    public List<com.alibaba.android.vlayout.LayoutHelper> getLayoutHelpers(List<Object> dataList) {
        List<com.alibaba.android.vlayout.LayoutHelper> layoutHelpers = new ArrayList<>();
        for (Object data : dataList) {
            // Adds one helper per item, so this list lines up with getCells only while every item
            // is a String or a ChangeRecordInfoResp.
            layoutHelpers.add(new LinearLayoutHelper());
        }

        return layoutHelpers;
    }

    public void init() {
    }

    public void onDestroyPage() {
        ActivityStack.getInstance().finishTop();
    }

    /**
     * type 1 restarts at page 1 and replaces the list, and type 2 requests the next page and
     * appends it. Any other value keeps the current page and takes the append path.
     */
    public void loadPage(final int type) {
        if (!isViewBind()) {
            return;
        }
        showLoading();
        getView().setToolbarTitle("余额变动记录");

        ChangeRecordPageListReq req = new ChangeRecordPageListReq();

        req.typeDetail = typeDetailFilter;
        req.status = statusFilter;
        req.orderField = "createTime";
        req.orderType = "DESC";
        if (type == 1) {
            pageNumber = 1;
        } else if (type == 2) {
            // For example, after pages 1 and 2 the counter is 2, so the next load-more sends 3.
            pageNumber += 1;
        }
        req.objectsPerPage = pageSize;
        req.pageNumber = pageNumber;

        ChangeRecordLoaderWrapper.of(new AbstractChangeRecordLoader() {
            @Override
            public void onPageLoaded(ChangeRecordPageListResp resp) {
                pageListResp = resp;
                hideLoading();
                if (!isViewBind()) {
                    return;
                }
                getView().refreshComplete();
                List<Object> adapters = new ArrayList<>();
                if (resp != null) {
                    if (type == 1) {
                        if (AppUtils.isListEmpty(resp.list)) {
                            // The "empty" marker is mapped by getCells to the empty-state cell.
                            adapters.add("empty");
                        } else {
                            adapters.addAll(resp.list);
                        }

                        getView().getCells(adapters);
                    } else {
                        if (AppUtils.isListEmpty(resp.list)) {
                            AppUtils.showBottomToast("已经是最后一页了!");
                        } else {
                            adapters.addAll(resp.list);
                            getView().showCells(adapters);
                        }
                    }
                } else {
                    // A null response is handled like an empty first page, even on load-more.
                    adapters.add("empty");
                    getView().getCells(adapters);
                }
            }

            @Override
            public void onPageFailed(NetworkFailure failure) {
                // Rolls the counter back so the next load-more retries the same page; a failed
                // request for page 3 leaves it at 2.
                if (type == 2 && pageNumber > 1) {
                    pageNumber--;
                }
                hideLoading();
                if (!isViewBind()) {
                    return;
                }
                AppUtils.showBottomToast(failure.detail);
                getView().refreshComplete();
                // The list is replaced by the empty cell only when no page has loaded; otherwise
                // the existing records stay.
                if (pageListResp == null) {
                    List<Object> adapters = new ArrayList<>();
                    adapters.add("empty");
                    getView().getCells(adapters);
                }
            }
        }).requestPageList(req);
    }

    /**
     * 加载查询类型
     */
    public void loadQueryTypes() {
        // Failures are ignored, so the popup keeps no items and the activity will not open it.
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getChangeRecordQueryType())
                .subscribe(new NetworkSubscriber<ChangeRecordQueryTypeResp, NetworkFailure>() {
            @Override
            public void onFailure(NetworkFailure networkFailure) {
            }

            @Override
            public void onSuccess(ChangeRecordQueryTypeResp changeRecordQueryTypeResp) {
                if (!isViewBind()) {
                    return;
                }
                getView().showQueryTypes(changeRecordQueryTypeResp);
            }
        });
    }

    /**
     * 创建筛选PopupWindow
     */
    public FilterPopup createFilterPopup(Context context) {
        return new FilterPopup(context, new FilterPopup.FilterSelectListener() {
            @Override
            public void onFilterSelected(QueryTypeResp category, int cc, QueryTypeStatusResp state, int ss) {
                // cc and ss are positions in the popup's item list, not indexes into the server
                // lists.
                unusedCount = cc;
                unusedIndex = ss;
                getView().setCategoryIndex(unusedCount);
                getView().setStateIndex(unusedIndex);
                typeDetailFilter = category.typeDetail;
                // When the category has no status rows, no status is selected and -1 is sent.
                statusFilter = state == null ? -1 : state.status;
                // A new filter always restarts from page 1.
                loadPage(1);
            }
        });
    }

}
