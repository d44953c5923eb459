/*
 * Collects a receiver's name, region, detailed address, phone number, an invoice content category
 * and an optional remark, then submits an invoice application for the orders passed in through
 * onReceiveBundle. onCreate binds the views and runs initView, which fills the form from the
 * stored user contact and requests the customer's invoice information. That callback stores the
 * model that submission depends on. The text watchers, the address dialog, the category picker and
 * the info callback each recompute checkStatus and store the result as tvSubmit's selected state,
 * which onClick then reads as the enable flag before it validates the input and sends the request.
 */
package com.ixvoro.android.dianjia.view.my.order.invoice;

import com.ixvoro.business_my.invoice_submit.invoice_success.InvoiceSubmitSuccessActivity;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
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
import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.model.request.InvoiceApplyReq;
import com.ixvoro.android.dianjia.model.response.InvoiceInfoModel;
import com.ixvoro.android.dianjia.model.response.ReceiverInfoModel;
import com.ixvoro.android.dianjia.model.response.UserModel;
import com.ixvoro.android.dianjia.service.ApplyInvoiceService;
import com.ixvoro.android.dianjia.service.GetInvoiceInfoService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.view.main.MainActivity;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.view.my.InvoiceInfoDetailsActivity;
import com.ixvoro.android.dianjia.widget.AddressPickerDialog;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.HashMap;
import java.util.List;

/**
 * The three listener fields below are created when the object is constructed, before onCreate, so
 * initView can register them.
 */
public class InvoiceThirdActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    //发票类型
    @Bind(R.id.tvType)
    TextView tvType;
    //单位名称
    @Bind(R.id.tvBillName)
    TextView tvBillName;
    //收件人
    @Bind(R.id.etName)
    EditText etName;
    //收票地址
    @Bind(R.id.tvAddress)
    TextView tvAddress;
    //详细地址
    @Bind(R.id.etDetailAddress)
    EditText etDetailAddress;
    //联系方式
    @Bind(R.id.etTel)
    EditText etTel;

    //发票内容选择
    @Bind(R.id.ivDetail)
    ImageView ivDetail;
    @Bind(R.id.ivFood)
    ImageView ivFood;
    @Bind(R.id.ivDrink)
    ImageView ivDrink;
    @Bind(R.id.ivWine)
    ImageView ivWine;
    @Bind(R.id.ivDaily)
    ImageView ivDaily;
    /**
     * Holds the category rows. It is shown once invoice info loads and hidden again for
     * invoiceType 1, where the category is fixed to 1.
     */
    @Bind(R.id.llSpecialHide)
    LinearLayout llSpecialHide;

    @Bind(R.id.etRemark)
    EditText etRemark;
    /**
     * Shows the remark length as count/255, kept current by the watcher registered in initView.
     */
    @Bind(R.id.tvSize)
    TextView tvSize;
    //开票金额
    @Bind(R.id.tvAmount)
    TextView tvAmount;
    //开票总数
    @Bind(R.id.tvCount)
    TextView tvCount;
    //提交按钮
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;

    /**
     * JSON array text of order codes taken from the "orderCodes" bundle key and parsed only at
     * submit time.
     */
    private String codes;
    /**
     * The region parts are kept apart from tvAddress's spaced text because the submitted address
     * joins them with no separator.
     */
    private String mProvince, mCity, mArea;

    private final String DIVIDER = " ";
    private int invoiceContent = -1; //类别 1：明细，2：食品，3：饮料，4：酒类，5：日用品
    /**
     * Non-null only after a load whose invoiceTitleId was at least 1. Submission is refused while
     * it is null.
     */
    private InvoiceInfoModel invoiceModel;
    /**
     * Shown while a request is in flight. Each callback of both services hides it.
     */
    private WaitingView waitingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_third);
        // Binding must come before initView, which reads the bound fields straight away.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        // Created first because initView ends by displaying it.
        waitingView = new WaitingView(this);

        // Both the toolbar arrow and onBackPressed leave through the ActivityManager, so the two
        // exits behave alike.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });

        // Starts the counter at zero before any text exists. The watcher only updates it on later
        // edits.
        tvSize.setText("0/255");
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    // For a 12-character remark the label reads "12/255". String length counts
                    // UTF-16 units, so some emoji count as two.
                    int len = s.toString().length();
                    tvSize.setText(len + "/255");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //获取默认信息
        UserModel user = Config.getInstance().getUserModel();
        // Prefill is skipped without a stored user or contact, and the form then starts empty.
        if (user != null && user.contact != null) {
            etName.setText(user.contact.receiver);
            mProvince = user.contact.province;
            mCity = user.contact.city;
            mArea = user.contact.county;
            // Kept space-separated so the address dialog can split it back into three parts.
            tvAddress.setText(mProvince + " " + mCity + " " + mArea);
            // A null township or street becomes an empty string, so the detailed address never
            // contains the text "null".
            etDetailAddress.setText((user.contact.township == null ? "" : user.contact.township) + (user.contact.street == null ? "" : user.contact.street));
            etTel.setText(user.contact.mobilePhone);
        }


        //输入框监听
        etName.addTextChangedListener(txtWatcher);
        // tvAddress has no watcher: only the address dialog changes it, and that callback runs
        // checkStatus itself.
        etDetailAddress.addTextChangedListener(txtWatcher);
        etTel.addTextChangedListener(txtWatcher);

        //加载发票信息
        waitingView.display();
        // The result arrives in getInvoiceListener, which hides the waiting view on both success
        // and failure.
        GetInvoiceInfoService getInvoiceService = new GetInvoiceInfoService(getInvoiceListener);
        getInvoiceService.sendRequest();
    }

    /**
     * 文字内容监听
     */
    private TextWatcher txtWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any edit to name, detailed address or phone re-evaluates whether submission is
            // allowed.
            if (checkStatus()) {
                tvSubmit.setSelected(true);
            } else {
                tvSubmit.setSelected(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * 检查提交按钮状态
     */
    private boolean checkStatus() {
        // All four trimmed texts must be non-empty and a category must be chosen. invoiceContent
        // only ever holds -1 or 1 to 5, so >= 0 means a category has been picked.
        return !TextUtils.isEmpty(etName.getText().toString().trim())
                && !TextUtils.isEmpty(etDetailAddress.getText().toString().trim())
                && !TextUtils.isEmpty(etTel.getText().toString().trim())
                && !TextUtils.isEmpty(tvAddress.getText().toString().trim())
                && invoiceContent >= 0;
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {
        // Each key is optional. For "count" = 3 the label becomes "(共3张)". A missing "amount"
        // leaves tvAmount as laid out.
        if (bundle != null) {
            if (bundle.containsKey("orderCodes")) {
                codes = bundle.getString("orderCodes");
            }
            if (bundle.containsKey("amount")) {
                tvAmount.setText(bundle.getString("amount"));
            }
            if (bundle.containsKey("count")) {
                tvCount.setText("(共" + bundle.getInt("count") + "张)");
            }
        }
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {

    }

    @Override
    public void onBackPressed() {
        // Goes through the ActivityManager instead of super, keeping the manager's record of
        // screens in step.
        ActivityManager.getInstance().back();
    }

    @OnClick({R.id.tvInvoiceTip, R.id.tvInvoiceInfo, R.id.llAddress, R.id.tvSubmit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvInvoiceTip:
                //发票信息
                ActivityManager.getInstance().junmpTo(InvoiceInfoActivity.class, false, null);
                break;
            case R.id.tvInvoiceInfo:
                Bundle bundle = new Bundle();
                // The "fromApply" extra tells the details screen it was opened from this form.
                bundle.putString("fromApply", "fromApply");
                ActivityManager.getInstance().junmpTo(InvoiceInfoDetailsActivity.class, false, bundle);
                break;
            case R.id.llAddress:
                AddressPickerDialog dialog = new AddressPickerDialog();
                // The picker's data source is set before the dialog is shown.
                dialog.setLoadDataServices(new AddressPickerDialog.LoadSqlAddressDataService());
                dialog.setOnAddressPickedListener(new AddressPickerDialog.OnAddressPickedListener() {
                    @Override
                    public void onAddressPicker(String province, String city, String district) {
                        mProvince = province;
                        mCity = city;
                        mArea = district;
                        // Stores the three parts and the spaced text, then re-checks the submit
                        // state because the region changed without a text edit.
                        tvAddress.setText(province + " " + city + " " + district);

                        //检测按钮状态
                        if (checkStatus()) {
                            tvSubmit.setSelected(true);
                        } else {
                            tvSubmit.setSelected(false);
                        }
                    }
                });

                //设置当前的地址
                String regionString = tvAddress.getText().toString().trim(); //北京 北京市 朝阳区
                // For "A B C" the dialog opens preset to A, B and C. Text with fewer than three
                // space-separated parts opens it without a preset.
                if (!regionString.isEmpty()) {
                    String[] region = regionString.split(" ");
                    if (region.length >= 3) {
                        dialog.setCurrentAddress(region[0], region[1], region[2]);
                    }
                }
                //显示对话框
                dialog.show(getFragmentManager(), "dialog");
                break;
            case R.id.tvSubmit:
                // The selected state works as the enable flag. The extra invoiceContent >= 1 test
                // repeats the category requirement, so a click while the button is unselected does
                // nothing.
                if (tvSubmit.isSelected() && invoiceContent >= 1) {
                    //验证收件人姓名合法性
                    String name = etName.getText().toString().trim();
                    // Checks run in order: name, detailed address, phone, remark. The first field
                    // containing emoji shows its toast and stops before the waiting view is shown.
                    if (CommonTools.containsEmoji(name)) {
                        CommonTools.showToast("收件人姓名不能包含特殊字符");
                        return;
                    }
                    //详细地址
                    String detailAddr = etDetailAddress.getText().toString().trim();
                    if (CommonTools.containsEmoji(detailAddr)) {
                        CommonTools.showToast("详细地址不能包含特殊字符");
                        return;
                    }
                    //联系方式
                    String tel = etTel.getText().toString().trim();
                    if (CommonTools.containsEmoji(tel)) {
                        CommonTools.showToast("联系方式不能包含特殊字符");
                        return;
                    }
                    //备注
                    String remark = etRemark.getText().toString().trim();
                    if (CommonTools.containsEmoji(remark)) {
                        CommonTools.showToast("备注不能包含特殊字符");
                        return;
                    }
                    //发票信息未加载成功时不能提交
                    if (invoiceModel == null) {
                        CommonTools.showToast("未维护发票信息请确认");
                        return;
                    }
                    // Shown only after every check passes, so none of the early returns leaves it
                    // visible.
                    waitingView.display();

                    //提交
                    InvoiceApplyReq request = new InvoiceApplyReq();

                    try {
                        // codes is expected to be a JSON array such as ["A1","A2"], which becomes
                        // a two-element list.
                        request.orderCodes = JsonUtil.fromJson(codes, new TypeReference<List<String>>() {
                        });
                    } catch (Exception e) {
                    }
                    request.invoiceContentType = invoiceContent;
                    request.invoiceTitleInfoId = invoiceModel.invoiceTitleId;
                    request.address = new ReceiverInfoModel();
                    // Parts are joined with no separator, unlike the display. Province P, city C,
                    // area D and detail "No.5" give "PCDNo.5".
                    request.address.receiverAddress = mProvince + mCity + mArea + detailAddr;
                    request.address.receiverName = name;
                    request.address.receiverTel = tel;

                    // An empty remark is left out of the request.
                    if (!TextUtils.isEmpty(remark)) {
                        request.remark = remark;
                    }

                    ApplyInvoiceService applyService = new ApplyInvoiceService(applyListener);
                    applyService.sendRequest(request);
                }
                break;
        }
    }

    /**
     * 申请回调
     */
    ApplyInvoiceService.ApplyInvoiceListener applyListener = new ApplyInvoiceService.ApplyInvoiceListener() {
        @Override
        public void onSuccess() {
            // Calls finishToActivity for MainActivity first and only then opens the submit-success
            // screen, with no bundle.
            waitingView.hide();
            //申请成功跳转
            ActivityManager.getInstance().finishToActivity(MainActivity.class);
            ActivityManager.getInstance().junmpTo(InvoiceSubmitSuccessActivity.class, false, null);
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            //申请失败
            CommonTools.showDlgTip(InvoiceThirdActivity.this, msg);
        }
    };

    /**
     * 内容获取回调
     */
    GetInvoiceInfoService.GetInvoiceInfoListener getInvoiceListener = new GetInvoiceInfoService.GetInvoiceInfoListener() {
        @Override
        public void onSuccess(InvoiceInfoModel model) {
            waitingView.hide();
            // A null model or an invoiceTitleId below 1 counts as missing info. invoiceModel stays
            // null, which blocks submission.
            if (model == null || !(model.invoiceTitleId >= 1)) {
                CommonTools.showToast("未维护发票信息请确认");
            } else {
                invoiceModel = model;

                // Status 1 fills the type label, company name and remark hint. Statuses 2 and 0
                // only show a toast, and other values change nothing.
                if (1 == model.status) {
                    //发票类型
                    tvType.setText(model.invoiceType == 1 ? "专用发票" : "普通发票");
                    //公司名称
                    tvBillName.setText(model.customerName);

                    etRemark.setHint(model.invoiceType == 1 ? "请输入备注信息(选填)" : "店加默认提供电子普票，如需纸质发票或有其他特殊需求请备注");
                } else if (2 == model.status) {
                    CommonTools.showToast("发票信息未通过审核");
                } else if (model.status == 0) {
                    CommonTools.showToast("发票信息审核中");
                }
                // The category rows are shown for every loaded model, then hidden again for
                // invoiceType 1.
                llSpecialHide.setVisibility(View.VISIBLE);
                if (model.invoiceType == 1) {
                    invoiceContent = 1;
                    pickContent(invoiceContent);
                    // The category was set without a click, so the submit state is recomputed
                    // here.
                    tvSubmit.setSelected(checkStatus());
                    llSpecialHide.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    @OnClick({R.id.llDetail, R.id.llFood, R.id.llDrink, R.id.llWine, R.id.llDaily})
    public void pick(View v) {
        // An id not listed leaves invoiceContent unchanged, and the icons and button state are
        // still refreshed.
        switch (v.getId()) {
            case R.id.llDetail:
                invoiceContent = 1;
                break;
            case R.id.llFood:
                invoiceContent = 2;
                break;
            case R.id.llDrink:
                invoiceContent = 3;
                break;
            case R.id.llWine:
                invoiceContent = 4;
                break;
            case R.id.llDaily:
                invoiceContent = 5;
                break;
            default:
                break;
        }
        pickContent(invoiceContent);
        if (checkStatus()) {
            tvSubmit.setSelected(true);
        } else {
            tvSubmit.setSelected(false);
        }
    }

    /**
     * Clears all five icons first, so exactly one stays selected for values 1 to 5 and none for
     * any other value, such as -1.
     */
    private void pickContent(int content) {
        ivDetail.setSelected(false);
        ivFood.setSelected(false);
        ivDrink.setSelected(false);
        ivWine.setSelected(false);
        ivDaily.setSelected(false);
        if (content == 1) {
            ivDetail.setSelected(true);
        } else if (content == 2) {
            ivFood.setSelected(true);
        } else if (content == 3) {
            ivDrink.setSelected(true);
        } else if (content == 4) {
            ivWine.setSelected(true);
        } else if (content == 5) {
            ivDaily.setSelected(true);
        }
    }
}
