/*
 * Turns a list of point records into rows of a ListView. getView inflates a row only when no
 * recycled view is offered and keeps its ViewHolder in the view's tag, so recycled rows skip the
 * lookups. Each row shows the remark, the record date in TimeUtil.DATE_FORMAT_DATE and the detail
 * text. The detail is coloured by its sign, and the last row gets a long divider instead of a
 * short one.
 */
package com.ixvoro.android.dianjia.view.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.model.response.MemberPointItemVOModel;
import com.ixvoro.android.dianjia.util.TimeUtil;
import com.google.zxing.client.android.R;

import java.util.List;

public class MyVantageAdapter extends BaseAdapter {

    private LayoutInflater mLayoutInflater;
    /**
     * Stored as passed in; getCount and getView read it directly on each call.
     */
    private List<MemberPointItemVOModel> dataSource;
    private Context mContext;

    public MyVantageAdapter(Context context, List<MemberPointItemVOModel> vantageModels) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(mContext);
        this.dataSource = vantageModels;
    }

    @Override
    public int getCount() {
        return dataSource.size();
    }

    @Override
    public Object getItem(int position) {
        return dataSource.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A null convertView means a fresh row. Otherwise the tag set here on an earlier call
        // supplies the holder.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(com.ixvoro.android.dianjia.R.layout.item_vantage, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvRemark.setText(dataSource.get(position).remark);
        viewHolder.tvRecordDate.setText(TimeUtil.getTime(dataSource.get(position).createTime, TimeUtil.DATE_FORMAT_DATE));
        viewHolder.tvVantage.setText(dataSource.get(position).detail);
        // An empty detail skips colouring, so the text keeps whatever colour the view already had.
        if (!dataSource.get(position).detail.isEmpty()) {
            // A detail of "-20" starts with '-' and turns red. Details such as "+20" or "20" use
            // color_4dc748.
            if (dataSource.get(position).detail.charAt(0) == '-') {
                viewHolder.tvVantage.setTextColor(mContext.getResources().getColor(R.color.red));
            } else {
                viewHolder.tvVantage.setTextColor(mContext.getResources().getColor(com.ixvoro.android.dianjia.R.color.color_4dc748));
            }
        }

        // With 3 records, positions 0 and 1 show the short line and position 2 the long one. Both
        // branches set both views because recycled rows may carry the other state.
        if (position == getCount() - 1) {
            viewHolder.longLine.setVisibility(View.VISIBLE);
            viewHolder.shortLine.setVisibility(View.GONE);

        } else {
            viewHolder.longLine.setVisibility(View.GONE);
            viewHolder.shortLine.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    static class ViewHolder {
        @Bind(com.ixvoro.android.dianjia.R.id.tv_remark)
        TextView tvRemark;
        @Bind(com.ixvoro.android.dianjia.R.id.tv_vantage)
        TextView tvVantage;
        @Bind(com.ixvoro.android.dianjia.R.id.tv_record_date)
        TextView tvRecordDate;
        @Bind(com.ixvoro.android.dianjia.R.id.short_line)
        View shortLine;
        @Bind(com.ixvoro.android.dianjia.R.id.long_line)
        View longLine;

        /**
         * Fills the annotated fields from the given row view.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
