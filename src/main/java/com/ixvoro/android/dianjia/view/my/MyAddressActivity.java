/*
 * Creates or edits a delivery address. On start it reads the cached address from Config; if one
 * exists it fetches that record from the server and fills the form, and a later save goes through
 * the update service; otherwise save goes through the create service. One TextWatcher on six
 * fields reruns checkState to switch the save button's selected look, while checkNecessary does
 * stricter field-by-field checks with a toast when save is tapped. Region and street are picked
 * from dialogs backed by a local address database. Each request shows waitingView, and its
 * listener hides it, tracks an analytics event and, on a successful save, offers to go back.
 */
package com.ixvoro.android.dianjia.view.my;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.db.AddressDBHelper;
import com.ixvoro.android.dianjia.model.response.AddressModel;
import com.ixvoro.android.dianjia.model.response.UserModel;
import com.ixvoro.android.dianjia.service.CreateContactService;
import com.ixvoro.android.dianjia.service.GetContactService;
import com.ixvoro.android.dianjia.service.OperationLoggerService;
import com.ixvoro.android.dianjia.service.UpdateContactService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.AddressPickerDialog;
import com.ixvoro.android.dianjia.widget.AlertDialog;
import com.ixvoro.android.dianjia.widget.StreetPicker;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyAddressActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_fixed_phone)
    EditText etFixedPhone;
    @Bind(R.id.et_detail_address)
    EditText etDetailAddress;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;

    @Bind(R.id.tv_select_address)
    TextView tvSelectAddress;
    @Bind(R.id.btn_save)
    TextView btnSave;

    @Bind(R.id.tv_street)
    TextView tvStreet;
    @Bind(R.id.rl_select_address)
    RelativeLayout rlSelectAddress;
    @Bind(R.id.rl_select_street)
    RelativeLayout rlSelectStreet;

    private WaitingView waitingView;
    /**
     * Null means create mode. After any get, create or update succeeds it holds the model the
     * server returned, so a second save on the same screen goes through update.
     */
    private AddressModel addressModel;
    /**
     * Streets for the chosen city and county. initData and the region picker replace it with a
     * database lookup, the picker empties it when no usable street comes back, and the street
     * picker opens only while it is non-empty.
     */
    private List<String> mStreets = new ArrayList<>();
    /**
     * Filled by onReceiveBundle and sent as the source property of the tracking event in onResume.
     */
    private String sourcePage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_address);
        // Must run before initView and initListener, which both use the bound views.
        ButterKnife.bind(this);
        addressModel = Config.getInstance().getAddressModel();
        initView();
        initListener();
        // A fetch happens only in edit mode; with no cached address the form stays empty for a new
        // entry.
        if (addressModel != null)
            getNetData(addressModel.id);

    }

    @Override
    public void onReceiveBundle(Bundle bundle) {
        if (bundle != null) {
            if (bundle.containsKey("sourcePage")) {
                sourcePage = bundle.getString("sourcePage");
            }
        }
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> stringObjectHashMap) {

    }

    private void initView() {
        waitingView = new WaitingView(this);
        idToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityManager.getInstance().back();
            }
        });
        rlSelectAddress.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        rlSelectStreet.setOnClickListener(this);
        // Runs before any data is loaded, so the button starts unselected unless the layout
        // pre-fills every checked field; the text watcher keeps it current afterwards.
        if (checkState()) {
            btnSave.setSelected(false);
        }else {
            btnSave.setSelected(true);
        }
    }

    private void initListener() {
        // The two picker-filled TextViews share this watcher too, so setText from the pickers or
        // from initData also refreshes the save button.
        etName.addTextChangedListener(textWatcher);
        etPhone.addTextChangedListener(textWatcher);
        etFixedPhone.addTextChangedListener(textWatcher);
        etDetailAddress.addTextChangedListener(textWatcher);
        tvSelectAddress.addTextChangedListener(textWatcher);
        tvStreet.addTextChangedListener(textWatcher);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // checkState returns true when a required field is empty, so selected (true) marks a
            // form that is ready to save.
            if (checkState()) {
                btnSave.setSelected(false);
            }else {
                btnSave.setSelected(true);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }

    /**
     * Called only from the get-success callback, after the field has been replaced by the server's
     * model.
     */
    private void initData() {
        if (addressModel != null) {
            etName.setText(addressModel.receiver);
            etPhone.setText(addressModel.mobilePhone);
            etFixedPhone.setText(addressModel.telephone);
            // Joined with "-" in the same province-city-county order that setModelData and the
            // region picker split back apart.
            tvSelectAddress.setText(addressModel.province + "-" + addressModel.city + "-" + addressModel.county);
            etDetailAddress.setText(addressModel.street);
            tvStreet.setText(addressModel.township);
            // The street list is loaded here so the street picker works without first reopening
            // the region picker.
            mStreets = AddressDBHelper.getInstance().getStreetsByCityNameAndCountyName(addressModel.city,addressModel.county);
            // A record with no township but with known streets gets the first street as its
            // default, for example township "" and streets [X, Y] shows X.
            if (TextUtils.isEmpty(addressModel.township)&&mStreets.size()>0) {
                tvStreet.setText(mStreets.get(0));
            }
        }
    }

    private void getNetData(Long id) {
        GetContactService getContactService = new GetContactService(getContactListener);
        getContactService.sendRequest(id);
        // The matching listener callbacks hide the waiting view, on success and on failure alike.
        waitingView.display();
    }

    private void createContact() {
        // A fresh model gets no id here; the server's reply, stored by the create listener,
        // supplies the saved record.
        AddressModel newModel = new AddressModel();
        setModelData(newModel);
        CreateContactService createContactService = new CreateContactService(createContactListener);
        createContactService.sendRequest(newModel);
        waitingView.display();
    }

    private void updateContact() {
        // Writes the form into the current model in place, so its id and any fields the form does
        // not show are sent unchanged.
        setModelData(addressModel);
        UpdateContactService updateContactService = new UpdateContactService(updateContactListener);
        updateContactService.sendRequest(addressModel);
        waitingView.display();
    }

    private void setModelData(AddressModel addressModel) {
        addressModel.receiver = etName.getText().toString().trim();
        addressModel.mobilePhone = etPhone.getText().toString().trim();
        addressModel.telephone = etFixedPhone.getText().toString().trim();
        addressModel.street = etDetailAddress.getText().toString().trim();

        String area = tvSelectAddress.getText().toString().trim();
        // With empty region text, province, city, county and township keep whatever the model
        // already holds.
        if (!area.isEmpty()) {
            // A limit of -1 keeps trailing empty parts, so "A-B-" gives ["A","B",""]; indexes 0 to
            // 2 rely on the text having been written as province-city-county.
            String[] areaTexts = area.toString().split("-", -1);
            addressModel.province = areaTexts[0];
            addressModel.city = areaTexts[1];
            addressModel.county = areaTexts[2];
            addressModel.township = tvStreet.getText().toString().trim();
        }
        UserModel userModel = Config.getInstance().getUserModel();
        // memberId is set only when a logged-in user model is cached.
        if (userModel != null) {
            addressModel.memberId = userModel.memberId;
        }
    }

    private UpdateContactService.UpdateContactListener updateContactListener = new UpdateContactService.UpdateContactListener() {
        @Override
        public void onSuccess(AddressModel addressModel) {
            waitingView.hide();
            // The callback parameter shadows the field, so the outer instance is named to store
            // the reply.
            MyAddressActivity.this.addressModel = addressModel;
            JSONObject params = new JSONObject();
            ZhugeSDK.getInstance().track(getApplicationContext(), "编辑收货地址-成功", params);
            // Caching the saved model in Config lets the next visit open in edit mode with this
            // record.
            Config.getInstance().setAddressModel(MyAddressActivity.this.addressModel);
            final AlertDialog alertDialog = new AlertDialog(MyAddressActivity.this, "保存成功", "", "确定", new AlertDialog.AlertDialogListener() {
                @Override
                public void onSure() {
                    // The dialog's confirm action returns to the previous screen; cancel does
                    // nothing.
                    ActivityManager.getInstance().back();
                }

                @Override
                public void onCancel() {

                }
            });
            alertDialog.show();

        }

        @Override
        public void onFail(String message) {
            CommonTools.showToast(message);
            waitingView.hide();
            JSONObject params = new JSONObject();
            try {
                // The server message becomes the reason property of the failure event.
                params.put("具体原因", message);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ZhugeSDK.getInstance().track(getApplicationContext(), "编辑收货地址-失败", params);
        }
    };
    private CreateContactService.CreateContactListener createContactListener = new CreateContactService.CreateContactListener() {
        @Override
        public void onSuccess(AddressModel addressModel) {
            waitingView.hide();
            MyAddressActivity.this.addressModel = addressModel;
            JSONObject params = new JSONObject();
            ZhugeSDK.getInstance().track(getApplicationContext(), "创建收货地址-成功", params);
            // Here the parameter and the field are the same object, so either one caches the
            // reply.
            Config.getInstance().setAddressModel(addressModel);
            final AlertDialog alertDialog = new AlertDialog(MyAddressActivity.this, "保存成功", "", "确定", new AlertDialog.AlertDialogListener() {
                @Override
                public void onSure() {
                    ActivityManager.getInstance().back();
                }

                @Override
                public void onCancel() {

                }
            });
            alertDialog.show();
        }

        @Override
        public void onFail(String message) {
            CommonTools.showToast(message);
            waitingView.hide();
            JSONObject params = new JSONObject();
            try {
                params.put("具体原因", message);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ZhugeSDK.getInstance().track(getApplicationContext(), "创建收货地址-失败", params);
        }
    };
    private GetContactService.GetContactListener getContactListener = new GetContactService.GetContactListener() {
        @Override
        public void onSuccess(AddressModel addressModel) {
            MyAddressActivity.this.addressModel = addressModel;
            Config.getInstance().setAddressModel(addressModel);
            // Must follow the field assignment, because initData reads the field rather than the
            // parameter.
            initData();
            waitingView.hide();

        }

        @Override
        public void onFail(String message) {
            CommonTools.showToast(message);
            waitingView.hide();
        }

        // Besides the toast, sends a diagnostic log carrying the device model and OS release, the
        // user's token, the address id and a fixed version string, tagged with this screen's name.
        @Override
        public void onDecodeError(String msg) {
            CommonTools.showToast(msg);
            waitingView.hide();

            OperationLoggerService loggerService = new OperationLoggerService(loggerListener);
            String phone = Build.MODEL + " " + Build.VERSION.RELEASE;
            if (CommonTools.checkValue(phone)) {
                phone = Build.MODEL + " " + Build.VERSION.RELEASE;
            } else {
                phone = "unKnown";
            }

            HashMap<String, String> dic = new HashMap<>();
            if (Config.getInstance().getUserModel() != null) {
                dic.put("token", Config.getInstance().getUserModel().token);
            }
            // This is the activity's field, since the callback has no parameter of that name.
            if (addressModel != null) {
                dic.put("id", String.valueOf(addressModel.id));
            }
            dic.put("phone", phone);
            dic.put("version", "3.14.0");
            loggerService.sendRequest("android_MyAddressActivity", new JSONObject(dic).toString());
        }
    };

    /**
     * Logger results are ignored; a failed diagnostic upload shows nothing to the user.
     */
    OperationLoggerService.OperationLoggerListener loggerListener = new OperationLoggerService.OperationLoggerListener() {
        @Override
        public void onSuccess() {

        }

        @Override
        public void onFail(String errorMessage) {

        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_select_address:
                AddressPickerDialog addressPickerDialog = new AddressPickerDialog();
                addressPickerDialog.setLoadDataServices(new AddressPickerDialog.LoadSqlAddressDataService());
                addressPickerDialog.setOnAddressPickedListener(new AddressPickerDialog.OnAddressPickedListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onAddressPicker(String province, String city, String area) {
                        // The picked region is stored only as display text; setModelData later
                        // splits it back into the model.
                        tvSelectAddress.setText(province + "-" + city + "-" + area);
                        mStreets = AddressDBHelper.getInstance().getStreetsByCityNameAndCountyName(city, area);
                        // A current street that is also in the new list is kept; otherwise the
                        // first street is chosen, for example current X with new list [Y, Z]
                        // becomes Y.
                        if (mStreets.size() > 0  && !TextUtils.isEmpty(mStreets.get(0))) {
                            String strStreet = tvStreet.getText().toString();

                            if (!mStreets.contains(strStreet)) {
                                tvStreet.setText(mStreets.get(0));
                            }
                        } else {
                            // With no usable streets, the street text and the list are both
                            // cleared, and the street picker then refuses to open.
                            CommonTools.showToast("没有街道数据");
                            tvStreet.setText("");
                            mStreets.clear();
                        }
                    }
                });
                String area = tvSelectAddress.getText().toString().trim();
                if (!area.isEmpty()) {
                    // Without a limit, trailing empty parts are dropped, so "A-B-" gives two parts
                    // and the dialog opens with no preselected region.
                    String[] areaTexts = area.toString().split("-");
                    if (areaTexts.length >= 3) {
                        addressPickerDialog.setCurrentAddress(areaTexts[0], areaTexts[1], areaTexts[2]);
                    }
                }
                addressPickerDialog.show(getFragmentManager(), "dialog");
                break;
            case R.id.btn_save:
                // checkNecessary returns false only when every check passes; on any failure it has
                // already shown a toast.
                if (!checkNecessary()) {
                    // The same button saves both modes; a non-null model means update, so after a
                    // successful create a second tap updates.
                    if (addressModel != null) {
                        updateContact();
                    } else {
                        createContact();
                    }
                    JSONObject params = new JSONObject();
                    // Tracked once per submit that passes validation, before the server replies.
                    ZhugeSDK.getInstance().track(getApplicationContext(), "编辑收货地址-提交", params);
                }
                break;
            case R.id.rl_select_street:
                String addressText = tvSelectAddress.getText().toString().trim();
                String street =  tvStreet.getText().toString().trim();
                // Needs both region text and a loaded street list; otherwise the user is asked to
                // choose a region first.
                if (!addressText.isEmpty() && mStreets!=null&&mStreets.size()>0) {
                    StreetPicker streetPicker = new StreetPicker();
                    streetPicker.setStreets(mStreets);
                    streetPicker.setTextNumber(6);
                    // An existing street is passed on as the picker's starting selection.
                    if (!street.isEmpty()) {
                        streetPicker.setSelectStreet(street);
                    }
                    streetPicker.setOnStreetPickedListener(new StreetPicker.OnStreetPickedListener() {
                        @Override
                        public void onStreetPicker(String street) {
                            tvStreet.setText(street);
                        }
                    });
                    streetPicker.show(getFragmentManager(),"street");

                }else {
                    CommonTools.showToast("请先选择地区");
                }

                break;
        }
    }

    /**
     * 点亮、熄灭保存按钮
     *
     * @return true为有必填项为空（熄灭保存按钮）
     */
    private boolean checkState() {
        // Either phone field is enough here. For example, with a name, fixed phone "123", empty
        // mobile, a detail address, region and street all filled, this returns false and the
        // button turns selected.
        return StringUtil.isEmpty(etName.getText().toString().trim())
                || (StringUtil.isEmpty(etPhone.getText().toString().trim())
                && StringUtil.isEmpty(etFixedPhone.getText().toString().trim()))
                || StringUtil.isEmpty(etDetailAddress.getText().toString().trim())
                || StringUtil.isEmpty(tvSelectAddress.getText().toString().trim())
                || StringUtil.isEmpty(tvStreet.getText().toString().trim());
    }

    /**
     * 校验必填项 true为有项目未输入或不正确
     */
    private boolean checkNecessary() {
        // Checks stop at the first failure, so their order decides which single toast is shown.
        if (StringUtil.isEmpty(etName.getText().toString().trim())) {
            CommonTools.showToast("记得填写收件人名字哦");
            return true;
        }   if (StringUtil.isEmpty(etPhone.getText().toString().trim())) {
            CommonTools.showToast("请填写联系电话哦");
            return true;
        }
        if (StringUtil.isEmpty(etDetailAddress.getText().toString().trim())) {
            CommonTools.showToast("告诉我详细地址吧，不然送货员会迷路的");
            return true;
        }


        String name = etName.getText().toString().trim();
        String detailAddress = etDetailAddress.getText().toString().trim();
        if (!CommonTools.isName(name)) {
            CommonTools.showToast("请检查收件人名字是否正确");
            return true;
        }
        if (StringUtil.isEmpty(tvSelectAddress.getText().toString().trim())) {
            CommonTools.showToast("请选择地区");
            return true;
        }
        if (StringUtil.isEmpty(tvStreet.getText().toString().trim())) {
            CommonTools.showToast("请选择街道");
            return true;
        }
        // The limit is inclusive: a 20-character name passes and a 21-character name fails.
        if (name.length() > 20) {
            CommonTools.showToast("收件人不能超过20个字符");
            return true;
        }
        // A 255-character detail address passes and one of 256 characters fails.
        if (detailAddress.length() >= 256) {
            CommonTools.showToast("详细地址不可超过255个字符");
            return true;
        }
        //手机电话check
        if (!StringUtil.isEmpty(etPhone.getText().toString().trim()) && !CommonTools.isMobilePhoneNum(etPhone.getText().toString().trim())) {
            CommonTools.showToast("请检查手机号是否正确");
            return true;
        }

        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracked on every resume, not only the first one, and only when a source page was passed
        // in.
        if (!StringUtil.isEmpty(sourcePage)) {
            JSONObject params = new JSONObject();
            try {
                params.put("来源", sourcePage);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ZhugeSDK.getInstance().track(getApplicationContext(), "编辑收货地址", params);
        }
    }
}
