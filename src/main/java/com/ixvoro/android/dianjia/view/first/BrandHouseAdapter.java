/*
 * Shows brand entries as RecyclerView rows, each with a banner image loaded through the supplied
 * Glide RequestManager. setData replaces the list and redraws every row. onBindViewHolder fills a
 * holder from the item at its position and shows the bottom divider only on the final row. Tapping
 * a row sends a click record and logs an analytics event with the brand's position and name. It
 * then opens the text search screen with the brand as JSON and its name as the keyword.
 */
package com.ixvoro.android.dianjia.view.first;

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

import com.ixvoro.android.dianjia.BaseApplication;
import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.request.BannerRecordRequestModel;
import com.ixvoro.android.dianjia.model.response.BrandModel;
import com.ixvoro.android.dianjia.model.response.BrandSmallModel;
import com.ixvoro.android.dianjia.service.BannerNumRecordService;
import com.ixvoro.android.dianjia.util.EnumBuriedPoint;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.product.search.TextSearchActivity;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BrandHouseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Null until setData is first called; getItemCount reports zero rows in that case.
     */
    private List<BrandSmallModel> mList;
    private RequestManager mRequestManager;

    public BrandHouseAdapter(Context context,RequestManager requestManager){
        mContext = context;
        mRequestManager = requestManager;
    }

    /**
     * A null argument becomes an empty list, so binding never calls get or size on null. A
     * non-null list is kept by reference, not copied.
     */
    public void setData(List<BrandSmallModel> list) {

        if(null == list) {
            mList = new ArrayList<>();
        } else {
            mList = list;
        }

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false so RecyclerView attaches the row itself while the parent still
        // supplies layout params.
        return new BrandSmallViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_brand_house_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof BrandSmallViewHolder) {
            ((BrandSmallViewHolder) holder).setInfo(mList.get(position));
            // Example: with 5 items only position 4 shows vBottom. Every other position sets it
            // GONE explicitly, because a recycled holder may still be VISIBLE from an earlier
            // last-row bind.
            if(position == mList.size() - 1){
                ((BrandSmallViewHolder) holder).markLastBottom(true);
            }else{
                ((BrandSmallViewHolder) holder).markLastBottom(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Non-static inner class so holders can reach the adapter's mRequestManager.
     */
    class BrandSmallViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_brand_house_icon)
        ImageView ivBrand;
        @Bind(R.id.tv_brand_house_name)
        TextView tvName;
        @Bind(R.id.v_brand_item_bottom)
        View vBottom;
        //当前品牌数据
        private BrandSmallModel model;

        public BrandSmallViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        public void setInfo(BrandSmallModel model) {

            if(model != null) {
                // The model is kept for jumpTo; a null argument leaves the previously bound brand
                // in place.
                this.model = model;
                // With an empty banner URL no load is started, and the image view is cleared.
                if(!StringUtil.isEmpty(model.appBanner)){

                    // The memory cache is skipped for this load, so the bitmap comes from the disk
                    // cache or the network rather than from an in-memory copy.
                    mRequestManager.load(model.appBanner).apply(new RequestOptions().skipMemoryCache(true)).into(ivBrand);
                } else {
                    // Cancelling the request matters on recycled holders: an earlier load for
                    // another brand could otherwise still finish into this view.
                    mRequestManager.clear(ivBrand);
                    ivBrand.setImageDrawable(null);
                }
            }
        }

        /**
         * false uses GONE so the divider also takes up no space.
         */
        public void markLastBottom(boolean isVisiable) {
            if(isVisiable) {
                vBottom.setVisibility(View.VISIBLE);
            } else {
                vBottom.setVisibility(View.GONE);
            }
        }

        @OnClick(R.id.rl_brand_house_item)
        public void jumpTo() {
            // Only a non-negative brand id starts recording, tracking and navigation; a negative
            // id makes the tap do nothing.
            if(model.brandId >= 0) {

                //banner item 点击记录
                BannerRecordRequestModel bannerRecordRequestModel = new BannerRecordRequestModel();
                bannerRecordRequestModel.actionName = "Second page brand logo";
                bannerRecordRequestModel.indexs = model.index;
                bannerRecordRequestModel.brandId = model.brandId;
                bannerRecordRequestModel.brandName = model.name;

                BannerNumRecordService recordService = new BannerNumRecordService();
                // The record request is sent before navigation, and its result is not awaited
                // here.
                recordService.sendRequest(bannerRecordRequestModel);


                Bundle bundle = new Bundle();
                BrandModel brandModel = new BrandModel();
                brandModel.id = model.brandId;
                brandModel.name = model.name;
                // BrandJson carries only the id and the name; other BrandModel fields keep their
                // defaults.
                bundle.putString("BrandJson", JsonUtil.toJson(brandModel));

                JSONObject trackProperties = new JSONObject();
                try {
                    trackProperties.put("位置",model.index);
                    trackProperties.put("品牌名称",model.name);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), "品牌墙", trackProperties);

                // keyWord seeds the search with the brand name, and sourcePage tags where the
                // search came from.
                bundle.putString("keyWord", model.name);
                bundle.putString("sourcePage", EnumBuriedPoint.BRAND_SECOND_LEVEL_PAGE.source);
                ActivityManager.getInstance().junmpTo(TextSearchActivity.class, false, bundle);
            }
        }

    }

}
