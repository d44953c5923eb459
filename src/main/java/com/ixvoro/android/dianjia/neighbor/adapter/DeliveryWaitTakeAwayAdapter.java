/*
 * Shows a list of DeliveryWaitTakeAwayModel records as action rows and turns taps on those rows
 * into navigation, confirmation dialogs or listener callbacks. setData and addAllList manage the
 * backing list. Each CountViewHolder remembers the record last given to setInfo and acts on it
 * when clicked. Edit and return taps open an activity carrying the record as JSON. Pickup and
 * courier-name taps go through an AlertDialog. A phone tap goes through a MessageAndPhoneDialog.
 * The outcomes reach the host only through the two optional listeners, which holders read from the
 * adapter at click time.
 */
package com.ixvoro.android.dianjia.neighbor.adapter;

import com.ixvoro.android.dianjia.R;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.neighbor.model.DeliveryWaitTakeAwayModel;
import com.ixvoro.android.dianjia.neighbor.view.ModifyDelieryActivity;
import com.ixvoro.android.dianjia.neighbor.view.ReturnReasonActivity;
import com.ixvoro.android.dianjia.neighbor.widget.MessageAndPhoneDialog;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.TimeUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.widget.AlertDialog;

import java.util.ArrayList;
import java.util.List;

public class DeliveryWaitTakeAwayAdapter extends RecyclerView.Adapter {
    /**
     * Read by the holders at click time, not at creation, so a listener set after rows exist still
     * receives their events. While it is null, the matching confirmations do nothing.
     */
    private WaitTakeAwayListener waitTakeAwayListener;
    private Context context;
    private List<DeliveryWaitTakeAwayModel> mList;
    private CallPhoneListener mCallPhoneListener;

    public DeliveryWaitTakeAwayAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list itself, not a copy. Null is allowed and shows zero rows.
     */
    public void setData(List<DeliveryWaitTakeAwayModel> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * Creates a list first if none was set, then appends. A null argument makes addAll throw.
     */
    public void addAllList(List<DeliveryWaitTakeAwayModel> list) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CountViewHolder countViewHolder = new CountViewHolder(LayoutInflater.from(context).inflate(R.layout.delivery_wait_take_away_adapter_layout_011b, parent, false));
        return countViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Always true, since onCreateViewHolder builds only CountViewHolder instances.
        if (holder instanceof CountViewHolder) {
            CountViewHolder viewHolder = (CountViewHolder) holder;
            DeliveryWaitTakeAwayModel model = mList.get(position);
            viewHolder.setInfo(model);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class CountViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.delivery_wait_take_away_adapter_tv_company_name)
        TextView mTvCompanyName;
        @Bind(R.id.tv_right_time)
        TextView mTvRightTime;
        @Bind(R.id.delivery_wait_take_away_adapter_tv_order_code)
        TextView mTvOrderCode;
        @Bind(R.id.delivery_wait_take_away_adapter_tv_delivery_code)
        TextView mTvDeliveryCode;
        @Bind(R.id.delivery_wait_take_away_adapter_tv_phone)
        TextView mTvPhone;
        @Bind(R.id.delivery_wait_take_away_adapter_tv_name)
        TextView mTvName;
        @Bind(R.id.delivery_wait_take_away_adapter_tv_input_time)
        TextView mTvInputTime;
        @Bind(R.id.tv_edit)
        TextView mTvEdit;
        @Bind(R.id.tv_return)
        TextView mTvReturn;
        @Bind(R.id.tv_pickup)
        TextView mTvPickup;
        /**
         * The record last passed to setInfo. Every click handler reads it, so a click relies on
         * setInfo having stored a non-null record in this holder first.
         */
        private DeliveryWaitTakeAwayModel takeAwayModel;

        public CountViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Five views share this holder as their listener, and onClick tells them apart by view
            // id.
            mTvEdit.setOnClickListener(this);
            mTvReturn.setOnClickListener(this);
            mTvPickup.setOnClickListener(this);
            mTvName.setOnClickListener(this);
            mTvPhone.setOnClickListener(this);
        }

        public void setInfo(DeliveryWaitTakeAwayModel model) {
            if (model != null) {
                takeAwayModel = model;

                mTvCompanyName.setText(model.expressCompanyName);
                // waitingTime is shown as the model gives it, unlike createTime, which is
                // formatted through TimeUtil below.
                mTvRightTime.setText(model.waitingTime);
                mTvOrderCode.setText(model.num);
                mTvDeliveryCode.setText(model.expressOrderKey);
                mTvPhone.setText(model.phone);
                mTvName.setText(model.courierName);
                String time = TimeUtil.getTime(model.createTime, TimeUtil.DEFAULT_DATE_FORMAT);
                mTvInputTime.setText(time);
            }
        }

        @Override
        public void onClick(View v) {
            // Edit and return both serialize the record to JSON under the key
            // DeliveryWaitTakeAwayModel and open their activity with it. Pickup and name taps ask
            // for confirmation first. A phone tap offers a call or a message.
            switch (v.getId()) {
                case R.id.tv_edit:
                    Bundle bundle = new Bundle();
                    bundle.putString("DeliveryWaitTakeAwayModel", JsonUtil.toJson(takeAwayModel));
                    ActivityManager.getInstance().junmpTo(ModifyDelieryActivity.class, false, bundle);
                    break;
                case R.id.tv_pickup:
                    // Type 2 sends a confirmed pickup to waitTakeAwayListener with that same type.
                    returnDialog(2, "确认领取该快件？", "取消", "确认领取");
                    break;
                case R.id.delivery_wait_take_away_adapter_tv_phone:
                    callPhoneAndMessage();
                    break;
                case R.id.delivery_wait_take_away_adapter_tv_name:
                    // Reads courierName straight from the record for the prompt. Type 3 then
                    // reports a confirmed call as callPhoneClick(record, 2, false).
                    returnDialog(3, "是否拨打快递员" + takeAwayModel.courierName + "的电话", "取消", "确认拨打");
                    break;
                case R.id.tv_return:
                    Bundle bundles = new Bundle();
                    bundles.putString("DeliveryWaitTakeAwayModel", JsonUtil.toJson(takeAwayModel));
                    ActivityManager.getInstance().junmpTo(ReturnReasonActivity.class, false, bundles);
                    break;
            }
        }

        private void callPhoneAndMessage() {
            // Both choices report type 1. isCall is true from the call button and false from the
            // message button.
            final MessageAndPhoneDialog phoneDialog = new MessageAndPhoneDialog(context, "发送通知", "拨打收件人电话", new MessageAndPhoneDialog.AlertDialogListener() {
                @Override
                public void callPhone() {
                    if (mCallPhoneListener != null) {
                        mCallPhoneListener.callPhoneClick(takeAwayModel, 1, true);
                    }
                }

                @Override
                public void sendMessage() {
                    if (mCallPhoneListener != null) {
                        mCallPhoneListener.callPhoneClick(takeAwayModel, 1, false);
                    }
                }
            });
            phoneDialog.show();
        }

        /**
         * type picks the target in onSure. With 2 and a listener set, it calls
         * waitTakeAwayListener.returnAndWaitTakeAway(record, 2). With 3 and a listener set, it
         * calls callPhoneClick(record, 2, false). Any other type, or a null listener, makes the
         * confirm button do nothing, and onCancel never calls back.
         */
        private void returnDialog(final int type, String title, String cancel, String confrim) {
            final AlertDialog returnDialog = new AlertDialog(context, title, cancel, confrim, new AlertDialog.AlertDialogListener() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onSure() {
                    if (type == 2 && waitTakeAwayListener != null) {
                        waitTakeAwayListener.returnAndWaitTakeAway(takeAwayModel, type);
                    } else if (type == 3 && mCallPhoneListener != null) {
                        mCallPhoneListener.callPhoneClick(takeAwayModel, 2, false);
                    }
                }

            });
            returnDialog.show();
        }
    }

    /**
     * 回调借口拨打或发送道客户手机电话
     */
    public interface CallPhoneListener {
        public void callPhoneClick(DeliveryWaitTakeAwayModel takeAwayModel, int type, boolean isCall);//type1拨打收件人,type2拨打快递员
    }

    /**
     * May be set before or after rows are bound, because holders look up mCallPhoneListener only
     * when a dialog button is pressed.
     */
    public void setCallPhoneListener(CallPhoneListener listener) {
        mCallPhoneListener = listener;
    }

    public interface WaitTakeAwayListener {
        public void returnAndWaitTakeAway(DeliveryWaitTakeAwayModel takeAwayModel, int type);//领取,退回
    }

    /**
     * Only the confirmed pickup dialog calls this listener, always with type 2.
     */
    public void setWaitTakeAwayListener(WaitTakeAwayListener listener) {
        waitTakeAwayListener = listener;

    }

}
