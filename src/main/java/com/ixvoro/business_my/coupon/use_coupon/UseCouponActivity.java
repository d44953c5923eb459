/*
 * Lists the products a coupon applies to, with pull-to-refresh, load-more and add-to-cart. The
 * coupon code and use range arrive in the start bundle and trigger the first load through
 * UseCouponPresenter. Results come back through UseCouponView: setData fills the
 * SkuHorizontalAdapter, the visibility setters switch between the list and the empty state, and
 * showCartAmount updates the cart badge. Adding a product starts an image flight animation toward
 * the badge and forwards the cart request to the presenter.
 */
package com.ixvoro.business_my.coupon.use_coupon;

import app.cart.dispatch.CartRepository;
import app.cart.dispatch.CartRequest;
import app.cart.dispatch.PageCartCallback;
import app.cart.ui.CartFullDialog;
import app.util.AppUtils;

import analytics.event.PageName;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.ixvoro.business_cart.ui.SkuHorizontalAdapter;
import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.reslibrary.widget.swipe.SwipeToRefreshLayout;
import com.ixvoro.toolbox.common.animation.CurveAnimationView;
import com.ixvoro.toolbox.common.animation.LinearEvaluator;
import com.ixvoro.toolbox.common.animation.PositionCache;

import java.util.List;

@Route(path = "/my/coupon/usecoupon")
public class UseCouponActivity extends AbstractView<UseCouponView, UseCouponPresenter> implements UseCouponView {

    @BindView(BusinessMyViewIds.toolbar)
    Toolbar toolbar;

    @BindView(BusinessMyViewIds.swipe_target)
    RecyclerView swipeTarget;

    @BindView(BusinessMyViewIds.swipe_to_load_layout)
    SwipeToRefreshLayout swipeToLoadLayout;

    @BindView(BusinessMyViewIds.activity_use_coupon_cart_num_text)
    TextView mTvNumText;

    @BindView(BusinessMyViewIds.activity_use_coupon_cart_num_layout)
    RelativeLayout mRlCartNumLayout;

    @BindView(BusinessMyViewIds.activity_use_coupon_ll_empty)
    LinearLayout mLlEmpty;

    @BindView(BusinessMyViewIds.activity_use_coupon_layout)
    LinearLayout mLlParent;

    /**
     * Created in initViews; getItemCount and setData dereference it, so neither may be called
     * before onCreate has run.
     */
    private SkuHorizontalAdapter adapter;
    /**
     * Set from the start bundle and reused by refresh and load-more; it stays null if the bundle
     * has no couponCode.
     */
    private String couponCode;
    private LinearLayoutManager layoutManager;

    @Override
    public int getItemCount() {
        // Counts products as reported by the adapter, not all list items.
        return adapter.getProductCount();
    }

    public void initViews() {
        toolbar.setTitle("适用商品");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onDestroyPage();
            }
        });

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh passes 1 and load-more passes 2, both with couponCode as it stands at
                // the moment of the swipe.
                mPresenter.loadUsableSkus(1, couponCode);
            }
        });

        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPresenter.loadUsableSkus(2, couponCode);
            }
        });

        mRlCartNumLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.openCart();
            }
        });

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        adapter = new SkuHorizontalAdapter();
        adapter.setSource(PageName.COUPONS_TO_USE_PAGE.label);
        swipeTarget.setAdapter(adapter);
        swipeTarget.setLayoutManager(layoutManager);

        //设置购物车
        String amount = CartRepository.getInstance().getTotalAmountText();
        // A null or empty total hides the badge; showCartAmount applies the same rule to later
        // updates.
        if (TextUtils.isEmpty(amount)) {
            mTvNumText.setVisibility(View.GONE);
        } else {
            mTvNumText.setText(amount);
            mTvNumText.setVisibility(View.VISIBLE);
        }

        adapter.setOnShoppingListener(new PageCartCallback() {
            @Override
            public void onPageUpdate(String thumbnail) {
                // Remember where the cart badge sits so the fly-in animation can target it
                if (PositionCache.getInstance().getPosition("/my/coupon/usecoupon") == null) {
                    int[] location = new int[2];
                    mTvNumText.getLocationInWindow(location);
                    PositionCache.getInstance().putPosition("/my/coupon/usecoupon", location);
                }
                PositionCache positionCache = PositionCache.getInstance();
                CurveAnimationView animationView = CurveAnimationView.create(UseCouponActivity.this);
                animationView.loadImage(thumbnail);
                animationView.setCurve(new LinearEvaluator());
                // The decor view is passed as the container, and the route path as the key to the
                // cached target.
                positionCache.startFlight(animationView, "/my/coupon/usecoupon", (ViewGroup) getWindow().getDecorView());
            }

            @Override
            public void onRequestResult(CartRequest request) {
                mPresenter.addCart(request);
            }
        });
    }

    @Override
    public void stopRefreshing() {
        // Each check guards against a null layout, as happens once unbind clears the bound fields,
        // and stops only the indicator that is running.
        if (swipeToLoadLayout != null && swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.stopLoadingMore();
        }
        if (swipeToLoadLayout != null && swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.stopRefreshing();
        }
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {

    }

    @Override
    protected void onBundleReceive(Bundle bundle) {
        if (bundle != null) {
            if (bundle.containsKey("useRange")) {
                // useRange is passed first, so it is already set on the presenter when the
                // couponCode branch starts the first load. Without a couponCode, no load is
                // started.
                mPresenter.setUseRange(bundle.getString("useRange"));
            }
            if (bundle.containsKey("couponCode")) {
                couponCode = bundle.getString("couponCode");
                mPresenter.loadUsableSkus(1, couponCode);
            }
        }
    }

    @Override
    protected void onMsgReceive(Bundle bundle) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_use_coupon);
        // Layout, then binding, then initViews: each step needs the one before it.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected UseCouponPresenter createPresenter() {
        return new UseCouponPresenter();
    }

    @Override
    public void setData(List<Object> list) {
        adapter.setItems(list);
    }

    @Override
    public void showCartAmount(String amount) {
        // A null or empty amount hides the badge; any other text is shown as it is.
        if (TextUtils.isEmpty(amount)) {
            mTvNumText.setVisibility(View.GONE);
        } else {
            mTvNumText.setText(amount);
            mTvNumText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showDlgTip(SpannableString message) {
        AppUtils.showSpannableDialog(this, message);
    }

    @Override
    public void toCart() {
        new CartFullDialog(this).show();
    }

    /**
     * These two setters let the presenter switch between the list and the empty-state layout.
     */
    @Override
    public void setSwipeVisibility(int visibility) {
        swipeToLoadLayout.setVisibility(visibility);
    }

    @Override
    public void setEmptyVisibility(int visibility) {
        mLlEmpty.setVisibility(visibility);
    }
}
