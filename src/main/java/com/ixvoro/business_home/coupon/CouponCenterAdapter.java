/*
 * Feeds a RecyclerView of coupon cards followed by one navigation row. setItems copies the coupons
 * into a mixed list and appends a String. getItemViewType maps each entry's class to view type 1
 * or 2, which onCreateViewHolder turns into a CouponVH or a NavigationVH. CouponVH.bind restyles a
 * recycled card from the coupon's type, canUse, canTake and daySpan fields. It also installs a
 * click handler that either reports a take request through the adapter's OnTakeCouponListener or
 * navigates by route. notifyItemUpdated redraws every row so cards reflect changed fields.
 */
package com.ixvoro.business_home.coupon;

import analytics.event.PageName;
import analytics.event.ZhugeTracker;
import app.analytics.event.CouponItemEvent;
import app.core.res.ColorIds;
import app.drawable2.DrawableIds;
import app.drawable2.Drawables;
import app.drawable2.LayoutRes2;
import app.drawable2.ResourceIds;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.CouponCenterItemResp;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CouponCenterAdapter extends RecyclerView.Adapter {

    /**
     * Mixed list holding CouponCenterItemResp entries for cards and a String entry for the
     * navigation row; setItems appends exactly one String at the end.
     */
    private List<Object> items = new ArrayList<>();
    private OnTakeCouponListener takeCouponListener;

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type depends on the entry's class, not its contents: a coupon gives 1, a String
        // gives 2 and anything else gives 0.
        Object obj = items.get(position);
        if (obj instanceof CouponCenterItemResp) {
            return 1;
        } else if (obj instanceof String) {
            return 2;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CouponVH) {
            ((CouponVH) holder).bind((CouponCenterItemResp) items.get(position), this);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Types 1 and 2 match getItemViewType; any other view type reaches the final return null.
        if (1 == viewType) {
            return new CouponVH(LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes2.view_coupon_center_item, viewGroup, false));
        } else if (2 == viewType) {
            return new NavigationVH(LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes2.view_coupon_center_navigation_item, viewGroup, false));
        }
        return null;
    }

    public void setOnTakeCouponListener(OnTakeCouponListener listener) {
        this.takeCouponListener = listener;
    }

    /**
     * Replaces the contents of the existing list rather than the list object, then appends the
     * navigation entry. With three coupons the adapter reports four items, and position 3 has view
     * type 2.
     */
    public void setItems(List<CouponCenterItemResp> list) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.clear();
        items.addAll(list);
        // trailing entry that links to the user's own coupons
        items.add("去我的优惠");
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row rather than one position. The card for the changed coupon therefore
     * recomputes its pick button text and visibility from its current fields, replacing the
     * interim label set by the click handler.
     */
    public void notifyItemUpdated(CouponCenterItemResp item) {
        notifyDataSetChanged();
    }

    /**
     * Receives take requests from cards whose canTake is 1. The adapter holds at most one
     * listener, and cards skip the call when none is set.
     */
    public interface OnTakeCouponListener {

        void onTakeCoupon(CouponCenterItemResp item);

    }

    static class NavigationVH extends RecyclerView.ViewHolder {

        public NavigationVH(View itemView) {
            super(itemView);
            // The row carries no data, so this handler is set once per holder. It opens the user's
            // coupon list route with sourcePage set to the voucher-center page label.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("sourcePage", PageName.VOUCHER_CENTER.label);
                    ActivityStack.getInstance().navigateToRoute("/my/coupon/mycoupon", bundle, false);
                }
            });
        }
    }

    /**
     * Holders are recycled across positions. bind therefore first resets visibility and the right
     * background, then applies type-specific styling, so nothing from a previously shown coupon
     * carries over.
     */
    static class CouponVH extends RecyclerView.ViewHolder {

        @BindView(ResourceIds.view_coupon_tv_type_name)
        TextView tvTypeName;
        @BindView(ResourceIds.view_coupon_tv_type_sign)
        TextView tvTypeSign;
        @BindView(ResourceIds.view_coupon_tv_type_description)
        TextView tvTypeDesc;
        @BindView(ResourceIds.view_coupon_cl_type)
        ConstraintLayout clType;
        @BindView(ResourceIds.view_coupon_tv_coupon_name)
        TextView tvName;
        @BindView(ResourceIds.view_coupon_tv_coupon_condition)
        TextView tvCondition;
        @BindView(ResourceIds.view_coupon_tv_coupon_circle)
        TextView tvCircle;
        @BindView(ResourceIds.view_coupon_tv_circle_frequency)
        TextView tvFrequency;
        @BindView(ResourceIds.view_coupon_tv_pick)
        TextView tvPick;
        @BindView(ResourceIds.view_coupon_iv_not_available_tag)
        ImageView ivNotAvailableTag;
        @BindView(ResourceIds.view_coupon_tv_exchange_name)
        TextView tvExchangeName;
        @BindView(ResourceIds.view_coupon_ll_package)
        LinearLayout llPackage;
        @BindView(ResourceIds.view_coupon_tv_package_coupon_num)
        TextView tvPackageCouponNum;
        @BindView(ResourceIds.view_coupon_v_right_bg)
        View vRightBg;

        private CouponCenterItemResp item;
        /**
         * These defaults are read from the freshly inflated layout before any bind. They restore
         * cards whose type matches none of the known cases.
         */
        private final Drawable defaultTypeBg;
        private final Drawable defaultPickBg;
        private final ColorStateList defaultPickColors;
        private final CharSequence defaultTypeSign;
        /**
         * Refers to the adapter that last bound this holder; the click handler reads
         * takeCouponListener through it.
         */
        private WeakReference<CouponCenterAdapter> adapterRef;

        public CouponVH(View itemView) {
            super(itemView);
            // Must run before the lines below, which read bound view fields.
            ButterKnife.bind(this, itemView);
            defaultTypeBg = clType.getBackground();
            defaultPickBg = tvPick.getBackground();
            defaultPickColors = tvPick.getTextColors();
            defaultTypeSign = tvTypeSign.getText();
        }

        public void bind(CouponCenterItemResp item, CouponCenterAdapter adapter) {
            adapterRef = new WeakReference<>(adapter);
            this.item = item;
            tvName.setText(item.useRules);
            tvTypeDesc.setText(item.couponName);
            tvTypeName.setText(item.amountStr);
            tvCondition.setText(item.useConditionStr);

            // Baseline visibility for a plain coupon card. It is restored on every bind because
            // package and exchange cards hide or show different views.
            tvTypeName.setVisibility(View.VISIBLE);
            tvTypeDesc.setVisibility(View.VISIBLE);
            tvCondition.setVisibility(View.VISIBLE);
            tvTypeSign.setVisibility(View.VISIBLE);
            llPackage.setVisibility(View.GONE);
            tvExchangeName.setVisibility(View.GONE);
            vRightBg.setBackgroundResource(ColorIds.white);

            // Package row needs both type -1 and a non-empty packageTypeName. Type -1 without a
            // name falls into the chain below and gets the layout's default styling.
            if (-1 == item.type && !TextUtils.isEmpty(item.packageTypeName)) {
                tvName.setText(item.packageTypeName);
                llPackage.setVisibility(View.VISIBLE);

                tvExchangeName.setVisibility(View.GONE);
                tvTypeName.setVisibility(View.GONE);
                tvTypeSign.setVisibility(View.GONE);
                tvTypeDesc.setVisibility(View.GONE);
                vRightBg.setBackgroundResource(DrawableIds.coupon_package_rectangle_orange_shape);
                // The %d takes packageTypeNum, so 5 puts the number 5 into the line. Locale.CHINA
                // fixes the number formatting.
                tvPackageCouponNum.setText(String.format(Locale.CHINA, "内含%d张券", item.packageTypeNum));
                clType.setBackgroundResource(Drawables.coupon_package_left);
                tvPick.setTextColor(Color.parseColor("#eb8859"));
                tvPick.setBackgroundResource(DrawableIds.orange_radius_empty_stroke_shape);
            } else {
                // Types 1 to 3 keep the baseline layout and change only the unit sign, the left
                // background and the pick button colors. Type 3 shows discount instead of
                // amountStr, so a discount of "8.5" appears in the big value followed by its sign.
                if (1 == item.type) {
                    tvTypeSign.setText("元");
                    clType.setBackgroundResource(DrawableIds.coupon_red_left_selector);
                    tvPick.setTextColor(Color.parseColor("#e94746"));
                    tvPick.setBackgroundResource(DrawableIds.red_radius_empty_stroke_shape);
                } else if (2 == item.type) {
                    tvTypeSign.setText("元");
                    clType.setBackgroundResource(DrawableIds.coupon_blue_left_selector);
                    tvPick.setTextColor(Color.parseColor("#0088cc"));
                    tvPick.setBackgroundResource(DrawableIds.blue_radius_empty_stroke_shape);
                } else if (3 == item.type) {
                    tvTypeName.setText(item.discount);
                    tvTypeSign.setText("折");
                    clType.setBackgroundResource(DrawableIds.coupon_yellow_left_selector);
                    tvPick.setTextColor(Color.parseColor("#f3a342"));
                    tvPick.setBackgroundResource(DrawableIds.yellow_radius_empty_stroke_shape);
                } else if (4 == item.type) {
                    // Exchange card: the amount block and condition are hidden, the exchange label
                    // is shown, and the title takes couponName instead of useRules.
                    llPackage.setVisibility(View.GONE);
                    tvExchangeName.setVisibility(View.VISIBLE);
                    tvTypeName.setVisibility(View.GONE);
                    tvTypeDesc.setVisibility(View.GONE);
                    tvTypeSign.setVisibility(View.GONE);
                    tvCondition.setVisibility(View.GONE);
                    tvName.setText(item.couponName);
                    clType.setBackgroundResource(DrawableIds.coupon_green_left_selector);
                    tvPick.setTextColor(Color.parseColor("#58c778"));
                    tvPick.setBackgroundResource(DrawableIds.green_radius_empty_stroke_shape);
                } else {
                    // Any other type, including -1 without a package name, gets the styling
                    // captured in the constructor. This undoes colors left by an earlier bind.
                    tvTypeSign.setText(defaultTypeSign);
                    clType.setBackground(defaultTypeBg);
                    tvPick.setTextColor(defaultPickColors);
                    tvPick.setBackground(defaultPickBg);
                }
            }

            // canUse of 2 overrides the other button rules: the button is hidden and the
            // not-available tag is shown.
            if (2 == item.canUse) {
                tvPick.setVisibility(View.GONE);
                ivNotAvailableTag.setVisibility(View.VISIBLE);
            } else {
                // canTake 1 offers to take the coupon. Otherwise the label leads to use, and type
                // 4 and negative types each get their own wording. For example, canTake 0 with
                // type -1 gets the label set for negative types.
                if (1 == item.canTake) {
                    tvPick.setText("立即领取");
                } else {
                    tvPick.setText("去使用");
                    if (4 == item.type) {
                        tvPick.setText("兑换商品");
                    } else if (item.type < 0) {
                        tvPick.setText("去看看");
                    }
                }
                tvPick.setVisibility(View.VISIBLE);
                ivNotAvailableTag.setVisibility(View.GONE);
            }
            // daySpan 0 hides both cycle views. Take daySpan 7 with a non-empty nextTime: the line
            // states the 7-day cycle and the next time, and the pick button is hidden even if it
            // was made visible above.
            if (0 == item.daySpan) {
                tvCircle.setVisibility(View.GONE);
                tvFrequency.setVisibility(View.GONE);
            } else {
                tvCircle.setVisibility(View.VISIBLE);
                tvFrequency.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(item.nextTime)) {
                    tvFrequency.setText(String.format(Locale.CHINA, "每%d天领取1次，下次%s可领取", item.daySpan, item.nextTime));
                    tvPick.setVisibility(View.GONE);
                } else {
                    tvFrequency.setText(String.format(Locale.CHINA, "每%d天领取1次", item.daySpan));
                }
            }

            // A new listener is set on every bind, so it closes over this bind's item. Each click
            // is tracked first, then routed by the same fields bind used.
            tvPick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZhugeTracker tracker = ZhugeTracker.create((Context) null);
                    tracker.setEventParams(new CouponItemEvent(item));
                    tracker.track();
                    if (1 == item.canTake) {
                        // Interim label while the take request is handled by the listener. It
                        // stays until the row is rebound, for example through notifyItemUpdated.
                        tvPick.setText("领取中...");
                        if (null != adapterRef.get().takeCouponListener) {
                            adapterRef.get().takeCouponListener.onTakeCoupon(item);
                        }
                    } else {
                        // Type -1 opens the user's coupon list whether or not packageTypeName was
                        // set. So a -1 card styled with defaults still routes here.
                        if (-1 == item.type) {
                            ActivityStack.getInstance().navigateToRoute("/my/coupon/mycoupon", null, true);
                        } else if (4 == item.type) {
                            // Exchange cards open the product detail page for conversionAreaSkuId,
                            // marked as an exchange coming from the voucher center.
                            Bundle bundle = new Bundle();
                            bundle.putLong("skuId", item.conversionAreaSkuId);
                            bundle.putString("exchange", "exchange");
                            bundle.putString("source",PageName.VOUCHER_CENTER.label);
                            ActivityStack.getInstance().navigate("/home/detail/productdetail", bundle);
                        } else {
                            // Every other type, including negative values other than -1, opens the
                            // use-coupon page for couponCode.
                            Bundle bundle = new Bundle();
                            bundle.putString("couponCode", item.couponCode);
                            ActivityStack.getInstance().navigate("/my/coupon/usecoupon", bundle);
                        }
                    }
                }
            });
        }
    }

}
