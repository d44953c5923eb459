/*
 * Renders a row of progress steps, one item per label in texts, where steps before the chosen one
 * are drawn as passed. Callers supply the labels, two parallel arrays of drawable ids for reached
 * and unreached icons, the layout type and the selected step through setters that only store
 * values. Each holder's bind reads these shared fields at bind time. A setter call therefore shows
 * only after the rows are rebound.
 */
package com.ixvoro.business_my.invoice_detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.toolbox.multimedia.image.CacheImageLoader;
import com.ixvoro.toolbox.multimedia.image.BestImageLoader;

/**
 * 顶部进度条Adapter
 */
public class MyOrderDetailGalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private String[] texts;
    /**
     * Parallel to texts: entry i is the icon for step i. Each array needs at least as many entries
     * as texts, or bind indexes past its end.
     */
    private int[] unselectedImageIds;
    private int[] selectedImageIds;
    /**
     * One-based number of the current step. The step at position p is current when selectedIndex -
     * 1 == p, so 0 means no step is reached and texts.length means the last step is current.
     */
    private int selectedIndex = 0;
    //  0 默认布局, 非0 四项布局
    private int layoutType = 0;

    /**
     * The selectedIndex given here replaces the field default, while layoutType stays 0 until
     * setLayoutType is called.
     */
    public MyOrderDetailGalleryAdapter(Context context, int selectedIndex) {
        inflater = LayoutInflater.from(context);
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getItemCount() {
        // The item count follows texts alone. With no labels set the list is empty and the icon
        // arrays are never read.
        return texts != null ? texts.length : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class is chosen from layoutType in both create and bind. layoutType must
        // therefore stay the same while holders made under an earlier value can still be rebound,
        // or this cast fails.
        if (layoutType == 0) {
            ((ItemViewHolder) holder).bind(position);
        } else {
            ((FourItemViewHolder) holder).bind(position);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row in one adapter uses the same layout: 0 inflates the
        // default step row, and any other value the invoice step row.
        if (layoutType == 0) {
            return new ItemViewHolder(inflater.inflate(LayoutIds.view_my_order_detail_gallery_list_item, parent, false));
        } else {
            return new FourItemViewHolder(inflater.inflate(LayoutIds.view_my_order_invoice_gallery_list_item, parent, false));
        }
    }

    /**
     * None of the setters calls notifyDataSetChanged. Refresh the list after changing them so the
     * rows are rebound with the new values.
     */
    public void setTexts(String[] texts) {
        this.texts = texts;
    }

    public void setUnselectedImages(int[] ids) {
        this.unselectedImageIds = ids;
    }

    public void setSelectedImages(int[] ids) {
        this.selectedImageIds = ids;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    /**
     * Example with four steps: setSelectedIndex(2) marks position 0 as passed, position 1 as
     * current and positions 2 and 3 as pending once the rows are rebound.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        @BindView(com.ixvoro.business_my.BusinessMyViewIds.view_my_order_detail_gallery_list_item_left_line)
        View leftLine;
        @BindView(com.ixvoro.business_my.BusinessMyViewIds.view_my_order_detail_gallery_list_item_right_line)
        View rightLine;
        @BindView(com.ixvoro.business_my.BusinessMyViewIds.view_my_order_detail_gallery_list_item_image)
        ImageView image;
        @BindView(com.ixvoro.business_my.BusinessMyViewIds.view_my_order_detail_gallery_list_item_text)
        TextView text;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Kept for its context, which each bind passes to the image loader.
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }

        /**
         * Both lines are shown, then the outer line is hidden for the first and last step. With a single step the
         * last-step branch runs second, leaving the left line visible and the right hidden.
         */
        public void bind(int position) {
            text.setText(texts[position]);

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

            // The state comes from k = selectedIndex - 1. A position after k is pending: nothing
            // is highlighted and the unselected icon is used. k itself is current: the label and
            // left line are highlighted but not the right line, with the selected icon. A position
            // before k is passed: both lines are highlighted. Trace with selectedIndex 3, so k =
            // 2: position 1 is passed, 2 is current and 3 is pending.
            if ((selectedIndex - 1) < position) {
                leftLine.setSelected(false);
                rightLine.setSelected(false);
                text.setSelected(false);
                BestImageLoader.create(new CacheImageLoader(itemView.getContext())).load(unselectedImageIds[position],image);
            } else if ((selectedIndex - 1) == position) {
                leftLine.setSelected(true);
                rightLine.setSelected(false);
                text.setSelected(true);
                BestImageLoader.create(new CacheImageLoader(itemView.getContext())).load(selectedImageIds[position],image);
            } else if ((selectedIndex - 1) > position) {
                leftLine.setSelected(true);
                rightLine.setSelected(true);
                text.setSelected(true);
                BestImageLoader.create(new CacheImageLoader(itemView.getContext())).load(selectedImageIds[position],image);
            }
        }
    }

    /**
     * Applies the same binding rules as ItemViewHolder, but over the invoice step row used when
     * layoutType is non-zero.
     */
    public class FourItemViewHolder extends RecyclerView.ViewHolder {

        private View itemView;
        @BindView(BusinessMyViewIds.view_my_order_invoice_gallery_list_item_left_line)
        View leftLine;
        @BindView(BusinessMyViewIds.view_my_order_invoice_gallery_list_item_right_line)
        View rightLine;
        @BindView(BusinessMyViewIds.view_my_order_invoice_gallery_list_item_image)
        ImageView image;
        @BindView(BusinessMyViewIds.view_my_order_invoice_gallery_list_item_text)
        TextView text;

        public FourItemViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            text.setText(texts[position]);

            leftLine.setVisibility(View.VISIBLE);
            rightLine.setVisibility(View.VISIBLE);
            // The outer edge lines are hidden as in ItemViewHolder.bind.
            if (position == 0) {
                leftLine.setVisibility(View.INVISIBLE);
                rightLine.setVisibility(View.VISIBLE);
            }
            if (position == getItemCount() - 1) {
                rightLine.setVisibility(View.INVISIBLE);
                leftLine.setVisibility(View.VISIBLE);
            }

            // Example with selectedIndex 0: k is -1 and every position is greater, so all steps
            // show unselected icons and no highlights.
            if ((selectedIndex - 1) < position) {
                leftLine.setSelected(false);
                rightLine.setSelected(false);
                text.setSelected(false);
                BestImageLoader.create(new CacheImageLoader(itemView.getContext())).load(unselectedImageIds[position],image);
            } else if ((selectedIndex - 1) == position) {
                leftLine.setSelected(true);
                rightLine.setSelected(false);
                text.setSelected(true);
                BestImageLoader.create(new CacheImageLoader(itemView.getContext())).load(selectedImageIds[position],image);
            } else if ((selectedIndex - 1) > position) {
                leftLine.setSelected(true);
                rightLine.setSelected(true);
                text.setSelected(true);
                BestImageLoader.create(new CacheImageLoader(itemView.getContext())).load(selectedImageIds[position],image);
            }
        }
    }
}
