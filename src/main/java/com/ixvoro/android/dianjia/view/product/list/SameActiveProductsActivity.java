/*
 * Lists the products of one promotion, chosen by ActiveId and RangeType from the bundle, in pages
 * with pull-down refresh and pull-up load-more, plus the same cart-total badge. The single
 * requestModel carries the regulation id, range type and current page. The refresh listeners move
 * its pageNumber and pass it to getDataRequest, and the service listener reads the same field to
 * decide between replacing and appending. The total page count comes from each first-page reply
 * and caps load-more. When a first page carries activeRegulation, that object is placed ahead of
 * the products.
 */
package com.ixvoro.android.dianjia.view.product.list;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.request.GetProductsByActivesRequestModel;
import com.ixvoro.android.dianjia.model.response.ProductModel;
import com.ixvoro.android.dianjia.model.response.TextSearchResultModel;
import com.ixvoro.android.dianjia.service.GetProductsByActivesService;
import com.ixvoro.android.dianjia.service.ShoppingCarManagerService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.EnumBuriedPoint;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.cart.CartActivity;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.DJRecyclerView;
import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 同一活动的所有商品
 */
public class SameActiveProductsActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.recyclerView)
    DJRecyclerView recyclerView;
    @Bind(R.id.refreshLayout)
    PullToRefreshLayout refreshLayout;
    @Bind(R.id.cart_num_tv)
    TextView cartNumTV;
    @Bind(R.id.cart_num_layout)
    RelativeLayout cartNumLayout;
    @Bind(R.id.llEmpty)
    LinearLayout llEmpty;
    private ProductsGridAdapter productsGridAdapter;
    private WaitingView waitingView;
    /**
     * Created in onReceiveBundle and null before then, which the refresh listener checks.
     */
    private GetProductsByActivesRequestModel requestModel;
    /**
     * Stays 0 until a first page with products arrives, so any pull-up before that only shows the
     * last-page toast.
     */
    private int pageCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_products_list);
        // bind must come after setContentView and before initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onReceiveBundle(Bundle params) {
        if (params != null) {
            // Reused across bundles, so a later bundle overwrites the id, range type and page of
            // the same object.
            if (requestModel == null) {
                requestModel = new GetProductsByActivesRequestModel();
            }
            requestModel.regulationId = params.getLong("ActiveId");
            toolbar.setTitle(params.getString("ActiveName"));
            requestModel.regulationSkuRangeType = params.getInt("RangeType");
            // Every new bundle restarts at page 1, which the listener treats as a full replace.
            requestModel.pageNumber = 1;
            getDataRequest(requestModel);
        }

    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {
        if (null != params) {
            if (params.containsKey("actualAmount")) {
                // The value is cast to String, so a different type under actualAmount throws
                // ClassCastException.
                String actualAmount = (String) params.get("actualAmount");
                setCartAmount(actualAmount);
            }
        }
    }

    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }


    private void initView() {
        waitingView = new WaitingView(this);
        toolbar.setNavigationOnClickListener(onClickListener);
        waitingView = new WaitingView(this);
        cartNumLayout.setOnClickListener(onClickListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        productsGridAdapter = new ProductsGridAdapter(this, layoutManager);
        recyclerView.setAdapter(productsGridAdapter);
        productsGridAdapter.setType(2);
        refreshLayout.setOnRefreshListener(onRefreshListener);
        // Fills the badge from the stored cart total before any message arrives.
        if (!StringUtil.isEmpty(ShoppingCarManagerService.getInstance().getShoppingCarAmount())){
            setCartAmount(ShoppingCarManagerService.getInstance().getShoppingCarAmount());
        }
    }

    /**
     * Hidden for an empty or unparseable string, or when compareMoney(0, value) is zero or above.
     * Otherwise it prints the raw text in the lowest band, floors to whole yuan up to 9999 (so
     * 250.75 shows ¥250), and prints ¥9999+ beyond that.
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
                    cartNumTV.setText("¥" + amount);
                } else if (CommonTools.compareMoney(9999, value) >= 0) {
                    int yuanValue = (int) Math.floor(value);
                    cartNumTV.setText("¥" + yuanValue);
                } else {
                    cartNumTV.setText("¥9999+");
                }
                cartNumTV.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            cartNumTV.setVisibility(View.GONE);
        }

    }


    PullToRefreshLayout.OnRefreshListener onRefreshListener = new PullToRefreshLayout.OnRefreshListener() {
        @Override
        public void onHeaderRefresh(View view) {
            // With no bundle received there is nothing to refresh.
            if (requestModel == null) return;
            requestModel.pageNumber = 1;
            getDataRequest(requestModel);
        }

        @Override
        public void onFooterRefresh(View view) {
            // With pageCount 3, pages 1 and 2 allow another request. At page 3 the else branch
            // runs and must end the gesture itself, because no reply will arrive to do it.
            if (requestModel != null && requestModel.pageNumber < pageCount) {
                requestModel.pageNumber++;
                getDataRequest(requestModel);
            } else {
                refreshLayout.onRefreshComplete();
                CommonTools.showToast("已经到最后一页了~");
            }
        }
    };

    /**
     * Every shown call passes the requestModel field. The listener reads that field's pageNumber,
     * so the two must be the same object.
     */
    public void getDataRequest(GetProductsByActivesRequestModel requestModel) {
        GetProductsByActivesService getProductsByActivesService = new GetProductsByActivesService(getProductsByActivesServiceListener);
        getProductsByActivesService.sendRequest(requestModel);
        waitingView.display();
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Bundle bundle;
            switch (v.getId()) {
                case R.id.cart_num_layout:
                    bundle = new Bundle();
                    // The cart opens with a different source tag from the promoted-products
                    // screen.
                    bundle.putString("source", EnumBuriedPoint.GO_TO_THE_LIST.source);
                    ActivityManager.getInstance().junmpTo(CartActivity.class, false, bundle);
                    break;
                // Covers the toolbar navigation icon.
                default:
                    ActivityManager.getInstance().back();
                    break;
            }
        }
    };
    GetProductsByActivesService.GetProductsByActivesServiceListener getProductsByActivesServiceListener = new GetProductsByActivesService.GetProductsByActivesServiceListener() {
        @Override
        public void onSuccess(TextSearchResultModel.ProductsPageInfo productsPageInfo) {
            waitingView.hide();
            // A null reply or an empty product list, on any page, swaps the list for llEmpty.
            if (productsPageInfo != null && !CommonTools.isListEmpty(productsPageInfo.list)) {
                if (requestModel.pageNumber == 1) {
                    // Rounds up: 45 products at 20 per page leave a remainder of 5, so pageCount
                    // is 45/20 + 1 = 3, while 40 products give exactly 2.
                    if (productsPageInfo.fullListSize % productsPageInfo.objectsPerPage == 0) {
                        pageCount = productsPageInfo.fullListSize / productsPageInfo.objectsPerPage;
                    } else {
                        pageCount = productsPageInfo.fullListSize / productsPageInfo.objectsPerPage + 1;
                    }
                    List<Object> list = new ArrayList<>();
                    // The regulation object becomes the first adapter entry, and setActiveFlag
                    // tells the adapter whether it is there.
                    if (productsPageInfo.activeRegulation != null) {
                        list.add(productsPageInfo.activeRegulation);
                        productsGridAdapter.setActiveFlag(true);
                    }else{
                        productsGridAdapter.setActiveFlag(false);
                    }
                    for (int i = 0; i < productsPageInfo.list.size(); i++) {
                        ProductModel model = productsPageInfo.list.get(i);
                        // Positions count products only and start at 0 even when the regulation
                        // entry sits in front of them.
                        model.position = i;
                    }
                    list.addAll(productsPageInfo.list);
                    productsGridAdapter.setDataList(list);
                    llEmpty.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    List<Object> list = new ArrayList<>();
                    // New products continue numbering from the adapter's current size, so 20 shown
                    // plus 10 new gives positions 20 to 29.
                    int dataListSize = productsGridAdapter.getDataListSize();
                    for (int i = 0; i < productsPageInfo.list.size(); i++) {
                        ProductModel model = productsPageInfo.list.get(i);
                        model.position = dataListSize + i;
                    }
                    list.addAll(productsPageInfo.list);
                    productsGridAdapter.addDataList(list);
                }
                refreshLayout.onRefreshComplete();

            } else {
                refreshLayout.onRefreshComplete();
                llEmpty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }

        }

        @Override
        public void onFail(String msg) {
            // Undoes the increment from onFooterRefresh so the next pull-up asks for the same page
            // again. Page 1 is never lowered.
            if (requestModel.pageNumber > 1) {
                requestModel.pageNumber--;
            }
            refreshLayout.onRefreshComplete();
            waitingView.hide();
        }
    };

    /**
     * Gives callers the badge container view.
     */
    public View getCartView() {
        return cartNumLayout;
    }
}
