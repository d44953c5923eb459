/*
 * Backs the filter popup's list with one flat list that mixes title strings, type models and
 * status models. It keeps the chosen type and status as indices into that list. Each element's
 * class selects its row layout, and rows read the two indices to show an anchor mark on the chosen
 * row. Picking a type cuts the list back to the type section, appends that type's statuses and
 * resets the status pick to the first status row. Picking a status only moves the status index and
 * rebinds. setTypeInfo must run before setPosition or refreshFilter, since both read the type
 * list.
 */
package com.ixvoro.android.dianjia.view.my.bean;

import android.content.Context;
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
import com.ixvoro.android.dianjia.model.response.BeanRecordStatusModel;
import com.ixvoro.android.dianjia.model.response.BeanRecordTypeModel;

import java.util.ArrayList;
import java.util.List;

public class RecordFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Object> mList = null;
    private Context mContext;
    private final int TYPE_TITLE = 1;
    private final int TYPE_CATEGORY = 2;
    private final int TYPE_STATUS = 3;
    private List<BeanRecordTypeModel> mTypeList;
    /**
     * Both stay -1 until setPosition; valid type indices run from 1 to type count because index 0
     * holds the first title.
     */
    private int mTypePosition = -1;
    private int mStatusPosition = -1;


    public RecordFilterAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<Object> list) {
        // A null list becomes empty, so getItemCount and binding never see null after this call.
        this.mList = list == null ? new ArrayList<Object>() : list;
        this.notifyDataSetChanged();
    }

    public void setTypeInfo(List<BeanRecordTypeModel> list) {
        mTypeList = list;
    }

    public void setPosition(int typePosition, int statusPosition) {
        this.mTypePosition = typePosition;
        this.mStatusPosition = statusPosition;
        refreshFilter();
    }

    /**
     * Keeps the first type count + 2 items (title, types, second title), then appends the chosen
     * type's statuses. mTypePosition - 1 maps the list index back to the type list: with 3 types
     * and type index 2, statuses come from type list entry 1 and start at list index 5.
     */
    public void refreshFilter() {
        mList = mList.subList(0, mTypeList.size()+2);
        if (mTypeList.get(mTypePosition - 1).statusList != null) {
            mList.addAll(mTypeList.get(mTypePosition - 1).statusList);
        }
        this.notifyDataSetChanged();
    }

    public BeanRecordTypeModel getTypeModel() {
        // Returns null if the stored index points at a title or status row rather than a type.
        return (mList.get(mTypePosition)) instanceof BeanRecordTypeModel ? (BeanRecordTypeModel) mList.get(mTypePosition) : null;
    }

    public BeanRecordStatusModel getStatusModel() {
        // The size check covers a type with no statuses, where the status index (type count + 2)
        // lies past the list end; null is returned then.
        return mStatusPosition < mList.size() && mList.get(mStatusPosition) instanceof BeanRecordStatusModel ? (BeanRecordStatusModel) mList.get(mStatusPosition) : null;
    }

    public int getTypePosition() {
        return mTypePosition;
    }

    public int getStatusPosition() {
        return mStatusPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the three view types from getItemViewType have a layout here.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_CATEGORY:
                holder = new RecordTypeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_record_filter_category, parent, false));
                break;
            case TYPE_STATUS:
                holder = new RecordStatusViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_record_filter_status, parent, false));
                break;
            case TYPE_TITLE:
                holder = new TitleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_record_filter_title, parent, false));
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).setInfo((String) mList.get(position));
        } else if (holder instanceof RecordTypeViewHolder) {
            ((RecordTypeViewHolder) holder).setInfo((BeanRecordTypeModel) mList.get(position), position);
            // The divider is hidden on the last type row, the one followed by the second title, so
            // no line runs into the next section.
            if (position < mList.size()-1 && mList.get(position+1) instanceof BeanRecordTypeModel) {
                ((RecordTypeViewHolder) holder).markBottom(false);
            } else if (position == mList.size()-1 || (position < mList.size()-1 && !(mList.get(position+1) instanceof BeanRecordTypeModel))) {
                ((RecordTypeViewHolder) holder).markBottom(true);
            } else {
                ((RecordTypeViewHolder) holder).markBottom(false);
            }

        } else if (holder instanceof RecordStatusViewHolder) {
            ((RecordStatusViewHolder) holder).setInfo((BeanRecordStatusModel) mList.get(position), position);
            // Likewise the divider is hidden on the final status row, which is the list's last
            // element.
            if (position < mList.size()-1 && mList.get(position+1) instanceof BeanRecordStatusModel) {
                ((RecordStatusViewHolder) holder).markBottom(false);
            } else if (position == mList.size()-1 || (position < mList.size()-1 && !(mList.get(position+1) instanceof BeanRecordStatusModel))) {
                ((RecordStatusViewHolder) holder).markBottom(true);
            } else {
                ((RecordStatusViewHolder) holder).markBottom(false);
            }

        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object o = mList.get(position);
        // Titles are the only String elements; any other class maps to 0.
        return o instanceof String ? TYPE_TITLE : (o instanceof BeanRecordTypeModel ? TYPE_CATEGORY : (o instanceof BeanRecordStatusModel ? TYPE_STATUS : 0));
    }

    /**
     * Static because it reads no adapter state, unlike the two inner holders, which read and
     * change the selected indices.
     */
    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView tvTitle;
        public TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setInfo(String title) {
            tvTitle.setText(title);
        }
    }

    public class RecordTypeViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.tv_type)
        TextView tvType;
        @Bind(R.id.iv_anchor)
        ImageView ivAnchor;
        @Bind(R.id.divider)
        View divider;

        private int position;

        public RecordTypeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setInfo(BeanRecordTypeModel model, int position) {
            if (model != null) {
                tvType.setText(model.typeName);
                // INVISIBLE rather than GONE keeps the anchor's space, so every row's text lines
                // up whether or not it is selected.
                if(position != mTypePosition){
                    ivAnchor.setVisibility(View.INVISIBLE);
                }else{
                    ivAnchor.setVisibility(View.VISIBLE);
                }
                // Remembered so select can record this row's flat list index.
                this.position = position;
            }
        }

        @OnClick(R.id.record_filter_adapter_id_0df7)
        public void select(){
            // refreshFilter rebuilds the status rows for the new type and requests a redraw. The
            // status index is reset afterwards to type count + 2, the first status row. Rows are
            // rebound on the next layout pass, so they see the new index.
            mTypePosition = position;
            refreshFilter();

            // 类型选择后，状态重置为第一项
            mStatusPosition = mTypeList.size() + 2;
        }

        /**
         * Hides the divider when this row ends its section, and shows it again when a recycled
         * holder moves to a middle row.
         */
        public void markBottom(boolean bottom) {
            if (bottom) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
        }
    }

    public class RecordStatusViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_status)
        TextView tvStatus;
        @Bind(R.id.record_filter_adapter_iv_anchor)
        ImageView ivAnchor;
        @Bind(R.id.record_filter_adapter_divider)
        View divider;

        private int position;
        /**
         * Kept so a click can check the bound status's enable flag.
         */
        private BeanRecordStatusModel mModel;

        public RecordStatusViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setInfo(BeanRecordStatusModel model, int position) {
            if (model != null) {
                mModel = model;
                tvStatus.setText(model.statusName);
                if(position != mStatusPosition){
                    ivAnchor.setVisibility(View.INVISIBLE);
                }else{
                    ivAnchor.setVisibility(View.VISIBLE);
                }
                // Selected state mirrors enable != 0, which lets the row layout style available
                // and disabled statuses differently.
                tvStatus.setSelected(model.enable != 0 ? true : false);
                this.position = position;
            }

        }

        @OnClick(R.id.record_filter_adapter_id_0dfb)
        public void select(){
            // Clicks on disabled statuses (enable 0), or on a holder that has never bound a model,
            // do not change the selection.
            if (mModel != null && mModel.enable != 0) {
                mStatusPosition = position;
                // A full rebind is needed so the previously chosen row also hides its anchor.
                notifyDataSetChanged();
            }
        }

        public void markBottom(boolean bottom) {
            if (bottom) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
        }
    }
}
