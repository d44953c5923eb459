/*
 * Shows bean point records in a RecyclerView, one bean_item row per record. setData replaces the
 * list and addData appends to it, and each is followed by a full refresh. onBindViewHolder marks
 * the first row with a header and the last row with a bottom view, then fills the row text through
 * the holder's setInfo. The list stays null until one of the data methods is called.
 */
package com.ixvoro.android.dianjia.view.my.bean;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.BeanRecordModel;
import com.ixvoro.android.dianjia.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class BeanRecordsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context mContext;
    /**
     * Holds the very list passed to setData, so a later addData appends into that caller's list
     * object.
     */
    private List<BeanRecordModel> mList;

    public BeanRecordsAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<BeanRecordModel> list) {
        mList = list == null ? new ArrayList<BeanRecordModel>() : list;
        notifyDataSetChanged();
    }

    public void addData(List<BeanRecordModel> list) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // A null argument counts as empty, so addData(null) only triggers a refresh.
        list = list == null ? new ArrayList<BeanRecordModel>() : list;
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BeanRecordViewHolder(LayoutInflater.from(mContext).inflate(R.layout.bean_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BeanRecordViewHolder) {
            ((BeanRecordViewHolder) holder).markFirstHeader(false);
            ((BeanRecordViewHolder) holder).markLastBottom(false);
            if (position == mList.size() - 1) {
                ((BeanRecordViewHolder) holder).markLastBottom(true);
            }
            if (position == 0) {
                ((BeanRecordViewHolder) holder).markFirstHeader(true);
            }
            ((BeanRecordViewHolder) holder).setInfo(mList.get(position));
        }

    }

    @Override
    public int getItemCount() {
        // Returning zero before any data is set keeps onBindViewHolder from running while mList is
        // null.
        return mList == null ? 0 : mList.size();
    }


    class BeanRecordViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_bean_record_type)
        TextView tvType;

        @Bind(R.id.tv_bean_record_status)
        TextView tvStatus;

        @Bind(R.id.tv_bean_record_code)
        TextView tvCode;

        @Bind(R.id.tv_bean_record_time)
        TextView tvTime;

        @Bind(R.id.tv_bean_record_points)
        TextView tvPoints;

        @Bind(R.id.v_bean_record_bar)
        View vDivider;

        @Bind(R.id.v_last_item_bottom)
        View vBottom;

        @Bind(R.id.v_first_header)
        View vHeader;

        public BeanRecordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setInfo(BeanRecordModel model) {
            // A null model updates only the order-code label, so the other text views keep what
            // the reused row showed before.
            if (model == null) {
                tvCode.setText("业务单号：");
            } else {
                tvType.setText(model.typeName);
                tvStatus.setText(model.statusName);
                // A null or empty code becomes an empty string and is written back into the model,
                // so the label never shows the text null.
                model.pointOrderCode = TextUtils.isEmpty(model.pointOrderCode) ? "" : model.pointOrderCode;
                tvCode.setText("业务单号：" + model.pointOrderCode);
                tvTime.setText(TimeUtil.getTime(model.createTime, TimeUtil.DEFAULT_DATE_DOT_FORMAT));

                StringBuilder builder = new StringBuilder();
                // financialType 1 adds a plus and 0 a minus; any other value shows the bare
                // number. For example, type 1 with pointNum 50 gives +50.
                if (model.financialType == 1) {
                    builder.append("+");
                } else if (model.financialType == 0) {
                    builder.append("-");
                }
                builder.append(model.pointNum);
                tvPoints.setText(builder.toString());
            }

        }

        public void markLastBottom(boolean mark) {
            // The last row swaps its divider for the bottom view; every other row shows the
            // divider and hides the bottom view.
            if (mark) {
                vDivider.setVisibility(View.GONE);
                vBottom.setVisibility(View.VISIBLE);
            } else {
                vDivider.setVisibility(View.VISIBLE);
                vBottom.setVisibility(View.GONE);
            }
        }

        public void markFirstHeader(boolean mark) {
            if (mark) {
                vHeader.setVisibility(View.VISIBLE);
            } else {
                vHeader.setVisibility(View.GONE);
            }

        }
    }
}
