/*
 * Lists express companies in a RecyclerView, one checkbox and name per row, and reports a row tap
 * with that row's model to an ItemClickListener. The caller supplies the list through setmList,
 * which triggers a full refresh, and tracks selection in each model's isSelect flag. The adapter
 * only shows that flag and never changes it.
 */
package com.ixvoro.android.dianjia.neighbor.widget;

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
import com.ixvoro.android.dianjia.neighbor.model.SelectExpressModel;

import java.util.List;

public class SelectExpressAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<SelectExpressModel> mList;
    private SelectExpressAdapter.ItemClickListener listener;

    public SelectExpressAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps the caller's list as given and refreshes every row; a null list shows no rows.
     */
    public void setmList(List<SelectExpressModel> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_select_express_company, parent, false);
        return new SelectExpressAdapter.SelectExpressViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder from onCreateViewHolder is a SelectExpressViewHolder, so the check always
        // passes; the model is looked up by position in the current list.
        if (holder instanceof SelectExpressAdapter.SelectExpressViewHolder) {
            SelectExpressAdapter.SelectExpressViewHolder viewHolder = (SelectExpressAdapter.SelectExpressViewHolder) holder;
            viewHolder.setInfo(mList.get(position));
        }

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * An inner, non-static class, so the click handler reads the adapter's current listener when
     * clicked, and a listener set after the rows were created still gets taps.
     */
    public class SelectExpressViewHolder extends RecyclerView.ViewHolder {

        private SelectExpressModel expressModel;

        @Bind(R.id.mCheckbox)
        CheckBox mCheckbox;
        @Bind(R.id.mTvName)
        TextView mTvName;
        @Bind(R.id.mLlParent)
        LinearLayout mLlParent;

        public void setInfo(SelectExpressModel selectExpressModel) {
            // A null model leaves the holder's previous model and texts in place.
            if (selectExpressModel != null) {
                expressModel = selectExpressModel;
                //判断此item是否是选中状态
                mCheckbox.setChecked(false);
                if (selectExpressModel.isSelect)
                    mCheckbox.setChecked(true);
                mTvName.setText(selectExpressModel.expressCompanyName);
            }
        }

        public SelectExpressViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Sends the model last bound to this holder, not the position, so the callback does
            // not depend on the row's index in the list.
            mLlParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (expressModel != null && listener != null)
                        listener.clickItem(expressModel);
                }
            });
        }
    }

    public void setItemClickListener(SelectExpressAdapter.ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {
        void clickItem(SelectExpressModel expressModel);
    }

}
