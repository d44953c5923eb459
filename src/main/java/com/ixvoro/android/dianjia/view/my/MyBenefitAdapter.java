/*
 * Feeds a RecyclerView from a mixed list of section titles, held as Strings, and coupon records,
 * held as CouponDetailModel objects. getItemViewType picks a row kind from the element's class and
 * model.type, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder
 * casts the same element back for that holder's setInfo. The four coupon holders style their views
 * by status and show or hide a rule panel from the model's showDetail flag. On click, a coupon
 * holder either opens a use page or product page, or flips showDetail and refreshes every row. The
 * inner holders share the adapter's context, list and notifyDataSetChanged.
 */
package com.ixvoro.android.dianjia.view.my;

import com.ixvoro.android.dianjia.R;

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
     * Elements are expected to be Strings (title rows) or CouponDetailModel objects (coupon rows),
     * since the view-type and bind code branch only on those two classes. The field is null until
     * setList is called.
     */
    private List<Object> list;

    /**
     * Used for inflation and, through getApplicationContext, for every analytics track call the
     * holders make.
     */
    private Context context;

    /**
     * Created once from context and reused by onCreateViewHolder for every row.
     */
    private LayoutInflater inflater;

    /**
     * Starts with no list, so the adapter reports zero rows until setList is called.
     */
    public MyBenefitAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list = null;
    }

    /**
     * Stores the caller's list object itself, not a copy, so later changes the caller makes show
     * up in the rows. No notify call is made here, so the caller must trigger the refresh.
     */
    public void setList(List<Object> list) {
        this.list = list;
    }

    /**
     * Appends into whatever list was last passed to setList, so that caller-owned list grows too.
     * setList must have run first, because list starts as null. Like setList, this does not notify
     * the RecyclerView.
     */
    public void addList(List<Object> list) {
        this.list.addAll(list);
    }

    /**
     * Returns zero while list is null; otherwise one row per element, title rows included.
     */
    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * Maps each TYPE_ constant returned by getItemViewType to its own layout and holder class.
     * attachToRoot is false because RecyclerView attaches the row itself; parent is still passed
     * so the layout's params are resolved against it.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_COMTENT) {
            View layout = inflater.inflate(R.layout.my_benefit_adapter_layout_01c3, parent, false);
            return new ItemViewHolder(layout);
        } else if (viewType == TYPE_TITLE) {
            View layout = inflater.inflate(R.layout.my_benefit_adapter_layout_01c6, parent, false);
            return new TitleViewHolder(layout);
        } else if (viewType == TYPE_COUPON_DISCOUNT) {
            View view = inflater.inflate(R.layout.my_benefit_adapter_layout_01c1, parent, false);
            return new CouponDiscountHolder(view);
        } else if (viewType == TYPE_COUPON_MONEY) {
            View view = inflater.inflate(R.layout.my_benefit_adapter_layout_01c4, parent, false);
            return new CouponMoneyHolder(view);
        } else if (viewType == TYPE_EXCHANGE) {
            View view = inflater.inflate(R.layout.my_benefit_adapter_layout_01c5, parent, false);
            return new ExchangeHolder(view);
        }

        // Reached only for a view type other than the five TYPE_ constants.
        return null;
    }

    /**
     * Dispatches by holder class rather than by view type. Each coupon holder also receives the
     * position, which it compares with getItemCount() - 1 to decide whether the last row shows its
     * bottom view.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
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

    /**
     * Derives the row kind from the element at position. A String becomes TYPE_TITLE. A
     * CouponDetailModel maps type 1 to TYPE_COMTENT (ItemViewHolder), type 2 to TYPE_COUPON_MONEY
     * and type 3 to TYPE_COUPON_DISCOUNT. Type 4 maps to TYPE_EXCHANGE. Model type 2 becomes
     * constant 0x0004, while type 3 becomes 0x0003, so the numbers do not line up one to one.
     */
    @Override
    public int getItemViewType(int position) {
        // Stays 0 when list is null or when the element matches none of the cases below; 0 is not
        // one of the TYPE_ constants.
        int superType = 0;
        if (list != null) {
            Object object = list.get(position);
            if (object instanceof String) {
                superType = TYPE_TITLE;
            } else if (object instanceof CouponDetailModel) {
                CouponDetailModel model = (CouponDetailModel) object;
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

    /**
     * Row for model type 1. The amount comes from amountStr with its font size scaled by length.
     * The holder implements Expandable so RecyclerViewUtil can reach llRuleDetail through
     * getExpandView.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements RecyclerViewUtil.Expandable {
        @Bind(R.id.my_benefit_adapter_tv_coupon_name_0cd9)
        TextView tvCouponName;
        @Bind(R.id.my_benefit_adapter_tv_rule_0cdc)
        TextView tvRule;
        @Bind(R.id.my_benefit_adapter_tv_amount_0cd7)
        TextView tvAmount;
        @Bind(R.id.my_benefit_adapter_tv_time_0cde)
        TextView tvTime;
        @Bind(R.id.my_benefit_adapter_iv_statue)
        ImageView ivStatue;
        @Bind(R.id.my_benefit_adapter_tv_unit_0ce2)
        TextView tvUnit;
        @Bind(R.id.my_benefit_adapter_bottom)
        View bottom;
        @Bind(R.id.my_benefit_adapter_tv_tag_0cdb)
        TextView tvTag;
        @Bind(R.id.my_benefit_adapter_rl_left)
        RelativeLayout rlLeft;
        @Bind(R.id.my_benefit_adapter_tv_detail_0ce6)
        TextView tvDetail;
        @Bind(R.id.my_benefit_adapter_tv_time_detail_0ce0)
        TextView tvTimeDetail;
        @Bind(R.id.my_benefit_adapter_tv_use_0ce8)
        TextView tvUse;
        @Bind(R.id.my_benefit_adapter_ll_rule_detail_0cd4)
        LinearLayout llRuleDetail;
        @Bind(R.id.my_benefit_adapter_tv_arrow_flag)
        TextView tvArrowFlag;
        @Bind(R.id.my_benefit_adapter_tv_condition_0ce5)
        TextView tvCondition;
        /**
         * Set by setInfo. onClick reads it and writes its showDetail flag, so the expanded state
         * lives with the data, not with the recycled holder.
         */
        private CouponDetailModel couponDetailModel;

        private View parentView = null;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.parentView = itemView;
            ButterKnife.bind(this, itemView);
            initView();
        }

        private ExpandHolder<ItemViewHolder> expandHolder;

        /**
         * Gives this holder its own ExpandHolder, bound to it once at construction and kept in a
         * field for the holder's lifetime.
         */
        private void initView() {
            expandHolder = new ExpandHolder<ItemViewHolder>();
            expandHolder.bind(ItemViewHolder.this);
        }

        /**
         * Rewrites every view from model, because a recycled holder may still show another row's
         * data. The order is: bottom view, status styling, name fitting, amount, condition, dates,
         * description, then expand state.
         */
        public void setInfo(CouponDetailModel model, int position) {
            couponDetailModel = model;
            // Only the final element of the whole list shows bottom. For example, with 10
            // elements, position 9 shows it and positions 0 to 8 hide it.
            if (getItemCount() - 1 == position) {
                bottom.setVisibility(View.VISIBLE);
            } else {
                bottom.setVisibility(View.GONE);
            }
            // Status 1 leaves name, rule, amount and unit unselected. Any other status selects
            // them, so their selected-state styling applies.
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
            // Statuses -1 and 0 select rlLeft, tvTime and tvTag and show a badge. Status 1 clears
            // the selection, hides the badge and shows tvUse. Status 2 clears the selection but
            // shows the used badge. tvUse uses INVISIBLE rather than GONE, so it keeps its space
            // in the layout.
            switch (model.status) {
                case -1://待发放
                    rlLeft.setSelected(true);
                    ivStatue.setBackgroundResource(R.mipmap.my_benefit_adapter_mipmap_0036);//待发放
                    ivStatue.setVisibility(View.VISIBLE);
                    tvTime.setSelected(true);
                    tvTag.setSelected(true);
                    tvUse.setVisibility(View.INVISIBLE);
                    break;
                case 0://未领取
                    rlLeft.setSelected(true);
                    ivStatue.setBackgroundResource(R.mipmap.my_benefit_adapter_mipmap_003a);//可领取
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
                    ivStatue.setBackgroundResource(R.mipmap.coupon_center_adapter_mipmap_0038);//已使用
                    ivStatue.setVisibility(View.VISIBLE);
                    tvTime.setSelected(false);
                    tvTag.setSelected(false);
                    tvUse.setVisibility(View.INVISIBLE);
                    break;
            }
            // The width available for the name is rlLeft's layout width minus the name's left and
            // right margins; for example, 300 px with margins 20 and 16 gives 264. The casts
            // require rlLeft to sit in a LinearLayout and the name in a RelativeLayout, or a
            // ClassCastException is thrown.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rlLeft.getLayoutParams();
            RelativeLayout.LayoutParams childParams = (RelativeLayout.LayoutParams) tvCouponName.getLayoutParams();
            float tvWidth = params.width - childParams.leftMargin - childParams.rightMargin;
            // The raw name is set first because handleSplitText is handed the TextView itself; its
            // return value then replaces that text.
            tvCouponName.setText(model.couponName);

            tvCouponName.setText(CommonTools.handleSplitText(tvCouponName, tvWidth));
            tvRule.setText(model.useRules);
            // Font size steps down with string length. Under 5 characters uses 38 sp, 5 to 6 uses
            // 28, and 7 or more uses 22: "88" gets 38, "1000.5" gets 28 and "12345.67" gets 22. An
            // empty amount clears the text and leaves the previous size in place.
            if (!StringUtil.isEmpty(model.amountStr)) {
                if (model.amountStr.length() < 5) {
                    tvAmount.setTextSize(38);
                } else if (model.amountStr.length() < 7) {
                    tvAmount.setTextSize(28);
                } else {
                    tvAmount.setTextSize(22);
                }
                tvAmount.setText(model.amountStr);
            } else {
                tvAmount.setText("");
            }
            // The else branch sets an empty string so a recycled row never keeps another coupon's
            // condition text.
            if (!StringUtil.isEmpty(model.useConditionStr)) {
                tvCondition.setText(model.useConditionStr);
            } else {
                tvCondition.setText("");
            }
            // The card face shows a short range in DATE_FORMAT_DOT_DATE. The detail panel below
            // uses DEFAULT_DATE_DOT_FORMAT with a validity prefix.
            tvTime.setText(TimeUtil.getTime(model.startTime, TimeUtil.DATE_FORMAT_DOT_DATE) + "-" + TimeUtil.getTime(model.endTime, TimeUtil.DATE_FORMAT_DOT_DATE));
            if (!StringUtil.isEmpty(model.description)) {
                tvDetail.setText(model.description);
            } else {
                tvDetail.setText("");
            }
            tvTimeDetail.setText("有效期："+(TimeUtil.getTime(model.startTime, TimeUtil.DEFAULT_DATE_DOT_FORMAT) + "-" + TimeUtil.getTime(model.endTime, TimeUtil.DEFAULT_DATE_DOT_FORMAT)));
            // Expansion follows the model's showDetail flag, so a row scrolled away and back
            // returns in the same state. tvArrowFlag's selected state mirrors the flag.
            if (model.showDetail) {
                tvArrowFlag.setSelected(true);
                RecyclerViewUtil.openExpandView(this, llRuleDetail, true);

            } else {
                tvArrowFlag.setSelected(false);
                RecyclerViewUtil.closeExpandView(this, llRuleDetail, true);
            }
        }

        /**
         * All three ids share this handler. The event payload is built up front for both branches,
         * with the amount formatted as amountStr(useConditionStr): "50" and "over 200" give
         * "50(over 200)".
         */
        @OnClick({R.id.my_benefit_adapter_on_click_0cd6, R.id.my_benefit_adapter_tv_use_0ce8, R.id.my_benefit_adapter_on_click_0cd3})
        public void onClick(View v) {
            JSONObject eventObject = new JSONObject();
            String amount = couponDetailModel.amountStr + "(" + couponDetailModel.useConditionStr + ")";//优惠金额
            try {
                eventObject.put("面额", amount);
                eventObject.put("优惠券ID", couponDetailModel.couponCode);
                eventObject.put("适用范围", couponDetailModel.useRange);
                eventObject.put("名称", couponDetailModel.couponName);
                eventObject.put("类型", "红包");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (v.getId()) {
                // Two ids lead to the use action. Only status 1 opens UseCouponActivity, passing
                // both couponCode and useRange, but the use event is tracked for every status.
                case R.id.my_benefit_adapter_on_click_0cd3:
                case R.id.my_benefit_adapter_tv_use_0ce8:
                    if (couponDetailModel.status == 1) {//可使用可跳转使用页面
                        Bundle bundle = new Bundle();
                        bundle.putString("couponCode", couponDetailModel.couponCode);
                        bundle.putString("useRange", couponDetailModel.useRange);
                        ActivityManager.getInstance().junmpTo(UseCouponActivity.class, false, bundle);
                    }
                    ZhugeSDK.getInstance().track(context.getApplicationContext(), "立即使用优惠券", eventObject);

                    break;
                // Flips showDetail on the model and tracks only when opening. notifyDataSetChanged
                // then rebinds all rows, and setInfo opens or closes llRuleDetail from the new
                // flag, so one toggle refreshes the whole list rather than just this row.
                case R.id.my_benefit_adapter_on_click_0cd6:
                    if (couponDetailModel.showDetail) {//收起
                        couponDetailModel.showDetail = false;
                    } else {//弹出来
                        ZhugeSDK.getInstance().track(context.getApplicationContext(), "查看优惠券详细规则", eventObject);
                        couponDetailModel.showDetail = true;
                    }
                    notifyDataSetChanged();
                    break;

            }

        }

        /**
         * Lets RecyclerViewUtil find the panel it opens and closes for this holder.
         */
        @Override
        public View getExpandView() {
            return llRuleDetail;
        }

    }

    /**
     * 非使用状态title
     */
    class TitleViewHolder extends RecyclerView.ViewHolder {

        /**
         * Shows the String element of a title row exactly as given; setInfo does no formatting.
         */
        @Bind(R.id.view_title_type)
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

        /**
         * Row for model type 3. It has the same field set as ItemViewHolder under different ids,
         * takes its amount from model.discount, and, unlike ItemViewHolder and CouponMoneyHolder,
         * creates no ExpandHolder.
         */
        @Bind(R.id.my_benefit_adapter_tv_coupon_name)
        TextView tvCouponName;
        @Bind(R.id.my_benefit_adapter_tv_rule)
        TextView tvRule;
        @Bind(R.id.my_benefit_adapter_tv_amount)
        TextView tvAmount;
        @Bind(R.id.my_benefit_adapter_tv_time)
        TextView tvTime;
        @Bind(R.id.iv_statue)
        ImageView ivStatue;
        @Bind(R.id.my_benefit_adapter_tv_unit)
        TextView tvUnit;
        @Bind(R.id.bottom)
        View bottom;
        @Bind(R.id.my_benefit_adapter_tv_tag)
        TextView tvTag;
        @Bind(R.id.rl_left)
        RelativeLayout rlLeft;
        @Bind(R.id.my_benefit_adapter_tv_detail)
        TextView tvDetail;
        @Bind(R.id.my_benefit_adapter_tv_time_detail)
        TextView tvTimeDetail;
        @Bind(R.id.my_benefit_adapter_tv_use)
        TextView tvUse;
        @Bind(R.id.my_benefit_adapter_ll_rule_detail)
        LinearLayout llRuleDetail;
        @Bind(R.id.tv_arrow_flag)
        TextView tvArrowFlag;
        @Bind(R.id.my_benefit_adapter_tv_condition)
        TextView tvCondition;
        /**
         * Written by setInfo and read by onClick; its showDetail flag holds the expand state
         * across rebinds.
         */
        private CouponDetailModel couponDetailModel;

        private View parentView = null;

        public CouponDiscountHolder(View itemView) {
            super(itemView);
            this.parentView = itemView;
            ButterKnife.bind(this, itemView);
        }

        /**
         * Status styling, name width and dates work as in ItemViewHolder.setInfo. The differences
         * are that the amount comes from model.discount and its text size is never changed here.
         */
        public void setInfo(CouponDetailModel model, int position) {
            couponDetailModel = model;
            // Only the last element of the list, at position getItemCount() - 1, shows bottom.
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
            // Each handled status writes the same five views; -1 and 0 select and badge the row, 1
            // shows tvUse, and 2 shows the used badge with tvUse hidden but still occupying space.
            switch (model.status) {
                case -1://待发放
                    rlLeft.setSelected(true);
                    ivStatue.setBackgroundResource(R.mipmap.my_benefit_adapter_mipmap_0036);//待发放
                    ivStatue.setVisibility(View.VISIBLE);
                    tvTime.setSelected(true);
                    tvTag.setSelected(true);
                    tvUse.setVisibility(View.INVISIBLE);
                    break;
                case 0://未领取
                    rlLeft.setSelected(true);
                    ivStatue.setBackgroundResource(R.mipmap.my_benefit_adapter_mipmap_003a);//可领取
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
                    ivStatue.setBackgroundResource(R.mipmap.coupon_center_adapter_mipmap_0038);//已使用
                    ivStatue.setVisibility(View.VISIBLE);
                    tvTime.setSelected(false);
                    tvTag.setSelected(false);
                    tvUse.setVisibility(View.INVISIBLE);
                    break;
            }
            // Name width is rlLeft's width minus the name's horizontal margins. This depends on
            // rlLeft's parent being a LinearLayout and the name's parent being a RelativeLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rlLeft.getLayoutParams();
            RelativeLayout.LayoutParams childParams = (RelativeLayout.LayoutParams) tvCouponName.getLayoutParams();
            float tvWidth = params.width - childParams.leftMargin - childParams.rightMargin;
            tvCouponName.setText(model.couponName);
            tvCouponName.setText(CommonTools.handleSplitText(tvCouponName, tvWidth));
            tvRule.setText(model.useRules);
            // Unlike the other coupon rows, the discount string is shown at whatever text size the
            // layout gives it.
            if (!StringUtil.isEmpty(model.discount)) {
                tvAmount.setText(model.discount);
            } else {
                tvAmount.setText("");
            }
            if (!StringUtil.isEmpty(model.useConditionStr)) {
                tvCondition.setText(model.useConditionStr);
            } else {
                tvCondition.setText("");
            }
            tvTime.setText(TimeUtil.getTime(model.startTime, TimeUtil.DATE_FORMAT_DOT_DATE) + "-" + TimeUtil.getTime(model.endTime, TimeUtil.DATE_FORMAT_DOT_DATE));
            if (!StringUtil.isEmpty(model.description)) {
                tvDetail.setText(model.description);
            } else {
                tvDetail.setText("");
            }
            tvTimeDetail.setText("有效期："+(TimeUtil.getTime(model.startTime, TimeUtil.DEFAULT_DATE_DOT_FORMAT) + "-" + TimeUtil.getTime(model.endTime, TimeUtil.DEFAULT_DATE_DOT_FORMAT)));
            // The panel state is taken from the model so it survives recycling and the
            // notifyDataSetChanged that onClick triggers.
            if (model.showDetail) {
                tvArrowFlag.setSelected(true);
                RecyclerViewUtil.openExpandView(this, llRuleDetail, true);
            } else {
                tvArrowFlag.setSelected(false);
                RecyclerViewUtil.closeExpandView(this, llRuleDetail, true);
            }
        }

        /**
         * The payload labels this coupon as a discount coupon, and its amount field is
         * discount(useConditionStr).
         */
        @OnClick({R.id.my_benefit_adapter_tv_use, R.id.my_benefit_adapter_on_click_0ca9, R.id.my_benefit_adapter_on_click_0ca6})
        public void onClick(View v) {
            JSONObject eventObject = new JSONObject();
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
                // For the use action, only couponCode is passed; useRange is not put into the
                // bundle here, unlike in ItemViewHolder.
                case R.id.my_benefit_adapter_on_click_0ca6:
                case R.id.my_benefit_adapter_tv_use:
                    if (couponDetailModel.status == 1) {//可使用可跳转使用页面
                        Bundle bundle = new Bundle();
                        bundle.putString("couponCode", couponDetailModel.couponCode);
                        ActivityManager.getInstance().junmpTo(UseCouponActivity.class, false, bundle);
                    }
                    ZhugeSDK.getInstance().track(context.getApplicationContext(), "立即使用优惠券", eventObject);
                    break;
                // The flag is flipped before tracking, but the payload was built earlier, so the
                // order does not change what is sent. The full refresh that follows redraws this
                // row's panel.
                case R.id.my_benefit_adapter_on_click_0ca9:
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
     * 满减券
     */
    class CouponMoneyHolder extends RecyclerView.ViewHolder implements RecyclerViewUtil.Expandable {
        /**
         * Row for model type 2. It has the same fields and amount sizing as ItemViewHolder, uses
         * its own suffixed ids, and creates an ExpandHolder at construction.
         */
        @Bind(R.id.my_benefit_adapter_tv_coupon_name_0cf8)
        TextView tvCouponName;
        @Bind(R.id.my_benefit_adapter_tv_rule_0cfb)
        TextView tvRule;
        @Bind(R.id.my_benefit_adapter_tv_amount_0cf6)
        TextView tvAmount;
        @Bind(R.id.my_benefit_adapter_tv_time_0cfd)
        TextView tvTime;
        @Bind(R.id.my_benefit_adapter_iv_statue_0cec)
        ImageView ivStatue;
        @Bind(R.id.my_benefit_adapter_tv_unit_0d01)
        TextView tvUnit;
        @Bind(R.id.my_benefit_adapter_bottom_0d08)
        View bottom;
        @Bind(R.id.my_benefit_adapter_tv_tag_0cfa)
        TextView tvTag;
        @Bind(R.id.my_benefit_adapter_rl_left_0cf4)
        RelativeLayout rlLeft;
        @Bind(R.id.my_benefit_adapter_tv_detail_0d05)
        TextView tvDetail;
        @Bind(R.id.my_benefit_adapter_tv_time_detail_0cff)
        TextView tvTimeDetail;
        @Bind(R.id.my_benefit_adapter_tv_use_0d07)
        TextView tvUse;
        @Bind(R.id.my_benefit_adapter_ll_rule_detail_0cf3)
        LinearLayout llRuleDetail;
        @Bind(R.id.my_benefit_adapter_tv_arrow_flag_0d03)
        TextView tvArrowFlag;
        @Bind(R.id.my_benefit_adapter_tv_condition_0d04)
        TextView tvCondition;
        /**
         * Holds the bound model so onClick can read coupon data and toggle showDetail.
         */
        private CouponDetailModel couponDetailModel;

        private View parentView = null;

        /**
         * Fields are bound before initView runs and before any setInfo.
         */
        public CouponMoneyHolder(View itemView) {
            super(itemView);
            this.parentView = itemView;
            ButterKnife.bind(this, itemView);
            initView();
        }

        private ExpandHolder<CouponMoneyHolder> expandHolder;

        /**
         * Binds a fresh ExpandHolder to this holder once, when the holder is created.
         */
        private void initView() {
            expandHolder = new ExpandHolder<CouponMoneyHolder>();
            expandHolder.bind(CouponMoneyHolder.this);
        }

        /**
         * Rewrites every view on each bind. The steps match ItemViewHolder.setInfo, including the
         * length-based amount sizing.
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
                    ivStatue.setBackgroundResource(R.mipmap.my_benefit_adapter_mipmap_0036);//待发放
                    ivStatue.setVisibility(View.VISIBLE);
                    tvTime.setSelected(true);
                    tvTag.setSelected(true);
                    tvUse.setVisibility(View.INVISIBLE);
                    break;
                case 0://未领取
                    rlLeft.setSelected(true);
                    ivStatue.setBackgroundResource(R.mipmap.my_benefit_adapter_mipmap_003a);//可领取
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
                    ivStatue.setBackgroundResource(R.mipmap.coupon_center_adapter_mipmap_0038);//已使用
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
            // Size steps are the same as ItemViewHolder: fewer than 5 characters gives 38 sp,
            // fewer than 7 gives 28, otherwise 22. "199" gets 38 and "10000.00" gets 22.
            if (!StringUtil.isEmpty(model.amountStr)) {
                if (model.amountStr.length() < 5) {
                    tvAmount.setTextSize(38);
                } else if (model.amountStr.length() < 7) {
                    tvAmount.setTextSize(28);
                } else {
                    tvAmount.setTextSize(22);
                }
                tvAmount.setText(model.amountStr);
            } else {
                tvAmount.setText("");
            }
            if (!StringUtil.isEmpty(model.useConditionStr)) {
                tvCondition.setText(model.useConditionStr);
            } else {
                tvCondition.setText("");
            }
            tvTime.setText(TimeUtil.getTime(model.startTime, TimeUtil.DATE_FORMAT_DOT_DATE) + "-" + TimeUtil.getTime(model.endTime, TimeUtil.DATE_FORMAT_DOT_DATE));
            if (!StringUtil.isEmpty(model.description)) {
                tvDetail.setText(model.description);
            } else {
                tvDetail.setText("");
            }
            tvTimeDetail.setText("有效期："+(TimeUtil.getTime(model.startTime, TimeUtil.DEFAULT_DATE_DOT_FORMAT) + "-" + TimeUtil.getTime(model.endTime, TimeUtil.DEFAULT_DATE_DOT_FORMAT)));
            // Here the panel is opened or closed before the arrow's selected state is set; both
            // follow showDetail.
            if (model.showDetail) {
                RecyclerViewUtil.openExpandView(this, llRuleDetail, true);
                tvArrowFlag.setSelected(true);
            } else {
                RecyclerViewUtil.closeExpandView(this, llRuleDetail, true);
                tvArrowFlag.setSelected(false);
            }
        }

        /**
         * The payload is built for every click and typed as a full-reduction coupon, with the
         * amount formatted as amountStr(useConditionStr).
         */
        @OnClick({R.id.my_benefit_adapter_tv_use_0d07, R.id.my_benefit_adapter_on_click_0cf5, R.id.my_benefit_adapter_on_click_0cf2})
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
                // Status 1 alone navigates to UseCouponActivity with couponCode; the use event is
                // tracked whatever the status.
                case R.id.my_benefit_adapter_on_click_0cf2:
                case R.id.my_benefit_adapter_tv_use_0d07:
                    if (couponDetailModel.status == 1) {//可使用可跳转使用页面
                        Bundle bundle = new Bundle();
                        bundle.putString("couponCode", couponDetailModel.couponCode);
                        ActivityManager.getInstance().junmpTo(UseCouponActivity.class, false, bundle);
                    }
                    ZhugeSDK.getInstance().track(context.getApplicationContext(), "立即使用优惠券", eventObject);
                    break;
                // Toggles showDetail, tracks only on opening, then rebinds all rows so setInfo
                // applies the new state.
                case R.id.my_benefit_adapter_on_click_0cf5:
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

        /**
         * Row for model type 4. It shows couponName in tvSkuName, and its use click opens a
         * product page instead of the coupon use page.
         */
        @Bind(R.id.tv_sku_name)
        TextView tvSkuName;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_time_detail)
        TextView tvTimeDetail;
        @Bind(R.id.tv_detail)
        TextView tvDetail;
        @Bind(R.id.tv_use)
        TextView tvUse;
        @Bind(R.id.iv_choose_status)
        ImageView ivChooseStatus;
        @Bind(R.id.my_benefit_adapter_iv_status)
        ImageView ivStatus;
        @Bind(R.id.v_last)
        View vLast;
        @Bind(R.id.v_choose)
        View vChoose;
        @Bind(R.id.tv_flag)
        TextView tvFlag;
        @Bind(R.id.ll_rule_detail)
        LinearLayout llRuleDetail;
        @Bind(R.id.tv_left)
        TextView tvLeft;//左边图片上显示文字，和tvTime同步
        /**
         * The last non-null model given to setInfo. onClick reads couponCode, couponName and
         * conversionAreaSkuId from it and toggles its showDetail.
         */
        private CouponDetailModel model;

        public ExchangeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(ExchangeHolder.this, itemView);
        }

        /**
         * Returns before touching any view when model is null, so the row then keeps whatever an
         * earlier bind left in it.
         */
        public void setInfo(CouponDetailModel model, int position) {
            if (model == null) {
                return;
            }

            this.model = model;

            // vLast is shown only on the final row of the whole list.
            if (position == getItemCount() - 1) {
                vLast.setVisibility(View.VISIBLE);
            } else {
                vLast.setVisibility(View.GONE);
            }

            tvSkuName.setText(model.couponName);

            // Only tvLeft and tvTime carry the selected styling here. For statuses other than 1,
            // tvUse is GONE rather than INVISIBLE, so it frees its space.
            switch (model.status) {
                case -1://待发放
                    tvLeft.setSelected(true);
                    tvTime.setSelected(true);
                    ivStatus.setBackgroundResource(R.mipmap.my_benefit_adapter_mipmap_0036);//待发放
                    ivStatus.setVisibility(View.VISIBLE);
                    tvUse.setVisibility(View.GONE);
                    break;
                case 0://未领取
                    tvLeft.setSelected(true);
                    tvTime.setSelected(true);
                    ivStatus.setBackgroundResource(R.mipmap.my_benefit_adapter_mipmap_003a);//可领取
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
                    ivStatus.setBackgroundResource(R.mipmap.coupon_center_adapter_mipmap_0038);//已使用
                    ivStatus.setVisibility(View.VISIBLE);
                    tvUse.setVisibility(View.GONE);
                    break;
            }


            tvTime.setText(TimeUtil.getTime(model.startTime, TimeUtil.DATE_FORMAT_DOT_DATE) + "-" + TimeUtil.getTime(model.endTime, TimeUtil.DATE_FORMAT_DOT_DATE));

            // TextUtils.isEmpty treats both null and "" as empty, so either one clears tvDetail.
            if (!TextUtils.isEmpty(model.description)) {
                tvDetail.setText(model.description);
            } else {
                tvDetail.setText("");
            }

            tvTimeDetail.setText("有效期：" + TimeUtil.getTime(model.startTime, TimeUtil.DEFAULT_DATE_DOT_FORMAT) + "-" + TimeUtil.getTime(model.endTime, TimeUtil.DEFAULT_DATE_DOT_FORMAT));

            // The panel and tvFlag both follow model.showDetail, which survives recycling and the
            // notifyDataSetChanged call in onClick.
            if (model.showDetail) {
                RecyclerViewUtil.openExpandView(this, llRuleDetail, true);
                tvFlag.setSelected(true);
            } else {
                RecyclerViewUtil.closeExpandView(this, llRuleDetail, true);
                tvFlag.setSelected(false);
            }
        }

        /**
         * Unlike the other coupon holders, no payload is built unless the use branch is taken, and
         * the toggle tracks nothing.
         */
        @OnClick({R.id.tv_use, R.id.my_benefit_adapter_on_click})
        public void onClick(View v) {
            switch (v.getId()) {
                // This branch runs regardless of status, but setInfo makes tvUse visible only for
                // status 1. The payload leaves amount and range blank.
                case R.id.tv_use:
                    JSONObject eventObject = new JSONObject();
                    try {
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
                    // The request is hand-built JSON with the sku id inserted unquoted, so an id
                    // of 123 gives {"skuId":123}.
                    String request = "{\"skuId\":" + model.conversionAreaSkuId + "}";
                    bundle.putString("ProductRequest", request);
                    // The exchange marker and a source value taken from EnumBuriedPoint travel in
                    // the same bundle to NewProductDetailActivity.
                    bundle.putString("exchange", "exchange");
                    bundle.putString("source", EnumBuriedPoint.COUPONS_TO_USE_PAGE.source);
                    ActivityManager.getInstance().junmpTo(NewProductDetailActivity.class, false, bundle);
                    break;
                // Flips showDetail on the model and rebinds every row; setInfo then opens or
                // closes llRuleDetail.
                case R.id.my_benefit_adapter_on_click://展开/收起规则
                    if (model.showDetail) {
                        model.showDetail = false;
                    } else {
                        model.showDetail = true;
                    }
                    notifyDataSetChanged();
                    break;
            }

        }

        /**
         * Hands RecyclerViewUtil the rule panel it animates for this row.
         */
        @Override
        public View getExpandView() {
            return llRuleDetail;
        }
    }
}
