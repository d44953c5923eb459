/*
 * Shows a scrolling product list for one of four sources: same products, an order rebate, a
 * supplier, or a warehouse. The source is picked from the incoming bundle and recorded in
 * loadMode. onBundleReceive starts the first load, and the refresh and load-more listeners send
 * later loads to the presenter method that matches loadMode. The presenter answers through the
 * show* methods, which put in a new list with an optional header item, and the append* methods,
 * which add a page. The same screen lets products go into the cart, plays a fly-to-cart animation,
 * and updates a cart amount badge.
 */
package com.ixvoro.business_home.rebate;

import app.cart.ui.CartFullDialog;
import app.cart.dispatch.CartRepository;
import app.cart.dispatch.CartRequest;
import app.cart.dispatch.PageCartCallback;
import app.drawable2.LayoutRes2;
import app.drawable2.ResourceIds;
import app.util.AppUtils;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.ixvoro.business_cart.ui.SkuHorizontalAdapter;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.ActiveRegulation;
import com.ixvoro.reslibrary.resp.OrderRebateResp;
import com.ixvoro.reslibrary.resp.ProductResp;
import com.ixvoro.reslibrary.resp.SearchResultResp;
import com.ixvoro.reslibrary.resp.SupplierSkuResp;
import com.ixvoro.reslibrary.widget.swipe.SwipeToRefreshLayout;
import com.ixvoro.toolbox.common.animation.CurveAnimationView;
import com.ixvoro.toolbox.common.animation.LinearEvaluator;
import com.ixvoro.toolbox.common.animation.PositionCache;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/rebate")
public class OrderRebateActivity extends AbstractView<OrderRebateView, OrderRebatePresenter> implements OrderRebateView {

    @BindView(ResourceIds.activity_order_rebate_toolbar)
    Toolbar toolbar;
    @BindView(ResourceIds.activity_order_rebate_sf)
    SwipeToRefreshLayout rebateSf;
    @BindView(ResourceIds.activity_order_rebate_ll_empty)
    LinearLayout llEmpty;
    @BindView(ResourceIds.swipe_target)
    RecyclerView swipeTarget;
    @BindView(ResourceIds.activity_order_rebate_rl_active)
    RelativeLayout rlActive;
    @BindView(ResourceIds.activity_order_rebate_cart_num_layout)
    RelativeLayout llCartNum;
    @BindView(ResourceIds.activity_order_rebate_cart_num_text)
    TextView tvCartNum;
    /**
     * Set only in supplier mode; refresh reads it again.
     */
    private String supplierCode;
    /**
     * Set only in warehouse mode; refresh reads it again.
     */
    private String warehouseCode;
    private LinearLayoutManager layoutManager;
    /**
     * Built in initView; methods that run earlier must check it for null, as setRebateTitle does.
     */
    private SkuHorizontalAdapter skuAdapter;
    // 1: same products, 2: order rebate, 3: supplier, 4: warehouse
    private int loadMode = 0;
    /**
     * Read from the bundle and compared with "8" in showRebates to force the header's type.
     */
    private String activeType;
    /**
     * Together with rangeType, identifies the activity in same-products and order-rebate modes;
     * both stay at 0 in supplier and warehouse modes.
     */
    private long activeId;
    private int rangeType;

    @Override
    public void setRebateTitle(String title) {
        // Does nothing while the adapter does not exist yet.
        if (skuAdapter != null) {
            skuAdapter.setSource(title);
        }
    }

    @Override
    public void stopRefresh() {
        // Each spinner is stopped only if it is running, because one method ends either gesture.
        if (rebateSf.isLoadingMore()) {
            rebateSf.stopLoadingMore();
        }
        if (rebateSf.isRefreshing()) {
            rebateSf.stopRefreshing();
        }
    }

    @Override
    public void initView() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStack.getInstance().finishTop();
            }
        });
        skuAdapter = new SkuHorizontalAdapter();
        skuAdapter.setOnShoppingListener(new PageCartCallback() {
            @Override
            public void onPageUpdate(String imageUrl) {
                // The route path also serves as the key under which the cart badge's position is
                // cached.
                String key = "/home/rebate";
                // The badge's window coordinates are measured only on the first add, then read
                // from the cache on every later animation.
                if (null == PositionCache.getInstance().getPosition(key)) {
                    int[] cartPosi = {0, 0};
                    tvCartNum.getLocationInWindow(cartPosi);
                    PositionCache.getInstance().putPosition(key, cartPosi);
                }

                PositionCache positionCache = PositionCache.getInstance();
                CurveAnimationView animationView = CurveAnimationView.create(OrderRebateActivity.this);
                animationView.loadImage(imageUrl);
                animationView.setCurve(new LinearEvaluator());
                // The flying image is placed in the window's decor view, so it can move over all
                // of the activity's content.
                positionCache.startFlight(animationView, key, (ViewGroup) getWindow().getDecorView());
            }

            @Override
            public void onRequestResult(CartRequest request) {
                // Cart changes go through the presenter; the badge is updated later when an
                // "updatePageCart" message arrives.
                mPresenter.addCart(request);
            }
        });
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        swipeTarget.setLayoutManager(layoutManager);
        swipeTarget.setAdapter(skuAdapter);
        rebateSf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Repeats the first load for the current mode; when loadMode is still 0, a refresh
                // starts no request.
                if (loadMode == 3) {
                    mPresenter.loadSupplierSkus(supplierCode);
                } else if (loadMode == 2) {
                    mPresenter.loadRebate(activeId, rangeType);
                } else if (loadMode == 1) {
                    mPresenter.loadSameProducts(activeId, rangeType);
                } else if (loadMode == 4) {
                    mPresenter.loadWarehouseSkus(warehouseCode);
                }
            }
        });
        rebateSf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Supplier and warehouse modes use the same load-more call; the presenter must
                // know which one is active.
                if (loadMode == 3 || loadMode == 4) {
                    mPresenter.loadMoreSupplierSkus();
                } else if (loadMode == 2) {
                    mPresenter.loadMore();
                } else if (loadMode == 1) {
                    mPresenter.loadMoreSameProducts();
                }
            }
        });
        llCartNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.openCart();
            }
        });
    }

    @Override
    protected void onBundleReceive(Bundle bundle) {
        // Supplier and warehouse keys take priority. Without them, the activity id, range type,
        // title and type are read, and one of the flags below must then choose the mode.
        if (bundle == null) return;
        if (bundle.containsKey("supplierCode")) {
            loadMode = 3;
            supplierCode = bundle.getString("supplierCode");
            mPresenter.loadSupplierSkus(supplierCode);
        } else if (bundle.containsKey("warehouseCode")) {
            loadMode = 4;
            warehouseCode = bundle.getString("warehouseCode");
            mPresenter.loadWarehouseSkus(warehouseCode);
        } else {
            activeId = bundle.getLong("ActiveId");
            rangeType = bundle.getInt("RangeType");
            toolbar.setTitle(bundle.getString("ActiveName"));
            activeType = bundle.getString("ActiveType");
        }

        // These checks are not exclusive: if a bundle carries both flags, both loads start and
        // loadMode ends at 2, so later refresh and load-more calls use the rebate methods.
        if (bundle.containsKey("sameProducts")) {
            loadMode = 1;
            mPresenter.loadSameProducts(activeId, rangeType);
        }
        if (bundle.containsKey("orderRebate")) {
            loadMode = 2;
            mPresenter.loadRebate(activeId, rangeType);
        }
        // Sets the title from the bundle at once; showSupplierSkus may later replace it with the
        // short name from the response.
        if (bundle.containsKey("supplierName")) {
            toolbar.setTitle(bundle.getString("supplierName"));
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.activity_order_rebate);
        ButterKnife.bind(this);

        // Called only after the layout is bound, because bundle handling and the view callbacks
        // write to the toolbar and other bound views.
        mPresenter.init();
    }

    @Override
    protected void onMsgReceive(Bundle bundle) {
        // Reacts only to the "updatePageCart" flag and reads the badge text from the shared cart
        // repository, not from the bundle.
        if (bundle.containsKey("updatePageCart")) {
            showCartAmount(CartRepository.getInstance().getTotalAmountText());
        }
    }

    @Override
    public void showCartAmount(String amount) {
        // A null or empty amount hides the badge completely and does not show a blank one.
        if (TextUtils.isEmpty(amount)) {
            tvCartNum.setVisibility(View.GONE);
        } else {
            tvCartNum.setText(amount);
            tvCartNum.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showDlgTip(SpannableString str) {
        AppUtils.showSpannableDialog(OrderRebateActivity.this, str);
    }

    @Override
    public void toCart() {
        new CartFullDialog(OrderRebateActivity.this).show();
    }

    @Override
    public void appendRebates(OrderRebateResp resp) {
        stopRefresh();

        List<ProductResp> products = new ArrayList<>();
        // New items continue the numbering from the current product count. Example: with 20
        // products shown, the next page of 20 gets positions 20 to 39.
        int lastIndex = skuAdapter.getProductCount();
        for(int i = 0; i < resp.list.size(); i++) {
            resp.list.get(i).position = lastIndex + i;
        }
        products.addAll(resp.list);
        skuAdapter.appendProducts(products);
    }

    @Override
    public void showRebates(OrderRebateResp rebateBean) {
        stopRefresh();

        // A null response, a null list or an empty list all show the empty state and hide the
        // product area.
        if (rebateBean == null || rebateBean.list == null || rebateBean.list.isEmpty()) {
            llEmpty.setVisibility(View.VISIBLE);
            rlActive.setVisibility(View.GONE);
        } else {
            List<Object> items = new ArrayList<>();
            if (rebateBean.orderRebate != null) {
                // Activity type "8" forces the header's type to 8, overriding the value the server
                // sent.
                if ("8".equals(activeType)) {
                    rebateBean.orderRebate.type = 8;
                }
                items.add(rebateBean.orderRebate);
            }
            // After a reload, positions start again at 0; the header item is not counted, so
            // positions match product order, not adapter rows.
            for (int i = 0; i < rebateBean.list.size(); i++) {
                rebateBean.list.get(i).position = i;
            }
            items.addAll(rebateBean.list);
            skuAdapter.setItems(items);
            llEmpty.setVisibility(View.GONE);
            rlActive.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected OrderRebatePresenter createPresenter() {
        return new OrderRebatePresenter();
    }

    @Override
    public void appendSupplierSkus(SupplierSkuResp resp) {
        stopRefresh();

        List<ProductResp> products = new ArrayList<>();
        // Same numbering rule as appendRebates, applied to the products inside pageInfo.
        int lastIndex = skuAdapter.getProductCount();
        for(int i = 0; i < resp.pageInfo.list.size(); i++) {
            resp.pageInfo.list.get(i).position = lastIndex + i;
        }
        products.addAll(resp.pageInfo.list);
        skuAdapter.appendProducts(products);
    }

    @Override
    public void appendSameProducts(SearchResultResp resp) {
        stopRefresh();

        List<ProductResp> products = new ArrayList<>();
        int lastIndex = skuAdapter.getProductCount();
        for(int i = 0; i < resp.list.size(); i++) {
            resp.list.get(i).position = lastIndex + i;
        }
        products.addAll(resp.list);
        skuAdapter.appendProducts(products);
    }

    @Override
    public void showSupplierSkus(SupplierSkuResp resp) {
        stopRefresh();

        // Here the list sits inside pageInfo, so a missing pageInfo also counts as empty.
        if(resp == null || resp.pageInfo == null || AppUtils.isListEmpty(resp.pageInfo.list)) {
            llEmpty.setVisibility(View.VISIBLE);
            rlActive.setVisibility(View.GONE);
        } else {
            List<Object> items = new ArrayList<>();
            // A header object is always created here, so supplier and warehouse lists always start
            // with a header, filled with the supplier's promote text when supplierInfo is present.
            resp.pageInfo.orderRebate = new ActiveRegulation();
            if (resp.supplierInfo != null) {
                resp.pageInfo.orderRebate.skuRegulationStr = resp.supplierInfo.promote;
                // Only supplier mode renames the toolbar; warehouse mode keeps its title.
                if (3 == loadMode) {
                    toolbar.setTitle(resp.supplierInfo.supplierShortName);
                }
            }

            // Every supplier or warehouse header carries this same fixed label.
            resp.pageInfo.orderRebate.lable = "起送";
            items.add(resp.pageInfo.orderRebate);

            for (int i = 0; i < resp.pageInfo.list.size(); i++) {
                resp.pageInfo.list.get(i).position = i;
            }
            items.addAll(resp.pageInfo.list);
            skuAdapter.setItems(items);
            llEmpty.setVisibility(View.GONE);
            rlActive.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showSameProducts(SearchResultResp rebateBean) {
        stopRefresh();

        if (rebateBean == null || rebateBean.list == null || rebateBean.list.isEmpty()) {
            llEmpty.setVisibility(View.VISIBLE);
            rlActive.setVisibility(View.GONE);
        } else {
            List<Object> items = new ArrayList<>();
            // The header is added only when the response includes activeRegulation; without it the
            // list holds products only.
            if (rebateBean.activeRegulation != null) {
                items.add(rebateBean.activeRegulation);
            }
            for (int i = 0; i < rebateBean.list.size(); i++) {
                rebateBean.list.get(i).position = i;
            }
            items.addAll(rebateBean.list);
            skuAdapter.setItems(items);
            llEmpty.setVisibility(View.GONE);
            rlActive.setVisibility(View.VISIBLE);
        }
    }
}
