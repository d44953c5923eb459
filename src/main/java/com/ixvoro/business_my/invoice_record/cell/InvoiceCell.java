/*
 * Renders one invoice request row and handles its two taps. onBindViewHolder fills the amount,
 * creation time, invoice type, count, serial number and supplier, and styles the status text and
 * cancel button from frontStatus. It also stores the holder and the status and button views for
 * the click handlers. Tapping the row opens the invoice detail route with orderInvoiceId. Tapping
 * the button either confirms and sends a cancel request (statuses 10 and 20) or offers a support
 * call (30 and 40). A successful cancel sets frontStatus to 50 and restyles the stored views
 * directly.
 */
package com.ixvoro.business_my.invoice_record.cell;

import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.util.AppUtils;
import app.util.DateUtils;
import app.network.callback.NetworkSubscriber;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.DrawableResources;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.framework.rv_base.AbsRVAdapter;
import com.ixvoro.msgbus.framework.rv_base.RVBaseViewHolder;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.req.CancelInvoiceReq;
import com.ixvoro.reslibrary.resp.InvoiceResp;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.widget.AlertDialog;

import okhttp3.ResponseBody;

public class InvoiceCell extends AbsRVAdapter<InvoiceResp> implements View.OnClickListener {

    /**
     * Captured at bind so the cancel request's success callback can restyle the row without a
     * rebind.
     */
    private TextView statusText;
    private TextView cancelButton;

    /**
     * The last holder bound; its item view supplies the context for the dialogs, the permission
     * check and the call intent.
     */
    private RVBaseViewHolder holder;

    public InvoiceCell(InvoiceResp item) {
        super(item);
    }

    @Override
    public void onClick(View v) {
        // A row tap passes the invoice id under orderInvoiceId to the detail route.
        if (v.getId() == BusinessMyViewIds.invoice_record_cell_item_ll_parent) {
            Bundle bundle = new Bundle();
            bundle.putLong("orderInvoiceId", item.orderInvoiceId);
            ActivityStack.getInstance().navigate("/my/invoice_detail", bundle);
        } else if (v.getId() == BusinessMyViewIds.invoice_record_cell_item_tv_btn_cancel) {
            AlertDialog dialog = null;
            // Status 10 (under review) and 20 (issuing) can be cancelled here. Status 30 (awaiting
            // dispatch) and 40 (dispatched) need customer service. Status 50, 60 and any other
            // value leave dialog null, so the tap shows nothing.
            switch (item.frontStatus) {
                case 10:
                case 20:
                    dialog = new AlertDialog(holder.itemView.getContext(), "取消开票后的订单将不能再次申请开票，确定要取消吗？", "不取消", "确定取消", new AlertDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            CancelInvoiceReq request = new CancelInvoiceReq();
                            request.orderInvoiceId = item.orderInvoiceId;
                            // The item's version is sent along with the id in the cancel request.
                            request.version = item.version;

                            RxRequest
                                    .subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().cancelInvoice(request))
                                    .subscribe(new NetworkSubscriber<ResponseBody, NetworkFailure>() {
                                        @Override
                                        public void onSuccess(ResponseBody response) {
                                            // Setting the model to 50 keeps a later rebind in the
                                            // closed style, and another button tap then shows
                                            // nothing. The view changes below match bind case 50.
                                            item.frontStatus = 50;
                                            statusText.setText("已关闭");
                                            cancelButton.setTextColor(Color.parseColor("#999999"));
                                            cancelButton.setBackgroundResource(0);
                                            cancelButton.setText("开发票已取消");

                                        }

                                        @Override
                                        public void onFailure(NetworkFailure error) {
                                            // On failure the error's detail text is shown and the
                                            // row stays as it was.
                                            AppUtils.showBottomToast(error.detail);
                                        }
                                    });
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    break;
                case 30:
                case 40:
                    dialog = new AlertDialog(holder.itemView.getContext(), "若想取消开发票请联系客服", "取消", "拨打客服电话", new AlertDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // A second dialog shows the support number; this local variable
                            // shadows the outer dialog variable.
                            final AlertDialog dialog = new AlertDialog(holder.itemView.getContext(), "400-555-0100", "取消", "拨打", new AlertDialog.ConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // On API 23 and later, a missing CALL_PHONE permission is
                                    // requested with code 3 and no call is placed now; the user
                                    // has to confirm again after granting. The cast requires the
                                    // item view's context to be an Activity.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        if (ContextCompat.checkSelfPermission(holder.itemView.getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                            ActivityCompat.requestPermissions((Activity) holder.itemView.getContext(), new String[]{Manifest.permission.CALL_PHONE}, 3);
                                            return;
                                        }
                                    }

                                    // NEW_TASK lets the call intent start from the item view's
                                    // context.
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:400-555-0100"));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    holder.itemView.getContext().startActivity(intent);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });

                            dialog.show();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    break;
            }
            if( dialog != null )
                dialog.show();
        }
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.invoice_record_cell_item, parent, false);
        return new RVBaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder holder, int position) {
        // Kept for the click handlers, which run after binding.
        this.holder = holder;

        LinearLayout invoice_record_cell_item_ll_parent = (LinearLayout) holder.getView(BusinessMyViewIds.invoice_record_cell_item_ll_parent);
        TextView invoice_record_cell_item_tv_invoice_amount_title = (TextView) holder.getView(BusinessMyViewIds.invoice_record_cell_item_tv_invoice_amount_title);
        TextView invoice_record_cell_item_tv_invoice_amount = (TextView) holder.getView(BusinessMyViewIds.invoice_record_cell_item_tv_invoice_amount);
        statusText = (TextView) holder.getView(BusinessMyViewIds.invoice_record_cell_item_tv_invoice_status);
        TextView invoice_record_cell_item_tv_invoice_type = (TextView) holder.getView(BusinessMyViewIds.invoice_record_cell_item_tv_invoice_type);
        TextView invoice_record_cell_item_tv_time = (TextView) holder.getView(BusinessMyViewIds.invoice_record_cell_item_tv_time);
        TextView invoice_record_cell_item_tv_supplier = (TextView) holder.getView(BusinessMyViewIds.invoice_record_cell_item_tv_supplier);
        TextView invoice_record_cell_item_tv_invoice_num = (TextView) holder.getView(BusinessMyViewIds.invoice_record_cell_item_tv_invoice_num);
        TextView invoice_record_cell_item_tv_serial_num = (TextView) holder.getView(BusinessMyViewIds.invoice_record_cell_item_tv_serial_num);
        cancelButton = (TextView) holder.getView(BusinessMyViewIds.invoice_record_cell_item_tv_btn_cancel);
        holder.getView(BusinessMyViewIds.invoice_record_cell_item_divider);

        // With no item, the views are looked up but left as inflated and get no click listeners.
        if (item == null)
            return;

        invoice_record_cell_item_ll_parent.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // The default title reads as the requested amount. Statuses 20 to 40 relabel it as the
        // actual amount while still showing actualAmountStr.
        invoice_record_cell_item_tv_invoice_amount_title.setText("申请开票金额：");
        invoice_record_cell_item_tv_invoice_amount.setText("¥" + item.actualAmountStr);


        // A createTime of 0 shows no time. Otherwise the day strings of now and createTime are
        // compared. A record from earlier today shows the today prefix plus the time format; one
        // from yesterday shows the full date and time to the minute.
        if (item.createTime == 0)
            invoice_record_cell_item_tv_time.setText("");
        else {
            String today = DateUtils.format(System.currentTimeMillis(), DateUtils.DATE);
            if ( today.equals(DateUtils.format(item.createTime, DateUtils.DATE))){
                invoice_record_cell_item_tv_time.setText("今天 " + DateUtils.format(item.createTime, DateUtils.TIME));
            }else
                invoice_record_cell_item_tv_time.setText(DateUtils.format(item.createTime, DateUtils.DATE_TIME_MINUTE));
        }

        // Type 1 reads as a special invoice and 2 as a normal one; other values leave the text
        // unchanged.
        if (item.invoiceType == 1)
            invoice_record_cell_item_tv_invoice_type.setText("专用发票");
        else if (item.invoiceType == 2)
            invoice_record_cell_item_tv_invoice_type.setText("普通发票");

        // The grey outlined button is reset first so every binding starts from the same style.
        // Status 10 and 20 then turn it blue, 30 and 40 keep it grey, and 50 and 60 drop the
        // background and say the invoice was cancelled.
        cancelButton.setTextColor(Color.parseColor("#999999"));
        cancelButton.setBackgroundResource(DrawableResources.btn_shape_gray_radius_empty);
        cancelButton.setText("取消开发票");

        // Statuses outside 10 to 60 keep the reset button and leave statusText unchanged.
        switch (item.frontStatus) {
            case 10:
                statusText.setText("审核中");
                cancelButton.setTextColor(Color.parseColor("#0088cc"));
                cancelButton.setBackgroundResource(DrawableResources.btn_shape_blue_radius_empty);
                break;
            case 20:
                statusText.setText("开票中");
                cancelButton.setTextColor(Color.parseColor("#0088cc"));
                invoice_record_cell_item_tv_invoice_amount_title.setText("实际开票金额：");
                cancelButton.setBackgroundResource(DrawableResources.btn_shape_blue_radius_empty);
                invoice_record_cell_item_tv_invoice_amount.setText("¥" + item.actualAmountStr);
                break;
            case 30:
                statusText.setText("待寄出");
                invoice_record_cell_item_tv_invoice_amount_title.setText("实际开票金额：");
                invoice_record_cell_item_tv_invoice_amount.setText("¥" + item.actualAmountStr);
                break;
            case 40:
                statusText.setText("已寄出");
                invoice_record_cell_item_tv_invoice_amount_title.setText("实际开票金额：");
                invoice_record_cell_item_tv_invoice_amount.setText("¥" + item.actualAmountStr);
                break;
            case 50:
                statusText.setText("已关闭");
                cancelButton.setText("开发票已取消");
                cancelButton.setBackgroundResource(0);
                break;
            case 60:
                statusText.setText("审核未通过");
                cancelButton.setText("开发票已取消");
                cancelButton.setBackgroundResource(0);
                break;

        }

        // skuCount is shown as plain text in the count view.
        invoice_record_cell_item_tv_invoice_num.setText(String.valueOf(item.skuCount));
        invoice_record_cell_item_tv_serial_num.setText(item.invoiceSerialNumber);
        invoice_record_cell_item_tv_supplier.setText(item.supplierName);
    }

    @Override
    public int getItemViewType() {
        // View type 2 separates invoice rows from EmptyCell's type 1.
        return 2;
    }
}
