/*
 * Shows the account's invoice details and routes user actions to InvoiceInfoPresenter. On every
 * resume the presenter loads the invoice and calls back either showInvoiceInfo or hideContent.
 * showInvoiceInfo picks the ordinary-invoice layout (invoiceType 2) or the special-invoice layout
 * (any other type), fills a two-column grid of credential images, and picks the status banner.
 * Back, edit and image taps all go to the presenter, which does the navigation. onCreate must bind
 * views before initViews runs, because initViews and every callback use the bound fields.
 */
package com.ixvoro.business_my.account.invoice_info;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.business_my.account.invoice_edit.EditInvoiceAdapter;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.reslibrary.resp.InvoiceInfoResp;

/**
 * ARouter opens this page by this path; the presenter's edit and preview pages are reached through
 * their own paths.
 */
@Route(path = "/my/account/invoice_info")
public class InvoiceInfoActivity extends AbstractView<InvoiceInfoView, InvoiceInfoPresenter> implements InvoiceInfoView {
    /**
     * Toolbar right-hand text, labelled for editing in initViews and hidden when the page is
     * opened with "fromApply".
     */
    @BindView(BusinessMyViewIds.toolbar_right_title_tv_name)
    TextView mTvEdit;
    @BindView(BusinessMyViewIds.toolbar_right_title_toolbar)
    Toolbar mToolbar;
    @BindView(BusinessMyViewIds.activity_invoice_info_tv_no_audit)
    TextView mTvNoAudit;
    @BindView(BusinessMyViewIds.activity_invoice_info_tv_no_adopt)
    TextView mTvNoAdopt;
    @BindView(BusinessMyViewIds.activity_invoice_info_tv_invoice_type)
    TextView mTvInvoiceType;
    @BindView(BusinessMyViewIds.activity_invoice_info_tv_rise_type)
    TextView mTvRiseType;
    @BindView(BusinessMyViewIds.activity_invoice_info_tv_business_name)
    TextView mTvBusinessName;
    @BindView(BusinessMyViewIds.activity_invoice_info_tv_taxpayer_number)
    TextView mTvTaxpayerNumber;
    @BindView(BusinessMyViewIds.activity_invoice_info_ll_business_parent)
    LinearLayout mLlBusinessParent;
    @BindView(BusinessMyViewIds.activity_invoice_info_tv_user_name)
    TextView mTvUserName;
    @BindView(BusinessMyViewIds.activity_invoice_info_ll_user_parent)
    LinearLayout mLlUserParent;
    @BindView(BusinessMyViewIds.activitiy_invoice_info_detals_tv_id)
    TextView mTvId;
    @BindView(BusinessMyViewIds.activity_invoice_info_details_ll_ordinary_invoice)
    LinearLayout mLlOrdinaryInvoice;
    @BindView(BusinessMyViewIds.activity_invoice_info_details_tv_special_name)
    TextView mTvSpecialName;
    @BindView(BusinessMyViewIds.activity_invoice_info_details_tv_special_taxpayer_number)
    TextView mTvSpecialTaxpayerNumber;
    @BindView(BusinessMyViewIds.activity_invoice_info_details_tv_special_address)
    TextView mTvSpecialAddress;
    @BindView(BusinessMyViewIds.activity_invoice_info_details_tv_special_phone)
    TextView mTvSpecialPhone;
    @BindView(BusinessMyViewIds.activity_invoice_info_details_tv_special_bank)
    TextView mTvSpecialBank;
    @BindView(BusinessMyViewIds.activity_invoice_info_details_tv_special_bank_number)
    TextView mTvSpecialBankNumber;
    @BindView(BusinessMyViewIds.activity_invoice_info_details_ll_special_invoice)
    LinearLayout mLlSpecialInvoice;
    @BindView(BusinessMyViewIds.activity_invoice_info_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(BusinessMyViewIds.activity_invoice_info_tv_tips)
    TextView mTvTips;
    @BindView(BusinessMyViewIds.activity_invoice_detail_sv_parent)
    ScrollView mSvParent;

    /**
     * Created in initViews and filled in showInvoiceInfo, so a result must not arrive before
     * onCreate has run.
     */
    private EditInvoiceAdapter invoiceAdapter;

    /**
     * Only whether the "fromApply" key is present matters; its value is ignored. This reads
     * mTvEdit, so it needs the views to be bound already.
     */
    @Override
    protected void onBundleReceive(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        if (bundle.containsKey("fromApply")) {
            mTvEdit.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onMsgReceive(Bundle bundle) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the required view lookups would find
        // nothing and fail.
        setContentView(LayoutIds.activity_invoce_info);
        ButterKnife.bind(this);
        initViews();
    }

    public void initViews() {
        mToolbar.setTitle("发票信息");
        mTvEdit.setText("编辑");
        // Back navigation does not finish this activity directly; the presenter finishes whatever
        // is on top of ActivityStack.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.onDestroyPage();
            }
        });
        // GridLayoutManager extends LinearLayoutManager, so this gives a vertical grid with two
        // images per row. showInvoiceInfo sizes its height on that basis.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(this, 2);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerview.setLayoutManager(linearLayoutManager);
        invoiceAdapter = new EditInvoiceAdapter(this);
        mRecyclerview.setAdapter(invoiceAdapter);
        mTvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.openEditPage();
            }
        });
        // Tapping an empty slot does nothing on this read-only page; tapping an image opens a
        // preview through the presenter.
        invoiceAdapter.setListener(new EditInvoiceAdapter.UploadActionListener() {
            @Override
            public void onEmptyClick() {

            }

            @Override
            public void onImageClick(String url) {
                mPresenter.previewPicture(url);
            }
        });
    }

    /**
     * The invoice reloads on each resume, so changes saved on the edit page show when the user
     * returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.loadInvoiceInfo();
    }

    @Override
    protected InvoiceInfoPresenter createPresenter() {
        return new InvoiceInfoPresenter();
    }

    /**
     * The presenter only calls this with a non-null response. Both sections are hidden first so
     * that a reload after the invoice type changes does not leave the old section visible.
     */
    @Override
    public void showInvoiceInfo(InvoiceInfoResp invoiceInfo) {
        mSvParent.setVisibility(View.VISIBLE);
        mLlOrdinaryInvoice.setVisibility(View.GONE);
        mLlSpecialInvoice.setVisibility(View.GONE);
        // Only 2 selects the ordinary invoice; every other value, unknown ones included, falls
        // through to the special invoice branch.
        if (invoiceInfo.invoiceType == 2) {
            // 普票
            mLlOrdinaryInvoice.setVisibility(View.VISIBLE);
            mLlUserParent.setVisibility(View.GONE);
            mLlBusinessParent.setVisibility(View.GONE);
            mTvInvoiceType.setText("普通发票");
            //  发票抬头类型 1个人 其他企业
            mTvUserName.setText(invoiceInfo.customerName);
            // For example, title type 1 shows the user row with the identity label; any other
            // value shows the business row with taxpayer number and company name.
            if (invoiceInfo.invoiceTitleType == 1) {
                mTvRiseType.setText("个人");
                mTvId.setText("身份证明");
                mLlUserParent.setVisibility(View.VISIBLE);
            } else {
                mTvId.setText("证明文件");
                mTvRiseType.setText("企业");
                mTvTaxpayerNumber.setText(invoiceInfo.taxpayerNumber);
                mTvBusinessName.setText(invoiceInfo.customerName);
                mLlBusinessParent.setVisibility(View.VISIBLE);
            }
        } else {
            mLlSpecialInvoice.setVisibility(View.VISIBLE);
            mTvInvoiceType.setText("专用发票");
            mTvId.setText("证明文件");
            mTvSpecialName.setText(invoiceInfo.customerName);
            mTvSpecialTaxpayerNumber.setText(invoiceInfo.taxpayerNumber);
            mTvSpecialAddress.setText(invoiceInfo.registerAddress);
            mTvSpecialPhone.setText(invoiceInfo.enterprisePhoneNumber);
            mTvSpecialBank.setText(invoiceInfo.bankNameDetail);
            mTvSpecialBankNumber.setText(invoiceInfo.bankCardNumber);
        }
        // An empty or missing list leaves the grid's earlier items and height untouched. The
        // height covers one row for up to two images (110dp) or two rows for more: 3 URLs give
        // size 3 > 2, so 216dp.
        if (!AppUtils.isListEmpty(invoiceInfo.credentialsImageUrls)) {
            ViewGroup.LayoutParams layoutParams = mRecyclerview.getLayoutParams();
            if (invoiceInfo.credentialsImageUrls.size() > 2) {
                layoutParams.height = AppUtils.dpToPx(216.0F);
            } else {
                layoutParams.height = AppUtils.dpToPx(110.0F);
            }
            mRecyclerview.setLayoutParams(layoutParams);
            invoiceAdapter.setItems(invoiceInfo.credentialsImageUrls);
        }
        // The text is set in every case, but it is shown only in the rejected branch with a
        // non-empty remark, so a null remark never appears.
        mTvNoAdopt.setText("未通过原因：" + invoiceInfo.remark);
        mTvNoAdopt.setVisibility(View.GONE);
        mTvNoAudit.setVisibility(View.GONE);
        mTvTips.setVisibility(View.GONE);

        // 0 means pending and 1 means approved; any other status is treated as rejected. All three
        // banners were hidden above, so only the matching one is shown.
        switch (invoiceInfo.status) {
            case 0:// 0待审核
                mTvNoAudit.setVisibility(View.VISIBLE);
                mTvNoAudit.setText("您的发票信息正在审核中，您可以重新编辑发票信息");
                break;
            case 1:// 1已通过
                mTvTips.setVisibility(View.VISIBLE);
                break;
            default:// 未通过
                mTvNoAudit.setText("您的发票信息未能通过审核，您可以重新编辑发票信息后再次提交申请");
                mTvNoAudit.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(invoiceInfo.remark)) {
                    mTvNoAdopt.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Called on a load failure. Hiding the scroll view hides all details, and the two banners are
     * cleared as well.
     */
    @Override
    public void hideContent() {
        mTvNoAdopt.setVisibility(View.GONE);
        mTvNoAudit.setVisibility(View.GONE);
        mSvParent.setVisibility(View.GONE);
    }
}
