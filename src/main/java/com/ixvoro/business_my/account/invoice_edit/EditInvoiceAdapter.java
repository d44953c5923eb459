/*
 * Shows a list of strings in a RecyclerView. The literal "empty" becomes an empty slot, and a tap
 * on it calls onEmptyClick. Any other string is treated as an image URL: it is loaded into the
 * item's ImageView, and a tap passes the URL to onImageClick. setItems swaps the list and redraws
 * every row. The listener is read at tap time, so it can be set before or after items.
 */
package com.ixvoro.business_my.account.invoice_edit;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.toolbox.multimedia.image.CacheImageLoader;
import com.ixvoro.toolbox.multimedia.image.BestImageLoader;

import java.util.List;

public class EditInvoiceAdapter extends RecyclerView.Adapter {
    /**
     * Null until setItems is called; getItemCount then reports 0.
     */
    private List<String> items;
    private UploadActionListener listener;
    private Context context;

    public EditInvoiceAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return items == null? 0: items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Maps each string to a view type. For example, ["a.jpg", "empty"] gives types 1 and 2.
        if (items.get(position).equals("empty")) {
            return 2;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Empty-slot holders carry no data, so only upload holders are bound.
        if (viewHolder instanceof UpLoadViewHolder) {
            ((UpLoadViewHolder) viewHolder).bind(items.get(position));
        }
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

         // Type 1 inflates the upload item. Every other type inflates the empty-slot item.
         if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(LayoutIds.upload_item, viewGroup, false);
            return new UpLoadViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(com.ixvoro.business_my.LayoutIds.upload_empty_item, viewGroup, false);
            return new EmptyViewHolder(view);
        }

    }

    /**
     * Stores the list reference itself. Later changes to it show only after another notify call.
     */
    public void setItems(List<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setListener(UploadActionListener listener) {
        this.listener = listener;
    }

    public class UpLoadViewHolder extends RecyclerView.ViewHolder {

        @BindView(com.ixvoro.business_my.BusinessMyViewIds.upload_item_iv_business_license)
        ImageView mIvBusinessLicense;

        /**
         * The URL last bound to this holder. Taps are ignored while it is empty.
         */
        private String imagePath;

        public UpLoadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            mIvBusinessLicense.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && !TextUtils.isEmpty(imagePath)) {
                        listener.onImageClick(imagePath);
                    }
                }
            });
        }

        public void bind(String url) {
            // An empty URL returns early. A recycled holder then keeps its previous image and
            // imagePath.
            if (TextUtils.isEmpty(url)) {
                return;
            }

            this.imagePath = url;

            // A new loader is created on each bind.
            CacheImageLoader loader = new CacheImageLoader(context);
            BestImageLoader.create(loader).load(url, mIvBusinessLicense);
        }
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        @BindView(com.ixvoro.business_my.BusinessMyViewIds.upload_empty_item_ll_parent)
        LinearLayout mLlParent;

        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

            mLlParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onEmptyClick();
                    }
                }
            });
        }
    }

    public interface UploadActionListener {
        void onImageClick(String image);

        void onEmptyClick();
    }
}
