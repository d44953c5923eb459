/*
 * Feeds a RecyclerView grid of exhibit images from a list of ExhibitImgModel. getItemViewType
 * splits entries by picUrl into a picture cell with a delete button or a take-photo slot.
 * onBindViewHolder asks the span lookup for the item's column in a three-wide grid so each cell
 * pads its outer edge. Taps on a picture or a slot go back to the owning PicRecyclerView, and
 * deletions go to an optional OnDeleteListener. setData supplies both the list and the mode that
 * decides whether delete buttons appear.
 */
package com.ixvoro.android.dianjia.widget.pictureview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.ExhibitImgModel;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.util.image.ImageTools;

import java.util.ArrayList;
import java.util.List;

public class ExhibitionPicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ExhibitImgModel> list;
    private Context mContext;
    /**
     * View-type codes returned by getItemViewType; 0 is returned only when list is null, where
     * getItemCount is 0.
     */
    private int TYPE_ITEM = 1;
    private int TYPE_ADD_ITEM = 2;
    private GridLayoutManager.SpanSizeLookup mSpanner;
    PicRecyclerView picRecyclerView;
    private int mType;
    private OnDeleteListener deleteListener;

    public ExhibitionPicAdapter(Context mContext, PicRecyclerView picRecyclerView) {
        this.mContext = mContext;
        this.picRecyclerView = picRecyclerView;
    }

    /**
     * A null list becomes an empty one, while a non-null list is kept as given, so later changes
     * to it need another setData or notify call. type is read during binding, and 1 shows the
     * delete button.
     */
    public void setData(List<ExhibitImgModel> list, int type) {
        if (null == list) {
            this.list = new ArrayList<>();
        } else {
            this.list = list;
        }
        notifyDataSetChanged();
        this.mType = type;
    }

    public void setSpanner(GridLayoutManager.SpanSizeLookup spanner) {

        this.mSpanner = spanner;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ADD_ITEM) {
            return new TakePicViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_take_pic_layout, parent, false));
        } else if (viewType == TYPE_ITEM) {
            return new PicViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_exhibition_pic_layout, parent, false));
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The column comes from the span lookup passed to setSpanner, asked for a 3-span grid, so
        // setSpanner must be called before binding. The column decides the side padding.
        if (holder instanceof TakePicViewHolder) {
            ((TakePicViewHolder) holder).setInfo(list.get(position), mSpanner.getSpanIndex(position, 3));
        } else if (holder instanceof PicViewHolder) {
            ((PicViewHolder) holder).setInfo(list.get(position), mSpanner.getSpanIndex(position, 3));
        }
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        if (list == null) {
            type = 0;
        } else {
            // entries without a picture are slots for taking one
            ExhibitImgModel obj = list.get(position);
            if (StringUtil.isEmpty(obj.picUrl)) {
                type = TYPE_ADD_ITEM;
            } else {
                type = TYPE_ITEM;
            }
        }
        return type;
    }

    @Override
    public int getItemCount() {
        return null == list ? 0 : list.size();
    }

    class PicViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.itemPic_iv)
        ImageView ivPic;
        @Bind(R.id.itemPic_name_tv)
        TextView tvName;
        @Bind(R.id.itemPic_del_tv)
        TextView tvDel;

        private View mRootView;
        private ExhibitImgModel mModel;

        public PicViewHolder(View itemView) {
            super(itemView);
            // Runs the generated ExhibitionPicAdapter$PicViewHolder$$ViewBinder, which fills the
            // fields and wires checkPic and del.
            ButterKnife.bind(this, itemView);
            this.mRootView = itemView;
        }

        @OnClick(R.id.itemPic_iv)
        public void checkPic() {
            // Picture taps and take-slot taps both reach picRecyclerView.onClickItem with the
            // bound model.
            picRecyclerView.onClickItem(mModel);
        }

        @OnClick(R.id.itemPic_del_tv)
        public void del() {
            // With no listener set, the delete tap does nothing.
            if (null != deleteListener) {
                deleteListener.delete(mModel);
            }
        }

        public void setInfo(ExhibitImgModel model, int spanPosition) {
            this.mModel = model;
            if (!StringUtil.isEmpty(model.picUrl)) {
                ImageTools.display(mContext, model.picUrl, ivPic);
            }

            if (!StringUtil.isEmpty(model.sampleName)) {
                tvName.setText(model.sampleName);
            }

            // Column 0 gets 16 dp on the left, column 2 gets 16 dp on the right, and any other
            // column gets 8 dp on both sides. With one span per item, position 4 is in column 4 %
            // 3 = 1 and gets 8 dp each side.
            if (spanPosition == 0) {
                mRootView.setPadding(CommonTools.dpToPx(16), 0, 0, 0);
            } else if (spanPosition == 2) {
                mRootView.setPadding(0, 0, CommonTools.dpToPx(16), 0);
            } else {
                mRootView.setPadding(CommonTools.dpToPx(8), 0, CommonTools.dpToPx(8), 0);
            }

            // The name is set above but is hidden here for every picture cell.
            tvName.setVisibility(View.GONE);

            // mType comes from setData: 1 shows the delete button, and any other value hides it.
            if (mType != 1) {
                tvDel.setVisibility(View.GONE);
            } else {
                tvDel.setVisibility(View.VISIBLE);
            }
        }
    }

    class TakePicViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.takePic_name_tv)
        TextView tvName;
        @Bind(R.id.takePic_leak_tv)
        TextView tvLeakName;
        @Bind(R.id.takePic_ll)
        LinearLayout llTakePic;
        @Bind(R.id.takePic_leak_ll)
        LinearLayout llLeakPic;


        private View mRootView;
        private ExhibitImgModel mModel;

        public TakePicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mRootView = itemView;
        }

        @OnClick(R.id.takePic_layout)
        public void take() {
            picRecyclerView.onClickItem(mModel);
        }

        public void setInfo(ExhibitImgModel model, int spanPosition) {
            this.mModel = model;
            // isLeak chooses which of the two containers shows, and the sample name goes into that
            // container's text view.
            if (model.isLeak) {
                llLeakPic.setVisibility(View.VISIBLE);
                llTakePic.setVisibility(View.GONE);
                if (!StringUtil.isEmpty(model.sampleName)) {
                    tvLeakName.setText(model.sampleName);
                }
            } else {
                llLeakPic.setVisibility(View.GONE);
                llTakePic.setVisibility(View.VISIBLE);
                if (!StringUtil.isEmpty(model.sampleName)) {
                    tvName.setText(model.sampleName);
                }
            }

            // Same column padding as the picture cell: 16 dp on the outer edge of columns 0 and 2,
            // and 8 dp each side otherwise.
            if (spanPosition == 0) {
                mRootView.setPadding(CommonTools.dpToPx(16), 0, 0, 0);
            } else if (spanPosition == 2) {
                mRootView.setPadding(0, 0, CommonTools.dpToPx(16), 0);
            } else {
                mRootView.setPadding(CommonTools.dpToPx(8), 0, CommonTools.dpToPx(8), 0);
            }

            // Both name views end hidden, whatever the model holds.
            tvName.setVisibility(View.GONE);
            tvLeakName.setVisibility(View.GONE);
        }

    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.deleteListener = listener;
    }

    /**
     * Receives the model whose delete button was tapped; registered through setOnDeleteListener.
     */
    public interface OnDeleteListener {
        void delete(ExhibitImgModel model);
    }

}
