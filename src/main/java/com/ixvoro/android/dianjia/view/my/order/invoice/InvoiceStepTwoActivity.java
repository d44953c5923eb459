/*
 * Runs the second step of requesting an invoice for orders. The user picks a special or a normal
 * invoice. A normal invoice then needs a personal or unit heading plus a content category. A
 * special invoice needs company, tax, address and bank fields plus two certificate images. The
 * order amount and order list arrive through onReceiveBundle, and a saved special-invoice template
 * is fetched on create to prefill the form. The shared state is invoiceType, normalType, content,
 * the province/city/county triple and the four image fields. checkState reads this state after
 * every edit, selection or image result to set the next button's selected look. On tap,
 * checkCondition runs a stricter check, showing a tip for the first failure, before genrateData
 * builds the JSON request for step three.
 */
package com.ixvoro.android.dianjia.view.my.order.invoice;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.request.InvoiceRequestModel;
import com.ixvoro.android.dianjia.model.request.SpecialInvoiceTempModel;
import com.ixvoro.android.dianjia.model.response.InvoiceHeadModel;
import com.ixvoro.android.dianjia.model.response.InvoiceSpecialModel;
import com.ixvoro.android.dianjia.model.response.OrderForInvoiceModel;
import com.ixvoro.android.dianjia.service.GetSpecialInvoiceTemplateService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.util.image.ImageTools;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.view.my.order.MyOrderReturnBigPictureActivity;
import com.ixvoro.android.dianjia.widget.AddressPickerDialog;
import com.ixvoro.android.dianjia.widget.SelectPictureDialog;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.fasterxml.jackson.core.type.TypeReference;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Implements OnRequestPermissionsResultCallback so the results of the storage and camera
 * permission requests made in checkPermisson come back to this activity.
 */
public class InvoiceStepTwoActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.s_iv_normal_selector)
    ImageView mIvNormalSelector;
    @Bind(R.id.s_iv_special_selector)
    ImageView mIvSpecialSelector;
    @Bind(R.id.iv_personal_selector)
    ImageView mIvPersonalSelector;
    @Bind(R.id.iv_unit_selector)
    ImageView mIvUnitSelector;
    @Bind(R.id.head_layout)
    LinearLayout mHeadLayout;
    @Bind(R.id.unit_et_name)
    EditText mUnitEtName;
    @Bind(R.id.unit_et_tax_id)
    EditText mUnitEtTaxId;
    @Bind(R.id.unit_layout)
    LinearLayout mUnitLayout;
    @Bind(R.id.personal_et_name)
    EditText mPersonalEtName;
    @Bind(R.id.personal_layout)
    LinearLayout mPersonalLayout;
    @Bind(R.id.iv_detail_selector)
    ImageView mIvDetailSelector;
    @Bind(R.id.iv_food_selector)
    ImageView mIvFoodSelector;
    @Bind(R.id.iv_drink_selector)
    ImageView mIvDrinkSelector;
    @Bind(R.id.iv_wine_selector)
    ImageView mIvWineSelector;
    @Bind(R.id.iv_daily_selector)
    ImageView mIvDailySelector;
    @Bind(R.id.content_layout)
    LinearLayout mContentLayout;
    @Bind(R.id.special_et_name)
    EditText mSpecialEtName;
    @Bind(R.id.special_et_tax_id)
    EditText mSpecialEtTaxId;
    @Bind(R.id.special_tv_inc_location)
    TextView mSpecialTvIncLocation;
    @Bind(R.id.special_et_inc_detail_address)
    EditText mSpecialEtIncDetailAddress;
    @Bind(R.id.special_et_phone)
    EditText mSpecialEtPhone;
    @Bind(R.id.special_et_bank_name)
    EditText mSpecialEtBankName;
    @Bind(R.id.special_et_account)
    EditText mSpecialEtAccount;
    @Bind(R.id.special_iv_detail_selector)
    ImageView mIvSpecialDetailSelector;
    @Bind(R.id.special_tax_img_layout)
    LinearLayout mSpecialTaxImgLayout;
    @Bind(R.id.iv_tax_img)
    ImageView mIvTaxImg;
    @Bind(R.id.special_normal_img_layout)
    LinearLayout mSpecialNormalImgLayout;
    @Bind(R.id.iv_normal_img)
    ImageView mIvNormalImg;
    @Bind(R.id.special_layout)
    LinearLayout mSpecialLayout;
    @Bind(R.id.tv_amount)
    TextView mTvAmount;
    @Bind(R.id.tv_next)
    TextView mTvNext;

    //1 表示专用发票，2表示 普通发票
    private int invoiceType = -1;
    //1 表示个人发票 2 表示单位发票
    private int normalType = -1;
    /**
     * Holds the chosen content category, or -1 when none is chosen. The content rows set 1 detail,
     * 2 food, 3 drink, 4 wine and 5 daily. Choosing either heading resets it to -1, so a content
     * category must be picked again after a heading change.
     */
    private int content = -1;
    /**
     * The amount is kept as the raw bundle string. genrateData parses it with Double.valueOf, and
     * a null or non-numeric value throws there; the IOException catch does not cover that.
     */
    private String amount;
    /**
     * Holds the JSON text of a list of OrderForInvoiceModel. genrateData parses it only when the
     * request is built, not on arrival.
     */
    private String orderList;
    /**
     * Created in initView and shown only while the template request is in flight.
     */
    private WaitingView waitingView;

    /**local 本地  net 网络*/
    private String taxFile, taxUrl;
    /**local 本地  net 网络*/
    private String normalFile, normalUrl;

    //省市区
    private String mProvince;
    /**
     * mProvince, mCity and mCounty are stored apart from the location TextView's text.
     * checkCondition validates these three, while checkState only looks at the TextView.
     * genrateData joins the three without separators for registerAddress.
     */
    private String mCity;
    private String mCounty;

    //1-表示从相册选取图片  2-表示拍照
    private final int SELECT_PICTURE = 1;
    /**
     * SELECT_PICTURE and SELECT_CAMERA each play three roles. They are the request code for the
     * gallery or camera activity and the request code for a permission request. As values of
     * takePic, they also name which image slot is being filled: SELECT_PICTURE is the tax
     * registration slot and SELECT_CAMERA the other certificate slot. That slot choice holds
     * whether the image then comes from the gallery or the camera.
     */
    private final int SELECT_CAMERA = 2;
    //-1默认，1-专用发票税务登记证，2-专用发票一般纳税人
    private int takePic = -1;
  
    /**
     * Order matters here. Views must be bound before initView touches them, and initView creates
     * waitingView, which getSpecialTemp displays.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_order_detail);
        ButterKnife.bind(this);
        initView();
        getSpecialTemp();
    }

    private void initView() {
        // The toolbar's back arrow goes through ActivityManager.back, the same path as
        // onBackPressed, so both exits behave alike.
        waitingView = new WaitingView(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });
        // The special invoice's content selector starts out selected. Nothing in this class ever
        // deselects it, and genrateData always sends content 1 for special invoices.
        mIvSpecialDetailSelector.setSelected(true);
        // One shared watcher covers every required text field. Each keystroke re-runs checkState
        // and updates the next button, so no field needs its own listener.
        mUnitEtName.addTextChangedListener(textWatcher);
        mUnitEtTaxId.addTextChangedListener(textWatcher);
        mSpecialEtName.addTextChangedListener(textWatcher);
        mSpecialEtTaxId.addTextChangedListener(textWatcher);
        mSpecialEtIncDetailAddress.addTextChangedListener(textWatcher);
        mSpecialEtPhone.addTextChangedListener(textWatcher);
        mSpecialEtBankName.addTextChangedListener(textWatcher);
        mSpecialEtAccount.addTextChangedListener(textWatcher);
        // The location TextView is watched too because the address picker and the template set its
        // text in code. Those writes must also refresh the next button.
        mSpecialTvIncLocation.addTextChangedListener(textWatcher);

        // Clears whatever the temp directory holds from earlier runs, such as camera shots and
        // compressed copies. The directory itself is removed as well.
        deleteTempFile(new File(CommonTools.getFileTempPath()));
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {
        // A null bundle leaves amount and orderList null. mTvAmount is written here, so this
        // relies on the views already being bound.
        if (bundle != null) {
            amount = bundle.getString("amount");
            mTvAmount.setText(amount);
            orderList = bundle.getString("orderList");
        }
    }

    /**
     * Only a map with a "deletePath" key has any effect. The slot it acts on is the one takePic
     * names, which the iv_tax_img or iv_normal_img tap sets before opening the large picture view.
     */
    @Override
    public void onReceiveMessage(HashMap<String, Object> map) {
        if (map.containsKey("deletePath")) {
            if (takePic == SELECT_PICTURE) {
                // An empty local path means the slot is showing the template URL, so only the URL
                // is dropped. Otherwise the local file named by deletePath is removed from disk.
                // In both cases the local path is cleared and the add placeholder is shown again.
                if (StringUtil.isEmpty(taxFile)) {
                    taxUrl = "";
                } else {
                    File file = new File((String) map.get("deletePath"));
                    if (file.exists()) {
                        file.delete();
                    }
                }
                taxFile = "";
                mSpecialTaxImgLayout.setVisibility(View.VISIBLE);
                mIvTaxImg.setVisibility(View.GONE);
            } else if (takePic == SELECT_CAMERA) {
                if (StringUtil.isEmpty(normalFile)) {
                    normalUrl = "";
                } else {
                    File file = new File((String) map.get("deletePath"));
                    if (file.exists()) {
                        file.delete();;
                    }
                }
                normalFile = "";
                mSpecialNormalImgLayout.setVisibility(View.VISIBLE);
                mIvNormalImg.setVisibility(View.GONE);
            }

            // Removing an image can make a complete special form incomplete again, so the next
            // button is re-evaluated after either branch.
            if (checkState()) {
                mTvNext.setSelected(true);
            } else {
                mTvNext.setSelected(false);
            }
        }
    }

    /**
     * The watcher is a field initializer, so it already exists when onCreate calls initView and
     * attaches it.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (checkState()) {
                mTvNext.setSelected(true);
            } else {
                mTvNext.setSelected(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {}
    };

    /**
     * A lighter version of checkCondition, used only to set the next button's look, with no emoji
     * checks and no dialogs. It returns false while invoiceType is still -1. A personal heading
     * needs only a content choice. For example, invoiceType 2, normalType 1 and content 3 give
     * true even with an empty name. A unit heading also needs a name and tax id. A special invoice
     * needs all seven texts non-empty and, for each certificate slot, either a local path or a
     * URL.
     */
    private boolean checkState() {
        boolean isCan = false;
        if (invoiceType == 2) {
            if (normalType == 2) {
                isCan = content != -1 && !StringUtil.isEmpty(mUnitEtName.getText().toString().trim()) && !StringUtil.isEmpty(mUnitEtTaxId.getText().toString().trim());
            } else if (normalType == 1) {
                isCan = content != -1;
            }
        } else if (invoiceType == 1) {
            isCan = !StringUtil.isEmpty(mSpecialEtName.getText().toString().trim()) && !StringUtil.isEmpty(mSpecialEtTaxId.getText().toString().trim())
                    && !StringUtil.isEmpty(mSpecialEtIncDetailAddress.getText().toString().trim()) && !StringUtil.isEmpty(mSpecialEtPhone.getText().toString().trim())
                    && !StringUtil.isEmpty(mSpecialEtBankName.getText().toString().trim()) && !StringUtil.isEmpty(mSpecialEtAccount.getText().toString().trim())
                    && !StringUtil.isEmpty(mSpecialTvIncLocation.getText().toString().trim())
                    && (!StringUtil.isEmpty(normalFile) || !StringUtil.isEmpty(normalUrl)) && (!StringUtil.isEmpty(taxFile) || !StringUtil.isEmpty(taxUrl));
        }
        return isCan;
    }

    /**
     * Every section is hidden first, then only the ones matching the current state are shown. A
     * normal invoice with normalType still -1 shows just the heading section.
     */
    private void updateView() {
        defaultView();
        if (invoiceType == 2) {
            mHeadLayout.setVisibility(View.VISIBLE);
            if (normalType == 1) {
                mPersonalLayout.setVisibility(View.VISIBLE);
                mContentLayout.setVisibility(View.VISIBLE);
            } else if (normalType == 2) {
                mUnitLayout.setVisibility(View.VISIBLE);
                mContentLayout.setVisibility(View.VISIBLE);
            }
        } else if (invoiceType == 1) {
            mSpecialLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A selector icon is cleared only when its value is -1. Switching between invoice types
     * therefore keeps an earlier heading or content choice visible. After a heading change sets
     * content to -1, all five content icons clear here.
     */
    private void defaultView() {
        mHeadLayout.setVisibility(View.GONE);
        mPersonalLayout.setVisibility(View.GONE);
        mUnitLayout.setVisibility(View.GONE);
        mContentLayout.setVisibility(View.GONE);
        mSpecialLayout.setVisibility(View.GONE);

        if (normalType == -1) {
            mIvPersonalSelector.setSelected(false);
            mIvUnitSelector.setSelected(false);
        }
        if (content == -1) {
            mIvDetailSelector.setSelected(false);
            mIvFoodSelector.setSelected(false);
            mIvDrinkSelector.setSelected(false);
            mIvWineSelector.setSelected(false);
            mIvDailySelector.setSelected(false);
        }
        // Runs on every updateView, so changing the invoice type immediately re-evaluates the next
        // button against the other type's rules.
        if (checkState()) {
            mTvNext.setSelected(true);
        } else {
            mTvNext.setSelected(false);
        }
    }

    /**
     * The request is sent before the waiting view is shown. Both listener callbacks hide it, so it
     * disappears on success and on failure alike.
     */
    private void getSpecialTemp() {
        GetSpecialInvoiceTemplateService getService = new GetSpecialInvoiceTemplateService(getListener);
        getService.sendRequest();
        waitingView.display();
    }

    GetSpecialInvoiceTemplateService.GetSpecialInvoiceTemplateListener getListener = new GetSpecialInvoiceTemplateService.GetSpecialInvoiceTemplateListener() {
        @Override
        public void onSuccess(SpecialInvoiceTempModel model) {
            waitingView.hide();
            // A null model or an empty username counts as having no saved template. The form then
            // stays blank, and no error is shown.
            if (model != null && !StringUtil.isEmpty(model.username)) {
                loadSpecialTemp(model);
            }
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    /**
     * Each setText here fires the shared text watcher. The next button state is therefore already
     * current by the time updateView runs at the end.
     */
    private void loadSpecialTemp(SpecialInvoiceTempModel model) {
        mSpecialEtName.setText(model.username);
        mSpecialEtTaxId.setText(model.taxpayerIdentityNumber);
        mProvince = model.province;
        mCity = model.city;
        mCounty = model.area;
        // The text is stored as province-city-area because the address picker case later splits it
        // on "-" to preselect the current address.
        mSpecialTvIncLocation.setText(model.province + "-" + model.city + "-" + model.area);
        mSpecialEtIncDetailAddress.setText(model.detailAddress);
        mSpecialEtPhone.setText(model.registerTel);
        mSpecialEtBankName.setText(model.bankName);
        mSpecialEtAccount.setText(model.bankAccount);
        // The template's taxpayerCertificate goes to the normal slot and
        // taxRegistrationCertificate goes to the tax slot. genrateData writes them back to the
        // same model fields.
        normalUrl = model.taxpayerCertificate;
        taxUrl = model.taxRegistrationCertificate;
        ImageTools.display(this, taxUrl, mIvTaxImg);
        ImageTools.display(this, normalUrl, mIvNormalImg);
        // Both thumbnails are shown and both placeholders hidden as soon as a template loads,
        // whatever the URLs contain.
        mIvTaxImg.setVisibility(View.VISIBLE);
        mSpecialTaxImgLayout.setVisibility(View.GONE);
        mIvNormalImg.setVisibility(View.VISIBLE);
        mSpecialNormalImgLayout.setVisibility(View.GONE);
        // Only sections for the current invoiceType become visible. If the user has not chosen a
        // type yet, the special section stays hidden even though it is now filled.
        updateView();
    }

    /**
     * One handler serves all seventeen ids bound by the view binder. Each selection case runs only
     * when the value actually changes, so tapping the current choice again does nothing.
     */
    @OnClick({R.id.next_step_two, R.id.normal_invoice_layout, R.id.special_invoice_layout, R.id.head_personal_layout, R.id.head_unit_layout,
            R.id.content_daily_layout, R.id.content_detail_layout, R.id.content_food_layout, R.id.content_drink_layout, R.id.content_wine_layout, R.id.special_detail_layout,
            R.id.special_inc_location_layout, R.id.special_tax_img_layout, R.id.special_normal_img_layout, R.id.tv_next, R.id.iv_normal_img, R.id.iv_tax_img})
    public void onClick(View view) {
        switch (view.getId()) {
            //专用发票
            case R.id.special_invoice_layout:
                // Switching invoice type leaves normalType, content and the special fields
                // untouched. Switching back shows the earlier entries again.
                if (invoiceType != 1) {
                    invoiceType = 1;
                    mIvNormalSelector.setSelected(false);
                    mIvSpecialSelector.setSelected(true);
                    updateView();
                }
                break;
            //普通发票
            case R.id.normal_invoice_layout:
                if (invoiceType != 2) {
                    invoiceType = 2;
                    mIvNormalSelector.setSelected(true);
                    mIvSpecialSelector.setSelected(false);
                    updateView();
                }
                break;
            //个人
            case R.id.head_personal_layout:
                // Changing the heading resets content to -1 before updateView. defaultView then
                // clears the five content icons, and the user must choose content again.
                if (normalType != 1) {
                    normalType = 1;
                    content = -1;
                    mIvPersonalSelector.setSelected(true);
                    mIvUnitSelector.setSelected(false);
                    updateView();
                }
                break;
            //单位
            case R.id.head_unit_layout:
                if (normalType != 2) {
                    normalType = 2;
                    content = -1;
                    mIvPersonalSelector.setSelected(false);
                    mIvUnitSelector.setSelected(true);
                    updateView();
                }
                break;
            // The content cases set one icon and clear the other four. The visible sections do not
            // change, so only the next button is refreshed here and updateView is not called.
            case R.id.content_detail_layout:
                if (content != 1) {
                    content = 1;
                    mIvDetailSelector.setSelected(true);
                    mIvFoodSelector.setSelected(false);
                    mIvDrinkSelector.setSelected(false);
                    mIvWineSelector.setSelected(false);
                    mIvDailySelector.setSelected(false);
                    if (checkState()) {
                        mTvNext.setSelected(true);
                    } else {
                        mTvNext.setSelected(false);
                    }
                }
                break;
            case R.id.content_daily_layout:
                if (content != 5) {
                    content = 5;
                    mIvDetailSelector.setSelected(false);
                    mIvFoodSelector.setSelected(false);
                    mIvDrinkSelector.setSelected(false);
                    mIvWineSelector.setSelected(false);
                    mIvDailySelector.setSelected(true);
                    if (checkState()) {
                        mTvNext.setSelected(true);
                    } else {
                        mTvNext.setSelected(false);
                    }
                }
                break;
            case R.id.content_food_layout:
                if (content != 2) {
                    content = 2;
                    mIvDetailSelector.setSelected(false);
                    mIvFoodSelector.setSelected(true);
                    mIvDrinkSelector.setSelected(false);
                    mIvWineSelector.setSelected(false);
                    mIvDailySelector.setSelected(false);
                    if (checkState()) {
                        mTvNext.setSelected(true);
                    } else {
                        mTvNext.setSelected(false);
                    }
                }
                break;
            case R.id.content_drink_layout:
                if (content != 3) {
                    content = 3;
                    mIvDetailSelector.setSelected(false);
                    mIvFoodSelector.setSelected(false);
                    mIvDrinkSelector.setSelected(true);
                    mIvWineSelector.setSelected(false);
                    mIvDailySelector.setSelected(false);
                    if (checkState()) {
                        mTvNext.setSelected(true);
                    } else {
                        mTvNext.setSelected(false);
                    }
                }
                break;
            case R.id.content_wine_layout:
                if (content != 4) {
                    content = 4;
                    mIvDetailSelector.setSelected(false);
                    mIvFoodSelector.setSelected(false);
                    mIvDrinkSelector.setSelected(false);
                    mIvWineSelector.setSelected(true);
                    mIvDailySelector.setSelected(false);
                    if (checkState()) {
                        mTvNext.setSelected(true);
                    } else {
                        mTvNext.setSelected(false);
                    }
                }
                break;
            case R.id.special_detail_layout:
                mIvSpecialDetailSelector.setSelected(true);
                break;
            case R.id.special_inc_location_layout:
                // The picker's callback updates the three address parts and the location text. The
                // text change in turn triggers the watcher's state check.
                AddressPickerDialog dialog = new AddressPickerDialog();
                dialog.setLoadDataServices(new AddressPickerDialog.LoadSqlAddressDataService());
                dialog.setOnAddressPickedListener(new AddressPickerDialog.OnAddressPickedListener() {
                    @Override
                    public void onAddressPicker(String province, String city, String district) {
                        mProvince = province;
                        mCity = city;
                        mCounty = district;
                        mSpecialTvIncLocation.setText(province + "-" + city + "-" + district);
                    }
                });
                // Restores the current pick in the dialog. For example, "A-B-C" splits into A, B
                // and C. A text with fewer than three parts gets no preset. A name that itself
                // contains "-" yields more parts, and only the first three are used.
                String text = mSpecialTvIncLocation.getText().toString().trim();
                if (!text.isEmpty()) {
                    String[] address = text.toString().split("-");
                    if (address.length >= 3) {
                        dialog.setCurrentAddress(address[0], address[1], address[2]);
                    }
                }

                dialog.show(getFragmentManager(), "dialog");
                break;
            case R.id.special_tax_img_layout:
                // When checkPermisson has to ask for a permission it returns false. takePic is
                // then left as it was and no dialog opens; the user taps again after granting, as
                // the toast says.
                if (checkPermisson()) {
                    takePic = SELECT_PICTURE;
                    showSelectDlg();
                }
                break;
            case R.id.special_normal_img_layout:
                if (checkPermisson()) {
                    takePic = SELECT_CAMERA;
                    showSelectDlg();
                }
                break;
            // Moves to step three only after checkCondition passes. The two flags tell step three,
            // for each certificate, whether the request model holds a local file path (true) or
            // the template URL (false).
            case R.id.tv_next:
                if (checkCondition()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("requestModel", JsonUtil.toJson(genrateData()));
                    if (StringUtil.isEmpty(taxFile)) {
                        bundle.putBoolean("taxFromLocal", false);
                    } else {
                        bundle.putBoolean("taxFromLocal", true);
                    }
                    if (StringUtil.isEmpty(normalFile)) {
                        bundle.putBoolean("normalFromLocal", false);
                    } else {
                        bundle.putBoolean("normalFromLocal", true);
                    }
                    ActivityManager.getInstance().junmpTo(InvoiceStepThreeActivity.class, false, bundle);
                }
                break;
            // Tapping a thumbnail sets takePic to that slot before the large view opens. A later
            // deletePath message then clears this slot. The local file is shown in preference to
            // the URL.
            case R.id.iv_normal_img:
                if (!StringUtil.isEmpty(normalFile) || !StringUtil.isEmpty(normalUrl)) {
                    takePic = SELECT_CAMERA;
                    if (!StringUtil.isEmpty(normalFile)) {
                        showBigPic(normalFile);
                    } else {
                        showBigPic(normalUrl);
                    }
                }
                break;
            case R.id.iv_tax_img:
                if (!StringUtil.isEmpty(taxFile) || !StringUtil.isEmpty(taxUrl)) {
                    takePic = SELECT_PICTURE;
                    if (!StringUtil.isEmpty(taxFile)) {
                        showBigPic(taxFile);
                    } else {
                        showBigPic(taxUrl);
                    }
                }
                break;
            // This last case has no break. Being the final case, nothing falls through.
            case R.id.next_step_two:
                ActivityManager.getInstance().junmpTo(InvoiceInfoActivity.class, false, null);
        }
    }

    /**
     * Checks run in a fixed order and only the first failure is shown as a tip, so at most one
     * dialog appears per tap. For a special invoice the address check uses mProvince, mCity and
     * mCounty, not the location text. The bank emoji check covers only the bank name. A personal
     * heading accepts an empty name; only an emoji in it fails.
     */
    private boolean checkCondition() {
        boolean isCan = false;
        if (invoiceType < 0) {
            CommonTools.showDlgTip(this, "请选择发票类型");
        } else if (invoiceType == 1) {
            String name = mSpecialEtName.getText().toString().trim();
            String taxId = mSpecialEtTaxId.getText().toString().trim();
            String detailAddress = mSpecialEtIncDetailAddress.getText().toString().trim();
            String phone = mSpecialEtPhone.getText().toString().trim();
            String banner = mSpecialEtBankName.getText().toString().trim();
            String account = mSpecialEtAccount.getText().toString().trim();

            if (StringUtil.isEmpty(name)) {
                CommonTools.showDlgTip(this, "公司名称不能为空");
            } else if (CommonTools.containsEmoji(name)) {
                CommonTools.showDlgTip(this, "公司名称不能包含特殊字符");
            } else if (StringUtil.isEmpty(taxId)) {
                CommonTools.showDlgTip(this, "纳税人识别号不能为空");
            } else if (CommonTools.containsEmoji(taxId)) {
                CommonTools.showDlgTip(this, "纳税人识别号不能包含特殊字符");
            } else if (StringUtil.isEmpty(detailAddress) || StringUtil.isEmpty(mProvince) || StringUtil.isEmpty(mCity) || StringUtil.isEmpty(mCounty)) {
                CommonTools.showDlgTip(this, "公司注册地址不能为空");
            } else if (CommonTools.containsEmoji(detailAddress)) {
                CommonTools.showDlgTip(this, "公司详细地址不能包含特殊字符");
            } else if (StringUtil.isEmpty(phone)) {
                CommonTools.showDlgTip(this, "公司注册电话不能为空");
            } else if (StringUtil.isEmpty(account) || StringUtil.isEmpty(banner)) {
                CommonTools.showDlgTip(this, "银行账号不能为空");
            } else if (CommonTools.containsEmoji(banner)) {
                CommonTools.showDlgTip(this, "银行名称不能包含特殊字符");
            } else if (StringUtil.isEmpty(taxFile) && StringUtil.isEmpty(taxUrl)) {
                CommonTools.showDlgTip(this, "税务登记证不能为空");
            } else if (StringUtil.isEmpty(normalFile) && StringUtil.isEmpty(normalUrl)) {
                CommonTools.showDlgTip(this, "一般纳税证证不能为空");
            } else {
                isCan = true;
            }
        } else if (invoiceType == 2) {
            if (normalType < 0) {
                CommonTools.showDlgTip(this, "请选择发票抬头");
            } else {
                if (normalType == 1) {
                    if (content < 0) {
                        CommonTools.showDlgTip(this, "请选择发票内容");
                    } else {
                        String personName = mPersonalEtName.getText().toString().trim();
                        if (CommonTools.containsEmoji(personName)) {
                            CommonTools.showDlgTip(this, "姓名不能包含特殊字符");
                        } else {
                            isCan = true;
                        }
                    }
                } else {
                    // This branch covers normalType 2. Unlike the personal branch, it checks name
                    // and tax id before content, so an empty unit name is reported even when no
                    // content is chosen.
                    String unitName = mUnitEtName.getText().toString().trim();
                    if (StringUtil.isEmpty(unitName)) {
                        CommonTools.showDlgTip(this, "单位名称不能为空");
                    } else if (CommonTools.containsEmoji(unitName)) {
                        CommonTools.showDlgTip(this, "单位名称不能包含特殊字符");
                    } else {
                        String unitTaxId = mUnitEtTaxId.getText().toString().trim();
                        if (StringUtil.isEmpty(unitTaxId)) {
                            CommonTools.showDlgTip(this, "纳税人识别号不能为空");
                        } else if (CommonTools.containsEmoji(unitTaxId)) {
                            CommonTools.showDlgTip(this, "纳税人识别号不能包含特殊字符");
                        } else if (content < 0) {
                            CommonTools.showDlgTip(this, "请选择发票内容");
                        } else {
                            isCan = true;
                        }
                    }
                }
            }
        } else {
            isCan = true;
        }
        return isCan;
    }

    /**
     * Builds the request from current state. It assumes checkCondition has passed, which is why
     * the address parts can be joined without null checks. An IOException while parsing orderList
     * makes the whole result null.
     */
    private InvoiceRequestModel genrateData() {
        InvoiceRequestModel model = new InvoiceRequestModel();
        try {
            model.orderList = JsonUtil.fromJson(orderList, new TypeReference<List<OrderForInvoiceModel>>() {
            });
            // finishTime is cleared on every parsed order before the list is put into the request.
            for (OrderForInvoiceModel item : model.orderList) {
                item.finishTime = null;
            }
            model.amountFeePreaudit = Double.valueOf(amount);
            model.titleType = invoiceType;
            if (invoiceType == 1) {
                String name = mSpecialEtName.getText().toString().trim();
                String taxId = mSpecialEtTaxId.getText().toString().trim();
                String detailAddress = mSpecialEtIncDetailAddress.getText().toString().trim();
                String phone = mSpecialEtPhone.getText().toString().trim();
                String banner = mSpecialEtBankName.getText().toString().trim();
                String account = mSpecialEtAccount.getText().toString().trim();
                // The parts are joined with no separator. For example, province "P", city "C",
                // county "D" and detail "No.1" give registerAddress "PCDNo.1". The parts are also
                // sent separately below.
                String address = mProvince + mCity + mCounty;
                InvoiceSpecialModel specialModel = new InvoiceSpecialModel();
                specialModel.username = name;
                specialModel.taxpayerIdentityNumber = taxId;
                specialModel.registerAddress = address + detailAddress;
                specialModel.registerTel = phone;
                specialModel.bankName = banner;
                specialModel.bankAccount = account;
                specialModel.invoiceContent = 1;
                // A freshly chosen local file takes precedence over the template URL for each
                // certificate. The same rule is used for the step three flags.
                if (!StringUtil.isEmpty(taxFile)) {
                    specialModel.taxRegistrationCertificate = taxFile;
                } else if (!StringUtil.isEmpty(taxUrl)) {
                    specialModel.taxRegistrationCertificate = taxUrl;
                }
                if (!StringUtil.isEmpty(normalFile)) {
                    specialModel.taxpayerCertificate = normalFile;
                } else if (!StringUtil.isEmpty(normalUrl)) {
                    specialModel.taxpayerCertificate = normalUrl;
                }

                specialModel.province = mProvince;
                specialModel.city = mCity;
                specialModel.area = mCounty;
                specialModel.detailAddress = detailAddress;
                model.specialTitle = specialModel;
            } else {
                InvoiceHeadModel head = new InvoiceHeadModel();
                head.type = normalType;
                head.invoiceContent = content;
                // Only a unit heading (normalType 2) carries a tax id. A personal heading sends
                // just the trimmed name, which may be empty.
                if (normalType == 1) {
                    String name = mPersonalEtName.getText().toString().trim();
                    head.username = name;
                } else {
                    String unitName = mUnitEtName.getText().toString().trim();
                    String unitTaxId = mUnitEtTaxId.getText().toString().trim();
                    head.username = unitName;
                    head.taxpayerIdentityNumber = unitTaxId;
                }
                model.normalTitle = head;
            }
        } catch (IOException e) {
            model = null;
        }
        return model;
    }

    /**
     * The outcome depends on two things: the request code tells whether the result came from the
     * gallery or the camera, and takePic tells which slot receives the image.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELECT_PICTURE:
                    // The gallery returns a content Uri. The file path is read from its DATA
                    // column, then compressed.
                    Uri selectedImage = data.getData();
                    if (selectedImage != null) {
                        try {
                            ContentResolver resolver = getContentResolver();
                            String[] filePathColumns = {MediaStore.Images.Media.DATA};
                            Cursor c = resolver.query(selectedImage, filePathColumns, null, null, null);
                            String picturePath;
                            try {
                                int columnIndex = c.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                                c.moveToFirst();
                                picturePath = c.getString(columnIndex);
                            } finally {
                                c.close();
                            }

                            // The path compressImage returns replaces the picked one. The slot
                            // therefore stores whatever path compressImage returns for that image.
                            picturePath = CommonTools.compressImage(picturePath, false);  //压缩图片
                            if (takePic == SELECT_PICTURE) {
                                taxFile = picturePath;
                                taxUrl = "";
                                ImageTools.display(this, picturePath, mIvTaxImg);
                                mSpecialTaxImgLayout.setVisibility(View.GONE);
                                mIvTaxImg.setVisibility(View.VISIBLE);
                            } else if (takePic == SELECT_CAMERA) {
                                normalFile = picturePath;
                                normalUrl = "";
                                ImageTools.display(this, picturePath, mIvNormalImg);
                                mSpecialNormalImgLayout.setVisibility(View.GONE);
                                mIvNormalImg.setVisibility(View.VISIBLE);
                            }
                            if (checkState()) {
                                mTvNext.setSelected(true);
                            } else {
                                mTvNext.setSelected(false);
                            }
                        } catch (Exception e) {}
                    }
                    break;
                // The camera does not return the path. With EXTRA_OUTPUT set, the photo is written
                // to the file chosen before launch, whose path already sits in taxFile or
                // normalFile.
                case SELECT_CAMERA:
                    if (takePic == SELECT_PICTURE) {
                        if (!StringUtil.isEmpty(taxFile)) {
                            taxFile = CommonTools.compressImage(taxFile, true);  //压缩图片
                            taxUrl = "";
                            ImageTools.display(this, taxFile, mIvTaxImg);
                            mSpecialTaxImgLayout.setVisibility(View.GONE);
                            mIvTaxImg.setVisibility(View.VISIBLE);
                        } else {
                            mSpecialTaxImgLayout.setVisibility(View.VISIBLE);
                            mIvTaxImg.setVisibility(View.GONE);
                        }
                    } else if (takePic == SELECT_CAMERA) {
                        if (!StringUtil.isEmpty(normalFile)) {
                            normalFile = CommonTools.compressImage(normalFile, true);  //压缩图片
                            normalUrl = "";
                            ImageTools.display(this, normalFile, mIvNormalImg);
                            mSpecialNormalImgLayout.setVisibility(View.GONE);
                            mIvNormalImg.setVisibility(View.VISIBLE);
                        } else {
                            mSpecialNormalImgLayout.setVisibility(View.VISIBLE);
                            mIvNormalImg.setVisibility(View.GONE);
                        }
                    }
                    if (checkState()) {
                        mTvNext.setSelected(true);
                    } else {
                        mTvNext.setSelected(false);
                    }
                    break;
            }
        } else if (requestCode == SELECT_CAMERA) {
            // Camera cancelled: the slot's path set before launching may name no file.
            if (takePic == SELECT_PICTURE && !StringUtil.isEmpty(taxFile) && !new File(taxFile).exists()) {
                // The cancelled shot's path is cleared only when no file exists there. An earlier
                // image in the slot that does exist on disk is kept.
                taxFile = "";
                mSpecialTaxImgLayout.setVisibility(View.VISIBLE);
                mIvTaxImg.setVisibility(View.GONE);
            } else if (takePic == SELECT_CAMERA && !StringUtil.isEmpty(normalFile) && !new File(normalFile).exists()) {
                normalFile = "";
                mSpecialNormalImgLayout.setVisibility(View.VISIBLE);
                mIvNormalImg.setVisibility(View.GONE);
            }
            if (checkState()) {
                mTvNext.setSelected(true);
            } else {
                mTvNext.setSelected(false);
            }
        }
    }

    /**
     * Opens the chooser for the slot already named by takePic. Both choices report back through
     * onActivityResult with their own request code.
     */
    private void showSelectDlg() {
        SelectPictureDialog photoDlg = new SelectPictureDialog(this, new SelectPictureDialog.SelectPictureDialogListener() {
            @Override
            public void picture() {
                Intent picture = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(picture, SELECT_PICTURE);
            }

            @Override
            public void camera() {
                // The file name is the current time to the second, a 14-digit string with no
                // extension. Two shots taken within the same second get the same name.
                SimpleDateFormat sd = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
                String fileName = sd.format(Calendar.getInstance().getTime());
                // The target path is stored in the slot, and the slot's URL cleared, before the
                // camera starts. This is what lets the SELECT_CAMERA result and the cancel branch
                // find the image again.
                if (takePic == SELECT_PICTURE) {
                    taxFile = CommonTools.getFileTempPath() + "/" + fileName;
                    taxUrl = "";
                } else if (takePic == SELECT_CAMERA) {
                    normalFile = CommonTools.getFileTempPath() + "/" + fileName;
                    normalUrl = "";
                }
                Intent cameraPictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                cameraPictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(CommonTools.getFileTempPath(), fileName)));
                startActivityForResult(cameraPictureIntent, SELECT_CAMERA);
            }
        });
        photoDlg.show();
    }

    /**
     * The path may be a local file or a URL, depending on which one the caller found non-empty.
     * Tag 1 is passed along unchanged to the viewer.
     */
    private void showBigPic(String file) {
        Bundle bundle = new Bundle();
        bundle.putString("path", file);
        bundle.putInt("tag", 1);
        ActivityManager.getInstance().junmpTo(MyOrderReturnBigPictureActivity.class, false, bundle);
    }

    /**
     * Below Android M this always returns true. Otherwise storage is checked first and camera
     * second, and at most one permission is requested per tap. For example, with storage granted
     * but camera not, only the camera is requested, with code SELECT_CAMERA, and false is
     * returned.
     */
    private boolean checkPermisson() {
        boolean isSuccess = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasWriteContactsPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasWriteContactsPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, SELECT_PICTURE);
                isSuccess = false;
            } else {
                hasWriteContactsPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
                if (hasWriteContactsPermission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, SELECT_CAMERA);
                    isSuccess = false;
                }
            }
        }
        return isSuccess;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        // A result with no grants is ignored and shows no toast. Each request asks for a single
        // permission, so only the first grant is examined.
        if (grantResults != null && grantResults.length != 0) {
            switch (requestCode) {
                case SELECT_PICTURE:
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        CommonTools.showToast("存储权限已成功打开,请重新点击添加.");
                    } else {
                        CommonTools.showToast("请到应用管理修改示例应用的文件存储权限!");
                    }
                    break;
                case SELECT_CAMERA:
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        CommonTools.showToast("相机权限已成功打开,请重新点击添加.");
                    } else {
                        CommonTools.showToast("请到应用管理修改示例应用的相机权限!");
                    }
                    break;
                default:
                    // Codes other than the two used by checkPermisson go to the base class.
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }
  
    //循环删除目录及文件
    public void deleteTempFile(File file) {
        // Deletes depth-first: a file is removed directly, and a directory has its children
        // removed before itself. A listFiles result of null is treated like an empty directory.
        if (!file.exists()) {  //判断文件是否存在
            return;
        }
        if (file.isFile()) {
            file.delete();
            return;
        }
        if (file.isDirectory()) {
            File[] childFiles = file.listFiles();
            if (childFiles == null || childFiles.length == 0) {
                file.delete();
                return;
            }
            for (File childFile : childFiles) {
                deleteTempFile(childFile);
            }
            // The directory is deleted only after its children. If any child could not be removed,
            // this delete fails, and no error is reported.
            file.delete();
        }
    }

    /**
     * The system back key takes the same ActivityManager route as the toolbar arrow, instead of
     * the default finish.
     */
    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }
}
