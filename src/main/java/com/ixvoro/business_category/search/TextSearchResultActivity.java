/*
 * Shows search results for the page routed at /category/search/result and forwards every user
 * action to SearchPresenter. onBundleReceive turns incoming keys into presenter calls, initView
 * wires the toolbar, keyword, cart, refresh, paging and filter listeners, and the SearchResultView
 * methods render what comes back. Products get a zero-based position field before they reach the
 * adapter, and an empty result shows the empty layout and hides the cart bar. An updatePageCart
 * message refreshes the cart badge.
 */
package com.ixvoro.business_category.search;

import app.cart.dispatch.CartRepository;
import app.cart.dispatch.CartRequest;
import app.cart.dispatch.PageCartCallback;
import analytics.event.PageName;
import app.log.AppLogger;
import app.util.AppUtils;
import app.util.GsonUtils;
import app.cart.ui.CartFullDialog;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.ixvoro.business_cart.ui.SkuHorizontalAdapter;
import com.ixvoro.business_category.R;
import com.ixvoro.business_category.widget.SearchFilterView;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.CategoryResp;
import com.ixvoro.reslibrary.resp.ProductResp;
import com.ixvoro.reslibrary.resp.SkuBrandResp;
import com.ixvoro.reslibrary.widget.swipe.SwipeToRefreshLayout;
import com.ixvoro.toolbox.common.animation.CurveAnimationView;
import com.ixvoro.toolbox.common.animation.LinearEvaluator;
import com.ixvoro.toolbox.common.animation.PositionCache;

import java.util.ArrayList;
import java.util.List;

/**
 * Same route path that TextSearchPresenter.keyWordSearch navigates to.
 */
@Route(path = "/category/search/result")
public class TextSearchResultActivity extends AbstractView<SearchResultView, SearchPresenter> implements SearchResultView {

    @BindView(R.id.activity_search_result_toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_search_result_tv_keyword)
    TextView tvKeyword;
    @BindView(R.id.activity_search_result_sfv)
    SearchFilterView sfv;
    @BindView(R.id.activity_search_result_sf)
    SwipeToRefreshLayout sf;
    @BindView(R.id.swipe_target)
    RecyclerView rv;
    @BindView(R.id.activity_search_result_cart_tv_amount)
    TextView tvCartAmount;
    @BindView(R.id.activity_search_result_cart_cl)
    ConstraintLayout clCart;
    @BindView(R.id.activity_search_result_ll_empty)
    LinearLayout llEmpty;

    /**
     * Both are created in initView; the result and append methods use skuAdapter and so need
     * initView to have run.
     */
    private LinearLayoutManager layoutManager;
    private SkuHorizontalAdapter skuAdapter;

    @Override
    public String getSelectedBrand() {
        return sfv.getCurrentBrand();
    }

    @Override
    public void finishLoading() {
        // The null check covers calls made while the refresh layout is not bound.
        if (sf != null) {
            sf.stopRefreshing();
            sf.stopLoadingMore();
        }
    }

    @Override
    public void showCategories(List<CategoryResp> categoryList) {
        sfv.setCategoryList(categoryList);
    }

    /**
     * Uses bound views, so it must run after ButterKnife.bind in onCreate.
     */
    @Override
    public void initView() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStack.getInstance().finishTop();
            }
        });
        tvKeyword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to the search page with the shown keyword under the keyWord key, then
                // calls resetAll on the filter view.
                Bundle data = new Bundle();
                data.putString("keyWord", tvKeyword.getText().toString());
                ActivityStack.getInstance().navigateToRoute("/category/search", data, true);
                sfv.resetAll();
            }
        });

        clCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the cart page with no extra data.
                ActivityStack.getInstance().navigateToRoute("/cart/framework/activity", null, false);
            }
        });

        // Pull-down reloads the first page and pull-up loads the next; finishLoading or the show
        // methods stop the spinners.
        sf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                AppLogger.logInfoWithTag("搜索请求", "搜索结果页下拉刷新");
                mPresenter.reloadFirstPage();
            }
        });

        sf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                AppLogger.logInfoWithTag("搜索请求", "搜索结果页上拉加载");
                mPresenter.loadNextPage();
            }
        });

        // Sort, brand, filter and category choices are passed to the presenter unchanged.
        sfv.setConditionListener(new SearchFilterView.ConditionChooseListener() {

            @Override
            public void onSortChosen(String orderItem, String orderMode) {
                mPresenter.sortBy(orderItem, orderMode);
            }

            @Override
            public void onIdChosen(long brandId) {
                mPresenter.searchByBrand(brandId);
            }

            @Override
            public void onFilterChanged(int stockState, int selfOperationState) {
                mPresenter.filterResults(stockState, selfOperationState);
            }
        });

        sfv.setCategoryListener(new SearchFilterView.CategoryChooseListener() {
            @Override
            public void onCategoryChosen(long categoryId) {
                mPresenter.searchByCategory(categoryId);
            }
        });

        SkuHorizontalAdapter adapter = new SkuHorizontalAdapter();
        adapter.withOffset(1);
        skuAdapter = adapter;
        skuAdapter.setSource(PageName.COMMODITY_SEARCH_RESULT_PAGE.label);
        // Adding to cart has two parts: onPageUpdate plays the flying-image animation toward the
        // cart badge, and onRequestResult hands the request to the presenter.
        skuAdapter.setOnShoppingListener(new PageCartCallback() {
            @Override
            public void onPageUpdate(String imageUrl) {
                // Cache the cart badge position as the target of the add-to-cart animation
                if (PositionCache.getInstance().getPosition("/category/search/result") == null) {
                    // Measured once per route key; later adds reuse the stored window coordinates.
                    int[] location = new int[2];
                    tvCartAmount.getLocationInWindow(location);
                    PositionCache.getInstance().putPosition("/category/search/result", location);
                }

                PositionCache positionCache = PositionCache.getInstance();
                CurveAnimationView curveAnimationView = CurveAnimationView.create(TextSearchResultActivity.this);
                curveAnimationView.loadImage(imageUrl);
                curveAnimationView.setCurve(new LinearEvaluator());
                positionCache.startFlight(curveAnimationView, "/category/search/result",
                        (ViewGroup) getWindow().getDecorView());
            }

            @Override
            public void onRequestResult(CartRequest cartRequest) {
                mPresenter.addCart(cartRequest);
            }
        });
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(skuAdapter);
    }

    /**
     * Replaces the list. Each product's position is its index, so three products get 0, 1 and 2; a
     * null or empty list still reaches the adapter as an empty list, which clears the old rows.
     */
    @Override
    public void showProducts(List<ProductResp> products) {
        sf.stopRefreshing();
        List<ProductResp> templateList = new ArrayList<>();
        if (!AppUtils.isListEmpty(products)) {
            for (int i = 0; i < products.size(); i++) {
                ProductResp product = products.get(i);
                product.position = i;
                templateList.add(product);
            }
            llEmpty.setVisibility(View.GONE);
            clCart.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
            clCart.setVisibility(View.GONE);
        }

        skuAdapter.setProducts(templateList);
    }

    /**
     * Each known key triggers its own call in this fixed order, so a bundle with several keys
     * starts several actions; channel and sourcePage are set before any search call. A null bundle
     * does nothing.
     */
    @Override
    protected void onBundleReceive(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        if (bundle.containsKey("channel")) {
            mPresenter.setChannel(bundle.getString("channel"));
        }
        if (bundle.containsKey("sourcePage")) {
            mPresenter.setTrackingTag(bundle.getString("sourcePage"));
        }
        if (bundle.containsKey("keyword")) {
            mPresenter.searchByKeyword(bundle.getString("keyword"));
        }
        if (bundle.containsKey("categoryId")) {
            mPresenter.searchByCategoryAndRefresh(bundle.getLong("categoryId"));
        }
        if (bundle.containsKey("category3Level")) {
            // category3Level carries a JSON array of category ids, parsed as Long values.
            mPresenter.searchByCategoriesAndRefresh(GsonUtils.parseList(bundle.getString("category3Level"), Long.class));
        }
        if (bundle.containsKey("brandJson")) {
            mPresenter.loadSkuBrand(bundle.getString("brandJson"), 1);
        }
        if (bundle.containsKey("active")) {
            // active is read as a long, and activeType is passed beside it as a string.
            mPresenter.searchByRegulation(bundle.getLong("active"), bundle.getString("activeType"));
        }
    }

    /**
     * Views are bound before mPresenter.init runs, so any view call made from it finds the fields
     * set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_search_result);
        ButterKnife.bind(this);
        mPresenter.init();
    }

    /**
     * Only messages carrying updatePageCart refresh the badge, which reads the total from
     * CartRepository.
     */
    @Override
    protected void onMsgReceive(Bundle data) {
        if (data.containsKey("updatePageCart")) {
            showCartAmount(CartRepository.getInstance().getTotalAmountText());
        }
    }

    @Override
    public void setBrandData(List<SkuBrandResp> brandList) {
        sfv.setBrandList(brandList);
    }

    @Override
    public void showCartAmount(String totalAmountText) {
        // Null or empty text hides the badge instead of showing a blank one.
        if (TextUtils.isEmpty(totalAmountText)) {
            tvCartAmount.setVisibility(View.GONE);
        } else {
            tvCartAmount.setText(totalAmountText);
            tvCartAmount.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showDlgTip(SpannableString dlgMsg) {
        AppUtils.showSpannableDialog(this, dlgMsg);
    }

    /**
     * Shows CartFullDialog here instead of navigating to the cart.
     */
    @Override
    public void toCart() {
        new CartFullDialog(this).show();
    }

    /**
     * Renders a mixed list. Only ProductResp items get a position, and it is their index in the
     * whole list: for a header followed by two products, the products get 1 and 2. The empty
     * layout shows unless at least one product is present, even when other items exist.
     */
    @Override
    public void showObjectResults(List<Object> results) {
        sf.stopRefreshing();

        boolean existItem = false;
        if (!AppUtils.isListEmpty(results)) {
            for (int i = 0; i < results.size(); i++) {
                Object item = results.get(i);
                if (item instanceof ProductResp) {
                    ((ProductResp) item).position = i;
                    if (!existItem) {
                        existItem = true;
                    }
                }
            }

            if (existItem) {
                llEmpty.setVisibility(View.GONE);
                clCart.setVisibility(View.VISIBLE);
            } else {
                llEmpty.setVisibility(View.VISIBLE);
                clCart.setVisibility(View.GONE);
            }
        } else {
            llEmpty.setVisibility(View.VISIBLE);
            clCart.setVisibility(View.GONE);
        }

        skuAdapter.setItems(results);
    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    public void appendProducts(List<ProductResp> products) {
        // Positions continue from the products already shown: with 20 loaded, new items get 20, 21
        // and so on. A null list appends nothing.
        List<ProductResp> templateList = new ArrayList<>();
        for (int i = 0; products != null && i < products.size(); i++) {
            ProductResp product = products.get(i);
            // The count is read before this batch reaches the adapter, so it stays the same
            // through the whole loop.
            product.position = skuAdapter.getProductCount() + i;
            templateList.add(product);
        }

        // Stops the load-more spinner even when the batch is empty.
        sf.stopLoadingMore();

        skuAdapter.appendProducts(templateList);
    }

    @Override
    public void setKeyword(String keyword) {
        tvKeyword.setText(keyword);
    }
}
