/*
 * Shows one invoice request fetched by id, and lets the user cancel it or, once it is past
 * invoicing, phone support. onReceiveBundle takes the invoice id and starts
 * GetInvoiceDetailService. Its listener stores the reply in detailModel and calls initData, which
 * fills every section from frontStatus, a code in steps of ten that also indexes the status labels
 * after dividing by ten. The cancel button, the see-all row and both back actions read detailModel
 * and skip their data-dependent work until it is set. A successful cancel rewrites frontStatus to
 * 50 and reruns initData, so initData must reset every view it changes conditionally.
 */
package com.ixvoro.android.dianjia.view.my.order.invoice;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.model.request.CancelInvoiceRequestModel;
import com.ixvoro.android.dianjia.model.response.InvoiceDetailModel;
import com.ixvoro.android.dianjia.model.response.InvoiceRelateOrderModel;
import com.ixvoro.android.dianjia.service.CancelInvoiceService;
import com.ixvoro.android.dianjia.service.GetInvoiceDetailService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.util.TimeUtil;
import com.ixvoro.android.dianjia.util.image.ImageTools;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.view.my.order.MyOrderDetailActivity;
import com.ixvoro.android.dianjia.view.my.order.MyOrderDetailGalleryAdapter;
import com.ixvoro.android.dianjia.widget.AlertDialog;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.google.zxing.client.android.R;

import java.util.HashMap;

public class InvoiceDetailActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.status_layout)
    LinearLayout statusLayout;
    @Bind(R.id.mRvStatus)
    RecyclerView mRvStatus;
    @Bind(R.id.close_layout)
    LinearLayout closeLayout;

    @Bind(R.id.mTvTradeNumber)
    TextView mTvTradeNumber;
    @Bind(R.id.mTvAmountTitle)
    TextView mTvAmountTitle;
    @Bind(R.id.mTvActualAmount)
    TextView mTvActualAmount;
    @Bind(R.id.mTvInvoiceStatus)
    TextView mTvInvoiceStatus;
    @Bind(R.id.mTvInvoiceTime)
    TextView mTvInvoiceTime;
    @Bind(R.id.mOrderListLayout)
    LinearLayout mOrderListLayout;

    @Bind(R.id.mSpecialTvType)
    TextView mSpecialTvType;
    @Bind(R.id.mSpecialTvInc)
    TextView mSpecialTvInc;
    @Bind(R.id.mSpecialTvTaxId)
    TextView mSpecialTvTaxId;
    @Bind(R.id.mSpecialTvLocation)
    TextView mSpecialTvLocation;
    @Bind(R.id.mSpecialTvPhone)
    TextView mSpecialTvPhone;
    @Bind(R.id.mSpecialTvBank)
    TextView mSpecialTvBank;
    @Bind(R.id.mSpecialTvAccount)
    TextView mSpecialTvAccount;
    @Bind(R.id.mSpecialTvContent)
    TextView mSpecialTvContent;
    @Bind(R.id.mSpecialLayout)
    LinearLayout mSpecialLayout;
    @Bind(R.id.mPersonalTvType)
    TextView mPersonalTvType;
    @Bind(R.id.mPersonalTvHead)
    TextView mPersonalTvHead;
    @Bind(R.id.mPersonalTvName)
    TextView mPersonalTvName;
    @Bind(R.id.mPersonalTvContent)
    TextView mPersonalTvContent;
    @Bind(R.id.mPersonalLayout)
    LinearLayout mPersonalLayout;
    @Bind(R.id.mUnitTvType)
    TextView mUnitTvType;
    @Bind(R.id.mUnitTvHead)
    TextView mUnitTvHead;
    @Bind(R.id.mUnitTvInc)
    TextView mUnitTvInc;
    @Bind(R.id.mUnitTvTaxId)
    TextView mUnitTvTaxId;
    @Bind(R.id.mUnitTvContent)
    TextView mUnitTvContent;
    @Bind(R.id.mUnitLayout)
    LinearLayout mUnitLayout;
    @Bind(R.id.mInfoTvName)
    TextView mInfoTvName;
    @Bind(R.id.mInfoTvPhone)
    TextView mInfoTvPhone;
    @Bind(R.id.mInfoTvAddress)
    TextView mInfoTvAddress;
    @Bind(R.id.mInfoTvExpress)
    TextView mInfoTvExpress;
    @Bind(R.id.mInfoTvExpressId)
    TextView mInfoTvExpressId;
    @Bind(R.id.mTvUserMark)
    TextView mTvUserMark;
    @Bind(R.id.mUserMarkLayout)
    LinearLayout mUserMarkLayout;
    @Bind(R.id.mTvServiceMark)
    TextView mTvServiceMark;
    @Bind(R.id.mServiceMarkLayout)
    LinearLayout mServiceMarkLayout;
    @Bind(R.id.mTvAmountItemTitle)
    TextView mTvAmountItemTitle;
    @Bind(R.id.mTvAmount)
    TextView mTvAmount;
    @Bind(R.id.mBtnCancel)
    TextView mBtnCancel;
    @Bind(R.id.tvSupplierName)
    TextView tvSupplierName;
    @Bind(R.id.rl_all_orders)
    RelativeLayout rlAllOrders;

    /**
     * Indexed by frontStatus / 10: code 10 reads entry 1 (under review) and code 60 reads entry 6
     * (review failed). Entry 0 is empty, so a code below 10 shows a blank status.
     */
    private String[] status = {"", "审核中", "开票中", "待寄出", "已寄出", "已关闭", "审核未通过"};
    /**
     * Indexed directly by invoiceContentType for the content line of each invoice layout; entry 0
     * is empty.
     */
    private String[] content = {"", "明细", "食品", "饮料", "酒", "日用品"};
    /**
     * Labels for the four-step normal track, codes 10 to 40. state_img and state_no_img are handed
     * to the gallery adapter together with state, one icon per label.
     */
    private String[] state = new String[]{"审核中", "开票中", "待寄出", "已寄出"};
    private int[] state_img = new int[]{R.mipmap.my_return_order_detail_activity_mipmap_011c, R.mipmap.invoice_detail_activity_mipmap_0101, R.mipmap.invoice_detail_activity_mipmap_0105, R.mipmap.invoice_detail_activity_mipmap_0103};
    private int[] state_no_img = new int[]{R.mipmap.my_return_order_detail_activity_mipmap_011c, R.mipmap.invoice_detail_activity_mipmap_0102, R.mipmap.invoice_detail_activity_mipmap_0106, R.mipmap.invoice_detail_activity_mipmap_0104};
    /**
     * The two-step track used for code 60, with its own pair of icon arrays of the same length.
     */
    private String[] fail_state = new String[]{"审核中", "审核未通过"};
    private int[] state_fail_img = new int[]{R.mipmap.my_return_order_detail_activity_mipmap_011c, R.mipmap.my_return_order_detail_activity_mipmap_0119};
    private int[] state_fail_no_img = new int[]{R.mipmap.my_return_order_detail_activity_mipmap_011c, R.mipmap.my_return_order_detail_activity_mipmap_0119};

    /**
     * Comes from the bundle and is used for the detail request, as orderInvoiceId in the cancel
     * request, and as the value of the refresh message.
     */
    private long invoiceId;
    /**
     * Only when this is true, and only once detailModel has loaded, do the back actions report the
     * current frontStatus to MyOrderDetailActivity.
     */
    private boolean isFromOrder = false;//从订单页跳进来
    /**
     * Null until the first successful detail response; the click and back handlers check for null
     * before reading it.
     */
    private InvoiceDetailModel detailModel;

    private WaitingView waitingView;
    /**
     * mAdapter drives the normal track and mFailAdapter the failed one; initData creates a fresh
     * adapter on every run.
     */
    private MyOrderDetailGalleryAdapter mAdapter;
    private MyOrderDetailGalleryAdapter mFailAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, which looks up views in this layout,
        // and bind must come before initView, which uses toolbar and mRvStatus.
        setContentView(R.layout.invoice_detail_activity_layout_005d);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // waitingView is created only here, so getNetData, called from onReceiveBundle, depends on
        // initView having already run.
        waitingView = new WaitingView(this);
        // 返回
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does the same reporting as onBackPressed, so the toolbar arrow and the system
                // back key leave with the same status message.
                if (isFromOrder && detailModel != null) {
                    HashMap<String, Object> param = new HashMap<>();
                    param.put("status", detailModel.frontStatus);
                    ActivityManager.getInstance().sendMessage(MyOrderDetailActivity.class, param);
                }
                ActivityManager.getInstance().back();
            }
        });
        //流水线
        LinearLayoutManager linearStatusLayoutManager = new LinearLayoutManager(this);
        // Horizontal, so the status steps lay out in a single row.
        linearStatusLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvStatus.setLayoutManager(linearStatusLayoutManager);
    }

    @Override
    public void onBackPressed() {
        if (isFromOrder && detailModel != null) {
            HashMap<String, Object> param = new HashMap<>();
            param.put("status", detailModel.frontStatus);
            ActivityManager.getInstance().sendMessage(MyOrderDetailActivity.class, param);
        }
        ActivityManager.getInstance().back();
    }

    /**
     * Sends the request with the current invoiceId and shows the spinner. Both listener callbacks
     * hide it, so each request is paired with exactly one hide.
     */
    private void getNetData() {
        GetInvoiceDetailService getDetailService = new GetInvoiceDetailService(getDetailListener);
        getDetailService.sendRequest(invoiceId);
        waitingView.display();
    }

    /**
     * Fills the screen from detailModel, which must be non-null. It runs after the first load and
     * again after a cancel, so sections that toggle visibility or styling first reset to a
     * default.
     */
    private void initData() {
        //发票编号
        mTvTradeNumber.setText(detailModel.invoiceSerialNumber);
        tvSupplierName.setText(detailModel.supplierName);
        // 发票金额
        switch (detailModel.frontStatus) {
            // Codes 10, 50 and 60 title the amount as the requested invoicing amount, and codes 20
            // to 40 as the actual invoicing amount. Both show actualAmountStr, and any other code
            // leaves the previous texts in place.
            case 10:
            case 50:
            case 60:
                mTvActualAmount.setText(detailModel.actualAmountStr);
                mTvAmountTitle.setText("申请开票金额");
                mTvAmountItemTitle.setText("申请开票金额");
                mTvAmount.setText(detailModel.actualAmountStr);
                break;
            case 20:
            case 30:
            case 40:
                mTvActualAmount.setText(detailModel.actualAmountStr);
                mTvAmountTitle.setText("实际开票金额");
                mTvAmountItemTitle.setText("实际开票金额");
                mTvAmount.setText(detailModel.actualAmountStr);
                break;
        }
        // 流水线
        if (detailModel.frontStatus > 40) {//已关闭或审核未通过
            // Codes above 40 leave the normal flow. Code 50 hides the track and shows the closed
            // panel, while 60 shows the two-step failed track with progress 60 / 10 = 6.
            if (detailModel.frontStatus == 50) { //已关闭
                closeLayout.setVisibility(View.VISIBLE);
                statusLayout.setVisibility(View.GONE);
            } else {
                mFailAdapter = new MyOrderDetailGalleryAdapter(this, fail_state, state_fail_img, state_fail_no_img, 0);
                mFailAdapter.setType(1);
                mFailAdapter.setProgress(detailModel.frontStatus / 10);
                mRvStatus.scrollToPosition(detailModel.frontStatus / 10);
                mRvStatus.setAdapter(mFailAdapter);
                mFailAdapter.notifyDataSetChanged();
            }
        } else { //正常流程
            mAdapter = new MyOrderDetailGalleryAdapter(this, state, state_img, state_no_img, 0);
            mAdapter.setType(1);
            // On the normal track the step is frontStatus / 10; for example, code 30 gives 3. The
            // list scrolls to that position before the adapter is attached.
            mAdapter.setProgress(detailModel.frontStatus / 10);
            mRvStatus.scrollToPosition(detailModel.frontStatus / 10); //定位item
            mRvStatus.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }
        // For example, frontStatus 20 reads status[2], the invoicing label.
        mTvInvoiceStatus.setText(status[detailModel.frontStatus / 10]);
        //开票时间
        if (detailModel.createTime == null) {
            // A missing creation time shows as blank instead of being passed to TimeUtil.getTime.
            mTvInvoiceTime.setText("");
        } else {
            mTvInvoiceTime.setText(TimeUtil.getTime(detailModel.createTime, TimeUtil.DEFAULT_DATE_FORMAT));
        }
        //关联订单
        if (detailModel.orderList != null) {
            // Clearing first keeps a rerun of initData from stacking rows, including rows that
            // seeAll added earlier.
            mOrderListLayout.removeAllViews();
            int index = 0;
            for (InvoiceRelateOrderModel item : detailModel.orderList) {
                // index counts the rows already added. The loop stops when index reaches 3, so at
                // most rows 0, 1 and 2 are shown here.
                if (index > 2) { //展示前三个
                    break;
                }
                OrderIdViewHolder holder = new OrderIdViewHolder();
                holder.setInfo(item);
                mOrderListLayout.addView(holder.view);
                index++;
            }
            // More than three orders reveals the see-all row; for example, five orders show three
            // rows now and two more through seeAll. A null orderList leaves this row's visibility
            // untouched.
            if (detailModel.orderList.size() > 3) {
                rlAllOrders.setVisibility(View.VISIBLE);
            } else {
                rlAllOrders.setVisibility(View.GONE);
            }
        }
        //各类发票
        mSpecialLayout.setVisibility(View.GONE);
        mPersonalLayout.setVisibility(View.GONE);
        mUnitLayout.setVisibility(View.GONE);
        // All three layouts were hidden just above. Exactly one becomes visible for type 1, or for
        // type 2 with title type 1 or 2; any other combination leaves all of them hidden.
        if (detailModel.invoiceTitleInfo.invoiceType == 1) {//专用发票
            mSpecialLayout.setVisibility(View.VISIBLE);
            mSpecialTvType.setText("专用发票");
            mSpecialTvInc.setText(detailModel.invoiceTitleInfo.customerName);
            mSpecialTvTaxId.setText(detailModel.invoiceTitleInfo.taxpayerNumber);
            mSpecialTvLocation.setText(detailModel.invoiceTitleInfo.enterpriseAddrNew);
            mSpecialTvPhone.setText(detailModel.invoiceTitleInfo.enterprisePhoneNumber);
            mSpecialTvBank.setText(detailModel.invoiceTitleInfo.bankNameDetail);
            mSpecialTvAccount.setText(detailModel.invoiceTitleInfo.bankCardNumber);
            mSpecialTvContent.setText(content[detailModel.invoiceContentType]);
        } else if (detailModel.invoiceTitleInfo.invoiceType == 2) {
            if (detailModel.invoiceTitleInfo.invoiceTitleType == 1) {//个人普通发票
                mPersonalLayout.setVisibility(View.VISIBLE);
                mPersonalTvType.setText("普通发票");
                mPersonalTvHead.setText("个人");
                // An empty personal name shows the placeholder "- -", the same placeholder used
                // for an empty company tax id and for missing express details.
                if (StringUtil.isEmpty(detailModel.invoiceTitleInfo.customerName)) {
                    mPersonalTvName.setText("- -");
                } else {
                    mPersonalTvName.setText(detailModel.invoiceTitleInfo.customerName);
                }
                mPersonalTvContent.setText(content[detailModel.invoiceContentType]);
            } else if (detailModel.invoiceTitleInfo.invoiceTitleType == 2) {//企业普通发票
                mUnitLayout.setVisibility(View.VISIBLE);
                mUnitTvType.setText("普通发票");
                mUnitTvHead.setText("企业");
                mUnitTvInc.setText(detailModel.invoiceTitleInfo.customerName);
                mUnitTvContent.setText(content[detailModel.invoiceContentType]);
                if (StringUtil.isEmpty(detailModel.invoiceTitleInfo.taxpayerNumber)) {
                    mUnitTvTaxId.setText("- -");
                } else {
                    mUnitTvTaxId.setText(detailModel.invoiceTitleInfo.taxpayerNumber);
                }
            }
        }
        // 发票寄送地址
        mInfoTvName.setText(detailModel.address.receiverName);
        mInfoTvPhone.setText(detailModel.address.receiverTel);
        mInfoTvAddress.setText(detailModel.address.receiverAddress);
        // Express name and number appear only at code 40. Every other code shows the placeholder,
        // which also overwrites values left from an earlier run.
        if (detailModel.frontStatus == 40) {//已寄出
            mInfoTvExpress.setText(detailModel.expressName);
            mInfoTvExpressId.setText(detailModel.expressNumber);
        } else {
            mInfoTvExpress.setText("- -");
            mInfoTvExpressId.setText("- -");
        }
        //用户备注
        mUserMarkLayout.setVisibility(View.GONE);
        // Each remark panel is hidden first and shown only when its text is non-empty; the same
        // rule holds for remark1 and remark2.
        if (!StringUtil.isEmpty(detailModel.remark1)) {
            mUserMarkLayout.setVisibility(View.VISIBLE);
            mTvUserMark.setText(detailModel.remark1);
        }
        //客服备注
        mServiceMarkLayout.setVisibility(View.GONE);
        if (!StringUtil.isEmpty(detailModel.remark2)) {
            mServiceMarkLayout.setVisibility(View.VISIBLE);
            mTvServiceMark.setText(detailModel.remark2);
        }
        // 底部按钮
        mBtnCancel.setTextColor(Color.parseColor("#999999"));
        mBtnCancel.setBackgroundResource(R.drawable.btn_shape_gray_radius_empty);
        mBtnCancel.setText("取消开发票");

        // Starts from the grey default set just above. Codes 10 and 20 get the blue active style,
        // and 50 and 60 get the cancelled caption with no background. Codes 30 and 40 keep the
        // grey default, and onClick offers a support call for them instead.
        switch (detailModel.frontStatus) {
            case 10:
            case 20:
                mBtnCancel.setTextColor(Color.parseColor("#0088cc"));
                mBtnCancel.setBackgroundResource(R.drawable.invoice_detail_activity_drawable_0098);
                break;
            case 50:
            case 60:
                mBtnCancel.setText("开发票已取消");
                // Resource id 0 removes the background drawable.
                mBtnCancel.setBackgroundResource(0);
                break;
            default:
        }

    }

    @Override
    public void onReceiveBundle(Bundle bundle) {
        if (bundle != null) {
            // The id is read before the request starts, and fromOrder is read afterwards; only the
            // back actions use that flag. A bundle without orderInvoiceId makes getLong return 0,
            // and a request is still sent.
            invoiceId = bundle.getLong("orderInvoiceId");
            getNetData();
            if (bundle.containsKey("fromOrder")) {
                isFromOrder = bundle.getBoolean("fromOrder");
            }
        }
    }

    /**
     * The empty body means any message sent to this activity is ignored.
     */
    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {
    }

    /**
     * One row of the related-order list, built without an adapter. The constructor inflates and
     * binds its own view, setInfo fills it, and the caller adds view to mOrderListLayout.
     */
    public class OrderIdViewHolder {
        @Bind(R.id.mTvOrderId)
        TextView mTvOrderId;
        @Bind(R.id.ivFir)
        ImageView ivFir;
        @Bind(R.id.ivSec)
        ImageView ivSec;
        @Bind(R.id.tvCount)
        TextView tvCount;
        @Bind(R.id.tvAmount)
        TextView tvAmount;
        public View view;
        /**
         * Kept so that a row click can pass this order's items on.
         */
        private InvoiceRelateOrderModel model;

        OrderIdViewHolder() {
            // Inflated without a parent; the caller attaches it with addView.
            view = View.inflate(InvoiceDetailActivity.this, R.layout.invoice_detail_activity_layout_01b6, null);
            ButterKnife.bind(this, view);
        }

        public void setInfo(InvoiceRelateOrderModel model) {
            if (model != null) {
                this.model = model;

                mTvOrderId.setText(model.orderCode);
                // Shows up to two thumbnails. Two or more URLs fill both images, so three URLs
                // show only the first two. One URL fills the first and hides the second with
                // INVISIBLE, which keeps the row's spacing. No URLs hides both.
                if (!CommonTools.isListEmpty(model.imageUrls)) {
                    if (model.imageUrls.size() >= 2) {
                        ImageTools.display(InvoiceDetailActivity.this, model.imageUrls.get(0), ivFir, R.mipmap.new_my_order_detail_adapter_mipmap_0082);
                        ImageTools.display(InvoiceDetailActivity.this, model.imageUrls.get(1), ivSec, R.mipmap.new_my_order_detail_adapter_mipmap_0082);
                        ivFir.setVisibility(View.VISIBLE);
                        ivSec.setVisibility(View.VISIBLE);
                    } else if (model.imageUrls.size() >= 1) {
                        ImageTools.display(ivFir.getContext(), model.imageUrls.get(0), ivFir, R.mipmap.new_my_order_detail_adapter_mipmap_0082);
                        ivFir.setVisibility(View.VISIBLE);
                        ivSec.setVisibility(View.INVISIBLE);
                    } else {
                        ivFir.setVisibility(View.INVISIBLE);
                        ivSec.setVisibility(View.INVISIBLE);
                    }
                } else {
                    ivFir.setVisibility(View.INVISIBLE);
                    ivSec.setVisibility(View.INVISIBLE);
                }
                // For example, skuCount 4 and actualAmountStr "12.00" give 共4件 (4 items in total)
                // and 金额¥12.00.
                tvCount.setText("共" + model.skuCount + "件");
                tvAmount.setText("金额¥" + model.actualAmountStr);
            }
        }

        @OnClick(R.id.mlayoutOrderId)
        public void getOrderSku() {
            Bundle bundle = new Bundle();
            // Passes this order's items as a JSON string under the key skuList for
            // InvoiceRelateSkuActivity to read.
            bundle.putString("skuList", JsonUtil.toJson(model.orderItem));
            ActivityManager.getInstance().junmpTo(InvoiceRelateSkuActivity.class, true, bundle);
        }
    }

    @OnClick(R.id.mBtnCancel)
    public void onClick() {
        // Taps do nothing until the detail has loaded.
        if (detailModel == null) {
            return;
        }
        // Codes 10 and 20 can be cancelled in the app after a confirmation. Codes 30 and 40 can
        // only be cancelled through support, and other codes do nothing.
        switch (detailModel.frontStatus) {
            case 10:
            case 20://申请或者开票中，取消
                AlertDialog dialog = new AlertDialog(InvoiceDetailActivity.this, "取消开票后的订单将不能再次申请开票，确定要取消吗？", "不取消", "确定取消", new AlertDialog.AlertDialogListener() {
                    @Override
                    public void onSure() {
                        CancelInvoiceRequestModel requestModel = new CancelInvoiceRequestModel();
                        requestModel.orderInvoiceId = invoiceId;
                        // The version from the detail response is sent along with the id.
                        requestModel.version = detailModel.version;
                        CancelInvoiceService cancelService = new CancelInvoiceService(cancelListener);
                        cancelService.sendRequest(requestModel);
                        // The spinner is shown after the request is sent and is hidden by either
                        // callback of cancelListener.
                        waitingView.display();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                dialog.show();
                break;
            case 30:
            case 40://待寄出/已寄出打电话给客服
                // From Android M, CALL_PHONE must be granted at runtime. If it is not, the
                // permission is requested with code 3 and this tap ends, so the user must tap
                // again after granting.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int checkPermission = ContextCompat.checkSelfPermission(InvoiceDetailActivity.this,
                            Manifest.permission.CALL_PHONE);
                    if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(InvoiceDetailActivity.this,
                                new String[]{Manifest.permission.CALL_PHONE}, 3);
                        return;
                    }
                }
                AlertDialog callServiceDialog = new AlertDialog(InvoiceDetailActivity.this, "若想取消开发票请联系客服", "取消", "拨打客服电话",
                        new AlertDialog.AlertDialogListener() {
                            @Override
                            public void onSure() {
                                // A second confirmation shows the number before dialing.
                                AlertDialog callDlg = new AlertDialog(InvoiceDetailActivity.this, "400-000-0000", "取消", "拨打",
                                        new AlertDialog.AlertDialogListener() {
                                            @Override
                                            public void onSure() {
                                                // ACTION_CALL places the call without a dialer step,
                                                // which is why the CALL_PHONE permission is checked
                                                // above.
                                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "400-000-0000"));
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                startActivity(intent);

                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                                callDlg.show();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                callServiceDialog.show();
                break;

        }


    }

    @OnClick(R.id.rl_all_orders)
    public void seeAll() {
        // Appends only the orders from index 3 on, since initData already added indices 0 to 2.
        // The row is then hidden so the same orders cannot be appended twice.
        if (detailModel != null && !CommonTools.isListEmpty(detailModel.orderList)) {
            int index = 0;
            for (InvoiceRelateOrderModel item : detailModel.orderList) {
                if (index >= 3) {//展示前三个之后的订单
                    OrderIdViewHolder holder = new OrderIdViewHolder();
                    holder.setInfo(item);
                    mOrderListLayout.addView(holder.view);
                }
                index++;
            }
        }
        rlAllOrders.setVisibility(View.GONE);
    }

    /**
     * A null model hides the spinner but leaves the screen unfilled and detailModel unchanged.
     */
    GetInvoiceDetailService.GetInvoiceDetailListener getDetailListener = new GetInvoiceDetailService.GetInvoiceDetailListener() {
        @Override
        public void onSuccess(InvoiceDetailModel model) {
            waitingView.hide();
            if (model != null) {
                detailModel = model;
                initData();
            }
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    CancelInvoiceService.CancelInvoiceListener cancelListener = new CancelInvoiceService.CancelInvoiceListener() {
        @Override
        public void onSuccess() {
            waitingView.hide();
            // The success callback carries no data, so the local copy is switched to code 50 and
            // initData redraws: the closed panel, the requested-amount title and the cancelled
            // button caption.
            detailModel.frontStatus = 50;
            initData();
            // 通知发票列表
            HashMap<String, Object> params = new HashMap<>();
            // Tells InvoiceRecordsActivity which invoice was cancelled, using the cancelRefresh
            // key.
            params.put("cancelRefresh", invoiceId);
            ActivityManager.getInstance().sendMessage(InvoiceRecordsActivity.class, params);
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only code 3, the CALL_PHONE request from onClick, is handled here. A denial shows a
        // toast, a grant does nothing further, and any other code goes to the superclass.
        if (grantResults == null) {
            return;
        }
        switch (requestCode) {
            case 3:
                if (grantResults.length > 0
                        && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    CommonTools.showToast("请到应用管理修改示例应用的打电话权限!");
                    return;
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                return;
        }
    }
}
