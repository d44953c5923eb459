/*
 * Shows a paged, vertically scrolling list of promoted products for the promoteType given in the
 * launch bundle, along with a cart-total badge. The bundle or a pull-down loads page 1 and
 * replaces the adapter data, and a pull-up asks for the next page and appends it. Both go through
 * getDataRequest, which stores the kind of request in refreshType so that the single service
 * listener knows whether to replace or append the reply. The badge is filled from
 * ShoppingCarManagerService at start and refreshed by messages carrying actualAmount.
 */
package com.ixvoro.android.dianjia.view.product.list;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.request.PromoteRequestModel;
import com.ixvoro.android.dianjia.model.response.ProductModel;
import com.ixvoro.android.dianjia.service.PromoteProductsService;
import com.ixvoro.android.dianjia.service.ShoppingCarManagerService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.EnumBuriedPoint;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.cart.CartActivity;
import com.ixvoro.android.dianjia.view.main.MainActivity;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 促销商品列表，支持下拉刷新和上拉加载更多
 */

public class ProductsGridActivity extends BaseActivity {
    @Bind(R.id.toolBar)
    Toolbar toolBar;
    @Bind(R.id.recylerView)
    RecyclerView recylerView;
    @Bind(R.id.pullToRefreshLayout)
    PullToRefreshLayout pullToRefreshLayout;
    @Bind(R.id.cartNumTV)
    TextView cartNumTV;
    @Bind(R.id.cartNumLayout)
    RelativeLayout cartNumLayout;
    @Bind(R.id.findBtn)
    TextView findBtn;
    @Bind(R.id.noResultLayout)
    LinearLayout noResultLayout;
    /**
     * Read from the bundle and copied into every request; it stays null until onReceiveBundle
     * runs.
     */
    private String promoteType;
    private PromoteRequestModel requestModel;
    private WaitingView waitingView;//正在加载
    private ProductsGridAdapter productsGridAdapter;
    /**
     * 1-based page of the latest request. It moves ahead before a load-more is sent and moves back
     * when that page is empty or fails, so the next pull-up asks for the same page again.
     */
    private int pagenumber = 1;
    /**
     * HEADERDATA and FOOTERDATA are the only values the listener acts on; any other type leaves
     * pagenumber alone, and its reply only resets progress and visibility.
     */
    private final int HEADERDATA = 1;
    private final int FOOTERDATA = 2;
    private int refreshType;//刷新的方式
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and bind must finish before initView
        // touches the bound views.
        setContentView(R.layout.fragment_products_grid);
        requestModel = new PromoteRequestModel();
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onReceiveBundle(Bundle params) {
        // Without a bundle this method sends no request. toolBar is used here, so this depends on
        // bind having already run.
        if(params!=null) {
            promoteType = params.getString("promoteType");
            String title = params.getString("title");
            toolBar.setTitle(title);
            getDataRequest(HEADERDATA);
        }
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {
        if (null != params) {
            // Only actualAmount is handled. Its value is cast to String, so any other type stored
            // under that key throws ClassCastException.
            if (params.containsKey("actualAmount")) {
                String actualAmount = (String) params.get("actualAmount");
                setCartAmount(actualAmount);
            }
        }
    }

    /**
     * The badge is hidden when the string is empty, fails to parse, or compareMoney(0, value) is
     * zero or above. Otherwise compareMoney against 100 and 9999 chooses how the amount is
     * printed.
     */
    private void setCartAmount(String amount) {
        if (StringUtil.isEmpty(amount)) {
            cartNumTV.setVisibility(View.GONE);
            return;
        }
        try {
            double value = Double.valueOf(amount);
            if (CommonTools.compareMoney(0, value) >= 0) {
                cartNumTV.setVisibility(View.GONE);
            } else {
                if (CommonTools.compareMoney(0, value) < 0 && CommonTools.compareMoney(100, value) > 0) {
                    // In this lowest band the amount text is printed exactly as received, decimals
                    // included.
                    cartNumTV.setText("¥" + amount);
                } else if (CommonTools.compareMoney(9999, value) >= 0) {
                    // Floors to whole yuan, so 250.75 shows as ¥250.
                    int yuanValue = (int) Math.floor(value);
                    cartNumTV.setText("¥" + yuanValue);
                } else {
                    cartNumTV.setText("¥9999+");
                }
                cartNumTV.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // A NumberFormatException from Double.valueOf lands here, and the badge is hidden
            // instead of the screen crashing.
            e.printStackTrace();
            cartNumTV.setVisibility(View.GONE);
        }

    }

    @Override
    public void onBackPressed() {
        // Back navigation goes through ActivityManager instead of the default Activity behavior.
        ActivityManager.getInstance().back();
    }

    private void initView() {
        toolBar.setNavigationOnClickListener(onClickListener);
        findBtn.setOnClickListener(onClickListener);
        waitingView = new WaitingView(this);
        cartNumLayout.setOnClickListener(onClickListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recylerView.setLayoutManager(layoutManager);
        productsGridAdapter = new ProductsGridAdapter(this, layoutManager);
        recylerView.setAdapter(productsGridAdapter);
        productsGridAdapter.setType(1);
        pullToRefreshLayout.setOnRefreshListener(onRefreshListener);
        // Shows the last known cart total straight away, before any message arrives.
        if (!StringUtil.isEmpty(ShoppingCarManagerService.getInstance().getShoppingCarAmount())) {
            setCartAmount(ShoppingCarManagerService.getInstance().getShoppingCarAmount());
        }
    }

    PullToRefreshLayout.OnRefreshListener onRefreshListener = new PullToRefreshLayout.OnRefreshListener() {
        @Override
        public void onHeaderRefresh(View view) {
            getDataRequest(HEADERDATA);
        }

        @Override
        public void onFooterRefresh(View view) {
            getDataRequest(FOOTERDATA);
        }
    };

    public void getDataRequest(int type) {
        // Stored before sending because the listener reads it only when the reply comes back. If
        // two requests overlap, both replies are handled as the later type.
        refreshType = type;
        requestModel.restore();
        requestModel.promotType = promoteType;
        if (type == HEADERDATA) {
            pagenumber = 1;
        } else if (type == FOOTERDATA) {
            // After page 3 is loaded, a pull-up sends page 4. If page 4 returns empty, the
            // listener moves back to 3.
            pagenumber++;
        }
        requestModel.pageNumber = pagenumber;
        PromoteProductsService promoteProductsService = new PromoteProductsService(promoteProductsServiceListener);
        promoteProductsService.sendRequest(requestModel);
        // The waiting view is hidden in both listener callbacks.
        waitingView.display();
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Bundle bundle;
            switch (v.getId()) {
                case R.id.findBtn:
                    bundle = new Bundle();
                    bundle.putInt("SelectedTab", 0);
                    // findBtn returns to MainActivity with tab 0 selected.
                    ActivityManager.getInstance().junmpTo(MainActivity.class, true, bundle);
                    break;
                case R.id.cartNumLayout:
                    bundle = new Bundle();
                    bundle.putString("source", EnumBuriedPoint.I_OFTEN_BY_IT.source);
                    ActivityManager.getInstance().junmpTo(CartActivity.class,false,bundle);
                    break;
                // Covers the toolbar navigation icon, which shares this listener.
                default:
                    ActivityManager.getInstance().back();
                    break;
            }
        }
    };
    PromoteProductsService.PromoteProductsServiceListener promoteProductsServiceListener = new PromoteProductsService.PromoteProductsServiceListener() {

        @Override
        public void onSuccess(List<ProductModel> list) {
            waitingView.hide();
            // Called on every reply so the pull gesture is released whatever the outcome.
            pullToRefreshLayout.onRefreshComplete();
            pullToRefreshLayout.setVisibility(View.VISIBLE);
            noResultLayout.setVisibility(View.GONE);
            List<Object> dataList = new ArrayList<Object>();
            if (refreshType == HEADERDATA) {
                if (CommonTools.isListEmpty(list)) {
                    // An empty first page swaps the list for noResultLayout.
                    pullToRefreshLayout.setVisibility(View.GONE);
                    noResultLayout.setVisibility(View.VISIBLE);
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        ProductModel model = list.get(i);
                        // Positions count from 0 within the replaced list.
                        model.position = i;
                    }
                    dataList.addAll(list);
                    productsGridAdapter.setDataList(dataList);
                    productsGridAdapter.setActiveFlag(false);
                }
            } else if (refreshType == FOOTERDATA) {
                if (CommonTools.isListEmpty(list)) {
                    // Gives back the page taken in getDataRequest, without going below 1.
                    if (pagenumber > 1) pagenumber--;
                    CommonTools.showToast("已经到最后一页了~");
                } else {
                    int dataListSize = productsGridAdapter.getDataListSize();
                    for (int i = 0; i < list.size(); i++) {
                        ProductModel model = list.get(i);
                        // With 20 products already shown, a new page of 10 gets positions 20 to
                        // 29.
                        model.position = dataListSize + i;
                    }
                    dataList.addAll(list);
                    productsGridAdapter.addDataList(dataList);
                }
            }
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            pullToRefreshLayout.onRefreshComplete();
            // Only a load-more undoes the page bump. A failed refresh keeps pagenumber at 1.
            if (refreshType == FOOTERDATA) {
                if (pagenumber > 1) pagenumber--;
            }
            CommonTools.showToast(msg);
        }
    };
    /**
     * Gives callers the badge container view.
     */
    public View getCartView() {
        return cartNumLayout;
    }
}
