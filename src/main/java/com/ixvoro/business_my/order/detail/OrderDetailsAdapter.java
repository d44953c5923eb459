/*
 * Renders an order's detail screen as one RecyclerView whose rows are built from a mixed list of
 * objects. The row type comes from getItemViewType, onCreateViewHolder maps it to a layout and
 * holder, and onBindViewHolder casts the item at the same position to the model that holder
 * expects. Several rows can share one OrderDetailResp, which updateOrderStatus patches in place
 * before a full redraw. Two holders look one position ahead to decide their divider. Taps either
 * navigate through ActivityStack with a Bundle or go to the optional OnOrderDetailListener.
 */
package com.ixvoro.business_my.order.detail;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.DrawableResources2;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.CartPromotionResp;
import com.ixvoro.reslibrary.resp.OrderDetailAdapterModel;
import com.ixvoro.reslibrary.resp.OrderDetailResp;
import com.ixvoro.reslibrary.resp.OrderDetailSkuResp;
import com.ixvoro.reslibrary.resp.OrderExpressResp;
import com.ixvoro.toolbox.multimedia.image.AutoCacheImageLoader;
import com.ixvoro.toolbox.multimedia.image.BestImageLoader;

import analytics.event.PageName;
import app.click.SingleClickListener;
import app.util.AppUtils;
import app.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsAdapter extends RecyclerView.Adapter{


    /**
     * Mixed row models. The field is null until setItems runs, which getItemCount reports as zero
     * rows. The list is held by reference, not copied, so outside changes to it show up only after
     * the adapter is notified.
     */
    private List<Object> items;
    private Context context;
    /**
     * Optional callback target. Every handler that uses it checks for null at click time, so it
     * can be set or replaced after the rows exist.
     */
    private OnOrderDetailListener listener;

    /**
     * Seven labels indexed by the invoice status divided by ten. For example, status 30 gives
     * index 3, the fourth label. NormalInfoVH hides the row for 50 and 60, so a status must stay
     * within 0 to 69 for the index to be valid.
     */
    private String[] invoiceStatusNames = {"", "审核中", "开票中", "待寄出", "已寄出", "已关闭" , "审核未通过"};

    /**
     * Five progress labels used for orders whose ifDirectDelivery is not 1. They pair by position
     * with orderStatusIcons and orderStatusIconsNoPay, so all three arrays must keep the same
     * length and order.
     */
    private String[] orderStatusNames={"订单已提交","装箱中","配送中","已送达","订单已完成"};
    private int[] orderStatusIcons =new int[]{
            DrawableResources2.my_order_submit,
            DrawableResources2.my_order_packing,
            DrawableResources2.my_order_sending,
            DrawableResources2.my_order_arrived,
            DrawableResources2.my_order_finish
    };

    private int[] orderStatusIconsNoPay =new int[]{
            DrawableResources2.my_order_submit_no,
            DrawableResources2.my_order_packing_no,
            DrawableResources2.my_order_sending_no,
            DrawableResources2.my_order_arrived_no,
            DrawableResources2.my_order_finish_no
    };

    /**
     * Four-step variant used when ifDirectDelivery is 1. It pairs by position with
     * deliverStatusIcons and deliverStatusIconsNoPay in the same way as the five-step arrays.
     */
    private String[] deliverStatusNames={"订单已提交","装箱中","配送中","订单已完成"};
    private int[] deliverStatusIcons =new int[]{
            DrawableResources2.my_order_submit,
            DrawableResources2.my_order_packing,
            DrawableResources2.my_order_sending,
            DrawableResources2.my_order_finish
    };

    private int[] deliverStatusIconsNoPay =new int[]{
            DrawableResources2.my_order_submit_no,
            DrawableResources2.my_order_packing_no,
            DrawableResources2.my_order_sending_no,
            DrawableResources2.my_order_finish_no
    };

    /**
     * The context is used to inflate every row and to build the status layout manager, the gallery
     * adapter and the image loaders.
     */
    public OrderDetailsAdapter(Context context){
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Assumes items is non-null, which holds whenever getItemCount is above zero. Models give
        // their itemType and promotions give their adapterType. Anything else gets the base
        // adapter's default of 0, which onCreateViewHolder has no branch for.
        Object object = items.get(position);
        if(object instanceof OrderDetailAdapterModel){
            return ((OrderDetailAdapterModel)object).itemType;
        }else if(object instanceof CartPromotionResp){
        	return ((CartPromotionResp) object).adapterType;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class, so the item at this position must be the exact model
        // the branch casts to, or a ClassCastException follows. NdcExpressVH gets only the express
        // list of an OrderDetailResp. SkuVH and CollocationVH also get the position for their
        // look-ahead. SeeDetalVH and SettleVH have no branch and keep the views set at creation.
        if(holder instanceof StatusVH){
            ((StatusVH)holder).bind((OrderDetailResp) items.get(position));
        }else if(holder instanceof NdcExpressVH){
            ((NdcExpressVH)holder).bind(((OrderDetailResp)items.get(position)).orderExpressVOList);
        }else if(holder instanceof NormalInfoVH){
            ((NormalInfoVH)holder).bind((OrderDetailResp) items.get(position));
        }else if(holder instanceof SkuVH){
            ((SkuVH)holder).bind((OrderDetailSkuResp)items.get(position),position);
        }else if(holder instanceof PackageVH){
            ((PackageVH)holder).bind((OrderDetailSkuResp)items.get(position));
        }else if(holder instanceof CollocationVH){
            ((CollocationVH)holder).bind((OrderDetailSkuResp)items.get(position),position);
        }else if(holder instanceof AmountVH){
            ((AmountVH)holder).bind((OrderDetailResp)items.get(position));
        }else if(holder instanceof AddressVH){
            ((AddressVH)holder).bind((OrderDetailResp)items.get(position));
        }else if(holder instanceof RemarkVH){
            ((RemarkVH)holder).bind((OrderDetailResp)items.get(position));
        }else if (holder instanceof PromoptVH) {
        	((PromoptVH)holder).bind((CartPromotionResp)items.get(position));
        }else if(holder instanceof ShortageVH){
            ((ShortageVH)holder).bind((OrderDetailResp) items.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Fixed type map: 1 status, 13 express, 2 information, 3 product, 4 package, 5
        // collocation, 6 see more, 7 settle, 8 amount, 9 address, 10 remark, 11 promotion, 12
        // shortage. Any other value falls through to null.
        if(viewType == 1){
            return new OrderDetailsAdapter.StatusVH(LayoutInflater.from(context).inflate(LayoutIds.view_order_detail_status_item, parent,false));
        }else if(viewType == 13){
            return new OrderDetailsAdapter.NdcExpressVH(LayoutInflater.from(context).inflate(LayoutIds.view_order_detail_ndc_express_item, parent,false));
        }else if(viewType == 2){
            return new OrderDetailsAdapter.NormalInfoVH(LayoutInflater.from(context).inflate(LayoutIds.view_order_detail_info, parent,false));
        }else if(viewType == 3){
            return new OrderDetailsAdapter.SkuVH(LayoutInflater.from(context).inflate(LayoutIds.view_order_detail_sku_list_item, parent,false));
        }else if(viewType == 4){
            return new OrderDetailsAdapter.PackageVH(LayoutInflater.from(context).inflate(LayoutIds.view_order_detail_package_item, parent,false));
        }else if(viewType == 5){
            return new OrderDetailsAdapter.CollocationVH(LayoutInflater.from(context).inflate(LayoutIds.view_order_detail_collocation_item, parent,false));
        }else if(viewType == 6){
            return new OrderDetailsAdapter.SeeDetalVH(LayoutInflater.from(context).inflate(LayoutIds.view_order_detail_see_more_item, parent,false));
        }else if(viewType == 7){
            return new OrderDetailsAdapter.SettleVH(LayoutInflater.from(context).inflate(LayoutIds.view_order_detail_settle_item, parent,false));
        }else if(viewType == 8){
            return new OrderDetailsAdapter.AmountVH(LayoutInflater.from(context).inflate(LayoutIds.view_order_detail_amount_item, parent,false));
        }else if(viewType == 9){
            return new OrderDetailsAdapter.AddressVH(LayoutInflater.from(context).inflate(LayoutIds.view_order_detail_address_item, parent,false));
        }else if(viewType == 10){
            return new OrderDetailsAdapter.RemarkVH(LayoutInflater.from(context).inflate(LayoutIds.view_order_detail_remark_item, parent,false));
        }else if (viewType == 11) {
			return new PromoptVH(LayoutInflater.from(context).inflate(LayoutIds.view_order_detail_promot_list_item, parent, false));
		}else if(viewType == 12){
            return new OrderDetailsAdapter.ShortageVH(LayoutInflater.from(context).inflate(LayoutIds.view_order_detail_shortage_item, parent,false));
        }
        return null;
    }

    /**
     * Status header: a horizontal step gallery for progress 1 to 5, or a plain status line for
     * progress 0 and 6, plus an out-of-warehouse panel for one shipping state.
     */
    class StatusVH extends RecyclerView.ViewHolder {
        @BindView(BusinessMyViewIds.activity_my_order_detail_recyclerview_horizontal)
        RecyclerView recyclerview;
        @BindView(BusinessMyViewIds.activity_my_order_detail_recyclerview_horizontal_div)
        View viewDiv;
        @BindView(BusinessMyViewIds.activity_my_order_detail_order_status_tv)
        TextView tvStatus;
        @BindView(BusinessMyViewIds.activity_my_order_detail_order_status_lay)
        LinearLayout llStatus;
        @BindView(BusinessMyViewIds.activity_my_order_detail_tv_deliver_time)
        TextView tvDeliverTime;
        @BindView(BusinessMyViewIds.activity_my_order_detail_ll_deliver)
        LinearLayout llDeliver;
        @BindView(BusinessMyViewIds.activity_my_order_detail_iv_out_checked)
        ImageView ivOutChecked;
        @BindView(BusinessMyViewIds.activity_my_order_detail_tv_out_time)
        TextView tvOutTime;
        @BindView(BusinessMyViewIds.activity_my_order_detail_ll_deliver_status)
        LinearLayout llDeliverStatus;
        @BindView(BusinessMyViewIds.activity_my_order_detail_view_deliver_status)
        View vDeliverStatus;

        /**
         * Replaced on every bind, so the holder never reuses gallery state from an order it showed
         * earlier.
         */
        OrderDetailGalleryAdapter galleryAdapter;

        public StatusVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // The layout manager is set once per holder. bind only swaps adapters on the same
            // RecyclerView.
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerview.setLayoutManager(manager);
        }

        public void bind(OrderDetailResp data){
            if(data == null){
                return;
            }
            galleryAdapter = new OrderDetailGalleryAdapter(context);
            recyclerview.setAdapter(galleryAdapter);
            // Direct-delivery orders get the four-step arrays with a final argument of 1, and all
            // other orders get the five-step arrays with 0.
            if(data.ifDirectDelivery == 1){ // 直配商品
                galleryAdapter.setData(deliverStatusNames,deliverStatusIcons,deliverStatusIconsNoPay,0,1);
            }else{
                galleryAdapter.setData(orderStatusNames,orderStatusIcons,orderStatusIconsNoPay,0,0);
            }
            int orderProgress = data.orderProgress;
            // Only progress 1 to 5 is marked and scrolled to, at index progress minus 1. For
            // example, progress 3 scrolls to position 2, the third step. Values 0, 6 and anything
            // outside that range skip both calls.
            if(orderProgress > 0 && orderProgress < 6){
                galleryAdapter.setProgress(orderProgress);
                recyclerview.scrollToPosition(data.orderProgress - 1);
            }

            // The out-of-warehouse panel replaces the divider only when progress is 3, deliverTime
            // is non-zero and warehouseCode is empty. Inside it, a non-zero driverScanOrderTime
            // shows the deliver row with that time and deselects the check icon. Without one, the
            // row hides and the icon is selected.
            if(data.orderProgress == 3 && data.deliverTime!=0 && TextUtils.isEmpty(data.warehouseCode)){ // 已出库
                viewDiv.setVisibility(View.GONE);
                vDeliverStatus.setVisibility(View.VISIBLE);
                llDeliverStatus.setVisibility(View.VISIBLE);
                tvOutTime.setText(DateUtils.format(data.deliverTime, DateUtils.DOT_DATE_TIME));
                if(data.driverScanOrderTime != 0){ // 已配送
                    llDeliver.setVisibility(View.VISIBLE);
                    ivOutChecked.setSelected(false);
                    tvDeliverTime.setText(DateUtils.format(data.driverScanOrderTime,DateUtils.DOT_DATE_TIME));
                }else{ // 未配送
                    llDeliver.setVisibility(View.GONE);
                    ivOutChecked.setSelected(true);
                }
            }else{
                // Otherwise the panel and its divider hide and the gallery divider shows. A
                // non-empty warehouseCode hides that divider as well.
                viewDiv.setVisibility(View.VISIBLE);
                vDeliverStatus.setVisibility(View.GONE);
                llDeliverStatus.setVisibility(View.GONE);
                if(!TextUtils.isEmpty(data.warehouseCode)){
                    viewDiv.setVisibility(View.GONE);
                }
            }
            // orderProgressName is the default text. Only progress 0 replaces it below.
            tvStatus.setText(data.orderProgressName);
            // Case 0 has no break, so after setting its text it also runs case 6's steps: the
            // status line shows and the gallery hides. Cases 1 to 5 do the opposite. Any other
            // progress leaves both visibilities as this recycled holder last set them.
            switch (data.orderProgress){
                case 0:
                    tvStatus.setText("待付款");
                    recyclerview.setVisibility(View.GONE);
                case 6:
                    llStatus.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.GONE);
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    llStatus.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Express row: a vertical list of express entries plus a detail link that reports taps to the
     * listener.
     */
    class NdcExpressVH extends RecyclerView.ViewHolder{
        @BindView(BusinessMyViewIds.view_order_detail_ndc_express_rv)
        RecyclerView rv;
        @BindView(BusinessMyViewIds.view_order_detail_ndc_express_tv_detail)
        TextView tvDetail;

        private ExpressAdapter expressAdapter;

        public NdcExpressVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            rv.setLayoutManager(new LinearLayoutManager(rv.getContext(), RecyclerView.VERTICAL, false));
            tvDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        listener.onExpressDetailClicked();
                    }
                }
            });
        }
        /**
         * Numbers each non-null entry from 1 by its indexOf position, so the third entry gets
         * index 3. A null or empty list skips the numbering but is still handed to a new
         * ExpressAdapter.
         */
        public void bind(List<OrderExpressResp> data){
            if(!AppUtils.isListEmpty(data)){
                for(OrderExpressResp item : data){
                    if(item != null){
                        item.index = data.indexOf(item) + 1;
                    }
                }
            }
            expressAdapter = new ExpressAdapter(data);
            rv.setAdapter(expressAdapter);

            // The detail link's visibility depends on DateUtils.isAfterNow for a fixed time
            // string. It is hidden while that call returns true and shown otherwise.
            if(DateUtils.isAfterNow("2020-08-27 06:00",DateUtils.DATE_TIME_MINUTE)){
                tvDetail.setVisibility(View.GONE);
            }else{
                tvDetail.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Order information block. It covers the code, times, payment, floor delivery, supplier,
     * invoice, evaluation, deliverer and seller details, and several of these views react to taps.
     */
    class NormalInfoVH extends RecyclerView.ViewHolder {
        @BindView(BusinessMyViewIds.activity_my_order_detail_order_code_tv)
        TextView tvOrderCode;
        @BindView(BusinessMyViewIds.activity_my_order_detail_create_time_tv)
        TextView tvCreateTime;
        @BindView(BusinessMyViewIds.activity_my_order_detail_pay_type_tv)
        TextView tvPayType;

        @BindView(BusinessMyViewIds.acitvity_my_order_detail_tv_floor_info)
        TextView tvFloorInfo;
        @BindView(BusinessMyViewIds.activity_my_order_detail_pay_floor_ll)
        LinearLayout llPayFloor;

        @BindView(BusinessMyViewIds.activity_my_order_detail_tv_time)
        TextView tvTime;
        @BindView(BusinessMyViewIds.activity_my_order_detail_ll_send_time)
        LinearLayout llSendTime;
        @BindView(BusinessMyViewIds.activity_my_order_detail_tv_check)
        TextView tvCheck;
        @BindView(BusinessMyViewIds.activity_my_order_detail_tv_supplier_name)
        TextView tvSupplierName;
        @BindView(BusinessMyViewIds.activity_my_order_detail_tv_supplier_tel)
        TextView tvSupplierTel;
        @BindView(BusinessMyViewIds.activity_my_order_detail_tv_introduce)
        TextView tvIntroduce;
        @BindView(BusinessMyViewIds.activity_my_order_detail_ll_supplier_info)
        LinearLayout llSupplierInfo;

        //发票状态
        @BindView(BusinessMyViewIds.activity_my_order_detail_tv_invoice_status)
        TextView tvInvoiceStatus;
        @BindView(BusinessMyViewIds.activity_my_order_detail_check_invoice_layout)
        LinearLayout llCheckInvoice;
        @BindView(BusinessMyViewIds.activity_my_order_detail_invoice_status_layout)
        LinearLayout llInvoiceStatus;

        //是否查看评价
        @BindView(BusinessMyViewIds.activity_my_order_detail_check_evaluation_layout)
        LinearLayout llCheckEvaluation;
        @BindView(BusinessMyViewIds.activity_my_order_detail_evaluation_status_layout)
        LinearLayout llEvaluationStatus;

        //商品配送信息
        @BindView(BusinessMyViewIds.activity_my_order_detail_deliver_name_tv)
        TextView tvDeliverName;
        @BindView(BusinessMyViewIds.activity_my_order_detail_deliver_car_number_tv)
        TextView tvCarNumber;
        @BindView(BusinessMyViewIds.activity_my_order_detail_deliver_mobile_tv)
        TextView tvDeliverMobile;
        @BindView(BusinessMyViewIds.activity_my_order_detail_deliver_lay)
        LinearLayout llDeliver;
        @BindView(BusinessMyViewIds.btn_copy_code)
        Button btnCopyCode;
        @BindView(BusinessMyViewIds.activity_my_order_detail_ll_seller)
        LinearLayout llSeller;
        @BindView(BusinessMyViewIds.activity_my_order_detail_tv_seller)
        TextView tvSellerName;
        @BindView(BusinessMyViewIds.activity_my_order_detail_tv_seller_phone)
        TextView tvSellerPhone;

        /**
         * The listeners are created once per holder and read orderDetail when tapped, so each tap
         * acts on the order bound last. Taps before the first non-null bind do nothing, except the
         * copy button, which does not read orderDetail.
         */
        public NormalInfoVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            tvCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(orderDetail == null){
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // supplierCode is added only when non-empty. Navigation still happens without
                    // it, with an empty Bundle.
                    String supplierCode = orderDetail.supplierCode;
                    if(null != supplierCode && !TextUtils.isEmpty(supplierCode)){
                        bundle.putString("supplierCode", orderDetail.supplierCode);
                    }

                    ActivityStack.getInstance().navigate("/home/detail/businesscertification",bundle);
                }
            });
            llCheckInvoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(orderDetail == null){
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // orderInvoiceId is passed as a long under the key the invoice-detail page
                    // reads, with no check on its value.
                    bundle.putLong("orderInvoiceId", orderDetail.orderInvoiceId);
                    ActivityStack.getInstance().navigate("/my/invoice_detail",bundle);
                }
            });
            llCheckEvaluation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(orderDetail == null){
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("orderCode", orderDetail.orderCode);
                    ActivityStack.getInstance().navigate("/my/order/evaluation/detail",bundle);
                }
            });
            tvSupplierTel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(orderDetail == null){
                        return;
                    }
                    // getOuter().listener is the same field as the unqualified listener on the
                    // next line. The listener receives the supplier's phoneNumber string, which
                    // may be null.
                    if(getOuter().listener != null){
                        listener.onPhoneClicked(orderDetail.phoneNumber);
                    }
                }
            });
            tvDeliverMobile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(orderDetail == null){
                        return;
                    }
                    if(getOuter().listener != null){
                        listener.onPhoneClicked(orderDetail.deliverMobile);
                    }
                }
            });

            // Passes the order-code view itself to AppUtils.copyText, so this handler works even
            // before orderDetail is set.
            btnCopyCode.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    AppUtils.copyText(tvOrderCode);
                }
            });
            tvSellerPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Fires only when a listener is set and salesmanContactInfo is non-empty.
                    // NormalInfoVH.bind hides this view in the same empty case.
                    if(listener != null){
                        if(orderDetail != null && !TextUtils.isEmpty(orderDetail.salesmanContactInfo)){
                            listener.onSalesmanContactClicked(orderDetail.salesmanContactInfo);
                        }
                    }
                }
            });
        }

        /**
         * Set by bind and read by the click handlers. A null bind leaves the previous order in
         * place.
         */
        OrderDetailResp orderDetail;

        public void bind(OrderDetailResp data){
            if(data == null){
                return;
            }
            this.orderDetail = data;
            tvOrderCode.setText(data.orderCode);
            tvCreateTime.setText(DateUtils.format(data.createTime,DateUtils.DATE_TIME_MINUTE));
            // A null paymentMode leaves the text this recycled row showed before. Unknown codes
            // become an empty label through payTypeLabel.
            if(data.paymentMode != null){
                tvPayType.setText(payTypeLabel(data.paymentMode));
            }

            // The floor-delivery row appears only when needDeliverGoodsToFloor is exactly 1.
            if(data.needDeliverGoodsToFloor != 1){
                llPayFloor.setVisibility(View.GONE);
            }else{
                tvFloorInfo.setText("需要司机送货上楼");
                llPayFloor.setVisibility(View.VISIBLE);
            }
            // The send-time row needs all three conditions: a non-direct order, sendTime greater
            // than 0, and no warehouseCode. It is formatted with DateUtils.DATE.
            if(data.ifDirectDelivery != 1){ // 直配商品不显示配送日期
                if(data.sendTime > 0 && TextUtils.isEmpty(data.warehouseCode)){
                    llSendTime.setVisibility(View.VISIBLE);
                    tvTime.setText(DateUtils.format(data.sendTime,DateUtils.DATE));
                }else{
                    llSendTime.setVisibility(View.GONE);
                }
            }else{
                llSendTime.setVisibility(View.GONE);
            }
            tvSupplierName.setText(data.supplierName);
            tvSupplierTel.setText(data.phoneNumber);
            tvIntroduce.setText(String.format("%s","直配商品不支持全场促销活动，不支持优惠券抵用,不支持余额支付；商品由第三方供应商直接配送，不支持在线售后服务，任何问题，可联系第三方供应商客服电话进行咨询。"));
            // The supplier name, phone and fixed introduction are always written, but their
            // container shows only when ifDirectDelivery is 1.
            llSupplierInfo.setVisibility(data.ifDirectDelivery == 1 ? View.VISIBLE : View.GONE);
            // 发票状态
            if(TextUtils.isEmpty(data.invoiceSerialNumber)){
                llInvoiceStatus.setVisibility(View.GONE);
            }else {
                // With a serial number present, statuses 50 and 60 still hide the invoice row. Any
                // other status picks invoiceStatusNames[status / 10]; for example, 20 gives index
                // 2.
                if (data.invoiceFrontStatus == 50 || data.invoiceFrontStatus == 60) {
                    llInvoiceStatus.setVisibility(View.GONE);
                } else {
                    llInvoiceStatus.setVisibility(View.VISIBLE);
                    tvInvoiceStatus.setText(invoiceStatusNames[data.invoiceFrontStatus / 10]);
                }
            }
            // 是否评价
            llEvaluationStatus.setVisibility(View.GONE);
            // The row was reset to GONE just above, so a recycled holder does not keep it. It
            // returns only for progress 5 with adviceStatus 1, while RemarkVH shows its tip for
            // adviceStatus -1.
            if(data.orderProgress == 5 && data.adviceStatus == 1){
                llEvaluationStatus.setVisibility(View.VISIBLE);
            }
            // 商品配送信息
            tvDeliverName.setText(data.deliverName);
            tvCarNumber.setText(data.deliverCarNumber);
            tvDeliverMobile.setText(data.deliverMobile);
            // The deliverer block hides only when both name and car number are empty. A mobile
            // number alone does not make it show.
            if(TextUtils.isEmpty(data.deliverName) && TextUtils.isEmpty(data.deliverCarNumber)){
                llDeliver.setVisibility(View.GONE);
            }else{
            	llDeliver.setVisibility(View.VISIBLE);
            }
            // TextUtils.equals accepts a null orderSource, so the seller block shows only for the
            // exact "SFA" source. Within that block, the phone hides when the contact info is
            // empty.
            if(TextUtils.equals("SFA", data.orderSource)){
                tvSellerName.setText(data.salesmanName);
                if(!TextUtils.isEmpty(data.salesmanContactInfo)){
                    tvSellerPhone.setText(data.salesmanContactInfo);
                    tvSellerPhone.setVisibility(View.VISIBLE);
                }else{
                    tvSellerPhone.setVisibility(View.GONE);
                }
                llSeller.setVisibility(View.VISIBLE);
            }else{
                llSeller.setVisibility(View.GONE);
            }
        }

        /**
         * Maps payment codes to display labels. "pos" and "cash" map to the same label, and any
         * unlisted code returns an empty string. A null code would fail in the string switch,
         * which is why bind checks for null first.
         */
        private String payTypeLabel(String payType) {
            switch (payType){
                case "accountPeriod" :
                    return "账期";
                case "alipay":
                    return "支付宝";
                case "pos":
                    return "货到付款";
                case "wxpay":
                    return "微信支付";
                case "innerPay":
                    return "内部支付";
                case "dianjiaPay":
                    return "店加余额支付";
                case "aliDianjiaPay":
                    return "店加余额+支付宝";
                case "cash":
                    return "货到付款";
            }
            return "";
        }

        /**
         * Returns the enclosing adapter. The listener field it reaches is the same one the click
         * handlers read directly.
         */
        final OrderDetailsAdapter getOuter(){
            return OrderDetailsAdapter.this;
        }
    }

    /**
     * Promotion row built from a CartPromotionResp. It shows activeName as the title and warning
     * as the content, and a null item leaves both unchanged.
     */
    class PromoptVH extends RecyclerView.ViewHolder {

    	@BindView(BusinessMyViewIds.view_my_order_detail_promot_list_item_title)
        TextView title;
    	@BindView(BusinessMyViewIds.view_my_order_detail_promot_list_item_content)
        TextView content;

		public PromoptVH(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
    	
    	public void bind(CartPromotionResp data) {
    		if(data == null) {
    			return;
    		}
    		title.setText(data.activeName);
    		content.setText(data.warning);
    	}
    }
    
    /**
     * Product row. Its divider depends on the next item, its name prefix on the item's isDonation
     * code, and a shortage amount shows its own row.
     */
    class SkuVH extends RecyclerView.ViewHolder {
        @BindView(BusinessMyViewIds.view_my_order_detail_sku_list_item_line)
        View line;
        @BindView(BusinessMyViewIds.view_my_order_detail_sku_list_item_imageUrl)
        ImageView imageUrl;
        @BindView(BusinessMyViewIds.view_my_order_detail_sku_list_item_sku_name)
        TextView skuName;
        @BindView(BusinessMyViewIds.view_my_order_detail_sku_list_item_salesPrice)
        TextView salesPrice;
        @BindView(BusinessMyViewIds.view_my_order_detail_sku_list_item_salesCount)
        TextView salesCount;
        @BindView(BusinessMyViewIds.view_my_order_detail_sku_list_item_gift)
        TextView gift;

        @BindView(BusinessMyViewIds.view_my_order_detail_sku_list_item_specifications)
        TextView specifications;
        @BindView(BusinessMyViewIds.view_my_order_detail_sku_list_item_actualAmount)
        TextView actualAmount;
        @BindView(BusinessMyViewIds.view_my_order_detail_sku_list_item_parent)
        LinearLayout mLlParent;
        @BindView(BusinessMyViewIds.view_order_detail_sku_list_item_ll_shortage_parent)
        LinearLayout mLlShortageParent;
        @BindView(BusinessMyViewIds.view_order_detail_sku_list_item_tv_shortage_price)
        TextView mTvShortagePrice;
        @BindView(BusinessMyViewIds.view_my_order_detail_sku_list_item_tv_self)
        TextView tvSelfTag;
        /**
         * The product bound last, read by the tap handler. It stays null until the first non-null
         * bind, so early taps are ignored.
         */
        OrderDetailSkuResp selectedSku;
        public SkuVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            mLlParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(selectedSku == null){
                        return;
                    }
                    // Only types 0, 1 and 2 open product detail. Other types ignore the tap. The
                    // Bundle carries skuId, a true "normal" flag and the order-details page label.
                    if(selectedSku.type == 0
                    	|| selectedSku.type == 1
                    	|| selectedSku.type == 2
                    	) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("skuId", selectedSku.skuId);
                        bundle.putBoolean("normal",true);
                        bundle.putString("source", PageName.ORDERDETAILS.label);
                        ActivityStack.getInstance().navigate("/home/detail/productdetail",bundle);
                    }
                }
            });

        }

        public void bind(OrderDetailSkuResp data,int position){
            if(data == null){
                return;
            }
            // The divider is visible by default and hidden when the next item is a model of type
            // 6, the see-more row. On the last row there is no next item, so it stays visible
            // unless a shortage hides it.
            line.setVisibility(View.VISIBLE);
            if(position + 1 < items.size()){
                Object next = items.get(position + 1);
                if(next instanceof OrderDetailAdapterModel){
                    if(((OrderDetailAdapterModel) next).itemType == 6){
                        line.setVisibility(View.GONE);
                    }
                }
            }
            this.selectedSku = data;
            // isDonation 1 shows the gift tag. Values 2 and 4 are handled below by prefixing the
            // name, and any other value shows the plain name with the gift tag hidden.
            if(data.isDonation == 1) { // 赠品
                gift.setVisibility(View.VISIBLE);
                gift.setText("赠品");
            }else {
                gift.setVisibility(View.GONE);
            }
            if(data.imageUrls != null && !data.imageUrls.isEmpty()){
                BestImageLoader.create(new AutoCacheImageLoader(context))
                        .load(data.imageUrls.get(0), imageUrl);
            }
            skuName.setText(data.skuName);
            salesPrice.setText("单价 : ¥"+ data.salesPrice);
            salesCount.setText(String.valueOf(data.buyNum));
            specifications.setText(data.specifications);
            actualAmount.setText("¥"+data.actualAmount);
            if(data.imageUrls != null && !data.imageUrls.isEmpty()){
                BestImageLoader.create(new AutoCacheImageLoader(context))
                        .loadWithPlaceholder(data.imageUrls.get(0), imageUrl, DrawableResources2.default_img);
            }
            // This runs after skuName was set plainly, so the prefixed text replaces it.
            if(data.isDonation == 2){ // 兑换商品
                skuName.setText("【兑换】" + data.skuName);
            }else if(data.isDonation == 4){ // 特价商品
                skuName.setText("【特价】" + data.skuName);
            }
            // A shortage amount shows its row and hides the divider whatever the look-ahead
            // decided. An empty amount hides the row and leaves the divider as set.
            if(!TextUtils.isEmpty(data.shortageAmount)){
                mLlShortageParent.setVisibility(View.VISIBLE);
                mTvShortagePrice.setText("¥" + data.shortageAmount);
                line.setVisibility(View.GONE);
            }else{
                mLlShortageParent.setVisibility(View.GONE);
            }
            // The tag text is hidden for every item.
            tvSelfTag.setVisibility(View.GONE);
        }
    }

    /**
     * Package row. A tap opens package detail using the bound item's packageCode.
     */
    class PackageVH extends RecyclerView.ViewHolder {
        @BindView(BusinessMyViewIds.view_my_order_detail_package_item_imageUrl)
        ImageView mImageUrl;
        @BindView(BusinessMyViewIds.view_my_order_detail_package_item_tv_sku_name)
        TextView mTvSkuName;
        @BindView(BusinessMyViewIds.view_my_order_detail_package_item_tv_salesCount)
        TextView mTvSalesCount;
        @BindView(BusinessMyViewIds.view_my_order_detail_package_item_tv_package_price)
        TextView mTvPackagePrice;
        @BindView(BusinessMyViewIds.view_my_order_detail_package_item_tv_saleprice)
        TextView mTvSaleprice;
        @BindView(BusinessMyViewIds.view_my_order_detail_package_item_line)
        View mLine;
        @BindView(BusinessMyViewIds.view_my_order_detail_package_item_parent)
        LinearLayout mParent;
        /**
         * The item bound last. A tap before any non-null bind does nothing.
         */
        OrderDetailSkuResp selectedSku;
        public PackageVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            mParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(selectedSku == null){
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("packageCode", selectedSku.packageCode);
                    bundle.putString("source", PageName.ORDERDETAILS.label);
                    ActivityStack.getInstance().navigate("/home/detail/packagedetail",bundle);
                }
            });
        }

        public void bind(OrderDetailSkuResp data){
            if(data == null){
                return;
            }
            this.selectedSku = data;
            if(!AppUtils.isListEmpty(data.imageUrls)){
                BestImageLoader.create(new AutoCacheImageLoader(context))
                        .load(data.imageUrls.get(0), mImageUrl);
            }
            mTvSkuName.setText(data.skuName);
            // Both prices are shown as the raw strings from the model, with no currency prefix
            // added here.
            mTvPackagePrice.setText(data.salesPrice);
            mTvSaleprice.setText(data.actualAmount);
            mTvSalesCount.setText(String.valueOf(data.buyNum));
        }
    }

    /**
     * Collocation row, which is also opened as a package on tap. Its divider logic is the reverse
     * of SkuVH's.
     */
    class CollocationVH extends RecyclerView.ViewHolder {
        @BindView(BusinessMyViewIds.view_my_order_detail_collocation_item_imageUrl)
        ImageView mImageUrl;
        @BindView(BusinessMyViewIds.view_my_order_detail_collocation_item_sku_name)
        TextView mTvSkuName;
        @BindView(BusinessMyViewIds.view_my_order_detail_collocation_item_specifications)
        TextView mSpecifications;
        @BindView(BusinessMyViewIds.view_my_order_detail_collocation_item_tv_count)
        TextView mTvCount;
        @BindView(BusinessMyViewIds.view_my_order_detail_collocation_item_tv_saleprice)
        TextView mTvSaleprice;
        @BindView(BusinessMyViewIds.view_my_order_detail_collocation_item_parent)
        LinearLayout mParent;
        @BindView(BusinessMyViewIds.view_my_order_detail_collocation_item_view_line)
        View mViewLine;
        @BindView(BusinessMyViewIds.view_my_order_detail_collocation_item_ll_shortage_parent)
        LinearLayout mLlShortageParent;
        @BindView(BusinessMyViewIds.view_my_order_detail_collocation_item_tv_shortage_price)
        TextView mTvShortagePrice;
        @BindView(BusinessMyViewIds.view_my_order_detail_collocation_item_tv_self)
        TextView tvSelfTag;

        /**
         * Holds the last bound item for the tap handler, which sends its packageCode to package
         * detail.
         */
        OrderDetailSkuResp selectedSku;
        public CollocationVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            mParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(selectedSku == null){
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("packageCode", selectedSku.packageCode);
                    bundle.putString("source", PageName.ORDERDETAILS.label);
                    ActivityStack.getInstance().navigate("/home/detail/packagedetail",bundle);
                }
            });

        }

        /**
         * The divider starts hidden and shows only when the next item is a model of type 4, the
         * package row. For example, a collocation followed by a package gets a line, and one
         * followed by anything else does not.
         */
        public void bind(OrderDetailSkuResp data,int position){
            if(data == null){
                return;
            }
            mViewLine.setVisibility(View.GONE);
            if(position + 1 < items.size()){
                Object next = items.get(position + 1);
                if(next instanceof OrderDetailAdapterModel){
                    if(((OrderDetailAdapterModel) next).itemType == 4){
                        mViewLine.setVisibility(View.VISIBLE);
                    }
                }
            }

            this.selectedSku = data;
            if(!AppUtils.isListEmpty(data.imageUrls)){
                BestImageLoader.create(new AutoCacheImageLoader(context))
                        .load(data.imageUrls.get(0), mImageUrl);
            }
            // A shortage amount shows its row and hides the divider; without one, the divider
            // keeps the state set by the look-ahead.
            if(!TextUtils.isEmpty(data.shortageAmount)){
                mTvShortagePrice.setText("¥" + data.shortageAmount);
                mLlShortageParent.setVisibility(View.VISIBLE);
                mViewLine.setVisibility(View.GONE);
            }else{
                mLlShortageParent.setVisibility(View.GONE);
            }
            mTvSkuName.setText(data.skuName);
            mSpecifications.setText(data.specifications);
            mTvCount.setText(String.valueOf(data.buyNum));
            mTvSaleprice.setText(data.salesPrice);
            tvSelfTag.setVisibility(View.GONE);
        }
    }

    /**
     * See-more row. It has no bind, and a tap calls onSeeMoreClicked when a listener is set.
     */
    class SeeDetalVH extends RecyclerView.ViewHolder {
        @BindView(BusinessMyViewIds.view_my_order_detial_see_more_ll_parent)
        LinearLayout mLlParent;
        public SeeDetalVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            mLlParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        listener.onSeeMoreClicked();
                    }
                }
            });
        }
    }

    /**
     * Settle row, which shows its inflated layout as is. It binds no views and is skipped by
     * onBindViewHolder.
     */
    class SettleVH extends RecyclerView.ViewHolder {
        public SettleVH(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Amount block, showing either a single payment or a split between the wallet balance and a
     * third-party payment, plus an optional shortage deduction.
     */
    class AmountVH extends RecyclerView.ViewHolder {
        @BindView(BusinessMyViewIds.activity_my_order_detail_tv_actualAmount)
        TextView tvActualAmount;

        @BindView(BusinessMyViewIds.activity_my_order_detail_ll_single_pay)
        LinearLayout llSinglePay;

        @BindView(BusinessMyViewIds.activity_my_order_detail_tv_wallet_title)
        TextView tvWalletTitle;
        @BindView(BusinessMyViewIds.activity_my_order_detail_tv_wallet_amount)
        TextView tvWalletAmount;

        @BindView(BusinessMyViewIds.activity_my_order_detail_tv_third_pay_title)
        TextView tvThirdPayTitle;
        @BindView(BusinessMyViewIds.activity_my_order_detail_tv_third_amount)
        TextView tvThirdAmount;

        @BindView(BusinessMyViewIds.activity_my_order_detail_ll_mix_pay)
        LinearLayout llMixPay;

        @BindView(BusinessMyViewIds.activity_my_order_detail_v_mix_pay)
        View vMixPay;

        @BindView(BusinessMyViewIds.activity_my_order_detail_v_single_pay)
        View vSinglePay;

        @BindView(BusinessMyViewIds.activity_my_order_detail_tv_finalAmount)
        TextView tvFinalAmount;

        @BindView(BusinessMyViewIds.activity_my_order_detail_finalAmount_lay)
        LinearLayout llAmount;
        @BindView(BusinessMyViewIds.view_order_detail_amount_item_ll_shortage_parent)
        LinearLayout llShortageParent;
        @BindView(BusinessMyViewIds.view_order_detail_amount_item_tv_shortage)
        TextView mTvShortage;

        public AmountVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void bind(OrderDetailResp data){
            if(data == null){
                return;
            }
            tvActualAmount.setText("¥"+data.actualAmount);

            // Before progress 5, a mixed payment hides the final-amount row and the single-pay
            // block and shows both amounts. The wallet title follows payStatus: unpaid or to-pay
            // shows the wallet as due, partly paid shows it as paid, and fully paid shows both
            // parts as paid. An unmatched payStatus leaves the wallet title unchanged. A non-mixed
            // payment switches blocks only and does not touch llAmount.
            if(data.orderProgress != 5){
                if("aliDianjiaPay".equals(data.paymentMode)){ // 店加余额和支付宝混合支付
                    llAmount.setVisibility(View.GONE);
                    llSinglePay.setVisibility(View.GONE);
                    tvThirdPayTitle.setText("支付宝应付");
                    tvWalletAmount.setText("¥"+data.walletPayment);
                    tvThirdAmount.setText("¥"+data.otherPayment);
                    llSinglePay.setVisibility(View.GONE);
                    llMixPay.setVisibility(View.VISIBLE);
                    if("未付款".equals(data.payStatus)
                            || "去付款".equals(data.payStatus)){
                        tvWalletTitle.setText("店加余额应付");
                    }else if("部分付款".equals(data.payStatus)){
                        tvWalletTitle.setText("店加余额已付");
                    }else if("已付款".equals(data.payStatus)){
                        tvThirdPayTitle.setText("支付宝已付");
                        tvWalletTitle.setText("店加余额已付");
                    }
                }else{
                    llSinglePay.setVisibility(View.VISIBLE);
                    llMixPay.setVisibility(View.GONE);
                }
            }else{
                // At progress 5 the final-amount row always shows. A mixed payment uses paid
                // titles for both parts and swaps the divider views, so vMixPay shows and
                // vSinglePay hides. A single payment does the reverse.
                llAmount.setVisibility(View.VISIBLE);
                if("aliDianjiaPay".equals(data.paymentMode)){ // 店加余额和支付宝混合支付
                    vMixPay.setVisibility(View.VISIBLE);
                    vSinglePay.setVisibility(View.GONE);
                    tvWalletTitle.setText("店加余额已付");
                    tvThirdPayTitle.setText("支付宝已付");
                    tvWalletAmount.setText("¥"+data.walletPayment);
                    tvThirdAmount.setText("¥"+data.otherPayment);
                    llSinglePay.setVisibility(View.GONE);
                    llMixPay.setVisibility(View.VISIBLE);
                }else{
                    vMixPay.setVisibility(View.GONE);
                    vSinglePay.setVisibility(View.VISIBLE);
                    llSinglePay.setVisibility(View.VISIBLE);
                    llMixPay.setVisibility(View.GONE);
                }
            }
            // A non-empty shortage amount shows as a deduction. For example, "12.50" becomes
            // "-¥12.50".
            if(!TextUtils.isEmpty(data.shortageAmount)){
                llShortageParent.setVisibility(View.VISIBLE);
                mTvShortage.setText("-¥" + data.shortageAmount);
            }else{
                llShortageParent.setVisibility(View.GONE);
            }
            // finishedAmountStr is written on every bind, even when llAmount is hidden.
            tvFinalAmount.setText("¥"+data.finishedAmountStr);
        }
    }

    /**
     * Address row: receiver, one phone number and a concatenated address.
     */
    class AddressVH extends RecyclerView.ViewHolder {
        @BindView(BusinessMyViewIds.activity_my_order_detail_tvReceiver)
        TextView tvReceiver;
        @BindView(BusinessMyViewIds.activity_my_order_detail_tvPhone)
        TextView tvPhone;
        @BindView(BusinessMyViewIds.activity_my_order_detail_tvAddress)
        TextView tvAddress;

        public AddressVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void bind(OrderDetailResp data){
            if(data == null){
                return;
            }
            tvReceiver.setText(data.receiver);
            // The mobile phone is preferred. The landline is used only when the mobile is empty.
            String phoneNumber = TextUtils.isEmpty(data.mobilePhone) ? data.telephone : data.mobilePhone;
            tvPhone.setText(phoneNumber);

            // A null township becomes an empty string before the address parts are joined. The
            // other parts are joined as they are.
            String township = data.township==null?"":data.township;
            tvAddress.setText(data.province + data.city + data.county
                    + township + data.street);
        }
    }

    /**
     * Remark row. It shows the buyer's remark and a tip for one evaluation state.
     */
    class RemarkVH extends RecyclerView.ViewHolder {
        @BindView(BusinessMyViewIds.activity_my_order_detail_buyer_remark_tv)
        TextView tvRemark;
        @BindView(BusinessMyViewIds.activity_my_order_detail_linear_remark)
        LinearLayout llRemark;
        @BindView(BusinessMyViewIds.activity_my_order_detail_tv_evaluation_tip)
        TextView tvEvaluationTip;

        public RemarkVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void bind(OrderDetailResp data){
            if(data == null){
                return;
            }
            // An empty remark hides the whole row, but its text is still set.
            if(TextUtils.isEmpty(data.buyerRemark)){
                llRemark.setVisibility(View.GONE);
            }else{
                llRemark.setVisibility(View.VISIBLE);
            }
            tvRemark.setText(data.buyerRemark);
            tvEvaluationTip.setVisibility(View.GONE);
            // The tip is reset to hidden first and shown only for progress 5 with adviceStatus -1.
            if(data.orderProgress == 5 && data.adviceStatus == -1){
                tvEvaluationTip.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shortage row showing the order's feedback points.
     */
    class ShortageVH extends RecyclerView.ViewHolder {
        @BindView(BusinessMyViewIds.view_order_detail_shortage_item_tv_integral)
        TextView mTvIntegral;
        public ShortageVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void bind(OrderDetailResp data){
            if(data == null){
                return;
            }
            // Prepends a plus sign to feedbackPoint; for example, 30 is shown as "+30".
            mTvIntegral.setText(String.valueOf("+"+data.feedbackPoint));
        }
    }

    /**
     * The listener can be set at any time, because handlers read it when tapped rather than when
     * the row is created.
     */
    public void setOnOrderDetailListener(OnOrderDetailListener listener) {
        this.listener = listener;
    }

    /**
     * Null or empty input is replaced with a new empty ArrayList, so items is non-null after this
     * call. A non-empty list is kept by reference. notifyDataSetChanged then redraws every row.
     */
    public void setItems(List<Object> items) {
        if(AppUtils.isListEmpty(items)){
            this.items = new ArrayList<>();
        }else{
            this.items = items;
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy. It is null if setItems has never run.
     */
    public List<Object> getItems() {
        return items;
    }

    /**
     * Copies six status fields into every OrderDetailResp in the list, so every row sharing that
     * object sees them: progress, status, progress name, finished amount, pay status and advice
     * status. Other fields such as paymentMode keep their old values. A null argument or an empty
     * list makes no change and no redraw.
     */
    public void updateOrderStatus(OrderDetailResp data) {
        if(data == null || AppUtils.isListEmpty(items)){
            return;
        }
        for(Object item : items){
            if(item instanceof OrderDetailResp){
                ((OrderDetailResp) item).orderProgress = data.orderProgress;
                ((OrderDetailResp) item).orderStatus = data.orderStatus;
                ((OrderDetailResp) item).orderProgressName = data.orderProgressName;
                ((OrderDetailResp) item).finishedAmountStr = data.finishedAmountStr;
                ((OrderDetailResp) item).payStatus = data.payStatus;
                ((OrderDetailResp) item).adviceStatus = data.adviceStatus;
            }
        }
        // The full redraw makes the status, information, amount and remark rows re-read the
        // patched fields.
        notifyDataSetChanged();
    }

    /**
     * Callbacks for the see-more row, the express detail link, the supplier or deliverer phone
     * taps, and the seller contact tap.
     */
    public interface OnOrderDetailListener {
        void onSeeMoreClicked();
        void onPhoneClicked(String number);
        void onExpressDetailClicked();
        void onSalesmanContactClicked(String phone);
    }
}
