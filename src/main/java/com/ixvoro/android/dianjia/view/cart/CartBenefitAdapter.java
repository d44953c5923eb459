/*
 * Adapter that binds coupon models into rows of item_cart_benefit. Each row gets its texts from
 * the model. The tick is shown only where the model's member coupon code equals the stored current
 * code. setList and setCurrent each replace their value and then redraw every row.
 */
package com.ixvoro.android.dianjia.view.cart;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.CouponDetailModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the coupons usable on an order: name, amount, condition and rule; the coupon in use
 * (by member coupon code) is ticked.
 */
public class CartBenefitAdapter extends RecyclerView.Adapter<CartBenefitAdapter.ViewHolder> {

    private final Context context;
    /**
     * Starts as an empty list, so getItemCount works before setList is called. A null passed to
     * setList later counts as zero rows.
     */
    private List<CouponDetailModel> list = new ArrayList<>();
    private String current;

    public CartBenefitAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<CouponDetailModel> list) {
        // Keeps the caller's list object, not a copy. Changes the caller makes later show only
        // after the next notify.
        this.list = list;
        notifyDataSetChanged();
    }

    public void setCurrent(String memberCouponCode) {
        // A null code ticks no row.
        current = memberCouponCode;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_cart_benefit, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CouponDetailModel model = list.get(position);
        holder.tvName.setText(model.couponName);
        holder.tvAmount.setText(model.amountStr);
        holder.tvCondition.setText(model.useConditionStr);
        holder.tvRule.setText(model.useRules);
        // equals is called on the stored code, so a model with a null memberCouponCode simply gets
        // no tick rather than failing.
        holder.ivChecked.setVisibility(current != null && current.equals(model.memberCouponCode) ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // Null check matches setList accepting null; without it a null list would fail on every
        // layout pass.
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up the five views once per created row, so binding only sets text and visibility.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvAmount;
        TextView tvCondition;
        TextView tvRule;
        ImageView ivChecked;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_cart_benefit_name);
            tvAmount = (TextView) itemView.findViewById(R.id.tv_cart_benefit_amount);
            tvCondition = (TextView) itemView.findViewById(R.id.tv_cart_benefit_condition);
            tvRule = (TextView) itemView.findViewById(R.id.tv_cart_benefit_rule);
            ivChecked = (ImageView) itemView.findViewById(R.id.iv_cart_benefit_checked);
        }
    }
}
