/*
 * Drives the list on an exhibition task detail screen from one mixed list of objects, choosing a
 * row layout per element and filling it. getItemViewType maps each element to a type number,
 * onCreateViewHolder inflates the holder for that number, and onBindViewHolder casts the same
 * element for that holder's bind. Product rows pass add-to-cart requests to the callback set
 * through setOnAddSkuListener, and clearCartFlag later resets the pending state and redraws.
 * Sample-picture rows embed their own three-column image grid whose cells open a picture viewer.
 */
package com.ixvoro.business_my.exhibition.detail;

import analytics.event.PageName;
import app.cart.dispatch.CartRequest;
import app.cart.dispatch.RequestCallback;
import app.util.AppUtils;
import app.util.BaseBatchClickListener;
import app.util.DateUtils;
import app.util.GsonUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.business_my.exhibition.view.PicView;
import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.ExhibitImgModel;
import com.ixvoro.reslibrary.resp.ExhibitImgResp;
import com.ixvoro.reslibrary.resp.ExhibitionDetailAdapterItem;
import com.ixvoro.reslibrary.resp.ExhibitionDetailResp;
import com.ixvoro.reslibrary.resp.ProductLimitationResp;
import com.ixvoro.reslibrary.resp.ProductResp;
import com.ixvoro.reslibrary.widget.BargainTagView;
import com.ixvoro.toolbox.common.animation.AnimationHelper;
import com.ixvoro.toolbox.common.animation.PositionCache;
import com.ixvoro.toolbox.multimedia.image.AutoCacheImageLoader;
import com.ixvoro.toolbox.multimedia.image.BestImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExhibitionDetailAdapter extends RecyclerView.Adapter {
    /**
     * Rows in display order; null until setItems is called, which getItemCount treats as zero
     * rows.
     */
    private List<Object> items;
    /**
     * Used to inflate most rows and to build the picture grid's layout manager.
     */
    private Context context;
    /**
     * Receives every CartRequest built by a product row; requests are dropped while it is null.
     */
    private RequestCallback skuAddListener;
    /**
     * While true, product rows send no add-to-cart request; clearCartFlag sets it back to false.
     */
    private boolean skuSubmitting = false;

    public ExhibitionDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // items is non-null here, since RecyclerView only asks for positions below getItemCount,
        // which is zero while items is null.
        Object data = items.get(position);
        // Wrapper items supply their own type number, so whoever builds the list decides whether
        // such an item becomes a head, text, title or step row; sample images and products get the
        // fixed types 4 and 6.
        if (data instanceof ExhibitionDetailAdapterItem) {
            return ((ExhibitionDetailAdapterItem) data).type;
        } else if (data instanceof ExhibitImgResp) {
            return 4;
        } else if (data instanceof ProductResp) {
            return 6;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder class rather than the view type picks the cast, so the element at a head
        // position must be an ExhibitionDetailResp and at a text position an
        // ExhibitionDetailAdapterItem, or a ClassCastException follows. Title and step holders are
        // not listed and receive no data.
        if (holder instanceof HeadVH) {
            HeadVH headVH = (HeadVH) holder;
            headVH.bind((ExhibitionDetailResp) items.get(position));
        } else if (holder instanceof NormalVH) {
            NormalVH normalVH = (NormalVH) holder;
            normalVH.bind((ExhibitionDetailAdapterItem) items.get(position));
        } else if (holder instanceof PicSamlesVH) {
            PicSamlesVH picSamlesVH = (PicSamlesVH) holder;
            picSamlesVH.bind((ExhibitImgResp) items.get(position));
        } else if (holder instanceof SkuVH) {
            SkuVH skuVH = (SkuVH) holder;
            skuVH.bind((ProductResp) items.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type numbers here must match getItemViewType: 1 head, 2 and 5 text rows, 3 sample title,
        // 4 sample pictures, 6 product, 7 task step.
        if (viewType == 1) { //头部
            return new HeadVH(
                    LayoutInflater.from(context).inflate(LayoutIds.view_exhibition_detail_head_item
                            , parent, false));
        } else if (viewType == 2) { //基本介绍
            return new NormalVH(
                    LayoutInflater.from(context).inflate(LayoutIds.view_exhibition_detail_normal_item
                            , parent, false));
        } else if (viewType == 3) {
            return new PicSampleTitleVH(
                    LayoutInflater.from(context).inflate(LayoutIds.view_exhibition_detail_pic_sample_title_item
                            , parent, false));
        } else if (viewType == 4) {
            return new PicSamlesVH(
                    LayoutInflater.from(context).inflate(LayoutIds.view_exhibition_detail_pic_samples_item
                            , parent, false));
        } else if (viewType == 5) {
            // Type 5 reuses the text row layout; NormalVH.bind hides the content line for this
            // type, so only the title shows.
            return new NormalVH(
                    LayoutInflater.from(context).inflate(LayoutIds.view_exhibition_detail_normal_item
                            , parent, false));
        } else if (viewType == 6) {
            // Product rows inflate with the parent's context rather than the adapter's stored one.
            return new SkuVH(LayoutInflater.from(parent.getContext())
                    .inflate(LayoutIds.view_exhibition_sku_item_layout, parent, false));
        } else if (viewType == 7) {
            return new TaskStepVH(
                    LayoutInflater.from(context).inflate(LayoutIds.view_exhibition_detail_task_step
                            , parent, false));
        }

        return null;
    }

    /**
     * Holders read this field at click time, so a later call takes effect for all product rows,
     * including those already on screen.
     */
    public void setOnAddSkuListener(RequestCallback skuAddListener) {
        this.skuAddListener = skuAddListener;
    }

    /**
     * Null or empty input becomes a new empty list; otherwise the caller's list is kept by
     * reference, so later changes to it show only after another notify.
     */
    public void setItems(List<Object> items) {
        if (AppUtils.isListEmpty(items)) {
            this.items = new ArrayList<>();
        } else {
            this.items = items;
        }
        // Full refresh, since positions and types may all differ from the previous list.
        notifyDataSetChanged();
    }

    /**
     * Re-enables cart taps on every product row and clears isAddToCart on each product whose id
     * matches relatedProduct, then redraws all rows so SkuVH.bind stops their spinners. With a
     * null product or no items, only the flag reset and the redraw happen.
     */
    public void clearCartFlag(ProductResp relatedProduct) {
        this.skuSubmitting = false;
        if (!AppUtils.isListEmpty(items)
                && relatedProduct != null) {
            for (Object data : items) {
                if (data instanceof ProductResp) {
                    ProductResp prod = (ProductResp) data;
                    // Matching is by id, so every entry of the same product in the list is
                    // cleared, not just one.
                    if (prod.id == relatedProduct.id) {
                        prod.isAddToCart = false;
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 项目步骤
     */
    class TaskStepVH extends RecyclerView.ViewHolder {
        public TaskStepVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Product row: shows image, tags, name, date and prices, opens the product page on tap, and
     * starts an add-to-cart request from the cart area. The listeners are created once in the
     * constructor and act on sku, so a recycled holder always acts on the product it was last
     * bound to.
     */
    class SkuVH extends RecyclerView.ViewHolder {

        @BindView(BusinessMyViewIds.view_exhibition_sku_iv_pic)
        ImageView ivPic;
        @BindView(BusinessMyViewIds.view_exhibition_sku_iv_active)
        ImageView ivLeftCorner;
        @BindView(BusinessMyViewIds.view_exhibition_sku_iv_out)
        ImageView ivOut;
        @BindView(BusinessMyViewIds.view_exhibition_sku_tv_name)
        TextView tvName;
        @BindView(BusinessMyViewIds.view_exhibition_sku_iv_supplier)
        ImageView ivSupplierTag;
        @BindView(BusinessMyViewIds.view_exhibition_sku_tv_date_and_format)
        TextView tvDateAndFormat;
        @BindView(BusinessMyViewIds.view_exhibition_sku_tv_ndc)
        TextView tvNdcTag;
        @BindView(BusinessMyViewIds.view_exhibition_sku_tv_self)
        TextView tvSelfTag;
        @BindView(BusinessMyViewIds.view_exhibition_sku_bpv_limit)
        BargainTagView bpvLimitation;
        @BindView(BusinessMyViewIds.view_exhibition_sku_tv_price)
        TextView tvPrice;
        @BindView(BusinessMyViewIds.view_exhibition_sku_tv_market_price)
        TextView tvMarketPrice;
        @BindView(BusinessMyViewIds.view_exhibition_sku_rl_shopping)
        RelativeLayout rlShopping; //完整的加入购物车布局
        @BindView(BusinessMyViewIds.view_exhibition_sku_fl_cart_frame)
        FrameLayout flShopping; //加入购物车按钮
        @BindView(BusinessMyViewIds.view_exhibition_sku_iv_cart_waiting)
        ImageView ivWaiting; //加入购物车旋转图标
        @BindView(BusinessMyViewIds.view_exhibition_sku_tv_out_description)
        TextView tvOutShopping; //缺货
        @BindView(BusinessMyViewIds.view_exhibition_sku_tv_hint)
        TextView tvHint;

        /**
         * Null until the first bind; both click handlers return early while it is null.
         */
        private ProductResp sku;

        public SkuVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Opens the product detail page for the bound product, passing this page's name as the
            // source.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sku == null) {
                        return;
                    }
                    Bundle extras = new Bundle();
                    extras.putLong("skuId", sku.id);
                    extras.putBoolean("normal", true);
                    extras.putString("source", PageName.DISPLAY_TASK_DETAILS_PAGE.label);
                    ActivityStack.getInstance().navigate("/home/detail/productdetail", extras);
                }
            });

            // On each tap, acceptsClick plays the add-to-cart animation on flShopping, spins
            // ivWaiting and returns true; onBatchComplete then builds the request from the count
            // it receives.
            rlShopping.setOnClickListener(new BaseBatchClickListener(1) {
                @Override
                public void onBatchComplete(int number) {
                    if (sku == null) {
                        return;
                    }
                    // While a submission is pending, a tap still animates through acceptsClick but
                    // sends no request.
                    if (skuSubmitting) {
                        return;
                    }

                    Map<String, Object> params = new HashMap<>();
                    params.put("skuId", sku.id);
                    // Quantity is the buy multiple times number, raised to the purchase minimum if
                    // lower: buyMultiple 6, number 1 and purchaseMinimum 10 give 10, while
                    // buyMultiple 12 gives 12.
                    params.put("count", Math.max(sku.buyMultiple * number, sku.purchaseMinimum));
                    CartRequest request = new CartRequest();
                    request.type = 1;
                    request.pageId = "/my/exhibition/detail";
                    request.skuParams = params;
                    request.product = sku;

                    // Without a listener the tap ends here, after its animation.
                    if (skuAddListener != null) {
                        skuAddListener.onRequestResult(request);
                    }
                }

                @Override
                public boolean acceptsClick(int count) {
                    PositionCache.playAddToCartAnimation(flShopping.getContext(), flShopping);
                    PositionCache.spin(ivWaiting); //旋转
                    return true;
                }
            });
        }

        /**
         * Rebinds every visual part from prod and sets each view's visibility in both directions,
         * because holders are reused across products; a null prod leaves the previous content in
         * place.
         */
        public void bind(ProductResp prod) {
            if (prod == null) {
                return;
            }
            this.sku = prod;

            BestImageLoader.create(new AutoCacheImageLoader(ivPic.getContext()))
                    .load(prod.image, ivPic);
            // Sold-out products show the out-of-stock mark and text and hide the whole cart area,
            // so no cart tap is possible for them; tvPrice is unselected when sold out and
            // selected otherwise.
            if (prod.isSaleOut) {
                ivOut.setVisibility(View.VISIBLE);
                tvPrice.setSelected(false);
                tvOutShopping.setVisibility(View.VISIBLE); //缺货
                rlShopping.setVisibility(View.GONE);
            } else {
                ivOut.setVisibility(View.GONE);
                tvPrice.setSelected(true);
                tvOutShopping.setVisibility(View.GONE); //缺货
                rlShopping.setVisibility(View.VISIBLE);
            }
            // Only the first corner-mark URL is shown, and direct-delivery products never show it,
            // even when URLs exist.
            if (AppUtils.isListEmpty(prod.cornerMarkImageUrls)
                    || prod.ifDirectDelivery == 1) {
                ivLeftCorner.setVisibility(View.GONE);
            } else {
                ivLeftCorner.setVisibility(View.VISIBLE);
                BestImageLoader.create(new AutoCacheImageLoader(ivLeftCorner.getContext()))
                        .load(prod.cornerMarkImageUrls.get(0), ivLeftCorner);
            }

            // Both tags start hidden so a reused row keeps none from its previous product;
            // tvSelfTag is not shown again anywhere in bind.
            tvSelfTag.setVisibility(View.GONE);
            tvNdcTag.setVisibility(View.GONE);
            // Direct-delivery products show the supplier badge, and the leading spaces leave room
            // for it before the name.
            if (prod.ifDirectDelivery == 1) {
                ivSupplierTag.setVisibility(View.VISIBLE);
                tvName.setText(String.format("%s%s", "              ", prod.skuName));
            } else {
                ivSupplierTag.setVisibility(View.GONE);
                StringBuilder sb = new StringBuilder();
                // The warehouse tag appears only when warehouseCode is set, yet its text is
                // warehouseName, and it is hidden again when that name is empty; no padding is
                // added in that case.
                if (!TextUtils.isEmpty(prod.warehouseCode)) {
                    tvNdcTag.setVisibility(View.VISIBLE); // 展示商标
                    tvNdcTag.setText(String.format("%s", prod.warehouseName));

                    if (!TextUtils.isEmpty(prod.warehouseName)) {
                        // 为标签留出空位
                        sb.append("                 ");
                        // Names longer than five characters widen the gap by three spaces per
                        // extra character: a seven-character name adds six spaces to the base run.
                        if (prod.warehouseName.length() > 5) {
                            for (int i = 0; i < (prod.warehouseName.length() - 5); i++) {
                                sb.append("   ");
                            }
                        }
                    } else {
                        tvNdcTag.setVisibility(View.GONE);
                    }
                }
                // sb is empty when no warehouse tag shows, so the name then starts at the left
                // edge.
                tvName.setText(String.format("%s%s", sb.toString(), prod.skuName));
            }
            // The production date is prefixed only when it is longer than four characters; shorter
            // or empty dates leave just the specification.
            if (!TextUtils.isEmpty(prod.productionDate) && prod.productionDate.length() > 4) {
                tvDateAndFormat.setText(String.format("%s生产 | 规格：%s", prod.productionDate, prod.specifications));
            } else {
                tvDateAndFormat.setText(String.format("规格：%s", prod.specifications));
            }
            tvPrice.setText(String.format("¥%s", prod.salesPrice));
            // The original price is struck through and shown only when compareNumericStrings
            // returns a positive value for originalPrice against salesPrice; otherwise it is
            // hidden.
            if (AppUtils.compareNumericStrings(prod.originalPrice, prod.salesPrice) > 0) {
                tvMarketPrice.setText(String.format("¥%s", prod.originalPrice));
                tvMarketPrice.getPaint().setFakeBoldText(true);
                tvMarketPrice.getPaint().setFlags(tvMarketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvMarketPrice.setVisibility(View.VISIBLE);
            } else {
                tvMarketPrice.setVisibility(View.GONE);
            }
            //特价
            bpvLimitation.setVisibility(View.GONE);
            // Hint and tag views are reset first, then shown only when their data exists: the
            // limit hint needs isNewActiveSku 1 and a non-empty limitRegulationStr, the tags need
            // a non-empty activeLabels list.
            tvHint.setVisibility(View.GONE);
            if (prod.isNewActiveSku == 1) {
                ProductLimitationResp limitation = prod.activeBuyLimit;
                if (limitation != null && !TextUtils.isEmpty(limitation.limitRegulationStr)) {
                    tvHint.setText(prod.activeBuyLimit.limitRegulationStr);
                    tvHint.setVisibility(View.VISIBLE);
                }
            }

            if (!AppUtils.isListEmpty(prod.activeLabels)) {
                bpvLimitation.setTags(prod.activeLabels);
                bpvLimitation.setVisibility(View.VISIBLE);
            }
            //sku状态
            if (prod.isAddToCart) {
                // isAddToCart decides whether the spinner runs after a rebind, so clearCartFlag's
                // reset plus its notify stops the spinner for that product.
                AnimationHelper.getInstance().startRotating(ivWaiting);
            } else {
                AnimationHelper.getInstance().stopRotating(ivWaiting);
            }
        }
    }

    /**
     * 样品图片
     */
    class PicSamlesVH extends RecyclerView.ViewHolder {
        @BindView(BusinessMyViewIds.view_exhibition_sample_tv_name)
        TextView tvName;
        @BindView(BusinessMyViewIds.view_exhibition_detail_pic_recyclerview)
        RecyclerView recyclerview;

        private PicAdapter picAdapter;
        /**
         * Latest bound sample, read by the span lookup.
         */
        private ExhibitImgResp sampleResp;

        public PicSamlesVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            picAdapter = new PicAdapter();
            int spanCount = 3;
            // Three columns, laid out vertically: seven images fill rows of 3, 3 and 1.
            GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
            layoutManager.setOrientation(GridLayoutManager.VERTICAL);
            layoutManager.setSpanSizeLookup(new PicSpanSizeLookup());
            recyclerview.setAdapter(picAdapter);
            recyclerview.setLayoutManager(layoutManager);
        }

        /**
         * Turns each URL into its own ExhibitImgModel repeating the sample's id and name, so the
         * viewer opened from any cell gets complete entries; an empty URL list empties the grid,
         * since setModels turns null into an empty list.
         */
        public void bind(ExhibitImgResp sample) {
            if (sample == null) {
                return;
            }
            this.sampleResp = sample;

            tvName.setText(sample.picName);
            if (AppUtils.isListEmpty(sample.picUrl)) {
                picAdapter.setModels(null);
                return;
            }
            List<ExhibitImgModel> models = new ArrayList<>();

            for (String url : sample.picUrl) {
                ExhibitImgModel model = new ExhibitImgModel();
                model.sampleId = sample.picId;
                model.picUrl = url;
                // Both picName and sampleName receive the sample's name.
                model.picName = model.sampleName = sample.picName;
                models.add(model);
            }
            picAdapter.setModels(models);
        }

        /**
         * Each image cell spans one of the three columns while the bound sample has a URL list.
         */
        private class PicSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

            @Override
            public int getSpanSize(int position) {
                if (sampleResp != null && sampleResp.picUrl != null) {
                    return 1;
                }
                return 0;
            }
        }

        /**
         * 小图适配器
         */
        class PicAdapter extends RecyclerView.Adapter {
            /**
             * Models of the current sample; the whole list is also serialized when any cell is
             * clicked.
             */
            List<ExhibitImgModel> models;

            /**
             * Null or empty becomes a new empty list, so the grid shows no cells while models
             * stays non-null.
             */
            public void setModels(List<ExhibitImgModel> models) {
                if (AppUtils.isListEmpty(models)) {
                    this.models = new ArrayList<>();
                } else {
                    this.models = models;
                }
                notifyDataSetChanged();
            }

            @Override
            public int getItemCount() {
                return models == null ? 0 : models.size();
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                PicViewHolder viewholder = (PicViewHolder) holder;
                viewholder.bind(models.get(position));
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Inflates with the outer adapter's stored context.
                return new PicViewHolder(LayoutInflater.from(context)
                        .inflate(LayoutIds.view_pic_item, parent, false));
            }

            class PicViewHolder extends RecyclerView.ViewHolder {
                @BindView(BusinessMyViewIds.view_pic_item_picview)
                PicView picview;

                public PicViewHolder(View itemView) {
                    super(itemView);
                    ButterKnife.bind(this, itemView);

                    // Any cell opens the viewer with all images of this grid as JSON, read from
                    // models at click time, not only the tapped one; the extra true argument is
                    // passed to ActivityStack.navigate.
                    picview.setOnSampleClickListener(new PicView.SampleClickListener() {
                        @Override
                        public void onSampleClick() {
                            Bundle extras = new Bundle();
                            extras.putString("images", GsonUtils.toJson(models));
                            ActivityStack.getInstance().navigate("/my/exhibition/pic/viewer", extras, true);
                        }
                    });
                }

                public void bind(ExhibitImgModel model) {
                    if (model == null) {
                        return;
                    }
                    picview.loadImage(model.picUrl);
                }
            }
        }
    }

    /**
     * 样品标题
     */
    class PicSampleTitleVH extends RecyclerView.ViewHolder {
        public PicSampleTitleVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 基础数据
     */
    class NormalVH extends RecyclerView.ViewHolder {
        @BindView(BusinessMyViewIds.view_exhibition_detail_normal_tv_title)
        TextView tvTitle;
        @BindView(BusinessMyViewIds.view_exhibition_detail_normal_tv_task_regular)
        TextView tvTaskRegular;
        @BindView(BusinessMyViewIds.view_exhibition_detail_normal_v_divider)
        View vDivider;

        public NormalVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(ExhibitionDetailAdapterItem item) {
            if (item == null) {
                return;
            }
            if (item.start) {
                vDivider.setVisibility(View.GONE);
            } else {
                vDivider.setVisibility(View.VISIBLE);
            }
            tvTitle.setText(item.title);
            // Type 5 rows show the title only; any other type shows the content under it.
            if (item.type == 5) {
                tvTaskRegular.setVisibility(View.GONE);
            } else {
                tvTaskRegular.setVisibility(View.VISIBLE);
                tvTaskRegular.setText(item.content);
            }
        }
    }

    /**
     * 头部
     */
    class HeadVH extends RecyclerView.ViewHolder {
        @BindView(BusinessMyViewIds.view_exhibition_detail_tv_task_name)
        TextView tvTaskName;
        @BindView(BusinessMyViewIds.view_exhibition_detail_tv_display_time)
        TextView tvDisplayTime;
        @BindView(BusinessMyViewIds.activity_task_details_tv_task_reward)
        TextView tvTaskReward;

        public HeadVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(ExhibitionDetailResp resp) {
            if (resp == null) {
                return;
            }
            tvTaskName.setText(resp.activeName);
            long begin = resp.activeBeginTime;
            long end = resp.activeEndTime;
            // The range is written only when both timestamps are positive; otherwise tvDisplayTime
            // keeps whatever text it already has.
            if (begin > 0 && end > 0) {
                String beginText = DateUtils.format(begin, DateUtils.DOT_DATE);
                String endText = DateUtils.format(end, DateUtils.DOT_DATE);
                tvDisplayTime.setText(beginText + "-" + endText);
            }
            StringBuilder reward = new StringBuilder();
            // start is always 0 because the builder is still empty, so the span covers only the
            // awardNum plus awardUnit text: a four-character amount gives span 0 to 4, and the
            // bracketed couponDetail after it keeps the default colour.
            int start = reward.length();
            reward.append(resp.awardNum + resp.awardUnit);
            int awardEnd = reward.length();
            reward.append("（").append(resp.couponDetail).append("）");
            SpannableString rewardText = new SpannableString(reward);
            String color = "#ffe70e";
            //高亮
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor(color));
            rewardText.setSpan(span, start, awardEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvTaskReward.setText(rewardText);
        }
    }
}
