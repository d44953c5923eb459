/*
 * Lets the user create or edit an invoice title of one of three kinds and submit it to the server:
 * an ordinary title for a person, an ordinary title for a business, or a special title. selectType
 * records the kind now shown. initOrdinary and initMajor change it, toggle the sections and point
 * the single shared grid adapter at imag_list or mMaJorList; each list carries an "empty"
 * placeholder that the grid shows as its add button. Photos from the gallery or camera arrive in
 * onActivityResult and go either into one of two ID slots (chosen by takePic) or into the current
 * grid (when fourImagType is 1). Text watchers and the check methods keep the submit buttons'
 * selected state current. Submitting validates the fields, fills requestModel and, after
 * confirmation, uploads any local images before sending the update; back navigation compares the
 * form with the loaded infoModel to decide whether to warn.
 */
package com.ixvoro.android.dianjia.view.my;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.request.RequestInvoiceInfoModel;
import com.ixvoro.android.dianjia.model.response.InvoiceInfoModel;
import com.ixvoro.android.dianjia.model.response.UploadImageModel;
import com.ixvoro.android.dianjia.service.UpLoadImageService;
import com.ixvoro.android.dianjia.service.UpdateInvoiceInfoService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.util.image.ImageTools;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.view.my.order.MyOrderReturnBigPictureActivity;
import com.ixvoro.android.dianjia.widget.AddressPickerDialog;
import com.ixvoro.android.dianjia.widget.AlertDialog;
import com.ixvoro.android.dianjia.widget.SelectPictureDialog;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * 编辑发票的页面
 */

public class EditInvoiceActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.iv_ordinary)
    ImageView mIvOrdinary;
    @Bind(R.id.ll_ordinary_parent)
    LinearLayout mLlOrdinaryParent;
    @Bind(R.id.iv_major)
    ImageView mIvMajor;
    @Bind(R.id.ll_major_parent)
    LinearLayout mLlMajorParent;
    @Bind(R.id.iv_personal)
    ImageView mIvPersonal;
    @Bind(R.id.ll_personal_parent)
    LinearLayout mLlPersonalParent;
    @Bind(R.id.iv_business)
    ImageView mIvBusiness;
    @Bind(R.id.ll_business_parent)
    LinearLayout mLlBusinessParent;
    /**
     * Container for the personal/business choice. It is shown when the ordinary tab is picked.
     */
    @Bind(R.id.ll_select_type_parent)
    LinearLayout mLlSelectTypeParent;
    @Bind(R.id.et_business_name)
    EditText mEtBusinessName;
    @Bind(R.id.et_taxpayer_number)
    EditText mEtTaxpayerNumber;
    @Bind(R.id.ll_business_item)
    LinearLayout mLlBusinessItem;
    @Bind(R.id.et_user_name)
    EditText mEtUserName;

    @Bind(R.id.ll_upload_first)
    LinearLayout mLlUploadFirst;
    @Bind(R.id.iv_first)
    ImageView mIvFirst;
    @Bind(R.id.ll_upload_first_parent)
    LinearLayout mLlUploadFirstParent;
    @Bind(R.id.ll_upload_second)
    LinearLayout mLlUploadSecond;
    @Bind(R.id.iv_upload_second)
    ImageView mIvUploadSecond;
    @Bind(R.id.ll_upload_second_parent)
    LinearLayout mLlUploadSecondParent;

    @Bind(R.id.ll_personal_item)
    LinearLayout mLlPersonalItem;

    @Bind(R.id.tv_submit)
    TextView mTvSubmit;
    @Bind(R.id.ll_fill_in_personal_info)
    LinearLayout mLlFillInPersonalInfo;
    @Bind(R.id.ll_ordinary_parent_final)
    LinearLayout mLlOrdinaryParentFinal;
    /**
     * Two-column grid of business proof images. It shares its adapter instance with
     * mMaJorRecyclerview.
     */
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerView;

    /**
     * initOrdinary switches this text between a personal prompt and a business prompt.
     */
    @Bind(R.id.tv_personal_hint)
    TextView mTvPersonalHint;
    @Bind(R.id.ll_major_parent_final)
    LinearLayout mLlMajorParentFinal;


    /**
     * 公司名称
     */
    @Bind(R.id.et_name)
    EditText mEtName;
    /**
     * 纳税人识别号
     */
    @Bind(R.id.et_tax_id)
    EditText mEtTaxId;
    /**
     * 公司注册地址
     */
    @Bind(R.id.tv_inc_location)
    TextView mTvIncLocation;

    /**
     * 公司注册地址详细地址
     */
    @Bind(R.id.et_inc_detail_address)
    EditText mEtIncDetailAddress;
    /**
     * 公司注册电话
     */
    @Bind(R.id.et_phone)
    EditText mEtPhone;
    /**
     * 开户银行
     */
    @Bind(R.id.et_bank_name)
    EditText mEtBankName;
    /**
     * 银行账号
     */
    @Bind(R.id.et_account)
    EditText mEtAccount;
    @Bind(R.id.tv_major_submit)
    TextView mTvMajorSubmit;

    /**
     * Tapping this row opens the address picker, which fills mTvIncLocation and mProvince, mCity
     * and mArea.
     */
    @Bind(R.id.ll_location)
    LinearLayout mLLLocation;

    /**
     * Two-column grid of special-invoice proof images. It shows mMaJorList once initMajor has run.
     */
    @Bind(R.id.recyclerview_major)
    RecyclerView mMaJorRecyclerview;


    /**
     * 1 普通(未选抬头)  2 普通个人 3 普通企业 4 专用
     */
    private int selectType;
    /**
     * 1 第一张证件照 2 第二张证件照 -1 未选择
     */
    private int takePic = -1;
    /**
     * The saved title parsed from the incoming bundle, or null when none was passed. Submits copy
     * its id, version and status, and showSaveDialog and checkModifyList compare against it.
     */
    private InvoiceInfoModel infoModel;
    /**
     * Entries of the business grid: local paths or remote URLs, plus at most one "empty"
     * placeholder. The placeholder is kept last while fewer than four images exist.
     */
    private List<String> imag_list;
    /**
     * Same layout as imag_list, for the special invoice grid.
     */
    private List<String> mMaJorList;
    private WaitingView waitingView;
    /**
     * One adapter serves both grids. setmList decides which list it shows, so only the grid of the
     * visible section is current.
     */
    private EditInvoiceAdapter adapter;
    /**
     * Camera output path for a grid add. It is set only when fourImagType is 1 and is blanked when
     * the camera targets an ID slot.
     */
    private String tempImagUrl;

    /**
     * Camera target path for an ID slot. It is copied into the slot only when the shot succeeds.
     */
    private String mCameraSlotPath;

    /**
     * 0 means neither mode. initOrdinary, initMajor and a grid deletion reset it; dynamicAddImag
     * and onReceiveMessage branch on it.
     */
    private int fourImagType; //类型 1 代表添加 2  代表图片的显示状态
    /**
     * Kept so that a second back press while the leave prompt is showing hides the prompt instead
     * of building a new one.
     */
    private AlertDialog dialog;
    /**
     * The region picked in the address picker or loaded from infoModel. checkState requires all
     * three to be non-empty.
     */
    private String mProvince, mCity, mArea;
    /**
     * Front and back ID image, each a local path or a remote URL. An empty string means the slot
     * is unset.
     */
    private String mOrdinayFirst, mOrdinaySecond;
    /**
     * Built on each personal submit. requestDialog reads it again to rebuild the image list for
     * types other than 3 and 4.
     */
    private List<String> personalImageUrlList;

    /**
     * Reused for every submit. resetModelState clears it before each new set of fields is copied
     * in.
     */
    private RequestInvoiceInfoModel requestModel;

    /**
     * The order matters: the layout must be inflated before ButterKnife.bind fills the view
     * fields, and initViews uses those fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_inoice_activity_layout);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        requestModel = new RequestInvoiceInfoModel();
        imag_list = new ArrayList<>();
        mMaJorList = new ArrayList<>();
        // Both grids start with only the placeholder, which shows just the add button.
        // checkListState treats a list holding only this entry as having no images.
        imag_list.add("empty");
        mMaJorList.add("empty");
        // The toolbar's back arrow goes through the same unsaved-changes check as the hardware
        // back key.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSaveDialog();
            }
        });
        waitingView = new WaitingView(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        adapter = new EditInvoiceAdapter(this);
        mRecyclerView.setAdapter(adapter);
        adapter.setClickListener(new EditInvoiceAdapter.ClickListener() {
            @Override
            public void emptyClick() {
                //添加图片
                if (checkPermisson()) {
                    fourImagType = 1;
                    showSelectDlg();
                }
            }

            @Override
            public void onClickImage(String url) {
                //点击图片
                fourImagType = 2;
                showBigPic(url);
            }
        });

        GridLayoutManager majorLayoutManager = new GridLayoutManager(this, 2);
        majorLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mMaJorRecyclerview.setLayoutManager(majorLayoutManager);
        // The same adapter is attached here as well. Without setmList switching the list, both
        // grids would show one data set.
        mMaJorRecyclerview.setAdapter(adapter);

        mLlOrdinaryParent.setOnClickListener(this);
        mLlPersonalParent.setOnClickListener(this);
        mLlBusinessParent.setOnClickListener(this);
        mLlUploadFirst.setOnClickListener(this);
        mLlUploadSecond.setOnClickListener(this);
        mLlMajorParent.setOnClickListener(this);
        mTvSubmit.setOnClickListener(this);
        mIvFirst.setOnClickListener(this);
        mIvUploadSecond.setOnClickListener(this);
        mLLLocation.setOnClickListener(this);
        mTvMajorSubmit.setOnClickListener(this);
        mEtName.addTextChangedListener(textWatcher);
        mEtTaxId.addTextChangedListener(textWatcher);
        mEtPhone.addTextChangedListener(textWatcher);
        mEtIncDetailAddress.addTextChangedListener(textWatcher);
        // mTvIncLocation is watched too, because the address picker changes its text and that must
        // refresh the special submit state.
        mTvIncLocation.addTextChangedListener(textWatcher);
        mEtBankName.addTextChangedListener(textWatcher);
        mEtAccount.addTextChangedListener(textWatcher);
        // Recursively removes the temp directory before any new photo is written. filterImageList
        // and requestDialog treat every path under this directory as a local file still to upload.
        deleteTempFile(new File(CommonTools.getFileTempPath()));
        // The personal submit is highlighted only when a name and both ID images are present,
        // matching the rule in checkOrdinary.
        mEtUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (StringUtil.isEmpty(s.toString()) || StringUtil.isEmpty(mOrdinayFirst) || StringUtil.isEmpty(mOrdinaySecond)) {
                    mTvSubmit.setSelected(false);
                } else {
                    mTvSubmit.setSelected(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mEtBusinessName.addTextChangedListener(textWatcher);
        mEtTaxpayerNumber.addTextChangedListener(textWatcher);
    }

    /**
     * Tells whether the current type may be submitted. Type 3 needs a business name, a taxpayer
     * number and at least one real image. For example, [empty] fails, while [url, empty] passes.
     */
    private boolean checkListState() {
        boolean flag = false;
        if (selectType == 3) {
            String businessName = mEtBusinessName.getText().toString().trim();
            String payerNumber = mEtTaxpayerNumber.getText().toString().trim();
            if (!StringUtil.isEmpty(businessName) && !StringUtil.isEmpty(payerNumber) && !CommonTools.isListEmpty(imag_list) && !(imag_list.size() == 1 && imag_list.get(0).equals("empty"))) {
                flag = true;
            }

        } else if (selectType == 4) {
            // Special needs at least one real image and every field filled. checkState returns
            // true when something is missing, hence the negation.
            if (!CommonTools.isListEmpty(mMaJorList) && !(mMaJorList.size() == 1 && mMaJorList.get(0).equals("empty"))) {
                flag = !checkState();
            }
        } else {
            // Types 1 and 2, and 0 before any choice, always pass here. Personal readiness is
            // judged by checkOrdinary instead.
            flag = true;
        }
        return flag;
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {
        if (bundle != null) {
            if (bundle.containsKey("InvoiceInfoModel")) {
                String invoiceInfo = bundle.getString("InvoiceInfoModel");
                if (!StringUtil.isEmpty(invoiceInfo)) {
                    try {
                        infoModel = JsonUtil.fromJson(invoiceInfo, InvoiceInfoModel.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    initData();
                }
            }
        }
    }

    /**
     * invoiceType 2 loads as ordinary, and invoiceTitleType 1 within it as personal. Every other
     * invoiceType loads as special.
     */
    private void initData() {
        if (infoModel.invoiceType == 2) {
            //普通
            initOrdinary(1);
            if (infoModel.invoiceTitleType == 1) {
                //个人
                initOrdinary(2);
                mEtUserName.setText(infoModel.customerName);
                mEtUserName.setSelection(mEtUserName.length());
                if (!CommonTools.isListEmpty(infoModel.credentialsImageUrls)) {
                    // With two or more URLs, the first two fill the front and back slots and any
                    // further URLs are not shown.
                    if (infoModel.credentialsImageUrls.size() >= 2) {
                        mOrdinayFirst = infoModel.credentialsImageUrls.get(0);
                        mOrdinaySecond = infoModel.credentialsImageUrls.get(1);
                        mIvFirst.setVisibility(View.VISIBLE);
                        mIvUploadSecond.setVisibility(View.VISIBLE);
                        mLlUploadSecond.setVisibility(View.GONE);
                        mLlUploadFirst.setVisibility(View.GONE);
                        ImageTools.display(this, mOrdinayFirst, mIvFirst);
                        ImageTools.display(this, mOrdinaySecond, mIvUploadSecond);
                    } else {
                        // With a single URL only the front slot is filled. The back slot gets an
                        // empty string, so checkOrdinary keeps the submit button unhighlighted.
                        mOrdinayFirst = infoModel.credentialsImageUrls.get(0);
                        mOrdinaySecond = "";
                        mIvFirst.setVisibility(View.VISIBLE);
                        mLlUploadFirst.setVisibility(View.GONE);
                        mIvUploadSecond.setVisibility(View.GONE);
                        mLlUploadSecond.setVisibility(View.VISIBLE);

                        ImageTools.display(this, mOrdinayFirst, mIvFirst);
                    }

                } else {
                    mLlUploadSecond.setVisibility(View.VISIBLE);
                    mLlUploadFirst.setVisibility(View.VISIBLE);
                    mIvFirst.setVisibility(View.GONE);
                    mIvUploadSecond.setVisibility(View.GONE);
                }

                mTvSubmit.setSelected(checkOrdinary());
            } else {
                //企业
                imag_list.clear();
                if (!CommonTools.isListEmpty(infoModel.credentialsImageUrls)) {
                    // Restores the saved URLs and appends the placeholder while fewer than four
                    // exist. For example, three URLs give [u1,u2,u3,empty], four URLs give four
                    // entries with no add button, and one URL gives [u1,empty].
                    imag_list.addAll(infoModel.credentialsImageUrls);
                    if (imag_list.size() < 4)
                        imag_list.add("empty");
                    // With two columns, more than two entries need a second row, so the grid is
                    // raised to 216 dp.
                    if (imag_list.size() > 2) {
                        ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
                        layoutParams.height = CommonTools.dpToPx(216);
                        mRecyclerView.setLayoutParams(layoutParams);
                    }
                } else {
                    imag_list.add("empty");
                }
                mEtBusinessName.setText(infoModel.customerName);
                mEtBusinessName.setSelection(mEtBusinessName.length());
                mEtTaxpayerNumber.setText(infoModel.taxpayerNumber);
                // imag_list is filled before this call, because initOrdinary(3) hands the list to
                // the adapter.
                initOrdinary(3);
                mTvSubmit.setSelected(checkListState());
            }
        } else {
            mMaJorList.clear();
            if (!CommonTools.isListEmpty(infoModel.credentialsImageUrls)) {
                mMaJorList.addAll(infoModel.credentialsImageUrls);
                if (mMaJorList.size() < 4)
                    mMaJorList.add("empty");
                if (mMaJorList.size() > 2) {
                    ViewGroup.LayoutParams layoutParams = mMaJorRecyclerview.getLayoutParams();
                    layoutParams.height = CommonTools.dpToPx(216);
                    mMaJorRecyclerview.setLayoutParams(layoutParams);
                }
            } else {
                mMaJorList.add("empty");
            }
            mEtName.setText(infoModel.customerName);
            mEtName.setSelection(mEtName.length());
            mEtTaxId.setText(infoModel.taxpayerNumber);
            // Joined with "-", the same format that the ll_location handler splits and that
            // showSaveDialog compares against.
            mTvIncLocation.setText(infoModel.enterpriseProvince + "-" + infoModel.enterpriseCity + "-" + infoModel.enterpriseCounty);
            mEtIncDetailAddress.setText(infoModel.enterpriseAddrDetail);
            mEtPhone.setText(infoModel.enterprisePhoneNumber);
            mEtBankName.setText(infoModel.bankNameDetail);
            mEtAccount.setText(infoModel.bankCardNumber);
            // Copying the region lets checkState pass without the user reopening the picker.
            mProvince = infoModel.enterpriseProvince;
            mCity = infoModel.enterpriseCity;
            mArea = infoModel.enterpriseCounty;
            // Called after mMaJorList is filled, so that the adapter shows the restored entries.
            initMajor();
            mTvMajorSubmit.setSelected(checkListState());
        }

    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {
        // fourImagType 2 means the opened image came from a grid. Otherwise takePic names the ID
        // slot that was opened in the viewer.
        if (params.containsKey("deletePath")) {
            if (fourImagType == 2) {
                //删除图片
                String deleteUrl = (String) params.get("deletePath");
                // A remote URL does not name an existing file, so only local copies are removed
                // from disk. The list entry is removed in either case.
                File file = new File(deleteUrl);
                if (file.exists()) {
                    file.delete();

                }
                if (selectType == 3) {
                    deleteImag(deleteUrl, imag_list, mRecyclerView, mTvSubmit);
                } else if (selectType == 4) {
                    deleteImag(deleteUrl, mMaJorList, mMaJorRecyclerview, mTvMajorSubmit);
                }
                // Reset so that a later message is treated as a grid deletion only if a grid image
                // has been opened again.
                fourImagType = 0;
                adapter.notifyDataSetChanged();
            } else {
                if (takePic == 1) {
                    if (!StringUtil.isEmpty(mOrdinayFirst)) {
                        File file = new File((String) params.get("deletePath"));
                        if (file.exists()) {
                            file.delete();
                        }
                    }

                    // The empty string clears the slot, shows the upload row again and makes
                    // checkOrdinary fail.
                    mOrdinayFirst = "";
                    mLlUploadFirst.setVisibility(View.VISIBLE);
                    mIvFirst.setVisibility(View.GONE);
                } else if (takePic == 2) {
                    if (!StringUtil.isEmpty(mOrdinaySecond)) {
                        File file = new File((String) params.get("deletePath"));
                        if (file.exists()) {
                            file.delete();
                        }
                    }

                    mOrdinaySecond = "";
                    mLlUploadSecond.setVisibility(View.VISIBLE);
                    mIvUploadSecond.setVisibility(View.GONE);
                }

                mTvSubmit.setSelected(checkOrdinary());
            }
        }
    }

    /**
     * True only when the trimmed name and both ID slots are non-empty.
     */
    private boolean checkOrdinary() {
        if (StringUtil.isEmpty(mEtUserName.getText().toString().trim())
                || StringUtil.isEmpty(mOrdinayFirst) || StringUtil.isEmpty(mOrdinaySecond))
            return false;
        return true;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_ordinary_parent:
                initOrdinary(1);
                break;

            case R.id.ll_major_parent:
                initMajor();
                break;

            case R.id.ll_personal_parent:
                initOrdinary(2);
                break;

            case R.id.ll_business_parent:
                initOrdinary(3);
                break;

            case R.id.ll_upload_first:
                //上传身份证正面
                if (checkPermisson()) {
                    takePic = 1;
                    showSelectDlg();
                }

                break;
            case R.id.iv_first:
                // Only a filled slot opens the viewer, and takePic records which slot a later
                // deletePath message clears.
                if (!StringUtil.isEmpty(mOrdinayFirst)) {
                    takePic = 1;
                    showBigPic(mOrdinayFirst);
                }

                break;

            case R.id.iv_upload_second:
                if (!StringUtil.isEmpty(mOrdinaySecond)) {
                    takePic = 2;
                    showBigPic(mOrdinaySecond);
                }

                break;

            case R.id.ll_upload_second:
                if (checkPermisson()) {
                    takePic = 2;
                    showSelectDlg();
                }

                break;

            case R.id.tv_submit:
                //普通类型的提交按钮
                if (selectType == 2) {
                    String userName = mEtUserName.getText().toString().trim();
                    if (StringUtil.isEmpty(userName)) {
                        CommonTools.showToast("用户姓名不能为空");
                    } else if (CommonTools.containsEmoji(userName)) {
                        CommonTools.showToast("用户名称不能包含特殊字符");
                    } else if (StringUtil.isEmpty(mOrdinayFirst) || StringUtil.isEmpty(mOrdinaySecond)) {
                        CommonTools.showToast("请上传您的身份证照片（正反面），店加会对您的身份信息严格保密。");
                    } else {
                        // Clears earlier values, then copies the identity fields when editing an
                        // existing title so the server updates that record.
                        requestModel.resetModelState();
                        if (infoModel != null) {
                            requestModel.invoiceTitleId = infoModel.invoiceTitleId;
                            requestModel.version = infoModel.version;
                            requestModel.status = infoModel.status;
                        }
                        String username = mEtUserName.getText().toString().trim();
                        requestModel.customerName = username;
                        personalImageUrlList = new ArrayList<>();
                        personalImageUrlList.add(mOrdinayFirst);
                        personalImageUrlList.add(mOrdinaySecond);
                        // Only paths under the temp directory go in here. requestDialog uses them
                        // to decide whether to upload and later replaces the list with the full
                        // set of URLs.
                        requestModel.credentialsImageUrls = filterImageList(personalImageUrlList);
                        requestModel.invoiceType = 2;
                        requestModel.invoiceTitleType = 1;
                        requestDialog();
                    }
                } else if (selectType == 3) {
                    String businessName = mEtBusinessName.getText().toString().trim();
                    String taxpayerNumber = mEtTaxpayerNumber.getText().toString().trim();
                    if (StringUtil.isEmpty(businessName)) {
                        CommonTools.showToast("企业名称不能为空");
                    } else if (CommonTools.containsEmoji(businessName)) {
                        CommonTools.showToast("企业名称不能包含特殊字符");
                    } else if (StringUtil.isEmpty(taxpayerNumber)) {
                        CommonTools.showToast("纳税人识别号不能为空");
                    } else if (CommonTools.containsEmoji(taxpayerNumber)) {
                        CommonTools.showToast("纳税人识别号不能包含特殊字符");
                    } else if (!checkListState()) {
                        CommonTools.showToast("请上传证明文件");
                    } else {
                        requestModel.resetModelState();
                        if (infoModel != null) {
                            requestModel.invoiceTitleId = infoModel.invoiceTitleId;
                            requestModel.version = infoModel.version;
                            requestModel.status = infoModel.status;
                        }
                        requestModel.invoiceType = 2;
                        requestModel.invoiceTitleType = 2;
                        requestModel.customerName = mEtBusinessName.getText().toString().trim();
                        requestModel.taxpayerNumber = mEtTaxpayerNumber.getText().toString().trim();
                        requestModel.credentialsImageUrls = filterImageList(imag_list);
                        requestDialog();
                    }

                }
                break;

            case R.id.ll_location:
                //选择地址
                AddressPickerDialog dialog = new AddressPickerDialog();
                dialog.setLoadDataServices(new AddressPickerDialog.LoadSqlAddressDataService());
                dialog.setOnAddressPickedListener(new AddressPickerDialog.OnAddressPickedListener() {
                    @Override
                    public void onAddressPicker(String province, String city, String district) {
                        mProvince = province;
                        mCity = city;
                        mArea = district;
                        mTvIncLocation.setText(province + "-" + city + "-" + district);
                    }
                });
                // Pre-selects the picker from the shown text when it splits into at least three
                // parts. For example, "A-B-C" gives A, B and C.
                String text = mTvIncLocation.getText().toString().trim();
                if (!text.isEmpty()) {
                    String[] address = text.toString().split("-");
                    if (address.length >= 3) {
                        dialog.setCurrentAddress(address[0], address[1], address[2]);
                    }
                }
                dialog.show(getFragmentManager(), "dialog");

                break;

            case R.id.tv_major_submit:
                //专用类型的提交按钮
                String name = mEtName.getText().toString().trim();
                String taxpayerNumber = mEtTaxId.getText().toString().trim();
                String addressDetails = mEtIncDetailAddress.getText().toString().trim();
                String phone = mEtPhone.getText().toString().trim();
                String banckName = mEtBankName.getText().toString().trim();
                String banckAccount = mEtAccount.getText().toString().trim();
                String location = mTvIncLocation.getText().toString().trim();

                if (StringUtil.isEmpty(name)) {
                    CommonTools.showToast("公司名称不能为空");
                } else if (CommonTools.containsEmoji(name)) {
                    CommonTools.showToast("公司名称不能包含特殊字符");
                } else if (StringUtil.isEmpty(taxpayerNumber)) {
                    CommonTools.showToast("纳税人识别号不能为空");
                } else if (CommonTools.containsEmoji(taxpayerNumber)) {
                    CommonTools.showToast("纳税人识别号不能包含特殊字符");
                } else if (StringUtil.isEmpty(location)) {
                    CommonTools.showToast("公司注册地址不能为空");
                } else if (StringUtil.isEmpty(addressDetails)) {
                    CommonTools.showToast("公司详细地址不能为空");
                } else if (CommonTools.containsEmoji(addressDetails)) {
                    CommonTools.showToast("公司详细地址不能包含特殊字符");
                } else if (StringUtil.isEmpty(phone)) {
                    CommonTools.showToast("公司电话不能为空");
                } else if (!CommonTools.isFixedPhoneNum(phone) && !CommonTools.isMobilePhoneNum(phone)) {
                    CommonTools.showToast("公司电话不能包含非法字符");
                } else if (StringUtil.isEmpty(banckName)) {
                    CommonTools.showToast("银行名称不能为空");
                } else if (CommonTools.containsEmoji(banckName)) {
                    CommonTools.showToast("银行名称不能包含特殊字符");
                } else if (StringUtil.isEmpty(banckAccount)) {
                    CommonTools.showToast("银行账号不能为空");
                }  else if(CommonTools.containsEmoji(banckAccount)){
                    CommonTools.showToast("银行账号不能包含特殊字符");
                }else if (!checkListState()) {
                    CommonTools.showToast("请上传证明文件");
                } else {
                    requestModel.resetModelState();
                    if (infoModel != null) {
                        requestModel.invoiceTitleId = infoModel.invoiceTitleId;
                        requestModel.version = infoModel.version;
                        requestModel.status = infoModel.status;
                    }
                    // Type 1 marks special, and no invoiceTitleType is set for it. mProvince,
                    // mCity and mArea come from the picker or from infoModel, not from the shown
                    // text.
                    requestModel.invoiceType = 1;
                    requestModel.customerName = name;
                    requestModel.taxpayerNumber = taxpayerNumber;
                    requestModel.enterpriseProvince = mProvince;
                    requestModel.enterpriseCity = mCity;
                    requestModel.enterpriseCounty = mArea;
                    requestModel.enterpriseAddrDetail = addressDetails;
                    requestModel.enterprisePhoneNumber = phone;
                    requestModel.bankNameDetail = banckName;
                    requestModel.bankCardNumber = banckAccount;
                    requestModel.credentialsImageUrls = filterImageList(mMaJorList);
                    requestDialog();
                }

                break;
        }
    }

    /**
     * Asks for confirmation before sending. If the images match the saved set, the stored URLs are
     * sent. If local files are listed, they are uploaded first and the upload listener sends the
     * update. Otherwise the remaining remote URLs are sent.
     */
    private void requestDialog() {
        AlertDialog dialog = new AlertDialog(this,
                "开票抬头初次设定后不能随意修改，如因公司名称变更等需要修改，请联系客服",
                "取消", "继续提交", new AlertDialog.AlertDialogListener() {
            @Override
            public void onSure() {

                UpLoadImageService.UpLoadImageListener upLoadImageListener = new UpLoadImageService.UpLoadImageListener() {
                    @Override
                    public void onSuccess(UploadImageModel model) {
                        // The update is sent only when the upload response carries URLs; otherwise
                        // this callback does nothing further.
                        if (model != null && !CommonTools.isListEmpty(model.imageUrls)) {
                            List<String> imagList = new ArrayList<String>();
                            if (selectType == 3) {
                                imagList.addAll(imag_list);
                            } else if (selectType == 4) {
                                imagList.addAll(mMaJorList);
                            } else {
                                imagList.addAll(personalImageUrlList);
                            }


                            if (!CommonTools.isListEmpty(imagList)) {
                                List<String> tempList = new ArrayList<>();
                                // Personal keeps front/back order. A remote front slot gives
                                // [front, uploaded…], a remote back slot gives [uploaded…, back],
                                // and two local files give the uploaded URLs alone.
                                if (selectType == 2) {
                                    if (!StringUtil.isEmpty(mOrdinayFirst) && !mOrdinayFirst.contains(CommonTools.getFileTempPath())) {
                                        tempList.add(mOrdinayFirst);
                                        tempList.addAll(model.imageUrls);
                                    } else if (!StringUtil.isEmpty(mOrdinaySecond) && !mOrdinaySecond.contains(CommonTools.getFileTempPath())) {
                                        tempList.addAll(model.imageUrls);
                                        tempList.add(mOrdinaySecond);
                                    } else {
                                        tempList.addAll(model.imageUrls);
                                    }
                                } else {
                                    // Remote entries are kept in grid order and uploaded URLs are
                                    // appended. For example, [u1, temp path, empty] plus [n1]
                                    // gives [u1, n1].
                                    for (String imagUrl : imagList) {
                                        if (!imagUrl.contains(CommonTools.getFileTempPath()) && !imagUrl.equals("empty")) {
                                            tempList.add(imagUrl);
                                        }
                                    }
                                    tempList.addAll(model.imageUrls);
                                }

                                requestModel.credentialsImageUrls = tempList;
                            }

                            UpdateInvoiceInfoService service = new UpdateInvoiceInfoService(invoiceInfoListener);
                            service.sendRequest(requestModel);
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        waitingView.hide();
                        if (!StringUtil.isEmpty(msg)) {
                            CommonTools.showToast(msg);
                        }
                    }
                };
                UpLoadImageService imageService = new UpLoadImageService(upLoadImageListener);
                List<String> imagList = new ArrayList<>();

                if (selectType == 3) {
                    imagList.addAll(imag_list);
                } else if (selectType == 4) {
                    imagList.addAll(mMaJorList);
                } else {
                    imagList.addAll(personalImageUrlList);
                }
                // checkModifyList returns false when infoModel is null, so infoModel is read here
                // only when it exists.
                if (checkModifyList(imagList)) {
                    requestModel.credentialsImageUrls = infoModel.credentialsImageUrls;
                    UpdateInvoiceInfoService service = new UpdateInvoiceInfoService(invoiceInfoListener);
                    service.sendRequest(requestModel);
                } else {
                    if (!CommonTools.isListEmpty(requestModel.credentialsImageUrls)) {
                        //判断本地图片文件是否都还存在
                        for (String imageUrl : requestModel.credentialsImageUrls) {
                            File file = new File(imageUrl);
                            if (!file.exists()) {
                                CommonTools.showToast("图片已被删除，请您重新上传图片！");
                                return;
                            }
                        }
                        // Shows the waiting view and returns. The update request is sent later
                        // from the upload listener.
                        imageService.sendRequest(requestModel.credentialsImageUrls);
                        waitingView.display();
                        return;
                    }else {
                        //没有需要上传的本地图片，只发送请求
                        List<String> imagUrlList = new ArrayList<>();
                        // With no local images, only remote URLs remain, so the temp paths and the
                        // placeholder are filtered out.
                        for(String imagUrl : imagList){
                            if(!imagUrl.contains(CommonTools.getFileTempPath()) && !imagUrl.equals("empty")){
                                imagUrlList.add(imagUrl);
                            }
                        }
                        requestModel.credentialsImageUrls = imagUrlList;
                        UpdateInvoiceInfoService service = new UpdateInvoiceInfoService(invoiceInfoListener);
                        service.sendRequest(requestModel);
                    }
                }
                waitingView.display();
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.setCancel(false);
        dialog.setColor("#353535", "#E94746");
        // Converts 15 dp to pixels and then to sp for the title size.
        dialog.setTittleSize(px2sp(this, CommonTools.dpToPx(15)), "#333333");
        dialog.show();
    }

    /**
     * Divides by the scaled density and rounds half up. For example, 45 px at density 3 gives
     * 15.5, which is truncated to 15.
     */
    public int px2sp(Context context, float pxValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * Keeps only entries whose path contains the temp directory, meaning local files that still
     * need uploading. Remote URLs and "empty" are dropped.
     */
    private List<String> filterImageList(List<String> list) {
        List<String> imageUrlList = new ArrayList<>();
        for (String imgurl : list) {
            if (imgurl.contains(CommonTools.getFileTempPath())) {
                imageUrlList.add(imgurl);
            }
        }
        return imageUrlList;
    }

    private void showBigPic(String file) {
        Bundle bundle = new Bundle();
        bundle.putString("path", file);
        bundle.putInt("tag", 2);
        ActivityManager.getInstance().junmpTo(MyOrderReturnBigPictureActivity.class, false, bundle);

    }

    /**
     * Below API 23 this always returns true. Otherwise it checks storage, then camera; after
     * requesting either one it returns false, so the caller's action stops and the user must tap
     * again once permission is granted.
     */
    private boolean checkPermisson() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (checkPermission != 0) {
                //没有授权
                //申请授权
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                CommonTools.showToast("请到应用管理修改百世店加的文件存储权限!");
                return false;
            } else {
                //已经授权
                int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
                if (cameraPermission != 0) {
                    //没有授权
                    //申请授权
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 2);
                    CommonTools.showToast("请到应用管理修改百世店加的相机权限!");
                    return false;
                } else {
                    return true;
                }
            }
        }
        return true;
    }

    private void showSelectDlg() {
        SelectPictureDialog photoDlg = new SelectPictureDialog(this, new SelectPictureDialog.SelectPictureDialogListener() {
            @Override
            public void picture() {
                //选择系统图库
                Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // The gallery result comes back under SELECT_PICTURE and is resolved to a file
                // path in onActivityResult.
                startActivityForResult(intent, SELECT_PICTURE);
            }

            @Override
            public void camera() {
                // 指定调用相机拍照后照片的储存路径
                //照片为原图，图片名称是由当前时间生成
                SimpleDateFormat sd = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
                String fileName = sd.format(Calendar.getInstance().getTime());
                // For an ID slot the path goes into mCameraSlotPath and tempImagUrl is blanked, so
                // onActivityResult fills the slot rather than a grid.
                if (takePic == 1) {

                    tempImagUrl = "";
                    mCameraSlotPath = CommonTools.getFileTempPath() + "/" + fileName;
                } else if (takePic == 2) {
                    tempImagUrl = "";
                    mCameraSlotPath = CommonTools.getFileTempPath() + "/" + fileName;
                }

                // In grid-add mode tempImagUrl points at the same file the camera writes, so
                // onActivityResult can compress it and add it to the grid.
                if (fourImagType == 1) {
                    tempImagUrl = CommonTools.getFileTempPath() + "/" + fileName;
                }
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes the photo to this path. No image data comes back in the result
                // intent.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(CommonTools.getFileTempPath(), fileName)));
                startActivityForResult(intent, SELECT_CAMERA);

            }
        });
        photoDlg.show();
    }

    /**
     * Request codes that tie each result back to the gallery or the camera.
     */
    private final int SELECT_PICTURE = 1;
    private final int SELECT_CAMERA = 2;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. A cancelled pick or shot leaves the lists and slots
        // unchanged.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case SELECT_PICTURE:
                        // 获取返回的数据，这里是android自定义的Uri地址
                        Uri uri = data.getData();
                        String fileName;
                        if (uri != null) {
                            try {
                                fileName = null;
                                ContentResolver resolver = getContentResolver();
                                String[] projection = {
                                        MediaStore.Images.Media.DATA
                                };
                                // Queries the DATA column, which holds the picked image's file
                                // path.
                                Cursor cursor = resolver.query(uri, projection, null, null, null);
                                try {
                                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                                    cursor.moveToFirst();
                                    fileName = cursor.getString(column_index);
                                } finally {
                                    cursor.close();
                                }
                                // The personal type (2) uses compressImageAndWaterMask; every
                                // other type uses invoiceCompressImage.
                                if (selectType != 2) {
                                    fileName = CommonTools.invoiceCompressImage(fileName, false);
                                } else {
                                    fileName = CommonTools.compressImageAndWaterMask(fileName, false);
                                }
                                // The grid takes the file when in add mode; otherwise the ID slot
                                // named by takePic receives it.
                                if (!dynamicAddImag(fileName)) {
                                    if (takePic == 1) {
                                        mOrdinayFirst = fileName;
                                        ImageTools.display(this, fileName, mIvFirst);
                                        mLlUploadFirst.setVisibility(View.GONE);
                                        mIvFirst.setVisibility(View.VISIBLE);
                                    } else if (takePic == 2) {
                                        mOrdinaySecond = fileName;
                                        ImageTools.display(this, fileName, mIvUploadSecond);
                                        mLlUploadSecond.setVisibility(View.GONE);
                                        mIvUploadSecond.setVisibility(View.VISIBLE);
                                    }
                                    mTvSubmit.setSelected(checkOrdinary());
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        break;
                    case SELECT_CAMERA:
                        // A non-empty tempImagUrl marks a grid shot. It is compressed, and the
                        // method returns once dynamicAddImag has consumed it.
                        if (!StringUtil.isEmpty(tempImagUrl)) {
                            tempImagUrl = CommonTools.invoiceCompressImage(tempImagUrl, true);
                            if (dynamicAddImag(tempImagUrl)) {
                                return;
                            }
                        }

                        if (takePic == 1) {
                            // The slot takes the camera path only after this successful shot. If
                            // no path was set, whatever the slot held before is compressed and
                            // shown instead.
                            if (!StringUtil.isEmpty(mCameraSlotPath)) {
                                mOrdinayFirst = mCameraSlotPath;
                            }
                            if (!StringUtil.isEmpty(mOrdinayFirst)) {
                                if (selectType != 2) {
                                    mOrdinayFirst = CommonTools.invoiceCompressImage(mOrdinayFirst, true);
                                } else {
                                    mOrdinayFirst = CommonTools.compressImageAndWaterMask(mOrdinayFirst, true);
                                }
                                ImageTools.display(this, mOrdinayFirst, mIvFirst);
                                mLlUploadFirst.setVisibility(View.GONE);
                                mIvFirst.setVisibility(View.VISIBLE);
                            } else {
                                mLlUploadFirst.setVisibility(View.VISIBLE);
                                mIvFirst.setVisibility(View.GONE);
                            }
                        } else if (takePic == 2) {
                            if (!StringUtil.isEmpty(mCameraSlotPath)) {
                                mOrdinaySecond = mCameraSlotPath;
                            }
                            if (!StringUtil.isEmpty(mOrdinaySecond)) {
                                if (selectType != 2) {
                                    mOrdinaySecond = CommonTools.invoiceCompressImage(mOrdinaySecond, true);
                                } else {
                                    mOrdinaySecond = CommonTools.compressImageAndWaterMask(mOrdinaySecond, true);
                                }
                                ImageTools.display(this, mOrdinaySecond, mIvUploadSecond);
                                mLlUploadSecond.setVisibility(View.GONE);
                                mIvUploadSecond.setVisibility(View.VISIBLE);
                            } else {
                                mLlUploadSecond.setVisibility(View.VISIBLE);
                                mIvUploadSecond.setVisibility(View.GONE);
                            }
                        }

                        // Cleared so that a later camera result cannot reuse a previous slot path.
                        mCameraSlotPath = "";
                        mTvSubmit.setSelected(checkOrdinary());
                        break;
                }

                break;
            default:
                break;
        }
    }

    /**
     * Returns true whenever fourImagType is 1, but adds the image only for types 3 and 4.
     * Returning false lets the caller fill an ID slot instead.
     */
    private boolean dynamicAddImag(String fileName) {
        if (fourImagType == 1) {
            if (selectType == 3) {
                ordinaryAndMajor(fileName, imag_list, mRecyclerView, mTvSubmit);
            } else if (selectType == 4) {
                ordinaryAndMajor(fileName, mMaJorList, mMaJorRecyclerview, mTvMajorSubmit);
            }
            return true;
        }
        return false;
    }

    /**
     * Inserts the image before the placeholder, raising the grid height as it grows past one row.
     * For example, [a,empty] becomes [a,b,empty] at 216 dp, and [a,b,c,empty] becomes [a,b,c,d]
     * with the add button gone.
     */
    public void ordinaryAndMajor(String imagUrl, List<String> list, RecyclerView recyclerView, TextView submit) {
        if (list.size() == 2) {
            //数量为2张的时候改变 RecyclerView 的高度
            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
            layoutParams.height = CommonTools.dpToPx(216);
            recyclerView.setLayoutParams(layoutParams);
        }

        if (list.size() == 4) {
            list.add(list.size() - 1, imagUrl); //已有4项时插入到最后一项之前，再移除 add button
            Iterator<String> iteratorList = list.iterator();
            while (iteratorList.hasNext()) {
                //移除 add button
                if (iteratorList.next().equals("empty"))
                    iteratorList.remove();
            }
        } else {
            list.add(list.indexOf("empty"), imagUrl);
        }
        submit.setSelected(checkListState());
        adapter.notifyDataSetChanged();
    }

    /**
     * Removes the first matching entry, then restores the placeholder if it is missing. For
     * example, [a,b,c,d] minus b gives [a,c,d,empty], and [a,b,empty] minus a gives [b,empty],
     * which shrinks the grid to one 110 dp row.
     */
    private void deleteImag(String deleteUrl, List<String> list, RecyclerView recyclerView, TextView submit) {

        Iterator<String> iterator = list.iterator();
        while (iterator.hasNext()) {
            String next = iterator.next();
            if (next.equals(deleteUrl)) {
                iterator.remove();
                break;
            }
        }
        boolean isFlag = false;
        for (String s : list) {
            if (s.equals("empty")) {
                isFlag = true;
                break;
            }
        }
        if (!isFlag)
            list.add("empty");
        if (list.size() == 2) {
            //数量为2张的时候改变 RecyclerView 的高度
            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
            layoutParams.height = CommonTools.dpToPx(110);
            recyclerView.setLayoutParams(layoutParams);
        }
        submit.setSelected(checkListState());
    }

    private void initMajor() {
        // Also resets both photo modes so that a pending slot or grid target from the other
        // section is not reused.
        selectType = 4;
        fourImagType = 0;
        takePic = -1;
        mIvMajor.setSelected(true);
        mIvOrdinary.setSelected(false);
        mLlOrdinaryParentFinal.setVisibility(View.GONE);
        mLlMajorParentFinal.setVisibility(View.VISIBLE);
        adapter.setmList(mMaJorList);
    }

    private void initOrdinary(int type) {
        selectType = type;
        takePic = -1;
        fourImagType = 0;
        mLlOrdinaryParentFinal.setVisibility(View.VISIBLE);
        mLlMajorParentFinal.setVisibility(View.GONE);
        // The ordinary tab restores the earlier sub-choice from the icon states. Business gives 3
        // and re-attaches imag_list, personal gives 2, and if neither is selected the result is 1.
        if (type == 1) {
            mIvOrdinary.setSelected(true);
            mIvMajor.setSelected(false);
            mLlSelectTypeParent.setVisibility(View.VISIBLE);
            if (mIvBusiness.isSelected()) {
                selectType = 3;
                adapter.setmList(imag_list);
            } else if (mIvPersonal.isSelected()) {
                selectType = 2;
            } else {
                selectType = 1;
            }
        } else if (type == 2) {
            // The submit highlight is recomputed here, because the same button serves both the
            // personal and business forms.
            mTvPersonalHint.setText("请填写个人信息");
            mTvSubmit.setSelected(checkOrdinary());
            mIvPersonal.setSelected(true);
            mIvBusiness.setSelected(false);
            mLlBusinessItem.setVisibility(View.GONE);
            mLlPersonalItem.setVisibility(View.VISIBLE);
            mLlFillInPersonalInfo.setVisibility(View.VISIBLE);
        } else if (type == 3) {
            mTvPersonalHint.setText("请填写企业信息");
            mTvSubmit.setSelected(checkListState());
            mIvBusiness.setSelected(true);
            mIvPersonal.setSelected(false);
            mLlPersonalItem.setVisibility(View.GONE);
            mLlBusinessItem.setVisibility(View.VISIBLE);
            mLlFillInPersonalInfo.setVisibility(View.VISIBLE);
            adapter.setmList(imag_list);
        }
    }

    /**
     * Returns true when any special field or any region part is empty, which is the opposite sense
     * to checkOrdinary.
     */
    private boolean checkState() {
        if (StringUtil.isEmpty(mEtName.getText().toString().trim())
                || StringUtil.isEmpty(mEtTaxId.getText().toString().trim())
                || StringUtil.isEmpty(mEtPhone.getText().toString().trim())
                || StringUtil.isEmpty(mEtIncDetailAddress.getText().toString().trim())
                || StringUtil.isEmpty(mTvIncLocation.getText().toString().trim())
                || StringUtil.isEmpty(mEtBankName.getText().toString().trim())
                || StringUtil.isEmpty(mEtAccount.getText().toString().trim())
                || StringUtil.isEmpty(mProvince) || StringUtil.isEmpty(mCity) || StringUtil.isEmpty(mArea))
            return true;
        return false;
    }


    /**
     * Shared by the business and special inputs. It refreshes the submit button of the visible
     * type and ignores other types.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (selectType == 3) {
                mTvSubmit.setSelected(checkListState());
            } else if (selectType == 4) {
                mTvMajorSubmit.setSelected(checkListState());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
    UpdateInvoiceInfoService.UpdateInvoiceInfoListener invoiceInfoListener = new UpdateInvoiceInfoService.UpdateInvoiceInfoListener() {
        @Override
        public void onSuccess() {
            // On success the temp directory is removed, because its files are no longer needed
            // once the update is sent.
            waitingView.hide();
            deleteTempFile(new File(CommonTools.getFileTempPath()));
            ActivityManager.getInstance().junmpTo(EditInvoiceSuccessActivity.class, false, null);
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            if (!StringUtil.isEmpty(msg)) {
                CommonTools.showToast(msg);
            }
        }
    };

    /**
     * Deletes a file, or a directory depth-first with its contents. A missing path is ignored.
     */
    public void deleteTempFile(File file) {
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File[] childFile = file.listFiles();
                if (childFile == null || childFile.length == 0) {
                    file.delete();
                    return;
                }
                for (File f : childFile) {
                    deleteTempFile(f);
                }
                file.delete();
            }
        }
    }

    @Override
    public void onBackPressed() {
        showSaveDialog();
    }

    private void showSaveDialog() {
        // If the prompt is already showing, back just hides it.
        if (dialog != null && dialog.isShown()) {
            dialog.hide();
            return;
        } else {
            boolean isShowDialog = true;
            if (infoModel != null) {
                // The warning is skipped only when the current type matches the saved one and
                // nothing differs from it. Any edited field or changed image sets it back to true.
                if (selectType == 1) {
                    if (infoModel.invoiceType == 2) {
                        isShowDialog = false;
                    }
                }

                if (selectType == 2) {
                    if (infoModel.invoiceTitleType == 1) {
                        isShowDialog = false;
                    }
                }

                if (selectType == 3) {
                    if (infoModel.invoiceTitleType == 2) {
                        isShowDialog = false;
                    }
                }

                if (selectType == 4) {
                    if (infoModel.invoiceType == 1) {
                        isShowDialog = false;
                    }
                }

                if (!isShowDialog) {
                    if (infoModel.invoiceType == 2) {
                        if (infoModel.invoiceTitleType == 1) {
                            String etUserName = mEtUserName.getText().toString().trim();
                            if (etUserName.equals(infoModel.customerName) && !CommonTools.isListEmpty(infoModel.credentialsImageUrls) &&
                                    infoModel.credentialsImageUrls.size() >= 2 && mOrdinayFirst.equals(infoModel.credentialsImageUrls.get(0))
                                    && mOrdinaySecond.equals(infoModel.credentialsImageUrls.get(1))) {
                                isShowDialog = false;
                            } else {
                                isShowDialog = true;
                            }

                        } else {
                            String businessName = mEtBusinessName.getText().toString().trim();
                            String taxPayerNumber = mEtTaxpayerNumber.getText().toString().trim();
                            if (businessName.equals(infoModel.customerName) &&
                                    taxPayerNumber.equals(infoModel.taxpayerNumber) && checkModifyList(imag_list)) {
                                isShowDialog = false;
                            } else {
                                isShowDialog = true;
                            }
                        }
                    } else {
                        String name = mEtName.getText().toString().trim();
                        String taxpayerNumber = mEtTaxId.getText().toString().trim();
                        String addressDetails = mEtIncDetailAddress.getText().toString().trim();
                        String phone = mEtPhone.getText().toString().trim();
                        String banckName = mEtBankName.getText().toString().trim();
                        String banckAccount = mEtAccount.getText().toString().trim();
                        String location = mTvIncLocation.getText().toString().trim();
                        if (name.equals(infoModel.customerName) && taxpayerNumber.equals(infoModel.taxpayerNumber)
                                && addressDetails.equals(infoModel.enterpriseAddrDetail) && phone.equals(infoModel.enterprisePhoneNumber) &&
                                banckName.equals(infoModel.bankNameDetail) && banckAccount.equals(infoModel.bankCardNumber)
                                && location.equals(infoModel.enterpriseProvince + "-" + infoModel.enterpriseCity + "-" + infoModel.enterpriseCounty) && checkModifyList(mMaJorList)
                                ) {
                            isShowDialog = false;
                        } else {
                            isShowDialog = true;
                        }

                    }
                }
            } else {
                // With no saved title the page is left without a prompt.
                isShowDialog = false;
            }

            if (isShowDialog) {
                // onCancel leaves the page, while onSure does nothing, which keeps the editor
                // open.
                dialog = new AlertDialog(this, "编辑的发票信息未提交，确定要离开当前页面吗？", "离开", "继续编辑", new AlertDialog.AlertDialogListener() {
                    @Override
                    public void onSure() {

                    }

                    @Override
                    public void onCancel() {
                        ActivityManager.getInstance().back();
                    }
                });
                dialog.setCancel(false);
                dialog.show();
            } else {
                ActivityManager.getInstance().back();
            }

        }
    }

    /**
     * True when the non-placeholder entries match the saved URLs in count and every saved URL is
     * found among them. For example, saved [u1,u2] with [u2,u1,empty] gives true. It is false when
     * no saved URLs exist.
     */
    private boolean checkModifyList(List<String> imagList) {
        if (infoModel == null || CommonTools.isListEmpty(infoModel.credentialsImageUrls))
            return false;

        //传进来的图片组里面可能包含 add button 信息  所以这边整理一下
        List<String> tempList = new ArrayList<>();
        for (String urlImag : imagList) {
            if (!urlImag.equals("empty")) {
                tempList.add(urlImag);
            }
        }

        int position = 0;
        if (!CommonTools.isListEmpty(infoModel.credentialsImageUrls)) {
            if (tempList.size() != infoModel.credentialsImageUrls.size())
                return false;
            for (String imagUrl : infoModel.credentialsImageUrls) {
                for (String url : tempList) {
                    if (imagUrl.equals(url)) {
                        position++;
                        break;
                    }
                }
            }
        }
        if (position == infoModel.credentialsImageUrls.size())
            return true;
        return false;
    }
}
