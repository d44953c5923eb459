/*
 * Shows return reasons as rows, each with a name and a check box that mirrors the model's isSelect
 * flag. The adapter holds no selection logic of its own: a tap on a row hands that row's model to
 * the registered RefreshCheckBoxListener. ReturnReasonActivity then rewrites the isSelect flags in
 * the same list and calls notifyDataSetChanged, so every row rebinds through setInfo.
 */
package com.ixvoro.android.dianjia.neighbor.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.neighbor.model.ReturnReasonChildModel;

import java.util.List;

public class ReturnReasonAdapter extends RecyclerView.Adapter {
    private List<ReturnReasonChildModel> mList;
    private Context mContext;
    private RefreshCheckBoxListener boxListener;

    /**
     * Keeps the caller's list reference, so flag changes the activity makes on it appear on the
     * next redraw.
     */
    public void setmList(List<ReturnReasonChildModel> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public ReturnReasonAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.return_reason_item, parent, false);
        return new ReturnReasonViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReturnReasonViewHolder mHolder = (ReturnReasonViewHolder) holder;
        mHolder.setInfo(mList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows, so onBindViewHolder is only reached after setmList.
        return mList == null ? 0 : mList.size();
    }

    public class ReturnReasonViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.checkbox)
        CheckBox mCheckbox;
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.ll_parent)
        LinearLayout mLlParent;
        private ReturnReasonChildModel mChildModel;

        /**
         * An inner class, so the click handler reads boxListener at tap time and a listener set
         * after holders exist still works.
         */
        public ReturnReasonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mLlParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap before the first setInfo has no model and is ignored.
                    if (mChildModel != null) {
                        if (boxListener != null) {
                            boxListener.isSelectItem(mChildModel);
                        }
                    }
                }
            });
        }

        public void setInfo(ReturnReasonChildModel mReturnReasonChildModel) {
            // A null model leaves the row showing whatever a recycled holder last displayed.
            if (mReturnReasonChildModel != null) {
                this.mChildModel = mReturnReasonChildModel;
                mTvName.setText(mReturnReasonChildModel.name);
                mCheckbox.setChecked(mReturnReasonChildModel.isSelect);
            }
        }
    }

    public interface RefreshCheckBoxListener {
        void isSelectItem(ReturnReasonChildModel mReturnReasonChildModel);
    }

    public void setRefreshCheckBoxListener(RefreshCheckBoxListener mRefreshCheckBoxListener) {
        this.boxListener = mRefreshCheckBoxListener;
    }
}
