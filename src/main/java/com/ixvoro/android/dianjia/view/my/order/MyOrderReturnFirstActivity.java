/*
 * Lets the user pick which items of an order to return and shows the running item count and refund
 * amount. When the bundle carries an order code, it requests the order and flattens its items into
 * typed rows for the list adapter. The adapter reports quantity changes and expand/collapse taps
 * back through a shared Handler. Each quantity change sends the selected lines to a calculation
 * service, whose reply sets the count text, the tip and the next button's selected state. The next
 * button reads the count and amount last stored by makeCountText and forwards the order, the
 * amount and the package lines to the second step.
 */
package com.ixvoro.android.dianjia.view.my.order;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.request.ReturnSkuCalculationReq;
import com.ixvoro.android.dianjia.model.response.OrderDetailModel;
import com.ixvoro.android.dianjia.model.response.OrderItemVOModel;
import com.ixvoro.android.dianjia.model.response.ReturnSkuCalculationResp;
import com.ixvoro.android.dianjia.model.response.ReturnSkuResp;
import com.ixvoro.android.dianjia.service.CalculateReturnOrderService;
import com.ixvoro.android.dianjia.service.CreateReturnFirstService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Description: 返货商品选择页
 * 列表项itemType：1 标题，2 普通商品，3 套餐商品，4 查看更多，5 退货数量，6 搭配标题，7 搭配商品
 */
public class MyOrderReturnFirstActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_tip)
    TextView tvTip;//提示信息
    @Bind(R.id.layout_tip)
    LinearLayout layoutTip;
    @Bind(R.id.tv_count)
    TextView tvCount;    //已选择商品/退款金额
    @Bind(R.id.tv_next)
    TextView tvNext;       //下一步
    @Bind(R.id.rv_list)
    RecyclerView rvList;

    private OrderDetailModel orderModel;
    private String mOrderCode;

    private WaitingView waitingView;
    private MyOrderReturnFirstAdapter adapter;

    /**
     * Built once per order load. The adapter first receives this list, while listData holds a copy
     * of the same rows that the expand/collapse handler edits.
     */
    private LinkedList<OrderItemVOModel> list;
    /**
     * Scratch list used to rebuild listData during expand or collapse, because listData is being
     * iterated while the new rows are collected.
     */
    List<OrderItemVOModel> cacheList = new ArrayList<>();
    List<OrderItemVOModel> listData=new ArrayList<>();
    /**
     * count and amount are written only by makeCountText, and every caller puts its result into
     * tvCount. They therefore match the text last shown, and onClick reads them.
     */
    private int count;//退货数量
    private String amount;//退款金额

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                        // Message 2 with an all-zero selection is settled locally: the text and
                        // tip are reset, updateSkuList gets null and no request is sent. Otherwise
                        // control falls through to the recalculation below.
                        if (adapter.isAllZero()) {
                            tvCount.setText(makeCountText(0, "0.00"));
                            adapter.updateSkuList(null);
                            tvNext.setSelected(false);
                            tvTip.setText("请至少选择1件退货商品");
                            break;
                        }
                    //数量不全为0时与1、3一样重新计算金额
                case 1:
                case 3:
                        ReturnSkuCalculationReq request = new ReturnSkuCalculationReq();
                        request.orderCode = mOrderCode;
                        // Argument 1 fills returnSkuList and argument 2 fills packageItems. The
                        // waiting view shown after sending is hidden by either calculateListener
                        // callback.
                        request.returnSkuList = adapter.getReqSkuList(1);
                        request.packageItems = adapter.getReqSkuList(2);
                        CalculateReturnOrderService calculateService = new CalculateReturnOrderService(calculateListener);
                        calculateService.sendRequest(request);
                        waitingView.display();
                    break;
                case 4:
                    // msg.obj is the tapped row. Its id is matched against the package row and the
                    // type 4 row, and its isShow tells whether the package is currently expanded.
                    OrderItemVOModel showModel = (OrderItemVOModel) msg.obj;
                    long packageId=showModel.id;
                    //展开
                    if(!showModel.isShow){
                        // Expanding copies every row and, right after the package row with this id
                        // (itemType 3, isDonation 3), inserts a type 6 heading and each package
                        // item retyped to 7. The inserted rows therefore land before that
                        // package's type 4 and type 5 rows.
                        cacheList.clear();
                        for (OrderItemVOModel orderItemVOModel : listData) {
                            cacheList.add(orderItemVOModel);
                            if (orderItemVOModel.id == packageId) {
                                if (orderItemVOModel.isDonation == 3 && orderItemVOModel.itemType==3) {
                                    OrderItemVOModel colloction=new OrderItemVOModel();
                                    colloction.id=orderItemVOModel.id;
                                    colloction.packageCode=orderItemVOModel.packageCode;
                                    colloction.itemType=6;
                                    cacheList.add(colloction);
                                    for (OrderItemVOModel item : orderItemVOModel.packageItems) {
                                        item.itemType= 7;
                                        cacheList.add(item);

                                    }
                                }
                            }
                        }
                    }else {//折叠
                        // Collapsing keeps rows up to and including the package row with this id.
                        // After that it drops type 6 and type 7 rows sharing the package's
                        // packageCode, and keeps every row with a different packageCode.
                        OrderItemVOModel finallyDonation = null;
                        cacheList.clear();
                        for (int i = 0; i <listData.size() ; i++) {
                            OrderItemVOModel orderItemVOModel = listData.get(i);
                            if (orderItemVOModel.id==packageId) {
                                if (orderItemVOModel.isDonation == 3 && orderItemVOModel.itemType==3) {
                                    finallyDonation = listData.get(i);
                                    cacheList.add(listData.get(i));

                                    continue;
                                }
                            }
                            if(finallyDonation!=null){
                                if(finallyDonation.packageCode.equals(listData.get(i).packageCode)){
                                    if(listData.get(i).itemType!=7 && listData.get(i).itemType!=6){
                                        cacheList.add(listData.get(i));
                                    }
                                }else{
                                    cacheList.add(listData.get(i));
                                }

                            }else{
                                cacheList.add(listData.get(i));
                            }
                        }
                    }

                        //控制箭头
                    for (OrderItemVOModel orderItemVOModel : listData) {
                        if (orderItemVOModel.itemType==4 && orderItemVOModel.id==packageId) {
                            orderItemVOModel.isShow=!showModel.isShow;
                            break;
                        }
                    }
                    // listData is refilled in place and handed to the adapter, so later
                    // expand/collapse passes start from the rows now on screen.
                    listData.clear();
                    listData.addAll(cacheList);
                    adapter.setObjectList(listData);
                    break;
            }
        }
    };

    CalculateReturnOrderService.CalculateReturnOrderListener calculateListener=new CalculateReturnOrderService.CalculateReturnOrderListener(){
        @Override
        public void onSuccess(ReturnSkuCalculationResp model) {
            waitingView.hide();
            // A null reply or an empty returnSkuList leaves the text, the tip and the button
            // unchanged.
            if(model!=null && !CommonTools.isListEmpty(model.returnSkuList)){
                int count=0;
                for (ReturnSkuResp item : model.returnSkuList) {
                    // Example: returnNum values 2 and 1 give a count of 3.
                    count+=item.returnNum;
                }
                // A missing or non-numeric totalReturnAmount makes Double.valueOf throw, so the
                // amount falls back to 0.00 while the count is still shown.
                try {
                    tvCount.setText(makeCountText(count, CommonTools.getAccuracyDouble(Double.valueOf(model.totalReturnAmount))));
                } catch (Exception e) {
                    tvCount.setText(makeCountText(count, "0.00"));
                }
                if(adapter!=null){
                    adapter.updateSkuList(model.returnSkuList);
                }
                // The selected state of tvNext marks whether the user can go on. The tip mentions
                // gifts only when the order's hasDonation is 1.
                if(count>0){
                    tvNext.setSelected(true);
                    if(orderModel.hasDonation==1){
                        tvTip.setText("按照商品的实际付款金额退款（已剔除优惠），赠品可能需要一起退回");
                    }else{
                        tvTip.setText("按照商品的实际付款金额退款（已剔除优惠）");
                    }
                }else{
                    tvNext.setSelected(false);
                    tvTip.setText("请至少选择1件退货商品");
                }
            }

        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    CreateReturnFirstService.CreateReturnFirstListener orderListener = new CreateReturnFirstService.CreateReturnFirstListener() {
        @Override
        public void onSuccess(OrderDetailModel orderDetailModel) {
            waitingView.hide();
            if (orderDetailModel != null) {
                // A null reply keeps the previous orderModel and rows untouched. orderModel must
                // be set before initGoodsData runs, because initGoodsData reads it.
                orderModel = orderDetailModel;
                initGoodsData();
            }
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_first_old);
        ButterKnife.bind(this);
        // Nothing loads here; the order request starts only once onReceiveBundle supplies an order
        // code.
        initView();
    }

    private void initView() {
        waitingView = new WaitingView(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityManager.getInstance().back();
            }
        });
        adapter = new MyOrderReturnFirstAdapter(this, handler);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(mLayoutManager);
        rvList.setAdapter(adapter);
        tvCount.setText(makeCountText(0, "0.00"));
        tvTip.setText("请至少选择1件退货商品");
    }

    /**
     * Stores count and amount as a side effect, then builds two spans. Example: count 3 and amount
     * "12.50". The first part opens with three characters, so the count span covers index 3 to 4.
     * The second part opens with a comma and a two-character word, so the amount span covers index
     * 3 to 8.
     */
    private CharSequence makeCountText(int count, String amount) {
        this.count = count;
        this.amount = amount;
        //已选择xx件退货商品
        StringBuilder builder = new StringBuilder();
        builder.append("已选择");
        int startLen = builder.length();
        builder.append(String.valueOf(count));
        int endLen = builder.length();
        builder.append("件退货商品");

        //退款金额
        StringBuilder builderAmount = new StringBuilder();
        builderAmount.append(",退款");
        int startLen2 = builderAmount.length();
        builderAmount.append(amount);
        int endLen2 = builderAmount.length();
        builderAmount.append("元");

        SpannableString spannableString = new SpannableString(builder);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#e94746"));
        spannableString.setSpan(span, startLen, endLen, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        SpannableString spannableString2 = new SpannableString(builderAmount);
        ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#e94746"));
        spannableString2.setSpan(span2, startLen2, endLen2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // The two parts are coloured separately and then joined, so each span's offsets are
        // counted within its own part.
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(spannableString);
        spanBuilder.append(spannableString2);
        return spanBuilder;
    }

    private void getNetData() {
        CreateReturnFirstService firstService = new CreateReturnFirstService(orderListener);
        // orderListener hides the waiting view on both success and failure.
        firstService.sendRequest(mOrderCode);
        waitingView.display();
    }

    private void initGoodsData() {
        // Rows are built in display order: one title row, then for each order item either a plain
        // row (type 2) or a package row (type 3). A package row is followed by an optional type 4
        // row and a return count row (type 5).
        list = new LinkedList<>();
        OrderItemVOModel titleModel = new OrderItemVOModel();
        titleModel.itemType = 1;
        list.add(titleModel);

        if (!CommonTools.isListEmpty(orderModel.orderItem)) {
            for (OrderItemVOModel model : orderModel.orderItem) {
                // isDonation 3 marks a package. The type 4 row is added only when the package has
                // items, and both helper rows reuse the package id so the expand handler can match
                // them.
                if (model.isDonation == 3) {
                    model.itemType = 3;
                    list.add(model);
                    //查看更多
                    if(!CommonTools.isListEmpty(model.packageItems)) {
                        OrderItemVOModel seeMoreModel = new OrderItemVOModel();
                        seeMoreModel.id = model.id;
                        seeMoreModel.itemType = 4;
                        list.add(seeMoreModel);
                    }
                    //已退货/可退货
                    OrderItemVOModel returnCountModel = new OrderItemVOModel();
                    // The count row copies returnItem and packageItems from the package, so it
                    // shares the same package item objects that expanding later retypes to 7.
                    returnCountModel.id = model.id;
                    returnCountModel.returnItem = model.returnItem;
                    returnCountModel.packageItems = model.packageItems;
                    returnCountModel.itemType = 5;
                    list.add(returnCountModel);

                } else {
                    model.itemType = 2;
                    list.add(model);
                }
            }
        }

        // The same rows are appended to listData rather than replacing it. The adapter starts on
        // list and switches to listData after the first expand or collapse.
        listData.addAll(list);
        adapter.setObjectList(list);
    }

    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {
        // Without an orderCode key, the screen keeps its initial zero state and loads nothing.
        if (bundle != null && bundle.containsKey("orderCode")) {
            mOrderCode = bundle.getString("orderCode");
            getNetData();
        }
    }

    @OnClick(R.id.tv_next)
    public void onClick() {
        // count is the value last stored by makeCountText, so it stays 0 until a calculation
        // reports selected items, and the all-zero reset sets it back to 0.
        if (count == 0) {
            CommonTools.showToast("请至少选择1件退货商品");
        } else {
            Bundle bundle = new Bundle();
            // The second step receives the whole order as JSON, the amount string exactly as
            // displayed, and the package lines from getReqSkuList(2) as JSON.
            bundle.putString("orderDetailModel", JsonUtil.toJson(orderModel));
            bundle.putString("orderAmount", amount);
            bundle.putString("packageItems",JsonUtil.toJson(adapter.getReqSkuList(2)));
            ActivityManager.getInstance().junmpTo(MyOrderReturnSecondActivity.class, false, bundle);
        }
    }


}
