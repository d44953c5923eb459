/*
 * Shows the details of one invoice request and lets the user cancel it or call customer service.
 * onBundleReceive reads the invoice id and the fromOrder flag, then asks the presenter to load the
 * detail. The presenter calls back into showInvoiceDetail, which fills every section from that one
 * response. The sections are the amount labels, a horizontal progress strip, the invoice title
 * block chosen by invoice type, the recipient, the courier, the remarks and the cancel button
 * style. A tap on the cancel button goes to the presenter, which replies through showInvoiceInfo
 * with either a confirm dialog or a chain of dialogs that ends in a phone call.
 */
package com.ixvoro.business_my.invoice_detail;

import app.util.DateUtils;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_my.DrawableResources;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.business_my.IconResources;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.reslibrary.resp.InvoiceDetailResp;
import com.ixvoro.reslibrary.resp.InvoiceRelateTitleResp;
import com.ixvoro.reslibrary.widget.AlertDialog;
import com.ixvoro.business_my.BusinessMyViewIds;

/**
 * Route path under which the router opens this screen; callers put orderInvoiceId (long) and
 * fromOrder (boolean) into the bundle.
 */
@Route(path = "/my/invoice_detail")
public class InvoiceDetailActivity extends AbstractView<InvoiceDetailView, InvoiceDetailPresenter> implements InvoiceDetailView {

    @BindView(BusinessMyViewIds.toolbar)
    Toolbar toolbar;

    @BindView(BusinessMyViewIds.activity_invoice_detail_tv_trade_number)
    TextView mTvTradeNumber;
    @BindView(BusinessMyViewIds.activity_invoice_detail_tv_supplier)
    TextView mTvSupplier;
    @BindView(BusinessMyViewIds.activity_invoice_detail_tv_amount)
    TextView mTvAmount;
    /**
     * "See all" row: showInvoiceDetail shows it only when the related order list has more than
     * three entries, and a tap asks the presenter to add the extra orders.
     */
    @BindView(BusinessMyViewIds.activity_invoice_detail_rl_all)
    RelativeLayout mRlAll;
    @BindView(BusinessMyViewIds.activity_invoice_detail_tv_amount_title)
    TextView mTvAmountTitle;
    @BindView(BusinessMyViewIds.activity_invoice_detail_tv_amount_item)
    TextView mTvAmountItem;
    @BindView(BusinessMyViewIds.activity_invoice_detail_tv_actual_amount)
    TextView mTvActualAmount;
    /**
     * Progress strip; initViews gives it a horizontal LinearLayoutManager, and showInvoiceDetail
     * picks its adapter by status.
     */
    @BindView(BusinessMyViewIds.activity_invoice_detail_rv_status)
    RecyclerView mRvStatus;
    @BindView(BusinessMyViewIds.activity_invoice_detail_tv_invoice_status)
    TextView mTvInvoiceStatus;
    @BindView(BusinessMyViewIds.activity_invoice_detail_tv_invoice_time)
    TextView mTvInvoiceTime;
    /**
     * Container handed to the presenter through getContainerLayout, into which the related order
     * rows are placed.
     */
    @BindView(BusinessMyViewIds.activity_invoice_detail_order_list_layout)
    LinearLayout mOrderListLayout;
    /**
     * Hidden only for status 50 (closed), where mCloseLayout replaces the progress strip.
     */
    @BindView(BusinessMyViewIds.activity_invoice_detail_status_layout)
    LinearLayout mStatusLayout;

    //---专用发票---
    @BindView(BusinessMyViewIds.activity_invoice_detail_special_layout)
    LinearLayout mSpecialLayout;
    //发票类型
    @BindView(BusinessMyViewIds.activity_invoice_detail_special_tv_type)
    TextView mSpecialTvType;
    //公司
    @BindView(BusinessMyViewIds.activity_invoice_detail_special_tv_inc)
    TextView mSpecialTvInc;
    //纳税人识别号
    @BindView(BusinessMyViewIds.activity_invoice_detail_special_tv_tax_id)
    TextView mSpecialTvTaxId;
    //注册地址
    @BindView(BusinessMyViewIds.activity_invoice_detail_special_tv_location)
    TextView mSpecialTvLocation;
    //注册电话
    @BindView(BusinessMyViewIds.activity_invoice_detail_special_tv_phone)
    TextView mSpecialTvPhone;
    //开户银行
    @BindView(BusinessMyViewIds.activity_invoice_detail_special_tv_bank)
    TextView mSpecialTvBank;
    //银行账号
    @BindView(BusinessMyViewIds.activity_invoice_detail_special_tv_account)
    TextView mSpecialTvAccount;
    //发票内容:明细、食品、饮料、酒、日用品
    @BindView(BusinessMyViewIds.activity_invoice_detail_special_tv_content)
    TextView mSpecialTvContent;

    //---普通 公司---
    @BindView(BusinessMyViewIds.activity_invoice_detail_normal_unit_layout)
    LinearLayout mNormalUnitLayout;
    //发票类型
    @BindView(BusinessMyViewIds.activity_invoice_detail_normal_unit_tv_type)
    TextView mNormalUnitTvType;
    //表头
    @BindView(BusinessMyViewIds.activity_invoice_detail_normal_unit_tv_head)
    TextView mNormalUnitTvHead;
    //表头公司
    @BindView(BusinessMyViewIds.activity_invoice_detail_normal_unit_tv_inc)
    TextView mNormalUnitTvInc;
    //发票内容:明细、食品、饮料、酒、日用品
    @BindView(BusinessMyViewIds.activity_invoice_detail_normal_unit_tv_content)
    TextView mNormalUnitTvContent;
    //纳税人识别号
    @BindView(BusinessMyViewIds.activity_invoice_detail_normal_unit_tv_tax_id)
    TextView mNormalUnitTvTaxId;

    //---普通 个人---
    @BindView(BusinessMyViewIds.activity_invoice_detail_normal_personal_layout)
    LinearLayout mNormalPersonalLayout;
    //发票类型
    @BindView(BusinessMyViewIds.activity_invoice_detail_normal_personal_tv_type)
    TextView mNormalPersonalTvType;
    //表头
    @BindView(BusinessMyViewIds.activity_invoice_detail_normal_personal_tv_head)
    TextView mNormalPersonalTvHead;
    //表头姓名
    @BindView(BusinessMyViewIds.activity_invoice_detail_normal_personal_tv_name)
    TextView mNormalPersonalTvName;
    //发票内容:明细、食品、饮料、酒、日用品
    @BindView(BusinessMyViewIds.activity_invoice_detail_normal_personal_tv_content)
    TextView mNormalPersonalTvContent;

    /**
     * Shown only for status 50, in place of mStatusLayout.
     */
    @BindView(BusinessMyViewIds.activity_invoice_detail_close_layout)
    LinearLayout mCloseLayout;
    //---收件人信息---
    @BindView(BusinessMyViewIds.activity_invoice_detail_info_tv_name)
    TextView mInfoTvName;
    @BindView(BusinessMyViewIds.activity_invoice_detail_info_tv_phone)
    TextView mInfoTvPhone;
    @BindView(BusinessMyViewIds.activity_invoice_detail_info_tv_address)
    TextView mInfoTvAddress;
    //---快递信息---
    @BindView(BusinessMyViewIds.activity_invoice_detail_info_tv_express)
    TextView mInfoTvExpress;
    @BindView(BusinessMyViewIds.activity_invoice_detail_info_tv_express_id)
    TextView mInfoTvExpressId;

    @BindView(BusinessMyViewIds.activity_invoice_detail_user_mark_layout)
    LinearLayout mUserMarkLayout;
    @BindView(BusinessMyViewIds.activity_invoice_detail_tv_user_mark)
    TextView mTvUserMark;
    @BindView(BusinessMyViewIds.activity_invoice_detail_service_mark_layout)
    LinearLayout mServiceMarkLayout;
    @BindView(BusinessMyViewIds.activity_invoice_detail_tv_service_mark)
    TextView mTvServiceMark;
    /**
     * Its text, colour and background are reset and then restyled by status at the end of
     * showInvoiceDetail.
     */
    @BindView(BusinessMyViewIds.activity_invoice_detail_btn_cancel)
    TextView mBtnCancel;

    /**
     * Four-step adapter for statuses 10 to 40; rebuilt on every showInvoiceDetail call.
     */
    private MyOrderDetailGalleryAdapter statusAdapter;
    /**
     * Two-step adapter used only for status 60 (review failed).
     */
    private MyOrderDetailGalleryAdapter reviewFailedAdapter;
    //获取传递的参数
    private boolean fromOrder;
    /**
     * Stays 0 when the bundle lacks the key; passed to both loadDetail and cancelInvoice.
     */
    private long orderInvoiceId;

    //状态名称
    private String[] statusNames = new String[]{"", "审核中", "开票中", "待寄出", "已寄出", "已关闭", "审核未通过"};
    //发票内容:明细、食品、饮料、酒、日用品
    private String[] contentTypeNames = new String[]{"", "明细", "食品", "饮料", "酒", "日用品"};

    /**
     * Labels of the normal four-step strip; index i pairs with stepIcons[i] and stepIconsDark[i],
     * so all three arrays must keep the same length.
     */
    private String[] stepNames = new String[]{"审核中", "开票中", "待寄出", "已寄出"};
    /**
     * Icons for selected steps, in the same order as stepNames.
     */
    private int[] stepIcons = new int[]{
            IconResources.my_return_order_reviewing, IconResources.my_invoice_doing,
            IconResources.my_invoice_waiting, IconResources.my_invoice_finish
    };
    /**
     * Unselected versions of stepIcons, in the same order.
     */
    private int[] stepIconsDark = new int[]{
            IconResources.my_return_order_reviewing, IconResources.my_invoice_doing_dark,
            IconResources.my_invoice_waiting_dark, IconResources.my_invoice_finish_dark
    };
    //审核未通过
    private String[] reviewStatusNames = new String[]{"审核中", "审核未通过"};
    /**
     * Selected icons for the two-step strip, paired by index with reviewStatusNames.
     */
    private int[] failedStepIcons = new int[]{
            IconResources.my_return_order_reviewing, IconResources.my_return_order_review_failed
    };
    /**
     * Unselected icons for the two-step strip, paired by index with reviewStatusNames.
     */
    private int[] failedStepIconsDark = new int[]{
            IconResources.my_return_order_reviewing, IconResources.my_return_order_review_failed
    };

    /**
     * Supplies the presenter with the layout that receives the related order rows.
     */
    @Override
    public LinearLayout getContainerLayout() {
        return mOrderListLayout;
    }

    /**
     * Inflates a fresh, unattached order row on every call; the caller decides where to add it.
     */
    @Override
    public View getGalleryView() {
        return View.inflate(this, LayoutIds.view_invoice_order_list_item, null);
    }

    /**
     * Applies the given int directly as the visibility of the "see all" row.
     */
    @Override
    public void setGalleryPosition(int position) {
        mRlAll.setVisibility(position);
    }

    /**
     * Must run after ButterKnife.bind; every listener only forwards to the presenter, which keeps
     * all actions there.
     */
    public void initViews() {
        toolbar.setTitle("发票详情");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // fromOrder is handed over so the presenter can choose how to leave the page
                // depending on where it was opened from.
                mPresenter.closePage(fromOrder);
            }
        });
        // Horizontal orientation lays the progress steps out from left to right.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvStatus.setLayoutManager(layoutManager);
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.showCancelConfirm();
            }
        });
        mRlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.addExtraOrders();
            }
        });
    }

    /**
     * A null bundle returns without loading anything. A missing key leaves the field at its
     * default (0 or false), and loadDetail is still called, possibly with id 0.
     */
    @Override
    protected void onBundleReceive(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        if (bundle.containsKey("orderInvoiceId")) {
            orderInvoiceId = bundle.getLong("orderInvoiceId");
        }
        if (bundle.containsKey("fromOrder")) {
            fromOrder = bundle.getBoolean("fromOrder");
        }
        mPresenter.loadDetail(orderInvoiceId);
    }

    /**
     * The order matters: the layout must be set before ButterKnife.bind can find the views, and
     * binding must happen before initViews uses them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_invoice_detail);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected InvoiceDetailPresenter createPresenter() {
        return new InvoiceDetailPresenter();
    }

    /**
     * Fills every section from one response; the layouts are reset here each time, so repeated
     * calls do not leave earlier sections visible.
     */
    @Override
    public void showInvoiceDetail(InvoiceDetailResp invoiceDetail) {
        mTvTradeNumber.setText(invoiceDetail.invoiceSerialNumber);
        mTvSupplier.setText(invoiceDetail.supplierName);
        // Both branches show actualAmountStr and differ only in the label. A status outside 10 to
        // 60 leaves the amount views unchanged.
        switch (invoiceDetail.frontStatus) {
            //审核中、已关闭、审核未通过
            case 10:
            case 50:
            case 60:
                mTvAmountTitle.setText("申请开票金额");
                mTvAmountItem.setText("申请开票金额");
                mTvActualAmount.setText(invoiceDetail.actualAmountStr);
                mTvAmount.setText(invoiceDetail.actualAmountStr);
                break;
            //开票中、待寄出、已寄出
            case 20:
            case 30:
            case 40:
                mTvActualAmount.setText(invoiceDetail.actualAmountStr);
                mTvAmountTitle.setText("实际开票金额");
                mTvAmountItem.setText("实际开票金额");
                mTvAmount.setText(invoiceDetail.actualAmountStr);
                break;
        }

        //进度
        if (invoiceDetail.frontStatus > 40) {
            // Above 40 means 50 or 60: status 50 (closed) hides the strip and shows the close
            // notice, and status 60 (review failed) shows the two-step strip.
            if (invoiceDetail.frontStatus == 50) {
                mCloseLayout.setVisibility(View.VISIBLE);
                mStatusLayout.setVisibility(View.GONE);
            } else {
                // Label and icon arrays are parallel, so they must be the same length for each
                // position to get a matching icon.
                reviewFailedAdapter = mPresenter.createGalleryAdapter(this, 0, mRvStatus);
                reviewFailedAdapter.setTexts(reviewStatusNames);
                reviewFailedAdapter.setSelectedImages(failedStepIcons);
                reviewFailedAdapter.setUnselectedImages(failedStepIconsDark);
                mRvStatus.setAdapter(reviewFailedAdapter);
                reviewFailedAdapter.notifyDataSetChanged();
            }
        } else {
            // Statuses 10 to 40 use the normal four-step strip.
            statusAdapter = mPresenter.createGalleryAdapter(this, 0, mRvStatus);
            statusAdapter.setTexts(stepNames);
            statusAdapter.setSelectedImages(stepIcons);
            statusAdapter.setUnselectedImages(stepIconsDark);
            mRvStatus.setAdapter(statusAdapter);
            statusAdapter.notifyDataSetChanged();
        }
        // The status divided by 10 is the index, so 10 gives 1 (审核中) and 60 gives 6 (审核未通过). Any
        // status of 70 or more, or below 0, would throw ArrayIndexOutOfBoundsException.
        mTvInvoiceStatus.setText(statusNames[invoiceDetail.frontStatus / 10]);
        // A createTime of 0 is treated as unknown and shown blank rather than formatted.
        if (invoiceDetail.createTime == 0) {
            mTvInvoiceTime.setText("");
        } else {
            mTvInvoiceTime.setText(DateUtils.format(invoiceDetail.createTime, DateUtils.DATE_TIME_MINUTE));
        }
        //订单列表
        if (invoiceDetail.orderList != null) {
            // When orderList is null, neither the rows nor the "see all" row are touched.
            // Otherwise four orders show the "see all" row and three or fewer hide it.
            mPresenter.showRelatedOrders();
            if (invoiceDetail.orderList.size() > 3) {
                mRlAll.setVisibility(View.VISIBLE);
            } else {
                mRlAll.setVisibility(View.GONE);
            }
        }

        //发票信息
        mSpecialLayout.setVisibility(View.GONE);
        mNormalUnitLayout.setVisibility(View.GONE);
        mNormalPersonalLayout.setVisibility(View.GONE);

        // All three title layouts are hidden just before this, so only the matching one becomes
        // visible; an unknown invoiceType leaves all three hidden. invoiceTitleInfo is
        // dereferenced without a null check.
        InvoiceRelateTitleResp invoiceTitle = invoiceDetail.invoiceTitleInfo;
        switch (invoiceTitle.invoiceType) {
            //专用发票
            case 1:
                mSpecialLayout.setVisibility(View.VISIBLE);
                mSpecialTvType.setText("专用发票");
                mSpecialTvInc.setText(invoiceDetail.invoiceTitleInfo.customerName);
                mSpecialTvTaxId.setText(invoiceDetail.invoiceTitleInfo.taxpayerNumber);
                mSpecialTvLocation.setText(invoiceDetail.invoiceTitleInfo.enterpriseAddrNew);
                mSpecialTvPhone.setText(invoiceDetail.invoiceTitleInfo.enterprisePhoneNumber);
                mSpecialTvBank.setText(invoiceDetail.invoiceTitleInfo.bankNameDetail);
                mSpecialTvAccount.setText(invoiceDetail.invoiceTitleInfo.bankCardNumber);
                // invoiceContentType indexes contentTypeNames: 1 to 5 give the named content
                // types, 0 gives an empty string, and anything else throws.
                mSpecialTvContent.setText(contentTypeNames[invoiceDetail.invoiceContentType]);
                break;
            //普通发票
            case 2:
                // Title type 1 is a person and 2 is a company; any other value leaves every title
                // layout hidden.
                switch (invoiceTitle.invoiceTitleType) {
                    //个人
                    case 1:
                        mNormalPersonalLayout.setVisibility(View.VISIBLE);
                        mNormalPersonalTvType.setText("普通发票");
                        mNormalPersonalTvHead.setText("个人");
                        // An empty or null name is shown as the "- -" placeholder rather than
                        // blank.
                        if (TextUtils.isEmpty(invoiceDetail.invoiceTitleInfo.customerName)) {
                            mNormalPersonalTvName.setText("- -");
                        } else {
                            mNormalPersonalTvName.setText(invoiceDetail.invoiceTitleInfo.customerName);
                        }
                        mNormalPersonalTvContent.setText(contentTypeNames[invoiceDetail.invoiceContentType]);
                        break;
                    //公司
                    case 2:
                        mNormalUnitLayout.setVisibility(View.VISIBLE);
                        mNormalUnitTvType.setText("普通发票");
                        mNormalUnitTvHead.setText("企业");
                        mNormalUnitTvInc.setText(invoiceDetail.invoiceTitleInfo.customerName);
                        mNormalUnitTvContent.setText(contentTypeNames[invoiceDetail.invoiceContentType]);
                        // The taxpayer number is optional for ordinary company invoices, so an
                        // empty value shows the placeholder.
                        if (TextUtils.isEmpty(invoiceDetail.invoiceTitleInfo.taxpayerNumber)) {
                            mNormalUnitTvTaxId.setText("- -");
                        } else {
                            mNormalUnitTvTaxId.setText(invoiceDetail.invoiceTitleInfo.taxpayerNumber);
                        }
                        break;
                }
                break;
        }

        //收件人信息
        mInfoTvName.setText(invoiceDetail.address.receiverName);
        // invoiceDetail.address is read without a null check for all three recipient fields.
        mInfoTvPhone.setText(invoiceDetail.address.receiverTel);
        mInfoTvAddress.setText(invoiceDetail.address.receiverAddress);
        //快递信息
        if (invoiceDetail.frontStatus == 40) {
            // Courier name and number are shown only at status 40 (sent); every other status shows
            // placeholders.
            mInfoTvExpress.setText(invoiceDetail.expressName);
            mInfoTvExpressId.setText(invoiceDetail.expressNumber);
        } else {
            mInfoTvExpress.setText("- -");
            mInfoTvExpressId.setText("- -");
        }
        // Hide first and show only when a remark exists, so a remark from an earlier call does not
        // remain on screen.
        mUserMarkLayout.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(invoiceDetail.remark1)) {
            mUserMarkLayout.setVisibility(View.VISIBLE);
            mTvUserMark.setText(invoiceDetail.remark1);
        }
        mServiceMarkLayout.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(invoiceDetail.remark2)) {
            mServiceMarkLayout.setVisibility(View.VISIBLE);
            mTvServiceMark.setText(invoiceDetail.remark2);
        }

        // Grey defaults are applied first and the switch overrides them: 10 and 20 turn blue, 50
        // and 60 change the text and drop the background, and 30 and 40 keep the grey defaults.
        mBtnCancel.setTextColor(Color.parseColor("#999999"));
        mBtnCancel.setBackgroundResource(DrawableResources.btn_shape_gray_radius_empty);
        mBtnCancel.setText("取消开发票");
        switch (invoiceDetail.frontStatus) {
            case 10:
            case 20:
                mBtnCancel.setTextColor(Color.parseColor("#0088cc"));
                mBtnCancel.setBackgroundResource(DrawableResources.btn_shape_blue_radius_empty);
                break;
            case 50:
            case 60:
                mBtnCancel.setText("开发票已取消");
                // Resource id 0 removes the background entirely.
                mBtnCancel.setBackgroundResource(0);
                break;
        }
    }

    @Override
    protected void onMsgReceive(Bundle bundle) {

    }

    /**
     * Any value of right other than 1 leads to the customer-service dialog; right == 1 leads to a
     * direct cancel confirmation.
     */
    @Override
    public void showInvoiceInfo(String msg, String btnCancel, String btnNext, int right) {
        AlertDialog dialog;
        if (right == 1) {
            dialog = new AlertDialog(this, "取消开票后的订单将不能再次申请开票，确定要取消吗？", "不取消", "确定取消", new AlertDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    // Uses the id read from the bundle, which is 0 if none was passed.
                    mPresenter.cancelInvoice(orderInvoiceId);
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            dialog = new AlertDialog(this, "若想取消开发票请联系客服", "取消", "拨打客服电话", new AlertDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    // A second dialog opens from the first dialog's confirm button, so the call
                    // needs two confirmations.
                    AlertDialog dialogs = new AlertDialog(InvoiceDetailActivity.this, "400-555-0100", "取消", "拨打", new AlertDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // From API 23 the CALL_PHONE permission is checked at runtime. If it
                            // is missing, request code 3 asks for it and this tap returns without
                            // placing the call.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                int checkCallPhonePermission = ContextCompat.checkSelfPermission(InvoiceDetailActivity.this, Manifest.permission.CALL_PHONE);
                                if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(InvoiceDetailActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 3);
                                    return;
                                }
                            }
                            // ACTION_CALL dials immediately instead of opening the dialer, which
                            // is why CALL_PHONE is needed.
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "400-555-0100"));
                            // Starts the call in a new task.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    dialogs.show();
                }

                @Override
                public void onCancel() {

                }
            });
        }
        // Shows whichever dialog the branch above built.
        dialog.show();
    }
}
