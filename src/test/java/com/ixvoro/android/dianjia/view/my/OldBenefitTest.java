/*
 * Drives MyBenefitInfoActivity, which openBenefits opens after login with the "个人中心" sourcePage
 * extra, and reads its coupon tabs through their RecyclerView adapters. Each test first waits
 * until the tab lists have adapters with the expected rows, settles, and then reads rows by
 * position. count returns -1 while a list or its adapter is still absent, so the waits never
 * mistake a missing list for an empty one. The second test clicks the use control of the "粮油满减券"
 * row, takes the UseCouponActivity it starts with next(), and compares the product names listed
 * there.
 */
package com.ixvoro.android.dianjia.view.my;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.view.manager.OldScreens;
import com.ixvoro.android.dianjia.view.my.message.MyBenefitInfoActivity;
import com.ixvoro.android.dianjia.view.my.message.UseCouponActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The older coupon tabs: the used and the overdue coupons each list the member's own, and a usable
 * coupon's "use" opens the products it applies to.
 */
public class OldBenefitTest extends OldScreens {

    @Test
    public void usedAndOverdueTabsListTheMembersCoupons() throws Exception {
        MyBenefitInfoActivity benefits = openBenefits();
        // the tabs' lists come once the pager adds their fragments
        waitFor(() -> count(benefits.findViewById(R.id.rv_used_benefit)) == 1
                && count(benefits.findViewById(R.id.rv_overdueBenefit)) == 1);
        settle();
        RecyclerView used = benefits.findViewById(R.id.rv_used_benefit);
        RecyclerView overdue = benefits.findViewById(R.id.rv_overdueBenefit);
        assertNotNull(OldMessagesTest.text(row(used, 0), "饮料折扣券"));
        assertNotNull(OldMessagesTest.text(row(overdue, 0), "全场通用券"));
    }

    @Test
    public void aUsableCouponOpensTheProductsItAppliesTo() throws Exception {
        MyBenefitInfoActivity benefits = openBenefits();
        waitFor(() -> count(benefits.findViewById(R.id.lv_available_benefits)) > 0);
        settle();
        RecyclerView available = benefits.findViewById(R.id.lv_available_benefits);
        View use = null;
        // Stops at the first row that holds the "粮油满减券" text. If no row matches, use stays null
        // and the click below throws, which fails the test.
        for (int i = 0; use == null && i < count(available); i++) {
            View row = row(available, i);
            use = OldMessagesTest.text(row, "粮油满减券") == null ? null : row.findViewById(R.id.my_benefit_adapter_tv_use_0ce8);
        }
        use.performClick();
        UseCouponActivity skus = (UseCouponActivity) next();
        RecyclerView list = skus.findViewById(R.id.rv_skus);
        waitFor(() -> count(list) > 1);
        settle();
        // the grain-and-oil coupon's products: the catalogue's category 1
        assertEquals(Arrays.asList("金龙鱼花生油5L", "福临门大豆油5L", "金龙鱼东北大米10kg"), texts(list, R.id.product_name));
    }

    static MyBenefitInfoActivity openBenefits() {
        login();
        Bundle extras = new Bundle();
        extras.putString("sourcePage", "个人中心");
        return open(MyBenefitInfoActivity.class, extras);
    }

    static int count(RecyclerView list) {
        // Returning -1 rather than 0 keeps "not attached yet" apart from "attached but empty".
        // OldDisplayTaskTest relies on this when it asserts a count of exactly 0 on a list that
        // has loaded no rows.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }
}
