/*
 * Shows the parcels waiting to be stored as a list of rows, with buttons that depend on each
 * parcel's storageStatus, and runs the edit, delete, re-add and confirm actions for a single
 * parcel. setList replaces the backing list and redraws it. onBindViewHolder hands each model to a
 * WaitingItemViewHolder, which keeps it as mModel and chooses which buttons are visible. Each
 * holder owns three service listeners; they hide the shared waiting view, change the backing list
 * or the model, and redraw the whole list. A successful delete also sends what=1 to the handler
 * passed in by the owner. getBillCodeList reports the parcels that are ready to confirm.
 */
package com.ixvoro.android.dianjia.view.life.express;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.ExWaitingStoreExpressModel;
import com.ixvoro.android.dianjia.service.ExAddExpressSingleService;
import com.ixvoro.android.dianjia.service.ExDeleteExpressService;
import com.ixvoro.android.dianjia.service.ExReAddExpressService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.widget.AlertDialog;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.google.zxing.client.android.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 快递/待签收订单/店铺内
 */

public class ExWaitingOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * The owner's handler, which receives a what=1 message after each successful delete.
     */
    private Handler handler;
    private List<ExWaitingStoreExpressModel> mList;
    /**
     * A single waiting spinner shared by all rows; each request shows it and the matching listener
     * hides it.
     */
    private WaitingView waitingView;

    public ExWaitingOrderAdapter(Context context, Handler handler) {
        this.mContext = context;
        this.waitingView = new WaitingView(context);
        this.handler = handler;
    }

    //设置展示列表
    public void setList(List<ExWaitingStoreExpressModel> list) {
        // The list is stored by reference, so the removals and replacements made by the listeners
        // change the caller's list as well.
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * Collects the bill codes whose storageStatus is 3, the only state whose rows show the enabled
     * confirm button. For example, statuses [2, 3, 4, 3] return the codes of the second and fourth
     * entries. setList must have been called first.
     */
    public List<String> getBillCodeList() {
        List<String> billCodeList = new ArrayList<>();
        for(ExWaitingStoreExpressModel model: mList) {
            if(model.storageStatus == 3) {
                billCodeList.add(model.billCode);
            }
        }
        return billCodeList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WaitingItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.inflate_ex_waiting_store_order_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((WaitingItemViewHolder) holder).setInfo(mList.get(position));
            // Only the last row shows itemDivider; the flag is set on every bind because rows are
            // recycled.
            if (position == mList.size() - 1) {
                ((WaitingItemViewHolder) holder).makeBottomView(true);
            } else {
                ((WaitingItemViewHolder) holder).makeBottomView(false);
            }

    }

    @Override
    public int getItemCount() {
        // Before setList is called, or after setList(null), the list shows no rows.
        return mList != null ? mList.size() : 0;
    }

    public class WaitingItemViewHolder extends RecyclerView.ViewHolder {
        private ExWaitingStoreExpressModel mModel;
        @Bind(R.id.tv_code)
        TextView tvCode;
        @Bind(R.id.tv_phone)
        TextView tvPhone;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.v_divider)
        View vDivider;
        @Bind(R.id.failed_layout)
        LinearLayout failedLayout;
        @Bind(R.id.tv_edit)
        TextView tvEdit;
        @Bind(R.id.tv_delete)
        TextView tvDelete;
        @Bind(R.id.tv_re_add)
        TextView tvReAdd;
        @Bind(R.id.tv_confirm_in)
        TextView tvConfirmIn;
        @Bind(R.id.tv_confirm_in_disable)
        TextView tvConfirmInDisable;
        @Bind(R.id.tv_in_store)
        TextView tvInStore;
        @Bind(R.id.item_divider)
        View itemDivider;

        public WaitingItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * 设置页面信息
         * @param model
         */
        public void setInfo(ExWaitingStoreExpressModel model) {
            // Kept so that onClick and the listeners know which parcel this row shows; it is
            // replaced on every rebind.
            mModel = model;
            tvCode.setText(model.billCode);
            tvPhone.setText(model.receiverPhone);
            tvName.setText(model.receiverName);
            // Hides every action first, because a recycled row may still show buttons from an
            // earlier parcel. A status outside 1 to 4 therefore leaves all of them hidden.
            setDefault();
            switch (model.storageStatus) {
                // Status 1 shows the failed layout together with the re-add and delete buttons.
                case 1:
                    failedLayout.setVisibility(View.VISIBLE);
                    tvReAdd.setVisibility(View.VISIBLE);
                    tvDelete.setVisibility(View.VISIBLE);
                    break;
                case 2://待确认的货，可编辑和删除
                    tvEdit.setVisibility(View.VISIBLE);
                    tvDelete.setVisibility(View.VISIBLE);
                    tvConfirmInDisable.setVisibility(View.VISIBLE);
                    break;
                // Status 3 is the only case with the enabled confirm button, which matches the
                // filter in getBillCodeList.
                case 3:
                    tvEdit.setVisibility(View.VISIBLE);
                    tvDelete.setVisibility(View.VISIBLE);
                    tvConfirmIn.setVisibility(View.VISIBLE);
                    break;
                // Status 4 shows only the in-store label; addSingleListener sets this status after
                // a successful confirm.
                case 4:
                    tvInStore.setVisibility(View.VISIBLE);
                    break;
            }
        }

        /**
         * 默认都不显示
         */
        private void setDefault() {
            tvEdit.setVisibility(View.GONE);
            tvDelete.setVisibility(View.GONE);
            tvConfirmIn.setVisibility(View.GONE);
            tvConfirmInDisable.setVisibility(View.GONE);
            tvInStore.setVisibility(View.GONE);
            tvReAdd.setVisibility(View.GONE);
            failedLayout.setVisibility(View.GONE);
        }

        public void makeBottomView(boolean isLastView) {
            if (isLastView) {
                itemDivider.setVisibility(View.VISIBLE);
            } else {
                itemDivider.setVisibility(View.GONE);
            }
        }

        @OnClick({R.id.tv_edit, R.id.tv_delete, R.id.tv_re_add, R.id.tv_confirm_in, R.id.tv_confirm_in_disable, R.id.tv_in_store})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_edit:
                    Bundle bundle = new Bundle();
                    // Name and phone are added only when they are non-empty, so the edit screen
                    // may receive just the bill code.
                    bundle.putString("billCode", mModel.billCode);
                    if (!StringUtil.isEmpty(mModel.receiverName)) {
                        bundle.putString("name", mModel.receiverName);
                    }
                    if (!StringUtil.isEmpty(mModel.receiverPhone)) {
                        bundle.putString("phone", mModel.receiverPhone);
                    }
                    ActivityManager.getInstance().junmpTo(ExEditExpressActivity.class, false, bundle);
                    break;
                case R.id.tv_delete:
                    // Deletion starts only after the user confirms in the dialog; cancelling does
                    // nothing.
                    AlertDialog dialog = new AlertDialog(mContext, "确认删除快件信息", "取消", "确认删除", new AlertDialog.AlertDialogListener() {
                        @Override
                        public void onSure() {
                            ExDeleteExpressService deleteService = new ExDeleteExpressService(deleteListener);
                            deleteService.sendRequest(mModel.billCode);
                            waitingView.display();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    dialog.show();
                    break;
                case R.id.tv_re_add:
                    ExReAddExpressService reAddService = new ExReAddExpressService(reAddListener);
                    reAddService.sendRequest(mModel.billCode);
                    waitingView.display();
                    break;
                case R.id.tv_confirm_in:
                    ExAddExpressSingleService addSingleService = new ExAddExpressSingleService(addSingleListener);
                    addSingleService.sendRequest(mModel.billCode);
                    waitingView.display();
                    break;
                case R.id.tv_confirm_in_disable:
                    // Rows with status 2 show this disabled button, and tapping it only explains
                    // that the recipient phone is missing.
                    CommonTools.showDlgTip(mContext, "快件人电话不能为空，请手动填写！");
                    break;
                // The in-store label accepts clicks but does nothing with them.
                case R.id.tv_in_store:
                    break;
            }
        }

    /**
     * 删除快递监听
     */
    ExDeleteExpressService.ExDeleteExpressListener deleteListener = new ExDeleteExpressService.ExDeleteExpressListener() {
        @Override
        public void onSuccess(int resultCode) {
            waitingView.hide();
            // Notifies the owner through its handler with what=1, then removes this row's model
            // from the list by equality and redraws everything.
            Message message = handler.obtainMessage();
            message.what = 1;
            handler.sendMessage(message);
            mList.remove(mModel);
            notifyDataSetChanged();
        }

        @Override
        public void onFail(String message) {
            // A failure leaves the list unchanged; only the message is shown.
            waitingView.hide();
            CommonTools.showToast(message);
        }
    };

    /**
     * 重新添加监听
     */
    ExReAddExpressService.ExReAddExpressListener reAddListener = new ExReAddExpressService.ExReAddExpressListener() {
        @Override
        public void onSuccess(ExWaitingStoreExpressModel model) {
            waitingView.hide();
            // The model returned by the service takes the old model's position, found by equality
            // with indexOf, so the row keeps its place and shows the new status.
            mList.set(mList.indexOf(mModel), model);
            notifyDataSetChanged();
            CommonTools.showToast("添加成功");
        }

        @Override
        public void onFail(String message) {
            waitingView.hide();
            CommonTools.showDlgTip(mContext, message);
        }
    };

    /**
     * 单条确认入库监听
     */
    ExAddExpressSingleService.ExAddExpressSingleListener addSingleListener = new ExAddExpressSingleService.ExAddExpressSingleListener() {
        @Override
        public void onSuccess() {
            waitingView.hide();
            // Changing the status in place makes the redraw show the in-store label, and it
            // removes this code from the result of getBillCodeList.
            mModel.storageStatus = 4;
            notifyDataSetChanged();
            CommonTools.showToast("入库成功");
        }

        @Override
        public void onFail(String message) {
            // A failed confirm leaves storageStatus at 3, so the row keeps its confirm button and
            // the user can try again.
            waitingView.hide();
            CommonTools.showDlgTip(mContext, message);
        }
    };
}
}
