/*
 * Shows a set-meal detail page as one RecyclerView list of ProductDetailContainer entries, where
 * each entry's type picks one of four rows: an image and summary header, a title with the
 * commodity count, a sku row, or a supplier row. getItemViewType reads that type,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder passes the
 * entry's productModel to that holder's setInfo. Taps are posted as Messages to the Handler given
 * in the constructor: what 1 carries a sku model, what 2 a phone number. setmList and
 * setCountCommodity replace data and redraw every row.
 */
package com.ixvoro.android.dianjia.view.product.detail;

import com.ixvoro.android.dianjia.R;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.model.response.ProductDetailContainer;
import com.ixvoro.android.dianjia.model.response.SetMealMainproductModel;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.util.image.ImageTools;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.widget.DJViewPager;

import java.util.ArrayList;
import java.util.List;

public class SetMealDetailsAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Receives every Message the holders post; it must be non-null before the first tap on a sku
     * checkbox area or supplier phone.
     */
    private Handler handler;

    /**
     * Sets the number the sku title row shows; notifyDataSetChanged rebinds all rows, since the
     * title row's position is not tracked here.
     */
    public void setCountCommodity(int countCommodity) {
        this.countCommodity = countCommodity;
        notifyDataSetChanged();
    }

    /**
     * Stays 0 until setCountCommodity is called, so the title row first shows "0".
     */
    private int countCommodity;
    /**
     * These four values must match ProductDetailContainer.type; for any other type
     * onCreateViewHolder returns null.
     */
    public final int PART_OF_IMAGES = 1;
    public final int PART_OF_SKU_TITLE = 2;
    public final int PART_OF_SKU_LIST = 3;
    public final int PART_OF_BUSINESS_INFO = 4;
    /**
     * One list for the whole adapter, cleared and refilled by each ImagesHolder bind before it is
     * passed to the pager.
     */
    private List<String> iamgList = new ArrayList<>();

    public SetMealDetailsAdapter(Context context, Handler handler) {
        mContext = context;
        this.handler = handler;
    }

    /**
     * Null until setmList is called; getItemCount then reports no rows, so RecyclerView asks for
     * no view types or bindings.
     */
    private List<ProductDetailContainer> mList;

    public void setmList(List<ProductDetailContainer> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder = null;
        if (PART_OF_IMAGES == viewType) {
            view = LayoutInflater.from(mContext).inflate(R.layout.set_meal_details_adapter_layout_014b, parent, false);
            holder = new ImagesHolder(view);
        } else if (PART_OF_SKU_TITLE == viewType) {
            view = LayoutInflater.from(mContext).inflate(R.layout.set_meal_details_adapter_layout_014d, parent, false);
            holder = new SkuTitleHolder(view);
        } else if (PART_OF_SKU_LIST == viewType) {
            view = LayoutInflater.from(mContext).inflate(R.layout.set_meal_details_adapter_layout_014c, parent, false);
            holder = new SkuHolder(view);
        } else if (PART_OF_BUSINESS_INFO == viewType) {
            view = LayoutInflater.from(mContext).inflate(R.layout.set_meal_details_adapter_layout_01ed, parent, false);
            holder = new SupplierHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Chooses by holder class rather than by type; SkuTitleHolder ignores the entry and shows
        // countCommodity, and a null productModel leaves the other rows as last bound.
        if (holder instanceof ImagesHolder) {
            ((ImagesHolder) holder).setInfo(mList.get(position).productModel);
        } else if (holder instanceof SkuTitleHolder) {
            ((SkuTitleHolder) holder).setInfo();
        } else if (holder instanceof SkuHolder) {
            ((SkuHolder) holder).setInfo(mList.get(position).productModel);
        } else if (holder instanceof SupplierHolder) {
            ((SupplierHolder) holder).setInfo(mList.get(position).productModel);
        }

    }

    @Override
    public int getItemViewType(int position) {
        return mList.get(position).type;
    }

    @Override
    public int getItemCount() {
        return null == mList ? 0 : mList.size();
    }

    /**
     * Supplier row: shows short name and phone, and on tap opens the certification page or reports
     * the phone through the handler.
     */
    public class SupplierHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.set_meal_details_adapter_tv_name_0de2)
        TextView mTvName;
        @Bind(R.id.tv_certification)
        TextView mTvCertification;
        @Bind(R.id.set_meal_details_adapter_tv_phone)
        TextView mTvPhone;
        private SetMealMainproductModel mModel;

        public SupplierHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Listeners are set once per holder; onClick reads mModel, which each setInfo
            // replaces, so a reused holder acts on its latest entry.
            mTvCertification.setOnClickListener(this);
            mTvPhone.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps before any non-null model was bound do nothing.
            if (null != mModel) {
                switch (v.getId()) {
                    case R.id.tv_certification:
                        Bundle bundle = new Bundle();
                        // supplierCode is put only when non-empty; otherwise the next page gets an
                        // empty Bundle.
                        if (null != mModel.supplierCode && !StringUtil.isEmpty(mModel.supplierCode)) {
                            bundle.putString("supplierCode", mModel.supplierCode);
                        }
                        ActivityManager.getInstance().junmpTo(BusinessCertificationActivity.class, false, bundle);
                        break;
                    case R.id.set_meal_details_adapter_tv_phone:
                        // what 2: the supplier's phone number was tapped
                        Message message = Message.obtain();
                        message.what = 2;
                        // obj is the raw phoneNumber string, which can be null; the handler
                        // decides what to do with it.
                        message.obj = mModel.phoneNumber;
                        handler.sendMessage(message);
                        break;
                }
            }

        }

        public void setInfo(SetMealMainproductModel productModel) {
            // A null model leaves the texts and mModel from the previous bind.
            if (null != productModel) {
                mModel = productModel;
                mTvName.setText(productModel.supplierShortName);
                mTvPhone.setText(productModel.phoneNumber);
            }
        }
    }

    /**
     * Header row: image pager, production date, deadline, purchase limit, direct-delivery badge,
     * name, spec, price and quantity.
     */
    public class ImagesHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.djviewpager)
        DJViewPager mDjviewpager;
        @Bind(R.id.set_meal_details_adapter_tv_date)
        TextView mTvDate;
        @Bind(R.id.iv_supplier)
        ImageView mIvSupplier;
        @Bind(R.id.tv_skuname)
        TextView mTvSkuname;
        @Bind(R.id.tv_standard)
        TextView mTvStandard;
        @Bind(R.id.set_meal_details_adapter_tv_price)
        TextView mTvPrice;
        @Bind(R.id.set_meal_details_adapter_tv_number)
        TextView mTvNumber;
        @Bind(R.id.tv_deadline)
        TextView tvDeadline;
        @Bind(R.id.tvlimit_num)
        TextView tvlimitNum;

        public ImagesHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setInfo(SetMealMainproductModel productModel) {
            if (null != productModel) {
                // Cleared first so URLs from the previously bound entry do not carry over into
                // this pager.
                iamgList.clear();
                mDjviewpager.setIsShowOutStock(productModel.isSaleOut);
                // With no image URLs the pager is left untouched and keeps whatever it showed
                // before.
                if (!CommonTools.isListEmpty(productModel.imageUrls)) {
                    for (String url : productModel.imageUrls) {
                        // Blank URLs are dropped: ["", "a.jpg"] leaves ["a.jpg"].
                        if (!StringUtil.isEmpty(url)) {
                            iamgList.add(url);
                        }
                    }
                    // If every URL was blank, one empty entry is added so the pager still gets a
                    // single page.
                    if (CommonTools.isListEmpty(iamgList)) {
                        iamgList.add("");
                    }
                    mDjviewpager.setInfo(iamgList, "");
                    mDjviewpager.setImageWidthType(1);
                    mDjviewpager.setRedrawCircles(true);
                }
                // Both "--" and an empty or null date hide the label; TextUtils.isEmpty treats
                // null as empty.
                if ("--".equals(productModel.productionDate) || TextUtils.isEmpty(productModel.productionDate)) {
                    mTvDate.setVisibility(View.GONE);
                } else {
                    mTvDate.setText("生产日期:" + productModel.productionDate);
                    mTvDate.setVisibility(View.VISIBLE);
                }
                tvDeadline.setText(productModel.activeTimeRange);
                // Zero still shows a limit: 5 gives "限购5件", 0 gives "限购0件", and only a negative
                // value hides the label.
                if (productModel.purchaseMaximum >= 0) {
                    tvlimitNum.setText("限购" + productModel.purchaseMaximum + "件");
                    tvlimitNum.setVisibility(View.VISIBLE);
                } else {
                    tvlimitNum.setVisibility(View.GONE);
                }
                // Reset to hidden first because the holder is reused; the badge shows only when
                // ifDirectDelivery is exactly 1.
                mIvSupplier.setVisibility(View.GONE);
                if (productModel.ifDirectDelivery == 1) {
                    mIvSupplier.setVisibility(View.VISIBLE);
                }
                mTvSkuname.setText(productModel.skuName);
                mTvStandard.setText(productModel.specifications);
                mTvPrice.setText(productModel.salesPrice);
                // String.valueOf avoids TextView.setText(int), which would treat the number as a
                // string resource id.
                mTvNumber.setText(String.valueOf(productModel.num));
            }

        }
    }

    public class SkuTitleHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.set_meal_details_adapter_tv_count_09c5)
        TextView mTvCount;

        public SkuTitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Reads countCommodity at bind time, which is why setCountCommodity rebinds all rows.
         */
        public void setInfo() {
            mTvCount.setText(String.valueOf(countCommodity));
        }
    }

    /**
     * Sku row: image, date, name, spec, price and count, with either a live CheckBox or a static
     * checkbox image, plus sold-out and off-shelf tags.
     */
    public class SkuHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_checkbox)
        ImageView mIvCheckbox;
        @Bind(R.id.check_box)
        CheckBox mCheckBox;
        @Bind(R.id.ll_checkbox)
        LinearLayout mLlCheckbox;
        @Bind(R.id.iv_shop_pic)
        ImageView mIvShopPic;
        @Bind(R.id.set_meal_details_adapter_tv_date_09c1)
        TextView mTvDate;
        @Bind(R.id.iv_tag)
        ImageView mIvTag;
        @Bind(R.id.set_meal_details_adapter_tv_name)
        TextView mTvName;
        @Bind(R.id.set_meal_details_adapter_tv_standard)
        TextView mTvStandard;
        @Bind(R.id.set_meal_details_adapter_tv_price_09c3)
        TextView mTvPrice;
        @Bind(R.id.set_meal_details_adapter_tv_count)
        TextView mTvCount;
        @Bind(R.id.set_meal_details_adapter_ll_parent)
        LinearLayout mLlParent;
        @Bind(R.id.iv_put_away)
        ImageView mIvPutAway;
        private SetMealMainproductModel mModel;

        public SkuHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The tap target is the surrounding layout, not the CheckBox; it reports only while
            // the CheckBox is visible, that is, after setInfo judged the sku selectable.
            mLlCheckbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // what 1: a selectable sku was toggled
                    if (mCheckBox.getVisibility() == View.VISIBLE) {
                        Message message = Message.obtain();
                        message.what = 1;
                        // obj is the model from the latest setInfo, or null if setInfo has not yet
                        // received a model.
                        message.obj = mModel;
                        handler.sendMessage(message);
                    }
                }
            });
        }

        public void setInfo(SetMealMainproductModel productModel) {
            if (null != productModel) {
                mModel = productModel;
                // Shows the first image URL, or an empty string when the list is empty.
                ImageTools.display(mContext, CommonTools.isListEmpty(productModel.imageUrls) ? "" : productModel.imageUrls.get(0), mIvShopPic);
                // Every bind starts from the selectable state, with tags and checkbox image hidden
                // and the CheckBox shown, since the holder may still carry another sku's
                // visibility.
                mIvTag.setVisibility(View.GONE);
                mIvCheckbox.setVisibility(View.GONE);
                mCheckBox.setVisibility(View.VISIBLE);
                mIvPutAway.setVisibility(View.GONE);
                // The three checks are independent and any one swaps the CheckBox for the static
                // image; e.g. putaway 1, isSaleOut true, isClick true shows the sold-out tag and
                // hides the CheckBox.
                if (productModel.putaway == 0) {
                    mIvPutAway.setVisibility(View.VISIBLE);
                    mIvCheckbox.setVisibility(View.VISIBLE);
                    mCheckBox.setVisibility(View.GONE);
                }
                if (productModel.isSaleOut) {
                    mIvTag.setVisibility(View.VISIBLE);
                    mIvCheckbox.setVisibility(View.VISIBLE);
                    mCheckBox.setVisibility(View.GONE);
                }
                // isClick false blocks selection without showing any tag.
                if (!productModel.isClick) {
                    mIvCheckbox.setVisibility(View.VISIBLE);
                    mCheckBox.setVisibility(View.GONE);
                }
                mTvDate.setText(productModel.productionDate);
                mTvName.setText(productModel.skuName);
                mTvStandard.setText(productModel.specifications);
                mTvPrice.setText(productModel.salesPrice);
                mTvCount.setText(String.valueOf(productModel.num));
                // Checked state comes from isSelect even when the CheckBox is hidden.
                mCheckBox.setChecked(productModel.isSelect);
            }

        }
    }
}
