/*
 * Shows a list of order records in a RecyclerView, one row per YlxOrderModel, and handles taps
 * inside each row. setList replaces the backing list and addList appends to it, and both then
 * redraw the whole list. Each row's holder fills its views from the model in setInfo and keeps
 * that model for onClick. onClick opens the detail screen, starts the code-scanning screen after a
 * camera permission check, or confirms and places a phone call. Starting the bind flow records
 * that row's model in the adapter, so the caller can read it back through getCurrentBindModel.
 */
package com.ixvoro.android.dianjia.view.life.ylx;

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
import com.ixvoro.android.dianjia.model.response.YlxOrderModel;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.util.TimeUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.widget.AlertDialog;
import com.google.zxing.client.android.CaptureYlxActivity;

import java.util.List;

public class YlxOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<YlxOrderModel> mList;
    /**
     * Model of the row whose bind-code tap last got past the permission check; it stays null until
     * such a tap happens.
     */
    private YlxOrderModel orderModel;

    public YlxOrderModel getCurrentBindModel() {
        return orderModel;
    }

    public YlxOrderAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show up
     * on the next redraw.
     */
    public void setList(List<YlxOrderModel> list) {
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Precondition: setList must already have supplied a non-null, modifiable list; otherwise
     * mList is null and addAll fails.
     */
    public void addList(List<YlxOrderModel> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows use the same layout, so viewType is ignored.
        return new OrderItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ylx_order, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((OrderItemViewHolder) holder).setInfo(mList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which lets the RecyclerView draw before setList is called.
        return mList != null ? mList.size() : 0;
    }

    public class OrderItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_order_time)
        TextView tvOrderTime;
        @Bind(R.id.tv_pay_status)
        TextView tvPayStatus;
        @Bind(R.id.tv_order_status)
        TextView tvOrderStatus;
        @Bind(R.id.tv_order_code)
        TextView tvOrderCode;
        @Bind(R.id.tv_cloth_count)
        TextView tvClothCount;
        @Bind(R.id.tv_pay_amount)
        TextView tvPayAmount;
        @Bind(R.id.tv_reward_amount)
        TextView tvRewardAmount;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_phone)
        TextView tvPhone;
        @Bind(R.id.v_bottom_divider)
        View vBottomDivider;
        @Bind(R.id.tv_bind_code)
        TextView tvBindCode;

        /**
         * Model of the row currently bound; it is replaced on each rebind and read by onClick, so
         * a tap always acts on the row shown.
         */
        private YlxOrderModel mModel;

        public OrderItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setInfo(YlxOrderModel model) {
            mModel = model;
            // Formats now and the order time with the date-only pattern and compares the strings.
            // On the same day, only the time part is shown after the "今天" prefix; otherwise the
            // full default format is used.
            String today = TimeUtil.getTime(System.currentTimeMillis(), TimeUtil.DATE_FORMAT_DATE);
            String orderTime = TimeUtil.getTime(mModel.orderTime, TimeUtil.DATE_FORMAT_DATE);
            if (today.equals(orderTime)) {
                tvOrderTime.setText("今天 " + TimeUtil.getTime(mModel.orderTime, TimeUtil.DATE_FORMAT_TIME));
            } else {
                tvOrderTime.setText(TimeUtil.getTime(mModel.orderTime, TimeUtil.DEFAULT_DATE_FORMAT));
            }
            // payStatus 0 shows the status label and colours both it and the pay amount red; any
            // other value hides the label and turns the amount dark grey.
            if(mModel.payStatus == 0){
                tvPayStatus.setTextColor(Color.parseColor("#e94746"));
                tvPayStatus.setText(mModel.payStatusName);
                tvPayStatus.setVisibility(View.VISIBLE);
                tvPayAmount.setTextColor(Color.parseColor("#e94746"));
            }else {
                tvPayStatus.setVisibility(View.GONE);
                tvPayAmount.setTextColor(Color.parseColor("#333333"));

            }
            tvOrderStatus.setText(mModel.orderStatusName);
            tvOrderCode.setText(String.valueOf(mModel.guid));
            tvClothCount.setText(String.valueOf(mModel.clothingCount));
            tvPayAmount.setText(mModel.payPrice);
            tvRewardAmount.setText(mModel.amount);
            // A giveStatus of 2 marks the reward amount in red; every other value shows it in dark
            // grey.
            if (mModel.giveStatus == 2){
                tvRewardAmount.setTextColor(Color.parseColor("#e94746"));
            }else {
                tvRewardAmount.setTextColor(Color.parseColor("#333333"));
            }
            // Values that StringUtil.isEmpty reports as empty are shown as blank text, so a
            // recycled row never keeps the previous order's name or number.
            if (StringUtil.isEmpty(mModel.memberName)) {
                tvName.setText("");
            } else {
                tvName.setText(mModel.memberName);
            }
            if (StringUtil.isEmpty(mModel.memberMobile)) {
                tvPhone.setText("");
            } else {
                tvPhone.setText(mModel.memberMobile);
            }
            // The bind-code button is visible only for orderStatus 10 or 15.
            if (mModel.orderStatus == 10 || mModel.orderStatus == 15) {
                tvBindCode.setVisibility(View.VISIBLE);
            } else {
                tvBindCode.setVisibility(View.GONE);
            }

        }

        /**
         * A single handler serves three views and branches on the id of the tapped view.
         */
        @OnClick({R.id.tv_bind_code, R.id.ll_detail, R.id.tv_phone})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_detail:
                    Bundle bundle = new Bundle();
                    bundle.putInt("guid", mModel.guid);
                    // The detail screen gets only the order's guid, as an int under the key
                    // "guid".
                    ActivityManager.getInstance().junmpTo(YlxOrderDetailActivity.class, false, bundle);
                    break;
                case R.id.tv_bind_code:
                    // On API 23 and later without camera permission, this requests it with request
                    // code 2 and ends the tap. Nothing here resumes the flow afterwards, so the
                    // user has to tap again. The cast requires mContext to be an Activity.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int permissionCheck = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA);
                        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.CAMERA}, 2);
                            return;
                        }
                    }
                    // Set before the scanner starts so that the caller can later find which order
                    // the scan belongs to.
                    orderModel = mModel;
                    Intent intent = new Intent();
                    // Passes isFromDetail=false, bind=true, the guid as a string under "code", and
                    // the member name.
                    bundle = new Bundle();
                    bundle.putBoolean("isFromDetail", false);
                    bundle.putBoolean("bind", true);
                    bundle.putString("code", String.valueOf(mModel.guid));
                    bundle.putString("name", mModel.memberName);
                    intent.putExtras(bundle);
                    intent.setClass(mContext, CaptureYlxActivity.class);
                    mContext.startActivity(intent);
                    break;
                case R.id.tv_phone:
                    // An order with no mobile number has nothing to call, so the tap is ignored
                    // before any permission prompt.
                    if (StringUtil.isEmpty(mModel.memberMobile)) {
                        return;
                    }
                    // Same pattern as the camera check, but for CALL_PHONE with request code 3;
                    // the user must tap again once it is granted.
                    if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                        int permissionCheck = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE);
                        if(permissionCheck != PackageManager.PERMISSION_GRANTED){
                            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.CALL_PHONE}, 3);
                            return;
                        }
                    }
                    // The dialog shows the number with cancel and call buttons; only the confirm
                    // callback dials, using ACTION_CALL with a tel: URI.
                    AlertDialog alertDialog = new AlertDialog(mContext, mModel.memberMobile, "取消", "呼出", new AlertDialog.AlertDialogListener() {
                        @Override
                        public void onSure() {
                            Intent callIntent = new Intent(Intent.ACTION_CALL, Uri
                                    .parse("tel:" + mModel.memberMobile));
                            callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //如果在非Activity中调起拨号页面，此处必须添加
                            mContext.startActivity(callIntent);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    alertDialog.show();
                    break;
            }
        }
    }
}
