/*
 * Shows one order's details in a ListView. Its header holds the status, code, time, payment and
 * receiver fields, and its footer holds the buyer's remark. orderCode, set only in restoreState,
 * is sent to OrderDetailApi on every onStart, and the waiting view stays up until
 * orderDetailCallback answers. On success the callback stores the model and calls showOrderDetail,
 * which fills the header and footer views and rebuilds the items the adapter draws: the order
 * lines followed by a summary of amounts. On failure the waiting view shows the returned message
 * instead.
 */
package com.ixvoro.android.dianjia.view.my;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.service.OrderActionApi;
import com.ixvoro.android.dianjia.service.OrderDetailApi;
import com.ixvoro.android.dianjia.model.response.OrderDetailModel;
import com.ixvoro.android.dianjia.model.response.ShoppingCartPromptVOModel;
import com.ixvoro.android.dianjia.util.DateUtils;
import com.ixvoro.android.dianjia.util.StringUtils;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyOrderDetailActivity extends BaseActivity {

    private Toolbar toolbar;
    WaitingView waitingView;

    /**
     * 列表
     */
    private ListView listView;
    private MyOrderDetailAdapter itemAdapter;
    /**
     * Rows of mixed type: order item objects, a placeholder String and ShoppingCartPromptVOModel
     * summary rows. showOrderDetail clears and refills this same list object before notifying the
     * adapter.
     */
    private List<Object> items = new ArrayList<>();

    /**
     * Head Views
     */
    private TextView orderStatusView;//订单状态
    private TextView payStatusView;//支付状态
    private TextView deliverStatusView;//配送状态
    private TextView orderCodeView;//订单编号
    private TextView createTimeView;//下单时间
    private TextView payTypeView;//支付方式
    private TextView receiverView;//收货人信息
    private TextView addressView;//送至地址
    private TextView buyAgainView;//再次购买

    /**
     * Foot Views
     */
    private TextView buyerRemarkView;//下单备注

    /**
     * 订单详情
     */
    private OrderDetailApi orderDetailApi;
    /**
     * Latest detail from the server; it stays null until the first successful response, and
     * showOrderDetail does nothing while it is null.
     */
    OrderDetailModel orderDetail;
    private String orderCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_detail);
        // orderDetailCallback is a field initialised at construction, so it is already non-null
        // when passed here.
        orderDetailApi = new OrderDetailApi(orderDetailCallback);
        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning to this screen requests the detail again and shows the
        // waiting view each time.
        loadOrderDetail();
    }

    /**
     * 初始化视图模块
     */
    private void initViews() {
        waitingView = new WaitingView(this);

        listView = (ListView) findViewById(R.id.activity_my_order_detail_listView);
        toolbar = (Toolbar) findViewById(R.id.activity_my_order_detail_toolbar);
        itemAdapter = new MyOrderDetailAdapter(this, items);

        // The header and footer are added before setAdapter, which ListView requires on older
        // Android versions.
        listView.addHeaderView(createHeaderView());
        listView.addFooterView(createFooterView());

        listView.setAdapter(itemAdapter);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyOrderDetailActivity.this.finish();
            }
        });
    }

    /**
     * 创建头部视图
     */
    private View createHeaderView(){
        // Inflated without a parent; the header's TextViews are kept in fields so showOrderDetail
        // can fill them later.
        View headView = LayoutInflater.from(this).inflate(R.layout.view_my_order_detail_head, null, false);
        orderStatusView = (TextView) headView.findViewById(R.id.view_my_order_detail_head_order_status_tv);
        payStatusView = (TextView) headView.findViewById(R.id.view_my_order_detail_head_pay_status_tv);
        deliverStatusView = (TextView) headView.findViewById(R.id.view_my_order_detail_head_deliver_status_tv);
        orderCodeView = (TextView) headView.findViewById(R.id.view_my_order_detail_head_order_code_tv);
        createTimeView = (TextView) headView.findViewById(R.id.view_my_order_detail_head_create_time_tv);
        payTypeView = (TextView) headView.findViewById(R.id.view_my_order_detail_head_pay_type_tv);
        receiverView = (TextView) headView.findViewById(R.id.view_my_order_detail_head_receiver_tv);
        addressView = (TextView) headView.findViewById(R.id.view_my_order_detail_head_address_tv);
        buyAgainView = (TextView) headView.findViewById(R.id.view_my_order_detail_head_buy_again_tv);

        buyAgainView.setOnClickListener(new BuyAgainClickListener(this));//点击再次购买

        return headView;
    }

    /**
     * 创建尾部视图
     */
    private View createFooterView(){
        View footView = LayoutInflater.from(this).inflate(R.layout.view_my_order_detail_foot, null, false);
        buyerRemarkView = (TextView) footView.findViewById(R.id.view_my_order_detail_foot_buyer_remark_tv);
        return footView;
    }

    /**
     * 请求订单详情
     */
    private void loadOrderDetail(){
        // Sends whatever orderCode holds. It is assigned only in restoreState, so it stays null if
        // that method is never called.
        orderDetailApi.requestOrderDetail(orderCode);
        waitingView.show();
    }

    /**
     * 展示订单详情
     */
    final void showOrderDetail(){
        if (orderDetail != null){
            orderCodeView.setText(orderDetail.orderCode);
            createTimeView.setText(DateUtils.format(orderDetail.createTime, DateUtils.DATE_TIME_FORMAT));
            payTypeView.setText(payTypeName(orderDetail.paymentMode));
            // Uses the mobile number and falls back to the telephone when the mobile number is
            // empty, e.g. the receiver plus a landline if no mobile is given.
            receiverView.setText(orderDetail.receiver + " " + (StringUtils.isEmpty(orderDetail.mobilePhone) ? orderDetail.telephone : orderDetail.mobilePhone));
            addressView.setText("送至:" + orderDetail.province + " " + orderDetail.city + " " + orderDetail.county + " " + orderDetail.street);
            buyerRemarkView.setText(orderDetail.buyerRemark);

            // A closed or completed order shows only the overall status. Any other status hides it
            // and shows the separate pay and delivery statuses instead.
            if ("交易已关闭".equals(orderDetail.orderStatus) || "交易已完成".equals(orderDetail.orderStatus)){
                orderStatusView.setVisibility(View.VISIBLE);
                payStatusView.setVisibility(View.GONE);
                deliverStatusView.setVisibility(View.GONE);
                orderStatusView.setText(orderDetail.orderStatus);
            }else{
                orderStatusView.setVisibility(View.GONE);
                payStatusView.setVisibility(View.VISIBLE);
                deliverStatusView.setVisibility(View.VISIBLE);
                payStatusView.setText(orderDetail.payStatus);
                deliverStatusView.setText(orderDetail.deliverStatus);

                // Only the pay-now status gets the green outline, green text and a
                // PayClickListener. Every other pay status is drawn as black text on white.
                if ("去付款".equals(orderDetail.payStatus)){
                    payStatusView.setBackgroundResource(R.drawable.btn_shape_green_radius_empty);
                    payStatusView.setTextColor(Color.rgb(88, 199, 120));
                    payStatusView.setOnClickListener(new PayClickListener(this));
                }else{
                    payStatusView.setBackgroundResource(R.color.white);
                    payStatusView.setTextColor(Color.rgb(0, 0, 0));
                }
            }

            items.clear();
            items.addAll(orderDetail.orderItem);
            // Separates the order lines from the settlement rows that follow.
            items.add("结算");//占位item
            items.add(new ShoppingCartPromptVOModel("原价总计:", "￥" + orderDetail.totalAmount));
            // pointDeductAmount must be a parseable number string. For example, "0.00" parses to 0
            // and the row is skipped, while "5.00" adds a row reading -￥5.00.
            if (Float.parseFloat(orderDetail.pointDeductAmount) > 0){
                items.add(new ShoppingCartPromptVOModel("积分抵扣:", "-￥" + orderDetail.pointDeductAmount));
            }
            for (ShoppingCartPromptVOModel model : orderDetail.promots){
                // Edits each promotion model in place by prefixing its amount text, e.g. "3"
                // becomes "-￥3", before adding it as a row.
                model.warning = "-￥" + model.warning;
                items.add(model);
            }

            items.add(new ShoppingCartPromptVOModel());//空Item
            // The last row is the amount actually paid, placed after the blank spacer row.
            items.add(new ShoppingCartPromptVOModel("总金额:", "￥" + orderDetail.actualAmount));
            itemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 恢复State
     */
    @Override
    public void restoreState(Bundle savedInstanceState) {
        // The only place orderCode is assigned; a Bundle without that key gives null.
        orderCode = savedInstanceState.getString("orderCode");
    }

    @Override
    public void handleResult(HashMap<String, Object> data) {

    }

    /**
     * 监听器
     */
    private OrderDetailApi.OrderDetailCallback orderDetailCallback = new OrderDetailApi.OrderDetailCallback() {
        @Override
        public void onSuccess(OrderDetailModel orderDetailModel) {
            // The model is stored before showOrderDetail runs, since that method reads the field
            // rather than taking a parameter.
            orderDetail = orderDetailModel;
            waitingView.hide();
            showOrderDetail();
        }

        @Override
        public void onFailure(int code, String msg) {
            // The waiting view stays up with the message; the header and list keep whatever they
            // last showed.
            waitingView.showMessage(msg);
        }
    };


    OrderActionApi.OrderActionCallback orderActionCallback = new OrderActionApi.OrderActionCallback() {
        @Override
        public void onSuccess() {

        }

        @Override
        public void onFailure(int code, String msg) {

        }
    };

    /**
     * 获取支付方式名称
     */
    private String payTypeName(String payTypeCode){
        // Only alipay and cash get their own names; any other code, including null, is shown as
        // POS.
        if ("alipay".equals(payTypeCode)){
            return "支付宝";
        }
        if ("cash".equals(payTypeCode)){
            return "现金";
        }
        return "POS";
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_my_order_detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed here with no further action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
