/*
 * Drives the home page's RecyclerView from one mixed List<Object>, where position 0, each entry's
 * class and a set of marker strings choose one of many row layouts. getItemViewType maps an entry
 * to an int type, onCreateViewHolder builds the matching holder, and onBindViewHolder casts the
 * entry back and passes it to that holder's setInfo. Most tappable holders turn a link-type code
 * into navigation through ActivityManager.junmpTo, send a BannerNumRecordService click record, and
 * then report the tap through zhugeIo. Some state is shared by all holders and sits on the
 * adapter: the single BannerView, the list, the span lookup that setLookSize must supply before
 * product rows bind, the next value for the promotion row, and the isLoad and isAddToCart flags.
 */
package com.ixvoro.android.dianjia.view.first;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.BaseApplication;
import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.model.react.ReactActiveModel;
import com.ixvoro.android.dianjia.model.request.BannerRecordRequestModel;
import com.ixvoro.android.dianjia.model.request.RecordRequestModel;
import com.ixvoro.android.dianjia.model.request.RecordShoppingCarModel;
import com.ixvoro.android.dianjia.model.response.BannerModel;
import com.ixvoro.android.dianjia.model.response.BrandActivityHomeModel;
import com.ixvoro.android.dianjia.model.response.CategoryModel;
import com.ixvoro.android.dianjia.model.response.CouponCenterInfo;
import com.ixvoro.android.dianjia.model.response.DisplayTaskModel;
import com.ixvoro.android.dianjia.model.response.GlideApp;
import com.ixvoro.android.dianjia.model.response.HeadLinesVoModel;
import com.ixvoro.android.dianjia.model.response.NewSubjectModel;
import com.ixvoro.android.dianjia.model.response.ProductModel;
import com.ixvoro.android.dianjia.model.response.SmallBannerModel;
import com.ixvoro.android.dianjia.model.response.SnapUpModel;
import com.ixvoro.android.dianjia.model.response.SubjectCombinationModel;
import com.ixvoro.android.dianjia.model.response.TodayPromotionModel;
import com.ixvoro.android.dianjia.model.response.ZhuGeIOModel;
import com.ixvoro.android.dianjia.service.BannerNumRecordService;
import com.ixvoro.android.dianjia.service.InsertNumRecordService;
import com.ixvoro.android.dianjia.service.ShoppingCarManagerService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.EnumBuriedPoint;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.util.TimeUtil;
import com.ixvoro.android.dianjia.util.anim.AnimTools;
import com.ixvoro.android.dianjia.util.image.ImageTools;
import com.ixvoro.android.dianjia.view.main.MainActivity;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.my.exhibition.DisplayAwardActivity;
import com.ixvoro.android.dianjia.view.my.neighbor.NeighborPropagateActivity;
import com.ixvoro.android.dianjia.view.product.detail.NewProductDetailActivity;
import com.ixvoro.android.dianjia.view.product.list.ProductsGridActivity;
import com.ixvoro.android.dianjia.view.product.search.TextSearchActivity;
import com.ixvoro.android.dianjia.view.react.ReactNativeActivity;
import com.ixvoro.android.dianjia.widget.AlertDialog;
import com.ixvoro.android.dianjia.widget.BannerView;
import com.ixvoro.android.dianjia.widget.MarqueeView;
import com.ixvoro.android.dianjia.widget.PromotiveActionView;
import com.ixvoro.android.dianjia.widget.TodayPromotionView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页GridViewAdapter
 */
public class FirstGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Built from the constructor's context; onCreateViewHolder uses it to inflate every row except
     * the banner, always with attachToRoot false so RecyclerView attaches the view itself. The int
     * constants below are the view types getItemViewType returns; an entry that matches none of
     * its branches gets type 0, which has no constant here.
     */
    private final LayoutInflater mLayoutInflater;
    //首页Banner条目
    private final int TYPE_BANNER = 1;
    //下面五图条目
    private final int TYPE_FOUR_CIRCLE = 2;
    //标题条目
    private final int TYPE_TITLE = 3;

    //今日特卖
    private final int TYPE_PROMOTION = 4;
    //商品列表
    private final int TYPE_PRODUCT = 5;
    //商品推荐
    private final int TYPE_CATEGORY = 6;
    // 领券中心
    private final int TYPE_COUPON_CENTER = 7;
    // 抢购提醒
    private final int TYPE_SNAP_UP = 8;
    // 品牌方头部
    private final int TYPE_BRAND_TITLE = 9;
    // 品牌方商品
    private final int TYPE_BRAND_BRANDS = 10;
    // 查看更多
    private final int TYPE_BRAND_MORE = 11;
    // 陈列指南标题
    private final int TYPE_DISPLAY_TITLE = 12;
    //  陈列指南
    private final int TYPE_DISPLAY_ITEM = 13;
    // 展览赛
    private final int TYPE_EXHIBITIONS_ITEM = 14;
    // 新Banner
    private final int TYPE_NEW_BANNER = 15;
    // 头条
    private final int TYPE_HEAD_LINE = 16;
    // 市场热门专题
    private final int TYPE_MARKET_POPULAR = 17;
    //市场爆款专题标题
    private final int TYPE_MARKET_EXPLOSIVE_TITLE = 18;
    //热门类目标题
    private final int TYPE_POPULAR_CATEGORY_TITLE = 19;
    //猜你喜欢
    private final int TYPE_GUESS_LIKE = 20;
    /**
     * Context for image loading, cart animations, the cart service, toasts and dialogs; it is also
     * the context the BannerView is built with.
     */
    private final Context mContext;
    /**
     * Created once in the constructor and reused as the itemView of the banner holder, so
     * display() and hide() can reach it even when no holder is bound.
     */
    private BannerView bannerView;
    /**
     * Handed to the BannerView and cast to FirstPageFragment in SnapUpViewHolder, so it must be
     * that type whenever the list holds a snap-up entry.
     */
    private Fragment mFragment;
    /**
     * Passed unchanged to TodayPromotionView.setInfo on each bind; setNext does not notify, so a
     * new value shows only when the promotion row is bound again.
     */
    private int next;

    /**
     * Null until setObjectList runs; while null, getItemCount gives 0 and getItemViewType gives 0.
     * The reference given by the caller is kept as is, so the caller, updateSysTime and the
     * holders that scan it all work on the same list.
     */
    private List<Object> mList = null;

    /**
     * Builds the BannerView before any holder exists and gives it the fragment, so the banner
     * holder can wrap an already configured view.
     */
    public FirstGridAdapter(Context context, Fragment fragment) {
        mContext = context;
        mFragment = fragment;
        mLayoutInflater = LayoutInflater.from(context);
        bannerView = new BannerView(mContext);
        bannerView.setFragment(mFragment);
    }

    /**
     * Only stores the value; call notifyDataSetChanged or setObjectList afterwards for an already
     * bound promotion row to pick it up.
     */
    public void setNext(int next) {
        this.next = next;
    }

    /**
     * 设置ObjectList数据
     *
     * @param list 数据
     */
    public void setObjectList(List<Object> list) {
        // Replaces the list reference and rebinds every row; passing null empties the adapter,
        // because getItemCount then returns 0.
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy; changes made through it show only after one of the notify
     * calls.
     */
    public List<Object> getObjectList() {
        return mList;
    }


    /**
     * Creates a holder for the type given by getItemViewType. The banner type wraps the shared
     * bannerView, sized to fill the width at 182dp tall; all others inflate their layout against
     * the parent so they get its layout params. A type with no branch here, 0 among them, leaves
     * holder null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_BANNER) {
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonTools.dpToPx(182));
            bannerView.setLayoutParams(params);
            holder = new BannerHolder(bannerView);
        } else if (viewType == TYPE_TITLE) {
            holder = new TitleViewHolder(mLayoutInflater.inflate(R.layout.view_title, parent, false));
        } else if (viewType == TYPE_FOUR_CIRCLE) {
            holder = new FiveCircleViewHolder(mLayoutInflater.inflate(R.layout.view_five_circle, parent, false));
        } else if (viewType == TYPE_PROMOTION) {
            holder = new TodayPromotionViewHolder(mLayoutInflater.inflate(R.layout.view_new_promotion, parent, false));
        } else if (viewType == TYPE_PRODUCT) {
            holder = new GridProductViewHolder(mLayoutInflater.inflate(R.layout.view_grid_product, parent, false));
        } else if (viewType == TYPE_COUPON_CENTER) {
            holder = new CouponCenterViewHolder(mLayoutInflater.inflate(R.layout.view_coupon_center, parent, false));
        } else if (viewType == TYPE_SNAP_UP) {
            holder = new SnapUpViewHolder(mLayoutInflater.inflate(R.layout.view_snap_up, parent, false));
        } else if (viewType == TYPE_BRAND_TITLE) {
            holder = new BrandTitleViewHolder(mLayoutInflater.inflate(R.layout.view_brand_area_group, parent, false));
        } else if (viewType == TYPE_BRAND_BRANDS) {
            holder = new BrandBrandsViewHolder(mLayoutInflater.inflate(R.layout.view_brand_item, parent, false));
        } else if (viewType == TYPE_DISPLAY_TITLE) {
            holder = new DisplayTitleViewHolder(mLayoutInflater.inflate(R.layout.view_display_title, parent, false));
        } else if (viewType == TYPE_DISPLAY_ITEM) {
            holder = new DisplayItemViewHolder(mLayoutInflater.inflate(R.layout.view_display_item, parent, false));
        } else if (viewType == TYPE_EXHIBITIONS_ITEM) {
            holder = new ExhibitionHolder(mLayoutInflater.inflate(R.layout.view_exhibitation, parent, false));
        } else if (viewType == TYPE_NEW_BANNER) {
            holder = new NewBannerViewHolder(mLayoutInflater.inflate(R.layout.view_new_banner, parent, false));
        } else if (viewType == TYPE_HEAD_LINE) {
            holder = new HeadLinesViewHolder(mLayoutInflater.inflate(R.layout.layout_views_head_lines, parent, false));
        } else if (viewType == TYPE_MARKET_POPULAR) {
            holder = new MarketAndPopularViewHolder(mLayoutInflater.inflate(R.layout.view_markrt_popular_subject, parent, false));
        } else if (viewType == TYPE_MARKET_EXPLOSIVE_TITLE) {
            holder = new SubjectTitleViewHolder(mLayoutInflater.inflate(R.layout.view_subject_title, parent, false));
        } else if (viewType == TYPE_POPULAR_CATEGORY_TITLE) {
            holder = new HotCategoryViewHolder(mLayoutInflater.inflate(R.layout.view_hot_category, parent, false));
        } else if (viewType == TYPE_GUESS_LIKE) {
            holder = new GuessLikeViewHolder(mLayoutInflater.inflate(R.layout.view_guess_like, parent, false));
        }

        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Dispatches on the holder's class and casts the entry at the same position, so each
        // entry's class must agree with the type getItemViewType gave it. Position 0 is always the
        // banner, so mList.get(0) must be a List<BannerModel>. Product cards also get their span
        // index from lookup with a span count of 60, so setLookSize must have run first; index 0
        // marks a card in the left column.
        if (holder instanceof BannerHolder) {
            //刷新我们添加的Banner
            ((BannerHolder) holder).setInfo((List<BannerModel>) mList.get(position));
        } else if (holder instanceof FiveCircleViewHolder) {
            ((FiveCircleViewHolder) holder).setInfo((SmallBannerModel) mList.get(position));
        } else if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).setInfo((String) mList.get(position));
        } else if (holder instanceof TodayPromotionViewHolder) {
            ((TodayPromotionViewHolder) holder).setInfo((TodayPromotionModel) mList.get(position));
        } else if (holder instanceof GridProductViewHolder) {
            ((GridProductViewHolder) holder).setInfo((ProductModel) mList.get(position), lookup.getSpanIndex(position, 60));
        } else if (holder instanceof CategoryViewHolder) {
            ((CategoryViewHolder) holder).setInfo((CategoryModel) mList.get(position));
        } else if (holder instanceof CouponCenterViewHolder) {
            ((CouponCenterViewHolder) holder).setInfo((CouponCenterInfo) mList.get(position));
        } else if (holder instanceof SnapUpViewHolder) {
            ((SnapUpViewHolder) holder).setInfo((SnapUpModel) mList.get(position));
        } else if (holder instanceof BrandTitleViewHolder) {
            ((BrandTitleViewHolder) holder).setInfo((String) mList.get(position));
        } else if (holder instanceof BrandBrandsViewHolder) {
            ((BrandBrandsViewHolder) holder).setInfo((BrandActivityHomeModel) mList.get(position));
        } else if (holder instanceof DisplayItemViewHolder) {
            DisplayItemViewHolder itemViewHolder = (DisplayItemViewHolder) holder;
            final DisplayTaskModel mDisplayTaskModel = (DisplayTaskModel) mList.get(position);
            itemViewHolder.setInfo(mDisplayTaskModel);
            // Reset before deciding because holders are recycled: a holder that showed the line
            // under one task would otherwise keep it when bound to a task in the middle of a run.
            itemViewHolder.viewLine.setVisibility(View.GONE);
            // The line shows under a task only when the next item is not a task, i.e. under the
            // last task of a run. The last position has no next item, so it never gets
            // it. With 10 items, position 9 stays without a line.
            if (position + 1 < mList.size()) {
                Object object = mList.get(position + 1);
                if (!(object instanceof DisplayTaskModel)) {
                    itemViewHolder.viewLine.setVisibility(View.VISIBLE);
                }
            }
        } else if (holder instanceof ExhibitionHolder) {
            //展示展览赛
            ((ExhibitionHolder) holder).setInfo((String) mList.get(position));
        } else if (holder instanceof NewBannerViewHolder) {
            //新版横幅
            ((NewBannerViewHolder) holder).setInfo((BannerModel) mList.get(position));
        } else if (holder instanceof HeadLinesViewHolder) {
            //首页头条
            ((HeadLinesViewHolder) holder).setInfo((HeadLinesVoModel) mList.get(position));
        } else if (holder instanceof MarketAndPopularViewHolder) {
            //市场热门专题
            ((MarketAndPopularViewHolder) holder).setInfo((SubjectCombinationModel) mList.get(position));
        } else if (holder instanceof GuessLikeViewHolder) {
            //猜你喜欢
            ((GuessLikeViewHolder) holder).showDivider(false);
            // The top divider shows only when the entry just before is the headline row; the check
            // against -1 keeps position 0 from reading index -1. For example, with [banners,
            // headline, "guess_like"], position 2 shows the divider, while with [banners, coupon,
            // "guess_like"] it stays hidden.
            if (position - 1 > -1 && mList.get(position - 1) instanceof HeadLinesVoModel) {
                ((GuessLikeViewHolder) holder).showDivider(true);
            }
        }
    }

    /**
     * Turns an entry into a view type. Position 0 is tested before any class, so the banner list
     * there never reaches the class checks, while a single BannerModel anywhere else becomes a
     * new-banner row. Strings are sorted by their text, and every other class is matched with
     * instanceof in the order shown.
     */
    @Override
    public int getItemViewType(int position) {
        int type = 0;
        if (mList != null) {
            Object object = mList.get(position);
            // Position 0 is the banner whatever its entry holds; onBindViewHolder relies on this
            // to cast that entry to a list of banners.
            if (position == 0) {
                type = TYPE_BANNER;
            } else if (object instanceof SmallBannerModel) {
                type = TYPE_FOUR_CIRCLE;
            } else if (object instanceof HeadLinesVoModel) {
                type = TYPE_HEAD_LINE;
            } else if (object instanceof String) {
                // 字符串条目按内容区分标题类型
                String value = (String) object;
                // Only the brand header is matched with contains, so its string can carry extra
                // text such as an area id after a colon, which BrandTitleViewHolder parses. The
                // other marker strings must match exactly; a string that matches none becomes a
                // plain title that shows its own text.
                if (value.contains("brand_head")) {
                    type = TYPE_BRAND_TITLE;
                } else if (value.equals("display_guide")) {
                    type = TYPE_DISPLAY_TITLE;
                } else if (value.equals("exhibition")) {
                    type = TYPE_EXHIBITIONS_ITEM;
                } else if (value.equals("subjectMarketTitle")) {
                    type = TYPE_MARKET_EXPLOSIVE_TITLE;
                } else if (value.equals("hotCategoryTitle")) {
                    type = TYPE_POPULAR_CATEGORY_TITLE;
                } else if (value.equals("guess_like")) {
                    type = TYPE_GUESS_LIKE;
                } else {
                    // TitleViewHolder shows this string as the title text, so any text not used as
                    // a marker appears on screen as is.
                    type = TYPE_TITLE;
                }
            } else if (object instanceof TodayPromotionModel) {
                type = TYPE_PROMOTION;
            } else if (object instanceof ProductModel) {
                type = TYPE_PRODUCT;
            } else if (object instanceof CouponCenterInfo) {
                type = TYPE_COUPON_CENTER;
            } else if (object instanceof BannerModel) {
                type = TYPE_NEW_BANNER;
            } else if (object instanceof SnapUpModel) {
                type = TYPE_SNAP_UP;
            } else if (object instanceof BrandActivityHomeModel) {
                type = TYPE_BRAND_BRANDS;
            } else if (object instanceof DisplayTaskModel) {
                type = TYPE_DISPLAY_ITEM;
            } else if (object instanceof SubjectCombinationModel) {
                type = TYPE_MARKET_POPULAR;
            }
        }
        // Stays 0 when mList is null or the entry's class matches no branch.
        return type;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView asks for no types or holders until
        // setObjectList supplies data.
        return mList == null ? 0 : mList.size();
    }

    /**
     * 更新抢购模块的服务器时间
     */
    public void updateSysTime(long sysCTime) {
        // A null list leaves nothing to update and skips the notify below.
        if (mList == null) {
            return;
        }
        for (Object item : mList) {
            // Only a snap-up entry that still has a name is updated; once a name is cleared below,
            // later calls skip that entry.
            if (item instanceof SnapUpModel && !StringUtil.isEmpty(((SnapUpModel) item).homePageSnapUpName)) {
                SnapUpModel snapUpModel = (SnapUpModel) item;
                // working is cleared on every update; the snap-up view reads currentServerTime and
                // working when it is bound again.
                snapUpModel.currentServerTime = sysCTime;
                snapUpModel.working = false;
                // 最后一个抢购时段结束后不再显示抢购
                if (sysCTime >= snapUpModel.snapUpPeriodList.get(snapUpModel.snapUpPeriodList.size() - 1).periodEndTime) {
                    snapUpModel.homePageSnapUpName = null;
                }
                // Only the first matching snap-up entry is updated, even if the list holds more
                // than one.
                break;
            }
        }
        // Rebinds every row even when no snap-up entry matched, so all bound rows refresh on each
        // call.
        notifyDataSetChanged();
    }

    // 专题标题
    private class SubjectTitleViewHolder extends RecyclerView.ViewHolder {

        /**
         * Only binds views; this title row has no setInfo, so onBindViewHolder leaves it as
         * inflated.
         */
        public SubjectTitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //热门类目的ViewHolder
    class HotCategoryViewHolder extends RecyclerView.ViewHolder {
        /**
         * Only binds views; like the subject title, this row shows fixed layout content and has no
         * setInfo.
         */
        public HotCategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 市场热门专题的
     */
    class MarketAndPopularViewHolder extends RecyclerView.ViewHolder {

        /**
         * The layout holds a two-column group and a four-column group; setInfo shows one and hides
         * the other. Each group has a picture, an empty placeholder, a divider used on the last
         * row and a thin line used on other rows.
         */
        @Bind(R.id.ll_two_col)
        LinearLayout llTwoCol;
        @Bind(R.id.iv_large_pic)
        ImageView ivLargePic;
        @Bind(R.id.iv_large_empty)
        ImageView ivLargeEmpty;
        @Bind(R.id.v_two_divider)
        View vTwoDivider;
        @Bind(R.id.v_two_line)
        View vTwoLine;
        @Bind(R.id.ll_four_col)
        LinearLayout llFourCol;
        @Bind(R.id.iv_small_pic)
        ImageView ivSmallPic;
        @Bind(R.id.iv_small_empty)
        ImageView ivSmallEmpty;
        @Bind(R.id.v_four_divider)
        View vFourDivider;
        @Bind(R.id.v_four_line)
        View vFourLine;

        /**
         * The first banner of the bound combination, or null when it has none; clicks do nothing
         * while it is null.
         */
        private NewSubjectModel model;
        /**
         * Kept so a click can read activityType, which picks the action name, the search and
         * subject source values and, through zhugeIo, the analytics event name.
         */
        private SubjectCombinationModel mSubjectCombinationModel;

        public MarketAndPopularViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A null combination changes nothing, so the holder keeps whatever the previous bind
         * showed.
         */
        public void setInfo(SubjectCombinationModel subjectCombinationModel) {
            if (subjectCombinationModel != null) {
                mSubjectCombinationModel = subjectCombinationModel;
                // Only the first banner is used; any further banners in the list are ignored.
                if (!CommonTools.isListEmpty(subjectCombinationModel.banners)) {
                    model = subjectCombinationModel.banners.get(0);
                } else {
                    model = null;
                }
                // Only styleType 1 and 2 are handled; any other value leaves both groups as the
                // previous bind left them.
                if (subjectCombinationModel.styleType == 1) {
                    // 两列显示
                    llTwoCol.setVisibility(View.VISIBLE);
                    llFourCol.setVisibility(View.GONE);
                    // The last row shows the divider instead of the thin line; other rows show the
                    // line instead.
                    if (subjectCombinationModel.isLastRow) {
                        // 说明是最后一行 显示分界线
                        vTwoDivider.setVisibility(View.VISIBLE);
                        vTwoLine.setVisibility(View.GONE);
                    } else {
                        // 不是最后一行
                        vTwoDivider.setVisibility(View.GONE);
                        vTwoLine.setVisibility(View.VISIBLE);
                    }
                    // With no banner the picture is hidden and the placeholder shown; the
                    // placeholder is not cleared from any image URL.
                    if (model != null) {
                        //模块图片
                        ivLargePic.setVisibility(View.VISIBLE);
                        ImageTools.display(mContext, model.appImageUrl, ivLargePic);
                        ivLargeEmpty.setVisibility(View.GONE);
                    } else {
                        // 显示默认缺省图
                        ivLargePic.setVisibility(View.GONE);
                        ivLargeEmpty.setVisibility(View.VISIBLE);
                    }
                } else if (subjectCombinationModel.styleType == 2) {
                    // 四列显示
                    llTwoCol.setVisibility(View.GONE);
                    // The four-column branch mirrors the two-column one with the small picture,
                    // placeholder, divider and line views.
                    llFourCol.setVisibility(View.VISIBLE);
                    if (subjectCombinationModel.isLastRow) {
                        // 说明是最后一行 显示分界线
                        vFourDivider.setVisibility(View.VISIBLE);
                        vFourLine.setVisibility(View.GONE);
                    } else {
                        // 不是最后一行
                        vFourDivider.setVisibility(View.GONE);
                        vFourLine.setVisibility(View.VISIBLE);
                    }
                    if (model != null) {
                        //模块图片
                        ivSmallPic.setVisibility(View.VISIBLE);
                        ImageTools.display(mContext, model.appImageUrl, ivSmallPic);
                        ivSmallEmpty.setVisibility(View.GONE);
                    } else {
                        // 显示默认缺省图
                        ivSmallPic.setVisibility(View.GONE);
                        ivSmallEmpty.setVisibility(View.VISIBLE);
                    }
                }
            }

        }


        /**
         * One handler serves both groups. Nothing happens unless setInfo found a banner and that
         * banner has a non-empty app image URL, so placeholder tiles are not clickable targets in
         * effect.
         */
        @OnClick({R.id.ll_two_col, R.id.ll_four_col})
        public void getDetailInfo(View view) {
            switch (view.getId()) {
                case R.id.ll_two_col:
                case R.id.ll_four_col: {
                    if (model != null) {
                        BannerRecordRequestModel clickRecord = new BannerRecordRequestModel();
                        // activityType 1 gives the theme-market action name and any other value
                        // gives the hot-category name; the same test picks the source values in
                        // cases 4 and 10.
                        if (mSubjectCombinationModel.activityType == 1) {
                            clickRecord.actionName = "Theme market";
                        } else {
                            clickRecord.actionName = "Hot category";
                        }
                        clickRecord.links = model.linkType4App;
                        // Times are copied only when positive, so a banner with 0 leaves the
                        // record's own default for that field.
                        if (model.beginTime > 0) {
                            clickRecord.onlineTimeBegin = model.beginTime;//上线时间
                        }
                        if (model.endTime > 0) {
                            clickRecord.onlineTimeEnd = model.endTime;//下线时间
                        }

                        final NewSubjectModel detailModel = model;
                        // An empty image URL ends the click here: no navigation, no record and no
                        // zhugeIo call.
                        if (!StringUtil.isEmpty(detailModel.appImageUrl)) {
                            // Dispatches on the banner's link type (the code list sits above
                            // zhugeIo). Every listed case but 10 sends one click record after
                            // navigating; a value with no case navigates nowhere and sends no
                            // record, but still reaches zhugeIo below.
                            switch (detailModel.linkType4App) {

                                // -1 only records the click with a fixed name and the banner's
                                // site; no screen opens.
                                case -1:
                                    clickRecord.linksname = "不跳转";
                                    clickRecord.indexs = detailModel.site;//在首页位置
                                    BannerNumRecordService recordService = new BannerNumRecordService();
                                    recordService.sendRequest(clickRecord);
                                    break;
                                // Type 0 opens the web page with the banner's title and URL. The
                                // URL itself becomes the record's link name, with a fixed label
                                // when the URL is empty.
                                case 0:
                                    //跳转到H5页面
                                    Bundle bundle = new Bundle();
                                    bundle.putString("title", detailModel.newSubjectActivityName);
                                    bundle.putString("url", detailModel.url4App);
                                    ActivityManager.getInstance().junmpTo(FirstPageBannerHActivity.class, false, bundle);
                                    if (!StringUtil.isEmpty(detailModel.url4App)) {
                                        clickRecord.linksname = detailModel.url4App;//链接名称
                                    } else {
                                        clickRecord.linksname = "H5页面";//链接名称
                                    }
                                    clickRecord.indexs = detailModel.site;//在首页位置
                                    BannerNumRecordService recordService1 = new BannerNumRecordService();
                                    recordService1.sendRequest(clickRecord);
                                    break;
                                // Type 3 opens the product grid with only a title; the activity
                                // name also becomes the link name.
                                case 3:
                                    Bundle productsGridExtras = new Bundle();
                                    productsGridExtras.putString("title", detailModel.newSubjectActivityName);
                                    ActivityManager.getInstance().junmpTo(ProductsGridActivity.class, false, productsGridExtras);
                                    clickRecord.linksname = detailModel.newSubjectActivityName;//链接名称
                                    clickRecord.indexs = detailModel.site;//在首页位置
                                    BannerNumRecordService recordService4 = new BannerNumRecordService();
                                    recordService4.sendRequest(clickRecord);
                                    break;
                                // Type 4 opens text search with the banner's keywords; the source
                                // value depends on activityType, as in the action name above.
                                case 4:
                                    //跳转到搜索页面
                                    Bundle searchExtras = new Bundle();
                                    searchExtras.putString("keyWord", detailModel.keywords);
                                    if (mSubjectCombinationModel.activityType == 1) {
                                        searchExtras.putString("sourcePage", EnumBuriedPoint.SUBJECT_MARKET_LIST.source);
                                    } else {
                                        searchExtras.putString("sourcePage", EnumBuriedPoint.HOT_CATEGORY.source);
                                    }
                                    ActivityManager.getInstance().junmpTo(TextSearchActivity.class, false, searchExtras);
                                    clickRecord.linksname = detailModel.keywords;//链接名称
                                    clickRecord.indexs = detailModel.site;//在首页位置
                                    BannerNumRecordService recordService2 = new BannerNumRecordService();
                                    recordService2.sendRequest(clickRecord);
                                    break;
                                // Type 5 opens the React Native page. On API 23 and up, if
                                // write-storage permission is missing it asks for it with request
                                // code 1 and returns, so the tap must be repeated after granting.
                                // The view's context must be an Activity for the cast.
                                case 5:
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        int permission = ContextCompat.checkSelfPermission(view.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                        if (permission != PackageManager.PERMISSION_GRANTED) {
                                            ActivityCompat.requestPermissions((Activity) view.getContext(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                                            return;
                                        }
                                    }
                                    // If the local JS bundle file does not exist yet, a toast asks
                                    // to retry and the method returns before any record or zhugeIo
                                    // call.
                                    File file = new File(ReactNativeActivity.JS_BUNDLE_LOCAL_PATH_FILE);
                                    //ReactNative文件不存在时提示稍后再试
                                    if (!file.exists()) {
                                        CommonTools.showToast("资源加载中，请稍后再试");
                                        return;
                                    }
                                    // The token is set only when a user model exists; otherwise
                                    // the model goes out without one.
                                    ReactActiveModel reactActiveModel = new ReactActiveModel();
                                    if (Config.getInstance().getUserModel() != null) {
                                        reactActiveModel.token = Config.getInstance().getUserModel().token;
                                    }
                                    // Turns the cart amount into a short label for the page.
                                    // compareMoney(a, b) < 0 means a is below b, as
                                    // isShowOriginalPrice also relies on. Traced: "0" or "-3"
                                    // gives "", "56.5" gives "¥56.5" with the raw text kept,
                                    // "250.8" gives "¥250", "9999" gives "¥9999", "12000" gives
                                    // "¥9999+". An empty or null amount gives "".
                                    String number = ShoppingCarManagerService.getInstance().getShoppingCarAmount();
                                    if (StringUtil.isEmpty(number)) {
                                        number = "";
                                    } else {
                                        try {
                                            //null,0-零元,0-100,100-9999,大于9999
                                            double realNumber = Double.valueOf(number);
                                            if (CommonTools.compareMoney(0, realNumber) >= 0) {
                                                number = "";
                                            } else if (CommonTools.compareMoney(0, realNumber) < 0 && CommonTools.compareMoney(100, realNumber) > 0) {
                                                number = "¥" + number;
                                            } else if (CommonTools.compareMoney(9999, realNumber) >= 0) {
                                                int num = (int) Math.floor(realNumber);
                                                number = "¥" + num;
                                            } else {
                                                number = "¥" + 9999 + "+";
                                            }
                                        } catch (Exception e) {
                                            // Text that Double.valueOf cannot parse, such as
                                            // "abc", lands here and also yields an empty label.
                                            e.printStackTrace();
                                            number = "";
                                        }
                                    }

                                    // The token, label and activity id travel as one JSON string
                                    // under the "data" key.
                                    reactActiveModel.num = number;
                                    reactActiveModel.subjectActivityId = detailModel.subjectActivityId4App;
                                    Bundle reactExtras = new Bundle();
                                    reactExtras.putString("data", JsonUtil.toJson(reactActiveModel));
                                    ActivityManager.getInstance().junmpTo(ReactNativeActivity.class, false, reactExtras);
                                    clickRecord.linksname = detailModel.newSubjectActivityName;//链接名称
                                    // The record keeps the activity id as a long, while the React
                                    // model takes it as read from the banner.
                                    clickRecord.activityID = (long) detailModel.subjectActivityId4App;
                                    clickRecord.indexs = detailModel.site;//在首页位置
                                    BannerNumRecordService service = new BannerNumRecordService();
                                    service.sendRequest(clickRecord);
                                    break;
                                // Type 6 opens the promotional page by its id and title; the title
                                // also becomes the link name.
                                case 6:
                                    Bundle propagandaExtras = new Bundle();
                                    propagandaExtras.putString("title", detailModel.propagandTitle);
                                    propagandaExtras.putLong("id", detailModel.propagandisticPageId4App);
                                    ActivityManager.getInstance().junmpTo(FirstPagePropagandaActivity.class, false, propagandaExtras);
                                    clickRecord.linksname = detailModel.propagandTitle;//链接名称
                                    clickRecord.indexs = detailModel.site;//在首页位置
                                    BannerNumRecordService recordService3 = new BannerNumRecordService();
                                    recordService3.sendRequest(clickRecord);
                                    break;
                                // Type 7 opens the coupon center with a fixed link name in the
                                // record.
                                case 7:
                                    //跳转到领券中心
                                    Bundle bundles = new Bundle();
                                    bundles.putString("sourcePage", EnumBuriedPoint.HOME_SMALL_BANNER.source);
                                    ActivityManager.getInstance().junmpTo(CouponCenterActivity.class, false, bundles);
                                    clickRecord.linksname = "领券中心";//链接名称
                                    clickRecord.indexs = detailModel.site;//在首页位置
                                    BannerNumRecordService recordService5 = new BannerNumRecordService();
                                    recordService5.sendRequest(clickRecord);
                                    break;
                                // Types 8 and 9 open the same screen; the link type itself goes
                                // along as activeType. No site index is set on this record.
                                case 8:
                                case 9:
                                    Bundle newYearExtras = new Bundle();
                                    newYearExtras.putString("name", detailModel.newSubjectActivityName);
                                    newYearExtras.putString("url", detailModel.newSubjectActivityUrl);
                                    newYearExtras.putInt("activeType", detailModel.linkType4App);
                                    ActivityManager.getInstance().junmpTo(NewYearActivity.class, false, newYearExtras);
                                    clickRecord.linksname = "新年活动";//链接名称
                                    BannerNumRecordService recordService6 = new BannerNumRecordService();
                                    recordService6.sendRequest(clickRecord);
                                    break;
                                // Type 10 opens the subject page; the time range is added only
                                // when both times are positive. This case sends no click record,
                                // and zhugeIo returns early for type 10, so no analytics event is
                                // sent either.
                                case 10:
                                    Bundle subjectExtras = new Bundle();
                                    subjectExtras.putString("name", detailModel.newSubjectActivityName);
                                    subjectExtras.putString("url", detailModel.newSubjectActivityUrl);
                                    subjectExtras.putString("activityId", detailModel.subjectActivityId4App + "");
                                    if (detailModel.beginTime > 0 && detailModel.endTime > 0) {
                                        subjectExtras.putString("time", TimeUtil.getTime(detailModel.beginTime, TimeUtil.DATE_FORMAT_DATE) + "-"
                                                + TimeUtil.getTime(detailModel.endTime, TimeUtil.DATE_FORMAT_DATE));
                                    }
                                    String source;
                                    if (mSubjectCombinationModel.activityType == 1) {
                                        source = EnumBuriedPoint.SUBJECT_MARKET_LIST.source;
                                    } else {
                                        source = EnumBuriedPoint.HOT_CATEGORY.source;
                                    }
                                    subjectExtras.putString("source", source);
                                    subjectExtras.putString("position", detailModel.site + "");
                                    subjectExtras.putLong("onlineEndTime", detailModel.endTime);
                                    subjectExtras.putLong("onlineBeginTime", detailModel.beginTime);
                                    ActivityManager.getInstance().junmpTo(NewSubjectActivity.class, false, subjectExtras);
                                    break;
                            }
                            // zhugeIo reads activityType from a NewSubjectModel to choose its
                            // event name, so it is copied onto the banner first; this writes into
                            // the banner object held in the bound combination.
                            detailModel.activityType = mSubjectCombinationModel.activityType;
                            // Runs for every link type after the switch, including values no case
                            // handled; zhugeIo decides for itself which types it reports.
                            zhugeIo(detailModel);
                        }
                    }
                    // Reached both after a handled click and when model or its image URL was
                    // missing.
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * 猜你喜欢
     */
    class GuessLikeViewHolder extends RecyclerView.ViewHolder {
        /**
         * The top divider of the guess-you-like header; onBindViewHolder decides its visibility on
         * each bind.
         */
        @Bind(R.id.v_divider)
        View vDivider;

        public GuessLikeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        /**
         * 是否显示顶部分界线
         */
        public void showDivider(boolean need) {
            // GONE rather than INVISIBLE, so a hidden divider also gives up its height.
            if (need) {
                vDivider.setVisibility(View.VISIBLE);
            } else {
                vDivider.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 首页头条，点击跳转到头条列表页面
     */
    public class HeadLinesViewHolder extends RecyclerView.ViewHolder {

        /**
         * Stored on each non-null bind; the click listener does not read it and takes the title
         * from the marquee instead.
         */
        private HeadLinesVoModel mHeadLinesVoModel;

        @Bind(R.id.tv_marqueeview)
        MarqueeView mTvMarqueeview;
        @Bind(R.id.ll_parent)
        LinearLayout mLlParent;

        /**
         * The click listener is attached once here, not on each bind; it reads the marquee's
         * current title when the tap happens, so the event names the headline on screen at that
         * moment.
         */
        public HeadLinesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            mLlParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //首页点击头条，记录日志
                    RecordRequestModel requestModel = new RecordRequestModel();
                    // The tap first records a fixed action name, then opens the headline list with
                    // no extras, then sends an analytics event.
                    requestModel.actionName = "Front page headlines";
                    new InsertNumRecordService().sendRequest(requestModel);

                    //跳转到头条页面
                    ActivityManager.getInstance().junmpTo(HeadLineActivity.class, false, null);

                    // A JSONException only skips the title property; the event is still tracked
                    // with whatever the object holds.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("头条标题", mTvMarqueeview.currentTitle);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), "点击首页头条", jsonObject);
                }
            });
        }

        /**
         * A null model returns before touching the marquee, so its data and animation state stay
         * as they were.
         */
        public void setInfo(HeadLinesVoModel headLinesModels) {
            if (headLinesModels == null) {
                return;
            }

            mHeadLinesVoModel = headLinesModels;

            // isLoad lives on the adapter, not the holder, so marquee data is set only on the
            // first bind after creation or after setLoadTag(false). Later binds, even with a new
            // headline model from setObjectList, only toggle the marquee until the owner resets
            // the flag.
            if (!isLoad) {
                mTvMarqueeview.setInterval(3000);
                // A null list is passed through as null; a non-null list is cast to a raw
                // ArrayList, so it must be an ArrayList at runtime or the cast throws
                // ClassCastException.
                if (headLinesModels.headLinesModelList == null) {
                    mTvMarqueeview.setMarqueeData((ArrayList) null);
                } else {
                    mTvMarqueeview.setMarqueeData((ArrayList) headLinesModels.headLinesModelList);
                }
                isLoad = true;
            }
            // Runs on every non-null bind, whether or not the data was just set.
            mTvMarqueeview.toggleMarquee();
        }

    }

    /**
     * Shared by every headline holder and reset from outside through setLoadTag.
     */
    private boolean isLoad = false;

    /**
     * 新版banner ViewHolder
     */
    public class NewBannerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * ivDefault is a placeholder that setInfo shrinks to one pixel once an image URL is
         * present; ivBanner shows the banner image and takes the clicks.
         */
        @Bind(R.id.iv_default)
        ImageView ivDefault;
        @Bind(R.id.iv_banner)
        ImageView ivBanner;

        /**
         * Set only by setInfo with a non-null banner; onClick dereferences it, so a tap is handled
         * only after such a bind.
         */
        private BannerModel model;

        public NewBannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener sits on ivBanner alone, which setInfo hides when the banner has no
            // image URL.
            ivBanner.setOnClickListener(this);
        }

        /**
         * Records every tap as a horizontal banner at fixed index 1, copying the online times even
         * when they are 0. Link types without a case (0, 3, 5, 8, 9) open nothing and send no
         * record but still go to zhugeIo, which reports this item with position 0.
         */
        @Override
        public void onClick(View view) {
            //记录Banner点击次数
            BannerRecordRequestModel clickRecord = new BannerRecordRequestModel();
            clickRecord.actionName = "Horizontal Banner";
            clickRecord.indexs = 1;
            clickRecord.links = model.linkType;
            clickRecord.onlineTimeBegin = model.onlineBeginTime;
            clickRecord.onlineTimeEnd = model.onlineEndTime;
            switch (model.linkType) {
                case -1:
                    clickRecord.linksname = "不跳转";
                    BannerNumRecordService recordService = new BannerNumRecordService();
                    recordService.sendRequest(clickRecord);
                    break;
                // Type 4 opens text search with the banner's keywords and this banner's own source
                // value.
                case 4:
                    //跳转到搜索页面
                    Bundle searchExtras = new Bundle();
                    searchExtras.putString("keyWord", model.keywords);
                    searchExtras.putString("sourcePage", EnumBuriedPoint.HOME_NEW_BANNER.source);
                    ActivityManager.getInstance().junmpTo(TextSearchActivity.class, false, searchExtras);
                    clickRecord.linksname = model.keywords;//链接名称
                    BannerNumRecordService recordService1 = new BannerNumRecordService();
                    recordService1.sendRequest(clickRecord);
                    break;
                // Type 6 opens the promotional page by id only; unlike the other holders, no title
                // goes into the extras.
                case 6:
                    Bundle propagandaExtras = new Bundle();
                    propagandaExtras.putLong("id", model.propagandisticPageId);
                    ActivityManager.getInstance().junmpTo(FirstPagePropagandaActivity.class, false, propagandaExtras);
                    clickRecord.linksname = model.title;//链接名称
                    BannerNumRecordService recordService2 = new BannerNumRecordService();
                    recordService2.sendRequest(clickRecord);
                    break;
                case 7:
                    //跳转到领券中心
                    Bundle bundles = new Bundle();
                    bundles.putString("sourcePage", EnumBuriedPoint.HOME_NEW_BANNER.source);
                    ActivityManager.getInstance().junmpTo(CouponCenterActivity.class, false, bundles);
                    clickRecord.linksname = "领券中心";//链接名称
                    BannerNumRecordService recordService3 = new BannerNumRecordService();
                    recordService3.sendRequest(clickRecord);
                    break;
                // Type 11 opens NeighborPropagateActivity with no extras and a fixed link name in
                // the record.
                case 11:
                    ActivityManager.getInstance().junmpTo(NeighborPropagateActivity.class, false, null);
                    clickRecord.linksname = "加盟百世邻里";//链接名称
                    BannerNumRecordService recordService4 = new BannerNumRecordService();
                    recordService4.sendRequest(clickRecord);
                    break;
                // Type 10 opens the subject page with position "1" and adds the time range only
                // when both times are positive; no click record is sent, and zhugeIo returns early
                // for this type.
                case 10:
                    Bundle subjectExtras = new Bundle();
                    subjectExtras.putString("name", model.newSubjectActivityName);
                    subjectExtras.putString("url", model.newSubjectActivityUrl);
                    subjectExtras.putString("activityId", model.subjectActivityId + "");
                    if (model.onlineBeginTime > 0 && model.onlineEndTime > 0) {
                        subjectExtras.putString("time", TimeUtil.getTime(model.onlineBeginTime, TimeUtil.DATE_FORMAT_DATE) + "-"
                                + TimeUtil.getTime(model.onlineEndTime, TimeUtil.DATE_FORMAT_DATE));
                    }
                    subjectExtras.putString("source", EnumBuriedPoint.HOME_NEW_BANNER.source);
                    subjectExtras.putString("position", 1 + "");
                    subjectExtras.putLong("onlineEndTime", model.onlineEndTime);
                    subjectExtras.putLong("onlineBeginTime", model.onlineBeginTime);
                    ActivityManager.getInstance().junmpTo(NewSubjectActivity.class, false, subjectExtras);
                    break;
                default:
                    break;
            }
            // Called for every link type, including those the switch ignored.
            zhugeIo(model);
        }

        /**
         * A null banner changes nothing, so a recycled holder keeps its previous image and sizes.
         */
        public void setInfo(BannerModel bannerModel) {
            if (bannerModel != null) {
                model = bannerModel;
                // 图片宽高有效时才调整显示大小
                if (model.imageHeight > 0 && model.imageWidth > 0) {
                    // fix宽高，根据比例改变高度
                    double width = CommonTools.getScreenWidth();
                    // The image is scaled to the screen width and its height follows the same
                    // ratio. For a 750×300 image on a 1080-pixel screen, rate is 1.44 and the
                    // height 432 pixels. When either size is not positive, ivBanner keeps its
                    // current params, including any set for an earlier banner on this recycled
                    // holder.
                    double rate = width / model.imageWidth;
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT, (int) (model.imageHeight * rate));
                    ivBanner.setLayoutParams(lp);
                }
                String url = bannerModel.imageUrl;
                // An empty URL hides the banner view and leaves ivDefault at whatever height it
                // had.
                if (StringUtil.isEmpty(url)) {
                    ivBanner.setVisibility(View.GONE);
                } else {
                    ivBanner.setVisibility(View.VISIBLE);
                    // 设置默认展示高度，从而进行占位
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1);
                    // The placeholder drops to one pixel high whenever an image URL is present;
                    // nothing in this class grows it back on a later bind.
                    ivDefault.setLayoutParams(params);

                    // Loading is handed to ImageTools with the adapter's context; the view is made
                    // visible before the image arrives.
                    ImageTools.display(mContext, url, ivBanner);
                }
            }
        }
    }


    /**
     * 展览赛item
     */
    public class ExhibitionHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_entry)
        ImageView ivEntry;

        /**
         * The entry image opens DisplayAwardActivity with no extras; the listener is set once
         * here.
         */
        public ExhibitionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ivEntry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityManager.getInstance().junmpTo(DisplayAwardActivity.class, false, null);
                }
            });
        }

        /**
         * The bound value is the marker string from getItemViewType, so in practice it is
         * non-empty and the GIF shows; an empty or null value hides the entry.
         */
        public void setInfo(String s) {
            if (StringUtil.isEmpty(s)) {
                ivEntry.setVisibility(View.GONE);
            } else {
                ivEntry.setVisibility(View.VISIBLE);
                // The GIF comes from a drawable resource; DiskCacheStrategy.RESOURCE keeps only
                // the decoded result in Glide's disk cache.
                GlideApp.with(mContext).asGif().load(R.drawable.gif_entry).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(ivEntry);
            }

        }
    }


    /**
     * 陈列指南ModelHolder
     */
    public class DisplayItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set by setInfo and read by makeMoney and zhugeIo, so a tap needs a prior non-null bind.
         */
        private DisplayTaskModel model;

        /**
         * Controlled by onBindViewHolder, which shows it only under the last task of a run.
         */
        @Bind(R.id.view_line)
        View viewLine;
        @Bind(R.id.iv_display_bg)
        ImageView ivBackground;
        @Bind(R.id.tv_display_title)
        TextView tvTitle;
        @Bind(R.id.tv_display_name)
        TextView tvName;
        @Bind(R.id.tv_display_promotion)
        TextView tvPromotion;
        @Bind(R.id.tv_display_time)
        TextView tvTime;


        /**
         * Views are bound here; all content comes from setInfo, and clicks reach makeMoney through
         * ButterKnife.
         */
        public DisplayItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A null task changes nothing. Texts are always overwritten, but the background loads only
         * when a banner URL is present, so a recycled holder keeps the previous task's image
         * otherwise.
         */
        public void setInfo(DisplayTaskModel model) {
            if (model != null) {
                this.model = model;
                tvTitle.setText(model.goodsShelfName);
                tvName.setText(model.subjectEditor);
                tvPromotion.setText(model.profitEditor);
                // Both times go through TimeUtil with the month format and are joined with "-";
                // the label is prefixed to this range.
                String time = TimeUtil.getTime(model.activeTimeBegin, TimeUtil.DATE_FORMAT_MONTH) + "-" + TimeUtil.getTime(model.activeTimeEnd, TimeUtil.DATE_FORMAT_MONTH);
                tvTime.setText("活动日期：" + time);
                if (!StringUtil.isEmpty(model.appBannerImage)) {
                    ImageTools.display(ivBackground.getContext(), model.appBannerImage, ivBackground);
                }
            }

        }

        /**
         * Both the enter text and the background image lead here. The record always takes the
         * task's index and active times, whatever their values.
         */
        @OnClick({R.id.tv_display_enter, R.id.iv_display_bg})
        public void makeMoney() {
            // 记录banner点击详情
            BannerRecordRequestModel clickRecord = new BannerRecordRequestModel();
            clickRecord.actionName = "Task banner";
            clickRecord.indexs = model.index;
            clickRecord.links = model.linkType4App;
            clickRecord.onlineTimeBegin = model.activeTimeBegin;
            clickRecord.onlineTimeEnd = model.activeTimeEnd;
            // Dispatches on the task's link type; unlisted values open nothing and send no record
            // but still reach zhugeIo.
            switch (model.linkType4App) {
                case -1: {
                    clickRecord.linksname = "不跳转";//链接名称
                    BannerNumRecordService recordService1 = new BannerNumRecordService();
                    recordService1.sendRequest(clickRecord);
                    break;
                }
                // Type 0 opens the web page with the task's shelf name as title; the URL, or a
                // fixed label when empty, names the link.
                case 0: {
                    //跳转到H5页面
                    Bundle bundle = new Bundle();
                    bundle.putString("title", model.goodsShelfName);
                    bundle.putString("url", model.url4App);
                    ActivityManager.getInstance().junmpTo(FirstPageBannerHActivity.class, false, bundle);
                    if (!StringUtil.isEmpty(model.url4App)) {
                        clickRecord.linksname = model.url4App;//链接名称
                    } else {
                        clickRecord.linksname = "H5页面";//链接名称
                    }
                    BannerNumRecordService recordBannerService2 = new BannerNumRecordService();
                    recordBannerService2.sendRequest(clickRecord);
                    break;
                }
                // Type 4 opens text search with this module's source value; the break after the
                // block ends the case the same way the others do.
                case 4: {
                    //跳转到搜索页面
                    Bundle searchExtras = new Bundle();
                    searchExtras.putString("keyWord", model.keywords);
                    searchExtras.putString("sourcePage", EnumBuriedPoint.HOME_GUIDE_TO_DISPLAY.source);
                    ActivityManager.getInstance().junmpTo(TextSearchActivity.class, false, searchExtras);
                    clickRecord.linksname = model.keywords;//链接名称
                    BannerNumRecordService recordService = new BannerNumRecordService();
                    recordService.sendRequest(clickRecord);
                }
                break;
                // Type 6 opens the promotional page by id, naming the link with the page title.
                case 6: {
                    Bundle propagandaExtras = new Bundle();
                    propagandaExtras.putLong("id", model.propagandisticPageId4App);
                    ActivityManager.getInstance().junmpTo(FirstPagePropagandaActivity.class, false, propagandaExtras);
                    clickRecord.linksname = model.propagandisticPageTitle4App;//链接名称
                    BannerNumRecordService recordService2 = new BannerNumRecordService();
                    recordService2.sendRequest(clickRecord);
                    break;
                }
                case 7: {
                    //跳转到领券中心
                    Bundle bundles = new Bundle();
                    bundles.putString("sourcePage", EnumBuriedPoint.HOME_GUIDE_TO_DISPLAY.source);
                    ActivityManager.getInstance().junmpTo(CouponCenterActivity.class, false, bundles);
                    clickRecord.linksname = "领券中心";//链接名称
                    BannerNumRecordService recordService3 = new BannerNumRecordService();
                    recordService3.sendRequest(clickRecord);
                    break;
                }
                // Type 10 opens the subject page, using the task index as position; unlike the
                // market and new-banner holders, it also sends a record carrying the activity
                // code.
                case 10: {
                    Bundle subjectExtras = new Bundle();
                    subjectExtras.putString("name", model.newSubjectActivityName);
                    subjectExtras.putString("url", model.newSubjectActivityUrl);
                    subjectExtras.putString("activityId", model.subjectActivityId4App + "");
                    if (model.activeTimeBegin > 0 && model.activeTimeEnd > 0) {
                        subjectExtras.putString("time", TimeUtil.getTime(model.activeTimeBegin, TimeUtil.DATE_FORMAT_DATE) + "-"
                                + TimeUtil.getTime(model.activeTimeEnd, TimeUtil.DATE_FORMAT_DATE));
                    }
                    subjectExtras.putString("source", EnumBuriedPoint.HOME_GUIDE_TO_DISPLAY.source);
                    subjectExtras.putString("position", model.index + "");
                    subjectExtras.putLong("onlineEndTime", model.activeTimeEnd);
                    subjectExtras.putLong("onlineBeginTime", model.activeTimeBegin);
                    ActivityManager.getInstance().junmpTo(NewSubjectActivity.class, false, subjectExtras);
                    clickRecord.activeCode = model.newSubjectActivityCode4App;
                    clickRecord.linksname = model.newSubjectActivityName;//链接名称
                    BannerNumRecordService recordService4 = new BannerNumRecordService();
                    recordService4.sendRequest(clickRecord);
                    break;
                }
                // Type 5 needs an Activity to ask for permission. If MainActivity is not among the
                // open activities, a toast is shown and nothing else happens. Without
                // write-storage permission it requests it with code 1 and returns, so the user
                // must tap again.
                case 5:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        //从已打开的页面中取MainActivity用于申请权限
                        Activity activity = ActivityManager.getInstance().getActivityInList(MainActivity.class);
                        if (activity == null) {
                            CommonTools.showToast("请先登录");
                            return;
                        }
                        int permission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (permission != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                            return;
                        }
                    }

                    // A missing local JS bundle ends the tap with a toast, before any record or
                    // zhugeIo call.
                    File file = new File(ReactNativeActivity.JS_BUNDLE_LOCAL_PATH_FILE);

                    //ReactNative文件不存在时提示稍后再试
                    if (!file.exists()) {
                        CommonTools.showToast("资源加载中，请稍后再试");
                        return;
                    }

                    ReactActiveModel reactActiveModel = new ReactActiveModel();
                    if (Config.getInstance().getUserModel() != null) {
                        reactActiveModel.token = Config.getInstance().getUserModel().token;
                    }
                    // Same amount labels as in MarketAndPopularViewHolder: nothing for zero or
                    // less, the raw text below 100, the floored value up to 9999, and "¥9999+"
                    // above.
                    String number = ShoppingCarManagerService.getInstance().getShoppingCarAmount();
                    if (StringUtil.isEmpty(number)) {
                        number = "";
                    } else {
                        try {
                            //null,0-零元,0-100,100-9999,大于9999
                            double realNumber = Double.valueOf(number);
                            if (CommonTools.compareMoney(0, realNumber) >= 0) {
                                number = "";
                            } else if (CommonTools.compareMoney(0, realNumber) < 0 && CommonTools.compareMoney(100, realNumber) > 0) {
                                number = "¥" + number;
                            } else if (CommonTools.compareMoney(9999, realNumber) >= 0) {
                                int num = (int) Math.floor(realNumber);
                                number = "¥" + num;
                            } else {
                                number = "¥" + 9999 + "+";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            number = "";
                        }
                    }
                    reactActiveModel.num = number;
                    // The React model takes an int, so the id is cast, while the record's
                    // activityID receives the uncast value.
                    reactActiveModel.subjectActivityId = (int) model.subjectActivityId4App;
                    Bundle reactExtras = new Bundle();
                    reactExtras.putString("data", JsonUtil.toJson(reactActiveModel));
                    ActivityManager.getInstance().junmpTo(ReactNativeActivity.class, false, reactExtras);
                    clickRecord.activityID = model.subjectActivityId4App;
                    clickRecord.linksname = model.subjectActivityName;//链接名称
                    BannerNumRecordService recordService6 = new BannerNumRecordService();
                    recordService6.sendRequest(clickRecord);
                    break;
            }
            // For a task, zhugeIo sends the display-guide event using the task's index, keywords,
            // page title and URL.
            zhugeIo(model);
        }
    }

    /**
     * 陈列指南TitleHolder
     */
    public static class DisplayTitleViewHolder extends RecyclerView.ViewHolder {
        /**
         * Only binds views; this title row has no setInfo, so onBindViewHolder leaves it as
         * inflated.
         */
        public DisplayTitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 品牌Brand ViewHolder
     */
    public class BrandBrandsViewHolder extends RecyclerView.ViewHolder {

        /**
         * Two alternative containers: llParentBrand holds the brand image and llNoParent holds a
         * placeholder image. Each setInfo call makes exactly one of them visible.
         */
        @Bind(R.id.iv_brand)
        ImageView ivBrand;
        @Bind(R.id.iv_no_brand)
        ImageView ivNoBrand;
        @Bind(R.id.ll_parent_brand)
        LinearLayout llParentBrand;
        @Bind(R.id.ll_no_parent)
        LinearLayout llNoParent;
        @Bind(R.id.v_line)
        View mLineView;
        @Bind(R.id.tv_discount)
        TextView mTvDiscount;
        @Bind(R.id.tv_name)
        TextView mTvName;

        @Bind(R.id.v_top)
        View vTop;
        @Bind(R.id.v_right)
        View vRight;
        @Bind(R.id.v_left)
        View vLeft;
        @Bind(R.id.v_bottom)
        View vBottom;
        @Bind(R.id.ll_parent)
        LinearLayout llParent;

        /**
         * The row's itemView, kept so setInfo can clear its padding on every bind.
         */
        private View parentView;
        /**
         * Read by both click handlers and by zhugeIo, so taps are handled only after a non-null
         * bind.
         */
        private BrandActivityHomeModel model;

        public BrandBrandsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            parentView = itemView;
        }

        /**
         * A null model returns before any reset. Otherwise padding, both containers, the texts and
         * the line are all cleared first, because one holder may be reused between the wide top
         * banner (homeSite 1) and a small tile (2–7).
         */
        public void setInfo(BrandActivityHomeModel model) {
            if (model == null) {
                return;
            }
            this.model = model;
            parentView.setPadding(0, 0, 0, 0);
            mTvDiscount.setVisibility(View.GONE);
            mTvName.setVisibility(View.GONE);
            mLineView.setVisibility(View.GONE);
            llNoParent.setVisibility(View.GONE);
            llParentBrand.setVisibility(View.GONE);
            // homeSite 1 is the wide top banner: 100dp high with 16dp side margins, and no name or
            // discount text.
            if (model.homeSite == 1) {
                // 顶部Banner
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonTools.dpToPx(100));
                params.leftMargin = CommonTools.dpToPx(16);
                params.rightMargin = CommonTools.dpToPx(16);
                llNoParent.setLayoutParams(params);
                llParentBrand.setLayoutParams(params);
                LinearLayout.LayoutParams ivParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonTools.dpToPx(100));
                ivBrand.setLayoutParams(ivParams);
                ivNoBrand.setLayoutParams(ivParams);
                // The placeholder is used only when all three hold: no banner URL, museumId -1 and
                // areaId -1. Any one of them set shows the brand container, even with an empty
                // URL.
                if (StringUtil.isEmpty(model.newAppBanner) && model.museumId == -1 && model.areaId == -1) {
                    //空banner
                    llNoParent.setVisibility(View.VISIBLE);
                    llNoParent.setBackgroundColor(Color.parseColor("#FEFAF6"));
                } else {
                    llParentBrand.setVisibility(View.VISIBLE);
                    // Target.SIZE_ORIGINAL makes Glide load the image at its own pixel size
                    // instead of the view's size.
                    GlideApp.with(mContext)
                            .load(model.newAppBanner)
                            .override(Target.SIZE_ORIGINAL)
                            .into(ivBrand);
                }
            } else {
                // 品牌馆2-7
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonTools.dpToPx(129));
                // Tiles are 129dp high with a 5dp top margin. The other margins start at 0 and the
                // switch below widens them according to homeSite.
                params.topMargin = CommonTools.dpToPx(5);
                params.leftMargin = CommonTools.dpToPx(0);
                params.rightMargin = CommonTools.dpToPx(0);
                params.bottomMargin = CommonTools.dpToPx(0);
                // The brand image is 60dp square with a 7dp top margin; the placeholder image is
                // the same size with no margin.
                LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(CommonTools.dpToPx(60), CommonTools.dpToPx(60));
                imageParams.topMargin = CommonTools.dpToPx(7);
                ivBrand.setLayoutParams(imageParams);
                LinearLayout.LayoutParams ivParams = new LinearLayout.LayoutParams(CommonTools.dpToPx(60), CommonTools.dpToPx(60));
                ivNoBrand.setLayoutParams(ivParams);
                // Margins treat 2 and 5 as left-edge tiles, 4 and 7 as right-edge tiles and 3 and
                // 6 as middle tiles; each site gets its own background color on both containers.
                // Any other homeSite keeps the zero margins and the colors from before.
                switch (model.homeSite) {
                    case 2:
                        params.leftMargin = CommonTools.dpToPx(16);
                        llParentBrand.setBackgroundColor(Color.parseColor("#FEFAF6"));
                        llNoParent.setBackgroundColor(Color.parseColor("#FEFAF6"));
                        break;
                    case 3:
                        params.leftMargin = CommonTools.dpToPx(6);
                        params.rightMargin = CommonTools.dpToPx(6);
                        llParentBrand.setBackgroundColor(Color.parseColor("#FEF9FA"));
                        llNoParent.setBackgroundColor(Color.parseColor("#FEF9FA"));
                        break;
                    case 4:
                        params.rightMargin = CommonTools.dpToPx(16);
                        llParentBrand.setBackgroundColor(Color.parseColor("#FDF9FF"));
                        llNoParent.setBackgroundColor(Color.parseColor("#FDF9FF"));
                        break;
                    // Sites 5 to 7 also get a 14dp bottom margin and show the line view.
                    case 5:
                        params.leftMargin = CommonTools.dpToPx(16);
                        params.bottomMargin = CommonTools.dpToPx(14);
                        llParentBrand.setBackgroundColor(Color.parseColor("#F1FDFB"));
                        llNoParent.setBackgroundColor(Color.parseColor("#F1FDFB"));
                        mLineView.setVisibility(View.VISIBLE);
                        break;
                    case 6:
                        params.leftMargin = CommonTools.dpToPx(6);
                        params.rightMargin = CommonTools.dpToPx(6);
                        params.bottomMargin = CommonTools.dpToPx(14);
                        llParentBrand.setBackgroundColor(Color.parseColor("#F8FCFF"));
                        llNoParent.setBackgroundColor(Color.parseColor("#F8FCFF"));
                        mLineView.setVisibility(View.VISIBLE);
                        break;
                    case 7:
                        params.rightMargin = CommonTools.dpToPx(16);
                        params.bottomMargin = CommonTools.dpToPx(14);
                        llParentBrand.setBackgroundColor(Color.parseColor("#FFFDED"));
                        llNoParent.setBackgroundColor(Color.parseColor("#FFFDED"));
                        mLineView.setVisibility(View.VISIBLE);
                        break;
                }
                // Applied after the switch so each site's margins are in place before both
                // containers take the params.
                llNoParent.setLayoutParams(params);
                llParentBrand.setLayoutParams(params);
                // Same placeholder test as for the top banner; otherwise the brand image is loaded
                // through ImageTools at the view's size.
                if (StringUtil.isEmpty(model.newAppBanner) && model.museumId == -1 && model.areaId == -1) {
                    //空banner
                    llNoParent.setVisibility(View.VISIBLE);
                } else {
                    llParentBrand.setVisibility(View.VISIBLE);
                    ImageTools.display(mContext, model.newAppBanner, ivBrand);
                }
                // Only tiles show the brand name and benefit text; the top banner keeps them
                // hidden from the reset above.
                mTvDiscount.setVisibility(View.VISIBLE);
                mTvName.setVisibility(View.VISIBLE);
                mTvName.setText(model.brandName);
                mTvDiscount.setText(model.benefitText);
            }
        }

        /**
         * Only the brand image leads here; the placeholder image goes to checkMore instead. The
         * record takes homeSite as index and the home online times.
         */
        @OnClick(R.id.iv_brand)
        public void jumpToActive() {
            BannerRecordRequestModel clickRecord = new BannerRecordRequestModel();
            clickRecord.actionName = "Home page brand banner";
            clickRecord.indexs = model.homeSite;//在首页位置
            clickRecord.links = model.linkType4App;
            clickRecord.onlineTimeBegin = model.homeBeginTime;//上线时间
            clickRecord.onlineTimeEnd = model.homeEndTime;//下线时间
            // Dispatches on the brand's link type; unlisted values open nothing and send no record
            // but still reach zhugeIo.
            switch (model.linkType4App) {
                case -1: {
                    clickRecord.linksname = "不跳转";//链接名称
                    BannerNumRecordService service = new BannerNumRecordService();
                    service.sendRequest(clickRecord);
                }
                break;
                case 0: {
                    //跳转到H5页面
                    Bundle bundle = new Bundle();
                    bundle.putString("title", model.titleName);
                    bundle.putString("url", model.url4App);
                    ActivityManager.getInstance().junmpTo(FirstPageBannerHActivity.class, false, bundle);
                    if (!StringUtil.isEmpty(model.url4App)) {
                        clickRecord.linksname = model.url4App;//链接名称
                    } else {
                        clickRecord.linksname = "H5页面";//链接名称
                    }
                    BannerNumRecordService recordService2 = new BannerNumRecordService();
                    recordService2.sendRequest(clickRecord);
                    break;
                }
                case 4: {
                    //跳转到搜索页面
                    Bundle searchExtras = new Bundle();
                    searchExtras.putString("keyWord", model.keywords);
                    searchExtras.putString("sourcePage", EnumBuriedPoint.HOME_BRAND.source);
                    ActivityManager.getInstance().junmpTo(TextSearchActivity.class, false, searchExtras);
                    clickRecord.linksname = model.keywords;//链接名称
                    BannerNumRecordService recordService4 = new BannerNumRecordService();
                    recordService4.sendRequest(clickRecord);
                    break;
                }
                // Type 5 follows the same path as in DisplayItemViewHolder: it needs MainActivity
                // open, asks for write-storage permission on API 23 and up, checks that the JS
                // bundle exists, and only then opens the page and sends the record.
                case 5: {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        //从已打开的页面中取MainActivity用于申请权限
                        Activity activity = ActivityManager.getInstance().getActivityInList(MainActivity.class);
                        if (activity == null) {
                            CommonTools.showToast("请先登录");
                            return;
                        }
                        int permission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (permission != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                            return;
                        }
                    }

                    File file = new File(ReactNativeActivity.JS_BUNDLE_LOCAL_PATH_FILE);

                    //ReactNative文件不存在时提示稍后再试
                    if (!file.exists()) {
                        CommonTools.showToast("资源加载中，请稍后再试");
                        return;
                    }

                    ReactActiveModel reactActiveModel = new ReactActiveModel();
                    if (Config.getInstance().getUserModel() != null) {
                        reactActiveModel.token = Config.getInstance().getUserModel().token;
                    }
                    // Same amount labels as in the other type-5 branches: nothing for zero or
                    // less, the raw text below 100, the floored value up to 9999, and "¥9999+"
                    // above.
                    String number = ShoppingCarManagerService.getInstance().getShoppingCarAmount();
                    if (StringUtil.isEmpty(number)) {
                        number = "";
                    } else {
                        try {
                            //null,0-零元,0-100,100-9999,大于9999
                            double realNumber = Double.valueOf(number);
                            if (CommonTools.compareMoney(0, realNumber) >= 0) {
                                number = "";
                            } else if (CommonTools.compareMoney(0, realNumber) < 0 && CommonTools.compareMoney(100, realNumber) > 0) {
                                number = "¥" + number;
                            } else if (CommonTools.compareMoney(9999, realNumber) >= 0) {
                                int num = (int) Math.floor(realNumber);
                                number = "¥" + num;
                            } else {
                                number = "¥" + 9999 + "+";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            number = "";
                        }
                    }
                    reactActiveModel.num = number;
                    reactActiveModel.subjectActivityId = (int) model.subjectActivityId4App;
                    Bundle reactExtras = new Bundle();
                    reactExtras.putString("data", JsonUtil.toJson(reactActiveModel));
                    ActivityManager.getInstance().junmpTo(ReactNativeActivity.class, false, reactExtras);
                    clickRecord.activityID = model.subjectActivityId4App;
                    clickRecord.linksname = model.subjectActivityName;//链接名称
                    BannerNumRecordService recordService6 = new BannerNumRecordService();
                    recordService6.sendRequest(clickRecord);
                    break;
                }
                // Type 6 opens the promotional page by id, naming the link with the brand's title.
                case 6: {
                    Bundle propagandaExtras = new Bundle();
                    propagandaExtras.putLong("id", model.propagandisticPageId4App);
                    ActivityManager.getInstance().junmpTo(FirstPagePropagandaActivity.class, false, propagandaExtras);
                    clickRecord.linksname = model.titleName;//链接名称
                    BannerNumRecordService recordService5 = new BannerNumRecordService();
                    recordService5.sendRequest(clickRecord);
                    break;
                }
                case 7: {
                    //跳转到领券中心
                    Bundle bundles = new Bundle();
                    bundles.putString("sourcePage", EnumBuriedPoint.HOME_BRAND.source);
                    ActivityManager.getInstance().junmpTo(CouponCenterActivity.class, false, bundles);
                    clickRecord.linksname = "领券中心";//链接名称
                    BannerNumRecordService recordService = new BannerNumRecordService();
                    recordService.sendRequest(clickRecord);
                }
                break;
                case 10: {
                    Bundle subjectExtras = new Bundle();
                    subjectExtras.putString("name", model.newSubjectActivityName);
                    subjectExtras.putString("url", model.newSubjectActivityUrl);
                    subjectExtras.putString("activityId", model.subjectActivityId4App + "");
                    if (model.homeBeginTime > 0 && model.homeEndTime > 0) {
                        subjectExtras.putString("time", TimeUtil.getTime(model.homeBeginTime, TimeUtil.DATE_FORMAT_DATE) + "-"
                                + TimeUtil.getTime(model.homeEndTime, TimeUtil.DATE_FORMAT_DATE));
                    }
                    subjectExtras.putString("source", EnumBuriedPoint.HOME_BRAND.source);
                    // clickRecord.indexs was set to homeSite above, so the position sent is the tile
                    // number.
                    subjectExtras.putString("position", clickRecord.indexs + "");
                    subjectExtras.putLong("onlineEndTime", model.homeEndTime);
                    subjectExtras.putLong("onlineBeginTime", model.homeBeginTime);
                    ActivityManager.getInstance().junmpTo(NewSubjectActivity.class, false, subjectExtras);
                    clickRecord.activeCode = model.newSubjectActivityCode4App;
                    clickRecord.linksname = model.newSubjectActivityName;//链接名称
                    BannerNumRecordService recordService7 = new BannerNumRecordService();
                    recordService7.sendRequest(clickRecord);
                    break;
                }
            }
            // For a brand, zhugeIo reports homeSite as the position under the brand-area event.
            zhugeIo(model);
        }

        /**
         * Opens BrandHouseActivity with the bound model's areaId as is; model must have been set
         * by a prior bind.
         */
        @OnClick(R.id.iv_no_brand)
        public void checkMore() {
            Bundle bundle = new Bundle();
            bundle.putLong("areaId", model.areaId);
            ActivityManager.getInstance().junmpTo(BrandHouseActivity.class, false, bundle);
        }

    }

    /**
     * 品牌方TitleHolder
     */
    public static class BrandTitleViewHolder extends RecyclerView.ViewHolder {

        /**
         * -1 means no area was parsed, and checkMore then does nothing.
         */
        private long mAreaId;

        public BrandTitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The title must carry a number after its first colon; for "brand_head:12" the id becomes
         * 12. Text with no colon is parsed whole, and anything not numeric makes Long.valueOf
         * throw NumberFormatException. An empty title sets -1.
         */
        public void setInfo(String title) {
            if (!StringUtil.isEmpty(title)) {
                mAreaId = Long.valueOf(title.substring(title.indexOf(":") + 1));
            } else {
                mAreaId = -1;
            }
        }

        /**
         * Taps are ignored until a title with an area id has been bound.
         */
        @OnClick(R.id.ll_parent)
        public void checkMore() {
            if (mAreaId != -1) {
                Bundle bundle = new Bundle();
                bundle.putLong("areaId", mAreaId);
                ActivityManager.getInstance().junmpTo(BrandHouseActivity.class, false, bundle);
            }
        }
    }

    /**
     * Supplied by setLookSize and used only in onBindViewHolder to find a product's span index; it
     * is null until then.
     */
    private GridLayoutManager.SpanSizeLookup lookup;

    /**
     * Must be called before any product row binds, because onBindViewHolder calls getSpanIndex on
     * it without a null check.
     */
    public void setLookSize(GridLayoutManager.SpanSizeLookup lookup) {
        this.lookup = lookup;
    }

    /**
     * 抢购提醒ViewHolder
     */
    public class SnapUpViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.pv_purchase)
        PromotiveActionView mPvPurchase;
        @Bind(R.id.view_line)
        View viewLine;

        /**
         * Stored on each non-null bind; the view receives the model directly.
         */
        private SnapUpModel mModel;

        public SnapUpViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A null model leaves the view untouched. The view also gets this adapter and the
         * fragment, which is cast to FirstPageFragment, so that cast fails for any other fragment
         * type.
         */
        public void setInfo(SnapUpModel model) {
            if (model == null) {
                return;
            }
            mModel = model;
            mPvPurchase.setInfo(model, FirstGridAdapter.this, (FirstPageFragment) mFragment);
        }
    }

    /**
     * 领券中心 holder
     */
    public class CouponCenterViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_who)
        TextView tvWho;
        @Bind(R.id.tv_coupons)
        TextView tvCoupons;
        @Bind(R.id.tv_no_coupons)
        TextView tvNoCoupons;
        @Bind(R.id.ll_coupons)
        LinearLayout llCoupons;

        /**
         * Views are bound here; content comes from setInfo and taps reach goToCouponCenter.
         */
        CouponCenterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * A null info returns before any view or list scan. This method also reads mList, which is
         * non-null whenever a row is bound.
         */
        public void setInfo(CouponCenterInfo info) {
            if (info == null) {
                return;
            }
            // A count of zero or less shows the no-coupons text and hides the count group.
            if (info.num <= 0) {
                tvNoCoupons.setVisibility(View.VISIBLE);
                llCoupons.setVisibility(View.GONE);
            } else {
                tvNoCoupons.setVisibility(View.GONE);
                llCoupons.setVisibility(View.VISIBLE);
                tvCoupons.setText(String.valueOf(info.num));
                // An empty nextTime falls back to a fixed word in place of the name.
                if (!StringUtil.isEmpty(info.nextTime)) {
                    tvWho.setText(info.nextTime);
                } else {
                    tvWho.setText("您");
                }
            }
            // The first scan sets needDivider to false as soon as any banner or promotion entry
            // appears, in any position.
            boolean needDivider = true;
            for (Object obj : mList) {
                if (obj instanceof BannerModel) {
                    needDivider = false;
                    break;
                }
                if (obj instanceof TodayPromotionModel) {
                    needDivider = false;
                    break;
                }
            }
            if (needDivider) {
                // The second scan runs only if the first found neither. Since && binds tighter
                // than ||, the test reads: any brand entry, or a snap-up entry whose name is not
                // null, or any display task.
                for (Object obj : mList) {
                    if (obj instanceof BrandActivityHomeModel || obj instanceof SnapUpModel && ((SnapUpModel) obj).homePageSnapUpName != null
                            || obj instanceof DisplayTaskModel) {
                        needDivider = false;
                        break;
                    }
                }
            }
        }

        /**
         * Tapping anywhere on the row opens the coupon center with this row's own source value.
         */
        @OnClick(R.id.ll_parent)
        public void goToCouponCenter() {
            //跳转到领券中心
            Bundle bundles = new Bundle();
            bundles.putString("sourcePage", EnumBuriedPoint.HOME_VOUCHER_CENTER.source);
            ActivityManager.getInstance().junmpTo(CouponCenterActivity.class, false, bundles);
        }
    }

    /**
     * 类目推荐的ViewHolder
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.view_category_title)
        TextView titleName;
        @Bind(R.id.view_category_more)
        TextView searchMore;

        private CategoryModel model;
        private View parentView;

        /**
         * model must be non-null, since its name is read at once. The padding depends on which
         * other modules are in the list, not only on this entry.
         */
        public void setInfo(CategoryModel model) {
            this.model = model;
            titleName.setText(model.name);
            // Set when the list holds a brand entry, a promotion entry, or a snap-up entry whose
            // name is still set; as in the coupon row, && binds tighter than || in this test.
            boolean hasDisplay = false;
            for (Object obj : mList) {
                if (obj instanceof BrandActivityHomeModel || obj instanceof TodayPromotionModel
                        || obj instanceof SnapUpModel && ((SnapUpModel) obj).homePageSnapUpName != null) {
                    hasDisplay = true;
                    break;
                }
            }
            // 有上述模块时，只有存在陈列指南才需要间距
            boolean needDistance = false;
            // With such modules present, spacing is needed only if a display task also exists;
            // without them it is always needed. For example, a list with a brand entry and no
            // tasks gives needDistance false.
            if (hasDisplay) {
                for (Object obj : mList) {
                    if (obj instanceof DisplayTaskModel) {
                        needDistance = true;
                        break;
                    }
                }
            } else {
                needDistance = true;
            }
            // This first padding choice is always overwritten by the block below.
            if (model.start) {
                parentView.setPadding(0, CommonTools.dpToPx(10), 0, CommonTools.dpToPx(10));
            } else {
                parentView.setPadding(0, 0, 0, CommonTools.dpToPx(10));
            }
            // Final result: a 10dp top padding only when needDistance and model.start are both
            // true; the bottom padding is always 10dp.
            if (!needDistance) {
                parentView.setPadding(0, 0, 0, CommonTools.dpToPx(10));
            } else if (model.start) {
                parentView.setPadding(0, CommonTools.dpToPx(10), 0, CommonTools.dpToPx(10));
            } else {
                parentView.setPadding(0, 0, 0, CommonTools.dpToPx(10));
            }
        }

        protected CategoryViewHolder() {
            super(null);
        }
    }

    /**
     * 今日特卖的ViewHolder
     */
    public class TodayPromotionViewHolder extends RecyclerView.ViewHolder {

        /**
         * The whole promotion block is one custom view; the holder only forwards data to it.
         */
        @Bind(R.id.tp_promotion)
        TodayPromotionView tpPromotion;

        public TodayPromotionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A null model leaves the view as it was; otherwise the adapter's next value goes along
         * with it.
         */
        public void setInfo(TodayPromotionModel todayPromotion) {
            if (todayPromotion != null) {
                tpPromotion.setInfo(todayPromotion, next);
            }
        }

    }

    public class PromotionProductViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.promotion_product_image)
        ImageView promotionProductImage;
        @Bind(R.id.promotion_product_content)
        TextView promotionProductContent;
        @Bind(R.id.active_iv)
        ImageView activeIV;
        @Bind(R.id.promotion_product_sales_price)
        TextView promotionProductSalesPrice;
        @Bind(R.id.promotion_product_market_price)
        TextView promotionProductMarketPrice;
        @Bind(R.id.tv_spec)
        TextView tvSpecifications;
        @Bind(R.id.cart_imageview)
        ImageView cartImageView;
        @Bind(R.id.operate_count_linear)
        LinearLayout operateCountLinear;
        @Bind(R.id.rl_sub)
        RelativeLayout rlSub;
        @Bind(R.id.iv_sub)
        ImageView ivSub;
        @Bind(R.id.iv_add)
        ImageView ivAdd;
        @Bind(R.id.tv_count)
        TextView tvCount;
        @Bind(R.id.rl_add)
        RelativeLayout rlAdd;

        protected PromotionProductViewHolder() {
            super(null);
        }


    }

    /**
     * 首页商品列表的Holder
     */
    public class GridProductViewHolder extends RecyclerView.ViewHolder {

        /**
         * Views for one product card: image, title, sale and market prices, spec, corner mark,
         * cart button with its waiting spinner, out-of-stock badge, guide hint, direct-delivery
         * icon and currency sign.
         */
        @Bind(R.id.grid_product_item_image)
        ImageView gridProductItemImage;
        @Bind(R.id.grid_product_item_title)
        TextView gridProductItemTitle;
        @Bind(R.id.grid_product_sales_price)
        TextView gridProductSalesPrice;
        @Bind(R.id.grid_product_market_price)
        TextView gridProductMarketPrice;
        @Bind(R.id.tv_spec)
        TextView specificationsTV;
        @Bind(R.id.active_iv)
        ImageView activeIV;
        @Bind(R.id.cart_imageview)
        ImageView cartImageView;
        @Bind(R.id.cart_frame)
        FrameLayout cartFrame;
        @Bind(R.id.cart_waiting)
        ImageView cartWaiting;
        @Bind(R.id.iv_out_of_stock)
        ImageView ivOutOfStock;
        @Bind(R.id.ll_active_hint)
        LinearLayout llActiveHint;
        @Bind(R.id.iv_right)
        ImageView mIvRight;
        @Bind(R.id.tv_active_price)
        TextView tvActivePrice;
        @Bind(R.id.iv_direct_distribution)
        ImageView mIvDirectDistribution;
        @Bind(R.id.tv_money)
        TextView mTvMoney;

        /**
         * The product shown now; the shared listener reads it at tap time.
         */
        private ProductModel productModel;

        /**
         * The card's itemView: its padding depends on the column, and a tap on it opens the
         * product detail.
         */
        private View parentView;

        /**
         * Views are bound before initView, because initView styles and wires the bound fields.
         */
        public GridProductViewHolder(View view) {
            super(view);
            parentView = view;
            ButterKnife.bind(this, view);

            initView();
        }

        /**
         * The strike-through flag is OR'd into the existing paint flags so none are lost. The card
         * and hint listeners are set once here, while the cart listener is set on each bind
         * because a sold-out product removes it.
         */
        private void initView() {
            gridProductMarketPrice.getPaint().setFakeBoldText(true);
            gridProductMarketPrice.getPaint().setFlags(gridProductMarketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            parentView.setOnClickListener(onClickListener);
            llActiveHint.setOnClickListener(onClickListener);
        }

        /**
         * index is the span index from onBindViewHolder. Index 0 pads 10dp left and 4dp right; any
         * other index pads 4dp left and 10dp right; the bottom is 10dp either way. For example,
         * two 30-span cards in a 60-span row have indexes 0 and 30.
         */
        public void setInfo(ProductModel model, int index) {
            if (index == 0) {
                parentView.setPadding(CommonTools.dpToPx(10), 0, CommonTools.dpToPx(4), CommonTools.dpToPx(10));
            } else {
                parentView.setPadding(CommonTools.dpToPx(4), 0, CommonTools.dpToPx(10), CommonTools.dpToPx(10));
            }
            productModel = model;
            // A sold-out product loses its cart listener, shows the badge, and flips the selected
            // states so the cart looks selected and the price does not.
            if (!model.isSaleOut) {
                cartImageView.setOnClickListener(onClickListener);
                cartImageView.setSelected(false);
                ivOutOfStock.setVisibility(View.GONE);
                gridProductSalesPrice.setSelected(true);
                mTvMoney.setSelected(true);
            } else {
                cartImageView.setOnClickListener(null);
                cartImageView.setSelected(true);
                ivOutOfStock.setVisibility(View.VISIBLE);
                gridProductSalesPrice.setSelected(false);
                mTvMoney.setSelected(false);
            }
            ImageTools.display(gridProductItemImage.getContext(), productModel.image, gridProductItemImage);
            // Direct-delivery products get a run of leading spaces before the name, indenting the
            // title text.
            if (model.ifDirectDelivery == 1) {
                gridProductItemTitle.setText("                  " + productModel.skuName);
            } else {
                gridProductItemTitle.setText(productModel.skuName);
            }
            gridProductSalesPrice.setText(productModel.salesPrice);
            gridProductMarketPrice.setText("¥" + productModel.originalPrice);
            specificationsTV.setText(productModel.specifications);
            isShowOriginalPrice(productModel, gridProductMarketPrice);
            // Hint, corner mark and direct-delivery icon are hidden first so a recycled card does
            // not keep the previous product's marks.
            llActiveHint.setVisibility(View.GONE);
            activeIV.setVisibility(View.GONE);
            mIvDirectDistribution.setVisibility(View.GONE);
            // Marks show only when the URL list is non-empty: direct delivery shows its fixed
            // icon, otherwise the first URL is loaded into the corner mark.
            if (model.cornerMarkImageUrls != null && !model.cornerMarkImageUrls.isEmpty()) {
                if (model.ifDirectDelivery == 1) {
                    mIvDirectDistribution.setVisibility(View.VISIBLE);
                } else {
                    activeIV.setVisibility(View.VISIBLE);
                    ImageTools.display(activeIV.getContext(), model.cornerMarkImageUrls.get(0), activeIV);
                }
            }
            // The spinner follows the product's own flag, so a recycled card shows it only for a
            // product still being added.
            if (productModel.isAddToCart) {
                AnimTools.anim(cartWaiting);
            } else {
                AnimTools.stopAnim(cartWaiting);
            }
        }

        /**
         * One listener for the card, the guide hint and the cart button; any id other than the two
         * cases, meaning the card itself, opens the product detail.
         */
        private View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.cart_imageview:
                        // isAddToCart belongs to the adapter, so while one add is in progress,
                        // cart taps on every card are ignored until onSuccess or onFail clears it.
                        if (isAddToCart) {
                            return;
                        }

                        isAddToCart = true;
                        // Captured as a final local so the delayed task and callbacks act on the
                        // tapped product even if the card is rebound meanwhile.
                        ProductModel model = productModel;
                        // The translate animation starts at once; the actual add waits in the
                        // Runnable posted below.
                        Animation translateAnim = AnimationUtils.loadAnimation(mContext, R.anim.gird_product_cart_trans);
                        cartFrame.startAnimation(translateAnim);
                        Handler handler = new Handler();
                        // After 200 ms the spinner starts, both tracking calls are made and the
                        // add request goes out.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                model.isAddToCart = true;
                                AnimTools.anim(cartWaiting);
                                // purchaseMinimum wins when above 1; otherwise a positive
                                // buyMultiple is used; otherwise 1. For example, minimum 3 and
                                // multiple 2 adds 3; minimum 1 and multiple 6 adds 6; minimum 0
                                // and multiple 0 adds 1.
                                int addCount = 1;
                                if (model.purchaseMinimum > 1) {
                                    addCount = model.purchaseMinimum;
                                } else if (model.buyMultiple > 0) {
                                    addCount = model.buyMultiple;
                                }
                                // 购物车加商品埋点
                                zhuGeIo(model, EnumBuriedPoint.COMMODITY_RECOMMEND_HOME.source);
                                // Both tracking calls run before the request, so they fire whether
                                // or not the add succeeds.
                                backStageMaiDian(model, EnumBuriedPoint.getIndext(EnumBuriedPoint.COMMODITY_RECOMMEND_HOME.source));
                                // The singleton service is given this adapter's context before
                                // each add.
                                ShoppingCarManagerService.getInstance().setContext(mContext);
                                ShoppingCarManagerService.getInstance().addToShoppingCar(model, addCount, new ShoppingCarManagerService.AddShopCarListener() {
                                    @Override
                                    public void onSuccess(int amount, Bundle bundle) {
                                        // Both flags are cleared and every row rebinds, which
                                        // stops the spinner on the card through its isAddToCart
                                        // check.
                                        isAddToCart = false;
                                        model.isAddToCart = false;
                                        notifyDataSetChanged();
                                        // A bundle without showType maps to -1 and falls to the
                                        // default case, showing nothing.
                                        switch (bundle.containsKey("showType") ? bundle.getInt("showType") : -1) {
                                            //加入成功
                                            case 0:
                                                CommonTools.showToast("已添加到购物车");
                                                break;
                                            //弹窗提示是否以原价购买更多
                                            case 1:
                                                // The dialog needs skuId, salesPrice and buyCount;
                                                // if any is missing, nothing is shown.
                                                if (!bundle.containsKey("skuId")
                                                        || !bundle.containsKey("salesPrice")
                                                        || !bundle.containsKey("buyCount")) {
                                                    break;
                                                }
                                                int purchaseMaximum = 0;
                                                if (bundle.containsKey("purchaseMaximum")) {
                                                    purchaseMaximum = bundle.getInt("purchaseMaximum");
                                                }
                                                int saleStock = 0;
                                                if (bundle.containsKey("saleStock")) {
                                                    saleStock = bundle.getInt("saleStock");
                                                }
                                                String reason;
                                                // Missing purchaseMaximum or saleStock count as 0. A
                                                // limit counts as the cause only when it is positive
                                                // and below stock: maximum 5 with stock 20 picks the
                                                // purchase-limit text; maximum 0, or maximum 30 with
                                                // stock 20, picks the low-stock text.
                                                if (purchaseMaximum > 0 && purchaseMaximum < saleStock) {
                                                    reason = "由于商品限购，";
                                                } else {
                                                    reason = "由于库存不足，";
                                                }
                                                AlertDialog dialog = new AlertDialog(mContext,
                                                        reason + "以活动价最多可购买" + bundle.getInt("buyCount") + "件，是否以原价" + bundle.getString("salesPrice") + "购买更多商品？",
                                                        "取消", "原价购买更多", new AlertDialog.AlertDialogListener() {
                                                    @Override
                                                    public void onSure() {
                                                        //跳转到商品详情页面 activity
                                                        Bundle requestBundle = new Bundle();
                                                        // The request is built by hand from the bundle's
                                                        // skuId; skuId 123 gives {"skuId":123}.
                                                        String request = "{\"skuId\":" + bundle.getLong("skuId") + "}";
                                                        requestBundle.putString("ProductRequest", request);
                                                        requestBundle.putBoolean("normal", true);
                                                        requestBundle.putString("source", EnumBuriedPoint.COMMODITY_RECOMMEND_HOME.source);
                                                        ActivityManager.getInstance().junmpTo(NewProductDetailActivity.class, false, requestBundle);

                                                        //大数据点击埋点，带走首页推荐商品埋点对象
                                                        JSONObject jsonObject = new JSONObject();
                                                        try {
                                                            jsonObject.put("商品名称", model.skuName);
                                                            jsonObject.put("商品价格", model.salesPrice);
                                                            jsonObject.put("商品编码", model.skuCode);
                                                            jsonObject.put("商品坐标", model.position);
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                        ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), "点击首页推荐商品", jsonObject);
                                                    }

                                                    @Override
                                                    public void onCancel() {

                                                    }
                                                });
                                                dialog.show();
                                                break;
                                            //超过可购买库存，操作失败
                                            case 2:
                                                // Shown only when buyCount is present: a positive
                                                // count is put in the text, and zero or less gives
                                                // the message that the stock limit is reached.
                                                if (bundle.containsKey("buyCount")) {
                                                    if (bundle.getInt("buyCount") > 0) {
                                                        CommonTools.showDlgTip(mContext, "不能超过可购买库存" + bundle.getInt("buyCount"));
                                                    } else {
                                                        CommonTools.showDlgTip(mContext, "已达到最大可购买库存");
                                                    }
                                                }
                                                break;
                                            //超过限购数量，操作失败
                                            case 3:
                                                // Same pattern as case 2, but for the purchase
                                                // limit.
                                                if (bundle.containsKey("buyCount")) {
                                                    if (bundle.getInt("buyCount") > 0) {
                                                        CommonTools.showDlgTip(mContext, "不能超过最大限购数量" + bundle.getInt("buyCount"));
                                                    } else {
                                                        CommonTools.showDlgTip(mContext, "已达到最大限购数量");
                                                    }
                                                }
                                                break;
                                            default:
                                                break;
                                        }
                                    }

                                    @Override
                                    public void onFail(String msg) {
                                        // The flags are cleared and the rows rebind as on success,
                                        // then the service's message is shown as a toast.
                                        isAddToCart = false;
                                        model.isAddToCart = false;
                                        notifyDataSetChanged();
                                        CommonTools.showToast(msg);
                                    }
                                });
                            }
                        }, 200);

                        break;
                    case R.id.ll_active_hint:
                        //跳转到导购商品详情
                        Bundle bundle = new Bundle();
                        // The guide hint opens the detail of guideSkuId rather than of the product
                        // itself, with the guide source value.
                        String requestId = "{\"skuId\":" + productModel.guideSkuId + "}";
                        bundle.putString("ProductRequest", requestId);
                        bundle.putString("source", EnumBuriedPoint.GOOD_GUIDE.source);
                        ActivityManager.getInstance().junmpTo(NewProductDetailActivity.class, false, bundle);


                        //大数据点击埋点，带走首页推荐商品埋点对象
                        JSONObject trackProperties = new JSONObject();
                        try {
                            trackProperties.put("商品名称", productModel.skuName);
                            trackProperties.put("商品价格", productModel.salesPrice);
                            trackProperties.put("商品编码", productModel.skuCode);
                            trackProperties.put("商品坐标", productModel.position);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), "点击首页推荐商品", trackProperties);

                        break;
                    default:
                        //跳转到商品详情页面 activity
                        Bundle productDetailExtras = new Bundle();
                        // The card opens its own product by id with the normal flag set; the
                        // analytics event carries name, price, code and position.
                        String productRequest = "{\"skuId\":" + productModel.id + "}";
                        productDetailExtras.putString("ProductRequest", productRequest);
                        productDetailExtras.putBoolean("normal", true);
                        productDetailExtras.putString("source", EnumBuriedPoint.COMMODITY_RECOMMEND_HOME.source);
                        ActivityManager.getInstance().junmpTo(NewProductDetailActivity.class, false, productDetailExtras);
                        //大数据点击埋点，带走首页推荐商品埋点对象
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("商品名称", productModel.skuName);
                            jsonObject.put("商品价格", productModel.salesPrice);
                            jsonObject.put("商品编码", productModel.skuCode);
                            jsonObject.put("商品坐标", productModel.position);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), "点击首页推荐商品", jsonObject);
                        break;
                }
            }
        };
    }


    /**
     * 首页五图的BannerHolder
     */
    public class FiveCircleViewHolder extends RecyclerView.ViewHolder {


        @Bind(R.id.iv_image)
        ImageView ivImage;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.parent_view)
        LinearLayout parentView;

        /**
         * Null until the first non-null bind; the click listener does nothing while it is null.
         */
        SmallBannerModel smallBannerModel;

        /**
         * The listener is attached once to the whole tile; it reads smallBannerModel at tap time.
         */
        FiveCircleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            parentView.setOnClickListener(onClickListener);
        }

        /**
         * The record's index is the banner's position, and times are copied only when positive.
         * Every listed link type sends one record; unlisted types open nothing and send nothing,
         * but still reach zhugeIo.
         */
        private View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (smallBannerModel != null) {
                    //记录小Banner点击次数
                    BannerRecordRequestModel model = new BannerRecordRequestModel();
                    model.actionName = "Small banner click";
                    model.indexs = smallBannerModel.position;
                    model.links = smallBannerModel.linkType;
                    if (smallBannerModel.onlineBeginTime > 0) {
                        model.onlineTimeBegin = smallBannerModel.onlineBeginTime;//上线时间
                    }
                    if (smallBannerModel.onlineEndTime > 0) {
                        model.onlineTimeEnd = smallBannerModel.onlineEndTime;//下线时间
                    }
                    switch (smallBannerModel.linkType) {
                        case -1:
                            model.linksname = "不跳转";
                            BannerNumRecordService service1 = new BannerNumRecordService();
                            service1.sendRequest(model);
                            break;
                        case 0:
                            //跳转到H5页面
                            Bundle bundle = new Bundle();
                            bundle.putString("title", smallBannerModel.title);
                            bundle.putString("url", smallBannerModel.hurl);
                            ActivityManager.getInstance().junmpTo(FirstPageBannerHActivity.class, false, bundle);
                            if (!StringUtil.isEmpty(smallBannerModel.hurl)) {
                                model.linksname = smallBannerModel.hurl;//链接名称
                            } else {
                                model.linksname = "H5页面";//链接名称
                            }
                            BannerNumRecordService recordService2 = new BannerNumRecordService();
                            recordService2.sendRequest(model);
                            break;
                        // Type 3 opens the product grid filtered by the banner's recommend type,
                        // with its title.
                        case 3:
                            //跳转到商品列表
                            Bundle productsGridExtras = new Bundle();
                            productsGridExtras.putString("promoteType", smallBannerModel.homePageRecommType);
                            productsGridExtras.putString("title", smallBannerModel.title);
                            ActivityManager.getInstance().junmpTo(ProductsGridActivity.class, false, productsGridExtras);
                            model.linksname = smallBannerModel.title;//链接名称
                            BannerNumRecordService recordService9 = new BannerNumRecordService();
                            recordService9.sendRequest(model);
                            break;
                        case 4:
                            //跳转到搜索页面
                            Bundle searchExtras = new Bundle();
                            searchExtras.putString("keyWord", smallBannerModel.keywords);
                            searchExtras.putString("sourcePage", EnumBuriedPoint.HOME_SMALL_BANNER.source);
                            ActivityManager.getInstance().junmpTo(TextSearchActivity.class, false, searchExtras);
                            model.linksname = smallBannerModel.keywords;//链接名称
                            BannerNumRecordService recordService3 = new BannerNumRecordService();
                            recordService3.sendRequest(model);
                            break;
                        case 6:
                            //跳转到图文连接
                            Bundle propagandaExtras = new Bundle();
                            propagandaExtras.putString("title", smallBannerModel.title);
                            propagandaExtras.putLong("id", smallBannerModel.propagandisticPageId);
                            ActivityManager.getInstance().junmpTo(FirstPagePropagandaActivity.class, false, propagandaExtras);
                            model.linksname = smallBannerModel.title;//链接名称
                            BannerNumRecordService recordService4 = new BannerNumRecordService();
                            recordService4.sendRequest(model);
                            break;
                        // Type 7 opens the coupon center with the small-banner source value and a
                        // fixed link name.
                        case 7: {
                            //跳转到领券中心
                            Bundle bundles = new Bundle();
                            bundles.putString("sourcePage", EnumBuriedPoint.HOME_SMALL_BANNER.source);
                            ActivityManager.getInstance().junmpTo(CouponCenterActivity.class, false, bundles);
                            model.linksname = "领券中心";//链接名称
                            BannerNumRecordService recordService5 = new BannerNumRecordService();
                            recordService5.sendRequest(model);
                            break;
                        }
                        // Types 8 and 9 open the same screen with the festival name and URL; the
                        // link type goes along as activeType.
                        case 8:
                        case 9:
                            Bundle newYearExtras = new Bundle();
                            newYearExtras.putString("name", smallBannerModel.festivalActivityName);
                            newYearExtras.putString("url", smallBannerModel.festivalActivityUrl);
                            newYearExtras.putInt("activeType", smallBannerModel.linkType);
                            ActivityManager.getInstance().junmpTo(NewYearActivity.class, false, newYearExtras);
                            model.linksname = "新年活动";//链接名称
                            BannerNumRecordService recordService7 = new BannerNumRecordService();
                            recordService7.sendRequest(model);
                            break;
                        case 11:
                            ActivityManager.getInstance().junmpTo(NeighborPropagateActivity.class, false, null);
                            model.linksname = "加盟百世邻里";//链接名称
                            BannerNumRecordService recordService10 = new BannerNumRecordService();
                            recordService10.sendRequest(model);
                            break;
                        // Type 10 opens the subject page using the tile's position, and also sends
                        // a record with the activity code; zhugeIo then returns early for this
                        // type.
                        case 10:
                            Bundle subjectExtras = new Bundle();
                            subjectExtras.putString("name", smallBannerModel.newSubjectActivityName);
                            subjectExtras.putString("url", smallBannerModel.newSubjectActivityUrl);
                            subjectExtras.putString("activityId", smallBannerModel.subjectActivityId + "");
                            if (smallBannerModel.onlineBeginTime > 0 && smallBannerModel.onlineEndTime > 0) {
                                subjectExtras.putString("time", TimeUtil.getTime(smallBannerModel.onlineBeginTime, TimeUtil.DATE_FORMAT_DATE) + "-"
                                        + TimeUtil.getTime(smallBannerModel.onlineEndTime, TimeUtil.DATE_FORMAT_DATE));
                            }
                            subjectExtras.putString("source", EnumBuriedPoint.HOME_SMALL_BANNER.source);
                            subjectExtras.putString("position", model.indexs + "");
                            subjectExtras.putLong("onlineEndTime", smallBannerModel.onlineEndTime);
                            subjectExtras.putLong("onlineBeginTime", smallBannerModel.onlineBeginTime);
                            ActivityManager.getInstance().junmpTo(NewSubjectActivity.class, false, subjectExtras);
                            model.activeCode = smallBannerModel.newSubjectActivityCode;
                            model.linksname = smallBannerModel.newSubjectActivityName;//链接名称
                            BannerNumRecordService recordService6 = new BannerNumRecordService();
                            recordService6.sendRequest(model);
                            break;
                        // Type 5 asks for permission through the view's context, which must be an
                        // Activity, then follows the same bundle check and amount labels as the
                        // other type-5 branches.
                        case 5:
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                int permission = ContextCompat.checkSelfPermission(view.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                if (permission != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions((Activity) view.getContext(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                                    return;
                                }
                            }

                            File file = new File(ReactNativeActivity.JS_BUNDLE_LOCAL_PATH_FILE);

                            //ReactNative文件不存在时提示稍后再试
                            if (!file.exists()) {
                                CommonTools.showToast("资源加载中，请稍后再试");
                                return;
                            }

                            ReactActiveModel reactActiveModel = new ReactActiveModel();
                            if (Config.getInstance().getUserModel() != null) {
                                reactActiveModel.token = Config.getInstance().getUserModel().token;
                            }
                            String number = ShoppingCarManagerService.getInstance().getShoppingCarAmount();
                            if (StringUtil.isEmpty(number)) {
                                number = "";
                            } else {
                                try {
                                    //null,0-零元,0-100,100-9999,大于9999
                                    double realNumber = Double.valueOf(number);
                                    if (CommonTools.compareMoney(0, realNumber) >= 0) {
                                        number = "";
                                    } else if (CommonTools.compareMoney(0, realNumber) < 0 && CommonTools.compareMoney(100, realNumber) > 0) {
                                        number = "¥" + number;
                                    } else if (CommonTools.compareMoney(9999, realNumber) >= 0) {
                                        int num = (int) Math.floor(realNumber);
                                        number = "¥" + num;
                                    } else {
                                        number = "¥" + 9999 + "+";
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    number = "";
                                }
                            }

                            reactActiveModel.num = number;
                            reactActiveModel.subjectActivityId = smallBannerModel.subjectActivityId;
                            Bundle reactExtras = new Bundle();
                            reactExtras.putString("data", JsonUtil.toJson(reactActiveModel));
                            ActivityManager.getInstance().junmpTo(ReactNativeActivity.class, false, reactExtras);

                            model.linksname = smallBannerModel.subjectActivityName;//链接名称
                            model.activityID = (long) smallBannerModel.subjectActivityId;
                            BannerNumRecordService recordService8 = new BannerNumRecordService();
                            recordService8.sendRequest(model);
                            break;
                    }
                    // For a small banner, zhugeIo reports its position, keywords, title and URL
                    // under the small-image event.
                    zhugeIo(smallBannerModel);
                }
            }
        };

        /**
         * A null model changes nothing. The margins are edited on the view's existing LinearLayout
         * params instead of new ones, so a position above 10 keeps whatever margins the tile
         * already had.
         */
        public void setInfo(SmallBannerModel model) {
            if (model != null) {
                smallBannerModel = model;
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) parentView.getLayoutParams();
                // Positions 1–5 get a 14dp top margin and 6–10 a 2dp one; 1 and 6 get 16dp on the
                // left, 5 and 10 get 16dp on the right, and all other edges 12dp. Position 3, for
                // example, gets 12/14/12/14.
                if (model.position <= 5) {
                    if (model.position == 1) {
                        lp.setMargins(CommonTools.dpToPx(16), CommonTools.dpToPx(14), CommonTools.dpToPx(12), CommonTools.dpToPx(14));
                    } else if (model.position == 5) {
                        lp.setMargins(CommonTools.dpToPx(12), CommonTools.dpToPx(14), CommonTools.dpToPx(16), CommonTools.dpToPx(14));
                    } else {
                        lp.setMargins(CommonTools.dpToPx(12), CommonTools.dpToPx(14), CommonTools.dpToPx(12), CommonTools.dpToPx(14));
                    }
                } else if (model.position <= 10) {
                    if (model.position == 6) {
                        lp.setMargins(CommonTools.dpToPx(16), CommonTools.dpToPx(2), CommonTools.dpToPx(12), CommonTools.dpToPx(14));
                    } else if (model.position == 10) {
                        lp.setMargins(CommonTools.dpToPx(12), CommonTools.dpToPx(2), CommonTools.dpToPx(16), CommonTools.dpToPx(14));
                    } else {
                        lp.setMargins(CommonTools.dpToPx(12), CommonTools.dpToPx(2), CommonTools.dpToPx(12), CommonTools.dpToPx(14));
                    }
                }
                ImageTools.display(ivImage.getContext(), model.imageUrl, ivImage);
                tvName.setText(model.title);
            }
        }
    }

    /**
     * 首页的BannerHolder
     */
    public static class BannerHolder extends RecyclerView.ViewHolder {

        BannerView bannerView;

        /**
         * itemView must be a BannerView, which onCreateViewHolder ensures by wrapping the
         * adapter's shared instance.
         */
        public BannerHolder(View itemView) {
            super(itemView);
            bannerView = (BannerView) itemView;
        }

        /**
         * The banner list goes to BannerView together with the constant 1.
         */
        public void setInfo(List<BannerModel> bannersModels) {
            //设置Banner相关的信息
            bannerView.setInfo(bannersModels, 1);
        }
    }

    /**
     * 首页的TitleHolder
     */
    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.view_title_name)
        TextView viewTitleName;
        @Bind(R.id.view_title_image)
        View viewTitleImage;

        TitleViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);

        }

        /**
         * Shows whatever string getItemViewType did not match as a marker.
         */
        public void setInfo(String title) {
            viewTitleName.setText(title);

        }
    }

    /**
     * 显示横线价格
     */
    private void isShowOriginalPrice(ProductModel productModel, TextView mCurrentPriceTV) {
        // Either price that fails to parse counts as 0. The struck-through price shows only when
        // the sale price is below the original: "8.5" against "10" shows it, equal prices hide it,
        // and an unparsable original (0) hides it.
        double salePrice;
        double originalPrice;
        try {
            salePrice = Double.parseDouble(productModel.salesPrice);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            salePrice = 0;
        }
        try {
            originalPrice = Double.parseDouble(productModel.originalPrice);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            originalPrice = 0;
        }
        boolean isOrigin;
        //销售价格 小于 原价格，显示原价格横线
        isOrigin = CommonTools.compareMoney(salePrice, originalPrice) < 0;
        if (isOrigin) {
            mCurrentPriceTV.setVisibility(View.VISIBLE);
        } else {
            mCurrentPriceTV.setVisibility(View.GONE);
        }
    }

    /**
     * Delegates to the shared BannerView so the owner can control it whether or not the banner row
     * is bound.
     */
    public void display() {
        bannerView.display();
    }

    /**
     * Counterpart of display(), also acting on the shared BannerView.
     */
    public void hide() {
        bannerView.hide();
    }

    /**
     * The default Handler constructor binds to the creating thread's Looper. A message with a null
     * obj is ignored, and any other obj must be a String because of the cast.
     */
    @SuppressLint("HandlerLeak")
    private Handler toastHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.obj != null) {
                CommonTools.showToast((String) msg.obj);
            }
        }
    };

    /**
     * Shared by every product card; set on a cart tap and cleared only in the add callbacks.
     */
    private boolean isAddToCart = false;

    /**
     * Setting false makes the next headline bind load its marquee data again; setting true keeps
     * the current data.
     */
    public void setLoadTag(boolean isloaded) {
        this.isLoad = isloaded;
    }

    /**
     * 诸葛Io统计首页各模块的点击
     * 处理的模块：NewSubjectModel、SmallBannerModel、BrandActivityHomeModel、DisplayTaskModel、BannerModel
     */

    //    LinkType4App 类型
    //    * -1 无链接
    //    * 0 自定义（url） h5页面
    //    * 3 产品列表
    //    * 4 新搜索关键字
    //    * 5 新活动
    //    * 6 宣传页
    //    * 7 领券中心
    //    * 8、9 新年活动
    //    * 10 新专题
    //    * 11 加盟百世邻里
    private void zhugeIo(Object clickedItem) {
        // Turns each supported click source into a NewSubjectModel so one path can build the
        // event. An object of any other class, or null, leaves model null, and nothing is sent.
        NewSubjectModel model = null;
        // A market banner is used as is, so its activityType must already be set;
        // MarketAndPopularViewHolder copies it just before calling.
        if (clickedItem instanceof NewSubjectModel) {
            model = (NewSubjectModel) clickedItem;
        } else if (clickedItem instanceof SmallBannerModel) {
            model = new NewSubjectModel();
            SmallBannerModel smallBannerModel = (SmallBannerModel) clickedItem;
            model.linkType4App = smallBannerModel.linkType;
            model.site = smallBannerModel.position;
            model.keywords = smallBannerModel.keywords;
            model.propagandTitle = smallBannerModel.title;
            model.url4App = smallBannerModel.hurl;
        } else if (clickedItem instanceof BrandActivityHomeModel) {
            model = new NewSubjectModel();
            BrandActivityHomeModel brandModel = (BrandActivityHomeModel) clickedItem;
            model.linkType4App = brandModel.linkType4App;
            model.site = brandModel.homeSite;
            model.keywords = brandModel.keywords;
            model.propagandTitle = brandModel.titleName;
            model.url4App = brandModel.url4App;
        } else if (clickedItem instanceof DisplayTaskModel) {
            model = new NewSubjectModel();
            DisplayTaskModel taskModel = (DisplayTaskModel) clickedItem;
            model.linkType4App = taskModel.linkType4App;
            model.site = taskModel.index;
            model.keywords = taskModel.keywords;
            model.propagandTitle = taskModel.propagandisticPageTitle4App;
            model.url4App = taskModel.url4App;
        } else if (clickedItem instanceof BannerModel) {
            model = new NewSubjectModel();
            BannerModel mBannerModel = (BannerModel) clickedItem;
            model.linkType4App = mBannerModel.linkType;
            model.site = 0;//首页banner 不显示位置,只是记录
            model.keywords = mBannerModel.keywords;
            model.url4App = mBannerModel.hurl;
            model.propagandTitle = mBannerModel.propagandisticTitle;
        }
        // 只统计-1到11之间的跳转类型，新专题(10)除外
        if (model == null || model.linkType4App < -1
                || model.linkType4App == 10 || model.linkType4App > 11) {
            // Types below -1, above 11, or exactly 10 are not reported; a new-subject tap (10)
            // therefore sends no event from any holder.
            return;
        }
        // The position goes in first, so every reported event carries it even when the switch
        // below adds nothing.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("位置", model.site);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Types 3, 5, 8 and 9 pass the filter but have no case here, so their events carry only
        // the position.
        switch (model.linkType4App) {
            case -1: {
                try {
                    jsonObject.put("链接名称", "无跳转");
                    jsonObject.put("跳转链接", "无跳转");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            break;
            case 0: {
                String propagand = "H5页面";
                try {
                    if (!StringUtil.isEmpty(model.url4App)) {
                        propagand = model.url4App;
                    }
                    jsonObject.put("跳转链接", "url跳转");
                    jsonObject.put("链接名称", propagand);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            case 4: {
                String keyword = "关键字";
                try {
                    if (!StringUtil.isEmpty(model.keywords)) {
                        keyword = model.keywords;
                    }
                    jsonObject.put("链接名称", keyword);
                    jsonObject.put("跳转链接", "关键字");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            case 6: {
                String propagand = "宣传页面";
                try {
                    if (!StringUtil.isEmpty(model.propagandTitle)) {
                        propagand = model.propagandTitle;
                    }
                    jsonObject.put("链接名称", propagand);
                    jsonObject.put("跳转链接", "宣传页面跳转");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            case 11: {
                try {
                    jsonObject.put("链接名称", "加盟百世邻里");
                    jsonObject.put("跳转链接", "加盟百世邻里");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            break;
            case 7: {
                try {
                    jsonObject.put("链接名称", "领券中心");
                    jsonObject.put("跳转链接", "领券中心");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
        }

        // The event name follows the original object's class; a market banner uses its
        // activityType, 1 for the theme-market name and anything else for the hot-category name. A
        // BannerModel falls to the last branch.
        if (clickedItem instanceof NewSubjectModel) {
            String name;
            if (model.activityType == 1) {
                name = "点击主题市场";
            } else {
                name = "点击热门品类";
            }
            ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), name, jsonObject);
        } else if (clickedItem instanceof SmallBannerModel) {
            ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), "首页小图", jsonObject);
        } else if (clickedItem instanceof BrandActivityHomeModel) {
            ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), "首页品牌馆", jsonObject);
        } else if (clickedItem instanceof DisplayTaskModel) {
            ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), "陈列指南", jsonObject);
        } else {
            ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), "首页横幅", jsonObject);
        }
    }

    /**
     * 诸葛Io加购埋点
     */
    private void zhuGeIo(ProductModel model, String source) {
        // Builds the add-to-cart analytics model with fixed click-position and add-type texts and
        // the product's position as a string, then hands it to the cart service to send.
        ZhuGeIOModel mZhuGeIOModel = new ZhuGeIOModel();
        mZhuGeIOModel.skuName = model.skuName;
        mZhuGeIOModel.skuPrice = model.salesPrice;
        mZhuGeIOModel.source = source;
        mZhuGeIOModel.clickPosition = "详情页外";
        mZhuGeIOModel.skuCode = model.skuCode;
        mZhuGeIOModel.isProductDetais = "正常加购";
        mZhuGeIOModel.homeSkuPosition = String.valueOf(model.position);
        ShoppingCarManagerService.getInstance().zhuGeIO(mZhuGeIOModel);
    }


    /**
     * 记录后台加购埋点
     */
    private void backStageMaiDian(ProductModel model, int source) {
        //记录加购商品信息
        RecordShoppingCarModel recordShoppingCarModel = new RecordShoppingCarModel();
        // The numeric codes here are fixed, with clickPosition 2 meaning outside the detail page
        // per its comment. The service returns a model that replaces the local one before it is
        // passed on for sending.
        recordShoppingCarModel.skuName = model.skuName;
        recordShoppingCarModel.skuCode = model.skuCode;
        recordShoppingCarModel.skuPrice = model.salesPrice;
        recordShoppingCarModel.uuid = model.uuid;
        recordShoppingCarModel.source = source;
        recordShoppingCarModel.isJointBuy = 2;
        recordShoppingCarModel.isGuide = 2;
        recordShoppingCarModel.clickPosition = 2;//详情页外
        recordShoppingCarModel = ShoppingCarManagerService.getInstance().getRecordShoppingCarModel(recordShoppingCarModel);
        ShoppingCarManagerService.getInstance().setServiceMaiDian(recordShoppingCarModel);
    }
}
