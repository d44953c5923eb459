/*
 * Edits an account's invoice details, either as an ordinary invoice with a personal or enterprise
 * title or as the major type, and hands checks and submission to InvoiceEditPresenter. An incoming
 * JSON record pre-fills the form. The field invoiceType (1 ordinary with no title chosen, 2
 * personal, 3 enterprise, 4 major) steers which widgets show, which image list the shared adapter
 * displays and which check enables the submit views. Personal invoices use two fixed image slots
 * chosen through imageSlot; enterprise and major ones use a grid list ending in an "empty" add
 * tile, driven by pickState. Picked or captured images return through onActivityResult, deletions
 * arrive through onMsgReceive, and leaving compares the form with the loaded record before asking
 * to confirm.
 */
package com.ixvoro.business_my.account.invoice_edit;

import address.picker.AddressPickerDialog;
import analytics.event.ZhugeTracker;
import app.analytics.event.PlainTitleEvent;
import app.util.AppUtils;
import app.util.GsonUtils;
import app.util.ImagePicker;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_my.DrawableResources2;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.req.RequestInvoiceInfoReq;
import com.ixvoro.reslibrary.resp.InvoiceInfoResp;
import com.ixvoro.reslibrary.widget.AlertDialog;
import com.ixvoro.reslibrary.widget.SelectPictureDialog;
import com.ixvoro.toolbox.multimedia.image.CacheImageLoader;
import com.ixvoro.toolbox.multimedia.image.BestImageLoader;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import com.ixvoro.business_my.BusinessMyViewIds;

/**
 * Registered under this router path so the page can be opened by path instead of by class.
 */
@Route(path = "/my/account/invoice_edit")
public class InvoiceEditActivity extends AbstractView<InvoiceEditView, InvoiceEditPresenter> implements InvoiceEditView {
    /**
     * The views below are injected by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(BusinessMyViewIds.toolbar)
    Toolbar toolbar;
    @BindView(BusinessMyViewIds.activity_invoice_edit_ll_ordinary_parent)
    LinearLayout mLlOrdinaryParent;
    @BindView(BusinessMyViewIds.activity_invoice_edit_ll_personal_parent)
    LinearLayout mLlPersonalParent;
    @BindView(BusinessMyViewIds.activity_invoice_edit_ll_business_parent)
    LinearLayout mLlBusinessParent;
    @BindView(BusinessMyViewIds.activity_invoice_edit_ll_ordinary_parent_final)
    LinearLayout mLlOrdinaryParentFinal;
    @BindView(BusinessMyViewIds.activity_invoice_edit_ll_major_parent)
    LinearLayout mLlMajorParent;
    @BindView(BusinessMyViewIds.activity_invoice_edit_ll_major_parent_final)
    LinearLayout mLlMajorParentFinal;
    @BindView(BusinessMyViewIds.activity_invoice_edit_iv_ordinary)
    ImageView mIvOrdinary;
    @BindView(BusinessMyViewIds.activity_invoice_edit_iv_major)
    ImageView mIvMajor;
    @BindView(BusinessMyViewIds.activity_invoice_edit_ll_select_type_parent)
    LinearLayout mLlSelectTypeParent;
    @BindView(BusinessMyViewIds.activity_invoice_edit_iv_personal)
    ImageView mIvPersonal;
    @BindView(BusinessMyViewIds.activity_invoice_edit_iv_business)
    ImageView mIvBusiness;
    @BindView(BusinessMyViewIds.activity_invoice_edit_ll_personal_item)
    LinearLayout mLlPersonalItem;
    @BindView(BusinessMyViewIds.activity_invoice_edit_ll_business_item)
    LinearLayout mLlBusinessItem;
    @BindView(BusinessMyViewIds.activity_invoice_edit_tv_personal_hint)
    TextView mTvPersonalHint;
    @BindView(BusinessMyViewIds.activity_invoice_edit_ll_fill_in_personal_info)
    LinearLayout mLlFillInPersonalInfo;
    @BindView(BusinessMyViewIds.activity_invoice_edit_et_user_name)
    EditText mEtUserName;
    @BindView(BusinessMyViewIds.activity_invoice_edit_ll_upload_first)
    LinearLayout mLlUploadFirst;
    @BindView(BusinessMyViewIds.activity_invoice_edit_ll_upload_first_parent)
    LinearLayout mLlUploadFirstParent;
    @BindView(BusinessMyViewIds.activity_invoice_edit_ll_upload_second)
    LinearLayout mLlUploadSecond;
    @BindView(BusinessMyViewIds.activity_invoice_edit_ll_upload_second_parent)
    LinearLayout mLlUploadSecondParent;
    @BindView(BusinessMyViewIds.activity_invoice_edit_iv_upload_second)
    ImageView mIvUploadSecond;
    @BindView(BusinessMyViewIds.activity_invoice_edit_iv_first)
    ImageView mIvFirst;
    @BindView(BusinessMyViewIds.activity_invoice_edit_tv_submit)
    TextView mTvSubmit;
    @BindView(BusinessMyViewIds.activity_invoice_edit_et_business_name)
    EditText mEtBusinessName;
    @BindView(BusinessMyViewIds.activity_invoice_edit_et_taxpayer_number)
    EditText mEtTaxpayerNumber;
    @BindView(BusinessMyViewIds.activity_invoice_edit_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(BusinessMyViewIds.activity_my_invoice_template_tv_submit)
    TextView mTvMajorSubmit;
    @BindView(BusinessMyViewIds.activity_my_invoice_template_special_et_name)
    EditText mEtName;
    @BindView(BusinessMyViewIds.activity_my_invoice_template_special_et_tax_id)
    EditText mEtTaxId;
    @BindView(BusinessMyViewIds.activity_my_invoice_template_special_et_phone)
    EditText mEtPhone;
    @BindView(BusinessMyViewIds.activity_my_invoice_template_special_et_inc_detail_address)
    EditText mEtIncDetailAddress;
    @BindView(BusinessMyViewIds.activity_my_invoice_template_special_ll_location_layout)
    LinearLayout mLLLocation;
    @BindView(BusinessMyViewIds.activity_my_invoice_template_special_tv_inc_location)
    TextView mTvIncLocation;
    @BindView(BusinessMyViewIds.activity_my_invoice_template_special_et_bank_name)
    EditText mEtBankName;
    @BindView(BusinessMyViewIds.activity_my_invoice_template_special_et_account)
    EditText mEtAccount;
    @BindView(BusinessMyViewIds.activity_my_invoice_template_recyclerview)
    RecyclerView mMaJorRecyclerview;
    /**
     * Current mode: 1 ordinary with no title picked, 2 personal, 3 enterprise, 4 major. Only
     * selectInvoiceType and switchToMajorMode assign it.
     */
    private int invoiceType;
    /**
     * Personal slot that the next pick, capture, preview or delete applies to: 1 front
     * (firstImagePath), 2 back (secondImagePath), -1 neither. Every mode change resets it to -1.
     */
    private int imageSlot = -1;
    /**
     * Grid state: 1 while adding an image to the enterprise or major list, 2 while previewing a
     * grid image so that a delete message removes it from the list, 0 otherwise.
     */
    private int pickState;
    /**
     * Output file of a grid capture (request 2). It is set to empty when a slot capture starts,
     * which lets onActivityResult tell the two capture kinds apart.
     */
    private String pendingImagePath;
    /**
     * The personal slot path held before the camera was opened for that slot, put back if the
     * capture is cancelled.
     */
    private String previousSlotPath;
    /**
     * Front and back slot images, either local files or URLs from the loaded record; an empty
     * value means the slot shows its upload tile instead.
     */
    private String firstImagePath;
    private String secondImagePath;
    /**
     * Entries for the major and enterprise grids. Either list may end with the literal "empty"
     * placeholder, which the adapter shows as an add tile.
     */
    private List<String> majorImages;
    private List<String> businessImages;
    /**
     * Region parts taken from the address picker or copied from the loaded record, exposed through
     * getProvince, getCity and getCounty.
     */
    private String province;
    private String city;
    private String county;
    /**
     * Record decoded from the bundle. It stays null when none was passed, and then leaving never
     * asks for confirmation.
     */
    private InvoiceInfoResp invoiceInfo;
    /**
     * Kept so that a second back press while the dialog is visible hides it instead of building
     * another one.
     */
    private AlertDialog confirmDialog;
    /**
     * A single adapter serves both grids; setItems swaps in businessImages or majorImages as the
     * mode changes.
     */
    private EditInvoiceAdapter adapter;
    /**
     * Shared by the enterprise and major text fields and the region label. On each change it
     * re-runs the presenter check for the active mode and does nothing in modes 1 and 2.
     */
    private TextWatcher inputWatcher = new TextWatcher()
    {
        // 在 EditText 的内容发生变化时被调用
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            if (invoiceType == 3)
            {
                mTvSubmit.setSelected(mPresenter.hasRequiredImages(invoiceType, businessImages, majorImages));
            }
            else if (invoiceType == 4)
            {
                mTvMajorSubmit.setSelected(mPresenter.hasRequiredImages(invoiceType, businessImages, majorImages));
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {
        }

        @Override
        public void afterTextChanged(Editable s)
        {
        }

    };

    /**
     * Sends a processed image to the current mode's grid while a grid add is in progress. It
     * returns true whenever pickState is 1, even in a mode other than 3 or 4, so the caller skips
     * slot handling.
     */
    private boolean handlePickedPath(String path) {
        if (pickState != 1) return false;
        if (invoiceType == 3)
            addImageAndRefresh(path, businessImages, mRecyclerview, mTvSubmit);
        else if (invoiceType == 4)
            addImageAndRefresh(path, majorImages, mMaJorRecyclerview, mTvMajorSubmit);
        return true;
    }

    /**
     * Personal readiness needs a trimmed name plus both slot paths non-empty; for example, name
     * "A" with the front set and the back "" gives false.
     */
    private boolean isSubmitReady() {
        return !TextUtils.isEmpty(mEtUserName.getText().toString().trim())
                && !TextUtils.isEmpty(firstImagePath) && !TextUtils.isEmpty(secondImagePath);
    }

    /**
     * Pre-fills the form from invoiceInfo. A record with invoiceType 2 is ordinary:
     * invoiceTitleType 1 means personal and any other value means enterprise. Any other
     * invoiceType is treated as major. It uses the lists and adapter created in initViews, so it
     * must run after initViews.
     */
    private void fillInvoiceForm() {
        if (invoiceInfo.invoiceType == 2) {
            // Selecting ordinary first shows the title chooser; with no title icon selected yet,
            // invoiceType stays 1 until the personal or enterprise choice below overrides it.
            selectInvoiceType(1);
            if (invoiceInfo.invoiceTitleType == 1) {
                selectInvoiceType(2);
                mEtUserName.setText(invoiceInfo.customerName);
                mEtUserName.setSelection(mEtUserName.getText().length());
                if (!AppUtils.isListEmpty(invoiceInfo.credentialsImageUrls)) {
                    // With two or more URLs, the first two fill the front and back slots and any
                    // extra ones are ignored. With exactly one URL, only the front is shown and
                    // the back keeps its upload tile.
                    if (invoiceInfo.credentialsImageUrls.size() >= 2) {
                        firstImagePath = invoiceInfo.credentialsImageUrls.get(0);
                        secondImagePath = invoiceInfo.credentialsImageUrls.get(1);
                        mIvFirst.setVisibility(View.VISIBLE);
                        mIvUploadSecond.setVisibility(View.VISIBLE);
                        mLlUploadSecond.setVisibility(View.GONE);
                        mLlUploadFirst.setVisibility(View.GONE);
                        BestImageLoader.create(new CacheImageLoader(this)).load(firstImagePath, mIvFirst);
                        BestImageLoader.create(new CacheImageLoader(this)).load(secondImagePath, mIvUploadSecond);
                    }
                    else {
                        firstImagePath = invoiceInfo.credentialsImageUrls.get(0);
                        secondImagePath = "";
                        mIvFirst.setVisibility(View.VISIBLE);
                        mLlUploadFirst.setVisibility(View.GONE);
                        mIvUploadSecond.setVisibility(View.GONE);
                        mLlUploadSecond.setVisibility(View.VISIBLE);
                        BestImageLoader.create(new CacheImageLoader(this)).load(firstImagePath, mIvFirst);
                    }
                } else {
                    mLlUploadSecond.setVisibility(View.VISIBLE);
                    mLlUploadFirst.setVisibility(View.VISIBLE);
                    mIvFirst.setVisibility(View.GONE);
                    mIvUploadSecond.setVisibility(View.GONE);
                }
                // Loaded paths may be remote URLs; isSubmitReady only checks that they are
                // non-empty.
                mTvSubmit.setSelected(isSubmitReady());
            } else {
                // Clearing drops the placeholder added in initViews before the loaded URLs go in.
                businessImages.clear();
                if (!AppUtils.isListEmpty(invoiceInfo.credentialsImageUrls)) {
                    businessImages.addAll(invoiceInfo.credentialsImageUrls);
                    // Sizes traced: 1 URL gives 2 entries (one row), 2 URLs give 3 entries and 3
                    // URLs give 4, and 4 URLs stay at 4 with no add tile. Anything above 2 entries
                    // needs a second row in the two-column grid, so the height becomes two 108 dp
                    // rows.
                    if (businessImages.size() < 4) businessImages.add("empty");
                    if (businessImages.size() > 2) {
                        ViewGroup.LayoutParams itemViewHeight = mRecyclerview.getLayoutParams();
                        itemViewHeight.height = AppUtils.dpToPx(108 * 2);
                        mRecyclerview.setLayoutParams(itemViewHeight);
                    }
                } else {
                    businessImages.add("empty");
                }
                mEtBusinessName.setText(invoiceInfo.customerName);
                mEtBusinessName.setSelection(mEtBusinessName.getText().length());
                mEtTaxpayerNumber.setText(invoiceInfo.taxpayerNumber);
                // Runs after the list is filled, so setItems hands the populated list to the
                // adapter and invoiceType is already 3 for the submit check below.
                selectInvoiceType(3);
                mTvSubmit.setSelected(mPresenter.hasRequiredImages(invoiceType, businessImages, majorImages));
            }
        } else {
            // The major branch repeats the placeholder and height rules of the enterprise branch,
            // applied to majorImages and the major grid.
            majorImages.clear();
            if (!AppUtils.isListEmpty(invoiceInfo.credentialsImageUrls)) {
                majorImages.addAll(invoiceInfo.credentialsImageUrls);
                if (majorImages.size() < 4) majorImages.add("empty");
                if (majorImages.size() > 2) {
                    ViewGroup.LayoutParams itemViewHeight = mMaJorRecyclerview.getLayoutParams();
                    itemViewHeight.height = AppUtils.dpToPx(108 * 2);
                    mMaJorRecyclerview.setLayoutParams(itemViewHeight);
                }
            } else {
                majorImages.add("empty");
            }
            mEtName.setText(invoiceInfo.customerName);
            mEtName.setSelection(mEtName.getText().length());
            mEtTaxId.setText(invoiceInfo.taxpayerNumber);
            // Joined with hyphens, the same format setRegion writes; a null part appears as the
            // text "null" through string concatenation.
            mTvIncLocation.setText(invoiceInfo.enterpriseProvince + "-" + invoiceInfo.enterpriseCity + "-" + invoiceInfo.enterpriseCounty);
            mEtIncDetailAddress.setText(invoiceInfo.enterpriseAddrDetail);
            mEtPhone.setText(invoiceInfo.enterprisePhoneNumber);
            mEtBankName.setText(invoiceInfo.bankNameDetail);
            mEtAccount.setText(invoiceInfo.bankCardNumber);
            // Copied so the region getters return the loaded region until the picker replaces it.
            province = invoiceInfo.enterpriseProvince;
            city = invoiceInfo.enterpriseCity;
            county = invoiceInfo.enterpriseCounty;
            // Runs after majorImages is filled, so the adapter receives the loaded list.
            switchToMajorMode();
            mTvMajorSubmit.setSelected(mPresenter.hasRequiredImages(invoiceType, businessImages, majorImages));
        }
    }

    /**
     * Enters mode 4. It clears any pending slot or grid state, swaps the visible section and
     * points the shared adapter at majorImages. The personal and enterprise title icons keep their
     * selection, so returning to ordinary resumes the last title.
     */
    private void switchToMajorMode() {
        invoiceType = 4;
        pickState = 0;
        imageSlot = -1;
        mIvMajor.setSelected(true);
        mIvOrdinary.setSelected(false);
        mLlOrdinaryParentFinal.setVisibility(View.GONE);
        mLlMajorParentFinal.setVisibility(View.VISIBLE);
        adapter.setItems(majorImages);
    }

    /**
     * Handles the toolbar back action. A visible leave dialog is hidden. Otherwise the page closes
     * at once unless a record was loaded and either the current mode differs from the record's
     * kind or the presenter reports the matching fields changed.
     */
    private void confirmLeavePage() {
        if (confirmDialog != null && confirmDialog.isShown()) {
            confirmDialog.hide();
        } else {
            // Starts true so that a mode not matching the loaded record always asks. For example,
            // a personal record (invoiceType 2, title type 1) viewed in mode 4 matches none of the
            // four tests and keeps it true.
            boolean needsConfirm = true;
            if (invoiceInfo != null) {
                // Mode 1 counts as matching any ordinary record, whatever its title type.
                if (invoiceType == 1 && invoiceInfo.invoiceType == 2) {
                    needsConfirm = false;
                }
                if (invoiceType == 2 && invoiceInfo.invoiceTitleType == 1) {
                    needsConfirm = false;
                }
                if (invoiceType == 3 && invoiceInfo.invoiceTitleType == 2) {
                    needsConfirm = false;
                }
                if (invoiceType == 4 && invoiceInfo.invoiceType == 1) {
                    needsConfirm = false;
                }
                // Once the mode matches, the comparison chosen follows the record's kind, not the
                // current mode.
                if (!needsConfirm) {
                    if (invoiceInfo.invoiceType == 2) {
                        if (invoiceInfo.invoiceTitleType == 1) {
                            needsConfirm = mPresenter.isPersonalInfoChanged(invoiceInfo, firstImagePath, secondImagePath);
                        } else {
                            needsConfirm = mPresenter.isEnterpriseInfoChanged(businessImages, invoiceInfo);
                        }
                    } else {
                        needsConfirm = mPresenter.isCompanyInfoChanged(majorImages, invoiceInfo);
                    }
                }
            } else {
                needsConfirm = false;
            }
            // In this dialog the onCancel callback closes the page, while onConfirm leaves the
            // user on it.
            if (needsConfirm) {
                confirmDialog = new AlertDialog(this, "编辑的发票信息未提交，确定要离开当前页面吗？", "离开", "继续编辑", new AlertDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                    }

                    @Override
                    public void onCancel() {
                        ActivityStack.getInstance().finishTop();
                    }
                });
                confirmDialog.setCancel(false);
                confirmDialog.show();
            } else {
                ActivityStack.getInstance().finishTop();
            }
        }
    }

    /**
     * Offers two sources. onCamera starts request 1, whose result carries a content Uri. onPicture
     * creates a new timestamped app file and captures into it as request 2, whose result
     * onActivityResult reads from the path stored here.
     */
    private void showImagePicker() {
        new SelectPictureDialog(this, new SelectPictureDialog.PickerListener() {
            @Override
            public void onCamera() {
                mPresenter.pickImage(InvoiceEditActivity.this, 1);
            }

            @Override
            public void onPicture() {
                // Second-precision timestamp passed to getAppFilePath to name the new output file.
                String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(Calendar.getInstance().getTime());
                if (imageSlot == 1) {
                    // Emptying pendingImagePath marks this as a slot capture. previousSlotPath
                    // keeps the old value so a cancelled capture can restore it, because the slot
                    // path is overwritten before the result arrives.
                    pendingImagePath = "";
                    previousSlotPath = firstImagePath;
                    firstImagePath = AppUtils.getAppFilePath(InvoiceEditActivity.this, timeStamp);
                    ImagePicker picker = ImagePicker.from(InvoiceEditActivity.this);
                    picker.setOutputFile(new File(firstImagePath));
                    picker.capture(2);
                } else if (imageSlot == 2) {
                    pendingImagePath = "";
                    previousSlotPath = secondImagePath;
                    secondImagePath = AppUtils.getAppFilePath(InvoiceEditActivity.this, timeStamp);
                    ImagePicker picker = ImagePicker.from(InvoiceEditActivity.this);
                    picker.setOutputFile(new File(secondImagePath));
                    picker.capture(2);
                }
                // Grid add: the output path waits in pendingImagePath until the result comes back.
                if (pickState == 1) {
                    pendingImagePath = AppUtils.getAppFilePath(InvoiceEditActivity.this, timeStamp);
                    ImagePicker picker = ImagePicker.from(InvoiceEditActivity.this);
                    picker.setOutputFile(new File(pendingImagePath));
                    picker.capture(2);
                }
            }
        }).show();
    }

    @Override
    public String getBackImage() {
        return secondImagePath;
    }

    @Override
    public String getUserName() {
        return mEtUserName.getText().toString().trim();
    }

    @Override
    public InvoiceInfoResp getInvoiceInfo() {
        return invoiceInfo;
    }

    @Override
    public String getCompanyAddress() {
        return mEtIncDetailAddress.getText().toString().trim();
    }

    @Override
    public String getTaxpayerNumber() {
        return mEtTaxId.getText().toString().trim();
    }

    /**
     * Removes the locally stored pictures after a successful submit, the same clean-up that
     * initViews runs at start.
     */
    @Override
    public void onSubmitSuccess() {
        mPresenter.deleteFile(AppUtils.getPicturesDir(this));
    }

    @Override
    public String getCompanyPhone() {
        return mEtPhone.getText().toString().trim();
    }

    @Override
    public String getBankName() {
        return mEtBankName.getText().toString().trim();
    }

    /**
     * Returns the app pictures directory path, or an empty string when getPicturesDir gives null.
     */
    @Override
    public String getImageMarker() {
        File directory = AppUtils.getPicturesDir(this);
        if (directory == null) return "";
        return directory.getPath();
    }

    @Override
    public String getBankAccount() {
        return mEtAccount.getText().toString().trim();
    }

    /**
     * Label text in the province-city-county form written by setRegion or fillInvoiceForm.
     */
    @Override
    public String getRegion() {
        return mTvIncLocation.getText().toString().trim();
    }

    @Override
    public String getFrontImage() {
        return firstImagePath;
    }

    @Override
    public String getCity() {
        return city;
    }

    /**
     * Creates the image lists, wires both grids to the one adapter and attaches every click and
     * text listener. onCreate calls it after binding, and it must come before fillInvoiceForm.
     */
    public void initViews() {
        toolbar.setTitle("编辑发票信息");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmLeavePage();
            }
        });
        businessImages = new ArrayList<>();
        majorImages = new ArrayList<>();
        // Each grid starts with only the add tile.
        businessImages.add("empty");
        majorImages.add("empty");
        GridLayoutManager personLvItem = new GridLayoutManager(this, 2);
        personLvItem.setOrientation(RecyclerView.VERTICAL);
        mRecyclerview.setLayoutManager(personLvItem);
        adapter = new EditInvoiceAdapter(this);
        mRecyclerview.setAdapter(adapter);
        // Grid callbacks. The add tile starts a grid add (pickState 1) if the permission check
        // passes. Tapping an image enters preview (pickState 2) with the string the adapter
        // reports, so a later delete message targets the grid.
        adapter.setListener(new EditInvoiceAdapter.UploadActionListener() {
            @Override
            public void onEmptyClick() {
                if (mPresenter.checkPermissions(InvoiceEditActivity.this)) {
                    pickState = 1;
                    showImagePicker();
                }
            }

            @Override
            public void onImageClick(String bubbleType) {
                pickState = 2;
                mPresenter.showPicture(bubbleType);
            }
        });
        GridLayoutManager otherLvItem = new GridLayoutManager(this, 2);
        otherLvItem.setOrientation(RecyclerView.VERTICAL);
        mMaJorRecyclerview.setLayoutManager(otherLvItem);
        // Both grids share the adapter; only the list of the visible grid is set on it at any
        // time.
        mMaJorRecyclerview.setAdapter(adapter);
        mLlOrdinaryParent.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                selectInvoiceType(1);
            }
        });
        mLlPersonalParent.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                selectInvoiceType(2);
            }
        });
        mLlBusinessParent.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                selectInvoiceType(3);
            }
        });
        // Each upload tile records its slot before opening the source dialog; nothing happens when
        // the presenter's permission check fails.
        mLlUploadFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPresenter.checkPermissions(InvoiceEditActivity.this)) {
                    imageSlot = 1;
                    showImagePicker();
                }
            }
        });
        mLlUploadSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPresenter.checkPermissions(InvoiceEditActivity.this)) {
                    imageSlot = 2;
                    showImagePicker();
                }
            }
        });
        mLlMajorParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchToMajorMode();
            }
        });
        // A filled slot opens a preview with imageSlot set, so a delete message from that preview
        // clears this slot.
        mIvFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(firstImagePath)) {
                    imageSlot = 1;
                    mPresenter.showPicture(firstImagePath);
                }
            }
        });
        mIvUploadSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(secondImagePath)) {
                    imageSlot = 2;
                    mPresenter.showPicture(secondImagePath);
                }
            }
        });
        // One submit view serves modes 1 to 3; the presenter receives the mode and the enterprise
        // list.
        mTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.submitPersonalOrEnterprise(invoiceType, businessImages);
            }
        });
        mLLLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.loadRegion();
            }
        });
        mTvMajorSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.submitCompanyInvoice(invoiceType, majorImages);
            }
        });
        mEtName.addTextChangedListener(inputWatcher);
        mEtTaxId.addTextChangedListener(inputWatcher);
        mEtPhone.addTextChangedListener(inputWatcher);
        mEtIncDetailAddress.addTextChangedListener(inputWatcher);
        // The region label is watched too, so choosing a region refreshes the major submit state.
        mTvIncLocation.addTextChangedListener(inputWatcher);
        mEtBankName.addTextChangedListener(inputWatcher);
        mEtAccount.addTextChangedListener(inputWatcher);
        // Clears the app pictures directory before new images are stored, as onSubmitSuccess does
        // after a submit.
        mPresenter.deleteFile(AppUtils.getPicturesDir(this));
        // The personal name has its own watcher because its readiness depends on the slot paths
        // rather than on the presenter check.
        mEtUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mTvSubmit.setSelected(isSubmitReady());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mEtBusinessName.addTextChangedListener(inputWatcher);
        mEtTaxpayerNumber.addTextChangedListener(inputWatcher);
    }

    /**
     * Handles request 1 (a Uri from the onCamera path) and request 2 (a file written by capture).
     * Processed images go to the grid when pickState is 1 and to the slot in imageSlot otherwise.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On cancel or failure, only a slot capture needs undoing: its path was replaced before
        // capturing, so the old value is put back. For example, a front loaded from a URL survives
        // a cancelled capture.
        if (resultCode != RESULT_OK) {
            if (requestCode == 2 && TextUtils.isEmpty(pendingImagePath)) {
                if (imageSlot == 1) firstImagePath = previousSlotPath;
                else if (imageSlot == 2) secondImagePath = previousSlotPath;
            }
            return;
        }
        if (requestCode == 1) {
            Uri uri = data.getData();
            // A null Uri skips all handling and leaves the slots and grid unchanged.
            if (uri != null) {
                String imagePath = ImagePicker.from(this).getPath(uri);
                String compressed;
                // In mode 2, personal images go through saveRotatedImage with the watermark
                // drawable; other modes are only compressed. The boolean is false for request 1
                // and true for request 2.
                if (invoiceType != 2) {
                    compressed = AppUtils.compressImageToFile(imagePath, false);
                }
                else {
                    compressed = AppUtils.saveRotatedImage(imagePath, DrawableResources2.id_watermark_icon, false);
                }
                if (handlePickedPath(compressed)) return;
                if (imageSlot == 1) {
                    firstImagePath = compressed;
                    BestImageLoader.create(new CacheImageLoader(this)).load(compressed, mIvFirst);
                    mLlUploadFirst.setVisibility(View.GONE);
                    mIvFirst.setVisibility(View.VISIBLE);
                } else if (imageSlot == 2) {
                    secondImagePath = compressed;
                    BestImageLoader.create(new CacheImageLoader(this)).load(compressed, mIvUploadSecond);
                    mLlUploadSecond.setVisibility(View.GONE);
                    mIvUploadSecond.setVisibility(View.VISIBLE);
                }
                // Re-evaluated after either slot update; grid adds have already returned above.
                mTvSubmit.setSelected(isSubmitReady());
            }
        } else if (requestCode == 2) {
            // A non-empty pendingImagePath marks a grid capture; the compressed file replaces the
            // raw path before it is added to the grid.
            if (!TextUtils.isEmpty(pendingImagePath)) {
                pendingImagePath = AppUtils.compressImageToFile(pendingImagePath, true);
                if (handlePickedPath(pendingImagePath)) return;
            }
            // For a slot capture, the slot path already names the written file, which is processed
            // in place; an empty path brings back the upload tile.
            if (imageSlot == 1) {
                if (!TextUtils.isEmpty(firstImagePath)) {
                    if (invoiceType != 2) {
                        firstImagePath = AppUtils.compressImageToFile(firstImagePath, true);
                    }
                    else {
                        firstImagePath = AppUtils.saveRotatedImage(firstImagePath, DrawableResources2.id_watermark_icon, true);
                    }
                    BestImageLoader.create(new CacheImageLoader(this)).load(firstImagePath, mIvFirst);
                    mLlUploadFirst.setVisibility(View.GONE);
                    mIvFirst.setVisibility(View.VISIBLE);
                }
                else {
                    mLlUploadFirst.setVisibility(View.VISIBLE);
                    mIvFirst.setVisibility(View.GONE);
                }
            }
            else if (imageSlot == 2) {
                if (!TextUtils.isEmpty(secondImagePath)) {
                    if (invoiceType != 2) {
                        secondImagePath = AppUtils.compressImageToFile(secondImagePath, true);
                    }
                    else {
                        secondImagePath = AppUtils.saveRotatedImage(secondImagePath, DrawableResources2.id_watermark_icon, true);
                    }
                    BestImageLoader.create(new CacheImageLoader(this)).load(secondImagePath, mIvUploadSecond);
                    mLlUploadSecond.setVisibility(View.GONE);
                    mIvUploadSecond.setVisibility(View.VISIBLE);
                } else {
                    mLlUploadSecond.setVisibility(View.VISIBLE);
                    mIvUploadSecond.setVisibility(View.GONE);
                }
            }
            mTvSubmit.setSelected(isSubmitReady());
        }
    }

    /**
     * Decodes the record passed as JSON under "InvoiceInfoModel" and fills the form. A missing or
     * empty value leaves invoiceInfo null.
     */
    @Override
    protected void onBundleReceive(Bundle extras) {
        if (extras != null && extras.containsKey("InvoiceInfoModel")) {
            String serializedInfo = extras.getString("InvoiceInfoModel");
            if (TextUtils.isEmpty(serializedInfo)) return;
            invoiceInfo = GsonUtils.fromJson(serializedInfo, InvoiceInfoResp.class);
            fillInvoiceForm();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Layout and binding must precede initViews, which uses the injected views.
        setContentView(LayoutIds.activity_invoice_edit);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * Handles a "deletePath" message and ignores messages without that key. In grid preview
     * (pickState 2) the entry is removed from the current mode's list; otherwise the slot named by
     * imageSlot is cleared.
     */
    @Override
    protected void onMsgReceive(Bundle data) {
        if (data == null) return;
        if (data.containsKey("deletePath")) {
            if (pickState == 2) {
                String toDeletePath = data.getString("deletePath");
                // The file is deleted only if it exists locally; a remote URL path fails the
                // exists check and only the list entry goes.
                File deletedFile = new File(toDeletePath);
                if (deletedFile.exists()) {
                    deletedFile.delete();
                }
                if (invoiceType == 3)
                    removeImageAndRefresh(toDeletePath, businessImages, mRecyclerview, mTvSubmit);
                else if (invoiceType == 4)
                    removeImageAndRefresh(toDeletePath, majorImages, mMaJorRecyclerview, mTvMajorSubmit);
                // Reset to 0 so later delete messages fall through to slot handling.
                pickState = 0;
                adapter.notifyDataSetChanged();
                return;
            }
            // The file deleted is the one named in the message, not the stored slot path. The slot
            // is emptied and its upload tile shown even when it was already empty.
            if (imageSlot == 1) {
                if (!TextUtils.isEmpty(firstImagePath)) {
                    File toDeleteFile = new File(data.getString("deletePath"));
                    if (toDeleteFile.exists()) {
                        toDeleteFile.delete();
                    }
                }
                firstImagePath = "";
                mLlUploadFirst.setVisibility(View.VISIBLE);
                mIvFirst.setVisibility(View.GONE);
            } else if (imageSlot == 2) {
                if (!TextUtils.isEmpty(secondImagePath)) {
                    File toDeleteFile = new File(data.getString("deletePath"));
                    if (toDeleteFile.exists()) {
                        toDeleteFile.delete();
                    }
                }
                secondImagePath = "";
                mLlUploadSecond.setVisibility(View.VISIBLE);
                mIvUploadSecond.setVisibility(View.GONE);
            }
            mTvSubmit.setSelected(isSubmitReady());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sends a page-view event carrying the page title on every resume.
        ZhugeTracker tracker = ZhugeTracker.create(null);
        tracker.setEventParams(new PlainTitleEvent("编辑专票信息"));
        tracker.track();
    }

    @Override
    public String getEnterpriseTaxpayerNumber() {
        return mEtTaxpayerNumber.getText().toString().trim();
    }

    @Override
    public String getEnterpriseName() {
        return mEtBusinessName.getText().toString().trim();
    }

    /**
     * Switches within the ordinary section. Type 1 restores the title chosen last: enterprise wins
     * over personal, and no title gives 1. Types 2 and 3 select that title and show its inputs.
     * Every call clears imageSlot and pickState and hides the major section.
     */
    private void selectInvoiceType(int type) {
        invoiceType = type;
        imageSlot =-1;
        pickState = 0;
        mLlOrdinaryParentFinal.setVisibility(View.VISIBLE);
        mLlMajorParentFinal.setVisibility(View.GONE);
        if (type == 1) {
            mIvOrdinary.setSelected(true);
            mIvMajor.setSelected(false);
            mLlSelectTypeParent.setVisibility(View.VISIBLE);
            // Title icons keep their selection across a switch to major. For example, choosing
            // enterprise, then major, then ordinary yields invoiceType 3 with businessImages back
            // in the adapter.
            if (mIvBusiness.isSelected()) {
                invoiceType = 3;
                adapter.setItems(businessImages);
            } else if (mIvPersonal.isSelected()) {
                // Personal mode uses the fixed slots, so the adapter list is not swapped here.
                invoiceType = 2;
            } else {
                invoiceType = 1;
            }
        } else if (type == 2) {
            mTvPersonalHint.setText("请填写个人信息");
            mTvSubmit.setSelected(isSubmitReady());
            mIvPersonal.setSelected(true);
            mIvBusiness.setSelected(false);
            mLlBusinessItem.setVisibility(View.GONE);
            mLlPersonalItem.setVisibility(View.VISIBLE);
            mLlFillInPersonalInfo.setVisibility(View.VISIBLE);
        } else if (type == 3) {
            mTvPersonalHint.setText("请填写企业信息");
            // invoiceType is already 3 at this point, so the presenter checks the enterprise list.
            mTvSubmit.setSelected(mPresenter.hasRequiredImages(invoiceType, businessImages, majorImages));
            mIvBusiness.setSelected(true);
            mIvPersonal.setSelected(false);
            mLlPersonalItem.setVisibility(View.GONE);
            mLlBusinessItem.setVisibility(View.VISIBLE);
            mLlFillInPersonalInfo.setVisibility(View.VISIBLE);
            adapter.setItems(businessImages);
        }
    }

    @Override
    protected InvoiceEditPresenter createPresenter() {
        return new InvoiceEditPresenter();
    }

    @Override
    public String getCounty()
    {
        return county;
    }

    @Override
    public String getProvince() {
        return province;
    }

    @Override
    public String getCompanyName() {
        return mEtName.getText().toString().trim();
    }

    /**
     * Removes an entry through the presenter, then re-checks the submit state, passing the list in
     * the argument position for its mode and null for the other. A mode other than 3 or 4 leaves
     * the submit state unchanged.
     */
    private void removeImageAndRefresh(String imagePath, List<String> imageList, RecyclerView recyclerView, TextView submitButton) {
        mPresenter.removeImage(imagePath, imageList, recyclerView);
        int invoiceType = this.invoiceType;
        if (invoiceType == 3) submitButton.setSelected(mPresenter.hasRequiredImages(invoiceType, imageList, null));
        else if (invoiceType == 4) submitButton.setSelected(mPresenter.hasRequiredImages(invoiceType, null, imageList));
    }

    /**
     * View callback that receives the image URLs and the built request. The user must confirm a
     * notice that the title is hard to change later, and only onConfirm forwards everything to
     * submitInvoiceWithImages.
     */
    @Override
    public void submitInvoice(List<String> imageUrls, RequestInvoiceInfoReq infoReq) {
        AlertDialog confirmDialog = new AlertDialog(this, "开票抬头初次设定后不能随意修改，如因公司名称变更等需要修改，请联系客服", "取消", "继续提交", new AlertDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                mPresenter.submitInvoiceWithImages(invoiceType, businessImages, majorImages, imageUrls, infoReq);
            }

            @Override
            public void onCancel() {
            }
        });
        confirmDialog.setCancel(false);
        confirmDialog.setColor("#353535", "#E94746");
        confirmDialog.setMessageStyle(AppUtils.dpToPx(15), "#333333");
        confirmDialog.show();
    }

    /**
     * Opens the address picker preset to the given names. A selection stores the three parts and
     * writes them hyphen-joined into the label, whose watcher then refreshes the major submit
     * state.
     */
    @Override
    public void setRegion(String provinceName, String cityName, String districtName) {
        AddressPickerDialog.Builder addressPicker = new AddressPickerDialog.Builder(this);
        addressPicker.setProvince(provinceName);
        addressPicker.setCity(cityName);
        addressPicker.setDistrict(districtName);
        addressPicker.setListener(new AddressPickerDialog.OnSelectedListener() {
            @Override
            public void onAddressSelected(String provinceName, String cityName, String districtName) {
                province = provinceName;
                city = cityName;
                county = districtName;
                mTvIncLocation.setText(String.format("%s-%s-%s", provinceName, cityName, districtName));
            }
        });
        addressPicker.show();
    }

    /**
     * Adds through the presenter, updates the submit state the same way removeImageAndRefresh
     * does, then redraws the shared adapter.
     */
    public void addImageAndRefresh(String imagePath, List<String> imageList, RecyclerView recyclerView, TextView submitButton) {
        mPresenter.addImage(imagePath, imageList, recyclerView);
        if (invoiceType == 3)
            submitButton.setSelected(mPresenter.hasRequiredImages(invoiceType, imageList, null));
        else if (invoiceType == 4)
            submitButton.setSelected(mPresenter.hasRequiredImages(invoiceType, null, imageList));
        adapter.notifyDataSetChanged();
    }
}
