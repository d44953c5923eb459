/*
 * Screen for editing a special-invoice template: company name, taxpayer id, region, detail
 * address, phone, bank name and account, plus two certificate images. onCreate binds views,
 * empties the temp folder and requests any saved template, and loadData copies that template into
 * the form. Edits, picked regions, image results and deletion messages re-run checkState and
 * checkValue to toggle the submit text's selected look. On submit, onClick validates each field,
 * fills mModel, uploads any new local images first and then saves. The upload and save listeners
 * chain through the shared mModel and the waiting view, which stays up until a failure, an empty
 * upload reply or the save result hides it.
 */
package com.ixvoro.android.dianjia.view.my;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.request.SpecialInvoiceTempModel;
import com.ixvoro.android.dianjia.model.response.UploadImageModel;
import com.ixvoro.android.dianjia.service.GetSpecialInvoiceTemplateService;
import com.ixvoro.android.dianjia.service.SaveSpecialInvoiceTempService;
import com.ixvoro.android.dianjia.service.UpLoadImageService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.AddressPickerDialog;
import com.ixvoro.android.dianjia.widget.AlertDialog;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class MyInvoiceTemplateActivity extends BaseActivity {

    @Bind(R.id.et_name)
    EditText mEtName;
    @Bind(R.id.et_tax_id)
    EditText mEtTaxId;
    @Bind(R.id.tv_inc_location)
    TextView mTvIncLocation;
    @Bind(R.id.et_inc_detail_address)
    EditText mEtIncDetailAddress;
    @Bind(R.id.et_phone)
    EditText mEtPhone;
    @Bind(R.id.et_bank_name)
    EditText mEtBankName;
    @Bind(R.id.et_account)
    EditText mEtAccount;
    @Bind(R.id.tv_submit)
    TextView mTvSubmit;

    /**
     * Shown by getNetData and by submit. Only the upload success path with a non-null reply leaves
     * it up, handing over to the save listener, which hides it.
     */
    private WaitingView waitingView;
    /**
     * Region parts are kept apart from the joined label so checkValue and submit can require a
     * real pick; loadData and the address picker set them.
     */
    private String mProvince;
    private String mCity;
    private String mArea;
    /**
     * Server URLs of the tax registration and general taxpayer certificates already saved; either
     * one stands in for a missing local file in checkValue and on submit.
     */
    private String mTaxUrl;
    private String mNormalUrl;

    /**
     * Chooses which certificate slot an image result or deletion message acts on: SELECT_PICTURE
     * means the tax registration slot, SELECT_CAMERA the general taxpayer slot, and any other
     * value, including the initial -1, touches neither. The same two constants also serve as
     * request codes in onActivityResult, where they mean gallery versus camera.
     */
    private int takePic = -1;
    private final int SELECT_PICTURE = 1;
    private final int SELECT_CAMERA = 2;

    /**
     * Local paths of newly picked, compressed images waiting for upload; an empty or null value
     * means no new image for that slot.
     */
    private String mTaxFile;
    private String mNormalFile;

    /**
     * The template being edited: null until a fetched template with a non-empty username arrives
     * or submit creates one. It is shared with the upload listener, which writes the returned URLs
     * into it before saving.
     */
    private SpecialInvoiceTempModel mModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_invoice_template);
        ButterKnife.bind(this);

        // initView must run first: it creates waitingView, which getNetData shows right after
        // sending the request.
        initView();
        getNetData();
    }

    private void initView() {
        waitingView = new WaitingView(this);

        // All seven inputs share one watcher so any edit re-evaluates the submit look;
        // mTvIncLocation is included because the picker and loadData change its text.
        mEtName.addTextChangedListener(textWatcher);
        mEtTaxId.addTextChangedListener(textWatcher);
        mEtPhone.addTextChangedListener(textWatcher);
        mEtIncDetailAddress.addTextChangedListener(textWatcher);
        mTvIncLocation.addTextChangedListener(textWatcher);
        mEtBankName.addTextChangedListener(textWatcher);
        mEtAccount.addTextChangedListener(textWatcher);

        // Empties the temp path at startup, removing leftover files and the folder itself.
        File file = new File(CommonTools.getFileTempPath());
        deleteTempFile(file);
    }

    private TextWatcher textWatcher = new TextWatcher() {

        // Submit looks enabled (selected) only when no input is blank and checkValue also passes;
        // e.g. all seven fields filled but no region picked still leaves it unselected.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (checkState()) {
                mTvSubmit.setSelected(false);
            } else if (checkValue()) {
                mTvSubmit.setSelected(false);
            } else {
                mTvSubmit.setSelected(true);
            }

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Returns true when any of the seven inputs is blank after trimming, so true means the form is
     * incomplete, not valid.
     */
    private boolean checkState() {
        if (StringUtil.isEmpty(mEtName.getText().toString().trim()) ||
                StringUtil.isEmpty(mEtTaxId.getText().toString().trim()) ||
                StringUtil.isEmpty(mEtPhone.getText().toString().trim()) ||
                StringUtil.isEmpty(mEtIncDetailAddress.getText().toString().trim()) ||
                StringUtil.isEmpty(mTvIncLocation.getText().toString().trim()) ||
                StringUtil.isEmpty(mEtBankName.getText().toString().trim()) ||
                StringUtil.isEmpty(mEtAccount.getText().toString().trim())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Here too true means not ready: some region part is missing, or a certificate slot has
     * neither a local file nor a saved URL. For example, mTaxUrl set and mNormalFile set, with all
     * region parts present, gives false.
     */
    private boolean checkValue() {
        if (StringUtil.isEmpty(mProvince) || StringUtil.isEmpty(mCity) || StringUtil.isEmpty(mArea)) {
            return true;
        }
        if ((StringUtil.isEmpty(mTaxFile) && StringUtil.isEmpty(mTaxUrl)) ||
                (StringUtil.isEmpty(mNormalFile) && StringUtil.isEmpty(mNormalUrl))) {
            return true;
        }

        return false;
    }

    /**
     * The response arrives in getListener, which hides the waiting view and loads the form only
     * for a template with a username.
     */
    private void getNetData() {
        GetSpecialInvoiceTemplateService getService = new GetSpecialInvoiceTemplateService(getListener);
        getService.sendRequest();
        waitingView.display();
    }

    private void loadData() {
        mEtName.setText(mModel.username);
        if (!StringUtil.isEmpty(mModel.username)) {
            // Puts the cursor after the loaded name.
            mEtName.setSelection(mModel.username.length());
        }
        mEtTaxId.setText(mModel.taxpayerIdentityNumber);
        mProvince = mModel.province;
        mCity = mModel.city;
        mArea = mModel.area;
        // Joined with "-" because the picker in onClick splits the label on "-" and needs at least
        // three parts to preselect; e.g. A, B, C shows A-B-C.
        mTvIncLocation.setText(mModel.province + "-" + mModel.city + "-" + mModel.area);
        mEtIncDetailAddress.setText(mModel.detailAddress);
        mEtPhone.setText(mModel.registerTel);
        mEtBankName.setText(mModel.bankName);
        mEtAccount.setText(mModel.bankAccount);

        // Only URLs are loaded; the local file slots stay as they are, so a slot passes checkValue
        // as soon as its URL is non-empty.
        mTaxUrl = mModel.taxRegistrationCertificate;//税务登记证
        mNormalUrl = mModel.taxpayerCertificate;//一般纳税人证

        // Re-evaluated here because each setText above already fired the watcher before the URLs
        // were set, so the last watcher call judged stale certificate values.
        if (checkState()) {
            mTvSubmit.setSelected(false);
        } else if (checkValue()) {
            mTvSubmit.setSelected(false);
        } else {
            mTvSubmit.setSelected(true);
        }
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {

    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {
        // A deletePath message removes the image in the slot chosen by takePic. With no local file
        // the saved URL is dropped; with one, the file at deletePath is deleted and the URL is
        // kept, so the slot falls back to the server copy.
        if (params.containsKey("deletePath")) {
            if (takePic == SELECT_PICTURE) {
                if (StringUtil.isEmpty(mTaxFile)) {
                    mTaxUrl = "";
                } else {
                    File file = new File((String) params.get("deletePath"));
                    if (file.exists()) {
                        file.delete();
                    }
                }
                // The local slot is cleared in both branches.
                mTaxFile = "";
            } else if (takePic == SELECT_CAMERA) {
                if (StringUtil.isEmpty(mNormalFile)) {
                    mNormalUrl = "";
                } else {
                    File file = new File((String) params.get("deletePath"));
                    if (file.exists()) {
                        file.delete();
                    }
                }
                mNormalFile = "";
            }

            // Removing an image can make checkValue fail, so the submit look is refreshed.
            if (checkState()) {
                mTvSubmit.setSelected(false);
            } else if (checkValue()) {
                mTvSubmit.setSelected(false);
            } else {
                mTvSubmit.setSelected(true);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through ActivityManager without calling super, the same call the save dialog's
        // confirm button makes.
        ActivityManager.getInstance().back();
    }

    /**
     * Handles the location frame and submit clicks wired by the binder.
     */
    @OnClick({R.id.tv_submit, R.id.fl_select_inc_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_select_inc_location:
                AddressPickerDialog dialog = new AddressPickerDialog();
                dialog.setLoadDataServices(new AddressPickerDialog.LoadSqlAddressDataService());
                dialog.setOnAddressPickedListener(new AddressPickerDialog.OnAddressPickedListener() {
                    @Override
                    public void onAddressPicker(String province, String city, String district) {
                        // The region parts are stored before the label so the watcher fired by
                        // setText sees the new values.
                        mProvince = province;
                        mCity = city;
                        mArea = district;
                        mTvIncLocation.setText(province + "-" + city + "-" + district);
                    }
                });

                // Preselects the picker with the current region when the label splits into at
                // least three parts; an empty label or fewer parts opens it with no preset.
                String pickedAddress = mTvIncLocation.getText().toString().trim();
                if (!pickedAddress.isEmpty()) {
                    String[] address = pickedAddress.toString().split("-");
                    if (address.length >= 3) {
                        dialog.setCurrentAddress(address[0], address[1], address[2]);
                    }
                }
                dialog.show(getFragmentManager(), "dialog");
                break;
            case R.id.tv_submit:
                // Checks run in screen order and stop at the first failure with a toast; each text
                // field must be non-blank and free of emoji.
                String companyName = mEtName.getText().toString().trim();
                if (StringUtil.isEmpty(companyName)) {
                    CommonTools.showToast("公司名称不能为空");
                    return;
                }

                if (CommonTools.containsEmoji(companyName)) {
                    CommonTools.showToast("公司名称不能包含特殊字符");
                    return;
                }

                String taxpayerNumber = mEtTaxId.getText().toString().trim();
                if (StringUtil.isEmpty(taxpayerNumber)) {
                    CommonTools.showToast("纳税人识别号不能为空");
                    return;
                }

                if (CommonTools.containsEmoji(taxpayerNumber)) {
                    CommonTools.showToast("纳税人识别号不能包含特殊字符");
                    return;
                }

                String companyAddress = mTvIncLocation.getText().toString().trim();
                // A non-empty label alone is not enough; all three region parts must be set too.
                if (StringUtil.isEmpty(companyAddress) || StringUtil.isEmpty(mProvince) || StringUtil.isEmpty(mCity) || StringUtil.isEmpty(mArea)) {
                    CommonTools.showToast("公司地址不能为空");
                    return;
                }

                if (CommonTools.containsEmoji(companyAddress)) {
                    CommonTools.showToast("公司地址不能包含特殊字符");
                    return;
                }

                String detailPlace = mEtIncDetailAddress.getText().toString().trim();
                if (StringUtil.isEmpty(detailPlace)) {
                    CommonTools.showToast("公司详细地址不能为空");
                    return;
                }

                if (CommonTools.containsEmoji(detailPlace)) {
                    CommonTools.showToast("公司详细地址不能包含特殊字符");
                    return;
                }

                String phoneStr = mEtPhone.getText().toString().trim();
                if (StringUtil.isEmpty(phoneStr)) {
                    CommonTools.showToast("公司电话不能为空");
                    return;
                }

                if (CommonTools.containsEmoji(phoneStr)) {
                    CommonTools.showToast("公司电话不能包含特殊字符");
                    return;
                }

                // The phone passes if it matches either the fixed-line or the mobile pattern.
                if (!CommonTools.isFixedPhoneNum(phoneStr) && !CommonTools.isMobilePhoneNum(phoneStr)) {
                    CommonTools.showToast("公司电话不能包含非法字符");
                    return;
                }

                String bankName = mEtBankName.getText().toString().trim();
                if (StringUtil.isEmpty(bankName)) {
                    CommonTools.showToast("银行名称不能为空");
                    return;
                }

                if (CommonTools.containsEmoji(bankName)) {
                    CommonTools.showToast("银行名称不能包含特殊字符");
                    return;
                }

                String bankNumber = mEtAccount.getText().toString().trim();
                if (StringUtil.isEmpty(bankNumber)) {
                    CommonTools.showToast("银行账号不能为空");
                    return;
                }

                if (CommonTools.containsEmoji(bankNumber)) {
                    CommonTools.showToast("银行账号不能包含特殊字符");
                    return;
                }

                // A certificate slot passes with either a new local file or a saved URL.
                if (StringUtil.isEmpty(mTaxFile) && StringUtil.isEmpty(mTaxUrl)) {
                    CommonTools.showToast("税务登记证不能为空");
                    return;
                }

                if (StringUtil.isEmpty(mNormalFile) && StringUtil.isEmpty(mNormalUrl)) {
                    CommonTools.showToast("一般纳税证证不能为空");
                    return;
                }

                // mModel is null when no saved template was loaded; a loaded one keeps the fields
                // this screen does not overwrite, such as its saved certificate URLs.
                if (mModel == null) {
                    mModel = new SpecialInvoiceTempModel();
                }
                mModel.username = companyName;
                mModel.taxpayerIdentityNumber = taxpayerNumber;
                mModel.province = mProvince;
                mModel.city = mCity;
                mModel.area = mArea;
                mModel.detailAddress = detailPlace;
                // Joined with no separator: A, B, C and detail D give ABCD.
                mModel.registerAddress = mProvince + mCity + mArea + detailPlace;
                mModel.registerTel = phoneStr;
                mModel.bankName = bankName;
                mModel.bankAccount = bankNumber;

                // The tax file is added before the normal file; upLoadImageListener relies on this
                // order to map returned URLs back.
                List<String> list = new ArrayList<>();
                if (!StringUtil.isEmpty(mTaxFile)) {
                    list.add(mTaxFile);
                }
                if (!StringUtil.isEmpty(mNormalFile)) {
                    list.add(mNormalFile);
                }

                // With nothing new to upload the template is saved directly; otherwise saving
                // waits for the upload reply.
                if (!list.isEmpty()) {
                    UpLoadImageService imageService = new UpLoadImageService(upLoadImageListener);
                    imageService.sendRequest(list);
                } else {
                    SaveSpecialInvoiceTempService saveService = new SaveSpecialInvoiceTempService(saveListener);
                    saveService.sendRequest(mModel);
                }
                waitingView.display();
                break;
            default:
                break;
        }
    }

    GetSpecialInvoiceTemplateService.GetSpecialInvoiceTemplateListener getListener = new GetSpecialInvoiceTemplateService.GetSpecialInvoiceTemplateListener() {
        @Override
        public void onSuccess(SpecialInvoiceTempModel model) {
            waitingView.hide();
            // A reply without a username is treated as no template: the form stays empty and
            // mModel stays null.
            if (model != null && !StringUtil.isEmpty(model.username)) {
                mModel = model;
                loadData();
            }
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    UpLoadImageService.UpLoadImageListener upLoadImageListener = new UpLoadImageService.UpLoadImageListener() {
        @Override
        public void onSuccess(UploadImageModel output) {
            // A null reply only hides the waiting view; nothing is saved.
            if (output == null) {
                waitingView.hide();
            } else {
                // Two URLs follow the order the list was built in: index 0 tax, index 1 general
                // taxpayer. With one URL it goes to whichever slot has a local file. Any other
                // count saves mModel with its existing URLs.
                if (output.imageUrls.size() == 2) {
                    mModel.taxRegistrationCertificate = output.imageUrls.get(0);//税务登记证
                    mModel.taxpayerCertificate = output.imageUrls.get(1);//一般纳税人证
                } else if (output.imageUrls.size() == 1) {
                    if (!StringUtil.isEmpty(mTaxFile)) {
                        mModel.taxRegistrationCertificate = output.imageUrls.get(0);//税务登记证
                    }

                    if (!StringUtil.isEmpty(mNormalFile)) {
                        mModel.taxpayerCertificate = output.imageUrls.get(0);//一般纳税人证
                    }
                }

                SaveSpecialInvoiceTempService saveService = new SaveSpecialInvoiceTempService(saveListener);
                saveService.sendRequest(mModel);
            }
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    SaveSpecialInvoiceTempService.SaveSpecialInvoiceTempListener saveListener = new SaveSpecialInvoiceTempService.SaveSpecialInvoiceTempListener() {
        @Override
        public void onSuccess(Bundle data) {
            waitingView.hide();
            // Confirming the success dialog leaves the screen; cancel does nothing.
            AlertDialog dialog = new AlertDialog(MyInvoiceTemplateActivity.this, "保存成功", "", "确定", new AlertDialog.AlertDialogListener() {
                @Override
                public void onSure() {
                    ActivityManager.getInstance().back();
                }

                @Override
                public void onCancel() {

                }
            });
            dialog.show();
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled pick, leaves the slots unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELECT_PICTURE:
                    Uri selectedImage = data.getData();
                    if (selectedImage != null) {
                        // If response from gallery
                        try {
                            // Get image from gallery
                            ContentResolver resolver = this.getContentResolver();
                            // The gallery Uri is resolved to a file path through the media store
                            // DATA column; the cursor is closed in finally even if the lookup
                            // throws.
                            String[] proj = {MediaStore.Images.Media.DATA};
                            Cursor cursor = resolver.query(selectedImage, proj, null, null, null);
                            String filePath;
                            try {
                                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                                cursor.moveToFirst();
                                filePath = cursor.getString(columnIndex);
                            } finally {
                                cursor.close();
                            }
                            // Gallery images are compressed with false and camera images with
                            // true; the compressed path replaces the original in the slot.
                            filePath = CommonTools.compressImage(filePath, false);
                            if (takePic == SELECT_PICTURE) {
                                mTaxFile = filePath;
                            } else if (takePic == SELECT_CAMERA) {
                                mNormalFile = filePath;
                            }

                            if (checkState()) {
                                mTvSubmit.setSelected(false);
                            } else if (checkValue()) {
                                mTvSubmit.setSelected(false);
                            } else {
                                mTvSubmit.setSelected(true);
                            }
                        } catch (Exception e) {
                            // Any failure in lookup or compression is only printed; the slot keeps
                            // its previous value.
                            e.printStackTrace();
                        }
                    }
                    break;
                case SELECT_CAMERA:
                    // No path is read from the camera result; the slot chosen by takePic already
                    // holds the file path, which is compressed and stored back. An empty slot is
                    // left alone.
                    String path = "";
                    // If response from camera
                    if (takePic == SELECT_PICTURE) {
                        if (!StringUtil.isEmpty(mTaxFile)) {
                            path = mTaxFile;
                            path = CommonTools.compressImage(path, true);
                            mTaxFile = path;
                        }
                    } else if (takePic == SELECT_CAMERA) {
                        if (!StringUtil.isEmpty(mNormalFile)) {
                            path = mNormalFile;
                            path = CommonTools.compressImage(path, true);
                            mNormalFile = path;
                        }
                    }

                    if (checkState()) {
                        mTvSubmit.setSelected(false);
                    } else if (checkValue()) {
                        mTvSubmit.setSelected(false);
                    } else {
                        mTvSubmit.setSelected(true);
                    }
                    break;
            }
        }
    }

    /**
     * Deletes depth first: files directly, directories after their contents, since a non-empty
     * directory cannot be deleted. A null listing is treated like an empty one.
     */
    public void deleteTempFile(File file) {
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File files[] = file.listFiles();
                if (files == null || files.length == 0) {
                    file.delete();
                } else {
                    for (File f : files) {
                        deleteTempFile(f);
                    }
                    file.delete();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        JSONObject centerObject = new JSONObject();
        // Sends an analytics event with an empty property object each time the screen resumes.
        ZhugeSDK.getInstance().track(getApplicationContext(), "编辑专票信息", centerObject);
    }
}
