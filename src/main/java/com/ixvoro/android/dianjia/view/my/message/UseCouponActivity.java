/*
 * Lists the products that a coupon can be used on, paging them from GetSkusUseCouponService, and
 * shows a cart amount badge that opens the cart. onReceiveBundle takes the coupon code and starts
 * the first load. getNetData then adjusts mPageNumber according to a type code (1 first load, 2
 * pull-down, 3 load more) and sends a new request. getListener reads the same code to rebuild or
 * extend mList, to roll back the page number or to show the empty view. A rebuilt list holds the
 * coupon first and then the products. A ZhugeSDK event is tracked on each successful first load,
 * and on each resume once data exists.
 */
package com.ixvoro.android.dianjia.view.my.message;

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

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.ProductModel;
import com.ixvoro.android.dianjia.model.response.UsableSkusModel;
import com.ixvoro.android.dianjia.service.GetSkusUseCouponService;
import com.ixvoro.android.dianjia.service.ShoppingCarManagerService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.EnumBuriedPoint;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.cart.CartActivity;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 使用优惠券,并列表商品
 */
public class UseCouponActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rv_skus)
    RecyclerView rvSkus;
    @Bind(R.id.swipe_ly)
    PullToRefreshLayout pullToRefresh;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;

    @Bind(R.id.tv_cartNum)
    TextView cartNumTV;
    @Bind(R.id.fl_cartLayout)
    RelativeLayout mRlCartNumLayout;
    private String mCouponCode;
    private UseCouponAdapter mAdapter;
    /**
     * Starts at 0. The first load saves that 0 into mPreviousPageNumber and requests page 1.
     */
    private int mPageNumber;
    private int mPreviousPageNumber;//page before the current refresh, restored when it fails
    /**
     * The same list object is cleared and refilled on refresh and extended on load-more, then set
     * on mAdapter again each time.
     */
    private List<Object> mList;
    private WaitingView waitingView;
    /**
     * Assigned only when coupon and pageInfo are both non-null, which is what lets zhuGeIO
     * dereference them.
     */
    private UsableSkusModel skusModel;
    private String useRange;


    /**
     * Each request uses a new service, and all of them report here.
     */
    GetSkusUseCouponService.GetSkusUseCouponListener getListener = new GetSkusUseCouponService.GetSkusUseCouponListener() {

        @Override
        public void onSuccess(UsableSkusModel model, int type) {
            // Coupon and pageInfo are both required. Without them the empty view is shown on first
            // load, and skusModel stays as before.
            if (model != null && model.coupon != null && model.pageInfo != null) {
                skusModel = model;
                // Tracking fires only for a first load, and onResume covers later returns to the
                // page.
                if (1 == type) {
                    zhuGeIO();
                }
                switch (type) {
                    case 1:
                    case 2:
                        pullToRefresh.onHeaderRefreshComplete();
                        // An empty first page or refresh clears the adapter and puts llEmpty in
                        // place of the list.
                        if (model.pageInfo.list == null || model.pageInfo.list.isEmpty()) {
                            llEmpty.setVisibility(View.VISIBLE);
                            pullToRefresh.setVisibility(View.GONE);
                            mAdapter.setData(null);
                            mAdapter.setActiveFlag(false);
                        } else {
                            if (mList == null) {
                                mList = new ArrayList<>();
                            } else {
                                mList.clear();
                            }
                            if (model.coupon != null) {
                                mList.add(model.coupon);
                                mAdapter.setActiveFlag(true);
                            } else {
                                mAdapter.setActiveFlag(false);
                            }
                            // Positions count only the products from 0, so product i sits at mList
                            // index i + 1, behind the coupon.
                            for (int i = 0; i < model.pageInfo.list.size(); i++) {
                                ProductModel productModel = model.pageInfo.list.get(i);
                                productModel.position = i;
                            }
                            mList.addAll(model.pageInfo.list);
                            mAdapter.setData(mList);

                            llEmpty.setVisibility(View.GONE);
                            pullToRefresh.setVisibility(View.VISIBLE);
                        }

                        break;
                    case 3:
                        pullToRefresh.onFooterRefreshComplete();
                        // An empty page undoes the increment made by getNetData. For example,
                        // asking for page 5 with nothing left puts mPageNumber back to 4.
                        if (model.pageInfo.list == null || model.pageInfo.list.isEmpty()) {
                            if (mPageNumber > 1) {
                                mPageNumber--;
                            }
                            CommonTools.showToast("已经是最后一页了!");
                        } else {
                            if (mList == null) {
                                mList = new ArrayList<>();
                            }
                            // Numbering continues from the adapter's current size. If
                            // getDataListSize returns 21, a new page of 20 products gets positions
                            // 21 to 40.
                            int dataListSize = mAdapter.getDataListSize();
                            for (int i = 0; i < model.pageInfo.list.size(); i++) {
                                ProductModel productModel = model.pageInfo.list.get(i);
                                productModel.position = dataListSize + i;
                            }
                            mList.addAll(model.pageInfo.list);
                            mAdapter.setData(mList);
                        }
                        break;
                }
                waitingView.hide();
            } else {
                // An incomplete model is handled like a failure for page bookkeeping: load-more
                // steps back a page, pull-down restores the saved page, and the matching indicator
                // is ended.
                if (3 == type) {
                    if (mPageNumber > 1) {
                        mPageNumber--;
                    }
                    pullToRefresh.onFooterRefreshComplete();
                } else {
                    if (2 == type) {
                        mPageNumber = mPreviousPageNumber;
                    }
                    pullToRefresh.onHeaderRefreshComplete();
                }
                // Only the first load falls back to the empty view; a refresh or load-more keeps
                // what is already shown.
                if (1 == type) {
                    llEmpty.setVisibility(View.VISIBLE);
                    pullToRefresh.setVisibility(View.GONE);
                }
                waitingView.hide();
            }

        }

        @Override
        public void onFail(String msg, int type) {
            waitingView.hide();
            CommonTools.showToast(msg);
            // The same rollback as the incomplete-model branch, except that a failed first load
            // does not switch to the empty view.
            switch (type) {
                case 1:
                    pullToRefresh.onHeaderRefreshComplete();
                    break;
                case 2:
                    mPageNumber = mPreviousPageNumber;
                    pullToRefresh.onHeaderRefreshComplete();
                    break;
                case 3:
                    if (mPageNumber > 1) {
                        mPageNumber--;
                    }
                    pullToRefresh.onFooterRefreshComplete();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_coupon_skulist);
        // Binding must come before initView, which uses toolbar, pullToRefresh, rvSkus and
        // cartNumTV.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        waitingView = new WaitingView(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });
        pullToRefresh.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onFooterRefresh(View view) {
                getNetData(3);
            }

            @Override
            public void onHeaderRefresh(View view) {
                getNetData(2);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvSkus.setLayoutManager(linearLayoutManager);

        mAdapter = new UseCouponAdapter(this, linearLayoutManager);
        rvSkus.setAdapter(mAdapter);

        // 设置购物车金额
        if (!StringUtil.isEmpty(ShoppingCarManagerService.getInstance().getShoppingCarAmount())) {
            setCartAmount(ShoppingCarManagerService.getInstance().getShoppingCarAmount());
        }
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {
        if (bundle != null) {
            // Without a couponCode nothing is loaded, and mCouponCode stays null for any later
            // refresh.
            if (bundle.containsKey("couponCode")) {
                mCouponCode = bundle.getString("couponCode");
                getNetData(1);
            }
            if (bundle.containsKey("useRange")) {
                useRange = bundle.getString("useRange");
            }
        }
    }

    // type: 1 first load, 2 pull-down refresh, 3 load more
    private void getNetData(int type) {
        switch (type) {
            case 1:
            case 2:
                // Example: after three load-mores mPageNumber is 4. A pull-down saves 4 and asks
                // for page 1; if that fails, the callbacks put 4 back so the next load-more asks
                // for page 5.
                mPreviousPageNumber = mPageNumber;
                mPageNumber = 1;
                break;
            case 3:
                mPageNumber++;
                break;
        }

        GetSkusUseCouponService getService = new GetSkusUseCouponService(getListener);
        getService.sendRequest(mCouponCode, mPageNumber, type);
        // Shown for every type, including load-more. Both callbacks hide it on every path.
        waitingView.display();
    }

    @OnClick(R.id.fl_cartLayout)
    public void onClick() {
        Bundle bundle = new Bundle();
        bundle.putString("source", EnumBuriedPoint.COUPONS_TO_USE_PAGE.source);
        ActivityManager.getInstance().junmpTo(CartActivity.class, false, bundle);
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {
        // Only an actualAmount entry updates the badge, and its value is cast to String.
        if (params != null && params.containsKey("actualAmount")) {
            String amount = (String) params.get("actualAmount");
            setCartAmount(amount);
        }
    }

    /**
     * 设置购物车合计金额
     *
     * @param amount
     */
    private void setCartAmount(String amount) {
        // Reading compareMoney as the inline comments describe it: "0" hides the badge and "56.8"
        // shows "¥56.8" unchanged. "250.75" shows "¥250", since (int) Math.floor(250.75) is 250,
        // and "12000" shows "¥9999+".
        if (StringUtil.isEmpty(amount)) {
            cartNumTV.setVisibility(View.GONE);
        } else {
            // Text that is not numeric makes Double.valueOf throw NumberFormatException, which the
            // catch handles by hiding the badge.
            try {
                double amountD = Double.valueOf(amount);
                if (CommonTools.compareMoney(0.0, amountD) >= 0) {//小于等于0的不显示
                    cartNumTV.setVisibility(View.GONE);
                } else {
                    if (CommonTools.compareMoney(0.0, amountD) < 0 && CommonTools.compareMoney(100.0, amountD) > 0) {//1分钱-100块钱，直接显示
                        cartNumTV.setText("¥" + amount);
                    } else if (CommonTools.compareMoney(9999.0, amountD) >= 0) {//100到9999块的向下取整
                        cartNumTV.setText("¥" + (int) Math.floor(amountD));
                    } else {//其他的显示九千九百九十九以上
                        cartNumTV.setText("¥9999+");
                    }
                    cartNumTV.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                cartNumTV.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Neither the back key nor the toolbar arrow calls super; both go through
        // ActivityManager.back.
        ActivityManager.getInstance().back();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guarded because zhuGeIO dereferences skusModel, which is set only by a complete
        // response.
        if (skusModel != null) {
            zhuGeIO();
        }
    }

    /**
     * 诸葛IO埋点：优惠券去使用商品列表
     */
    private void zhuGeIO() {
        // A JSONException stops the remaining puts, but the event is still tracked with the keys
        // already added.
        JSONObject couponObject = new JSONObject();
        try {
            couponObject.put("面额", skusModel.coupon.amountStr);
            couponObject.put("优惠券ID", skusModel.coupon.couponCode);
            couponObject.put("适用范围", useRange);
            couponObject.put("优惠券名称", skusModel.coupon.couponName);
            couponObject.put("商品数量", skusModel.pageInfo.fullListSize);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        ZhugeSDK.getInstance().track(getApplicationContext(), "优惠券去使用商品列表", couponObject);
    }

    /**
     * Returns the bound cart layout; it is null after the binder's unbind.
     */
    public View getCartView() {
        return mRlCartNumLayout;
    }
}
