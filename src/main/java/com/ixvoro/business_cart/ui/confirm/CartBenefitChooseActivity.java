/*
 * Shows coupon groups for the order-confirmation flow and returns the chosen coupons. The launch
 * bundle carries the groups as JSON, plus an optional second copy. buildItems flattens the groups
 * into rows for the adapter. The default button rebuilds the working list from clones of the copy.
 * Confirm serialises the adapter's selected coupons, delivers them to ConfirmOrderActivity under
 * "couponList" and finishes the top activity.
 */
package com.ixvoro.business_cart.ui.confirm;

import app.drawable.LayoutRes2;
import app.util.GsonUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.msgbus.page.BaseActivity;
import com.ixvoro.reslibrary.resp.CouponActiveModel;
import com.ixvoro.reslibrary.resp.CouponActiveTitleModel;
import com.ixvoro.reslibrary.resp.CouponDetailResp;

import java.util.LinkedList;
import java.util.List;
import app.drawable2.ResourceIds;

@Route(path = "/cart/confirm/benefit")
public class CartBenefitChooseActivity extends BaseActivity {

    @BindView(ResourceIds.activity_cart_benefit_choose_default)
    TextView tvDefault;
    @BindView(ResourceIds.activity_cart_benefit_choose_toolbar)
    Toolbar toolbar;
    @BindView(ResourceIds.activity_cart_benefit_choose_recycler_view)
    RecyclerView recyclerView;
    @BindView(ResourceIds.activity_cart_benefit_choose_tv_confirm)
    TextView tvConfirm;

    /**
     * Working list behind the adapter; cleared and refilled in place by the default button.
     */
    private List<CouponActiveModel> groupCoupons;
    /**
     * Read only by the default button; if the bundle lacks its key it stays null and that button
     * does nothing.
     */
    private List<CouponActiveModel> groupCouponsCopy;

    private CartBenefitChooseAdapter adapter;

    /**
     * Flattens each group into one title row followed by its coupons, e.g. groups with 2 and 1
     * coupons give [titleA, c1, c2, titleB, c3], five rows.
     */
    private List<Object> buildItems(List<CouponActiveModel> data) {
        List<Object> result = new LinkedList<>();
        for (CouponActiveModel item : data) {
            CouponActiveTitleModel titleModel = new CouponActiveTitleModel();
            titleModel.groupTitle = item.groupTitle;
            titleModel.useLimit = item.useLimit;
            titleModel.activeId = item.limitActiveId;
            result.add(titleModel);
            for (CouponDetailResp couponDetailResp : item.couponList) {
                // Mutates the parsed coupon object itself, stamping it with its group's
                // limitActiveId so a coupon row carries the same id as its title row.
                couponDetailResp.activeId = item.limitActiveId;
                result.add(couponDetailResp);
            }
        }
        return result;
    }

    @Override
    protected void onBundleReceive(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        if (bundle.containsKey("GroupCoupons")) {
            groupCoupons = GsonUtils.parseList(bundle.getString("GroupCoupons"), CouponActiveModel.class);
            // The copy is only parsed inside this branch, so a copy without the main list is
            // ignored.
            if (bundle.containsKey("CroupCouponsCopy")) {
                groupCouponsCopy = GsonUtils.parseList(bundle.getString("CroupCouponsCopy"), CouponActiveModel.class);
            }
            // The adapter is created in onCreate, so this line needs that to have run first.
            adapter.setItems(buildItems(groupCoupons));
        }
    }

    @Override
    protected void onMsgReceive(Bundle bundle) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.activity_cart_benefit_choose);
        ButterKnife.bind(this);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStack.getInstance().finishTop();
            }
        });
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CartBenefitChooseAdapter(this);
        recyclerView.setAdapter(adapter);

        tvDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (groupCouponsCopy == null || groupCouponsCopy.isEmpty()) {
                    return;
                }
                // groupCoupons is set whenever groupCouponsCopy is, since both are parsed in the
                // same branch.
                groupCoupons.clear();
                for (CouponActiveModel list : groupCouponsCopy) {
                    try {
                        // Each group is cloned rather than added directly, so the copy list's
                        // group objects are not placed in the working list. A group whose clone
                        // fails is left out.
                        CouponActiveModel act = list.clone();
                        groupCoupons.add(act);
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }
                adapter.setItems(buildItems(groupCoupons));
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Only the adapter's selected coupons are sent back, as a JSON string.
                bundle.putString("couponList", GsonUtils.toJson(adapter.getSelectedCoupons()));
                ActivityStack.getInstance().deliverMessageTo(ConfirmOrderActivity.class, bundle);
                ActivityStack.getInstance().finishTop();
            }
        });
    }
}
