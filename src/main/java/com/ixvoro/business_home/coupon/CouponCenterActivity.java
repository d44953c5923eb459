/*
 * Shows a coupon center screen. It has a pull-to-refresh list of coupons with a take action on
 * each item, links to a records page and to the user's coupons, and an empty-state view. The
 * activity binds its views with ButterKnife and then calls the presenter's init. Taking a coupon
 * goes from the adapter listener to the presenter, and showCouponTaken refreshes only that item in
 * the adapter. Error dialogs reload the list when they are dismissed. A sourcePage entry in the
 * opening bundle is sent as a tracking event.
 */
package com.ixvoro.business_home.coupon;

import analytics.event.PageName;
import analytics.event.ZhugeTracker;
import app.analytics.event.SourceEvent;
import app.util.AppUtils;
import app.common.resources.LayoutIds;
import app.drawable2.ResourceIds;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.CouponCenterItemResp;
import com.ixvoro.reslibrary.widget.AlertDialog;
import com.ixvoro.reslibrary.widget.swipe.SwipeToRefreshLayout;

import java.util.List;

@Route(path = "/home/coupon/center")
public class CouponCenterActivity
        extends AbstractView<CouponCenterView, CouponCenterPresenter>
        implements CouponCenterView {
    @BindView(ResourceIds.toolbar)
    Toolbar toolbar;
    @BindView(ResourceIds.activity_coupon_center_tv_logs)
    TextView tvLogs;
    @BindView(ResourceIds.swipe_target)
    RecyclerView rv;
    @BindView(ResourceIds.activity_coupon_center_sf)
    SwipeToRefreshLayout sf;
    @BindView(ResourceIds.activity_coupon_center_ll_empty)
    LinearLayout llEmpty;
    @BindView(ResourceIds.activity_coupon_center_tv_benefit)
    TextView tvBenefit;

    private CouponCenterAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_coupon_center);
        // Binding has to come before mPresenter.init, so that the view fields are set before the
        // presenter can reach any view method.
        ButterKnife.bind(this);

        mPresenter.init();
    }

    @Override
    public void initView() {
        toolbar.setTitle("领券中心");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStack.getInstance().finishTop();
            }
        });

        tvLogs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the records route without a bundle.
                ActivityStack.getInstance().navigateToRoute("/home/coupon/center/records", null, false);
            }
        });

        // The adapter is created here, so setData and showCouponTaken depend on initView having
        // run first.
        adapter = new CouponCenterAdapter();
        adapter.setOnTakeCouponListener(new CouponCenterAdapter.OnTakeCouponListener() {
            @Override
            public void onTakeCoupon(CouponCenterItemResp item) {
                mPresenter.takeCoupon(item);
            }
        });

        tvBenefit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Sends this screen's page label under sourcePage, the same key this screen reads
                // in onBundleReceive.
                bundle.putString("sourcePage", PageName.VOUCHER_CENTER.label);
                ActivityStack.getInstance().navigateToRoute("/my/coupon/mycoupon", bundle, false);
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);
        // Only pull-to-refresh is enabled, and each refresh reloads the whole list through the
        // presenter.
        sf.setLoadMoreEnabled(false);
        sf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.loadCoupons();
            }
        });

    }

    @Override
    protected void onBundleReceive(Bundle bundle) {
        // A tracking event is sent only when the bundle has a sourcePage key; the event pairs that
        // value with this page's name.
        if (bundle == null) return;
        //如果是从哪个页面跳转过来的，则埋点
        if (bundle.containsKey("sourcePage")) {
            ZhugeTracker zhugeT = ZhugeTracker.create(this);
            zhugeT.setEventParams(new SourceEvent(bundle.getString("sourcePage"), "领券中心"));
            zhugeT.track();
        }
    }

    @Override
    public void showError(String msg) {
        // Confirm and cancel do nothing themselves; the reload is attached to the dismiss listener
        // instead.
        AlertDialog dialog = new AlertDialog(this, msg, "", "知道了", new AlertDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.setOnDismissListener(new AlertDialog.AlertDialogDismissListener() {
            @Override
            public void onDismiss() {
                mPresenter.loadCoupons();
            }
        });
        dialog.show();
    }

    @Override
    public void finishLoading() {
        // Null-checked because unbind sets sf back to null.
        if (sf != null)
            sf.stopRefreshing();
    }

    @Override
    public void setData(List<CouponCenterItemResp> itemRespList) {
        // Refreshing stops in both branches, so an empty result also ends the spinner.
        sf.stopRefreshing();
        if (!AppUtils.isListEmpty(itemRespList)) {
            adapter.setItems(itemRespList);
            sf.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        } else {
            sf.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showCouponTaken(CouponCenterItemResp item) {
        adapter.notifyItemUpdated(item);
    }

    @Override
    protected CouponCenterPresenter createPresenter() {
        return new CouponCenterPresenter();
    }

    @Override
    protected void onMsgReceive(Bundle bundle) {

    }
}
