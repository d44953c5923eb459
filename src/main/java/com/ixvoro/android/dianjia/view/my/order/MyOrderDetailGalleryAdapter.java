/*
 * Draws a horizontal progress strip of order states in a RecyclerView, one step per label in
 * state. Each step shows its label, an image chosen from state_img or state_no_img, and connector
 * lines whose selected flags depend on progress, the number of steps reached counting from 1. The
 * type field picks which of two holder classes and layouts is used; both share the same setInfo
 * logic, reading the adapter's arrays and progress through the inner-class link.
 */
package com.ixvoro.android.dianjia.view.my.order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.util.image.ImageTools;

public class MyOrderDetailGalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;
    /**
     * state_img and state_no_img must each hold at least as many entries as state, since setInfo
     * indexes all three by position.
     */
    private String[] state;
    private int[] state_img;
    private int[] state_no_img;
    private int progress = 0;
    private int type = 0;

    public MyOrderDetailGalleryAdapter(Context context, String[] state, int[] state_img, int[] state_no_img,
                                       int progress) {
        mInflater = LayoutInflater.from(context);
        this.state = state;
        this.state_img = state_img;
        this.state_no_img = state_no_img;
        this.progress = progress;
    }

    /**
     * Must be called before any holder is created: onBindViewHolder casts by the current type, so
     * changing it after holders exist would cast an existing holder to the other class.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Does not notify the RecyclerView; visible steps keep their old look until the caller
     * refreshes the adapter.
     */
    public void setProgress(int process) {
        this.progress = process;
    }

    @Override
    public int getItemCount() {
        return state != null ? state.length : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // type 0 selects the default step layout; any other value selects the alternative one.
        return type == 0 ? new ItemViewHolder(mInflater.inflate(R.layout.item_my_order_detail_gallery, viewGroup, false)) : new FourItemViewHolder(
                mInflater.inflate(R.layout.item_my_order_detail_four_gallery, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (type == 0) {
            ((ItemViewHolder) viewHolder).setInfo(position);
        } else {
            ((FourItemViewHolder) viewHolder).setInfo(position);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img)
        ImageView image;
        @Bind(R.id.view_left_line)
        View leftLine;
        @Bind(R.id.view_right_line)
        View rightLine;
        @Bind(R.id.txt_state)
        TextView text;
        private View parentView;

        public ItemViewHolder(View view) {
            super(view);
            parentView = view;
            ButterKnife.bind(this, view);
        }

        public void setInfo(int position) {
            text.setText(state[position]);
            // Both lines are reset to visible first, because a recycled holder may still carry the
            // hidden state from an end position.
            leftLine.setVisibility(View.VISIBLE);
            rightLine.setVisibility(View.VISIBLE);
            if (position == 0) {
                leftLine.setVisibility(View.INVISIBLE);
                rightLine.setVisibility(View.VISIBLE);
            }
            // With a single step both checks match and this later one wins, leaving the left line
            // visible and the right line hidden.
            if (position == getItemCount() - 1) {
                rightLine.setVisibility(View.INVISIBLE);
                leftLine.setVisibility(View.VISIBLE);
            }
            // With progress 2 and four steps: step 0 lies before the current one, so both lines
            // are selected; step 1 is current, so only its left line is; steps 2 and 3 use the
            // unselected image. Progress 0 leaves every step unselected.
            if (progress - 1 < position) {
                leftLine.setSelected(false);
                rightLine.setSelected(false);
                text.setSelected(false);
                ImageTools.display(parentView.getContext(), state_no_img[position], image);
            } else if (progress - 1 == position) {
                leftLine.setSelected(true);
                rightLine.setSelected(false);
                text.setSelected(true);
                ImageTools.display(parentView.getContext(), state_img[position], image);
            } else if (progress - 1 > position) {
                leftLine.setSelected(true);
                rightLine.setSelected(true);
                text.setSelected(true);
                ImageTools.display(parentView.getContext(), state_img[position], image);
            }
        }
    }

    /**
     * Same step logic as ItemViewHolder, but bound to the ids of the alternative layout.
     */
    public class FourItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.image)
        ImageView image;
        @Bind(R.id.left_line)
        View leftLine;
        @Bind(R.id.right_line)
        View rightLine;
        @Bind(R.id.text)
        TextView text;
        private View parentView;

        public FourItemViewHolder(View view) {
            super(view);
            parentView = view;
            ButterKnife.bind(this, view);
        }

        public void setInfo(int position) {
            text.setText(state[position]);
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
            if (progress - 1 < position) {
                leftLine.setSelected(false);
                rightLine.setSelected(false);
                text.setSelected(false);
                ImageTools.display(parentView.getContext(), state_no_img[position], image);
            } else if (progress - 1 == position) {
                leftLine.setSelected(true);
                rightLine.setSelected(false);
                text.setSelected(true);
                ImageTools.display(parentView.getContext(), state_img[position], image);
            } else if (progress - 1 > position) {
                leftLine.setSelected(true);
                rightLine.setSelected(true);
                text.setSelected(true);
                ImageTools.display(parentView.getContext(), state_img[position], image);
            }
        }
    }
}
