/*
 * Shows a grouped, selectable list of coupons: each activity title row is followed by its coupon
 * rows in one mixed list, and tapping a coupon toggles its selection under that activity's usage
 * limit. setItems stores the list and refreshes, getItemViewType picks title or coupon by the
 * element's class, onCreateViewHolder inflates the matching cell, and each holder's bind fills it.
 * Selection lives in each coupon's defaultSelect field, which selectCoupon changes in place on the
 * shared list and which getSelectedCoupons later reads to build request entries. Each change calls
 * notifyDataSetChanged, so every row, including check marks and group ends, is redrawn.
 */
package com.ixvoro.business_cart.ui.confirm;

import app.core.res.ImageIds;
import app.core.res.DrawableIds;
import app.core.res.LayoutIds;
import app.drawable2.ResourceIds;
import app.util.AppUtils;
import app.util.DateUtils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.reslibrary.req.CouponActiveInfoReq;
import com.ixvoro.reslibrary.resp.CouponActiveTitleModel;
import com.ixvoro.reslibrary.resp.CouponDetailResp;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 优惠券适配器
 */
public class CartBenefitChooseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder.
     */
    private static final int TYPE_TITLE = 1;
    private static final int TYPE_COUPON = 2;

    private Context context;
    /**
     * A mixed list of CouponActiveTitleModel and CouponDetailResp elements, held by reference from
     * setItems. Its order matters: a coupon row treats a following title as the end of its group,
     * and selection scans read it whole. It is null until setItems is called, which getItemCount
     * and getSelectedCoupons treat as empty.
     */
    private List<Object> items;

    public CartBenefitChooseAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        if(items == null) {
            return 0;
        }
        Object item = items.get(position);
        if(item instanceof CouponActiveTitleModel) {
            return TYPE_TITLE;
        } else if(item instanceof CouponDetailResp) {
            return TYPE_COUPON;
        }
        // Elements of any other class map to view type 0.
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the view type, chooses the cast, so the element at position must
        // match the class the holder was created for.
        if(holder instanceof TitleViewHolder) {
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            titleViewHolder.bind((CouponActiveTitleModel) items.get(position));
        } else if(holder instanceof CouponViewHolder) {
            CouponViewHolder couponViewHolder = (CouponViewHolder) holder;
            couponViewHolder.bind((CouponDetailResp) items.get(position), position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch(viewType) {
            case TYPE_TITLE:
                View titleView = LayoutInflater.from(context).inflate(LayoutIds.view_benefit_active_title_item, parent, false);
                holder = new TitleViewHolder(titleView);
                break;
            case TYPE_COUPON:
                View view = LayoutInflater.from(context).inflate(LayoutIds.my_coupon_cell_item, parent, false);
                holder = new CouponViewHolder(view);
                break;
        }
        return holder;
    }

    /**
     * 设置数据
     */
    public void setItems(List<Object> items) {
        // The caller's list itself is kept, not copied. selectCoupon's edits to defaultSelect
        // therefore land on the caller's objects, and the caller's own changes appear after the
        // next refresh.
        this.items = items;
        notifyDataSetChanged();
    }


    /**
     * 标题的ViewHolder
     */
    class TitleViewHolder extends RecyclerView.ViewHolder {

        @BindView(ResourceIds.view_benefit_active_title_item_tv_active)
        TextView tvActiveName;
        @BindView(ResourceIds.view_benefit_active_title_item_tv_limit)
        TextView tvLimit;
        @BindView(ResourceIds.view_benefit_active_title_item_limit_layout)
        LinearLayout mLimitLayout;
        @BindView(ResourceIds.view_benefit_active_title_item_unlimit_layout)
        LinearLayout mUnlimitLayout;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(CouponActiveTitleModel data) {
            tvActiveName.setText(data.groupTitle);
            int useLimit = data.useLimit;
            // A useLimit of -1 shows the unlimited layout. Any other value, for example 2, appears
            // as the text "2" in the limited layout.
            if(useLimit == -1) {
                //可叠加使用
                mUnlimitLayout.setVisibility(View.VISIBLE);
                mLimitLayout.setVisibility(View.GONE);
            } else {
                tvLimit.setText(String.valueOf(useLimit));
                mLimitLayout.setVisibility(View.VISIBLE);
                mUnlimitLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 优惠券的ViewHolder
     */
    class CouponViewHolder extends RecyclerView.ViewHolder {
        @BindView(ResourceIds.my_coupon_cell_item_tv_amount)
        TextView tvAmount;
        @BindView(ResourceIds.my_coupon_cell_item_tv_unit)
        TextView tvUnit;
        @BindView(ResourceIds.my_coupon_cell_item_tv_coupon_name)
        TextView tvCouponName;
        @BindView(ResourceIds.my_coupon_cell_item_tv_use)
        TextView tvUse;
        @BindView(ResourceIds.my_coupon_cell_item_ll_left_parent)
        LinearLayout llLeftParent;
        @BindView(ResourceIds.my_coupon_cell_item_tv_rule)
        TextView tvRule;
        @BindView(ResourceIds.my_coupon_cell_item_tv_condition)
        TextView tvCondition;
        @BindView(ResourceIds.my_coupon_cell_item_tv_time)
        TextView tvTime;
        @BindView(ResourceIds.my_coupon_cell_item_tv_arrow_flag)
        TextView tvArrowFlag;
        @BindView(ResourceIds.my_coupon_cell_item_rl_see_detail)
        RelativeLayout rlSeeDetail;
        @BindView(ResourceIds.my_coupon_cell_item_iv_out_of_stock)
        ImageView ivOutOfStock;
        @BindView(ResourceIds.my_coupon_cell_item_iv_status)
        ImageView ivStatus;
        @BindView(ResourceIds.my_coupon_cell_item_ll_coupon_parent)
        LinearLayout llCouponParent;
        @BindView(ResourceIds.my_coupon_cell_item_tv_detail)
        TextView tvDetail;
        @BindView(ResourceIds.my_coupon_cell_item_tv_time_detail)
        TextView tvTimeDetail;
        @BindView(ResourceIds.my_coupon_cell_item_ll_rule_detail_parent)
        LinearLayout llRuleDetailParent;
        @BindView(ResourceIds.my_coupon_cell_item_last_view)
        View lastView;
        @BindView(ResourceIds.my_coupon_cell_itemview_bottom)
        View bottomView;
        @BindView(ResourceIds.my_coupon_cell_item_v_top)
        View topView;

        private View rootView = null;

        /**
         * The coupon most recently bound. The click listener reads it at click time, so a recycled
         * holder acts on whatever it now shows.
         */
        private CouponDetailResp coupon;

        public CouponViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
            // clickListener has a field initializer, which Java runs before this constructor body,
            // so it is already set when attached here.
            setupClickListener();
        }

        /**
         * 设置视图的点击事件
         */
        private void setupClickListener() {
            rootView.setOnClickListener(clickListener);
        }

        /**
         * 点击事件的监听器
         */
        private View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCoupon(coupon);
            }
        };

        /**
         * 绑定优惠券数据
         * @param data  优惠券信息
         * @param position 优惠券数据索引
         */
        public void bind(CouponDetailResp data, int position) {
            // A null element returns early and leaves the holder showing the previous row's
            // contents.
            if(data == null) {
                return;
            }

            coupon = data;

            topView.setVisibility(View.VISIBLE);
            bottomView.setVisibility(View.GONE);

            // lastView marks the end of a group: it is shown for the final row and for a coupon
            // followed by a title. With items [title, coupon, coupon, title, coupon], positions 2
            // and 4 show it and position 1 hides it.
            if(CartBenefitChooseAdapter.this.getItemCount()-1 == position) {
                lastView.setVisibility(View.VISIBLE);
            } else {
                lastView.setVisibility(View.GONE);
                if((position + 1) < items.size() && (items.get(position + 1) instanceof CouponActiveTitleModel)) {
                    lastView.setVisibility(View.VISIBLE);
                }
            }

            // Only status 1 leaves these four texts unselected; every other status, including
            // values the switch below ignores, marks them selected.
            if(data.status == 1) {
                tvCouponName.setSelected(false);
                tvRule.setSelected(false);
                tvAmount.setSelected(false);
                tvUnit.setSelected(false);
            } else {
                tvCouponName.setSelected(true);
                tvRule.setSelected(true);
                tvAmount.setSelected(true);
                tvUnit.setSelected(true);
            }

            // Statuses -1, 0 and 2 each show a different overlay image, and status 1 hides it. Any
            // other value leaves the overlay and tvTime as the recycled view had them. Status 2
            // keeps tvTime unselected, unlike -1 and 0.
            switch (data.status) {
                case -1:
                    ivOutOfStock.setBackgroundResource(ImageIds.benefit_past_time_img);
                    ivOutOfStock.setVisibility(View.VISIBLE);
                    tvTime.setSelected(true);
                    break;
                case 0:
                    ivOutOfStock.setBackgroundResource(ImageIds.benefit_used_img);
                    ivOutOfStock.setVisibility(View.VISIBLE);
                    tvTime.setSelected(true);
                    break;
                case 1:
                    ivOutOfStock.setVisibility(View.GONE);
                    tvTime.setSelected(false);
                    break;
                case 2:
                    ivOutOfStock.setBackgroundResource(ImageIds.benefit_unavailable_img);
                    ivOutOfStock.setVisibility(View.VISIBLE);
                    tvTime.setSelected(false);
                    break;
            }

            Drawable drawable;
            // Type 1 gets the red background, type 2 the blue one, and every other type, including
            // discount type 3, the yellow one.
            switch (data.type) {
                case 1:
                    drawable = ContextCompat.getDrawable(context, DrawableIds.coupon_red_left_selector);
                    break;
                case 2:
                    drawable = ContextCompat.getDrawable(context, DrawableIds.coupon_blue_left_selector);
                    break;
                default:
                    drawable = ContextCompat.getDrawable(context, DrawableIds.coupon_yellow_left_selector);
                    break;
            }
            llLeftParent.setBackground(drawable);

            tvCouponName.setText(data.couponName);
            tvRule.setText(data.useRules);

            //优惠券面额
            if(data.type != 3) {

                if(!TextUtils.isEmpty(data.amountStr)) {
                    if(data.amountStr.length() < 5) {
                        tvAmount.setTextSize(38);
                    } else if(data.amountStr.length() < 7) {
                        tvAmount.setTextSize(28);
                    } else {
                        tvAmount.setTextSize(22);
                    }
                    tvAmount.setText(data.amountStr);
                    tvUnit.setText("元");
                }
            } else {
                tvAmount.setTextSize(32);
            }
            //折扣券
            if (data.type == 3 && !TextUtils.isEmpty(data.discount)) {
                tvAmount.setText(data.discount);
                tvUnit.setText("折");
            }

            //优惠券有效期
            tvTime.setText(DateUtils.format(data.startTime, DateUtils.DOT_DATE) + "-" + DateUtils.format(data.endTime, DateUtils.DOT_DATE));

            //是否选中
            if(data.defaultSelect == 1) {
                // The status icon reflects defaultSelect, the same flag selectCoupon toggles.
                ivStatus.setVisibility(View.VISIBLE);
            } else {
                ivStatus.setVisibility(View.GONE);
            }

            // The rule detail, the see-detail area and the use label are reset on every bind.
            // INVISIBLE on rlSeeDetail keeps its space in the layout, while GONE removes the
            // others.
            llRuleDetailParent.setVisibility(View.GONE);
            rlSeeDetail.setVisibility(View.INVISIBLE);
            tvUse.setVisibility(View.GONE);

            //使用条件
            if(!TextUtils.isEmpty(data.useConditionStr)) {
                // Empty condition text leaves tvCondition as it was.
                tvCondition.setText(data.useConditionStr);
            }

        }
    }

    /**
     * 点击优惠券
     */
    private void selectCoupon(CouponDetailResp coupon) {
        // Deselecting never checks limits: a selected coupon is cleared and the list refreshed.
        if(coupon.defaultSelect == 1) {
            coupon.defaultSelect = 0;
            notifyDataSetChanged();
            return ;
        }

        // limit starts at -1 and changes only when a title with the same activeId is found. If
        // none matches, it stays -1, and since selectCount < -1 is false, the tap ends in the
        // toast.
        int limit = -1;
        int selectCount = 0;
        //用于判断当前优惠券是否可以选中，此判断只是用于当前优惠券所属的活动的已选中的优惠券的个数
        for(Object obj : items) {
            // An unlimited title (useLimit -1) selects the coupon at once and stops the scan.
            // Otherwise the scan runs over the whole list, so coupons both before and after the
            // title are counted.
            if(obj instanceof CouponActiveTitleModel) {
                //判断可用优惠券数量
                if(coupon.activeId == ((CouponActiveTitleModel) obj).activeId) {
                    limit = ((CouponActiveTitleModel) obj).useLimit;
                    if(limit == -1) {
                        coupon.defaultSelect = 1;
                        notifyDataSetChanged();
                        return ;
                    }
                }
            } else if(obj instanceof CouponDetailResp) {
                //判断已选中的优惠券
                if(coupon.activeId == ((CouponDetailResp) obj).activeId &&
                        (!((CouponDetailResp) obj).memberCouponCode.equals(coupon.memberCouponCode)) &&
                        ((CouponDetailResp) obj).defaultSelect == 1
                ) {
                    //是同一个活动的不同优惠券，且已经选中
                    selectCount ++;
                }
            }
        }
        //先判断优惠券是否只可使用一张，如果只能使用一张，先把同一活动的优惠券修改选中状态为未选中
        if(limit == 1) {
            // A limit of 1 swaps rather than rejects: every coupon of the activity, this one
            // included, is cleared and then this one is selected. Tapping B while A is picked
            // leaves only B selected.
            for(Object obj : items) {
                if(!(obj instanceof CouponDetailResp)) {
                    continue;
                }
                //查找同一活动的优惠券
                if(coupon.activeId == ((CouponDetailResp) obj).activeId) {
                    ((CouponDetailResp) obj).defaultSelect = 0;
                }
            }

            coupon.defaultSelect = 1;
            notifyDataSetChanged();
        } else if(selectCount < limit) {
            coupon.defaultSelect = 1;
            notifyDataSetChanged();
        } else {
            // The message says the activity's per-order maximum is reached and asks the user to
            // deselect a coupon first; no selection is changed.
            AppUtils.showBottomToast("当前已达到该活动每单最多可选优惠，请取消已选择的优惠券再进行此操作");
        }
    }

    /**
     * 获取当前已选中的优惠券信息的数据模型
     */
    public List<CouponActiveInfoReq> getSelectedCoupons() {
        // Always returns a new list, which is empty when items is null or nothing is selected.
        List<CouponActiveInfoReq> couponActiveInfoReqList = new ArrayList<>();
        if(items == null) {
            return couponActiveInfoReqList;
        }
        for(Object obj : items) {
            if(obj instanceof CouponDetailResp) {
                CouponDetailResp coupon = (CouponDetailResp) obj;
                // Each selected coupon becomes one request entry carrying its activeId as
                // limitActiveId and its memberCouponCode, in list order.
                if(coupon.defaultSelect == 1) {
                    CouponActiveInfoReq req = new CouponActiveInfoReq();
                    req.limitActiveId = coupon.activeId;
                    req.memberCouponCode = coupon.memberCouponCode;
                    couponActiveInfoReqList.add(req);
                }
            }
        }
        return couponActiveInfoReqList;
    }
}
