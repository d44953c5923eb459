/*
 * Shows one row per ExOrderModel in a RecyclerView, each row holding a storage date and five
 * counts. The owner passes a list through setList, which stores the reference and asks the view to
 * redraw. onCreateViewHolder inflates a row, and OrderItemViewHolder binds its views through
 * ButterKnife. onBindViewHolder then copies the model at that position into the holder's text
 * views. Until setList is called the list is null and the adapter reports zero rows.
 */
package com.ixvoro.android.dianjia.view.life.express;

import com.ixvoro.android.dianjia.R;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.model.response.ExOrderModel;

import java.util.List;

public class ExBusinessAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    /**
     * Kept by reference, not copied, so the caller's list and the adapter's list are the same
     * object.
     */
    private List<ExOrderModel> mList;

    public ExBusinessAdapter(Context context) {
        mContext = context;
    }

    public void setList(List<ExOrderModel> datas) {

        // Passing null is allowed; getItemCount then reports zero rows.
        mList = datas;
        notifyDataSetChanged();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false so that the RecyclerView, not the inflater, adds the row to the
        // parent.
        return new OrderItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.ex_business_adapter_layout_019a, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ((OrderItemViewHolder) holder).setInfo(mList.get(position));
    }

    @Override
    public int getItemCount() {

        return mList != null ? mList.size() : 0;
    }

    /**
     * 业务预览详情Item
     */
    public class OrderItemViewHolder extends RecyclerView.ViewHolder {

        //入库时间
        @Bind(R.id.ex_business_adapter_tv_date)
        TextView tvDate;
        //入库量
        @Bind(R.id.ex_business_adapter_tv_count)
        TextView tvCount;
        //已取件
        @Bind(R.id.tv_has_count)
        TextView tvHasCount;
        //拒收件
        @Bind(R.id.tv_refuse_count)
        TextView tvRefuseCount;
        //待取件
        @Bind(R.id.tv_waiting_count)
        TextView tvWaitingCount;
        //滞留件
        @Bind(R.id.tv_block_count)
        TextView tvBlockCount;

        public OrderItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setInfo(ExOrderModel info) {

            tvDate.setText(info.storageTime);
            // String.valueOf turns each count into text; if a count is an int, passing it to
            // setText directly would be read as a resource id.
            tvCount.setText(String.valueOf(info.totalCount));
            tvHasCount.setText(String.valueOf(info.pickUpCount));
            tvRefuseCount.setText(String.valueOf(info.rejectCount));
            tvWaitingCount.setText(String.valueOf(info.toBeTakenCount));
            tvBlockCount.setText(String.valueOf(info.rententionCount));
        }
    }
}
