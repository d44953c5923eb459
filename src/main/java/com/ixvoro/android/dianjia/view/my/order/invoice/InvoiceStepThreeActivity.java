/*
 * Third step of the invoice application, which collects the recipient's name, region, detailed
 * address, phone and an optional remark. The request model arrives as JSON in the bundle from step
 * two, along with two flags saying whether each certificate image is still a local file; its
 * pre-audit amount is shown on screen. A shared text watcher re-checks the four required inputs on
 * every edit and marks the next button selected only when all of them are filled. Tapping next
 * validates each input in order and writes the recipient into the request model. For titleType 1
 * it then uploads any local certificate images, and the URLs that come back replace the local
 * paths in the model.
 */
package com.ixvoro.android.dianjia.view.my.order.invoice;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.request.InvoiceRequestModel;
import com.ixvoro.android.dianjia.model.response.ReceiverInfoModel;
import com.ixvoro.android.dianjia.model.response.UploadImageModel;
import com.ixvoro.android.dianjia.service.UpLoadImageService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.AddressPickerDialog;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 发票申请---第3步（收件人信息）
 */
public class InvoiceStepThreeActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.et_name)
    EditText mEtName;
    @Bind(R.id.tv_location)
    TextView mTvLocation;
    @Bind(R.id.et_detail_addr)
    EditText mEtDetailAddr;
    @Bind(R.id.et_phone)
    EditText mEtPhone;
    @Bind(R.id.et_mark)
    EditText mEtMark;
    @Bind(R.id.tv_amount)
    TextView mTvAmount;
    @Bind(R.id.tv_next)
    TextView mTvNext;

    /* 申请请求数据 */
    private InvoiceRequestModel requestModel;
    /**
     * Region parts are set only by the address picker; the next-step validation checks these
     * fields, not the location text.
     */
    private String mProvince, mCity, mCounty;

    /**
     * Read from the bundle and false unless present; each flag marks one certificate as a local
     * image that still has to be uploaded.
     */
    private boolean taxFromLocal, normalFromLocal;
    /**
     * Progress overlay shown after next is tapped and hidden again by the upload callbacks.
     */
    private WaitingView waitingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_step_three);
        ButterKnife.bind(this);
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
        // The location view is watched too, because the picker's setText on it also has to refresh
        // the next button's state.
        mEtName.addTextChangedListener(textWatcher);
        mEtDetailAddr.addTextChangedListener(textWatcher);
        mEtPhone.addTextChangedListener(textWatcher);
        mTvLocation.addTextChangedListener(textWatcher);
    }

    /**
     * 检测必填内容是否为空
     *
     * @return 有必填项为空时返回true
     */
    private boolean checkState() {
        // Every input is trimmed, so text made only of spaces counts as empty.
        String name = mEtName.getText().toString().trim();
        String addr = mEtDetailAddr.getText().toString().trim();
        String phone = mEtPhone.getText().toString().trim();
        String addrLocation = mTvLocation.getText().toString().trim();

        if (StringUtil.isEmpty(name) || StringUtil.isEmpty(addr)
                || StringUtil.isEmpty(phone) || StringUtil.isEmpty(addrLocation)) {
            return true;
        }
        return false;
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Selection only changes how the button looks; onClick still runs its own checks
            // because the button stays clickable.
            if (checkState()) {
                mTvNext.setSelected(false);
            } else {
                mTvNext.setSelected(true);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    @Override
    public void onReceiveBundle(Bundle bundle) {
        // Keys that are absent leave the flags at their previous values, false by default.
        if (bundle != null) {
            //发票请求数据(从第2步传过来)
            if (bundle.containsKey("taxFromLocal")) {
                taxFromLocal = bundle.getBoolean("taxFromLocal");
            }
            if (bundle.containsKey("normalFromLocal")) {
                normalFromLocal = bundle.getBoolean("normalFromLocal");
            }
            try {
                String sReq = bundle.getString("requestModel");
                // JsonUtil.fromJson declares IOException; on failure the error is only printed,
                // and requestModel and the amount text stay as they were.
                requestModel = JsonUtil.fromJson(sReq, InvoiceRequestModel.class);
                mTvAmount.setText(CommonTools.getAccuracyDouble(requestModel.amountFeePreaudit));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> map) {

    }

    @OnClick({R.id.tv_back, R.id.layout_addr, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back://上一步
                ActivityManager.getInstance().junmpTo(InvoiceInfoActivity.class, false, null);
                break;

            case R.id.layout_addr://选择收件人地址

                AddressPickerDialog dialog = new AddressPickerDialog();
                dialog.setOnAddressPickedListener(new AddressPickerDialog.OnAddressPickedListener() {
                    @Override
                    public void onAddressPicker(String province, String city, String district) {
                        mProvince = province;
                        mCity = city;
                        mCounty = district;
                        // Joined with '-' so the split below can restore the selection later; for
                        // example, province A, city B and district C show as "A-B-C".
                        mTvLocation.setText(mProvince + "-" + mCity + "-" + mCounty);
                    }
                });
                dialog.setLoadDataServices(new AddressPickerDialog.LoadSqlAddressDataService());
                String location = mTvLocation.getText().toString().trim();
                if (!location.isEmpty()) {
                    // Text that splits into fewer than three parts leaves the dialog at its
                    // default selection.
                    String[] addressParts = location.split("-");
                    if (addressParts.length >= 3) {
                        dialog.setCurrentAddress(addressParts[0], addressParts[1], addressParts[2]);
                    }
                }
                dialog.show(getFragmentManager(), "dialog");
                break;

            case R.id.tv_next://下一步
                String name = mEtName.getText().toString().trim();
                if (StringUtil.isEmpty(name)) {
                    CommonTools.showDlgTip(this, "收件人姓名不能为空");
                    return;
                }
                // The name must be non-empty and contain no emoji before the address checks run.
                if (CommonTools.containsEmoji(name)) {
                    CommonTools.showDlgTip(this, "收件人姓名不能包含特殊字符");
                    return;
                }
                // Checked through the picker fields rather than the location text, so a region
                // that was never picked fails here.
                if (StringUtil.isEmpty(mProvince) || StringUtil.isEmpty(mCity) || StringUtil.isEmpty(mCounty)) {
                    CommonTools.showDlgTip(this, "请选择收件人地址");
                    return;
                }
                String addr = mEtDetailAddr.getText().toString().trim();
                if (StringUtil.isEmpty(addr)) {
                    CommonTools.showDlgTip(this, "详细地址不能为空");
                    return;
                }
                if (CommonTools.containsEmoji(addr)) {
                    CommonTools.showDlgTip(this, "详细地址不能包含特殊字符");
                    return;
                }
                String phone = mEtPhone.getText().toString().trim();
                if (StringUtil.isEmpty(phone)) {
                    CommonTools.showDlgTip(this, "联系人电话不能为空");
                    return;
                }
                // The remark is optional; it is checked only for emoji.
                String mark = mEtMark.getText().toString().trim();
                if (CommonTools.containsEmoji(mark)) {
                    CommonTools.showDlgTip(this, "备注不能包含特殊字符");
                    return;
                }
                // Region parts are joined with no separator and the detailed address is appended
                // after them, e.g. A, B, C and "Road 5" give "ABCRoad 5".
                String addrLocation = mProvince + mCity + mCounty;//收件人地址
                ReceiverInfoModel receiverInfoModel = new ReceiverInfoModel();
                receiverInfoModel.receiverName = name;
                receiverInfoModel.receiverTel = phone;
                receiverInfoModel.receiverAddress = addrLocation + addr;
                requestModel.address = receiverInfoModel;
                requestModel.remark1 = mark;

                // Images are queued in a fixed order, tax registration first and taxpayer second,
                // and onSuccess relies on that order when it maps the returned URLs.
                if (requestModel.titleType == 1) {//增票先去填资料，再上传图片
                    final List<String> imagesList = new ArrayList<>();
                    if (taxFromLocal) {
                        imagesList.add(requestModel.specialTitle.taxRegistrationCertificate);
                    }
                    if (normalFromLocal) {
                        imagesList.add(requestModel.specialTitle.taxpayerCertificate);
                    }
                    if (!imagesList.isEmpty()) {
                        UpLoadImageService imageService = new UpLoadImageService(upLoadImageListener);
                        imageService.sendRequest(imagesList);
                    }
                }

                // Shown whether or not an upload was started.
                waitingView.display();
                break;
        }
    }

    UpLoadImageService.UpLoadImageListener upLoadImageListener = new UpLoadImageService.UpLoadImageListener() {
        @Override
        public void onSuccess(UploadImageModel model) {
            // A null result only hides the overlay and leaves the local paths in the model.
            if (model == null) {
                waitingView.hide();
                return;
            }
            // Two URLs means both flags were set, so they map back in queue order; with a single
            // URL, each certificate whose flag is set takes that URL.
            if (model.imageUrls.size() == 2) {
                requestModel.specialTitle.taxRegistrationCertificate = model.imageUrls.get(0);
                requestModel.specialTitle.taxpayerCertificate = model.imageUrls.get(1);
            } else if (model.imageUrls.size() == 1) {
                if (taxFromLocal) {
                    requestModel.specialTitle.taxRegistrationCertificate = model.imageUrls.get(0);
                }
                if (normalFromLocal) {
                    requestModel.specialTitle.taxpayerCertificate = model.imageUrls.get(0);
                }
            }
        }

        @Override
        public void onFail(String msg) {
            // On failure the overlay is hidden and the service's message is shown unchanged.
            waitingView.hide();
            CommonTools.showDlgTip(InvoiceStepThreeActivity.this, msg);
        }
    };

    @Override
    public void onBackPressed() {
        // Routes the system back key through ActivityManager, the same path the toolbar navigation
        // uses.
        ActivityManager.getInstance().back();
    }
}
