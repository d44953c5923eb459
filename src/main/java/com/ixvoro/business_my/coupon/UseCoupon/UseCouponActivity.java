/*
 * Shows the products a coupon can be used on in a list that can be refreshed and paged, with a
 * cart badge and an add-to-cart animation. The incoming bundle hands the use range and coupon code
 * to the presenter and starts the first load, and later pulls reuse the stored coupon code. The
 * presenter answers through the view methods here: it sends list data, shows or hides the empty
 * and content areas, updates the cart count and ends loading. Add-to-cart taps from the adapter go
 * to the presenter while an image flies toward the badge.
 */
package com.ixvoro.business_my.coupon.UseCoupon;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.ixvoro.business_cart.cart.CartManager;
import com.ixvoro.business_cart.cart.ShoppingListener;
import com.ixvoro.business_cart.cart.SkuItem;
import com.ixvoro.business_cart.ui.SkuHorizontalAdapter;
import com.ixvoro.business_my.R;
import com.ixvoro.msgbus.widget.LoadingView;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.msgbus.framework.mvp.Presenter;
import com.ixvoro.reslibrary.widget.swipe.SwipeToRefreshLayout;
import com.ixvoro.toolbox.constants.page.PageType;
import com.ixvoro.toolbox.common.SpannableUtil;
import com.ixvoro.toolbox.common.animation.AnimationManager;
import com.ixvoro.toolbox.common.animation.CurveAnimationView;
import com.ixvoro.toolbox.common.animation.CurveAnimator;

import java.util.List;

/**
 * The same route string is reused below as the key under which the badge position for the
 * fly-to-cart animation is stored.
 */
@Route(path = "/my/coupon/usecoupon")
public class UseCouponActivity extends AbstractView implements UseCouponView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    @BindView(R.id.swipe_to_load_layout)
    SwipeToRefreshLayout swipeToLoadLayout;

    @BindView(R.id.activity_use_coupon_cart_num_text)
    TextView mTvNumText;

    @BindView(R.id.activity_use_coupon_cart_num_layout)
    RelativeLayout mRlCartNumLayout;

    private LinearLayoutManager layoutManager;
    private SkuHorizontalAdapter skuAdapter;

    @BindView(R.id.activity_use_coupon_ll_empty)
    LinearLayout mLlEmpty;

    @BindView(R.id.activity_use_coupon_layout)
    LinearLayout mLlParent;

    /**
     * Set from the bundle and reused by refresh and load-more; if the bundle has no couponCode it
     * stays null, and those listeners pass null to the presenter.
     */
    private String couponCode;

    /**
     * Goes through createCouponPresenter so a subclass can supply its own presenter; every cast of
     * mPresenter in this class assumes the result is a UseCouponPresenter.
     */
    @Override protected Presenter createPresenter() {
        return createCouponPresenter();
    }

    @Override protected void onMsgReceive(Bundle bundle) {
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_coupon);
        // Binding must come after setContentView and before initViews, which reads every bound
        // field.
        ButterKnife.bind(this);

        initViews();
    }

    @Override protected void onBundleReceive(Bundle bundle) {
        if (bundle != null) {
            // Each key is handled only if present, so a bundle without couponCode sets the range
            // but starts no load.
            if (bundle.containsKey("useRange")) {
                ((UseCouponPresenter) mPresenter).setUseRange(bundle.getString("useRange"));
            }
            // The first load uses mode 1, the same mode as pull-to-refresh, while load-more uses
            // mode 2.
            if (bundle.containsKey("couponCode")) {
                couponCode = bundle.getString("couponCode");
                ((UseCouponPresenter) mPresenter).loadSkus(1, couponCode);
            }
        }
    }

    protected UseCouponPresenter createCouponPresenter() {
        return new UseCouponPresenter();
    }

    public void initViews() {
        toolbar.setTitle("适用商品");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                ((UseCouponPresenter) mPresenter).onNavigationClick();
            }
        });

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override public void onRefresh() {
                ((UseCouponPresenter) mPresenter).loadSkus(1, couponCode);
            }
        });

        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override public void onLoadMore() {
                ((UseCouponPresenter) mPresenter).loadSkus(2, couponCode);
            }
        });
        mRlCartNumLayout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                ((UseCouponPresenter) mPresenter).onCartClick();
            }
        });
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        skuAdapter = new SkuHorizontalAdapter();
        // Tags the adapter with this page's PageType value, the coupon-to-use page.
        skuAdapter.setPageType(PageType.COUPONS_TO_USE_PAGE.value);
        swipeTarget.setAdapter(skuAdapter);
        swipeTarget.setLayoutManager(layoutManager);

        // Fills the badge once at start from the cart manager; a null or empty count hides it, and
        // showCartNum applies the same rule to later updates.
        String cartNum = CartManager.getInstance().getCartNum();
        if (!TextUtils.isEmpty(cartNum)) {
            mTvNumText.setText(cartNum);
            mTvNumText.setVisibility(View.VISIBLE);
        } else {
            mTvNumText.setVisibility(View.GONE);
        }

        skuAdapter.setOnShoppingListener(new ShoppingListener() {
            @Override public void onAddCartAnimation(String imgUrl) {
                // 首次加入购物车时记录购物车数量控件的位置，作为动画终点
                if (AnimationManager.getInstance().getTargetLocation("/my/coupon/usecoupon") == null) {
                    // getLocationInWindow writes the badge's x into location[0] and y into
                    // location[1]. The point is stored only when the key has none yet, so the
                    // first add measures the badge and later adds reuse that point.
                    final int[] location = new int[2];
                    mTvNumText.getLocationInWindow(location);
                    AnimationManager.getInstance().putTargetLocation("/my/coupon/usecoupon", location);
                }
                // The curve view goes into the window's decor view so the image can move across
                // the whole screen toward the stored badge point.
                AnimationManager.getInstance().startAnimation(
                        CurveAnimationView.with(UseCouponActivity.this).setImageUrl(imgUrl).setAnimator(new CurveAnimator()),
                        "/my/coupon/usecoupon",
                        (ViewGroup) getWindow().getDecorView());
            }

            @Override
            public void onAddCart(SkuItem item) {
                ((UseCouponPresenter) mPresenter).addToCart(item);
            }
        });
    }

    @Override public void finishLoading() {
        // The null checks cover calls that arrive after unbind has cleared this field. Refresh and
        // load-more are stopped separately because either one may be running.
        if (swipeToLoadLayout != null && swipeToLoadLayout.isRefreshRunning()) {
            swipeToLoadLayout.stopRefreshing();
        }
        if (swipeToLoadLayout != null && swipeToLoadLayout.isLoadMoreRunning()) {
            swipeToLoadLayout.stopLoadingMore();
        }
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE; setContentVisibility
     * shows or hides the whole swipe layout in the same way.
     */
    @Override
    public void setEmptyVisibility(int visibleStatus) {
        mLlEmpty.setVisibility(visibleStatus);
    }

    @Override
    public void setContentVisibility(int visibleStatus) {
        swipeToLoadLayout.setVisibility(visibleStatus);
    }

    @Override
    public void setLoadMoreEnabled(boolean enable) {

    }


    @Override public void showCartNum(String cartNum) {
        if (!TextUtils.isEmpty(cartNum)) {
            mTvNumText.setText(cartNum);
            mTvNumText.setVisibility(View.VISIBLE);
        } else {
            mTvNumText.setVisibility(View.GONE);
        }
    }

    @Override public void showPriceText(SpannableString spannableString) {
        SpannableUtil.show(this,spannableString);
    }

    @Override public void showSkus(List<Object> list) {
        skuAdapter.setData(list);
    }

    @Override public int getSkuCount() {
        return skuAdapter.getDataSize();
    }

    @Override public void showLoading() {
        new LoadingView(this).show();
    }

}
