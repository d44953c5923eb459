/*
 * Draws a horizontal step gallery. setData supplies the titles, the normal and selected image ids,
 * a progress count and a display mode, and every item is bound by one of two holder types that
 * differ only in layout. Each item shows its title and image between a left and a right connector
 * line, marked selected up to the current progress, and the outer line is hidden on the first and
 * last items. Neither setter notifies the RecyclerView, so callers must trigger a redraw after
 * changing data or progress.
 */
package com.ixvoro.business_my.order.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.toolbox.multimedia.image.AutoCacheImageLoader;
import com.ixvoro.toolbox.multimedia.image.BestImageLoader;
import com.ixvoro.business_my.BusinessMyViewIds;

/**
 * 图片画廊Adapter
 */
public class OrderDetailGalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    /**
     * The item count is the length of titles; both image arrays are indexed by the same positions,
     * so each must be at least that long.
     */
    private String[] titles; //标题
    private int[] selectedImageIds; //图片id
    private int[] imageIds; //图片id
    /**
     * Counts the steps reached, starting at 1: items before progress - 1 are fully selected, the
     * item at progress - 1 is the current one, and later items are unselected. A value of 0 leaves
     * every item unselected.
     */
    private int progress = 0; //选中项标识
    /**
     * A value of 0 picks ItemViewHolder and its layout; any other value picks FourItemViewHolder.
     */
    private int displayMode = 0;//4个item显示模式

    public OrderDetailGalleryAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return titles != null ? titles.length : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The view type is ignored, so every holder must match the current displayMode; changing
        // the mode while holders of the other kind are in use makes this cast throw
        // ClassCastException.
        if (displayMode == 0) {
            ((ItemViewHolder)viewHolder).bind(position);
        } else {
            ((FourItemViewHolder)viewHolder).bind(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        if (displayMode == 0) {
            return new ItemViewHolder(inflater.inflate(LayoutIds.view_my_order_detail_gallery_list_item, viewGroup, false));
        } else {
            return new FourItemViewHolder(inflater.inflate(LayoutIds.view_my_order_invoice_gallery_list_item, viewGroup, false));
        }
    }

    /**
     * An inner class, so bind can read the adapter's titles, progress and image arrays directly.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private View itemView; //item视图
        @BindView(BusinessMyViewIds.view_my_order_detail_gallery_list_item_left_line) View leftLine; //左边横线
        @BindView(BusinessMyViewIds.view_my_order_detail_gallery_list_item_image) ImageView image; //图片
        @BindView(BusinessMyViewIds.view_my_order_detail_gallery_list_item_right_line) View rightLine; //右边横线
        @BindView(BusinessMyViewIds.view_my_order_detail_gallery_list_item_text) TextView text; //标题

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            text.setText(titles[position]);
            //第一个和倒数第一个item去掉一边横线
            leftLine.setVisibility(View.VISIBLE);
            // Both lines are reset before the edge checks to undo hidden state left in a recycled
            // holder. With a single item both checks match and the last one wins, so the left line
            // shows and the right one is hidden.
            rightLine.setVisibility(View.VISIBLE);
            if (position == 0) {
                leftLine.setVisibility(View.INVISIBLE);
                rightLine.setVisibility(View.VISIBLE);
            }
            if (position == getItemCount() - 1) {
                rightLine.setVisibility(View.INVISIBLE);
                leftLine.setVisibility(View.VISIBLE);
            }

            //设置图片
            if (progress - 1 < position) {
                // Example with progress 2: position 0 takes the last branch with both lines
                // selected, and position 1 is the current item with only its left line selected.
                // Positions 2 and beyond land here, with the normal image and nothing selected.
                leftLine.setSelected(false);
                rightLine.setSelected(false);
                text.setSelected(false);
                BestImageLoader.create(new AutoCacheImageLoader(itemView.getContext())).load(imageIds[position], image);
            } else if ((progress - 1) == position) {
                leftLine.setSelected(true);
                rightLine.setSelected(false);
                text.setSelected(true);
                BestImageLoader.create(new AutoCacheImageLoader(itemView.getContext())).load(selectedImageIds[position], image);
            } else if ((progress - 1) > position) {
                leftLine.setSelected(true);
                rightLine.setSelected(true);
                text.setSelected(true);
                BestImageLoader.create(new AutoCacheImageLoader(itemView.getContext())).load(selectedImageIds[position], image);
            }
        }
    }

    /**
     * Mirrors ItemViewHolder over the invoice gallery layout; a change to the edge or selection
     * rules has to be made in both bind methods.
     */
    public class FourItemViewHolder extends RecyclerView.ViewHolder {
        private View itemView; //item视图
        @BindView(BusinessMyViewIds.view_my_order_invoice_gallery_list_item_left_line) View leftLine; //左边横线
        @BindView(BusinessMyViewIds.view_my_order_invoice_gallery_list_item_image) ImageView image; //图片
        @BindView(BusinessMyViewIds.view_my_order_invoice_gallery_list_item_right_line) View rightLine; //右边横线
        @BindView(BusinessMyViewIds.view_my_order_invoice_gallery_list_item_text) TextView text; //标题

        public FourItemViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            text.setText(titles[position]);
            //第一个和倒数第一个item去掉一边横线
            leftLine.setVisibility(View.VISIBLE);
            rightLine.setVisibility(View.VISIBLE);
            if (position == 0) {
                leftLine.setVisibility(View.INVISIBLE);
                rightLine.setVisibility(View.VISIBLE);
            }
            if (position == getItemCount() - 1) {
                rightLine.setVisibility(View.INVISIBLE);
                leftLine.setVisibility(View.VISIBLE);
            }

            //设置图片
            if (progress - 1 < position) {
                leftLine.setSelected(false);
                rightLine.setSelected(false);
                text.setSelected(false);
                BestImageLoader.create(new AutoCacheImageLoader(itemView.getContext())).load(imageIds[position], image);
            } else if ((progress - 1) == position) {
                leftLine.setSelected(true);
                rightLine.setSelected(false);
                text.setSelected(true);
                BestImageLoader.create(new AutoCacheImageLoader(itemView.getContext())).load(selectedImageIds[position], image);
            } else if ((progress - 1) > position) {
                leftLine.setSelected(true);
                rightLine.setSelected(true);
                text.setSelected(true);
                BestImageLoader.create(new AutoCacheImageLoader(itemView.getContext())).load(selectedImageIds[position], image);
            }
        }
    }

    /**
     * Only stores the references; displayMode should be set before the RecyclerView creates
     * holders, and nothing is redrawn until the caller notifies the adapter.
     */
    public void setData(String[] titles, int[] selectedImageIds, int imageIds[], int progress, int displayMode) {
        this.titles = titles;
        this.selectedImageIds = selectedImageIds;
        this.imageIds = imageIds;
        this.progress = progress;
        this.displayMode = displayMode;
    }

    /**
     * Changes only which items render as reached; the change shows after the caller notifies the
     * adapter.
     */
    public void setProgress(int progress) {
        this.progress = progress;
    }

}
