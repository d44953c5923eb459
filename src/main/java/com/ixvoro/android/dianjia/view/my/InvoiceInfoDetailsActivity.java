/*
 * Shows the user's stored invoice information and its review status, reloaded from the server each
 * time the screen resumes. onCreate binds the views and sets up a two-column grid of credential
 * images. onResume shows a waiting view and sends a GetInvoiceInfoService request. Its listener
 * fills either the ordinary or the special invoice section, depending on invoiceType, sizes the
 * image grid and picks a status message. The last successful response is kept in infoModel. The
 * edit button serialises it to JSON for EditInvoiceActivity, and tapping an image opens the
 * big-picture screen.
 */
package com.ixvoro.android.dianjia.view.my;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.InvoiceInfoModel;
import com.ixvoro.android.dianjia.service.GetInvoiceInfoService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.view.my.order.MyOrderReturnBigPictureActivity;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.HashMap;

public class InvoiceInfoDetailsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The edit button. It is the only view wired to this activity's onClick, and it is hidden when
     * the screen is opened with the "fromApply" key.
     */
    @Bind(R.id.tv_edit)
    TextView mTvEdit;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_no_audit)
    TextView mTvNoAudit;
    @Bind(R.id.tv_no_adopt)
    TextView mTvNoAdopt;
    @Bind(R.id.tv_invoice_type)
    TextView mTvInvoiceType;
    @Bind(R.id.tv_rise_type)
    TextView mTvRiseType;
    @Bind(R.id.tv_business_name)
    TextView mTvBusinessName;
    @Bind(R.id.tv_taxpayer_number)
    TextView mTvTaxpayerNumber;
    @Bind(R.id.ll_business_parent)
    LinearLayout mLlBusinessParent;
    @Bind(R.id.tv_user_name)
    TextView mTvUserName;
    @Bind(R.id.ll_user_parent)
    LinearLayout mLlUserParent;
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @Bind(R.id.tv_tips)
    TextView mTvTips;
    @Bind(R.id.ll_ordinary_invoice)
    LinearLayout mLlOrdinaryInvoice;
    @Bind(R.id.tv_special_name)
    TextView mTvSpecialName;
    @Bind(R.id.tv_special_taxpayer_number)
    TextView mTvSpecialTaxpayerNumber;
    @Bind(R.id.tv_special_address)
    TextView mTvSpecialAddress;
    @Bind(R.id.tv_special_phone)
    TextView mTvSpecialPhone;
    @Bind(R.id.tv_special_bank)
    TextView mTvSpecialBank;
    @Bind(R.id.tv_special_bank_number)
    TextView mTvSpecialBankNumber;
    @Bind(R.id.ll_special_invoice)
    LinearLayout mLlSpecialInvoice;
    @Bind(R.id.sv_parent)
    ScrollView mSvParent;
    @Bind(R.id.tv_id)
    TextView mTvId;
    /**
     * Holds the credential image URLs of the latest response and reports image taps back through
     * its ClickListener.
     */
    private EditInvoiceAdapter adapter;
    /**
     * Displayed before each request and hidden again in both onSuccess and onFail.
     */
    private WaitingView waitingView;
    /**
     * Stays null until the first non-null response arrives. After that it is replaced on every
     * successful reload, so the edit screen receives the newest data.
     */
    private InvoiceInfoModel infoModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_info_details);
        // Must run after setContentView, because the views are looked up in the inflated layout.
        // It must also run before initViews, which uses the bound fields.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        waitingView = new WaitingView(this);
        // The toolbar's navigation icon goes back through ActivityManager, the same path that
        // onBackPressed uses.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });
        // Two spans per row. With the heights chosen in onSuccess, one or two images fit in one
        // row, and three or more need at least two rows.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(layoutManager);
        adapter = new EditInvoiceAdapter(this);
        mRecyclerview.setAdapter(adapter);
        mTvEdit.setOnClickListener(this);
        adapter.setClickListener(new EditInvoiceAdapter.ClickListener() {
            // Taps on empty cells are ignored; only image taps lead anywhere.
            @Override
            public void emptyClick() {

            }

            @Override
            public void onClickImage(String url) {
                showBigPic(url);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh request on every resume means that coming back from the edit screen reloads the
        // updated data.
        GetInvoiceInfoService service = new GetInvoiceInfoService(infoListener);
        waitingView.display();
        service.sendRequest();
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {
        // Only the presence of the key matters; its value is never read.
        if (bundle != null && bundle.containsKey("fromApply")) {
            mTvEdit.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> msg) {

    }

    GetInvoiceInfoService.GetInvoiceInfoListener infoListener = new GetInvoiceInfoService.GetInvoiceInfoListener() {
        @Override
        public void onSuccess(InvoiceInfoModel response) {
            // The waiting view is hidden even for a null response. A null response leaves whatever
            // an earlier load displayed untouched.
            waitingView.hide();
            if (response != null) {
                infoModel = response;
                mSvParent.setVisibility(View.VISIBLE);
                // Both sections are hidden before one is shown, so a reload that changes the
                // invoice type cannot leave the old section visible.
                mLlOrdinaryInvoice.setVisibility(View.GONE);
                mLlSpecialInvoice.setVisibility(View.GONE);
                // Only invoiceType 2 selects the ordinary invoice layout. Any other value falls
                // through to the special invoice branch.
                if (response.invoiceType == 2) {
                    mLlOrdinaryInvoice.setVisibility(View.VISIBLE);
                    // The personal and business rows are both hidden here, and the title-type
                    // check below shows exactly one of them.
                    mLlUserParent.setVisibility(View.GONE);
                    mLlBusinessParent.setVisibility(View.GONE);
                    mTvInvoiceType.setText("普通发票");
                    mTvUserName.setText(response.customerName);
                    //1 个人，其他为企业
                    if (response.invoiceTitleType == 1) {
                        mTvRiseType.setText("个人");
                        mTvId.setText("身份证明");
                        mLlUserParent.setVisibility(View.VISIBLE);
                    } else {
                        mTvId.setText("证明文件");
                        mTvRiseType.setText("企业");
                        mTvTaxpayerNumber.setText(response.taxpayerNumber);
                        mTvBusinessName.setText(response.customerName);
                        mLlBusinessParent.setVisibility(View.VISIBLE);
                    }
                } else {
                    // The special invoice section shows the full company details: name, taxpayer
                    // number, address, phone, bank and account number.
                    mLlSpecialInvoice.setVisibility(View.VISIBLE);
                    mTvInvoiceType.setText("专用发票");
                    mTvId.setText("证明文件");
                    mTvSpecialName.setText(response.customerName);
                    mTvSpecialTaxpayerNumber.setText(response.taxpayerNumber);
                    mTvSpecialAddress.setText(response.registerAddress);
                    mTvSpecialPhone.setText(response.enterprisePhoneNumber);
                    mTvSpecialBank.setText(response.bankNameDetail);
                    mTvSpecialBankNumber.setText(response.bankCardNumber);
                }
                // The grid is resized and refilled only when the list is non-empty. An empty list
                // leaves the previous height and images in place. For example, three URLs give
                // size 3 > 2, so the height is 216dp; two URLs give 110dp.
                if (!CommonTools.isListEmpty(response.credentialsImageUrls)) {
                    ViewGroup.LayoutParams layoutParams = mRecyclerview.getLayoutParams();
                    if (response.credentialsImageUrls.size() > 2) {
                        layoutParams.height = CommonTools.dpToPx(216f);
                    } else {
                        layoutParams.height = CommonTools.dpToPx(110f);
                    }
                    mRecyclerview.setLayoutParams(layoutParams);
                    adapter.setmList(response.credentialsImageUrls);
                }
                // The remark text is always set here. Below, it is made visible only in the
                // rejected branch, and only when the remark is non-empty.
                mTvNoAdopt.setText("未通过原因：" + response.remark);
                mTvNoAdopt.setVisibility(View.GONE);
                mTvNoAudit.setVisibility(View.GONE);
                mTvTips.setVisibility(View.GONE);
                // Status 0 shows the in-review banner, status 1 shows only the tips text, and any
                // other value shows the rejection banner. All three views were hidden just above,
                // so only the branch taken decides what is visible.
                if (response.status == 0) {
                    mTvNoAudit.setVisibility(View.VISIBLE);
                    mTvNoAudit.setText("您的发票信息正在审核中，您可以重新编辑发票信息");
                } else if (response.status == 1) {

                    mTvTips.setVisibility(View.VISIBLE);
                } else {
                    mTvNoAudit.setText("您的发票信息未能通过审核，您可以重新编辑发票信息后再次提交申请");
                    mTvNoAudit.setVisibility(View.VISIBLE);
                    if (!StringUtil.isEmpty(response.remark)) {
                        mTvNoAdopt.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        @Override
        public void onFail(String msg) {
            // On failure the whole scroll view is hidden so stale data from an earlier load is not
            // shown. A toast appears only when there is a message.
            mTvNoAdopt.setVisibility(View.GONE);
            mTvNoAudit.setVisibility(View.GONE);
            mSvParent.setVisibility(View.GONE);
            waitingView.hide();
            if (!StringUtil.isEmpty(msg)) {
                CommonTools.showToast(msg);
            }
        }
    };

    @Override
    public void onBackPressed() {
        // The hardware back key goes through ActivityManager, the same way as the toolbar icon.
        ActivityManager.getInstance().back();
    }

    @Override
    public void onClick(View view) {
        // Passes the current model as JSON under the key "InvoiceInfoModel". The false argument to
        // junmpTo is passed exactly as in showBigPic.
        Bundle bundle = new Bundle();
        bundle.putString("InvoiceInfoModel", JsonUtil.toJson(infoModel));
        ActivityManager.getInstance().junmpTo(EditInvoiceActivity.class, false, bundle);
    }

    private void showBigPic(String path) {
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        // Passes the image path along with the "goneDeleteBtn" flag, which is given as the string
        // "true" rather than as a boolean.
        bundle.putString("goneDeleteBtn", "true");
        ActivityManager.getInstance().junmpTo(MyOrderReturnBigPictureActivity.class, false, bundle);
    }
}
