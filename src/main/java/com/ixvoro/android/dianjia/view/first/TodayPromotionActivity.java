/*
 * Shows today's promotions in a two-column grid, with a full-width title row first, plus a cart
 * amount badge. onCreate binds the views, sets up the grid and posts the current cart amount, then
 * requests the promotions. The service listener fills the shared mList and hands it to the
 * adapter, or shows the empty view instead. Cart amount updates arrive through onReceiveMessage
 * and are posted as what=1 messages to the handler, which formats or hides tvCartNum.
 */
package com.ixvoro.android.dianjia.view.first;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.ProductModel;
import com.ixvoro.android.dianjia.model.response.TodayPromotionItemModel;
import com.ixvoro.android.dianjia.service.GetTodayPromotionService;
import com.ixvoro.android.dianjia.service.ShoppingCarManagerService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.EnumBuriedPoint;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.cart.CartActivity;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class TodayPromotionActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rv_skus)//列表
            RecyclerView rvSkus;
    @Bind(R.id.tv_cart_num)//显示购物车图标金额
            TextView tvCartNum;
    @Bind(R.id.ll_emtpy)//空view
            LinearLayout llEmpty;
    private TodayPromotionAdapter mAdapter;

    /**
     * Grid column count; it is also the span a full-width row takes, and the size threshold onFail
     * checks.
     */
    private final int SPAN_SIZE = 2;//每行的列数

    /**
     * Shared by the span lookup and the listener: a "title" String followed by one entry per
     * promotion; it stays null until the first successful load.
     */
    private List<Object> mList;
    private WaitingView waitingView;//加载框

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_promotion);
        // Views must be bound before initView, which uses toolbar and rvSkus, and initView must
        // create waitingView before getNetData displays it.
        ButterKnife.bind(this);
        initView();
        getNetData();
    }

    //监听消息队列 为了实时更新购物车金额
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what=1 carries an amount; any other message falls through the switch and hides
            // the badge.
            switch (msg.what) {
                case 1://更新购物车金额
                    String amount = (String) msg.obj;
                    if (StringUtil.isEmpty(amount)) {
                        tvCartNum.setVisibility(View.GONE);
                        return;
                    }
                    try {
                        double amountD = Double.valueOf(amount);
                        // The branch is picked by compareMoney of the amount against 0, 100 and
                        // 9999: the first branch hides the badge, the second shows the raw string,
                        // the third drops the fraction with Math.floor, and the last shows the
                        // capped text 9999+.
                        if (CommonTools.compareMoney(0, amountD) >= 0) {
                            tvCartNum.setVisibility(View.GONE);
                            return;
                        } else if (CommonTools.compareMoney(0, amountD) < 0 && CommonTools.compareMoney(100, amountD) > 0) {
                            tvCartNum.setText("¥" + amount);
                        } else if (CommonTools.compareMoney(9999, amountD) >= 0) {
                            tvCartNum.setText("¥" + (int) Math.floor(amountD));
                        } else {
                            tvCartNum.setText("¥" + "9999+");
                        }
                        tvCartNum.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        tvCartNum.setVisibility(View.GONE);
                        return;
                    }
                    return;
                default:
                    break;
            }
            tvCartNum.setVisibility(View.GONE);
        }
    };

    @Override
    public void onReceiveBundle(Bundle bundle) {

    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {
        // Only messages carrying actualAmount update the badge; the value is handed to the handler
        // rather than set on the view here.
        if (params.containsKey("actualAmount")) {
            String amount = (String) params.get("actualAmount");
            Message msg = handler.obtainMessage();
            msg.obj = amount;
            msg.what = 1;
            handler.sendMessage(msg);
        }
    }

    private void initView() {
        waitingView = new WaitingView(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });
        mAdapter = new TodayPromotionAdapter(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, SPAN_SIZE);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Returning 0 covers lookups made before mList exists. A String such as "title"
                // fills the whole row, a ProductModel takes one of the two columns, and any other
                // type also fills the row.
                if (mList == null || mList.isEmpty()) {
                    return 0;
                }
                Object obj = mList.get(position);
                if (obj instanceof String) {
                    return SPAN_SIZE;
                } else if (obj instanceof ProductModel) {
                    return 1;
                }
                return SPAN_SIZE;
            }
        });
        rvSkus.setLayoutManager(gridLayoutManager);
        rvSkus.setAdapter(mAdapter);
        // Posts the amount held by ShoppingCarManagerService so the badge is set from the start,
        // before any actualAmount message arrives.
        Message msg = handler.obtainMessage();
        msg.obj = ShoppingCarManagerService.getInstance().getShoppingCarAmount();
        msg.what = 1;
        handler.sendMessage(msg);
    }

    //联网请求 获取今日推荐列表
    private void getNetData() {
        GetTodayPromotionService getService = new GetTodayPromotionService(getListener);
        getService.sendRequest();
        // The waiting view stays up until onSuccess or onFail hides it.
        waitingView.display();

    }

    //回调
    GetTodayPromotionService.GetTodayPromotionListener getListener = new GetTodayPromotionService.GetTodayPromotionListener() {
        @Override
        public void onSuccess(List<TodayPromotionItemModel> promotions) {
            if (promotions == null || promotions.isEmpty()) {
                llEmpty.setVisibility(View.VISIBLE);
                rvSkus.setVisibility(View.GONE);
                waitingView.hide();
                return;
            }
            llEmpty.setVisibility(View.GONE);
            rvSkus.setVisibility(View.VISIBLE);
            // The same list object is reused and cleared so the span lookup and the adapter keep
            // seeing one list; for example, three promotions give four entries: "title" plus three
            // skus.
            if (mList == null) {
                mList = new ArrayList<>();
            } else {
                mList.clear();
            }
            mList.add("title");
            for (TodayPromotionItemModel item : promotions) {
                mList.add(item.sku);
            }
            mAdapter.setData(mList);
            waitingView.hide();
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
            // A size below SPAN_SIZE means no promotion entries were loaded, at most the title;
            // otherwise the earlier list stays visible after the toast.
            if (mList == null || mList.size() < (SPAN_SIZE)) {
                llEmpty.setVisibility(View.VISIBLE);
                rvSkus.setVisibility(View.GONE);
            }
        }
    };

    //进入购物车
    @OnClick(R.id.go_to_cart)
    public void goToCart() {
        Bundle bundle = new Bundle();
        // Tags the cart screen with this page as its source before jumping there.
        bundle.putString("source", EnumBuriedPoint.TODAYDETAILS.source);
        ActivityManager.getInstance().junmpTo(CartActivity.class, false, bundle);
    }


    @Override
    public void onBackPressed() {
        // Back goes through ActivityManager rather than super.onBackPressed.
        ActivityManager.getInstance().back();
    }

    @Override
    public void onResume() {
        // Each resume records a tracking event with an empty property object.
        super.onResume();
        JSONObject eventObject = new JSONObject();
        ZhugeSDK.getInstance().track(getApplicationContext(), "今日推荐-更多", eventObject);

    }
}
