/*
 * Lists invoice records in a RecyclerView and handles the cancel and detail actions of each row.
 * setList replaces the backing list and addList appends to it; each bind hands one InvoiceModel to
 * a RecordItemViewHolder, which fills labels and picks status text and cancel-button style from
 * frontStatus. Tapping cancel either confirms and sends a CancelInvoiceService request for status
 * 10 or 20, or offers a customer-service call for 30 or 40. A successful cancel goes through
 * cancelRefresh, which marks the record as status 50 and redraws all rows.
 */
package com.ixvoro.android.dianjia.view.my.order.invoice;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.request.CancelInvoiceRequestModel;
import com.ixvoro.android.dianjia.model.response.InvoiceModel;
import com.ixvoro.android.dianjia.service.CancelInvoiceService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.TimeUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.widget.AlertDialog;

import java.util.List;

public class InvoiceRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate rows, build dialogs, check permissions and start the call; the permission
     * request casts it to Activity, so that path needs an Activity here.
     */
    private Context mContext;

    /**
     * Null until setList is called; getItemCount then reports zero.
     */
    private List<InvoiceModel> mList;

    public InvoiceRecordAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the caller's list by reference and redraws all rows.
     */
    public void setList(List<InvoiceModel> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * Appends into the list given to setList, so setList must come first and that list must accept
     * addAll; the caller's list object itself grows.
     */
    public void addList(List<InvoiceModel> list) {
        this.mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Marks only the first record whose orderInvoiceId matches as status 50, which setInfo then
     * draws as closed with no button background. For example, cancelling id 7 in a list holding
     * ids 5 and 7 changes only the second record; notifyDataSetChanged runs even when nothing
     * matches.
     */
    public void cancelRefresh(long invoiceId) {
        if (!CommonTools.isListEmpty(mList)) {
            for (InvoiceModel model : mList) {
                if (model.orderInvoiceId == invoiceId) {
                    model.frontStatus = 50;
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.view_invoice_record_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecordItemViewHolder viewHolder = (RecordItemViewHolder)holder;
        viewHolder.setInfo(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    public class RecordItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_amount_title)
        TextView mTvAmountTitle;
        @Bind(R.id.tv_invoice_amount)
        TextView mTvInvoiceAmount;
        @Bind(R.id.tv_invoice_status)
        TextView mTvInvoiceStatus;
        @Bind(R.id.tv_invoice_type)
        TextView mTvInvoiceType;
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.tv_invoice_num)
        TextView mTvInvoiceNum;
        @Bind(R.id.tv_serial_num)
        TextView mTvSerialNum;
        @Bind(R.id.btn_cancel)
        TextView mBtnCancel;
        @Bind(R.id.view_bottom_divider)
        View vBottomDivider;
        @Bind(R.id.tv_supplier)
        TextView tvSupplier;

        /**
         * The record last bound to this holder; setInfo sets it on every bind, so onClick acts on
         * the row currently shown.
         */
        private InvoiceModel mModel;

        public RecordItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Holders are recycled, so the amount title and the cancel button's color, background and
         * text are reset to defaults here before the status switch overrides them.
         */
        public void setInfo(InvoiceModel model) {
            this.mModel = model;

            mTvAmountTitle.setText("申请开票金额：");
            mTvInvoiceAmount.setText("¥" + model.actualAmountStr);

            if (model.createTime != null) {
                // Both times are formatted with the date-only pattern and compared as strings: a
                // record created on the current day shows a prefixed time-only value, any other
                // day the default date format.
                String today = TimeUtil.getTime(System.currentTimeMillis(), TimeUtil.DATE_FORMAT_DATE);
                String date = TimeUtil.getTime(model.createTime, TimeUtil.DATE_FORMAT_DATE);
                if (today.equals(date)) {
                    mTvTime.setText("今天 " + TimeUtil.getTime(model.createTime, TimeUtil.DATE_FORMAT_TIME));
                } else {
                    mTvTime.setText(TimeUtil.getTime(model.createTime, TimeUtil.DEFAULT_DATE_FORMAT));
                }
            } else {
                // Clearing the text keeps a recycled row from showing the previous record's time.
                mTvTime.setText("");
            }

            if (model.invoiceType == 1) {
                mTvInvoiceType.setText("专用发票");
            } else if (model.invoiceType == 2) {
                mTvInvoiceType.setText("普通发票");
            }

            // Defaults for the cancel button; statuses 10 and 20 turn it blue, while 50 and 60
            // remove its background and change its label.
            mBtnCancel.setTextColor(Color.parseColor("#999999"));
            mBtnCancel.setBackgroundResource(com.google.zxing.client.android.R.drawable.btn_shape_gray_radius_empty);
            mBtnCancel.setText("取消开发票");

            // Statuses 20, 30 and 40 switch the amount title to a second label; the amount shown
            // is actualAmountStr in every case.
            switch (model.frontStatus) {
                case 10:
                    mTvInvoiceStatus.setText("审核中");

                    mBtnCancel.setTextColor(Color.parseColor("#0088cc"));
                    mBtnCancel.setBackgroundResource(R.drawable.btn_shape_blue_empty);
                    break;
                case 20:
                    mTvInvoiceStatus.setText("开票中");

                    mBtnCancel.setTextColor(Color.parseColor("#0088cc"));
                    mTvAmountTitle.setText("实际开票金额：");
                    mBtnCancel.setBackgroundResource(R.drawable.btn_shape_blue_empty);
                    mTvInvoiceAmount.setText("¥" + model.actualAmountStr);
                    break;

                case 30:
                    mTvInvoiceStatus.setText("待寄出");
                    mTvAmountTitle.setText("实际开票金额：");
                    mTvInvoiceAmount.setText("¥" + model.actualAmountStr);
                    break;
                case 40:
                    mTvInvoiceStatus.setText("已寄出");
                    mTvAmountTitle.setText("实际开票金额：");
                    mTvInvoiceAmount.setText("¥" + model.actualAmountStr);
                    break;
                case 60:
                    mTvInvoiceStatus.setText("审核未通过");

                    mBtnCancel.setText("开发票已取消");
                    // A resource id of 0 removes the background, leaving only the text.
                    mBtnCancel.setBackgroundResource(0);
                    break;
                case 50:
                    mTvInvoiceStatus.setText("已关闭");

                    mBtnCancel.setText("开发票已取消");
                    mBtnCancel.setBackgroundResource(0);
                    break;
            }

            mTvInvoiceNum.setText(String.valueOf(model.skuCount));
            mTvSerialNum.setText(model.invoiceSerialNumber);
            tvSupplier.setText(model.supplierName);
        }

        @OnClick({R.id.btn_cancel, R.id.invoice_record_adapter_id_0dec})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btn_cancel:
                    // A click before any setInfo call finds no model and does nothing.
                    if (mModel != null) {
                        AlertDialog alertDialog = null;
                        // Only statuses 10, 20, 30 and 40 build a dialog; the default branch
                        // returns, so show is never reached with alertDialog still null.
                        switch (mModel.frontStatus) {
                            case 10:
                            case 20:
                                alertDialog = new AlertDialog(mContext, "取消开票后的订单将不能再次申请开票，确定要取消吗？", "不取消", "确定取消", new AlertDialog.AlertDialogListener() {
                                    @Override
                                    public void onSure() {

                                        // The request carries the record's id and version; the id
                                        // is copied into a final local so the success callback
                                        // refreshes that record even if this holder is rebound
                                        // before the response arrives.
                                        CancelInvoiceRequestModel model = new CancelInvoiceRequestModel();
                                        model.orderInvoiceId = mModel.orderInvoiceId;
                                        model.version = mModel.version;
                                        final long invoiceId = mModel.orderInvoiceId;
                                        CancelInvoiceService service = new CancelInvoiceService(new CancelInvoiceService.CancelInvoiceListener() {
                                            @Override
                                            public void onSuccess() {
                                                // Goes through the adapter, which updates the model
                                                // in mList and redraws all rows.
                                                cancelRefresh(invoiceId);
                                            }

                                            @Override
                                            public void onFail(String msg) {
                                                // Failures reuse the holder's cancelListener, whose
                                                // onFail shows the message as a toast.
                                                cancelListener.onFail(msg);
                                            }
                                        });
                                        service.sendRequest(model);
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                                break;
                            case 30:
                            case 40:
                                // From API 23 CALL_PHONE is a runtime permission; when it is not
                                // granted, the request is made and this click ends without a
                                // dialog, so the user taps again after granting.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    int checkPermission = ContextCompat.checkSelfPermission(InvoiceRecordAdapter.this.mContext, Manifest.permission.CALL_PHONE);
                                    if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                                        ActivityCompat.requestPermissions((Activity) InvoiceRecordAdapter.this.mContext, new String[]{Manifest.permission.CALL_PHONE}, 3);
                                        return;
                                    }
                                }
                                // Confirming this first dialog opens a second one showing the
                                // number, and only confirming that second dialog starts the call.
                                alertDialog = new AlertDialog(mContext, "若想取消开发票请联系客服", "取消", "拨打客服电话", new AlertDialog.AlertDialogListener() {
                                    @Override
                                    public void onSure() {
                                        AlertDialog dialog = new AlertDialog(mContext, "400-000-0000", "取消", "拨打", new AlertDialog.AlertDialogListener() {
                                            @Override
                                            public void onSure() {
                                                // ACTION_CALL dials directly and needs the
                                                // CALL_PHONE permission checked above;
                                                // FLAG_ACTIVITY_NEW_TASK lets the call start from a
                                                // non-Activity context.
                                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:400-000-0000"));
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                mContext.startActivity(intent);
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
                            default:
                                return;
                        }

                        alertDialog.show();
                    }

                    break;
                case R.id.invoice_record_adapter_id_0dec:
                    // Only the record id is passed, under the orderInvoiceId key, to the detail
                    // screen opened through ActivityManager.
                    Bundle bundle = new Bundle();
                    bundle.putLong("orderInvoiceId", mModel.orderInvoiceId);
                    ActivityManager.getInstance().junmpTo(InvoiceDetailActivity.class, false, bundle);
                    break;
            }
        }

        /**
         * Sets the bound model to status 50 and redraws just this row's status text and button,
         * matching what setInfo shows for status 50; onFail shows the message as a toast.
         */
        CancelInvoiceService.CancelInvoiceListener cancelListener = new CancelInvoiceService.CancelInvoiceListener() {
            @Override
            public void onSuccess() {
                mModel.frontStatus = 50;
                mTvInvoiceStatus.setText("已关闭");
                mBtnCancel.setTextColor(Color.parseColor("#999999"));
                mBtnCancel.setBackgroundResource(0);
                mBtnCancel.setText("开发票已取消");
            }

            @Override
            public void onFail(String msg) {
                CommonTools.showToast(msg);
            }
        };
    }
}
