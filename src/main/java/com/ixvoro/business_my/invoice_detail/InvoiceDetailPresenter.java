/*
 * Drives the invoice detail screen. It loads an invoice by id over the network, keeps the response
 * in detail, and asks the bound InvoiceDetailView to render it, confirm a cancellation, list
 * related orders or close. Most methods read detail: closePage with refresh set,
 * createGalleryAdapter, showRelatedOrders and cancelInvoice expect loadDetail to have stored it
 * first. Related orders are shown in two steps, the first three by showRelatedOrders and the rest
 * by addExtraOrders, each through an OrderIdViewHolder.
 */
package com.ixvoro.business_my.invoice_detail;

import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.network.callback.NetworkSubscriber;
import app.util.AppUtils;
import app.util.GsonUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.business_my.DrawableResources2;
import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.req.CancelInvoiceReq;
import com.ixvoro.reslibrary.resp.InvoiceDetailResp;
import com.ixvoro.reslibrary.resp.InvoiceRelateOrderResp;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.toolbox.multimedia.image.AutoCacheImageLoader;
import com.ixvoro.toolbox.multimedia.image.BestImageLoader;

import okhttp3.ResponseBody;

import java.util.HashMap;
import java.util.Map;
import com.ixvoro.business_my.BusinessMyViewIds;

public class InvoiceDetailPresenter extends BasePresenter<InvoiceDetailView> {

    /**
     * The last non-null response from loadDetail; cancelInvoice also changes its frontStatus in
     * place.
     */
    private InvoiceDetailResp detail;

    /**
     * Does nothing if no view is bound. The request map carries a single key, orderInvoiceId, and
     * the outcome arrives in onSuccess or onFailure.
     */
    public void loadDetail(long orderInvoiceId) {
        if (!isViewBind()) {
            return;
        }
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("orderInvoiceId", orderInvoiceId);
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getInvoiceDetail(map)).subscribe(new NetworkSubscriber<InvoiceDetailResp, NetworkFailure>() {
            @Override
            public void onSuccess(InvoiceDetailResp data) {
                // The loading indicator is hidden before the bound check, so it is dismissed even
                // on the path that then returns early.
                hideLoading();
                if (!isViewBind()) {
                    return;
                }
                // A null response keeps the previous detail, but null is still passed to
                // showInvoiceDetail, so the view must accept null.
                if (data != null) {
                    detail = data;
                }
                getView().showInvoiceDetail(data);
            }
            @Override
            public void onFailure(NetworkFailure error) {
                hideLoading();
                AppUtils.showBottomToast(error.detail);
            }
        });
    }

    /**
     * Picks the dialog from detail.frontStatus. Status 10 or 20 gives the first prompt with mode
     * 1, and 30 or 40 gives the second prompt with mode 2. Any other status, such as 50 after a
     * cancel, shows nothing.
     */
    public void showCancelConfirm() {
        if (!isViewBind()) {
            return;
        }
        if (detail == null) {
            return;
        }
        switch (detail.frontStatus) {
            case 10:
            case 20:
                getView().showInvoiceInfo("取消开票后的订单将不能再次申请开票，确定要取消吗？", "不取消", "确定取消", 1);
                break;
            case 30:
            case 40:
                getView().showInvoiceInfo("若想取消开发票请联系客服", "取消", "拨打客服电话", 2);
                break;
        }
    }

    /**
     * With refresh true, sends the current frontStatus under the key status to the
     * /my/order/detail route. The top page is finished in either case.
     */
    public void closePage(boolean refresh) {
        if (refresh) {
            Bundle bundle = new Bundle();
            bundle.putInt("status", detail.frontStatus);
            ActivityStack.getInstance().deliverMessageToRoute("/my/order/detail", bundle);
        }
        ActivityStack.getInstance().finishTop();
    }

    /**
     * The adapter receives the caller's frontStatus, but the selected index and the scroll
     * position come from detail.frontStatus / 10 with integer division. For example, status 30
     * selects position 3, and 35 would also give 3.
     */
    public MyOrderDetailGalleryAdapter createGalleryAdapter(Context context, int frontStatus, RecyclerView recyclerView) {
        MyOrderDetailGalleryAdapter galleryAdapter = new MyOrderDetailGalleryAdapter(context, frontStatus);
        galleryAdapter.setLayoutType(1);
        galleryAdapter.setSelectedIndex(detail.frontStatus / 10);
        recyclerView.scrollToPosition(detail.frontStatus/10);
        return galleryAdapter;
    }

    /**
     * Appends the orders at index 3 and beyond, which showRelatedOrders leaves out, without
     * clearing the container first. With five orders it adds the fourth and fifth. The gallery
     * call with View.GONE runs even when there is nothing to add.
     */
    public void addExtraOrders() {
        if(!isViewBind()){
            return;
        }
        if (detail != null && !AppUtils.isListEmpty(detail.orderList)) {
            int i = 0;
            for (InvoiceRelateOrderResp order : detail.orderList) {
                // i counts every order, including the skipped ones, so the test compares list
                // position, not the number of rows added.
                if (i >= 3) {
                    OrderIdViewHolder idViewHolder = new OrderIdViewHolder();
                    idViewHolder.bind(order);
                    getView().getContainerLayout().addView(idViewHolder.itemView);
                }
                i++;
            }
        }
        getView().setGalleryPosition(View.GONE);
    }

    /**
     * Clears the container, then adds at most the first three orders; detail and its orderList
     * must be non-null.
     */
    public void showRelatedOrders() {
        if(!isViewBind()){
            return;
        }
        getView().getContainerLayout().removeAllViews();
        int i = 0;
        for (InvoiceRelateOrderResp order : detail.orderList) {
            // Breaks once i reaches 3, after positions 0, 1 and 2 have been added.
            if (i > 2) {
                break;
            }
            OrderIdViewHolder idViewHolder = new OrderIdViewHolder();
            idViewHolder.bind(order);
            getView().getContainerLayout().addView(idViewHolder.itemView);
            i++;
        }
    }

    /**
     * An inner class, so it reaches the presenter's getView() and can only be created while a view
     * is bound. Each holder keeps the order last passed to bind, for use by its click handler.
     */
    public class OrderIdViewHolder {
        @BindView(BusinessMyViewIds.view_invoice_order_list_item_tv_order_id)
        TextView mTvOrderId;
        @BindView(BusinessMyViewIds.view_invoice_order_list_item_ivFirst)
        ImageView ivFir;
        @BindView(BusinessMyViewIds.view_invoice_order_list_item_ivSecond)
        ImageView ivSec;
        @BindView(BusinessMyViewIds.view_invoice_order_list_item_tvCount)
        TextView tvCount;
        @BindView(BusinessMyViewIds.view_invoice_order_list_item_tv_amount)
        TextView tvAmount;
        @BindView(BusinessMyViewIds.view_invoice_order_list_item_ll_order)
        LinearLayout mLlOrderParent;

        public View itemView;

        private InvoiceRelateOrderResp relateOrder;

        /**
         * Takes its row from getView().getGalleryView() and binds the annotated fields into it
         * through ButterKnife, which throws if an id is missing. It then attaches the click
         * listener to mLlOrderParent.
         */
        OrderIdViewHolder() {
            getView().getGalleryView();
            itemView = getView().getGalleryView();
            ButterKnife.bind(this, itemView);
            mLlOrderParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On click, the order's orderItem is turned into JSON and passed as skuList to
                    // /my/invoice_detail/relate_sku. relateOrder is read at click time, so the
                    // latest bind decides which order is used.
                    Bundle bundle = new Bundle();
                    String skuList = GsonUtils.toJson(relateOrder.orderItem);
                    bundle.putString("skuList", skuList);
                    ActivityStack.getInstance().navigate("/my/invoice_detail/relate_sku", bundle);
                }
            });
        }

        /**
         * A null order returns at once and leaves the row's texts and images as they were.
         */
        public void bind(InvoiceRelateOrderResp order) {
            if (order == null) {
                return;
            }

            relateOrder = order;
            mTvOrderId.setText(order.orderCode);
            if (!AppUtils.isListEmpty(order.imageUrls)) {

                // Images fill from the front. Two or more URLs load the first two with the default
                // placeholder and show both; URLs past the second are ignored. Exactly one URL
                // loads only ivFir and makes ivSec INVISIBLE, which keeps its space in the row.
                // With no URLs, both images are INVISIBLE.
                if (order.imageUrls.size() >= 2) {
                    BestImageLoader.create(new AutoCacheImageLoader(ivFir.getContext()))
                            .loadWithPlaceholder(order.imageUrls.get(0), ivFir, DrawableResources2.default_img);
                    BestImageLoader.create(new AutoCacheImageLoader(ivSec.getContext()))
                            .loadWithPlaceholder(order.imageUrls.get(1), ivSec, DrawableResources2.default_img);
                    ivFir.setVisibility(View.VISIBLE);
                    ivSec.setVisibility(View.VISIBLE);
                } else if (order.imageUrls.size() >= 1) {
                    BestImageLoader.create(new AutoCacheImageLoader(ivFir.getContext()))
                            .loadWithPlaceholder(order.imageUrls.get(0), ivFir, DrawableResources2.default_img);
                    ivFir.setVisibility(View.VISIBLE);
                    ivSec.setVisibility(View.INVISIBLE);
                } else {
                    ivFir.setVisibility(View.INVISIBLE);
                    ivSec.setVisibility(View.INVISIBLE);
                }
            } else {
                ivFir.setVisibility(View.INVISIBLE);
                ivSec.setVisibility(View.INVISIBLE);
            }

            // The count and amount are set on every non-null bind, whatever the image case.
            tvCount.setText("共" + order.skuCount + "件");
            tvAmount.setText("金额¥" + order.actualAmountStr);
        }
    }

    /**
     * Sends the invoice id together with detail.version, taken from the last loaded response.
     */
    public void cancelInvoice(long orderInvoiceId) {
        if (!isViewBind()) {
            return;
        }
        showLoading();
        CancelInvoiceReq req = new CancelInvoiceReq();
        req.orderInvoiceId = orderInvoiceId;
        req.version = detail.version;
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().cancelInvoice(req)).subscribe(new NetworkSubscriber<ResponseBody, NetworkFailure>() {
            @Override
            public void onSuccess(ResponseBody data) {
                hideLoading();
                if (!isViewBind()) {
                    return;
                }
                // Success does not reload. The local detail is set to status 50 and rendered
                // again, so showCancelConfirm then offers no dialog for it.
                detail.frontStatus = 50;
                getView().showInvoiceDetail(detail);
                Bundle bundle = new Bundle();
                // The /my/invoice_record route receives the cancelled id under the key
                // cancelRefresh.
                bundle.putLong("cancelRefresh",orderInvoiceId);
                ActivityStack.getInstance().deliverMessageToRoute("/my/invoice_record",bundle);
            }

            @Override
            public void onFailure(NetworkFailure error) {
                // On failure, detail keeps its old status and version.
                hideLoading();
                AppUtils.showBottomToast(error.detail);
            }
        });
    }

}
