/*
 * Shows a list of ProductModel items as promotion cards, where an item whose lastImagType is 1 is
 * drawn as a plain image tile instead. setmList supplies the data, getItemViewType picks the tile
 * kind per item, onCreateViewHolder inflates the matching layout and onBindViewHolder fills only
 * the product cards. Both holders open NewSubjectActivity on tap with the name and url of the
 * SnapUpModel given to setJumpToModel, plus the tapped position. setActivityFlag puts every card
 * into a mode that masks prices and discounts, and rebinds all items when the flag changes.
 */
package com.ixvoro.android.dianjia.view.first;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.GlideApp;
import com.ixvoro.android.dianjia.model.response.ProductModel;
import com.ixvoro.android.dianjia.model.response.SnapUpModel;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.EnumBuriedPoint;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;

import java.util.List;

public class PromotiveActionAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Held as the caller's list, not a copy; may be null until setmList is called.
     */
    private List<ProductModel> mList;
    /**
     * Read only when a card or the image tile is tapped, so it must be set before the user can
     * tap.
     */
    private SnapUpModel jumpToModel;
    /**
     * Read in setInfos during binding, so changing it only shows after a rebind.
     */
    private boolean activityFlag;

    public PromotiveActionAdapter(Context context) {
        this.mContext = context;
    }

    public void setmList(List<ProductModel> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;
        // Type 2 is the product card; any other value, here only 1, gets the image-tile layout.
        if (viewType == 2) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_promotive_commodity, parent, false);
            holder = new PromotiveViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_promotive_lastimag, parent, false);
            holder = new LastImagViewHodler(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The image tile has no per-item data, so only product cards are bound.
        if (holder instanceof PromotiveViewHolder) {
            PromotiveViewHolder promotiveViewHolder = (PromotiveViewHolder) holder;
            ProductModel model = mList.get(position);
            promotiveViewHolder.setInfos(model, position);
            // The left margin is set for every position because holders are recycled: a card first
            // bound at position 0 keeps its 16dp margin unless it is reset to 0 when it moves
            // elsewhere.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) promotiveViewHolder.mLlParent.getLayoutParams();
            if (position == 0) {
                layoutParams.leftMargin = CommonTools.dpToPx(16);
            } else {
                layoutParams.leftMargin = CommonTools.dpToPx(0);
            }
            promotiveViewHolder.mLlParent.setLayoutParams(layoutParams);
        }
    }

    @Override
    public int getItemViewType(int position) {
        ProductModel model = mList.get(position);
        // lastImagType 1 maps to type 1 (image tile); any other value, including 0, maps to type 2
        // (product card).
        return (model.lastImagType != 1 ? 2 : 1);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setmList is called.
        return mList == null ? 0 : mList.size();
    }

    public void setJumpToModel(SnapUpModel model) {
        this.jumpToModel = model;
    }

    public void setActivityFlag(boolean activityFlag) {
        // Returns when the new value equals the current one, so notifyDataSetChanged only runs on
        // a real change.
        if ((this.activityFlag && activityFlag) || ((!this.activityFlag) && (!activityFlag))) {
            return;
        }
        this.activityFlag = activityFlag;
        notifyDataSetChanged();
    }

    /**
     * Product card: its width is fixed once in the constructor and its content is refreshed in
     * setInfos for each position.
     */
    public class PromotiveViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_icon)
        ImageView mIvIcon;
        @Bind(R.id.tv_discount)
        TextView mTvDiscount;
        @Bind(R.id.tv_price)
        TextView mTvPrice;
        @Bind(R.id.tv_original_price)
        TextView mTvOriginalPrice;
        @Bind(R.id.ll_parent)
        LinearLayout mLlParent;
        @Bind(R.id.ivOut)
        ImageView ivOut;
        @Bind(R.id.tvMoney)
        TextView tvMoney;
        private ProductModel mProductModel;
        private int index;

        public PromotiveViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ViewGroup.LayoutParams layoutParams = mLlParent.getLayoutParams();
            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            // Screen width minus four 5dp gaps and one 16dp margin, split into 4.5 card widths;
            // for example, if dpToPx(5) gives 15 and dpToPx(16) gives 48 on a 1080px screen, width
            // is 1080 - 60 - 48 = 972 and each card is 972 / 4.5 = 216px.
            int width = dm.widthPixels - CommonTools.dpToPx(5) * 4 - CommonTools.dpToPx(16);
            double itemWidth = width / 4.5;
            layoutParams.width = (int) (itemWidth);
            mLlParent.setLayoutParams(layoutParams);
            //限时抢购
            mLlParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", jumpToModel.homePageSnapUpName);
                    bundle.putString("url", jumpToModel.homePageSnapUpUrl);
                    bundle.putString("type", "限时抢购");
                    // index is the position stored by the last setInfos call, so the tap reports
                    // the card's current position.
                    bundle.putString("index", String.valueOf(index));
                    bundle.putString("source", EnumBuriedPoint.TIME_LIMIT_MORE.source);
                    ActivityManager.getInstance().junmpTo(NewSubjectActivity.class, false, bundle);
                }
            });

        }

        public void setInfos(ProductModel productModel, int index) {
            // A null model returns before anything changes, so the card keeps whatever it last
            // showed.
            if (productModel == null) return;
            this.index = index;
            mProductModel = productModel;
            //商品图标
            if (productModel.imageUrls != null && !productModel.imageUrls.isEmpty()) {
                // Only the first image URL is used, and it is loaded with the memory cache
                // skipped; an empty or null list clears the image.
                String iconUrl = productModel.imageUrls.get(0);
                if (!StringUtil.isEmpty(iconUrl)) {
                    GlideApp.with(mContext)
                            .load(iconUrl)
                            .skipMemoryCache(true)
                            .into(mIvIcon);
                }
            } else {
                GlideApp.with(mContext).clear(mIvIcon);
            }
            //折扣
            mTvDiscount.setVisibility(View.INVISIBLE);
            if (!StringUtil.isEmpty(productModel.discount)) {
                mTvDiscount.setText(productModel.discount + "折");
                mTvDiscount.setVisibility(View.VISIBLE);
            }
            ivOut.setVisibility(View.GONE);
            Drawable drawable;
            //是否下架商品
            if (productModel.isSaleOut || productModel.putaway == 0) {
                ivOut.setVisibility(View.VISIBLE);
                drawable = ContextCompat.getDrawable(mContext, R.drawable.shop_label_nomal_21580);
                mTvDiscount.setBackground(drawable);
                mTvPrice.setTextColor(Color.parseColor("#999999"));
                tvMoney.setTextColor(Color.parseColor("#999999"));
            } else {
                drawable = ContextCompat.getDrawable(mContext, R.drawable.shop_label_sp_21580);
                mTvDiscount.setBackground(drawable);
                mTvPrice.setTextColor(Color.parseColor("#e94745"));
                tvMoney.setTextColor(Color.parseColor("#e94745"));
            }
            //是否显示原价
            isShowOriginalPrice(productModel, mTvOriginalPrice);
            mTvPrice.setText(productModel.salesPrice);
            // Only the original price gets the "¥" prefix here; salesPrice is shown as the raw
            // string.
            mTvOriginalPrice.setText("¥" + productModel.originalPrice);
            //活动模式下隐藏价格和折扣
            if (activityFlag) {
                mTvDiscount.setVisibility(View.VISIBLE);
                mTvOriginalPrice.setVisibility(View.INVISIBLE);
                mTvDiscount.setText("?折");
                mTvPrice.setText("?");
                ivOut.setVisibility(View.GONE);
                drawable = ContextCompat.getDrawable(mContext, R.drawable.shop_label_sp_21580);
                mTvDiscount.setBackground(drawable);
                mTvPrice.setTextColor(Color.parseColor("#e94745"));
                tvMoney.setTextColor(Color.parseColor("#e94745"));
            }
        }

        /*判断是否需要显示原价*/
        private void isShowOriginalPrice(ProductModel productModel, TextView textView) {
            //售价
            double salesPrice = 0;
            // A price that cannot be parsed leaves the value at 0 and the model field unchanged;
            // only an empty price is rewritten.
            try {
                if (StringUtil.isEmpty(productModel.salesPrice)) {
                    productModel.salesPrice = "0.00";
                }
                salesPrice = Double.parseDouble(productModel.salesPrice);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            //原价
            double originalPrice = 0;
            try {
                if (StringUtil.isEmpty(productModel.originalPrice)) {
                    productModel.originalPrice = "0.00";
                }
                originalPrice = Double.parseDouble(productModel.originalPrice);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            //如果售价小于原价，显示原价，否则不显示
            if (CommonTools.compareMoney(salesPrice, originalPrice) < 0) {
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     * Image tile placed among the cards; it binds no data and reacts only to taps.
     */
    public class LastImagViewHodler extends RecyclerView.ViewHolder {
        @Bind(R.id.last_image)
        ImageView lastImage;

        public LastImagViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            lastImage.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", jumpToModel.homePageSnapUpName);
                    bundle.putString("url", jumpToModel.homePageSnapUpUrl);
                    bundle.putString("type", "限时抢购");
                    // Sends "-1" as the index so the opened screen can tell a tap on this tile
                    // from a tap on a product card, whose index starts at 0.
                    bundle.putString("index", "-1");
                    bundle.putString("source", EnumBuriedPoint.TIME_LIMIT_MORE.source);
                    ActivityManager.getInstance().junmpTo(NewSubjectActivity.class, false, bundle);
                }
            });
        }
    }
}
