/*
 * Lets the user choose which items of an order to return, and shows the selected count and refund
 * amount. onBundleReceive stores the order code and asks the presenter to load the order detail;
 * showOrderDetail then gives the adapter the row list the presenter builds. The adapter reports
 * row events through messageHandler, which either resets the summary or asks the presenter to
 * recalculate. Results come back through showCalculation, which updates the summary, tips and next
 * button. The next button passes the adapter's return requests to the presenter, which opens the
 * second return step.
 */
package com.ixvoro.business_my.order.return_first;

import app.util.AppUtils;
import app.util.GsonUtils;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.reslibrary.resp.OrderDetailResp;
import com.ixvoro.reslibrary.resp.OrderDetailSkuResp;
import com.ixvoro.reslibrary.resp.ReturnSkuCalculationResp;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import com.ixvoro.business_my.BusinessMyViewIds;

/**
 * 选择要退货的商品
 *
 */

@Route(path = "/my/order/return_first")
public class ReturnFirstActivity extends AbstractView<ReturnFirstView, ReturnFirstPresenter> implements ReturnFirstView {
    @BindView(BusinessMyViewIds.toolbar)
    Toolbar toolbar;
    @BindView(BusinessMyViewIds.activity_return_first_rv_list)
    RecyclerView mRvList;
    @BindView(BusinessMyViewIds.activity_return_first_tv_tips)
    TextView mTvTips;
    @BindView(BusinessMyViewIds.activity_return_first_tip_layout)
    LinearLayout mTipLayout;
    @BindView(BusinessMyViewIds.activity_return_first_tv_count)
    TextView mTvCount;
    @BindView(BusinessMyViewIds.activity_return_first_tv_next)
    TextView mTvNext;
    @BindView(BusinessMyViewIds.activity_return_first)
    LinearLayout mLlFirstParent;

    /**
     * Used as the base list that buildSkuList appends to; showOrderDetail clears it first so rows
     * from an earlier detail are not repeated.
     */
    private LinkedList<OrderDetailSkuResp> skuList = new LinkedList<>();

    private OrderDetailResp orderDetail;

    private ReturnFirstAdapter adapter;
    private String orderCode;
    private String fromWhere;

    public void initViews() {

        toolbar.setNavigationOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View v) {
                mPresenter.onDestroyPage();
            }
        });
        toolbar.setTitle("提交退货申请");

        // The adapter is given messageHandler so that its row events reach handleMessage on this
        // page.
        adapter = new ReturnFirstAdapter(this, messageHandler);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        mRvList.setLayoutManager(layoutManager);

        mRvList.setAdapter(adapter);

        // Starts the summary at zero items and "0.00". This also sets the presenter's
        // selectedCount to 0, so submitReturn rejects a submit made before any calculation.
        mTvCount.setText(mPresenter.makeCountText(0, "0.00"));

        mTvTips.setText("请至少选择1件退货商品");

        mTvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the requests built with argument 2 are serialised to JSON and sent on; the
                // presenter decides whether the submit may proceed.
                mPresenter.submitReturn(fromWhere, GsonUtils.toJson(adapter.buildReturnRequests(2)));
            }
        });

    }

    /**
     * buildSkuList copies every built row into returnItems. toggleDonationPackage rewrites
     * returnItems in place, using expandedItems as scratch space, and returns it, so after the
     * first toggle the adapter holds this same list.
     */
    List<OrderDetailSkuResp> expandedItems = new ArrayList<>();
    List<OrderDetailSkuResp> returnItems = new ArrayList<>();

    /**
     *
     * 响应handler消息的回调
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Codes 1 and 3 always recalculate with both request lists. Code 2 recalculates unless
            // the adapter's isSingleReturnItem check is true, in which case the summary is reset
            // locally without a network call. Code 4 expands or collapses a package.
            switch (msg.what) {
                case 1:
                case 3:
                    mPresenter.calculateReturn(orderCode, adapter.buildReturnRequests(1), adapter.buildReturnRequests(2));
                    break;

                case 2:
                    // When this check is true, the page returns to its empty state: count 0,
                    // results cleared in the adapter, next button deselected, and the
                    // minimum-selection tip shown again.
                    if (adapter.isSingleReturnItem()) {
                        mTvCount.setText(mPresenter.makeCountText(0, "0.00"));
                        adapter.applyReturnResults(null);
                        mTvNext.setSelected(false);
                        mTvTips.setText("请至少选择1件退货商品");
                    } else {
                        mPresenter.calculateReturn(orderCode, adapter.buildReturnRequests(1), adapter.buildReturnRequests(2));
                    }
                    break;

                case 4:
                    // msg.obj must be an OrderDetailSkuResp, or the cast throws.
                    adapter.setItems(mPresenter.toggleDonationPackage((OrderDetailSkuResp) msg.obj, returnItems, expandedItems));
                    break;
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_return_first);
        ButterKnife.bind(this);

        // initViews must run after ButterKnife.bind because it uses the bound toolbar, list and
        // text views.
        initViews();
    }

    @Override
    protected ReturnFirstPresenter createPresenter() {
        return new ReturnFirstPresenter();
    }

    @Override
    protected void onMsgReceive(Bundle bundle) {

    }

    @Override
    protected void onBundleReceive(Bundle bundle) {
        // A null bundle leaves orderCode and fromWhere unset. The detail is requested only when an
        // orderCode key is present.
        if (bundle == null)
            return;
        if (bundle.containsKey("orderCode")) {
            orderCode = bundle.getString("orderCode");
            mPresenter.loadOrderDetail(orderCode);
        }
        if (bundle.containsKey("fromWhere")) {
            fromWhere = bundle.getString("fromWhere");
        }
    }

    @Override
    public void showOrderDetail(OrderDetailResp orderDetail) {
        // Kept so that showCalculation can read its hasDonation flag when choosing the tip.
        this.orderDetail = orderDetail;

        skuList.clear();
        adapter.setItems(mPresenter.buildSkuList(skuList, returnItems));
    }

    @Override
    public void showCalculation(ReturnSkuCalculationResp m, int count) {
        try {
            // If converting or formatting totalReturnAmount throws for any reason, the same count
            // is shown with "0.00" instead.
            mTvCount.setText(mPresenter.makeCountText(count, AppUtils.formatPrice(Double.valueOf(m.totalReturnAmount))));
        } catch (Exception e) {
            mTvCount.setText(mPresenter.makeCountText(count, "0.00"));
        }

        if (adapter != null) {
            adapter.applyReturnResults(m.returnSkuList);
        }
        // count is the sum of returnNum over the response's SKUs, computed by the presenter. For
        // example, returnNum values 1 and 2 give 3, which selects the next button.
        if (count > 0) {
            mTvNext.setSelected(true);
            if (orderDetail.hasDonation == 1) {
                mTvTips.setText("按照商品的实际付款金额退款（已剔除优惠），赠品可能需要一起退回。");
            } else {
                mTvTips.setText("按照商品的实际付款金额退款（已剔除优惠）");
            }
        } else {
            mTvNext.setSelected(false);
            mTvTips.setText("请至少选择1件退货商品");
        }
    }

}
