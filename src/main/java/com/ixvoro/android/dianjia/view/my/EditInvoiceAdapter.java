/*
 * Shows a list of strings in a RecyclerView as tiles: the entry "empty" becomes an empty tile, and
 * every other entry is treated as an image location and shown in an upload tile. getItemViewType
 * picks the tile kind, onCreateViewHolder inflates the matching layout and onBindViewHolder loads
 * the image for upload tiles. Taps are passed to the single ClickListener: image taps with their
 * URL, empty-tile taps with no arguments.
 */
package com.ixvoro.android.dianjia.view.my;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.util.image.ImageTools;

import java.util.List;

public class EditInvoiceAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * A null list shows no items; entries must be non-null, as each is compared with "empty".
     */
    private List<String> mList;
    private ClickListener listener;
    
    /**
     * The list reference is kept as given and every item is redrawn.
     */
    public void setmList(List<String> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }
    
    public EditInvoiceAdapter(Context mActivity) {
        this.mContext = mActivity;
    }
    
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        RecyclerView.ViewHolder holder;
        // Type 1 gives an upload tile; any other type, in practice 2, gives an empty tile.
        if (viewType == 1) {
            View view = mInflater.inflate(R.layout.item_uploadimg, parent, false);
            holder = new UpLoadViewHolder(view);
        } else {
            View view = mInflater.inflate(R.layout.item_empty, parent, false);
            holder = new EmptyViewHolder(view);
        }
        return holder;
    }
    
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof UpLoadViewHolder) {
            UpLoadViewHolder uHolder = (UpLoadViewHolder) holder;
            uHolder.setInfos(mList.get(position));
        }
    }
    
    @Override
    public int getItemCount() {
        // Returning 0 for a null list means getItemViewType and onBindViewHolder are never called
        // before a list is set.
        return mList == null ? 0 : mList.size();
    }
    
    @Override
    public int getItemViewType(int position) {
        // The match is exact and case-sensitive: "Empty" becomes an upload tile.
        if (mList.get(position).equals("empty")) {
            return 2;
        } else {
            return 1;
        }
    }
    
    public class UpLoadViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_businessLicense)
        ImageView mIvBusinessLicense;
        /**
         * Holds the URL last shown by this holder, so a tap can report it.
         */
        private String imag_url;
        
        public UpLoadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mIvBusinessLicense.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap is forwarded only when a listener is set and this holder has shown a
                    // non-empty URL.
                    if (null != listener && !StringUtil.isEmpty(imag_url)) {
                        listener.onClickImage(imag_url);
                    }
                }
            });
        }
        
        public void setInfos(String str) {
            // An empty or null string leaves the image and the stored URL unchanged.
            if (!TextUtils.isEmpty(str)) {
                imag_url = str;
                ImageTools.display(mContext, str, mIvBusinessLicense);
            }
        }
        
    }
    
    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ll_parent)
        LinearLayout mLlParent;
        
        public EmptyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mLlParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, taps on the empty tile do nothing.
                    if (listener != null) {
                        listener.emptyClick();
                    }
                }
            });
        }
    }
    
    public void setClickListener(ClickListener clickListener) {
        listener = clickListener;
    }
    
    /**
     * Callbacks set through setClickListener; one listener serves every holder.
     */
    public interface ClickListener {
        void onClickImage(String path);
        
        void emptyClick();
    }
}
