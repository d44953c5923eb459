/*
 * Drives a RecyclerView list of coupons mixed with String entries that render as a button row.
 * setList stores the items. getItemViewType maps each String to TYPE_BUTTON and each
 * CenterCouponModel to its type field. onCreateViewHolder picks a holder and layout from that
 * code, and onBindViewHolder hands the model to that holder's setInfo. Tapping a row's check
 * button either sends a claim message to the shared Handler, with what equal to the row's view
 * type and arg1 the regulationId, or opens a screen to use or browse the coupon. Each handled
 * check tap is then reported to the Zhuge analytics SDK through zhugeIO.
 */
package com.ixvoro.android.dianjia.view.first;

import com.ixvoro.android.dianjia.R;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.BaseApplication;
import com.ixvoro.android.dianjia.model.response.CenterCouponModel;
import com.ixvoro.android.dianjia.util.EnumBuriedPoint;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.util.image.ImageTools;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.my.message.MyBenefitInfoActivity;
import com.ixvoro.android.dianjia.view.my.message.UseCouponActivity;
import com.ixvoro.android.dianjia.view.product.detail.NewProductDetailActivity;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CouponCenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String TAG = getClass().getSimpleName();
    /**
     * Passed to ImageTools.display when holders load coupon envelope images.
     */
    private Context mContext;
    /**
     * View type for String items; 6 lies outside the coupon type codes -1 to 4 used by the other
     * cases, so the button row does not collide with a coupon row.
     */
    private final int TYPE_BUTTON = 6;
    /**
     * Mixed items: String entries become button rows and CenterCouponModel entries become coupon
     * rows; it is null until setList, which getItemCount treats as empty.
     */
    private List<Object> list = null;
    /**
     * Receives claim messages from the holders' checkCoupon methods; this class only sends to it
     * and never handles the messages itself.
     */
    private Handler mHandler;
    private LayoutInflater mLayoutInflater;

    /**
     * The inflater is created once from the context and reused for every row built in
     * onCreateViewHolder.
     */
    public CouponCenterAdapter(Context context, Handler handler) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mHandler = handler;
    }

    /**
     * Keeps the caller's list by reference, so later changes to it show only after another setList
     * or notify call; passing null empties the view.
     */
    public void setList(List<Object> list) {

        this.list = list;
        // Rebinds every row, which also resets any check button left in the claiming state by an
        // earlier tap.
        notifyDataSetChanged();
    }

    // 类型: -1 券包, 1 红包, 2 满减金额券, 3 满打折扣券, 4 兑换券
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 1:
                // Rows are inflated with the parent for layout params but not attached, since
                // RecyclerView attaches them itself; e.g. a model with type 3 gets a
                // YellowViewHolder from layout_018d.
                holder = new RedViewHolder(mLayoutInflater.inflate(R.layout.coupon_center_adapter_layout_018c, parent, false));
                break;
            case 2:
                holder = new BlueViewHolder(mLayoutInflater.inflate(R.layout.coupon_center_adapter_layout_0188, parent, false));
                break;
            case 3:
                holder = new YellowViewHolder(mLayoutInflater.inflate(R.layout.coupon_center_adapter_layout_018d, parent, false));
                break;
            case 4:
                holder = new GreenViewHolder(mLayoutInflater.inflate(R.layout.coupon_center_adapter_layout_0189, parent, false));
                break;
            case -1:
                holder = new PackageViewHolder(mLayoutInflater.inflate(R.layout.coupon_center_adapter_layout_018b, parent, false));
                break;
            // String items land here through getItemViewType.
            case TYPE_BUTTON:
                holder = new ButtonViewHolder(mLayoutInflater.inflate(R.layout.coupon_center_adapter_layout_018a, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class, and each branch casts the item to CenterCouponModel; this
        // holds because coupon holders are only created for codes taken from CenterCouponModel
        // items, while ButtonViewHolder matches no branch and needs no data.
        if (holder instanceof PackageViewHolder) {
            PackageViewHolder viewHolder = (PackageViewHolder) holder;
            viewHolder.setInfo((CenterCouponModel) list.get(position));
        } else if (holder instanceof RedViewHolder) {
            RedViewHolder viewHolder = (RedViewHolder) holder;
            viewHolder.setInfo((CenterCouponModel) list.get(position));
        } else if (holder instanceof BlueViewHolder) {
            BlueViewHolder viewHolder = (BlueViewHolder) holder;
            viewHolder.setInfo((CenterCouponModel) list.get(position));
        } else if (holder instanceof GreenViewHolder) {
            GreenViewHolder viewHolder = (GreenViewHolder) holder;
            viewHolder.setInfo((CenterCouponModel) list.get(position));
        } else if (holder instanceof YellowViewHolder) {
            YellowViewHolder viewHolder = (YellowViewHolder) holder;
            viewHolder.setInfo((CenterCouponModel) list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Zero while no list is set, so the RecyclerView shows nothing before setList.
        return list != null ? list.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Stays 0 when the list is null or the item is neither a String nor a CenterCouponModel.
        int result = 0;
        if (list != null) {
            Object obj = list.get(position);
            if (obj instanceof String) {
                result = TYPE_BUTTON;
            } else if (obj instanceof CenterCouponModel) {
                // The model's own type code doubles as the view type, e.g. type 1 yields a
                // RedViewHolder and -1 a PackageViewHolder.
                result = ((CenterCouponModel) obj).type;
            }
        }
        return result;
    }

    /**
     * 领取电子券统计
     * fromType 0 领取卡包优惠券 1 领取电子券
     *
     * @param coupon 优惠券model
     */
    private void zhugeIO(CenterCouponModel coupon, int fromType) {
        // fromType 1 comes only from GreenViewHolder and sends fixed properties; every other row
        // passes 0 and reaches the type-based branch below.
        if (fromType == 1) {//电子券
            //统计兑换券领取事件
            JSONObject props = new JSONObject();
            try {
                // Face value and scope are left empty for this coupon kind, so only couponCode
                // identifies the coupon in the event.
                props.put("面额", "");
                props.put("优惠券ID", coupon.couponCode);
                props.put("适用范围", "");
                props.put("优惠券类型", "兑换券");
                props.put("张数", "一张");
            } catch (JSONException e) {
                // A JSONException is only printed; the event is still tracked with whatever
                // properties were put before the failure.
                e.printStackTrace();
            }
            // Uses the same event name as the other branch, so both kinds count as one claim event
            // with different properties.
            ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), "领取优惠券", props);
        } else {
            //统计卡包券领取事件
            JSONObject props = new JSONObject();
            try {
                String amount;
                String couponType;
                // The coupon type picks the label and the face value; types other than 1, 2 and 3,
                // such as -1 from PackageViewHolder, fall to the package label.
                if (coupon.type == 1) {
                    couponType = "红包";
                    // Face value is the amount followed by the use condition in parentheses, e.g.
                    // amountStr "10" and useConditionStr "over 100" give "10(over 100)".
                    amount = coupon.amountStr + "(" + coupon.useConditionStr + ")";
                } else if (coupon.type == 2) {
                    couponType = "满减金额券";
                    amount = coupon.amountStr + "(" + coupon.useConditionStr + ")";
                } else if (coupon.type == 3) {
                    couponType = "满打折扣券";
                    // Discount coupons use the discount text in place of amountStr, matching what
                    // YellowViewHolder shows in tvAmount.
                    amount = coupon.discount + "(" + coupon.useConditionStr + ")";
                } else {
                    couponType = "券包";
                    amount = coupon.amountStr + "(" + coupon.useConditionStr + ")";
                }
                props.put("面额", amount);
                props.put("优惠券ID", coupon.couponCode);
                props.put("适用范围", coupon.useRange);
                props.put("优惠券类型", couponType);
                // Packages report how many coupons they hold; a packageTypeNum of 0 or less is
                // reported as one.
                props.put("张数", coupon.packageTypeNum > 0 ? coupon.packageTypeNum : 1);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), "领取优惠券", props);
        }
    }

    /**
     * 绿色样式
     */
    class GreenViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set by setInfo and read by checkCoupon; it stays null until the first non-null bind,
         * which is why checkCoupon returns early on null.
         */
        private CenterCouponModel model;
        @Bind(R.id.coupon_center_adapter_iv_status)
        ImageView ivStatus;
        @Bind(R.id.tv_check)
        TextView tvCheck;
        @Bind(R.id.tv_tag)
        TextView tvTag;
        @Bind(R.id.tv_circle_time)
        TextView tvCircleTime;
        @Bind(R.id.coupon_center_adapter_tv_sku_name)
        TextView tvSkuName;
        @Bind(R.id.v_bottom)
        View vBottom;

        GreenViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setInfo(CenterCouponModel info) {
            // A null model leaves the row as last bound and keeps the previous model for clicks.
            if (info != null) {
                model = info;

                // Empty names leave tvSkuName unchanged.
                if (!StringUtil.isEmpty(info.couponName)) {
                    tvSkuName.setText(info.couponName);
                }
                // Re-enabled on every bind because checkCoupon disables it while a claim is
                // pending and holders are reused across rows.
                tvCheck.setClickable(true);
                // canTake 1 offers claiming; any other value offers redeeming, which checkCoupon
                // handles by opening the product detail screen.
                if (info.canTake == 1) {
                    tvCheck.setText("立即领取");
                } else {
                    tvCheck.setText("兑换商品");
                }
                // canUse 2 swaps the button for the status image; any other value shows the button
                // and hides the image.
                if (info.canUse == 2) {
                    tvCheck.setVisibility(View.GONE);
                    ivStatus.setVisibility(View.VISIBLE);
                    ivStatus.setBackgroundResource(R.mipmap.coupon_center_adapter_mipmap_0038);
                } else {
                    tvCheck.setVisibility(View.VISIBLE);
                    ivStatus.setVisibility(View.GONE);
                }
                // daySpan 0 means no periodic claim: the tag and time are hidden, and INVISIBLE
                // keeps their space in the layout.
                if (info.daySpan == 0) {
                    tvTag.setVisibility(View.INVISIBLE);
                    tvCircleTime.setVisibility(View.INVISIBLE);
                } else {
                    tvTag.setVisibility(View.VISIBLE);
                    tvCircleTime.setVisibility(View.VISIBLE);
                    // A next claim time hides the button even if the canUse check above showed it;
                    // e.g. daySpan 7 reads "每7天领取1次，下次" + nextTime + "可领取".
                    if (!StringUtil.isEmpty(info.nextTime)) {
                        tvCircleTime.setText("每" + info.daySpan + "天领取1次，下次" + info.nextTime + "可领取");
                        tvCheck.setVisibility(View.GONE);
                    } else {
                        // Without nextTime only the period is shown, e.g. daySpan 3 gives
                        // "每3天领取1次".
                        tvCircleTime.setText("每" + info.daySpan + "天领取1次");
                    }
                }
            }
        }

        /**
         * Bound to tv_check through ButterKnife; the debouncing listener limits it to one call per
         * quick series of taps.
         */
        @OnClick(R.id.tv_check)
        public void checkCoupon() {
            //去使用
            if (model == null) return;
            // Both branches fall through to zhugeIO with fromType 1, so redeem taps are tracked
            // under the claim event too.
            if (model.canTake == 1) {
                // Disabling the view and showing "领取中..." mark the pending claim until the next
                // setInfo restores both.
                tvCheck.setClickable(false);
                Message message = mHandler.obtainMessage();
                // what 4 equals this row's view type, and arg1 carries the regulationId of the
                // coupon.
                message.what = 4;
                message.arg1 = model.regulationId;
                mHandler.sendMessage(message);
                tvCheck.setText("领取中...");
            } else {
                //兑换
                Bundle bundle = new Bundle();
                // The request is built by concatenation, e.g. conversionAreaSkuId 123 gives
                // {"skuId":123}, with the id written unquoted.
                String productRequest = "{\"skuId\":" + model.conversionAreaSkuId + "}";
                bundle.putString("ProductRequest", productRequest);
                bundle.putString("exchange", "exchange");
                bundle.putString("source", EnumBuriedPoint.VOUCHER_CENTER.source);
                // The "exchange" flag and the voucher-center source travel with the request to
                // NewProductDetailActivity.
                ActivityManager.getInstance().junmpTo(NewProductDetailActivity.class, false, bundle);
            }

            //优惠券中心列表电子券点击
            zhugeIO(model, 1);
        }
    }

    /**
     * 蓝色样式
     */
    class BlueViewHolder extends RecyclerView.ViewHolder {
        /**
         * Last bound model; checkCoupon reads it, so a tap acts on the coupon currently shown in
         * this recycled holder.
         */
        private CenterCouponModel mModel;
        @Bind(R.id.coupon_center_adapter_iv_envelop)
        ImageView ivEnvelop;
        @Bind(R.id.coupon_center_adapter_tv_coupon_name)
        TextView tvCouponName;
        @Bind(R.id.tv_rule)
        TextView tvRule;
        @Bind(R.id.coupon_center_adapter_tv_amount)
        TextView tvAmount;
        @Bind(R.id.fl_linear_coupon)
        FrameLayout flLinearCoupon;
        @Bind(R.id.coupon_center_adapter_tv_circle_time)
        TextView tvCircleTime;
        @Bind(R.id.btn_check)
        TextView btnCheck;
        @Bind(R.id.coupon_center_adapter_iv_status_0b60)
        ImageView ivStatus;
        @Bind(R.id.coupon_center_adapter_v_bottom)
        View vBottom;
        @Bind(R.id.tv_circle_tag)
        TextView tvCircleTag;
        @Bind(R.id.tv_condition)
        TextView tvCondition;

        BlueViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * info must be non-null, since every step below reads its fields.
         */
        public void setInfo(CenterCouponModel info) {
            mModel = info;

            // The envelope image is loaded only when imageUrl is non-empty, through ImageTools
            // with the adapter's context.
            if (!StringUtil.isEmpty(info.imageUrl))
                ImageTools.display(mContext, info.imageUrl, ivEnvelop);
            if (!StringUtil.isEmpty(info.couponName))
                tvCouponName.setText(info.couponName);
            if (!StringUtil.isEmpty(info.useRules))
                tvRule.setText(info.useRules);
            if (!StringUtil.isEmpty(info.amountStr)) {
                // Text size in scaled pixels shrinks with amount length: under 5 characters 38, 5
                // or 6 characters 28, 7 or more 22; e.g. "100" gets 38 and "1000.00" gets 22.
                if (info.amountStr.length() < 5) {
                    tvAmount.setTextSize(38);
                } else if (info.amountStr.length() < 7) {
                    tvAmount.setTextSize(28);
                } else {
                    tvAmount.setTextSize(22);
                }
                tvAmount.setText(info.amountStr);
            }
            // Re-enabled on each bind since a pending claim leaves it unclickable.
            btnCheck.setClickable(true);
            if (info.canTake == 1) {
                btnCheck.setText("立即领取");
            } else {
                btnCheck.setText("去使用");
            }
            if (info.canUse == 2) {
                btnCheck.setVisibility(View.GONE);
                ivStatus.setVisibility(View.VISIBLE);
                ivStatus.setBackgroundResource(R.mipmap.coupon_center_adapter_mipmap_0038);
            } else {
                btnCheck.setVisibility(View.VISIBLE);
                ivStatus.setVisibility(View.GONE);
            }
            if (info.daySpan == 0) {
                tvCircleTag.setVisibility(View.INVISIBLE);
                tvCircleTime.setVisibility(View.INVISIBLE);
            } else {
                tvCircleTag.setVisibility(View.VISIBLE);
                tvCircleTime.setVisibility(View.VISIBLE);
                // A pending next claim time hides the button after the canUse branch may have
                // shown it.
                if (!StringUtil.isEmpty(info.nextTime)) {
                    tvCircleTime.setText("每" + info.daySpan + "天领取1次，下次" + info.nextTime + "可领取");
                    btnCheck.setVisibility(View.GONE);
                } else {
                    tvCircleTime.setText("每" + info.daySpan + "天领取1次");
                }
            }

            // The condition text is only replaced when non-empty.
            if (!StringUtil.isEmpty(info.useConditionStr)) {
                tvCondition.setText(info.useConditionStr);
            }
        }


        @OnClick(R.id.btn_check)
        public void checkCoupon() {
            //去使用
            if (mModel == null) return;
            // canTake 1 claims through the handler with what 2; otherwise the coupon code goes to
            // UseCouponActivity. Either way zhugeIO then reports the tap with fromType 0.
            if (mModel.canTake == 1) {
                btnCheck.setClickable(false);
                Message message = mHandler.obtainMessage();
                message.what = 2;
                message.arg1 = mModel.regulationId;
                mHandler.sendMessage(message);
                btnCheck.setText("领取中...");
            } else {
                // Only couponCode travels in the bundle to UseCouponActivity.
                Bundle bundle = new Bundle();
                bundle.putString("couponCode", mModel.couponCode);
                ActivityManager.getInstance().junmpTo(UseCouponActivity.class, false, bundle);
            }

            //优惠券中心列表卡包点击
            zhugeIO(mModel, 0);
        }
    }

    /**
     * 黄色样式
     */
    class YellowViewHolder extends RecyclerView.ViewHolder {
        /**
         * Bound model for this discount row, read by checkCoupon.
         */
        private CenterCouponModel mModel;
        @Bind(R.id.coupon_center_adapter_iv_envelop_0b9b)
        ImageView ivEnvelop;
        @Bind(R.id.coupon_center_adapter_tv_coupon_name_0ba4)
        TextView tvCouponName;
        @Bind(R.id.coupon_center_adapter_tv_rule_0ba7)
        TextView tvRule;
        @Bind(R.id.coupon_center_adapter_tv_amount_0b9f)
        TextView tvAmount;
        @Bind(R.id.coupon_center_adapter_fl_linear_coupon_0b9e)
        FrameLayout flLinearCoupon;
        @Bind(R.id.coupon_center_adapter_tv_circle_time_0ba1)
        TextView tvCircleTime;
        @Bind(R.id.coupon_center_adapter_btn_check_0b99)
        TextView btnCheck;
        @Bind(R.id.coupon_center_adapter_iv_status_0b9c)
        ImageView ivStatus;
        @Bind(R.id.coupon_center_adapter_v_bottom_0bac)
        View vBottom;
        @Bind(R.id.coupon_center_adapter_tv_circle_tag_0bab)
        TextView tvCircleTag;
        @Bind(R.id.coupon_center_adapter_tv_condition_0ba3)
        TextView tvCondition;

        YellowViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Follows the same rules as BlueViewHolder.setInfo, except that tvAmount shows the
         * discount text at the layout's own size, since this holder never calls setTextSize.
         */
        public void setInfo(CenterCouponModel info) {
            mModel = info;
            if (!StringUtil.isEmpty(info.imageUrl))
                ImageTools.display(mContext, info.imageUrl, ivEnvelop);
            if (!StringUtil.isEmpty(info.couponName))
                tvCouponName.setText(info.couponName);
            if (!StringUtil.isEmpty(info.useRules))
                tvRule.setText(info.useRules);
            // discount is shown as given, and only when non-empty.
            if (!StringUtil.isEmpty(info.discount)) {
                tvAmount.setText(info.discount);
            }
            // Reset to clickable because a prior claim tap may have disabled it.
            btnCheck.setClickable(true);
            if (info.canTake == 1) {
                btnCheck.setText("立即领取");
            } else {
                btnCheck.setText("去使用");
            }
            if (info.canUse == 2) {
                btnCheck.setVisibility(View.GONE);
                ivStatus.setVisibility(View.VISIBLE);
                ivStatus.setBackgroundResource(R.mipmap.coupon_center_adapter_mipmap_0038);
            } else {
                btnCheck.setVisibility(View.VISIBLE);
                ivStatus.setVisibility(View.GONE);
            }
            if (info.daySpan == 0) {
                tvCircleTag.setVisibility(View.INVISIBLE);
                tvCircleTime.setVisibility(View.INVISIBLE);
            } else {
                tvCircleTag.setVisibility(View.VISIBLE);
                tvCircleTime.setVisibility(View.VISIBLE);
                if (!StringUtil.isEmpty(info.nextTime)) {
                    tvCircleTime.setText("每" + info.daySpan + "天领取1次，下次" + info.nextTime + "可领取");
                    btnCheck.setVisibility(View.GONE);
                } else {
                    tvCircleTime.setText("每" + info.daySpan + "天领取1次");
                }
            }

            if (!StringUtil.isEmpty(info.useConditionStr)) {
                tvCondition.setText(info.useConditionStr);
            }
        }

        /**
         * Relies on setInfo having set mModel before any tap reaches this method.
         */
        @OnClick(R.id.coupon_center_adapter_btn_check_0b99)
        public void checkCoupon() {
            //去使用
            if (mModel.canTake == 1) {
                btnCheck.setClickable(false);
                Message msg = mHandler.obtainMessage();
                // what 3 is this row's view type; arg1 is the regulationId.
                msg.what = 3;
                msg.arg1 = mModel.regulationId;
                mHandler.sendMessage(msg);
                btnCheck.setText("领取中...");
            } else {
                // Non-claimable discount coupons open UseCouponActivity with their couponCode, as
                // the red and blue rows do.
                Bundle bundle = new Bundle();
                bundle.putString("couponCode", mModel.couponCode);
                ActivityManager.getInstance().junmpTo(UseCouponActivity.class, false, bundle);
            }

            //优惠券中心列表卡包点击
            zhugeIO(mModel, 0);
        }
    }

    /**
     * 红色样式
     */
    class RedViewHolder extends RecyclerView.ViewHolder {
        /**
         * Model of the red envelope row, kept for checkCoupon.
         */
        private CenterCouponModel mModel;
        @Bind(R.id.coupon_center_adapter_iv_envelop_0b86)
        ImageView ivEnvelop;
        @Bind(R.id.coupon_center_adapter_tv_coupon_name_0b8f)
        TextView tvCouponName;
        @Bind(R.id.coupon_center_adapter_tv_rule)
        TextView tvRule;
        @Bind(R.id.coupon_center_adapter_tv_amount_0b8a)
        TextView tvAmount;
        @Bind(R.id.coupon_center_adapter_fl_linear_coupon)
        FrameLayout flLinearCoupon;
        @Bind(R.id.coupon_center_adapter_tv_circle_time_0b8c)
        TextView tvCircleTime;
        @Bind(R.id.coupon_center_adapter_btn_check_0b84)
        TextView btnCheck;
        @Bind(R.id.coupon_center_adapter_iv_status_0b87)
        ImageView ivStatus;
        @Bind(R.id.coupon_center_adapter_v_bottom_0b97)
        View vBottom;

        @Bind(R.id.coupon_center_adapter_tv_circle_tag_0b96)
        TextView tvCircleTag;
        @Bind(R.id.coupon_center_adapter_tv_condition)
        TextView tvCondition;

        RedViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Mirrors BlueViewHolder.setInfo step for step; only the view ids differ.
         */
        public void setInfo(CenterCouponModel info) {
            mModel = info;

            if (!StringUtil.isEmpty(info.imageUrl))
                ImageTools.display(mContext, info.imageUrl, ivEnvelop);
            if (!StringUtil.isEmpty(info.couponName))
                tvCouponName.setText(info.couponName);
            if (!StringUtil.isEmpty(info.useRules))
                tvRule.setText(info.useRules);
            // Same length thresholds as the blue row, e.g. a 6-character amount gets size 28.
            if (!StringUtil.isEmpty(info.amountStr)) {
                if (info.amountStr.length() < 5) {
                    tvAmount.setTextSize(38);
                } else if (info.amountStr.length() < 7) {
                    tvAmount.setTextSize(28);
                } else {
                    tvAmount.setTextSize(22);
                }
                tvAmount.setText(info.amountStr);
            }

            // Clears any pending-claim state left from an earlier tap on this recycled holder.
            btnCheck.setClickable(true);
            if (info.canTake == 1) {
                btnCheck.setText("立即领取");
            } else {
                btnCheck.setText("去使用");
            }
            if (info.canUse == 2) {
                btnCheck.setVisibility(View.GONE);
                ivStatus.setVisibility(View.VISIBLE);
                ivStatus.setBackgroundResource(R.mipmap.coupon_center_adapter_mipmap_0038);
            } else {
                btnCheck.setVisibility(View.VISIBLE);
                ivStatus.setVisibility(View.GONE);
            }
            if (info.daySpan == 0) {
                tvCircleTag.setVisibility(View.INVISIBLE);
                tvCircleTime.setVisibility(View.INVISIBLE);
            } else {
                tvCircleTag.setVisibility(View.VISIBLE);
                tvCircleTime.setVisibility(View.VISIBLE);
                if (!StringUtil.isEmpty(info.nextTime)) {
                    tvCircleTime.setText("每" + info.daySpan + "天领取1次，下次" + info.nextTime + "可领取");
                    btnCheck.setVisibility(View.GONE);
                } else {
                    tvCircleTime.setText("每" + info.daySpan + "天领取1次");
                }
            }

            if (!StringUtil.isEmpty(info.useConditionStr)) {
                tvCondition.setText(info.useConditionStr);
            }
        }

        /**
         * Returns early until setInfo has run.
         */
        @OnClick(R.id.coupon_center_adapter_btn_check_0b84)
        public void checkCoupon() {
            //去使用
            if (mModel == null) return;
            if (mModel.canTake == 1) {
                btnCheck.setClickable(false);
                Message message = mHandler.obtainMessage();
                // what 1 equals the red row's view type.
                message.what = 1;
                message.arg1 = mModel.regulationId;
                mHandler.sendMessage(message);
                btnCheck.setText("领取中...");
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("couponCode", mModel.couponCode);
                ActivityManager.getInstance().junmpTo(UseCouponActivity.class, false, bundle);
            }
            //优惠券中心列表卡包点击
            zhugeIO(mModel, 0);
        }
    }

    /**
     * 卡包样式
     */
    class PackageViewHolder extends RecyclerView.ViewHolder {
        /**
         * Package model used by checkCoupon.
         */
        private CenterCouponModel mModel;
        @Bind(R.id.coupon_center_adapter_tv_coupon_name_0b7c)
        TextView tvCouponName;
        @Bind(R.id.coupon_center_adapter_tv_amount_0b78)
        TextView tvAmount;
        @Bind(R.id.coupon_center_adapter_tv_circle_time_0b7a)
        TextView tvCircleTime;
        @Bind(R.id.coupon_center_adapter_btn_check)
        TextView btnCheck;

        @Bind(R.id.coupon_center_adapter_v_bottom_0b82)
        View vBottom;
        @Bind(R.id.coupon_center_adapter_tv_circle_tag)
        TextView tvCircleTag;

        PackageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Package rows show the package name and coupon count instead of an amount, and have no
         * canUse status image or condition text.
         */
        public void setInfo(CenterCouponModel info) {
            mModel = info;

            if (!StringUtil.isEmpty(info.packageTypeName))
                tvCouponName.setText(info.packageTypeName);
            // A count of 0 or less leaves tvAmount unchanged; e.g. 5 gives "内含5张券".
            if (info.packageTypeNum > 0)
                tvAmount.setText("内含" + String.valueOf(info.packageTypeNum) + "张券");
            btnCheck.setClickable(true);
            // Any canTake other than 1 turns the button into a link to the benefits screen rather
            // than to a single coupon.
            if (info.canTake == 1) {
                btnCheck.setText("立即领取");
            } else {
                btnCheck.setText("去看看");
            }
            // Reset to VISIBLE on every bind because the nextTime branch below may hide it on an
            // earlier row.
            btnCheck.setVisibility(View.VISIBLE);
            if (info.daySpan == 0) {
                tvCircleTag.setVisibility(View.INVISIBLE);
                tvCircleTime.setVisibility(View.INVISIBLE);
            } else {
                tvCircleTag.setVisibility(View.VISIBLE);
                tvCircleTime.setVisibility(View.VISIBLE);
                if (!StringUtil.isEmpty(info.nextTime)) {
                    tvCircleTime.setText("每" + info.daySpan + "天领取1次，下次" + info.nextTime + "可领取");
                    btnCheck.setVisibility(View.GONE);
                } else {
                    tvCircleTime.setText("每" + info.daySpan + "天领取1次");
                }
            }
        }

        /**
         * Either claims the package through the handler or opens MyBenefitInfoActivity, then
         * reports with fromType 0, which zhugeIO labels as a package because the type is -1.
         */
        @OnClick(R.id.coupon_center_adapter_btn_check)
        public void checkCoupon() {
            //去使用
            if (mModel == null) return;
            if (mModel.canTake == 1) {
                btnCheck.setClickable(false);
                Message message = mHandler.obtainMessage();
                // what -1 is the package view type.
                message.what = -1;
                message.arg1 = mModel.regulationId;
                mHandler.sendMessage(message);
                btnCheck.setText("领取中...");
            } else {
                Bundle bundle = new Bundle();
                // Opens the same screen with the same sourcePage as ButtonViewHolder does.
                bundle.putString("sourcePage", EnumBuriedPoint.VOUCHER_CENTER.source);
                ActivityManager.getInstance().junmpTo(MyBenefitInfoActivity.class, true, bundle);
            }
            //优惠券中心列表卡包点击
            zhugeIO(mModel, 0);
        }
    }

    /**
     * 查看我的优惠券
     */
    static class ButtonViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_my_benefit)
        TextView tvMyBenefit;

        /**
         * Static holder: it needs no adapter state, only the click binding that ButterKnife sets
         * up here.
         */
        ButtonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Opens MyBenefitInfoActivity tagged with the voucher-center source; no model, handler or
         * analytics call is involved.
         */
        @OnClick(R.id.tv_my_benefit)
        public void goToMyBenefit() {
            Bundle bundle = new Bundle();
            bundle.putString("sourcePage", EnumBuriedPoint.VOUCHER_CENTER.source);

            ActivityManager.getInstance().junmpTo(MyBenefitInfoActivity.class, true, bundle);
        }
    }
}
