/*
 * Lets the member pick coupons per activity before ordering. Coupon groups arrive as JSON in the
 * bundle, and buildItems flattens them into one items list of headings and coupons that the inner
 * adapter renders. Taps change defaultSelect on those coupon objects in place through
 * selectCoupon. The default button rebuilds from clones of the snapshot. Confirm collects the
 * chosen coupons from items and sends them through ActivityManager before closing.
 */
package com.ixvoro.android.dianjia.view.cart;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.request.CouponActiveInfoRequestModel;
import com.ixvoro.android.dianjia.model.response.CouponActiveModel;
import com.ixvoro.android.dianjia.model.response.CouponActiveTitleModel;
import com.ixvoro.android.dianjia.model.response.CouponDetailModel;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.fasterxml.jackson.core.type.TypeReference;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Choice of the coupons used on an order, grouped by activity ("GroupCoupons"; "CroupCouponsCopy"
 * is the first state, which "default" restores). A coupon's defaultSelect 1 means chosen; an
 * activity's useLimit caps how many of its coupons are chosen (-1 no cap, 1 one at a time). On
 * confirm the chosen coupons go to the confirm-order screen as "memberCouponList".
 */
public class CartBenefitChooseActivity extends BaseActivity {

    /**
     * Parsed groups; their coupon objects are the same ones placed in items, so selecting in the
     * list changes these too.
     */
    private List<CouponActiveModel> groupCoupons;
    /**
     * Snapshot parsed from the bundle. It is only read: the default button rebuilds groupCoupons
     * from clone() results of its entries.
     */
    private List<CouponActiveModel> groupCouponsCopy;
    /**
     * Mixed list of CouponActiveTitleModel headings and CouponDetailModel coupons, read by both
     * the adapter and selectCoupon. It is final and cleared rather than replaced, so the adapter
     * always sees the current list.
     */
    private final List<Object> items = new ArrayList<>();
    private ChooseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_benefit_choose_old);
        Toolbar toolbar = (Toolbar) findViewById(R.id.cart_benefit_choose_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.cart_benefit_choose_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChooseAdapter(this);
        recyclerView.setAdapter(adapter);
        TextView tvDefault = (TextView) findViewById(R.id.cart_benefit_choose_tv_default);
        tvDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no snapshot, from a missing key or a parse failure, the default button does
                // nothing.
                if (groupCouponsCopy == null || groupCouponsCopy.isEmpty()) {
                    return;
                }
                groupCoupons = new ArrayList<>();
                for (CouponActiveModel model : groupCouponsCopy) {
                    // A group whose clone throws is left out of the restored list; only its stack
                    // trace is printed.
                    try {
                        groupCoupons.add(model.clone());
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }
                buildItems();
            }
        });
        TextView tvConfirm = (TextView) findViewById(R.id.cart_benefit_choose_tv_confirm);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<CouponActiveInfoRequestModel> selected = new ArrayList<>();
                // Scans items rather than groupCoupons, so only coupons currently listed are sent.
                // Each request carries the activity id that buildItems copied onto the coupon and
                // the coupon's member code.
                for (Object obj : items) {
                    if (obj instanceof CouponDetailModel && ((CouponDetailModel) obj).defaultSelect == 1) {
                        CouponActiveInfoRequestModel request = new CouponActiveInfoRequestModel();
                        request.limitActiveId = ((CouponDetailModel) obj).activeId;
                        request.memberCouponCode = ((CouponDetailModel) obj).memberCouponCode;
                        selected.add(request);
                    }
                }
                HashMap<String, Object> params = new HashMap<>();
                // The choice travels as a JSON string, so the confirm-order screen has to parse it
                // back. An empty selection is still sent, as an empty JSON list.
                params.put("memberCouponList", JsonUtil.toJson(selected));
                ActivityManager.getInstance().sendMessage(CartConfirmOrderActivity.class, params);
                ActivityManager.getInstance().back();
            }
        });
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {
        // A bundle without GroupCoupons leaves the screen untouched; items are not rebuilt.
        if (bundle == null || !bundle.containsKey("GroupCoupons")) {
            return;
        }
        // If GroupCoupons fails to parse, groupCoupons keeps its old value and the copy is not
        // read. buildItems then runs on whatever was there before.
        try {
            groupCoupons = JsonUtil.fromJson(bundle.getString("GroupCoupons"), new TypeReference<List<CouponActiveModel>>() {
            });
            if (bundle.containsKey("CroupCouponsCopy")) {
                groupCouponsCopy = JsonUtil.fromJson(bundle.getString("CroupCouponsCopy"), new TypeReference<List<CouponActiveModel>>() {
                });
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        buildItems();
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {

    }

    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }

    /**
     * Flattens the groups into a heading per activity followed by its coupons, each coupon taking
     * its activity's id.
     */
    private void buildItems() {
        // Cleared first, so a rebuild after default or a new bundle does not add to the old rows.
        items.clear();
        if (groupCoupons != null) {
            for (CouponActiveModel group : groupCoupons) {
                CouponActiveTitleModel title = new CouponActiveTitleModel();
                // selectCoupon finds a coupon's cap by matching this heading id against the
                // coupon's activeId.
                title.activeId = group.limitActiveId;
                title.groupTitle = group.groupTitle;
                title.useLimit = group.useLimit;
                items.add(title);
                if (group.couponList != null) {
                    for (CouponDetailModel coupon : group.couponList) {
                        // This is the only place coupons get activeId, so selectCoupon and confirm
                        // depend on buildItems having run for the current groups.
                        coupon.activeId = group.limitActiveId;
                        items.add(coupon);
                    }
                }
            }
        }
        // Full refresh, because every heading and coupon position may shift.
        adapter.notifyDataSetChanged();
    }

    /**
     * A tap on a chosen coupon unchooses it. Otherwise it is chosen when its activity has no cap,
     * replaces the activity's choice when the cap is 1, and is chosen while fewer than the cap are;
     * at the cap nothing changes and a toast says so.
     */
    private void selectCoupon(CouponDetailModel coupon) {
        if (coupon.defaultSelect == 1) {
            coupon.defaultSelect = 0;
            adapter.notifyDataSetChanged();
            return;
        }
        // -1 is both the no-cap value and the start value before the heading is found. A coupon
        // with no matching heading keeps -1 without the early return and ends in the toast.
        int limit = -1;
        int selectCount = 0;
        for (Object obj : items) {
            if (obj instanceof CouponActiveTitleModel) {
                // Once an uncapped activity's heading is found, the early return stops the scan
                // without counting anything.
                if (coupon.activeId == ((CouponActiveTitleModel) obj).activeId) {
                    limit = ((CouponActiveTitleModel) obj).useLimit;
                    if (limit == -1) {
                        coupon.defaultSelect = 1;
                        adapter.notifyDataSetChanged();
                        return;
                    }
                }
            } else if (obj instanceof CouponDetailModel) {
                CouponDetailModel other = (CouponDetailModel) obj;
                // Counts the other chosen coupons of the same activity anywhere in items, even
                // ones listed before the heading. The tapped coupon is excluded.
                if (coupon.activeId == other.activeId && other != coupon && other.defaultSelect == 1) {
                    selectCount++;
                }
            }
        }
        // For a cap of 1, every coupon of the activity is cleared first and then the tapped one is
        // set, so exactly one stays chosen.
        if (limit == 1) {
            for (Object obj : items) {
                if (obj instanceof CouponDetailModel && ((CouponDetailModel) obj).activeId == coupon.activeId) {
                    ((CouponDetailModel) obj).defaultSelect = 0;
                }
            }
            coupon.defaultSelect = 1;
        } else if (selectCount < limit) {
            coupon.defaultSelect = 1;
        } else {
            CommonTools.showToast("当前已达到该活动每单最多可选优惠，请取消已选择的优惠券再进行此操作");
        }
        // Redraws on the toast path too, although nothing changed there.
        adapter.notifyDataSetChanged();
    }

    /**
     * Non-static inner class, so it reads the activity's items directly. The row type comes from
     * the class of each entry.
     */
    private class ChooseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_TITLE = 1;
        private static final int TYPE_COUPON = 2;
        private final Context context;

        ChooseAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemViewType(int position) {
            // Any entry that is not a heading is treated as a coupon and cast to CouponDetailModel
            // when bound.
            return items.get(position) instanceof CouponActiveTitleModel ? TYPE_TITLE : TYPE_COUPON;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_TITLE) {
                return new TitleHolder(LayoutInflater.from(context).inflate(R.layout.item_cart_benefit_choose_title, parent, false));
            }
            // Coupon rows reuse CartBenefitAdapter's row layout and its view ids.
            return new CouponHolder(LayoutInflater.from(context).inflate(R.layout.item_cart_benefit, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof TitleHolder) {
                ((TitleHolder) holder).tvTitle.setText(((CouponActiveTitleModel) items.get(position)).groupTitle);
            } else {
                final CouponDetailModel coupon = (CouponDetailModel) items.get(position);
                CouponHolder couponHolder = (CouponHolder) holder;
                couponHolder.tvName.setText(coupon.couponName);
                couponHolder.tvAmount.setText(coupon.amountStr);
                couponHolder.tvCondition.setText(coupon.useConditionStr);
                couponHolder.tvRule.setText(coupon.useRules);
                // The tick follows defaultSelect and is refreshed by each notifyDataSetChanged in
                // selectCoupon.
                couponHolder.ivChecked.setVisibility(coupon.defaultSelect == 1 ? View.VISIBLE : View.GONE);
                // A new listener per bind captures this position's coupon, so a recycled row
                // always acts on the coupon it currently shows.
                couponHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectCoupon(coupon);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    static class TitleHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        TitleHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_cart_benefit_choose_title);
        }
    }

    /**
     * Same lookups as CartBenefitAdapter.ViewHolder, over the same layout.
     */
    static class CouponHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvAmount;
        TextView tvCondition;
        TextView tvRule;
        ImageView ivChecked;

        CouponHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_cart_benefit_name);
            tvAmount = (TextView) itemView.findViewById(R.id.tv_cart_benefit_amount);
            tvCondition = (TextView) itemView.findViewById(R.id.tv_cart_benefit_condition);
            tvRule = (TextView) itemView.findViewById(R.id.tv_cart_benefit_rule);
            ivChecked = (ImageView) itemView.findViewById(R.id.iv_cart_benefit_checked);
        }
    }
}
