/*
 * Shows a list of sample pictures, each row holding a name and an image, and opens a picture
 * viewer with the whole list when a row's sample view is tapped. onCreateViewHolder inflates each
 * row and the holder binds its views. onBindViewHolder hands the item and its position to
 * setInfos, which also uses the position to set the padding.
 */
package com.ixvoro.android.dianjia.view.my.exhibition;

import android.content.Context;
import android.os.Bundle;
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
import com.ixvoro.android.dianjia.model.response.ExhibitImgModel;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.image.ImageTools;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;

import java.util.List;

/**
 * Adapter for picture items, given its context and list when built; a null list counts as zero
 * items.
 */
public class TaskDetailsAdapter extends RecyclerView.Adapter {
    /**
     * Stored as given by the constructor; no copy is made.
     */
    private List<ExhibitImgModel> list;
    private Context mContext;

    public TaskDetailsAdapter(Context context, List<ExhibitImgModel> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_recyclerview_pic, parent, false);
        return new TaskDetailsHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TaskDetailsHolder detailsHolder = (TaskDetailsHolder) holder;
        // Reached only for positions below getItemCount, so a null list is never read here.
        detailsHolder.setInfos(list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return null == list ? 0 : list.size();
    }

    public class TaskDetailsHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivIcon)
        ImageView ivIcon;
        @Bind(R.id.task_details_adapter_tv_name)
        TextView tvName;

        private View mRootView;

        public TaskDetailsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mRootView = itemView;
        }

        /**
         * A null item leaves the holder's views showing whatever they held before.
         */
        public void setInfos(ExhibitImgModel model, int position) {
            if (model != null) {
                tvName.setText(model.picName);
                ImageTools.display(mContext, model.picUrl, ivIcon);

                // Even positions get 16 dp on the left and 6 dp on the right, and odd positions
                // the reverse; position 3, for example, gets 6 dp left and 16 dp right.
                if (position % 2 == 0) {
                    mRootView.setPadding(CommonTools.dpToPx(16.0F), 0, CommonTools.dpToPx(6.0F), 0);
                } else {
                    mRootView.setPadding(CommonTools.dpToPx(6.0F), 0, CommonTools.dpToPx(16.0F), 0);
                }
            }
        }

        @OnClick(R.id.sample)
        public void sample() {
            Bundle bundle = new Bundle();
            // The whole adapter list is serialised, not just the tapped row, so the viewer
            // receives every picture.
            bundle.putString("images", JsonUtil.toJson(list));
            ActivityManager.getInstance().junmpTo(ExhibitionPicViewerActivity.class, true, bundle);
        }
    }
}
