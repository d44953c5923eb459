/*
 * Renders BrandSmallResp items as banner rows in a RecyclerView and opens search results when a
 * row is tapped. setBrands replaces the backing list and refreshes every row. Each view holder
 * keeps the last item it bound. Its click listener is attached only once, in the constructor, so
 * it reads that stored item to act on whatever row the holder currently shows.
 */
package com.ixvoro.business_home.brand;

import analytics.event.PageName;
import analytics.event.ZhugeTracker;
import app.analytics.event.BrandWallEvent;
import app.util.GsonUtils;
import app.drawable2.LayoutRes2;
import app.drawable2.ResourceIds;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.BrandSmallResp;
import com.ixvoro.reslibrary.resp.SkuBrandResp;
import com.ixvoro.toolbox.multimedia.image.CacheImageLoader;
import com.ixvoro.toolbox.multimedia.image.BestImageLoader;

import java.util.ArrayList;
import java.util.List;

public class BrandListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<BrandSmallResp> brands;

    public BrandListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Until setBrands is first called, brands is null, which yields zero items, so binding
        // never runs.
        return brands == null ? 0 : brands.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof BrandSmallViewHolder) {
            BrandSmallViewHolder brandHolder = ((BrandSmallViewHolder) holder);
            brandHolder.bind(brands.get(position));
            // Only the last row shows vBottom; with 3 brands, position 2 shows it and positions 0
            // and 1 hide it. Both branches set visibility because recycled holders keep the state
            // of their previous row.
            if (position == brands.size() - 1) {
                brandHolder.setBottomVisible(true);
            } else {
                brandHolder.setBottomVisible(false);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutRes2.brand_list_item, parent, false);
        return new BrandSmallViewHolder(view);
    }

    /**
     * A null list becomes an empty one, so getItemCount and onBindViewHolder never see null. A
     * non-null list is kept by reference, not copied.
     */
    public void setBrands(List<BrandSmallResp> brands) {
        if (brands == null) {
            this.brands = new ArrayList<>();
        } else {
            this.brands = brands;
        }
        notifyDataSetChanged();
    }

    class BrandSmallViewHolder extends RecyclerView.ViewHolder {

        @BindView(ResourceIds.brand_list_item_iv_brand)
        ImageView ivBrand;
        @BindView(ResourceIds.brand_list_item_tv_name)
        TextView tvName;
        @BindView(ResourceIds.brand_list_item_v_bottom)
        View vBottom;
        @BindView(ResourceIds.brand_list_item_ll_brand)
        LinearLayout mLlBrand;

        private BrandSmallResp brand;

        public BrandSmallViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mLlBrand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Items with a negative brand id are neither tracked nor navigated to.
                    if (brand.brandId < 0) {
                        return;
                    }


                    ZhugeTracker tracker=ZhugeTracker.create(null);
                    tracker.setEventParams(new BrandWallEvent(brand));
                    tracker.track();

                    // The search page gets the brand serialized as a SkuBrandResp with only id and
                    // name, the name again as keyword, and the second-level brand page label as
                    // source.
                    Bundle bundle = new Bundle();
                    SkuBrandResp skuBrandResp = new SkuBrandResp();
                    skuBrandResp.id = brand.brandId;
                    skuBrandResp.name = brand.name;
                    bundle.putString("brandJson", GsonUtils.toJson(skuBrandResp));
                    bundle.putString("keyWord" ,brand.name);
                    bundle.putString("sourcePage" , PageName.BRAND_SECOND_LEVEL_PAGE.label);
                    ActivityStack.getInstance().navigate("/category/search/result", bundle);

                }
            });
        }

        public void bind(BrandSmallResp brand) {
            // A null item returns early, so the holder keeps the brand and image it showed before.
            if (brand == null) {
                return;
            }
            this.brand = brand;
            // The banner is loaded only for a non-empty URL. The presenter already drops items
            // without one.
            if (!TextUtils.isEmpty(brand.appBanner)) {
                BestImageLoader.create(new CacheImageLoader(context))
                        .load(brand.appBanner, ivBrand);
            }
        }

        public void setBottomVisible(boolean visible) {
            if (visible) {
                vBottom.setVisibility(View.VISIBLE);
            } else {
                // GONE rather than INVISIBLE, so the hidden bottom view takes up no space.
                vBottom.setVisibility(View.GONE);
            }
        }
    }
}
