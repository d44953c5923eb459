/*
 * Feeds a RecyclerView from one mixed list in which the class of each element picks the row kind:
 * a banner carousel, a module title or a recommended item. getItemViewType maps the element's
 * class to one of three int constants, onCreateViewHolder inflates the matching layout and holder,
 * and onBindViewHolder casts the element back and hands it to that holder's setInfo. Item holders
 * keep their bound model, so a tap can open a keyword search, an activity page, or a brand- or
 * category-limited search. The tap is then reported to a record service and, for most link types,
 * to ZhugeSDK analytics.
 */
package com.ixvoro.android.dianjia.view.category;

import com.ixvoro.android.dianjia.R;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.BaseApplication;
import com.ixvoro.android.dianjia.model.request.BannerRecordRequestModel;
import com.ixvoro.android.dianjia.model.response.BannerModel;
import com.ixvoro.android.dianjia.model.response.BrandModel;
import com.ixvoro.android.dianjia.model.response.CategoryHotRecommendModel;
import com.ixvoro.android.dianjia.model.response.CategoryModel;
import com.ixvoro.android.dianjia.model.response.CategoryModuleListModel;
import com.ixvoro.android.dianjia.model.response.HotRecommendChildModel;
import com.ixvoro.android.dianjia.model.response.HotRecommendGrandsonModel;
import com.ixvoro.android.dianjia.model.response.HotRecommendModel;
import com.ixvoro.android.dianjia.service.BannerNumRecordService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.EnumBuriedPoint;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.util.image.ImageTools;
import com.ixvoro.android.dianjia.view.first.NewSubjectActivity;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.product.search.TextSearchActivity;
import com.ixvoro.android.dianjia.widget.BannerView;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the raw RecyclerView.Adapter, so holders arrive as plain ViewHolder and onBindViewHolder
 * tells them apart with instanceof.
 */
public class CategoryHotAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Rows in display order, mixing elements of the three model classes; null until setmList is
     * called.
     */
    private List<Object> mList;
    /**
     * The three values returned by getItemViewType and tested in onCreateViewHolder; they must
     * stay distinct from each other and from 0, which getItemViewType returns for an element of
     * any other class.
     */
    private final int ROUND_ROBIN_TYPE = 1;//轮播图类型
    private final int HOT_TITLE_TYPE = 2;//热门推荐模块标题栏类型
    private final int HOT_GOODS_TYPE = 3;//热门推荐商品内容类型

    public CategoryHotAdapter(Context context) {
        mContext = context;
    }

    /**
     * Stores the caller's list itself rather than a copy and redraws every row, so later edits to
     * that list reach the screen only after another notify call.
     */
    public void setmList(List<Object> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Each branch inflates its own layout with attachToRoot false, leaving the RecyclerView to
        // attach the row itself.
        if (viewType == ROUND_ROBIN_TYPE) {//轮播图
            View bannerView = LayoutInflater.from(mContext).inflate(R.layout.category_hot_adapter_layout_00e4, parent, false);
            holder = new BannerHolder(bannerView);
        } else if (viewType == HOT_TITLE_TYPE) {//热门标题
            View bannerView = LayoutInflater.from(mContext).inflate(R.layout.category_hot_adapter_layout_00e5, parent, false);
            holder = new HotTitleHolder(bannerView);
        } else if (viewType == HOT_GOODS_TYPE) {//热门商品
            View bannerView = LayoutInflater.from(mContext).inflate(R.layout.category_hot_adapter_layout_00e3, parent, false);
            holder = new HotGoodsHolder(bannerView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class was chosen from getItemViewType for this same position, so the element
        // here must be of the class that produced that view type or the cast fails.
        if (holder instanceof BannerHolder) {//轮播图
            BannerHolder bannerHolder = (BannerHolder) holder;
            CategoryHotRecommendModel bannerModel = (CategoryHotRecommendModel) mList.get(position);
            bannerHolder.setInfo(bannerModel);
        } else if (holder instanceof HotTitleHolder) {//热门标题
            HotTitleHolder hotTitleHolder = (HotTitleHolder) holder;
            CategoryModuleListModel hotRecommendModel = (CategoryModuleListModel) mList.get(position);
            hotTitleHolder.setInfo(hotRecommendModel);
        } else if (holder instanceof HotGoodsHolder) {//热门商品
            HotGoodsHolder hotGoodsHolder = (HotGoodsHolder) holder;
            HotRecommendChildModel hotRecommendModel = (HotRecommendChildModel) mList.get(position);
            hotGoodsHolder.setInfo(hotRecommendModel);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the element's runtime class matters; for example a HotRecommendChildModel at
        // position 5 yields HOT_GOODS_TYPE, so position 5 gets a HotGoodsHolder.
        Object model = mList.get(position);
        int type = 0;
        if (model instanceof CategoryHotRecommendModel) {
            type = ROUND_ROBIN_TYPE;
        } else if (model instanceof HotRecommendChildModel) {
            type = HOT_GOODS_TYPE;
        } else if (model instanceof CategoryModuleListModel) {
            type = HOT_TITLE_TYPE;
        }
        return type;
    }

    @Override
    public int getItemCount() {
        // A list not yet set counts as zero rows, so nothing is bound before setmList.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Row holding the carousel; a single CategoryHotRecommendModel supplies all of its slides.
     */
    public class BannerHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.bannerview)
        BannerView mBannerview;

        public BannerHolder(View itemView) {
            super(itemView);
            // Fills mBannerview through this class's ViewBinder; this must happen before setInfo
            // touches the field.
            ButterKnife.bind(this, itemView);
        }


        /**
         * Flattens each top banner into one BannerModel, combining the banner's own schedule, name
         * and sort with the link fields of its first image only, then passes the list to the
         * carousel. Banners with no images are skipped, so three top banners where the second has
         * none give two slides. With a null model or no top banners the carousel is not updated
         * and keeps what it showed before.
         */
        public void setInfo(CategoryHotRecommendModel bannerModel) {
            if (bannerModel != null && !CommonTools.isListEmpty(bannerModel.topBannerList)) {
                List<BannerModel> bannerList = new ArrayList<>();
                for (HotRecommendModel topBanner : bannerModel.topBannerList) {
                    BannerModel mBannerModel = new BannerModel();
                    if (CommonTools.isListEmpty(topBanner.bannerImageList)) {
                        continue;
                    }
                    HotRecommendGrandsonModel bannerImageModel = topBanner.bannerImageList.get(0);
                    mBannerModel.onlineBeginTime = topBanner.onlineBeginTime;
                    mBannerModel.onlineEndTime = topBanner.onlineEndTime;
                    mBannerModel.bannerName = topBanner.bannerName;
                    mBannerModel.sort = topBanner.sort;

                    // Link type, keywords, activity fields and both id lists come from the first
                    // image, not from the banner.
                    mBannerModel.linkType = bannerImageModel.linkType;
                    mBannerModel.imageUrl = bannerImageModel.imageUrl;
                    mBannerModel.keywords = bannerImageModel.keywords;
                    mBannerModel.newSubjectActivityCode = bannerImageModel.newSubjectActivityCode;
                    mBannerModel.newSubjectActivityName = bannerImageModel.newSubjectActivityName;
                    mBannerModel.newSubjectActivityUrl = bannerImageModel.newSubjectActivityUrl;
                    mBannerModel.brandIdList = bannerImageModel.brandIdList;
                    mBannerModel.categoryIdList = bannerImageModel.categoryIdList;
                    bannerList.add(mBannerModel);
                }
                mBannerview.setInfo(bannerList, 2);
            }
        }

    }

    /**
     * Row showing the name of one recommendation module.
     */
    public class HotTitleHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_model_name)
        TextView mTvModelName;

        public HotTitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A null model leaves the previous text in place on a recycled row.
         */
        public void setInfo(CategoryModuleListModel hotRecommendModel) {
            if (hotRecommendModel != null) {
                mTvModelName.setText(hotRecommendModel.moduleName);
            }
        }

    }


    /**
     * Row for one recommended item: shows its name and first image, and turns a tap on the parent
     * layout into navigation plus click tracking.
     */
    public class HotGoodsHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_iamg)
        ImageView mIvIamg;
        @Bind(R.id.tv_goods_name)
        TextView mTvGoodsName;
        @Bind(R.id.ll_parent)
        LinearLayout mLLParent;

        /**
         * Model from the latest non-null setInfo, read by the click listener at tap time so a
         * recycled holder acts on its current item; while still null, taps are ignored.
         */
        private HotRecommendChildModel mChildModel;

        public HotGoodsHolder(View itemView) {
            super(itemView);
            // Binding must come before the listener below, which dereferences mLLParent; the
            // listener is attached once per holder and reads mChildModel only when tapped.
            ButterKnife.bind(this, itemView);

            //跳转
            mLLParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mChildModel != null) {
                        checkLinkType();
                    }
                }
            });
        }

        /**
         * Shows the name and the first image. An empty or missing image URL leaves the image view
         * empty.
         */
        public void setInfo(HotRecommendChildModel hotRecommendModel) {
            if (hotRecommendModel != null) {
                mChildModel = hotRecommendModel;
                mTvGoodsName.setText(mChildModel.bannerName);
                // Clears the image first so a recycled row does not keep the previous item's
                // picture when this item has no image list or an empty URL.
                mIvIamg.setImageDrawable(null);
                if (!CommonTools.isListEmpty(mChildModel.bannerImageList)) {
                    String imgUrl = mChildModel.bannerImageList.get(0).imageUrl;
                    if (!StringUtil.isEmpty(imgUrl)) {
                        // Uses the enclosing adapter's mContext, reachable because the holder is a
                        // non-static inner class.
                        ImageTools.display(mContext, imgUrl, mIvIamg);
                    }
                }
            }
        }

        /**
         * Routes a tap by the link type of the item's first image: 4 opens a keyword search, 10 an
         * activity page, 11 a search limited to the first brand id, 12 a search limited to the
         * category id list. Any other type, or an item without images, does nothing. Each handled
         * case opens its screen first and only then sends the record request; the keyword, brand
         * and category cases also send a ZhugeSDK event. Callers must ensure mChildModel is not
         * null.
         */
        private void checkLinkType() {
            HotRecommendGrandsonModel grandsonholder = null;
            if (!CommonTools.isListEmpty(mChildModel.bannerImageList)) {
                grandsonholder = mChildModel.bannerImageList.get(0);
            }
            if (grandsonholder != null) {
                //埋点
                BannerRecordRequestModel bannerRecordRequestModel = new BannerRecordRequestModel();
                bannerRecordRequestModel.actionName = "RecommendModule click";
                // Positions are reported one-based: an item with sort 0 in moduleIndex 2 is sent
                // as indexs 1 and moduleIndex 3.
                bannerRecordRequestModel.indexs = mChildModel.sort + 1;
                bannerRecordRequestModel.moduleIndex = mChildModel.moduleIndex + 1;
                bannerRecordRequestModel.links = grandsonholder.linkType;
                // One bundle shared by whichever branch runs; each branch fills only the keys its
                // target screen reads.
                Bundle bundle = new Bundle();
                if (grandsonholder.linkType == 4) {//关键字
                    bundle.putString("keyWord", grandsonholder.keywords);
                    bundle.putString("sourcePage", EnumBuriedPoint.HOT_RECOMMEND_MODULE.source);
                    ActivityManager.getInstance().junmpTo(TextSearchActivity.class, false, bundle);
                    //仅供埋点记录
                    bannerRecordRequestModel.linksname = grandsonholder.keywords;
                    BannerNumRecordService recordService = new BannerNumRecordService();
                    recordService.sendRequest(bannerRecordRequestModel);
                    String linkname;
                    // An empty keyword is reported to analytics under the fixed label instead of
                    // as an empty link name.
                    if (StringUtil.isEmpty(grandsonholder.keywords)) {
                        linkname = "关键字";
                    }else {
                        linkname = grandsonholder.keywords;
                    }

                    //埋点
                    JSONObject properties = new JSONObject();
                    // A JSONException is only printed; the event is still tracked with whatever
                    // properties were added before it.
                    try {
                        properties.put("位置", bannerRecordRequestModel.indexs);
                        properties.put("跳转链接", "关键字");
                        properties.put("链接名称", linkname);
                        properties.put("坑位模块", bannerRecordRequestModel.moduleIndex);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), "热门推荐模块", properties);

                } else if (grandsonholder.linkType == 10) {//活动
                    bundle.putString("name", grandsonholder.newSubjectActivityName);
                    bundle.putString("url", grandsonholder.newSubjectActivityUrl);
                    bundle.putString("source", EnumBuriedPoint.HOT_RECOMMEND_MODULE.source);
                    // Position and module index travel as strings, built by appending an empty
                    // string to the one-based ints.
                    bundle.putString("position", bannerRecordRequestModel.indexs  + "");
                    bundle.putString("moduleIndex", bannerRecordRequestModel.moduleIndex + "");
                    ActivityManager.getInstance().junmpTo(NewSubjectActivity.class, false, bundle);
                    //仅供埋点记录
                    bannerRecordRequestModel.activeCode = grandsonholder.newSubjectActivityCode;
                    bannerRecordRequestModel.linksname = grandsonholder.newSubjectActivityName;
                    BannerNumRecordService recordService = new BannerNumRecordService();
                    recordService.sendRequest(bannerRecordRequestModel);
                } else if (grandsonholder.linkType == 11) {//限定品牌
                    // With no brand ids, the whole branch is skipped: no navigation, no record and
                    // no event.
                    if (!CommonTools.isListEmpty(grandsonholder.brandIdList)) {
                        BrandModel brandModel = new BrandModel();
                        // Only the first brand id is used, passed as the JSON of a BrandModel that
                        // carries just that id.
                        brandModel.id = grandsonholder.brandIdList.get(0);
                        bundle.putString("BrandJson", JsonUtil.toJson(brandModel));
                        bundle.putString("sourcePage", EnumBuriedPoint.HOT_RECOMMEND_MODULE.source);
                        ActivityManager.getInstance().junmpTo(TextSearchActivity.class, false, bundle);

                        //埋点
                        JSONObject properties = new JSONObject();
                        try {
                            properties.put("位置", bannerRecordRequestModel.indexs);
                            properties.put("跳转链接", "限定品牌");
                            properties.put("链接名称", "限定品牌");
                            properties.put("坑位模块", bannerRecordRequestModel.moduleIndex);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), "热门推荐模块", properties);

                        // The link name is set after the event is tracked, so it reaches only the
                        // service request.
                        bannerRecordRequestModel.linksname = "限定品牌跳转";
                        BannerNumRecordService recordService = new BannerNumRecordService();
                        recordService.sendRequest(bannerRecordRequestModel);
                    }
                } else if (grandsonholder.linkType == 12) {//限定类目
                    // As in the brand case, an empty category list skips navigation and both
                    // tracking calls.
                    if (!CommonTools.isListEmpty(grandsonholder.categoryIdList)) {
                        CategoryModel categoryModel = new CategoryModel();
                        // The search screen gets an empty CategoryModel as JSON plus the full
                        // category id list, serialized separately with JsonUtil.
                        bundle.putString("CategoryJson", JsonUtil.toJson(categoryModel));
                        bundle.putString("categoryIds3Level", JsonUtil.toJson(grandsonholder.categoryIdList));
                        bundle.putString("sourcePage", EnumBuriedPoint.HOT_RECOMMEND_MODULE.source);
                        ActivityManager.getInstance().junmpTo(TextSearchActivity.class, false, bundle);

                        //埋点
                        JSONObject properties = new JSONObject();
                        try {
                            properties.put("位置", bannerRecordRequestModel.indexs);
                            properties.put("跳转链接", "限定类目");
                            properties.put("链接名称", "限定类目");
                            properties.put("坑位模块", bannerRecordRequestModel.moduleIndex);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), "热门推荐模块", properties);

                        bannerRecordRequestModel.linksname = "限定类目跳转";
                        BannerNumRecordService recordService = new BannerNumRecordService();
                        recordService.sendRequest(bannerRecordRequestModel);
                    }
                }
            }
        }


    }
}
