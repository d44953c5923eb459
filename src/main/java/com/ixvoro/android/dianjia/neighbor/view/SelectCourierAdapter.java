/*
 * Renders the flat courier list as three row kinds chosen by element type. A String becomes a
 * new-courier row, a SelectCourierVoModel becomes a company title, and anything else becomes a
 * courier row cast to SelectCourierModel. The owning activity supplies the rows through setmList,
 * and can supply the previously chosen courier through setSelectModel and a form type through
 * setFromType. The chosen courier gets a visible mark, and tapping a courier row passes it as JSON
 * to NewTaskListActivity when the form type is 0. The new-courier row opens NewCourierActivity.
 */
package com.ixvoro.android.dianjia.neighbor.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.neighbor.model.SelectCourierModel;
import com.ixvoro.android.dianjia.neighbor.model.SelectCourierVoModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;

import java.util.HashMap;
import java.util.List;

public class SelectCourierAdapter extends RecyclerView.Adapter {

    /**
     * Holds mixed element types and getItemViewType goes by each element's class, so only String,
     * SelectCourierVoModel and SelectCourierModel objects fit.
     */
    private List<Object> mList;
    private Context mContext;
    /**
     * Courier chosen before this screen opened, matched to rows by courierId; null means no row is
     * marked.
     */
    private SelectCourierModel selectModel;
    private int fromType;

    public SelectCourierAdapter(Context context) {
        mContext = context;
    }

    public void setmList(List<Object> mList) {
        this.mList = mList;
        // The list reference is kept as given, so later changes the caller makes to it show up in
        // the adapter.
        notifyDataSetChanged();

        if(mList != null && !mList.isEmpty()){
            if(selectModel != null){
                boolean  isUpadeText = false;
                // Searches for a courier row whose courierId equals the chosen one's and stops at
                // the first match. Example: chosen id 7 with rows for ids 3 and 7 sets the flag
                // and sends nothing, while rows for 3 and 5 leave it false.
                for(Object object : mList){
                    if(object instanceof SelectCourierModel){
                        SelectCourierModel mSelectCourierModel = (SelectCourierModel)object;
                        if(mSelectCourierModel.courierId == selectModel.courierId){
                            isUpadeText = true;
                            break;
                        } else {
                            isUpadeText = false;
                        }
                    }
                }

                // The chosen courier is no longer listed, so NewTaskListActivity is asked to
                // refresh its courier text. This also happens when the list holds no courier rows
                // at all.
                if(!isUpadeText){
                    HashMap<String,Object> map = new HashMap<String, Object>();
                    map.put("refreshText", true);
                    ActivityManager.getInstance().sendMessage(NewTaskListActivity.class, map);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The codes match getItemViewType: 1 is a title, 2 is a courier, and every other code,
        // including 3, is the new-courier row.
        if(viewType == 1){
            return new SelectCourierTitleHolder(LayoutInflater.from(mContext).inflate(R.layout.select_courier_title_layout,parent,false));
        } else if(viewType == 2){
            return new SelectCourierViewHolder(LayoutInflater.from(mContext).inflate(R.layout.select_courier_item_layout,parent,false));
        } else {
            return new SelectNewCourierViewHolder(LayoutInflater.from(mContext).inflate(R.layout.select_new_courier_layout,parent,false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof SelectCourierTitleHolder){
            SelectCourierTitleHolder mViewHolder = (SelectCourierTitleHolder) holder;
            SelectCourierVoModel model = (SelectCourierVoModel)mList.get(position);
            mViewHolder.setInfos(model);
        } else if(holder instanceof SelectCourierViewHolder){
            SelectCourierViewHolder mViewHolder = (SelectCourierViewHolder) holder;
            SelectCourierModel model = (SelectCourierModel)mList.get(position);
            mViewHolder.setInfos(model);

            // Rows are recycled, so the mark is first hidden and then shown only for the matching
            // id. Without a chosen courier, the mark stays as the previous binding left it.
            if(selectModel != null){
                mViewHolder.mIvSelected.setVisibility(View.GONE);
                if(selectModel.courierId == model.courierId){
                    mViewHolder.mIvSelected.setVisibility(View.VISIBLE);
                }
            }

            // The separator is hidden when the next row is not a courier, such as a title or
            // new-courier row, and the last row keeps it. Example: rows A, a1, a2, B, b1 show
            // lines under a1 and b1 but not under a2.
            mViewHolder.mViewLine.setVisibility(View.VISIBLE);
            if(position + 1 < mList.size()){
                if(!(mList.get(position + 1) instanceof SelectCourierModel)){
                    mViewHolder.mViewLine.setVisibility(View.GONE);
                }
            }

        } else {
            SelectNewCourierViewHolder newHolder = (SelectNewCourierViewHolder)holder;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView does not reach this while mList is null, since getItemCount then reports
        // zero.
        if(mList == null){
            return 0;
        }

        Object object = mList.get(position);
        if(object instanceof String){
            return 3;
        } else if(object instanceof SelectCourierVoModel) {
            return 1;
        } else {
            return 2;
        }

    }

    @Override
    public int getItemCount() {
        return null == mList ? 0 : mList.size();
    }

    public class SelectCourierTitleHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        public SelectCourierTitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setInfos (SelectCourierVoModel model){
            if(model != null){
                // String.valueOf keeps setText from receiving a null name and writes the text null
                // instead.
                mTvTitle.setText(String.valueOf(model.expressCompanyName));
            }
        }
    }

    public class SelectCourierViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.tv_phone_number)
        TextView mTvPhoneNumber;
        @Bind(R.id.ll_parent)
        LinearLayout mLlParent;
        @Bind(R.id.iv_selected)
        ImageView mIvSelected;
        @Bind(R.id.view_line)
        View mViewLine;

        /**
         * Courier last bound to this holder, read by the click listener. A null model in setInfos
         * leaves the earlier one in place.
         */
        SelectCourierModel courierModel;

        public SelectCourierViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mLlParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 选择快递员，返回到待办单子
                    Bundle bundle = new Bundle();
                    bundle.putString("selectmodel",JsonUtil.toJson(courierModel));
                    // Only form type 0 acts on a tap; with any other value the tap does nothing.
                    if(fromType == 0){
                       ActivityManager.getInstance().junmpTo(NewTaskListActivity.class,true,bundle);
                    }
                }
            });
        }

        public void setInfos (SelectCourierModel model){
            if(model != null){
                courierModel = model;
                mTvName.setText(model.courierName);
                mTvPhoneNumber.setText(model.telephone);
            }
        }
    }

    public class SelectNewCourierViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.tv_new_courier)
        TextView mTvNewCourier;

        public SelectNewCourierViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            mTvNewCourier.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("Type",3);
                    ActivityManager.getInstance().junmpTo(NewCourierActivity.class,false,bundle);
                }
            });
        }

    }

    public void setSelectModel(SelectCourierModel selectModel) {
        this.selectModel = selectModel;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }
}
