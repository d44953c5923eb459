/*
 * Supplies the coupon screen with its three tab fragments and their titles, closes the screen, and
 * opens the exchange page. getFragments and getTitles must keep the same order, because title i
 * labels fragment i.
 */
package com.ixvoro.business_my.coupon;

import androidx.fragment.app.Fragment;

import com.ixvoro.business_my.coupon.available.AvailableFragment;
import com.ixvoro.business_my.coupon.overdue.OverdueFragment;
import com.ixvoro.business_my.coupon.used.UsedFragment;
import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;

import java.util.LinkedList;
import java.util.List;

public class CouponPresenter extends BasePresenter<Object> {
    public void init() {

    }

    public void goBack() {
        // Finishes the activity at the top of the app's activity stack.
        ActivityStack.getInstance().finishTop();
    }

    public List<Fragment> getFragments() {
        // Each call builds new fragment instances; MyCouponActivity calls this once, from
        // initViews.
        List<Fragment> fragments = new LinkedList<>();
        fragments.add(new AvailableFragment());
        fragments.add(new UsedFragment());
        fragments.add(new OverdueFragment());
        return fragments;
    }

    public List<String> getTitles() {
        List<String> fragments = new LinkedList<>();
        fragments.add("可使用");
        fragments.add("已使用");
        fragments.add("已过期");
        return fragments;
    }

    public void openExchange() {
        ActivityStack.getInstance().navigate("/my/coupon/exchange", null);
    }
}
