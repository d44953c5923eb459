/*
 * Lists selected SKUs, showing each one's name and the first of its image URLs.
 */
package com.ixvoro.business_home.choosegoods;

import app.drawable2.Drawables;
import app.core.home.LayoutRes2;
import app.drawable2.ResourceIds;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixvoro.reslibrary.resp.OnlineSelectedResponse;
import com.ixvoro.reslibrary.widget.adapter.AbsRecyclerViewAdapter;
import com.ixvoro.toolbox.multimedia.image.AutoCacheImageLoader;
import com.ixvoro.toolbox.multimedia.image.BestImageLoader;

import java.util.List;

public class SkuSelectedAdapter extends AbsRecyclerViewAdapter<OnlineSelectedResponse> {
    public SkuSelectedAdapter(@NonNull List<OnlineSelectedResponse> items) {
        super(items, LayoutRes2.item_sku_selected_list);
    }

    @Override
    protected void bindItem(RecyclerViewHolder holder, OnlineSelectedResponse onlineSelectedResponse, int position) {
        TextView tvSkuName = (TextView) holder.getView(ResourceIds.tv_sku_name);
        tvSkuName.setText(onlineSelectedResponse.getSkuName());

        ImageView imageView = (ImageView) holder.getView(ResourceIds.iv_sku);
        String path;
        // A null or empty URL list gives an empty path; otherwise only the first URL is used.
        if (onlineSelectedResponse.getImageUrlList() == null || onlineSelectedResponse.getImageUrlList().size() == 0) {
            path = "";
        } else {
            path = onlineSelectedResponse.getImageUrlList().get(0);
        }
        // Loads the image with the small default drawable as its placeholder.
        BestImageLoader.create(new AutoCacheImageLoader(imageView.getContext())).loadWithPlaceholder(path,
                imageView, Drawables.icon_choose_default_small);
    }
}
