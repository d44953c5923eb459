/*
 * Feeds a RecyclerView that shows one product's detail page, built from ProductDetailContainer
 * rows whose type picks the holder and whose obj, a ProductModel, fills it. setData replaces the
 * rows, onCreateViewHolder inflates a holder for each type, and onBindViewHolder passes each row's
 * model to that holder's setInfo. The holders read the adapter's context and its two listeners,
 * which the host sets before users tap check-more or the phone number. An add-to-cart tap logs two
 * analytics records and then asks the ShoppingCarManagerService singleton to add the item. Its
 * reply is shown as a toast, a tip dialog, or a dialog that opens another product page.
 */
package com.ixvoro.android.dianjia.view.product.detail;

import com.ixvoro.android.dianjia.R;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.model.request.RecordShoppingCarModel;
import com.ixvoro.android.dianjia.model.response.ActiveModel;
import com.ixvoro.android.dianjia.model.response.BrandModel;
import com.ixvoro.android.dianjia.model.response.ProductDetailContainer;
import com.ixvoro.android.dianjia.model.response.ProductModel;
import com.ixvoro.android.dianjia.model.response.ZhuGeIOModel;
import com.ixvoro.android.dianjia.service.ShoppingCarManagerService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.EnumBuriedPoint;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.util.image.ImageTools;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.product.search.TextSearchActivity;
import com.ixvoro.android.dianjia.widget.AlertDialog;
import com.ixvoro.android.dianjia.widget.DJViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Every holder is an inner class, so all holders share mContext, both listener fields and the two
 * logging helpers with this adapter instance.
 */
public class ProductDetailAdapter extends RecyclerView.Adapter {
    /**
     * Holds the rows in display order. It stays null until the first setData, which is why
     * getItemCount checks for null.
     */
    private List<ProductDetailContainer> mList;
    private Context mContext;

    /**
     * Both listeners are optional. The holders check for null and do nothing on the matching tap
     * when no listener is set.
     */
    private OnCheckPromotionListener mPromotionListener;
    private OnCallPhoneListener mCallPhoneListener;

    /**
     * Receives the whole promotion list of the bound product when the standard-info row's
     * check-more view is tapped.
     */
    public interface OnCheckPromotionListener {
        void checkPromotion(List<ActiveModel> list);
    }

    /**
     * Receives the supplier's phoneNumber string when the supplier row's phone text is tapped.
     * Placing the call is left to the implementer.
     */
    public interface OnCallPhoneListener {
        void callPhone(String phone);
    }

    public ProductDetailAdapter(Context context) {
        mContext = context;
    }

    /**
     * A non-empty list is kept by reference, so changes the caller makes to it later show up after
     * the next notify. A null or empty list instead clears whatever list is held, which may be one
     * an earlier caller passed in. In both cases the whole list is redrawn.
     */
    public void setData(List<ProductDetailContainer> list) {
        // Guarantees mList is non-null before clear is called on it.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (!CommonTools.isListEmpty(list)) {
            mList = list;
        } else {
            mList.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types map to holders as follows: 1 images, 2 SKU info, 3 standard info, 4 same-brand
        // item, 5 same-brand title, 6 supplier, 7 guess item, 8 guess title, 9 delete. Types 4 and
        // 7 inflate the same layout, whose ids both holders bind. Any other type yields null, so
        // each container type must be one of these nine values.
        return viewType == 1 ? new ImagesViewHolder(LayoutInflater.from(mContext).inflate(R.layout.product_detail_adapter_layout_01ea, parent, false))
                : viewType == 2 ? new SkuInfoViewHolder(LayoutInflater.from(mContext).inflate(R.layout.product_detail_adapter_layout_01eb, parent, false))
                : viewType == 3 ? new SkuStandardViewHolder(LayoutInflater.from(mContext).inflate(R.layout.product_detail_adapter_layout_01ec, parent, false))
                : viewType == 4 ? new SameBrandViewHolder(LayoutInflater.from(mContext).inflate(R.layout.product_detail_adapter_layout_01e8, parent, false))
                : viewType == 6 ? new SupplierViewHolder(LayoutInflater.from(mContext).inflate(R.layout.set_meal_details_adapter_layout_01ed, parent, false))
                : viewType == 7 ? new GuessSkuViewHolder(LayoutInflater.from(mContext).inflate(R.layout.product_detail_adapter_layout_01e8, parent, false))
                : viewType == 8 ? new GuessTitleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.product_detail_adapter_layout_01e9, parent, false))
                : viewType == 5 ? new SameBrandTitleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.product_detail_adapter_layout_01e6, parent, false))
                : viewType == 9 ? new DeleteViewHolder(LayoutInflater.from(mContext).inflate(R.layout.product_detail_adapter_layout_01e7, parent, false))
                : null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, not by view type. GuessTitleViewHolder and DeleteViewHolder
        // have no setInfo and get no data. Each setInfo ignores a null obj and leaves the recycled
        // views as they were.
        if (holder instanceof ImagesViewHolder) {
            ((ImagesViewHolder) holder).setInfo(mList.get(position).obj);
        } else if (holder instanceof SkuInfoViewHolder) {
            ((SkuInfoViewHolder) holder).setInfo(mList.get(position).obj);
        } else if (holder instanceof SkuStandardViewHolder) {
            ((SkuStandardViewHolder) holder).setInfo(mList.get(position).obj);
        } else if (holder instanceof SupplierViewHolder) {
            ((SupplierViewHolder) holder).setInfo(mList.get(position).obj);
        } else if (holder instanceof SameBrandViewHolder) {
            ((SameBrandViewHolder) holder).setInfo(mList.get(position).obj);
        } else if (holder instanceof GuessSkuViewHolder) {
            ((GuessSkuViewHolder) holder).setInfo(mList.get(position).obj);
        } else if (holder instanceof SameBrandTitleViewHolder) {
            ((SameBrandTitleViewHolder) holder).setInfo(mList.get(position).obj);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type stored in each container selects the layout in onCreateViewHolder. For example,
        // a row with type 3 becomes a SkuStandardViewHolder.
        return mList.get(position).type;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void setOnCheckPromotionListener(OnCheckPromotionListener listener) {
        mPromotionListener = listener;
    }

    public void setOnCallPhoneListener(OnCallPhoneListener listener) {
        mCallPhoneListener = listener;
    }

    /**
     * 上传到服务器的埋点
     */
    private void backStageMaiDian(ProductModel model, int source) {
        // Copies the product's name, code, sales price and uuid into a fresh record, along with
        // three fixed flag values. The service completes the record through
        // getRecordShoppingCarModel, and the returned record is sent with setServiceMaiDian.
        // source is the numeric index that the callers derive from an EnumBuriedPoint source
        // string.
        RecordShoppingCarModel recordShoppingCarModel = new RecordShoppingCarModel();
        recordShoppingCarModel.skuName = model.skuName;
        recordShoppingCarModel.skuCode = model.skuCode;
        recordShoppingCarModel.skuPrice = model.salesPrice;
        recordShoppingCarModel.uuid = model.uuid;
        recordShoppingCarModel.source = source;
        recordShoppingCarModel.isJointBuy = 2;
        recordShoppingCarModel.isGuide = 2;
        recordShoppingCarModel.clickPosition = 1;
        recordShoppingCarModel = ShoppingCarManagerService.getInstance().getRecordShoppingCarModel(recordShoppingCarModel);
        ShoppingCarManagerService.getInstance().setServiceMaiDian(recordShoppingCarModel);
    }

    private void zhuGeIo(ProductModel model, String source) {
        // Sends the service an analytics model with the product's name, price and code, the
        // caller's source string and two fixed label strings.
        ZhuGeIOModel mZhuGeIOModel = new ZhuGeIOModel();
        mZhuGeIOModel.skuName = model.skuName;
        mZhuGeIOModel.skuPrice = model.salesPrice;
        mZhuGeIOModel.source = source;
        mZhuGeIOModel.clickPosition = "详情页内";
        mZhuGeIOModel.skuCode = model.skuCode;
        mZhuGeIOModel.isProductDetais = "正常加购";
        ShoppingCarManagerService.getInstance().zhuGeIO(mZhuGeIOModel);
    }

    /**
     * Header row: the image pager plus a single badge area that shows either the production date
     * or the saved amount, never both.
     */
    class ImagesViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.dj_pager)
        DJViewPager djPager;
        @Bind(R.id.tv_data)
        TextView tvData;
        @Bind(R.id.ll_subness)
        LinearLayout llSubness;
        @Bind(R.id.tv_sub)
        TextView tvSub;

        public ImagesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Visibility is decided in order: the date text first, then the savings box, which may
         * hide the date again. For a type-1 product with original price 12.50 and sales price
         * 10.00, the box shows ¥ plus the 2.5 difference as formatted by
         * CommonTools.getAccuracyDouble, and the date is hidden. A null model changes nothing, so
         * a recycled holder keeps its old state.
         */
        public void setInfo(ProductModel model) {
            if (model != null) {
                djPager.setIsShowOutStock(model.isSaleOut);

                // The pager gets a corner-mark image only when the list has entries and
                // ifDirectDelivery is not 1. Only the first URL is used, and an empty string means
                // no corner mark.
                if (CommonTools.isListEmpty(model.cornerMarkImageUrls)) {
                    djPager.setInfo(model.imageUrls, "");
                } else {
                    if (model.ifDirectDelivery != 1) {
                        djPager.setInfo(model.imageUrls, model.cornerMarkImageUrls.get(0));
                    } else {
                        djPager.setInfo(model.imageUrls, "");
                    }
                }
                djPager.setRedrawCircles(true);
                // The literal "--" is treated like an empty date and hides the text.
                if ("--".equals(model.productionDate) || TextUtils.isEmpty(model.productionDate)) {
                    tvData.setVisibility(View.GONE);
                } else {
                    tvData.setText("生产日期:" + model.productionDate);
                    tvData.setVisibility(View.VISIBLE);
                    // Hiding the savings box here keeps it from showing beside the date. The
                    // type-1 branch below may turn it back on and hide the date instead.
                    llSubness.setVisibility(View.GONE);
                }

                // Only type 1 products can show the savings box; every other type hides it.
                if (model.type == 1) {
                    try {
                        // Double.valueOf throws on null or non-numeric strings. The catch below
                        // then hides the box instead of failing the bind.
                        double price = Double.valueOf(model.salesPrice);
                        double origin = Double.valueOf(model.originalPrice);
                        if (CommonTools.compareMoney(origin, price) > 0) {
                            tvSub.setText("¥" + CommonTools.getAccuracyDouble(origin - price));
                            llSubness.setVisibility(View.VISIBLE);
                            tvData.setVisibility(View.GONE);
                        } else {
                            llSubness.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        llSubness.setVisibility(View.GONE);
                    }
                } else {
                    llSubness.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * SKU title row showing the name, direct-delivery icon, specification, purchase-limit tags and
     * price, plus either a guide link or the original price.
     */
    class SkuInfoViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.product_detail_adapter_iv_supplier)
        ImageView ivSupplier;
        @Bind(R.id.product_detail_adapter_tv_name_0dd7)
        TextView tvName;
        @Bind(R.id.tv_fir_tag)
        TextView tvFirTag;
        @Bind(R.id.product_detail_adapter_tv_sec_tag)
        TextView tvSecTag;
        @Bind(R.id.product_detail_adapter_tv_standard)
        TextView tvStandard;
        @Bind(R.id.product_detail_adapter_tv_price_0dd9)
        TextView tvPrice;
        @Bind(R.id.ll_link)
        LinearLayout llLink;
        @Bind(R.id.tv_active)
        TextView tvActive;
        @Bind(R.id.ll_limit)
        LinearLayout llLimit;
        @Bind(R.id.tv_original_price)
        TextView tvOriginalPrice;
        @Bind(R.id.product_detail_adapter_tv_rmb)
        TextView tvRmb;

        /**
         * Kept from the last non-null setInfo so that the joinActive tap can read guideSkuId.
         */
        private ProductModel model;

        public SkuInfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setInfo(ProductModel m) {
            if (m != null) {
                model = m;
                // The price and currency text turn grey when putaway is 0 or the product is sold
                // out, and take the other colour otherwise.
                if (model.putaway == 0 || model.isSaleOut) {
                    tvPrice.setTextColor(Color.parseColor("#999999"));
                    tvRmb.setTextColor(Color.parseColor("#999999"));
                } else {
                    tvPrice.setTextColor(Color.parseColor("#e94746"));
                    tvRmb.setTextColor(Color.parseColor("#e94746"));
                }
                // The supplier icon is shown only for direct-delivery products, where
                // ifDirectDelivery is exactly 1.
                if (model.ifDirectDelivery == 1) {
                    ivSupplier.setVisibility(View.VISIBLE);
                } else {
                    ivSupplier.setVisibility(View.GONE);
                }
                tvName.setText(model.skuName);

                if (!TextUtils.isEmpty(model.specifications)) {
                    tvStandard.setText("商品规格：" + model.specifications);
                } else {
                    tvStandard.setText("商品规格：");
                }

                // The limit row is shown first and hidden only when neither tag applies.
                // buyMultiple counts only above 1, and purchaseMaximum only above 0. With
                // purchaseMaximum 5 and buyMultiple 2, both tags show. With 5 and 1, only the
                // first tag shows, with the limit. With 0 and 3, the first tag shows the multiple.
                // With 0 and 1, the row is hidden.
                llLimit.setVisibility(View.VISIBLE);
                if (((model.purchaseMaximum > 0) && model.buyMultiple > 1)) {
                    tvFirTag.setVisibility(View.VISIBLE);
                    tvSecTag.setVisibility(View.VISIBLE);
                    tvFirTag.setText("限购" + model.purchaseMaximum + model.unit);
                    tvSecTag.setText(model.buyMultiple + "倍抢购");
                } else if (model.purchaseMaximum > 0 || (model.buyMultiple > 1)) {
                    tvFirTag.setVisibility(View.VISIBLE);
                    tvSecTag.setVisibility(View.GONE);
                    if (model.purchaseMaximum > 0) {
                        tvFirTag.setText("限购" + model.purchaseMaximum + model.unit);
                    } else {
                        tvFirTag.setText(model.buyMultiple + "倍抢购");
                    }
                } else {
                    llLimit.setVisibility(View.GONE);
                }

                tvPrice.setText(model.salesPrice);

                // A guideSkuId above 0 shows the link row with guideComment in place of the
                // original-price text.
                if (model.guideSkuId > 0) {
                    llLink.setVisibility(View.VISIBLE);
                    tvActive.setText(model.guideComment);
                    tvOriginalPrice.setVisibility(View.GONE);
                } else {
                    llLink.setVisibility(View.GONE);
                    // Both prices default to 0.0 and stay there if parsing throws. An empty price
                    // string is written back into the model as "0.00", so binding changes the
                    // model.
                    double price = 0.0;
                    double origin = 0.0;
                    try {
                        if (StringUtil.isEmpty(model.salesPrice)) {
                            model.salesPrice = "0.00";
                        }
                        price = Double.parseDouble(model.salesPrice);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                    try {
                        if (StringUtil.isEmpty(model.originalPrice)) {
                            model.originalPrice = "0.00";
                        }
                        origin = Double.parseDouble(model.originalPrice);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                    // The original price shows only when it is above the sales price; for example,
                    // sales 8.00 with original 10.00 shows ¥10.00. The text is the raw
                    // originalPrice string, not the parsed number. An original of "" becomes 0.00
                    // and stays hidden.
                    if (CommonTools.compareMoney(price, origin) >= 0) {
                        tvOriginalPrice.setVisibility(View.GONE);
                    } else {
                        tvOriginalPrice.setVisibility(View.VISIBLE);
                        tvOriginalPrice.setText("¥" + model.originalPrice);
                    }
                }
            }
        }

        @OnClick(R.id.ll_link)
        public void joinActive() {
            Bundle extra = new Bundle();
            // The request is a JSON string built by concatenation; for example, guideSkuId 42
            // gives {"skuId":42}. The new detail page is tagged with the GOOD_GUIDE source.
            String requestId = "{\"skuId\":" + model.guideSkuId + "}";
            extra.putString("ProductRequest", requestId);
            extra.putString("source", EnumBuriedPoint.GOOD_GUIDE.source);
            ActivityManager.getInstance().junmpTo(NewProductDetailActivity.class, false, extra);
        }
    }

    /**
     * Specification and promotion row: four plain text fields, up to three promotion rows, and a
     * chip strip for longer promotion lists.
     */
    class SkuStandardViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ll_active)
        LinearLayout llActive;
        @Bind(R.id.ll_sec)
        LinearLayout llSec;
        @Bind(R.id.ll_fourth)
        LinearLayout llFourth;
        @Bind(R.id.product_detail_adapter_tv_tag)
        TextView tvTag;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.tv_sec_tag)
        TextView tvSecTag;
        @Bind(R.id.tv_sec_content)
        TextView tvSecContent;
        @Bind(R.id.product_detail_adapter_tv_standard_0ddf)
        TextView tvStandard;
        @Bind(R.id.tv_out_date)
        TextView tvOutDate;
        @Bind(R.id.product_detail_adapter_tv_date)
        TextView tvDate;
        @Bind(R.id.tv_market_price)
        TextView tvMarketPrice;
        @Bind(R.id.ll_third)
        LinearLayout llThird;
        @Bind(R.id.tv_third_tag)
        TextView tvThirdTag;
        @Bind(R.id.tv_third_content)
        TextView tvThirdContent;

        /**
         * Held so that checkMore can pass this product's promotion list to the listener.
         */
        private ProductModel model;

        public SkuStandardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setInfo(ProductModel m) {
            if (m != null) {
                model = m;
                // The four text fields are set straight from the model strings, with no empty
                // checks.
                tvStandard.setText(model.specifications);
                tvOutDate.setText(model.shelfLife);
                tvMarketPrice.setText(model.marketPrice);
                tvDate.setText(model.productionDate);

                // Layout depends on the promotion count. With 1, only the first row shows. With 2,
                // the second row is added, and with 3 the third row too. With 4 or more, the first
                // two rows show with text, every promotion from index 2 on becomes a tag-only
                // chip, and the third row is hidden. Each non-empty branch sets llSec, llThird and
                // llFourth, so a recycled holder carries none of them over.
                if (CommonTools.isListEmpty(model.actives)) {
                    llActive.setVisibility(View.GONE);
                } else {
                    llActive.setVisibility(View.VISIBLE);
                    tvTag.setText(handleTag(model.actives.get(0)));
                    tvContent.setText(CommonTools.ToDBC(model.actives.get(0).skuRegulationStr));
                    if (model.actives.size() > 3) {
                        llFourth.setVisibility(View.VISIBLE);
                        llSec.setVisibility(View.VISIBLE);
                        tvSecTag.setText(handleTag(model.actives.get(1)));
                        tvSecContent.setText(CommonTools.ToDBC(model.actives.get(1).skuRegulationStr));
                        llThird.setVisibility(View.GONE);

                        // Clearing first matters because the holder is reused; otherwise chips
                        // from an earlier product would stay in the strip.
                        llFourth.removeAllViews();
                        for (int i = 2; i < model.actives.size(); i++) {
                            View chip = View.inflate(mContext, R.layout.product_detail_adapter_layout_01f8, null);
                            TextView tvFourth = (TextView) chip.findViewById(R.id.tv_fourth);
                            // Only the first chip has no left margin; each later chip gets 10 dp.
                            // With 5 promotions, chips are made for indexes 2, 3 and 4, and the
                            // chips for 3 and 4 get the margin.
                            if (llFourth.getChildCount() > 0) {
                                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvFourth.getLayoutParams();
                                lp.leftMargin = CommonTools.dpToPx(10);
                                tvFourth.setLayoutParams(lp);
                            }
                            tvFourth.setText(handleTag(model.actives.get(i)));
                            llFourth.addView(chip);
                        }
                    } else if (model.actives.size() > 2) {
                        llFourth.setVisibility(View.GONE);
                        llSec.setVisibility(View.VISIBLE);
                        tvSecTag.setText(handleTag(model.actives.get(1)));
                        tvSecContent.setText(CommonTools.ToDBC(model.actives.get(1).skuRegulationStr));
                        llThird.setVisibility(View.VISIBLE);
                        tvThirdTag.setText(handleTag(model.actives.get(2)));
                        tvThirdContent.setText(CommonTools.ToDBC(model.actives.get(2).skuRegulationStr));
                    } else if (model.actives.size() > 1) {
                        llFourth.setVisibility(View.GONE);
                        llSec.setVisibility(View.VISIBLE);
                        tvSecTag.setText(handleTag(model.actives.get(1)));
                        tvSecContent.setText(CommonTools.ToDBC(model.actives.get(1).skuRegulationStr));
                        llThird.setVisibility(View.GONE);
                    } else {
                        llFourth.setVisibility(View.GONE);
                        llSec.setVisibility(View.GONE);
                        llThird.setVisibility(View.GONE);
                    }
                }
            }
        }

        /**
         * Maps an ActiveModel type string to a short tag label, and an unknown type returns two
         * spaces. type must not be null, because a switch on a null String throws
         * NullPointerException. Types 3 and 4 share a label. Type 7's label is also used by types
         * 5 and 6 when category4OverAll is neither 0 nor 1.
         */
        private String handleTag(ActiveModel model) {
            String str = "  ";
            switch (model.type) {
                case "1":
                    str = "满减";
                    break;
                case "2":
                    str = "满赠";
                    break;
                case "3":
                case "4":
                    str = "买赠";
                    break;
                case "5":
                case "6":
                    // For types 5 and 6, category4OverAll 0 gives the store-wide label. A value of
                    // 1 gives type 5 the type-1 label and type 6 a label of its own.
                    if (model.category4OverAll == 0) {
                        str = "全场";
                        break;
                    } else if (model.category4OverAll == 1) {
                        str = ("5".equals(model.type) ? "满减" : "满送");
                        break;
                    }
                    // any other category4OverAll value falls through to the "7" tag
                case "7":
                    str = "特惠";
                    break;
                case "8":
                    str = "满返";
                    break;
            }
            return str;
        }

        @OnClick(R.id.product_detail_adapter_check_more)
        public void checkMore() {
            if (mPromotionListener != null) {
                mPromotionListener.checkPromotion(model.actives);
            }
        }
    }

    /**
     * Supplier row showing the short name and phone number, with taps for calling and for opening
     * the certification page.
     */
    class SupplierViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.set_meal_details_adapter_tv_name_0de2)
        TextView tvName;
        @Bind(R.id.set_meal_details_adapter_tv_phone)
        TextView tvPhone;

        private ProductModel model;

        public SupplierViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setInfo(ProductModel m) {
            if (m != null) {
                model = m;
                tvName.setText(model.supplierShortName);
                tvPhone.setText(model.phoneNumber);
            }
        }

        @OnClick(R.id.tv_certification)
        public void checkCertification() {
            Bundle extra = new Bundle();
            // supplierCode is added only when present and non-empty, so the certification page may
            // receive a bundle without that key.
            if (null != model.supplierCode && !StringUtil.isEmpty(model.supplierCode)) {
                extra.putString("supplierCode", model.supplierCode);
            }
            ActivityManager.getInstance().junmpTo(BusinessCertificationActivity.class, false, extra);
        }

        @OnClick(R.id.set_meal_details_adapter_tv_phone)
        public void call() {
            if (mCallPhoneListener != null) {
                mCallPhoneListener.callPhone(model.phoneNumber);
            }
        }
    }

    /**
     * Same-brand product card. Its fields, setInfo and seeDetail match GuessSkuViewHolder, and
     * cart differs only in the EnumBuriedPoint source used for logging.
     */
    class SameBrandViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_pic)
        ImageView ivPic;
        @Bind(R.id.product_detail_adapter_tv_name_0dc0)
        TextView tvName;
        @Bind(R.id.product_detail_adapter_tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_rmb)
        TextView tvRmb;
        @Bind(R.id.iv_cart)
        ImageView ivCart;
        @Bind(R.id.iv_corner)
        ImageView ivCorner;
        @Bind(R.id.product_detail_adapter_iv_out_of_stock)
        ImageView ivOutOfStock;

        private ProductModel model;

        public SameBrandViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setInfo(ProductModel m) {
            if (m != null) {
                model = m;
                tvName.setText(model.skuName);
                ImageTools.display(mContext, model.image, ivPic);

                tvPrice.setText(model.salesPrice);
                // A sold-out product, or one whose putaway is not exactly 1, gets the out-of-stock
                // image. Its cart icon is hidden with INVISIBLE, which keeps its space. cart()
                // repeats this check.
                if (model.isSaleOut || model.putaway != 1) {
                    ivCart.setVisibility(View.INVISIBLE);
                    ivOutOfStock.setVisibility(View.VISIBLE);
                } else {
                    ivCart.setVisibility(View.VISIBLE);
                    ivOutOfStock.setVisibility(View.GONE);
                }

                // The corner is hidden before the check so a recycled card never keeps the
                // previous product's corner. It is shown, with the first corner-mark URL, only for
                // non-direct-delivery products that have one.
                ivCorner.setVisibility(View.GONE);
                if (!CommonTools.isListEmpty(model.cornerMarkImageUrls) && model.ifDirectDelivery != 1) {
                    ivCorner.setVisibility(View.VISIBLE);
                    ImageTools.display(mContext, model.cornerMarkImageUrls.get(0), ivCorner);
                }
            }
        }

        @OnClick(R.id.new_cart_adapter_see_detail)
        public void seeDetail() {
            Bundle extra = new Bundle();
            // Opens the detail page for this card's model.id, sent as JSON such as {"skuId":42},
            // with normal set to true and the recommend-details source.
            String requestId = "{\"skuId\":" + model.id + "}";
            extra.putString("ProductRequest", requestId);
            extra.putBoolean("normal", true);
            extra.putString("source", EnumBuriedPoint.COMMODITY_RECOMMEND_DEATILS.source);
            ActivityManager.getInstance().junmpTo(NewProductDetailActivity.class, false, extra);
        }

        @OnClick(R.id.iv_cart)
        public void cart() {
            if (model.isSaleOut || model.putaway != 1) {
                // 已下架和缺货不能加购
                return;
            }
            // A purchaseMinimum above 1 wins; otherwise a buyMultiple above 0; otherwise 1.
            // Minimum 3 with multiple 2 adds 3, minimum 1 with multiple 6 adds 6, and minimum 0
            // with multiple 0 adds 1.
            int num = 1;
            if (model.purchaseMinimum > 1) {
                num = model.purchaseMinimum;
            } else if (model.buyMultiple > 0) {
                num = model.buyMultiple;
            }

            // Both analytics calls run before the add request, so they are sent whether or not the
            // add later succeeds.
            zhuGeIo(model, EnumBuriedPoint.COMMODITY_DETAILS_BRAND.source);
            backStageMaiDian(model, EnumBuriedPoint.getIndext(EnumBuriedPoint.COMMODITY_DETAILS_BRAND.source));
            // The shared service is given this adapter's context before each add.
            ShoppingCarManagerService.getInstance().setContext(mContext);
            ShoppingCarManagerService.getInstance().addToShoppingCar(model, num, new ShoppingCarManagerService.AddShopCarListener() {
                @Override
                public void onSuccess(int eventType, Bundle extra) {
                    if (extra.containsKey("showType")) {
                        switch (extra.getInt("showType")) {
                            case 0:
                                // 加购成功
                                CommonTools.showToast("已添加到购物车");
                                break;
                            case 1:
                                // 是否以原价购买
                                if (!extra.containsKey("skuId") || !extra.containsKey("salesPrice") || !extra.containsKey("buyCount")) {
                                    break;
                                }
                                int limit = 0;
                                if (extra.containsKey("purchaseMaximum")) {
                                    limit = extra.getInt("purchaseMaximum");
                                }
                                int stock = 0;
                                if (extra.containsKey("saleStock")) {
                                    stock = extra.getInt("saleStock");
                                }
                                String content;
                                // The reason text names the purchase limit only when a limit is
                                // set and is below stock. For example, limit 5 with stock 20 names
                                // the limit, while limit 0 or limit 30 with stock 20 names stock.
                                // A missing key counts as 0.
                                if (limit > 0 && limit < stock) {
                                    content = "由于商品限购，";
                                } else {
                                    content = "由于库存不足，";
                                }
                                // The message embeds buyCount and the bundle's salesPrice string.
                                // Confirming opens the detail page for the bundle's skuId, and
                                // cancel does nothing.
                                AlertDialog alertDialog = new AlertDialog(mContext,
                                        content + "以活动价最多可购买" + extra.getInt("buyCount") + "件，是否以原价" + extra.getString("salesPrice") + "购买更多商品？",
                                        "取消", "原价购买更多",
                                        new AlertDialog.AlertDialogListener() {
                                            @Override
                                            public void onSure() {
                                                Bundle bundle = new Bundle();
                                                // skuId is read with getLong. The request and extras
                                                // match seeDetail apart from where the id comes
                                                // from.
                                                String requestId = "{\"skuId\":" + extra.getLong("skuId") + "}";
                                                bundle.putString("ProductRequest", requestId);
                                                bundle.putBoolean("normal", true);
                                                bundle.putString("source", EnumBuriedPoint.COMMODITY_RECOMMEND_DEATILS.source);
                                                ActivityManager.getInstance().junmpTo(NewProductDetailActivity.class, false, bundle);
                                            }

                                            @Override
                                            public void onCancel() {
                                            }
                                        });
                                alertDialog.show();

                                break;
                            case 2:
                                // In case 2, a positive buyCount is shown as the most stock that
                                // can still be bought; 0 or less gets the reached-maximum text
                                // instead.
                                if (!extra.containsKey("buyCount")) {
                                    break;
                                }
                                // 库存不足
                                if (extra.getInt("buyCount") > 0) {
                                    CommonTools.showDlgTip(mContext, "不能超过可购买库存" + extra.getInt("buyCount"));
                                } else {
                                    CommonTools.showDlgTip(mContext, "已达到最大可购买库存");
                                }
                                break;
                            case 3:
                                // Case 3 follows the same pattern as case 2, but for the purchase
                                // limit.
                                if (!extra.containsKey("buyCount")) {
                                    break;
                                }
                                // 达到最大限购
                                if (extra.getInt("buyCount") > 0) {
                                    CommonTools.showDlgTip(mContext, "不能超过最大限购数量" + extra.getInt("buyCount"));
                                } else {
                                    CommonTools.showDlgTip(mContext, "已达到最大限购数量");
                                }
                                break;
                        }
                    }
                }

                @Override
                public void onFail(String msg) {
                    // A failure shows the service's message as a toast.
                    CommonTools.showToast(msg);
                }
            });
        }


    }

    /**
     * Brand header above the same-brand items, with the brand name, an optional logo and a link to
     * search by brand.
     */
    class SameBrandTitleViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.product_detail_adapter_tv_name)
        TextView tvName;
        @Bind(R.id.product_detail_adapter_iv_icon)
        ImageView ivIcon;
        @Bind(R.id.ll_icon)
        LinearLayout llIcon;

        private ProductModel model;

        public SameBrandTitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setInfo(ProductModel m) {
            if (m != null) {
                model = m;
                tvName.setText(model.brandName);
                // The logo container is shown only when brandLogo is non-empty, so a recycled
                // holder whose new brand has no logo hides the old one.
                if (!TextUtils.isEmpty(model.brandLogo)) {
                    ImageTools.display(mContext, model.brandLogo, ivIcon);
                    llIcon.setVisibility(View.VISIBLE);
                } else {
                    llIcon.setVisibility(View.GONE);
                }
            }
        }

        @OnClick(R.id.check_more)
        public void checkMore() {
            Bundle extra = new Bundle();
            BrandModel m = new BrandModel();
            m.id = model.brandId;
            m.name = model.brandName;
            extra.putString("BrandJson", JsonUtil.toJson(m));
            extra.putString("sourcePage", EnumBuriedPoint.COMMODITY_DETAILS.source);
            ActivityManager.getInstance().junmpTo(TextSearchActivity.class, false, extra);
        }
    }

    /**
     * Static title row; it has no bound fields, and onBindViewHolder gives it no data.
     */
    class GuessTitleViewHolder extends RecyclerView.ViewHolder {
        public GuessTitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Recommended-product card. Its binding and tap handling match SameBrandViewHolder, but cart
     * logs with the recommend-details source.
     */
    class GuessSkuViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.product_detail_adapter_tv_name_0dc0)
        TextView tvName;
        @Bind(R.id.iv_pic)
        ImageView ivPic;
        @Bind(R.id.product_detail_adapter_tv_price)
        TextView tvPrice;
        @Bind(R.id.iv_cart)
        ImageView ivCart;
        @Bind(R.id.iv_corner)
        ImageView ivCorner;
        @Bind(R.id.tv_rmb)
        TextView tvRmb;
        @Bind(R.id.product_detail_adapter_iv_out_of_stock)
        ImageView ivOutOfStock;

        private ProductModel model;

        public GuessSkuViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Same display rules as SameBrandViewHolder.setInfo: the cart shows only for products with
         * putaway 1 that are not sold out. The corner is reset, then shown for non-direct-delivery
         * products that have a corner mark.
         */
        public void setInfo(ProductModel m) {
            if (m != null) {
                model = m;
                tvName.setText(model.skuName);
                ImageTools.display(mContext, model.image, ivPic);

                tvPrice.setText(model.salesPrice);
                if (model.isSaleOut || model.putaway != 1) {
                    ivCart.setVisibility(View.INVISIBLE);
                    ivOutOfStock.setVisibility(View.VISIBLE);
                } else {
                    ivCart.setVisibility(View.VISIBLE);
                    ivOutOfStock.setVisibility(View.GONE);
                }

                ivCorner.setVisibility(View.GONE);
                if (!CommonTools.isListEmpty(model.cornerMarkImageUrls) && model.ifDirectDelivery != 1) {
                    ivCorner.setVisibility(View.VISIBLE);
                    ImageTools.display(mContext, model.cornerMarkImageUrls.get(0), ivCorner);
                }
            }
        }

        @OnClick(R.id.new_cart_adapter_see_detail)
        public void seeDetail() {
            Bundle extra = new Bundle();
            String requestId = "{\"skuId\":" + model.id + "}";
            extra.putString("ProductRequest", requestId);
            extra.putBoolean("normal", true);
            extra.putString("source", EnumBuriedPoint.COMMODITY_RECOMMEND_DEATILS.source);
            ActivityManager.getInstance().junmpTo(NewProductDetailActivity.class, false, extra);
        }

        @OnClick(R.id.iv_cart)
        public void cart() {
            // Same guard as in setInfo, so a sold-out or off-shelf product is never sent to the
            // cart service.
            if (model.isSaleOut || model.putaway != 1) {
                // 已下架和缺货不能加购
                return;
            }
            // Uses purchaseMinimum if above 1, else buyMultiple if above 0, else 1. For example,
            // minimum 0 with multiple 4 adds 4.
            int num = 1;
            if (model.purchaseMinimum > 1) {
                num = model.purchaseMinimum;
            } else if (model.buyMultiple > 0) {
                num = model.buyMultiple;
            }

            // Both log entries use the recommend-details source, as does the detail page opened
            // from the original-price dialog below.
            zhuGeIo(model, EnumBuriedPoint.COMMODITY_RECOMMEND_DEATILS.source);
            backStageMaiDian(model, EnumBuriedPoint.getIndext(EnumBuriedPoint.COMMODITY_RECOMMEND_DEATILS.source));
            ShoppingCarManagerService.getInstance().setContext(mContext);
            ShoppingCarManagerService.getInstance().addToShoppingCar(model, num, new ShoppingCarManagerService.AddShopCarListener() {
                @Override
                public void onSuccess(int eventType, Bundle extra) {
                    // Reply handling matches SameBrandViewHolder.cart: showType 0 gives a toast, 1
                    // the original-price dialog, 2 the stock tip and 3 the limit tip. Anything
                    // else is ignored.
                    if (extra.containsKey("showType")) {
                        switch (extra.getInt("showType")) {
                            case 0:
                                // 加购成功
                                CommonTools.showToast("已添加到购物车");
                                break;
                            case 1:
                                // 是否以原价购买
                                if (!extra.containsKey("skuId") || !extra.containsKey("salesPrice") || !extra.containsKey("buyCount")) {
                                    break;
                                }
                                int limit = 0;
                                if (extra.containsKey("purchaseMaximum")) {
                                    limit = extra.getInt("purchaseMaximum");
                                }
                                int stock = 0;
                                if (extra.containsKey("saleStock")) {
                                    stock = extra.getInt("saleStock");
                                }
                                String content;
                                if (limit > 0 && limit < stock) {
                                    content = "由于商品限购，";
                                } else {
                                    content = "由于库存不足，";
                                }
                                AlertDialog alertDialog = new AlertDialog(mContext,
                                        content + "以活动价最多可购买" + extra.getInt("buyCount") + "件，是否以原价" + extra.getString("salesPrice") + "购买更多商品？",
                                        "取消", "原价购买更多",
                                        new AlertDialog.AlertDialogListener() {
                                            @Override
                                            public void onSure() {
                                                Bundle bundle = new Bundle();
                                                String requestId = "{\"skuId\":" + extra.getLong("skuId") + "}";
                                                bundle.putString("ProductRequest", requestId);
                                                bundle.putBoolean("normal", true);
                                                bundle.putString("source", EnumBuriedPoint.COMMODITY_RECOMMEND_DEATILS.source);
                                                ActivityManager.getInstance().junmpTo(NewProductDetailActivity.class, false, bundle);
                                            }

                                            @Override
                                            public void onCancel() {
                                            }
                                        });
                                alertDialog.show();
                                break;
                            case 2:
                                if (!extra.containsKey("buyCount")) {
                                    break;
                                }
                                // 库存不足
                                if (extra.getInt("buyCount") > 0) {
                                    CommonTools.showDlgTip(mContext, "不能超过可购买库存" + extra.getInt("buyCount"));
                                } else {
                                    CommonTools.showDlgTip(mContext, "已达到最大可购买库存");
                                }
                                break;
                            case 3:
                                if (!extra.containsKey("buyCount")) {
                                    break;
                                }

                                // 达到最大限购
                                if (extra.getInt("buyCount") > 0) {
                                    CommonTools.showDlgTip(mContext, "不能超过最大限购数量" + extra.getInt("buyCount"));
                                } else {
                                    CommonTools.showDlgTip(mContext, "已达到最大限购数量");
                                }
                                break;
                        }
                    }
                }

                @Override
                public void onFail(String msg) {
                    CommonTools.showToast(msg);
                }
            });

        }
    }

    /**
     * Static row like GuessTitleViewHolder: inflated for type 9, with nothing bound.
     */
    class DeleteViewHolder extends RecyclerView.ViewHolder {
        public DeleteViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
