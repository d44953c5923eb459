/*
 * Shows DeliveryWaitTakeAwayModel records in a RecyclerView, one item_withdrawal row per record.
 * onCreateViewHolder inflates a row and wraps it in a WithdrawalViewHolder, whose constructor
 * binds the row's views. onBindViewHolder takes the record at the position and hands it to
 * setInfo, which fills in the texts. setData replaces the list and addAllList appends to it; both
 * redraw everything with notifyDataSetChanged. getItemCount treats a null list as empty.
 */
package com.ixvoro.android.dianjia.neighbor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.neighbor.model.DeliveryWaitTakeAwayModel;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 待退单适配器
 */
public class WithdrawalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The view fields are filled by ButterKnife.bind in the constructor, so they can be used only
     * after it returns.
     */
    public class WithdrawalViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_company_name)             TextView mTvCompanyName;             //快递公司名称
        @Bind(R.id.tv_right_type)               TextView mTvRightType;               //状态
        @Bind(R.id.tv_order_code)               TextView mTvOrderCode;               //取件单号
        @Bind(R.id.tv_delivery_code)            TextView mTvDeliveryCode;            //寄件单号
        @Bind(R.id.tv_phone)                    TextView mTvPhone;                   //手机号
        @Bind(R.id.tv_name)                     TextView mTvName;                    //取件人
        @Bind(R.id.tv_input_time)               TextView mTvInputTime;               //录入时间
        @Bind(R.id.tv_return_time)              TextView mTvReturnTime;              //退回时间
        @Bind(R.id.ll_root)             LinearLayout llReturnParent;                   //退回时间父布局
        @Bind(R.id.tv_error)                    TextView mTvError;                   //是否问题件
        @Bind(R.id.ll_return_reason)            LinearLayout mLLReturnReasonParent;  //退回原因
        @Bind(R.id.tv_return_reason)            TextView mTvReturnReasonContent;     //退回原因

        WithdrawalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A null order changes nothing, so a recycled row keeps showing the texts of its previous
         * record.
         */
        public void setInfo(DeliveryWaitTakeAwayModel order){

            if (order != null) {
                mTvCompanyName.setText(order.expressCompanyName);
                // Status codes 1 to 5 map to fixed labels. Any other code leaves the label empty;
                // for example, status 6 shows a blank status text.
                String type = "";
                if(order.status == 1){
                    type = "未取件";
                }else if(order.status == 2){
                    type = "已取件";
                }else if(order.status == 3){
                    type = "待退回";
                }else if(order.status == 4){
                    type = "已退回";
                }else if(order.status == 5){
                    type = "已删";
                }
                // When StringUtil.isEmpty reports the tracking number or the phone empty, the
                // placeholder "- -" is shown. refundKey and courierName are set as given, with no
                // placeholder.
                if(StringUtil.isEmpty(order.num)){
                    mTvOrderCode.setText("- -");
                }else {
                    mTvOrderCode.setText(order.num);
                }

                mTvDeliveryCode.setText(order.refundKey);

                if(StringUtil.isEmpty(order.phone)){
                    mTvPhone.setText("- -");
                }else {
                    mTvPhone.setText(order.phone);
                }

                mTvName.setText(order.courierName);
                String timein = TimeUtil.getTime(order.createTime, TimeUtil.DEFAULT_DATE_FORMAT);
                mTvInputTime.setText(timein);
                // Only statuses 3 and 4 set the visibility of llReturnParent. For any other
                // status, a recycled row keeps whatever visibility its last record left.
                if(order.status == 3){
                    llReturnParent.setVisibility(View.GONE);
                }else if(order.status == 4){
                    llReturnParent.setVisibility(View.VISIBLE);
                }

                // The return time is read from takeTime and formatted the same way as the input
                // time.
                String timeout = TimeUtil.getTime(order.takeTime, TimeUtil.DEFAULT_DATE_FORMAT);
                mTvReturnTime.setText(timeout);

                mTvRightType.setText(type);

                // Any type other than 2 sets an empty text, so a recycled row does not keep the
                // problem-item marker.
                if(order.expressOrderType == 2){
                    mTvError.setText("(问题件)");
                }else {
                    mTvError.setText("");
                }
                if(StringUtil.isEmpty(order.refuseReasonName)){
                    mTvReturnReasonContent.setText("- -");
                }else {
                    mTvReturnReasonContent.setText(order.refuseReasonName);
                }

            }
        }
    }


    /**
     * Starts out empty, but setData can replace it with null. getItemCount and addAllList both
     * allow for that.
     */
    private List<DeliveryWaitTakeAwayModel> list = new ArrayList<>();
    private Context context;

    public WithdrawalAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list reference itself, so later addAllList calls append into that same
     * list object.
     */
    public void setData(List<DeliveryWaitTakeAwayModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is still
        // passed so the row's layout params are resolved.
        WithdrawalViewHolder holder = new WithdrawalViewHolder(LayoutInflater.from(context).inflate(R.layout.item_withdrawal, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DeliveryWaitTakeAwayModel order = list.get(position);
        // The cast holds because onCreateViewHolder only ever creates WithdrawalViewHolder and
        // there is a single view type.
        WithdrawalViewHolder realHolder = (WithdrawalViewHolder) holder;
        realHolder.setInfo(order);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Appends a further batch of records. If the list is null, it is first replaced by a new empty
     * one, so appending after setData(null) still works.
     */
    public void addAllList(List<DeliveryWaitTakeAwayModel> expressOrderList) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.addAll(expressOrderList);
        notifyDataSetChanged();
    }
}
