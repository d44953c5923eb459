/*
 * Shows a list of parcel rows whose selection lives in each model's isSelect flag. Because setList
 * keeps the caller's list, the activity and the rows read and change the same models. Rows toggle
 * their own model when tapped and then tell the activity, through the handler, whether every row
 * is now selected. selectAll and exlectAll change every flag and redraw, and getBillList reads the
 * flags to build the request.
 */
package com.ixvoro.android.dianjia.view.life.express;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.ExMyExpressModel;

import java.util.ArrayList;
import java.util.List;

public class ExMyExpressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until setList runs, in which case getItemCount reports 0. getBillList, selectAll and
     * exlectAll iterate it and need setList to have run first.
     */
    private List<ExMyExpressModel> mList;
    private Context mContext;
    private Handler handler;

    public ExMyExpressAdapter(Context context, Handler handler) {
        mContext = context;
        this.handler = handler;
    }

    public void setList(List<ExMyExpressModel> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * Returns codes in list order. For example, rows A (selected), B (cleared) and C (selected)
     * give A's and C's codes, and no selection gives an empty list.
     */
    public List<String> getBillList() {
        List<String> billList = new ArrayList<>();
        for (ExMyExpressModel model : mList) {
            if (model.isSelect) {
                billList.add(model.billCode);
            }
        }
        return billList;
    }

    public void selectAll() {
        for (ExMyExpressModel model : mList) {
            if (!model.isSelect)
                model.isSelect = true;
        }
        // A full redraw makes setInfo reapply each row's selector state from its changed flag.
        notifyDataSetChanged();
    }

    public void exlectAll() {
        for (ExMyExpressModel model : mList) {
            if (model.isSelect)
                model.isSelect = false;
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.activity_ex_my_express_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((OrderItemViewHolder) holder).setInfo(mList.get(position));
        // Only the last row shows its divider. With three rows, positions 0 and 1 hide it and
        // position 2 shows it. Both branches are needed because recycled holders keep their
        // previous visibility.
        if (position == mList.size() - 1) {
            ((OrderItemViewHolder) holder).makeBottomView(true);
        } else {
            ((OrderItemViewHolder) holder).makeBottomView(false);
        }
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    public class OrderItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ivCodeSelector)
        ImageView ivCodeSelector;

        @Bind(R.id.tvCode)
        TextView tvCode;

        @Bind(R.id.tvStatus)
        TextView tvStatus;

        @Bind(R.id.tv_name)
        TextView tvName;

        @Bind(R.id.tv_phone)
        TextView tvPhone;

        @Bind(R.id.item_divider)
        View itemDivider;

        private ExMyExpressModel mModel;

        public OrderItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setInfo(ExMyExpressModel model) {
            // Kept so that onClick can change the flag of the model this holder currently shows.
            mModel = model;

            tvCode.setText(model.billCode);
            tvStatus.setText(model.goodsStatusName);
            tvName.setText(model.receiverName);
            tvPhone.setText(model.receiverPhone);
            // Both states are set explicitly because a recycled holder still carries the last
            // row's selector state.
            if (model.isSelect) {
                ivCodeSelector.setSelected(true);
            } else {
                ivCodeSelector.setSelected(false);
            }
        }

        public void makeBottomView(boolean isBottom) {
            if (isBottom) {
                itemDivider.setVisibility(View.VISIBLE);
            } else {
                itemDivider.setVisibility(View.GONE);
            }
        }

        @OnClick(R.id.ex_my_express_adapter_on_click)
        public void onClick() {
            if (ivCodeSelector.isSelected()) {
                ivCodeSelector.setSelected(false);
                mModel.isSelect = false;
            } else {
                ivCodeSelector.setSelected(true);
                mModel.isSelect = true;
            }

            // After the toggle, the loop scans every row. The first unselected one sends -1 and
            // stops, and 1 is sent only if none are unselected. For example, with three rows,
            // tapping the single cleared one sends 1. The message is obtained once and sent
            // exactly once on either path.
            Message message = handler.obtainMessage();
            for (ExMyExpressModel model : mList) {
                if (!model.isSelect) {
                    message.what = -1;
                    handler.sendMessage(message);
                    return;
                }
            }

            message.what = 1;
            handler.sendMessage(message);
        }
    }
}
