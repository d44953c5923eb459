package com.ixvoro.android.dianjia.view.my;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.model.response.CouponDetailModel;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.EnumBuriedPoint;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.util.TimeUtil;
import com.ixvoro.android.dianjia.util.anim.ExpandHolder;
import com.ixvoro.android.dianjia.util.anim.RecyclerViewUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.my.message.UseCouponActivity;
import com.ixvoro.android.dianjia.view.product.detail.NewProductDetailActivity;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description：优惠券列表适配器
 */
public class MyBenefitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //标题
    private final int TYPE_TITLE = 0x0001;
    //内容
    private final int TYPE_COMTENT = 0x0002;
    //折扣券
    private final int TYPE_COUPON_DISCOUNT = 0x0003;
    //满减券
    private final int TYPE_COUPON_MONEY = 0x0004;
    //兑换券
    private final int TYPE_EXCHANGE = 0x0005;

    /**
     * Rows in display order. A String becomes a title row, and a CouponDetailModel becomes a
     * coupon row picked by its type. The list starts as null, and getItemCount treats null as
     * empty.
     */
    private List<Object> list;

    private Context context;

    private LayoutInflater inflater;

    public MyBenefitAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list = null;
    }

    /**
     * Replaces the rows but does not notify, so the caller must call notifyDataSetChanged. The
     * list is kept by reference, so later outside changes appear on the next bind.
     */
    public void setList(List<Object> list) {
        this.list = list;
    }

    /**
     * Appends to the list given to setList, so setList with a non-null list must run first. The
     * row that used to be last keeps its bottom view until it is rebound, because that view
     * depends on the position at bind time.
     */
    public void addList(List<Object> list) {
        this.list.addAll(list);
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type inflates its own layout. Every id its holder binds must exist in that
        // layout, or binding fails.
        if (viewType == TYPE_COMTENT) {
            View layout = inflater.inflate(2131362243, parent, false);
            return new ItemViewHolder(layout);
        } else if (viewType == TYPE_TITLE) {
            View layout = inflater.inflate(2131362246, parent, false);
            return new TitleViewHolder(layout);
        } else if (viewType == TYPE_COUPON_DISCOUNT) {
            View view = inflater.inflate(2131362241, parent, false);
            return new CouponDiscountHolder(view);
        } else if (viewType == TYPE_COUPON_MONEY) {
            View view = inflater.inflate(2131362244, parent, false);
            return new CouponMoneyHolder(view);
        } else if (viewType == TYPE_EXCHANGE) {
            View view = inflater.inflate(2131362245, parent, false);
            return new ExchangeHolder(view);
        }

        // Reached only for a view type outside the five constants, such as 0 from getItemViewType.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class. The casts assume the row is what getItemViewType saw: a
        // String for a title, a CouponDetailModel for the rest.
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).setInfo((CouponDetailModel) list.get(position), position);
        } else if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).setInfo((String) list.get(position));
        } else if (holder instanceof CouponDiscountHolder) {
            ((CouponDiscountHolder) holder).setInfo((CouponDetailModel) list.get(position), position);
        } else if (holder instanceof CouponMoneyHolder) {
            ((CouponMoneyHolder) holder).setInfo((CouponDetailModel) list.get(position), position);
        } else if (holder instanceof ExchangeHolder) {
            ((ExchangeHolder) holder).setInfo((CouponDetailModel) list.get(position), position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // 0 matches no TYPE_ constant. It is returned for a null list, or for an element that is
        // neither a String nor a model with type 1 to 4.
        int superType = 0;
        if (list != null) {
            Object object = list.get(position);
            if (object instanceof String) {
                superType = TYPE_TITLE;
            } else if (object instanceof CouponDetailModel) {
                CouponDetailModel model = (CouponDetailModel) object;
                // Model type to view type: 1 gives TYPE_COMTENT, 2 gives TYPE_COUPON_MONEY, 3
                // gives TYPE_COUPON_DISCOUNT and 4 gives TYPE_EXCHANGE. Types 2 and 3 do not
                // follow the order of the constants.
                if (model.type == 1) {
                    superType = TYPE_COMTENT;
                } else if (model.type == 2) {
                    superType = TYPE_COUPON_MONEY;
                } else if (model.type == 3) {
                    superType = TYPE_COUPON_DISCOUNT;
                } else if (model.type == 4) {
                    superType = TYPE_EXCHANGE;
                }
            }
        }
        return superType;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements RecyclerViewUtil.Expandable {
        @Bind(2131234009)
        TextView tvCouponName;
        @Bind(2131234012)
        TextView tvRule;
        @Bind(2131234007)
        TextView tvAmount;
        @Bind(2131234014)
        TextView tvTime;
        @Bind(2131233997)
        ImageView ivStatue;
        @Bind(2131234018)
        TextView tvUnit;
        @Bind(2131234025)
        View bottom;
        @Bind(2131234011)
        TextView tvTag;
        @Bind(2131234005)
        RelativeLayout rlLeft;
        @Bind(2131234022)
        TextView tvDetail;
        @Bind(2131234016)
        TextView tvTimeDetail;
        @Bind(2131234024)
        TextView tvUse;
        @Bind(2131234004)
        LinearLayout llRuleDetail;
        @Bind(2131234020)
        TextView tvArrowFlag;
        @Bind(2131234021)
        TextView tvCondition;
        /**
         * Model from the latest bind, read by onClick.
         */
        private CouponDetailModel couponDetailModel;

        private View parentView = null;

        /**
         * Row for model type 1, sent to analytics as "红包". It is an inner class because it reads
         * getItemCount, context and notifyDataSetChanged from the adapter.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            this.parentView = itemView;
            ButterKnife.bind(this, itemView);
            initView();
        }

        private ExpandHolder<ItemViewHolder> expandHolder;

        private void initView() {
            expandHolder = new ExpandHolder<ItemViewHolder>();
            expandHolder.bind(ItemViewHolder.this);
        }

        /**
         * Redraws every part of the row from the model on each bind, since holders are reused
         * across rows.
         */
        public void setInfo(CouponDetailModel model, int position) {
            couponDetailModel = model;
            // Only the last row shows bottom. With 10 rows, that is position 9.
            if (getItemCount() - 1 == position) {
                bottom.setVisibility(View.VISIBLE);
            } else {
                bottom.setVisibility(View.GONE);
            }
            // Selection drives the grey text style. The texts are unselected only for status 1 and
            // selected for any other value.
            if (model.status == 1) {//未使用
                tvCouponName.setSelected(false);
                tvRule.setSelected(false);
                tvAmount.setSelected(false);
                tvUnit.setSelected(false);
            } else {//其他的全部灰色
                tvCouponName.setSelected(true);
                tvRule.setSelected(true);
                tvAmount.setSelected(true);
                tvUnit.setSelected(true);
            }
            // rlLeft, tvTime and tvTag are selected only for -1 and 0. tvUse is VISIBLE only for
            // 1; otherwise it is INVISIBLE, so it still takes its space.
            switch (model.status) {
                case -1://待发放
                    rlLeft.setSelected(true);
                    ivStatue.setBackgroundResource(2131492918);//待发放
                    ivStatue.setVisibility(View.VISIBLE);
                    tvTime.setSelected(true);
                    tvTag.setSelected(true);
                    tvUse.setVisibility(View.INVISIBLE);
                    break;
                case 0://未领取
                    rlLeft.setSelected(true);
                    ivStatue.setBackgroundResource(2131492922);//可领取
                    ivStatue.setVisibility(View.VISIBLE);
                    tvTime.setSelected(true);
                    tvTag.setSelected(true);
                    tvUse.setVisibility(View.INVISIBLE);
                    break;
                case 1://未使用
                    rlLeft.setSelected(false);
                    ivStatue.setVisibility(View.GONE);
                    tvTime.setSelected(false);
                    tvTag.setSelected(false);
                    tvUse.setVisibility(View.VISIBLE);
                    break;
                case 2://使用完成
                    rlLeft.setSelected(false);
                    ivStatue.setBackgroundResource(2131492920);//已使用
                    ivStatue.setVisibility(View.VISIBLE);
                    tvTime.setSelected(false);
                    tvTag.setSelected(false);
                    tvUse.setVisibility(View.INVISIBLE);
                    break;
            }
            // These casts fix the layout: rlLeft must sit in a LinearLayout and tvCouponName in a
            // RelativeLayout, or a ClassCastException is thrown.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rlLeft.getLayoutParams();
            RelativeLayout.LayoutParams childParams = (RelativeLayout.LayoutParams) tvCouponName.getLayoutParams();
            // Text width in pixels. For example, width 300 with margins 20 and 10 gives 270.
            // params.width must be a fixed size, since MATCH_PARENT (-1) or WRAP_CONTENT (-2)
            // would make the result negative.
            float tvWidth = params.width - childParams.leftMargin - childParams.rightMargin;
            // The raw name is set first because handleSplitText is handed the view, not the
            // string. Its result then replaces that text.
            tvCouponName.setText(model.couponName);

            tvCouponName.setText(CommonTools.handleSplitText(tvCouponName, tvWidth));
            tvRule.setText(model.useRules);
            if (!StringUtil.isEmpty(model.amountStr)) {
                // Size in sp steps down with length: "100" (3 chars) gets 38, "1000.5" (6) gets
                // 28, and "10000.50" (8) gets 22.
                if (model.amountStr.length() < 5) {
                    tvAmount.setTextSize(38);
                } else if (model.amountStr.length() < 7) {
                    tvAmount.setTextSize(28);
                } else {
                    tvAmount.setTextSize(22);
                }
                tvAmount.setText(model.amountStr);
            }
            if (!StringUtil.isEmpty(model.useConditionStr)) {
                tvCondition.setText(model.useConditionStr);
            }
            // The card face shows the short date range. tvTimeDetail, inside the expandable part,
            // uses the longer format.
            tvTime.setText(TimeUtil.getTime(model.startTime, TimeUtil.DATE_FORMAT_DOT_DATE) + "-" + TimeUtil.getTime(model.endTime, TimeUtil.DATE_FORMAT_DOT_DATE));
            if (!StringUtil.isEmpty(model.description)) {
                tvDetail.setText(model.description);
            }
            tvTimeDetail.setText("有效期："+(TimeUtil.getTime(model.startTime, TimeUtil.DEFAULT_DATE_DOT_FORMAT) + "-" + TimeUtil.getTime(model.endTime, TimeUtil.DEFAULT_DATE_DOT_FORMAT)));
            // The expanded state lives on the model, not the holder, so it survives recycling.
            // Each bind opens or closes llRuleDetail to match it.
            if (model.showDetail) {
                tvArrowFlag.setSelected(true);
                RecyclerViewUtil.openExpandView(this, llRuleDetail, true);

            } else {
                tvArrowFlag.setSelected(false);
                RecyclerViewUtil.closeExpandView(this, llRuleDetail, true);
            }
        }

        /**
         * Two of these ids go to the use page, and the third toggles the rule detail.
         */
        @OnClick({2131234006, 2131234024, 2131234003})
        public void onClick(View v) {
            JSONObject eventObject = new JSONObject();
            // Null fields print as "null" here. For example, amountStr "10" with a null condition
            // gives "10(null)".
            String amount = couponDetailModel.amountStr + "(" + couponDetailModel.useConditionStr + ")";//优惠金额
            try {
                // With org.json, putting a null value removes the key, so the event can lack
                // 优惠券ID, 适用范围 or 名称.
                eventObject.put("面额", amount);
                eventObject.put("优惠券ID", couponDetailModel.couponCode);
                eventObject.put("适用范围", couponDetailModel.useRange);
                eventObject.put("名称", couponDetailModel.couponName);
                eventObject.put("类型", "红包");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (v.getId()) {
                case 2131234003:
                case 2131234024:
                    // Only status 1 opens the use page, but the event below is sent for every
                    // status.
                    if (couponDetailModel.status == 1) {//可使用可跳转使用页面
                        Bundle bundle = new Bundle();
                        bundle.putString("couponCode", couponDetailModel.couponCode);
                        bundle.putString("useRange", couponDetailModel.useRange);
                        // Only this holder also passes useRange to the use page.
                        ActivityManager.getInstance().junmpTo(UseCouponActivity.class, false, bundle);
                    }
                    ZhugeSDK.getInstance().track(context.getApplicationContext(), "立即使用优惠券", eventObject);

                    break;
                case 2131234006:
                    // The detail-rules event is sent only when expanding, not when collapsing.
                    if (couponDetailModel.showDetail) {//收起
                        couponDetailModel.showDetail = false;
                    } else {//弹出来
                        ZhugeSDK.getInstance().track(context.getApplicationContext(), "查看优惠券详细规则", eventObject);
                        couponDetailModel.showDetail = true;
                    }
                    // Rebinds every row so setInfo applies the new showDetail value.
                    notifyDataSetChanged();
                    break;

            }

        }

        @Override
        public View getExpandView() {
            return llRuleDetail;
        }

    }

    /**
     * 非使用状态title
     */
    class TitleViewHolder extends RecyclerView.ViewHolder {

        @Bind(2131234058)
        TextView viewTitleType;

        TitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(MyBenefitAdapter.TitleViewHolder.this, view);
        }

        public void setInfo(String type) {
            viewTitleType.setText(type);
        }
    }

    /**
     * 折扣券
     */
    class CouponDiscountHolder extends RecyclerView.ViewHolder implements RecyclerViewUtil.Expandable {

        @Bind(2131233964)
        TextView tvCouponName;
        @Bind(2131233967)
        TextView tvRule;
        @Bind(2131233962)
        TextView tvAmount;
        @Bind(2131233969)
        TextView tvTime;
        @Bind(2131233952)
        ImageView ivStatue;
        @Bind(2131233973)
        TextView tvUnit;
        @Bind(2131233980)
        View bottom;
        @Bind(2131233966)
        TextView tvTag;
        @Bind(2131233960)
        RelativeLayout rlLeft;
        @Bind(2131233977)
        TextView tvDetail;
        @Bind(2131233971)
        TextView tvTimeDetail;
        @Bind(2131233979)
        TextView tvUse;
        @Bind(2131233959)
        LinearLayout llRuleDetail;
        @Bind(2131233975)
        TextView tvArrowFlag;
        @Bind(2131233976)
        TextView tvCondition;
        private CouponDetailModel couponDetailModel;

        private View parentView = null;

        public CouponDiscountHolder(View itemView) {
            super(itemView);
            this.parentView = itemView;
            ButterKnife.bind(this, itemView);
        }

        /**
         * Row for model type 3. It follows the same status, width and date rules as
         * ItemViewHolder. tvAmount shows discount at the layout's own size, with no length-based
         * resizing.
         */
        public void setInfo(CouponDetailModel model, int position) {
            couponDetailModel = model;
            if (getItemCount() - 1 == position) {
                bottom.setVisibility(View.VISIBLE);
            } else {
                bottom.setVisibility(View.GONE);
            }
            if (model.status == 1) {//未使用
                tvCouponName.setSelected(false);
                tvRule.setSelected(false);
                tvAmount.setSelected(false);
                tvUnit.setSelected(false);
            } else {//其他的全部灰色
                tvCouponName.setSelected(true);
                tvRule.setSelected(true);
                tvAmount.setSelected(true);
                tvUnit.setSelected(true);
            }
            switch (model.status) {
                case -1://待发放
                    rlLeft.setSelected(true);
                    ivStatue.setBackgroundResource(2131492918);//待发放
                    ivStatue.setVisibility(View.VISIBLE);
                    tvTime.setSelected(true);
                    tvTag.setSelected(true);
                    tvUse.setVisibility(View.INVISIBLE);
                    break;
                case 0://未领取
                    rlLeft.setSelected(true);
                    ivStatue.setBackgroundResource(2131492922);//可领取
                    ivStatue.setVisibility(View.VISIBLE);
                    tvTime.setSelected(true);
                    tvTag.setSelected(true);
                    tvUse.setVisibility(View.INVISIBLE);
                    break;
                case 1://未使用
                    rlLeft.setSelected(false);
                    ivStatue.setVisibility(View.GONE);
                    tvTime.setSelected(false);
                    tvTag.setSelected(false);
                    tvUse.setVisibility(View.VISIBLE);
                    break;
                case 2://使用完成
                    rlLeft.setSelected(false);
                    ivStatue.setBackgroundResource(2131492920);//已使用
                    ivStatue.setVisibility(View.VISIBLE);
                    tvTime.setSelected(false);
                    tvTag.setSelected(false);
                    tvUse.setVisibility(View.INVISIBLE);
                    break;
            }
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rlLeft.getLayoutParams();
            RelativeLayout.LayoutParams childParams = (RelativeLayout.LayoutParams) tvCouponName.getLayoutParams();
            float tvWidth = params.width - childParams.leftMargin - childParams.rightMargin;
            tvCouponName.setText(model.couponName);
            tvCouponName.setText(CommonTools.handleSplitText(tvCouponName, tvWidth));
            tvRule.setText(model.useRules);
            if (!StringUtil.isEmpty(model.discount)) {
                tvAmount.setText(model.discount);
            }
            if (!StringUtil.isEmpty(model.useConditionStr)) {
                tvCondition.setText(model.useConditionStr);
            }
            tvTime.setText(TimeUtil.getTime(model.startTime, TimeUtil.DATE_FORMAT_DOT_DATE) + "-" + TimeUtil.getTime(model.endTime, TimeUtil.DATE_FORMAT_DOT_DATE));
            if (!StringUtil.isEmpty(model.description)) {
                tvDetail.setText(model.description);
            }
            tvTimeDetail.setText("有效期："+(TimeUtil.getTime(model.startTime, TimeUtil.DEFAULT_DATE_DOT_FORMAT) + "-" + TimeUtil.getTime(model.endTime, TimeUtil.DEFAULT_DATE_DOT_FORMAT)));
            if (model.showDetail) {
                tvArrowFlag.setSelected(true);
                RecyclerViewUtil.openExpandView(this, llRuleDetail, true);
            } else {
                tvArrowFlag.setSelected(false);
                RecyclerViewUtil.closeExpandView(this, llRuleDetail, true);
            }
        }

        @OnClick({2131233979, 2131233961, 2131233958})
        public void onClick(View v) {
            JSONObject eventObject = new JSONObject();
            // The event amount uses discount here, where the other coupon holders use amountStr.
            String amount = couponDetailModel.discount + "(" + couponDetailModel.useConditionStr + ")";//优惠金额
            try {
                eventObject.put("面额", amount);
                eventObject.put("优惠券ID", couponDetailModel.couponCode);
                eventObject.put("适用范围", couponDetailModel.useRange);
                eventObject.put("名称", couponDetailModel.couponName);
                eventObject.put("类型", "折扣券");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (v.getId()) {
                case 2131233958:
                case 2131233979:
                    // The use page gets only couponCode from this holder.
                    if (couponDetailModel.status == 1) {//可使用可跳转使用页面
                        Bundle bundle = new Bundle();
                        bundle.putString("couponCode", couponDetailModel.couponCode);
                        ActivityManager.getInstance().junmpTo(UseCouponActivity.class, false, bundle);
                    }
                    ZhugeSDK.getInstance().track(context.getApplicationContext(), "立即使用优惠券", eventObject);
                    break;
                case 2131233961:
                    if (couponDetailModel.showDetail) {//收起
                        couponDetailModel.showDetail = false;
                    } else {//弹出来
                        couponDetailModel.showDetail = true;
                        // The event is sent only when expanding.
                        ZhugeSDK.getInstance().track(context.getApplicationContext(), "查看优惠券详细规则", eventObject);
                    }
                    notifyDataSetChanged();
                    break;

            }

        }

        @Override
        public View getExpandView() {
            return llRuleDetail;
        }
    }

    /**
     * 满减券
     */
    class CouponMoneyHolder extends RecyclerView.ViewHolder implements RecyclerViewUtil.Expandable {
        @Bind(2131234040)
        TextView tvCouponName;
        @Bind(2131234043)
        TextView tvRule;
        @Bind(2131234038)
        TextView tvAmount;
        @Bind(2131234045)
        TextView tvTime;
        @Bind(2131234028)
        ImageView ivStatue;
        @Bind(2131234049)
        TextView tvUnit;
        @Bind(2131234056)
        View bottom;
        @Bind(2131234042)
        TextView tvTag;
        @Bind(2131234036)
        RelativeLayout rlLeft;
        @Bind(2131234053)
        TextView tvDetail;
        @Bind(2131234047)
        TextView tvTimeDetail;
        @Bind(2131234055)
        TextView tvUse;
        @Bind(2131234035)
        LinearLayout llRuleDetail;
        @Bind(2131234051)
        TextView tvArrowFlag;
        @Bind(2131234052)
        TextView tvCondition;
        private CouponDetailModel couponDetailModel;

        private View parentView = null;

        public CouponMoneyHolder(View itemView) {
            super(itemView);
            this.parentView = itemView;
            ButterKnife.bind(this, itemView);
            initView();
        }

        private ExpandHolder<CouponMoneyHolder> expandHolder;

        private void initView() {
            expandHolder = new ExpandHolder<CouponMoneyHolder>();
            expandHolder.bind(CouponMoneyHolder.this);
        }

        /**
         * Row for model type 2. It follows the same status, width, text-size and expand rules as
         * ItemViewHolder.
         */
        public void setInfo(CouponDetailModel model, int position) {
            couponDetailModel = model;
            if (getItemCount() - 1 == position) {
                bottom.setVisibility(View.VISIBLE);
            } else {
                bottom.setVisibility(View.GONE);
            }
            if (model.status == 1) {//未使用
                tvCouponName.setSelected(false);
                tvRule.setSelected(false);
                tvAmount.setSelected(false);
                tvUnit.setSelected(false);
            } else {//其他的全部灰色
                tvCouponName.setSelected(true);
                tvRule.setSelected(true);
                tvAmount.setSelected(true);
                tvUnit.setSelected(true);
            }
            switch (model.status) {
                case -1://待发放
                    rlLeft.setSelected(true);
                    ivStatue.setBackgroundResource(2131492918);//待发放
                    ivStatue.setVisibility(View.VISIBLE);
                    tvTime.setSelected(true);
                    tvTag.setSelected(true);
                    tvUse.setVisibility(View.INVISIBLE);
                    break;
                case 0://未领取
                    rlLeft.setSelected(true);
                    ivStatue.setBackgroundResource(2131492922);//可领取
                    ivStatue.setVisibility(View.VISIBLE);
                    tvTime.setSelected(true);
                    tvTag.setSelected(true);
                    tvUse.setVisibility(View.INVISIBLE);
                    break;
                case 1://未使用
                    rlLeft.setSelected(false);
                    ivStatue.setVisibility(View.GONE);
                    tvTime.setSelected(false);
                    tvTag.setSelected(false);
                    tvUse.setVisibility(View.VISIBLE);
                    break;
                case 2://使用完成
                    rlLeft.setSelected(false);
                    ivStatue.setBackgroundResource(2131492920);//已使用
                    ivStatue.setVisibility(View.VISIBLE);
                    tvTime.setSelected(false);
                    tvTag.setSelected(false);
                    tvUse.setVisibility(View.INVISIBLE);
                    break;
            }
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rlLeft.getLayoutParams();
            RelativeLayout.LayoutParams childParams = (RelativeLayout.LayoutParams) tvCouponName.getLayoutParams();
            float tvWidth = params.width - childParams.leftMargin - childParams.rightMargin;
            tvCouponName.setText(model.couponName);

            tvCouponName.setText(CommonTools.handleSplitText(tvCouponName, tvWidth));
            tvRule.setText(model.useRules);
            if (!StringUtil.isEmpty(model.amountStr)) {
                // Same steps as in ItemViewHolder: under 5 chars gets 38 sp, 5 to 6 gets 28 sp,
                // and 7 or more gets 22 sp.
                if (model.amountStr.length() < 5) {
                    tvAmount.setTextSize(38);
                } else if (model.amountStr.length() < 7) {
                    tvAmount.setTextSize(28);
                } else {
                    tvAmount.setTextSize(22);
                }
                tvAmount.setText(model.amountStr);
            }
            if (!StringUtil.isEmpty(model.useConditionStr)) {
                tvCondition.setText(model.useConditionStr);
            }
            tvTime.setText(TimeUtil.getTime(model.startTime, TimeUtil.DATE_FORMAT_DOT_DATE) + "-" + TimeUtil.getTime(model.endTime, TimeUtil.DATE_FORMAT_DOT_DATE));
            if (!StringUtil.isEmpty(model.description)) {
                tvDetail.setText(model.description);
            }
            tvTimeDetail.setText("有效期："+(TimeUtil.getTime(model.startTime, TimeUtil.DEFAULT_DATE_DOT_FORMAT) + "-" + TimeUtil.getTime(model.endTime, TimeUtil.DEFAULT_DATE_DOT_FORMAT)));
            if (model.showDetail) {
                RecyclerViewUtil.openExpandView(this, llRuleDetail, true);
                tvArrowFlag.setSelected(true);
            } else {
                RecyclerViewUtil.closeExpandView(this, llRuleDetail, true);
                tvArrowFlag.setSelected(false);
            }
        }

        @OnClick({2131234055, 2131234037, 2131234034})
        public void onClick(View v) {
            JSONObject eventObject = new JSONObject();
            String amount = couponDetailModel.amountStr + "(" + couponDetailModel.useConditionStr + ")";//优惠金额
            try {
                eventObject.put("面额", amount);
                eventObject.put("优惠券ID", couponDetailModel.couponCode);
                eventObject.put("适用范围", couponDetailModel.useRange);
                eventObject.put("名称", couponDetailModel.couponName);
                eventObject.put("类型", "满减券");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (v.getId()) {
                case 2131234034:
                case 2131234055:
                    // The use page gets only couponCode. The event below is sent for every status.
                    if (couponDetailModel.status == 1) {//可使用可跳转使用页面
                        Bundle bundle = new Bundle();
                        bundle.putString("couponCode", couponDetailModel.couponCode);
                        ActivityManager.getInstance().junmpTo(UseCouponActivity.class, false, bundle);
                    }
                    ZhugeSDK.getInstance().track(context.getApplicationContext(), "立即使用优惠券", eventObject);
                    break;
                case 2131234037:
                    if (couponDetailModel.showDetail) {//收起
                        couponDetailModel.showDetail = false;
                    } else {//弹出来
                        couponDetailModel.showDetail = true;
                        ZhugeSDK.getInstance().track(context.getApplicationContext(), "查看优惠券详细规则", eventObject);
                    }
                    notifyDataSetChanged();
                    break;

            }

        }

        @Override
        public View getExpandView() {
            return llRuleDetail;
        }
    }

    /**
     * Description：兑换券
     */

    class ExchangeHolder extends RecyclerView.ViewHolder implements RecyclerViewUtil.Expandable {

        @Bind(2131233332)
        TextView tvSkuName;
        @Bind(2131233334)
        TextView tvTime;
        @Bind(2131233335)
        TextView tvTimeDetail;
        @Bind(2131233330)
        TextView tvDetail;
        @Bind(2131233336)
        TextView tvUse;
        @Bind(2131233325)
        ImageView ivChooseStatus;
        @Bind(2131233324)
        ImageView ivStatus;
        @Bind(2131233338)
        View vLast;
        @Bind(2131233337)
        View vChoose;
        @Bind(2131233329)
        TextView tvFlag;
        @Bind(2131233327)
        LinearLayout llRuleDetail;
        @Bind(2131233331)
        TextView tvLeft;//左边图片上显示文字，和tvTime同步
        /**
         * Model from the latest non-null bind, read by onClick.
         */
        private CouponDetailModel model;

        public ExchangeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(ExchangeHolder.this, itemView);
        }

        /**
         * Row for model type 4. It has no amount, rule or condition text. Status only sets
         * selection on tvLeft and tvTime, and tvUse is GONE, not INVISIBLE, unless status is 1.
         */
        public void setInfo(CouponDetailModel model, int position) {
            // A null model leaves every view and this.model as the previous bind set them.
            if (model == null) {
                return;
            }

            this.model = model;

            if (position == getItemCount() - 1) {
                vLast.setVisibility(View.VISIBLE);
            } else {
                vLast.setVisibility(View.GONE);
            }

            tvSkuName.setText(model.couponName);

            switch (model.status) {
                case -1://待发放
                    // tvLeft is selected together with tvTime in every case, as its field comment
                    // asks.
                    tvLeft.setSelected(true);
                    tvTime.setSelected(true);
                    ivStatus.setBackgroundResource(2131492918);//待发放
                    ivStatus.setVisibility(View.VISIBLE);
                    tvUse.setVisibility(View.GONE);
                    break;
                case 0://未领取
                    tvLeft.setSelected(true);
                    tvTime.setSelected(true);
                    ivStatus.setBackgroundResource(2131492922);//可领取
                    ivStatus.setVisibility(View.VISIBLE);
                    tvUse.setVisibility(View.GONE);
                    break;
                case 1://未使用
                    tvLeft.setSelected(false);
                    tvTime.setSelected(false);
                    ivStatus.setVisibility(View.GONE);
                    tvUse.setVisibility(View.VISIBLE);
                    break;
                case 2://使用完成
                    tvLeft.setSelected(false);
                    tvTime.setSelected(false);
                    ivStatus.setBackgroundResource(2131492920);//已使用
                    ivStatus.setVisibility(View.VISIBLE);
                    tvUse.setVisibility(View.GONE);
                    break;
            }


            tvTime.setText(TimeUtil.getTime(model.startTime, TimeUtil.DATE_FORMAT_DOT_DATE) + "-" + TimeUtil.getTime(model.endTime, TimeUtil.DATE_FORMAT_DOT_DATE));

            if (!TextUtils.isEmpty(model.description)) {
                tvDetail.setText(model.description);
            }

            tvTimeDetail.setText("有效期：" + TimeUtil.getTime(model.startTime, TimeUtil.DEFAULT_DATE_DOT_FORMAT) + "-" + TimeUtil.getTime(model.endTime, TimeUtil.DEFAULT_DATE_DOT_FORMAT));

            if (model.showDetail) {
                RecyclerViewUtil.openExpandView(this, llRuleDetail, true);
                tvFlag.setSelected(true);
            } else {
                RecyclerViewUtil.closeExpandView(this, llRuleDetail, true);
                tvFlag.setSelected(false);
            }
        }

        @OnClick({2131233336, 2131233326})
        public void onClick(View v) {
            // The use button always opens product detail, whatever the status.
            switch (v.getId()) {
                case 2131233336:
                    JSONObject eventObject = new JSONObject();
                    try {
                        // 面额 and 适用范围 are sent as empty strings for this type.
                        eventObject.put("面额", "");
                        eventObject.put("优惠券ID", model.couponCode);
                        eventObject.put("适用范围", "");
                        eventObject.put("名称", model.couponName);
                        eventObject.put("类型", "兑换券");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ZhugeSDK.getInstance().track(context.getApplicationContext(), "立即使用优惠券", eventObject);
                    Bundle bundle = new Bundle();
                    // The id is inserted without quotes, so a numeric id becomes a JSON number.
                    // For example, 123 gives {"skuId":123}.
                    String request = "{\"skuId\":" + model.conversionAreaSkuId + "}";
                    bundle.putString("ProductRequest", request);
                    bundle.putString("exchange", "exchange");
                    bundle.putString("source", EnumBuriedPoint.COUPONS_TO_USE_PAGE.source);
                    ActivityManager.getInstance().junmpTo(NewProductDetailActivity.class, false, bundle);
                    break;
                case 2131233326://展开/收起规则
                    // Unlike the other holders, expanding here sends no analytics event.
                    if (model.showDetail) {
                        model.showDetail = false;
                    } else {
                        model.showDetail = true;
                    }
                    notifyDataSetChanged();
                    break;
            }

        }

        @Override
        public View getExpandView() {
            return llRuleDetail;
        }
    }
}
