/*
 * Screen showing one return order's details. onBundleReceive reads the return code and asks the
 * presenter to load it. The presenter then calls initData, which totals the returned quantities
 * and sets the bottom bar, and then setList, which fills the adapter. Tapping see-more rebuilds
 * the rows with the full product list. The call action goes through a CALL_PHONE permission check
 * before a confirm dialog can place the call. The fields resp, mReturnCode and mReturnTotal hold
 * the loaded state that the click handlers and the bottom bar read.
 */
package com.ixvoro.business_my.order.returns.detail;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.OrderDetailAdapterModel;
import com.ixvoro.reslibrary.resp.OrderDetailSkuResp;
import com.ixvoro.reslibrary.resp.OrderReturnResp;
import com.ixvoro.reslibrary.widget.AlertDialog;
import com.ixvoro.toolbox.permission.aop.PermissionAspect;
import com.ixvoro.toolbox.permission.aop.PermissionRequired;

import app.util.AppUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

@Route(path = "/my/order/returndetail")
public class OrderReturnDetailActivity extends AbstractView<OrderReturnDetailView, OrderReturnDetailPresenter>
        implements OrderReturnDetailView {

    /**
     * Describes checkPhonePression for join points. ajc$preClinit fills it once in the static
     * initializer, before checkPhonePression can read it in makeJP.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    @BindView(BusinessMyViewIds.activity_my_return_order_detail_toolbar)
    Toolbar toolbar;
    @BindView(BusinessMyViewIds.activity_order_return_detail_recyclerview)
    RecyclerView recyclerview;
    @BindView(BusinessMyViewIds.activity_my_return_order_detail_tv_return_item)
    TextView tvReturnItem;
    @BindView(BusinessMyViewIds.activity_my_return_order_detail_tv_amount)
    TextView tvAmount;
    @BindView(BusinessMyViewIds.activity_my_return_order_detail_amount_layout)
    LinearLayout llAmount;
    @BindView(BusinessMyViewIds.activity_my_return_order_detail_tv_return_count)
    TextView tvReturnCount;
    @BindView(BusinessMyViewIds.activity_my_return_order_detail_tv_modify_reason)
    TextView tvModifyReason;

    /**
     * Set from the incoming bundle, then sent both to the presenter's query and to the
     * modify-reason route.
     */
    private String mReturnCode;
    private OrderReturnDetailAdapter adapter;
    /**
     * Null until initData runs; the modify-reason click and bottomBarDiaplay return early while it
     * is null.
     */
    private OrderReturnResp resp;
    /**
     * Sum of returnNum over every order item, added to in initData and shown in the bottom bar.
     */
    private int mReturnTotal;

    static {
        ajc$preClinit();
    }

    // AspectJ 织入的连接点信息
    private static void ajc$preClinit() {
        Factory factory = new Factory("OrderReturnDetailActivity.java", OrderReturnDetailActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "checkPhonePression",
                        "com.ixvoro.business_my.order.returns.detail.OrderReturnDetailActivity",
                        "", "", "", "void"), 133);
    }

    @Override
    protected OrderReturnDetailPresenter createPresenter() {
        return new OrderReturnDetailPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activity_order_return_detail);

        // Binding must follow setContentView so the views exist, and must come before initView,
        // which uses every bound field.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStack.getInstance().finishTop();
            }
        });
        tvModifyReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the return has loaded there is no order code to pass, so the tap is
                // ignored.
                if (resp == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("orderCode", resp.orderCode);
                bundle.putString("returnCode", mReturnCode);
                ActivityStack.getInstance().navigateToRoute("/my/return/modify", bundle, true);
            }
        });

        adapter = new OrderReturnDetailAdapter(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);

        // 查看更多回调
        adapter.setOnOrderReturnDetailListener(new OrderReturnDetailAdapter.OnOrderReturnDetailListener() {

            @Override
            public void onSeeMore() {
                // getSkuList(false) never adds the see-more row, so this gives every product row.
                // The rows before the first OrderDetailSkuResp and the rows from the first
                // itemType 7 model onward are kept, and everything between them is replaced.
                List<Object> skuRows = mPresenter.getSkuList(false);
                List<Object> headRows = new ArrayList<>();
                List<Object> tailRows = new ArrayList<>();
                if (!AppUtils.isListEmpty(adapter.getItems())) {
                    ListIterator<Object> headIterator = adapter.getItems().listIterator();
                    while (headIterator.hasNext()) {
                        if (headIterator.next() instanceof OrderDetailSkuResp) {
                            // After next() returns element i, nextIndex() is i + 1, so subtracting
                            // one gives i, and subList's end is exclusive. Example: status and
                            // info rows at 0 and 1 with the first product at 2 give head rows
                            // 0..1.
                            headRows = adapter.getItems().subList(0, headIterator.nextIndex() - 1);
                            break;
                        }
                    }
                    ListIterator<Object> tailIterator = adapter.getItems().listIterator();
                    while (tailIterator.hasNext()) {
                        Object next = tailIterator.next();
                        if (next instanceof OrderDetailAdapterModel) {
                            if (((OrderDetailAdapterModel) next).itemType == 7) {
                                // Same index arithmetic, so the tail starts at the itemType 7 row
                                // itself and runs to the end. If no matching row exists, tailRows
                                // stays empty, and likewise headRows.
                                tailRows = adapter.getItems().subList(tailIterator.nextIndex() - 1, adapter.getItems().size());
                                break;
                            }
                        }
                    }
                }
                // The subList results are views of the adapter's current list, so they are copied
                // into a new list before setItems replaces that list.
                List<Object> expandedRows = new ArrayList<>();
                expandedRows.addAll(headRows);
                expandedRows.addAll(skuRows);
                expandedRows.addAll(tailRows);

                adapter.setItems(expandedRows);
            }

            @Override
            public void call() {
                checkPhonePression();
            }
        });
    }

    // 经权限切面检查后再执行 checkPhonePression_aroundBody0
    @PermissionRequired(permission = Manifest.permission.CALL_PHONE, rationales = 1004, rejects = 1005)
    private void checkPhonePression() {
        // The join point and closure go to PermissionAspect, and the dialog body runs only if the
        // aspect runs the closure.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        PermissionAspect aspect = PermissionAspect.aspectOf();
        Object[] state = {this, joinPoint};
        aspect.aroundPermission(new CheckPhoneClosure(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Body run by CheckPhoneClosure; confirming the dialog dials through CallPhoneListener.
     */
    static final void checkPhonePression_aroundBody0(OrderReturnDetailActivity activity, JoinPoint joinPoint) {
        new AlertDialog(activity, "400-000-0000", "取消", "拨打",
                new CallPhoneListener(activity)).show();
    }

    /**
     * Picks the label and value for the amount row, then sets the returned count and whether
     * modifying the reason is offered. refundNode is checked before pageStatus. Example:
     * refundNode 1 with orderRefundStatus 1 shows actualReturnAmountStr whatever the status. With
     * any other refundNode than 1 or 2, status 4 shows the actual amount, status 5 hides the row,
     * and other statuses show shouldReturnAmountStr.
     */
    private void bottomBarDiaplay(int pageStatus) {

        if (resp == null) {
            return;
        }
        // refundNode 为 1 时退金额, 为 2 时退积分
        if (1 == resp.refundNode) {
            llAmount.setVisibility(View.VISIBLE);
            if (1 == resp.orderRefundStatus) {
                tvReturnItem.setText("实退金额");
                tvAmount.setText(resp.actualReturnAmountStr);
            } else {
                tvReturnItem.setText("应退金额");
                tvAmount.setText(resp.shouldReturnAmountStr);
            }
        } else if (2 == resp.refundNode) {
            llAmount.setVisibility(View.VISIBLE);
            tvReturnItem.setText("实发积分");
            tvAmount.setText(String.valueOf(resp.refundPoint));

        } else {
            if (pageStatus == 5 || pageStatus == 6) {
                llAmount.setVisibility(View.GONE);
            } else if (pageStatus == 4) {
                llAmount.setVisibility(View.VISIBLE);
                tvReturnItem.setText("实退金额");
                tvAmount.setText(resp.actualReturnAmountStr);
            } else {
                llAmount.setVisibility(View.VISIBLE);
                tvReturnItem.setText("应退金额");
                tvAmount.setText(resp.shouldReturnAmountStr);
            }
        }
        tvReturnCount.setText(String.valueOf(mReturnTotal));

        // 状态 6 时可修改退货原因
        if (pageStatus == 6) {
            tvModifyReason.setVisibility(View.VISIBLE);
        } else {
            tvModifyReason.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onMsgReceive(Bundle bundle) {

    }

    @Override
    public void initData(OrderReturnResp resp) {
        // Stored before bottomBarDiaplay, which returns early on a null resp.
        this.resp = resp;
        // orderItem and each item's returnItem are dereferenced here, so both must be non-null.
        for (OrderDetailSkuResp orderDetailSkuResp : resp.orderItem) {
            mReturnTotal += orderDetailSkuResp.returnItem.returnNum;
        }
        // The response's status is used as the pageStatus.
        bottomBarDiaplay(resp.status);
    }

    @Override
    protected void onBundleReceive(Bundle bundle) {

        if (bundle != null) {
            // Without the key, mReturnCode keeps its earlier value, which is null on the first
            // bundle, and the query is still sent.
            if (bundle.containsKey("returnCode")) {
                mReturnCode = bundle.getString("returnCode");
            }

            mPresenter.getReturn(mReturnCode);
        }
    }

    @Override
    public void setList(List<Object> list) {
        adapter.setItems(list);
        // Scrolls back to the first row after each list update.
        recyclerview.smoothScrollToPosition(0);
    }
}
