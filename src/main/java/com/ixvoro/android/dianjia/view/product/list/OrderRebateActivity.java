/*
 * Shows a paged product list for either an order-rebate activity or a supplier, chosen by the
 * bundle handed to onReceiveBundle. A load type of 1 (first load), 2 (pull-down reload) or 3
 * (pull-up for the next page) flows from onReceiveBundle or the pull-to-refresh callbacks into
 * getSupplierData or getNetData. Those reset or advance a page number and send a request, and the
 * listener then replaces or appends adapter rows and ends the matching refresh indicator. The cart
 * badge shows the cart amount, which is updated from incoming messages, and tapping it opens
 * CartActivity with a source tag.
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
import butterknife.OnClick;

import com.ixvoro.android.dianjia.BaseApplication;
import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.request.OrderRebateRequestModel;
import com.ixvoro.android.dianjia.model.response.ActiveRegulation;
import com.ixvoro.android.dianjia.model.response.OrderRebateInfoModel;
import com.ixvoro.android.dianjia.model.response.ProductModel;
import com.ixvoro.android.dianjia.model.response.ProductsSupplierModel;
import com.ixvoro.android.dianjia.service.GetProductsInActiveService;
import com.ixvoro.android.dianjia.service.GetProductsSupplierService;
import com.ixvoro.android.dianjia.service.ShoppingCarManagerService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.EnumBuriedPoint;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.cart.CartActivity;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderRebateActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rv_skus)
    RecyclerView rvSkus;
    @Bind(R.id.pull_to_refresh)
    PullToRefreshLayout pullToRefresh;
    @Bind(R.id.tv_cat_num)
    TextView cartNumTV;
    @Bind(R.id.rl_active)
    RelativeLayout rlActive;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;
    @Bind(R.id.rl_cart_num_layout)
    RelativeLayout mRlCartNumLayout;

    /**
     * Created lazily in onReceiveBundle and only on the rebate path; getNetData dereferences it,
     * so rebate loads rely on a non-supplier bundle having arrived first.
     */
    private OrderRebateRequestModel requestModel;//请求实体类
    private OrderRebateAdapter mAdapter;//列表适配器
    /**
     * Only the supplier path uses this counter; the rebate path keeps its page in
     * requestModel.pageNumber instead.
     */
    private int pageNumber;//列表页码 点优惠需要使用从 1 开始

    private WaitingView waitingView;

    /**
     * Both start empty and are overwritten by the bundle and again by each successful supplier
     * response, so later page requests use the code the server returned.
     */
    private String supplierCode = "";
    private String supplierName = "";
    /**
     * Decides which loader the refresh callbacks call; it is true only when the last bundle
     * carried a "supplierCode" key.
     */
    private boolean fromSupplier = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_hot);
        // Binding must follow setContentView so the ids resolve, and must precede initView, which
        // uses the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 初始化UI
     */
    private void initView() {
        waitingView = new WaitingView(this);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvSkus.setLayoutManager(linearLayoutManager);
        mAdapter = new OrderRebateAdapter(this, linearLayoutManager);
        rvSkus.setAdapter(mAdapter);


        // A pull-up asks for type 3 (the next page), a pull-down for type 2 (reload from page 1),
        // on whichever path fromSupplier currently selects.
        pullToRefresh.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onFooterRefresh(View view) {
                if (fromSupplier)
                    getSupplierData(3);
                else
                    getNetData(3);
            }

            @Override
            public void onHeaderRefresh(View view) {

                if (fromSupplier)
                    getSupplierData(2);
                else
                    getNetData(2);
            }
        });


        // Fills the badge once at start-up; later changes arrive through onReceiveMessage.
        if (!StringUtil.isEmpty(ShoppingCarManagerService.getInstance().getShoppingCarAmount())) {//购物车金额
            setCartAmount(ShoppingCarManagerService.getInstance().getShoppingCarAmount());
        }
    }


    @Override
    public void onReceiveBundle(Bundle bundle) {

        // A null bundle triggers no load at all.
        if (bundle != null) {

            // Reset on every bundle so that one without "supplierCode" takes the rebate path even
            // after an earlier supplier bundle; supplierCode itself keeps its old value.
            fromSupplier = false;

            if (bundle.containsKey("supplierCode")) {

                fromSupplier = true;
                supplierCode = bundle.getString("supplierCode");
            }
            // A name without a code is only stored; the rebate path titles the toolbar from
            // "ActiveName" instead.
            if (bundle.containsKey("supplierName")) {

                supplierName = bundle.getString("supplierName");
            }

            if (fromSupplier) {
                toolbar.setTitle(supplierName);
                getSupplierData(1);
            } else {

                // The model is reused across bundles, so the fields set below overwrite those of
                // the previous activity.
                if (requestModel == null) {
                    requestModel = new OrderRebateRequestModel();
                }

                //下单优惠
                requestModel.orderRebateId = bundle.getLong("ActiveId");
                requestModel.orderRebateSkuRangeType = bundle.getInt("RangeType");

                toolbar.setTitle(bundle.getString("ActiveName"));
                getNetData(1);
            }


        }


    }

    /**
     * 下单优惠供应商 查询数据列表
     */
    private void getSupplierData(int typeInitData) {

        // Types 1 and 2 restart at page 1, and type 3 advances before the request so it asks for
        // the next page. The failure and empty-page branches undo that step: page 2 loaded, a
        // pull-up sends 3, and an empty reply puts it back to 2.
        switch (typeInitData) {
            case 1:
            case 2:
                pageNumber = 1;
                break;
            case 3:
                pageNumber++;
                break;
            default:
                break;
        }
        GetProductsSupplierService supplierService=new GetProductsSupplierService(new GetProductsSupplierService.GetProductsInActiveListener() {
            @Override
            public void onSuccess(ProductsSupplierModel goodsSupplierModel, int type) {

                // A null model or null pageInfo skips the switch and shows the empty view, ending
                // whichever indicator the type started.
                if (goodsSupplierModel != null && goodsSupplierModel.pageInfo != null) {

                    switch (type) {
                        case 1:
                        case 2:
                            pullToRefresh.onHeaderRefreshComplete();
                            if (goodsSupplierModel.pageInfo.list != null && !goodsSupplierModel.pageInfo.list.isEmpty()) {

                                List<Object> list = new ArrayList<Object>();

                                // A header row is built locally and placed first. It carries the
                                // supplier's promote text and a fixed label, so product rows start
                                // at list index 1.
                                goodsSupplierModel.pageInfo.orderRebate = new ActiveRegulation();
                                if (goodsSupplierModel.supplierInfo != null) {
                                    goodsSupplierModel.pageInfo.orderRebate.skuRegulationStr = goodsSupplierModel.supplierInfo.promote;

                                    // Adopting the returned code and short name means footer loads
                                    // request the supplier the server confirmed.
                                    supplierCode = goodsSupplierModel.supplierInfo.supplierCode;
                                    supplierName = goodsSupplierModel.supplierInfo.supplierShortName;
                                    toolbar.setTitle(supplierName);

                                }

                                goodsSupplierModel.pageInfo.orderRebate.lable = "起送";
                                list.add(goodsSupplierModel.pageInfo.orderRebate);

                                // position is each product's 0-based index among products only;
                                // the header row is not counted.
                                for (int i = 0; i < goodsSupplierModel.pageInfo.list.size(); i++) {
                                    ProductModel o = goodsSupplierModel.pageInfo.list.get(i);
                                    o.position = i;
                                }

                                list.addAll(goodsSupplierModel.pageInfo.list);

                                mAdapter.setDataList(list);

                                mAdapter.setActiveFlag(true);
                                llEmpty.setVisibility(View.GONE);
                                rlActive.setVisibility(View.VISIBLE);

                            } else {
                                llEmpty.setVisibility(View.VISIBLE);
                                rlActive.setVisibility(View.GONE);
                                mAdapter.setDataList(null);
                                mAdapter.setActiveFlag(false);
                            }

                            break;
                        case 3:
                            pullToRefresh.onFooterRefreshComplete();
                            if (goodsSupplierModel.pageInfo.list != null && !goodsSupplierModel.pageInfo.list.isEmpty()) {

                                List<Object> skus = new ArrayList<Object>();
                                // New items continue numbering from the adapter's current size; a
                                // size of 21 numbers the first new product 21.
                                int dataListSize = mAdapter.getDataListSize();
                                for (int i = 0; i < goodsSupplierModel.pageInfo.list.size(); i++) {

                                    ProductModel o = goodsSupplierModel.pageInfo.list.get(i);
                                    o.position = dataListSize + i;
                                }


                                skus.addAll(goodsSupplierModel.pageInfo.list);

                                mAdapter.addDataList(skus);

                            } else {
                                // An empty page means there is nothing further, so the increment
                                // is undone and the next pull-up asks for the same page again.
                                if (pageNumber > 1) {
                                    pageNumber = pageNumber - 1;
                                }
                                CommonTools.showToast("已经是最后一页了!");
                            }
                            break;
                        default:
                            break;
                    }
                    waitingView.hide();
                } else {
                    waitingView.hide();
                    if (type == 3) {
                        pullToRefresh.onFooterRefreshComplete();
                    } else {
                        pullToRefresh.onHeaderRefreshComplete();
                    }
                    llEmpty.setVisibility(View.VISIBLE);
                    rlActive.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(String errorMessage, int typeInitData) {
                // The parameter shadows the outer typeInitData but carries the type the service
                // reports back; type 3 failures roll the page back just like an empty page.
                waitingView.hide();
                CommonTools.showToast(errorMessage);
                switch (typeInitData) {
                    case 1:
                        pullToRefresh.onHeaderRefreshComplete();
                        break;
                    case 2:
                        pullToRefresh.onHeaderRefreshComplete();
                        break;
                    case 3:
                        if (pageNumber > 1) {
                            pageNumber = pageNumber - 1;
                        }
                        pullToRefresh.onFooterRefreshComplete();
                        break;
                    default:
                        break;
                }
            }
        });
        // The page computed above is sent, and the waiting view is shown afterwards; every
        // listener branch hides it again.
        supplierService.sendRequest(pageNumber,supplierCode,typeInitData);

        waitingView.display();

    }

    /**
     * 下单优惠 查询数据列表
     */
    private void getNetData(int type) {
        // Same page scheme as getSupplierData, but kept on requestModel.pageNumber, which is sent
        // as part of the model.
        switch (type) {
            case 1:
            case 2:
                requestModel.pageNumber = 1;
                break;
            case 3:
                requestModel.pageNumber++;
                break;
            default:
                break;
        }
        // A new service object is created per request, but all of them report to the single
        // getListener field.
        GetProductsInActiveService getService = new GetProductsInActiveService(getListener);
        getService.sendRequest(requestModel, type);
        waitingView.display();
    }

    /**
     * Shared by every rebate request; the type passed back selects replace (1 or 2) versus append
     * (3).
     */
    GetProductsInActiveService.GetProductsInActiveListener getListener = new GetProductsInActiveService.GetProductsInActiveListener() {
        @Override
        public void onSuccess(OrderRebateInfoModel orderRebateInfoModel, int type) {

            // Only a null model or list is treated as a failure; a missing orderRebate just means
            // no header row.
            if (orderRebateInfoModel != null && orderRebateInfoModel.list != null) {

                switch (type) {
                    case 1:
                    case 2:
                        pullToRefresh.onHeaderRefreshComplete();
                        if (orderRebateInfoModel.list != null && !orderRebateInfoModel.list.isEmpty()) {

                            List<Object> list = new ArrayList<Object>();
                            // The header row and the adapter's active flag go together: both are
                            // present only when the response carries an orderRebate.
                            if (orderRebateInfoModel.orderRebate != null) {
                                list.add(orderRebateInfoModel.orderRebate);
                                mAdapter.setActiveFlag(true);
                            } else {
                                mAdapter.setActiveFlag(false);
                            }

                            // As on the supplier path, positions count products only, from 0,
                            // ignoring any header row.
                            for (int i = 0; i < orderRebateInfoModel.list.size(); i++) {
                                ProductModel o = orderRebateInfoModel.list.get(i);
                                o.position = i;
                            }

                            list.addAll(orderRebateInfoModel.list);

                            mAdapter.setDataList(list);

                            llEmpty.setVisibility(View.GONE);
                            rlActive.setVisibility(View.VISIBLE);
                        } else {
                            llEmpty.setVisibility(View.VISIBLE);
                            rlActive.setVisibility(View.GONE);
                            mAdapter.setDataList(null);
                            mAdapter.setActiveFlag(false);
                        }

                        break;
                    case 3:
                        pullToRefresh.onFooterRefreshComplete();
                        if (orderRebateInfoModel.list != null && !orderRebateInfoModel.list.isEmpty()) {

                            List<Object> skus = new ArrayList<Object>();
                            int listSize = mAdapter.getDataListSize();
                            for (int i = 0; i < orderRebateInfoModel.list.size(); i++) {

                                ProductModel o = orderRebateInfoModel.list.get(i);
                                o.position = listSize + i;
                            }

                            skus.addAll(orderRebateInfoModel.list);

                            mAdapter.addDataList(skus);
                        } else {
                            // An empty next page rolls the increment back so a later pull-up
                            // retries the same page number.
                            if (requestModel.pageNumber > 1) {
                                requestModel.pageNumber--;
                            }
                            CommonTools.showToast("已经是最后一页了!");
                        }
                        break;
                }

                waitingView.hide();

            } else {
                waitingView.hide();
                if (type == 3) {
                    pullToRefresh.onFooterRefreshComplete();
                } else {
                    pullToRefresh.onHeaderRefreshComplete();
                }
                llEmpty.setVisibility(View.VISIBLE);
                rlActive.setVisibility(View.GONE);            }
        }

        @Override
        public void onFail(String failMessage, int type) {
            waitingView.hide();
            CommonTools.showToast(failMessage);
            // Types other than 1 to 3 only hide the waiting view and show the toast, leaving any
            // indicator running.
            switch (type) {
                case 1:
                    pullToRefresh.onHeaderRefreshComplete();
                    break;
                case 2:
                    pullToRefresh.onHeaderRefreshComplete();
                    break;
                case 3:
                    if (requestModel.pageNumber > 1) {
                        requestModel.pageNumber--;
                    }
                    pullToRefresh.onFooterRefreshComplete();
                    break;
            }
        }
    };

    @Override
    public void onReceiveMessage(HashMap<String, Object> obj) {
        // The "actualAmount" value must be a String; the cast throws for any other type.
        if (obj != null && obj.containsKey("actualAmount")) {
            String amount = (String) obj.get("actualAmount");
            setCartAmount(amount);
        }
    }


    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }

    @OnClick(R.id.rl_cart_num_layout)
    public void onClick() {

        Bundle bundles = new Bundle();

        String tempSource = getSourceString();
        bundles.putString("source", tempSource);
        ActivityManager.getInstance().junmpTo(CartActivity.class, false, bundles);
    }

    /**
     * 获取前一个页面来源点击标签
     */
    private String getSourceString() {

        String tempSource = "";

        // An empty tag is returned unless the application's index is above 0 and its temp label is
        // 1, 2 or 3, each of which maps to one buried-point source.
        int index = BaseApplication.getInstance().getIndex();
        if (index > 0)
        {
            if (BaseApplication.getInstance().getTempLable() == 1) {//商品列表-->
                tempSource = EnumBuriedPoint.GO_TO_THE_LIST.source;
            } else if (BaseApplication.getInstance().getTempLable() == 2) {
                tempSource = EnumBuriedPoint.RECTION_GO_TO_THE_LIST.source;
            } else if (BaseApplication.getInstance().getTempLable() == 3) {//商品详情-->
                tempSource = EnumBuriedPoint.COMMODITY_DETAILS_GO_TO_THE_LIST.source;
            }

        }

        return tempSource;
    }

    /**
     * Taking compareMoney(a, b) as a against b: empty, unparsable or non-positive amounts hide the
     * badge. Amounts below 100 keep their original text ("45.5" shows ¥45.5), amounts from 100 to
     * 9999 are floored ("150.75" shows ¥150), and larger ones show ¥9999+.
     */
    private void setCartAmount(String amount) {

        if (StringUtil.isEmpty(amount)) {
            cartNumTV.setVisibility(View.GONE);
        } else {
            try {
                double amountD = Double.valueOf(amount);
                if (CommonTools.compareMoney(0, amountD) >= 0) {
                    cartNumTV.setVisibility(View.GONE);
                } else {
                    if (CommonTools.compareMoney(0, amountD) < 0 && CommonTools.compareMoney(100, amountD) > 0) {
                        cartNumTV.setText("¥" + amount);
                    } else {
                        if (CommonTools.compareMoney(9999, amountD) >= 0) {
                            cartNumTV.setText("¥" + (int) Math.floor(amountD));
                        } else {
                            cartNumTV.setText("¥9999+");
                        }
                    }
                    cartNumTV.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                cartNumTV.setVisibility(View.GONE);
            }


        }
    }

    /**
     * 获取购物车view
     */
    public View getCartView() {
        // Returns the bound cart layout, which is null once the binder's unbind has run.
        return mRlCartNumLayout;
    }

}
