/*
 * Shows the SKUs previously put on shelf for one online selection and lets the user add them to
 * the cart. onCreate inflates the layout, finds the views, wires the listeners and asks the
 * CartPresenter to initialise the cart; onBundleReceive then reads the title and selection id and
 * requests the list. Results come back through the CartView callbacks, which fill LastAddedAdapter
 * or show the empty view. Add-to-cart clicks in the adapter return here as PageCartCallback calls,
 * which start a flying-image animation toward the cart and forward the request to the presenter.
 */
package com.ixvoro.business_home.choosegoods;

import app.cart.dispatch.CartRepository;
import app.cart.dispatch.CartRequest;
import app.cart.dispatch.PageCartCallback;
import app.cart.ui.CartFullDialog;
import app.core.home.LayoutRes2;
import app.drawable2.ResourceIds;
import app.util.AppUtils;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.ProductResp;
import com.ixvoro.reslibrary.widget.swipe.SwipeToRefreshLayout;
import com.ixvoro.toolbox.common.animation.AnimationHelper;
import com.ixvoro.toolbox.common.animation.CurveAnimationView;
import com.ixvoro.toolbox.common.animation.LinearEvaluator;
import com.ixvoro.toolbox.common.animation.PositionCache;

import java.util.List;

/**
 * Route path used for ActivityStack navigation; the same string is the PositionCache key in
 * onPageUpdate.
 */
@Route(path = "/home/last/added")
public class LastAddedActivity extends AbstractView<CartView, CartPresenter> implements CartView {

    private Toolbar toolbar;
    private SwipeToRefreshLayout sfLastAdded;
    /**
     * Selection whose shelf SKUs are listed; it stays 0 until a bundle supplies one, and every
     * load and refresh sends its current value.
     */
    private long onlineSelectionId;
    private LinearLayout llLastAddedEmpty;
    private LinearLayoutManager linearLayoutManager;
    private LastAddedAdapter mAdapter;
    private TextView tvAmount;
    private ConstraintLayout clCart;
    /**
     * Becomes true only when the amount label's position has been stored, so later adds skip
     * re-measuring.
     */
    private boolean amountPositionCached;

    private void initListener() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStack.getInstance().finishTop();
            }
        });

        // Pull-to-refresh reloads the same selection. Load-more is switched off because the
        // presenter call takes no page argument.
        sfLastAdded.setOnRefreshListener(new com.aspsine.swipetoloadlayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.loadPreviousShelfSku(onlineSelectionId);
            }
        });
        sfLastAdded.setLoadMoreEnabled(false);

        mAdapter.setOnShoppingListener(new PageCartCallback() {
            @Override
            public void onPageUpdate(String sourceUrl) {
                // The target is measured on the first add with the amount label shown and then
                // reused; until then the cart area's position is used.
                if (!amountPositionCached) {
                    // 记录动画结束后，购物车终点的最终位置
                    int[] loc = new int[2];
                    // isShown plus a positive width means the label is laid out and visible. A
                    // hidden label, as after an empty amount, would give a useless position, so
                    // the cart box is used and the check runs again on the next add.
                    if (tvAmount.isShown() && tvAmount.getWidth() > 0) {
                        tvAmount.getLocationInWindow(loc);
                        amountPositionCached = true;
                    } else {
                        clCart.getLocationInWindow(loc);
                    }
                    // 记录下来，这个页面中的所有添加购物车都使用同一个位置信息（即：购物车图标的位置信息）
                    PositionCache.getInstance().putPosition("/home/last/added", loc);
                }
                // Each add creates a new flying view with the product image and launches it over
                // the decor view toward the position stored under the same route key passed to
                // putPosition; the two keys must match.
                PositionCache instance = PositionCache.getInstance();
                CurveAnimationView curveAnimationView = CurveAnimationView.create(LastAddedActivity.this);
                curveAnimationView.loadImage(sourceUrl);
                curveAnimationView.setCurve(new LinearEvaluator());
                instance.startFlight(curveAnimationView, "/home/last/added", (ViewGroup) getWindow().getDecorView());
            }

            @Override
            public void onRequestResult(CartRequest request) {
                // The adapter has already set its pending flag and the product's isAddToCart; the
                // presenter's result must later reach stopCartAnim to clear them.
                mPresenter.addCart(request);
            }
        });

        clCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Opens the cart route with an empty bundle.
                ActivityStack.getInstance().navigateToRoute("/cart/framework/activity", bundle, false);
            }
        });
    }

    /**
     * Must run before initListener, which dereferences the fields found here. The layout manager
     * is kept in a field because anim() passes it on.
     */
    private void initView() {
        toolbar = findViewById(ResourceIds.toolbar);
        RecyclerView swipeTarget = findViewById(ResourceIds.swipe_target);
        sfLastAdded = findViewById(ResourceIds.sf_last_added);
        llLastAddedEmpty = findViewById(ResourceIds.ll_last_added_empty);
        tvAmount = findViewById(ResourceIds.tv_last_added_amount);
        clCart = findViewById(ResourceIds.cl_last_added_cart);

        mAdapter = new LastAddedAdapter();
        swipeTarget.setLayoutManager(linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        swipeTarget.setAdapter(mAdapter);
    }


    /**
     * 抛物线飞向购物车
     *
     * @param imgUrl 商品主图地址
     * @param productImageView 此商品的主图视图
     */
    public void anim(String imgUrl, View productImageView) {
        // A separate fly-to-cart path that animates from a product's image view toward clCart,
        // passing the image URL and the list's layout manager.
        AnimationHelper.getInstance().flyFromLinear(this, productImageView, clCart, linearLayoutManager, imgUrl);
    }

    @Override
    public void initByPresenter() {

    }

    /**
     * S>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>  -- Lifecycle --
     */
    @Override
    protected void onBundleReceive(Bundle bundle) {
        // A null bundle leaves the title and selection id unchanged and makes no request.
        if (bundle == null) {
            return;
        }
        if (bundle.containsKey("title")) {
            toolbar.setTitle(bundle.getString("title"));
        }
        // Without this key the id keeps its previous value, 0 on first use, and the request below
        // is still sent.
        if (bundle.containsKey("onlineSelectionId")) {
            onlineSelectionId = bundle.getLong("onlineSelectionId");
        }

        // 请求数据
        mPresenter.loadPreviousShelfSku(onlineSelectionId);
    }

    @Override
    protected void onMsgReceive(Bundle bundle) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before the lookups in initView, and initListener needs the
        // adapter that initView creates.
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.activity_last_added);
        initView();
        initListener();
        mPresenter.initCart();
    }

    @Override
    protected void onResume() {
        // Runs on every return to this page, so the label picks up any amount changed elsewhere,
        // for example in the cart.
        super.onResume();
        // 更新购物车金额
        showCartAmount(CartRepository.getInstance().getTotalAmountText());
    }

    @Override
    protected CartPresenter createPresenter() {
        return new CartPresenter();
    }

    /**
     * E<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<  -- Lifecycle --
     */

    @Override
    public void finishLoading() {
        // The null check lets this be called before initView has found the refresh layout.
        if (sfLastAdded != null) {
            sfLastAdded.stopRefreshing();
        }
    }

    @Override
    public void responseForGetPreviousShelfSku(List<Object> response) {
        sfLastAdded.stopRefreshing();
        // A null response shows the empty view. A non-null but empty list still shows the list,
        // and setItems turns it into an empty adapter with zero rows.
        if (response != null) {
            showLoadTips();
            mAdapter.setItems(response);
        } else {
            showEmptyTips();
        }
    }

    public void showEmptyTips() {
        llLastAddedEmpty.setVisibility(View.VISIBLE);
        sfLastAdded.setVisibility(View.GONE);
    }

    public void showLoadTips() {
        llLastAddedEmpty.setVisibility(View.GONE);
        sfLastAdded.setVisibility(View.VISIBLE);
    }

    @Override
    public void toCart() {
        // Shows CartFullDialog instead of navigating anywhere.
        new CartFullDialog(this).show();
    }

    @Override
    public void showDlgTip(SpannableString message) {
        AppUtils.showSpannableDialog(this, message);
    }

    @Override
    public void showCartAmount(String amount) {
        // A null or empty amount hides the label. onPageUpdate then measures clCart instead until
        // the label reappears.
        if (TextUtils.isEmpty(amount)) {
            tvAmount.setVisibility(View.GONE);
        } else {
            tvAmount.setText(amount);
            tvAmount.setVisibility(View.VISIBLE);
        }
    }

    public void stopCartAnim(ProductResp pr) {
        // Clears the adapter-wide pending flag and the product's spinner state so the next add can
        // go through.
        mAdapter.resetAddToCart(pr);
    }
}
