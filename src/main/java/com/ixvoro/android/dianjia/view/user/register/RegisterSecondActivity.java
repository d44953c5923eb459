/*
 * Collects the receiver's name, phone, region, street and detailed address on the second
 * registration screen, checks them and submits them as a CompleteInfoModel. An address picker
 * dialog supplies the region: it stores province, city and county in fields and loads that
 * county's street list, which then feeds a separate street picker. One text watcher on five inputs
 * toggles the submit button's selected state, and the click listener validates again when the user
 * submits. On success the filled model is passed as JSON to RegisterFirstActivity; on failure the
 * service's message is shown.
 */
package com.ixvoro.android.dianjia.view.user.register;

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
import com.ixvoro.android.dianjia.model.request.CompleteInfoModel;
import com.ixvoro.android.dianjia.service.CheckAndUpdateAddressService;
import com.ixvoro.android.dianjia.service.CompleteInfoService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.EnumBuriedPoint;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.AddressPickerDialog;
import com.ixvoro.android.dianjia.widget.StreetPicker;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterSecondActivity extends BaseActivity {
    @Bind(R.id.toolBar)
    Toolbar toolBar;
    @Bind(R.id.name_edit)
    EditText nameEdit;
    @Bind(R.id.phone_edit)
    EditText phoneEdit;
    @Bind(R.id.rl_select_area)
    RelativeLayout rlSelectArea;
    @Bind(R.id.tv_area)
    TextView tvArea;
    @Bind(R.id.rl_select_street)
    RelativeLayout rlSelectStreet;
    @Bind(R.id.tv_street)
    TextView tvStreet;
    @Bind(R.id.address_edit)
    EditText addressEdit;
    @Bind(R.id.submit_text)
    TextView submitText;

    /**
     * Shown while the submit request is pending, and hidden in both the success and the failure
     * callback.
     */
    private WaitingView waitingView;

    /**
     * One instance is reused across submits: each submit overwrites its seven fields before
     * sending, and the success callback serializes this same object.
     */
    private CompleteInfoModel model = new CompleteInfoModel();

    /**
     * Set only by the area picker callback; validation checks these fields, not the text of the
     * area label.
     */
    private String province;
    private String city;
    private String county;
    /**
     * Null until the first area pick, so the street click checks for null before using it; it is
     * emptied when the chosen county has no streets.
     */
    private List<String> mStreets;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_page_second);
        // initView and initListener use the bound fields, so they would meet null fields if they
        // ran before this line.
        ButterKnife.bind(this);

        // Sends the stored address version to the service; no listener is attached, so this
        // activity never sees the result.
        checkAddressVersion();
        initView();
        initListener();
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {

    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {

    }

    @Override
    public void onResume() {
        super.onResume();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("来源", EnumBuriedPoint.LOGIN_PAGE.source);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The event is sent even if put fails, in which case the JSON object is empty.
        ZhugeSDK.getInstance().track(getApplicationContext(), "注册页面", jsonObject);
    }


    @Override
    public void onBackPressed() {
        // Both this and the toolbar navigation delegate to ActivityManager's back, so the screen
        // history is handled there.
        ActivityManager.getInstance().back();
    }

    private void initView() {
        waitingView = new WaitingView(this);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityManager.getInstance().back();
            }
        });
        submitText.setOnClickListener(onClickListener);
        rlSelectArea.setOnClickListener(onClickListener);
        rlSelectStreet.setOnClickListener(onClickListener);
    }


    private void checkAddressVersion() {
        CheckAndUpdateAddressService addressService = new CheckAndUpdateAddressService();
        addressService.sendRequest(Config.getInstance().getAddressVersion());
    }

    private void initListener() {
        nameEdit.addTextChangedListener(textWatcher);
        phoneEdit.addTextChangedListener(textWatcher);
        // tvArea and tvStreet change only through setText calls from the pickers, and those calls
        // fire the watcher just as typing does.
        tvArea.addTextChangedListener(textWatcher);
        tvStreet.addTextChangedListener(textWatcher);
        addressEdit.addTextChangedListener(textWatcher);
    }

    /**
     * Returns true when any required value is missing, which is the opposite of "ready". Example:
     * name, phone, area and street filled but address empty gives true, so the button stays
     * unselected. Only emptiness is checked here, and the length and format rules are left to
     * checkNecessary. The street text is trimmed first; the other texts are passed as typed.
     */
    private boolean checkState() {
        return StringUtil.isEmpty(nameEdit.getText().toString())
                || StringUtil.isEmpty(phoneEdit.getText().toString())
                || StringUtil.isEmpty(province)
                || StringUtil.isEmpty(city)
                || StringUtil.isEmpty(county)
                || StringUtil.isEmpty(tvStreet.getText().toString().trim())
                || StringUtil.isEmpty(addressEdit.getText().toString());
    }

    /**
     * Shows a toast for the first rule that fails and returns true, or returns false when every
     * rule passes, so the user sees one problem at a time. Example: a name of 21 characters fails
     * the limit of 20. An address of 256 characters fails, while one of 255 passes. The phone
     * passes if either the mobile check or the fixed-line check accepts it.
     */
    private boolean checkNecessary() {
        if (StringUtil.isEmpty(nameEdit.getText().toString())) {
            CommonTools.showToast("请填写收货人姓名");
        } else if (nameEdit.getText().toString().length() > 20) {
            CommonTools.showToast("收货人姓名不能超过20个字符哦");
        } else if (!CommonTools.isName(nameEdit.getText().toString())) {
            CommonTools.showToast("收货人姓名必须为汉字或字母哦");
        } else if (StringUtil.isEmpty(phoneEdit.getText().toString())) {
            CommonTools.showToast("请填写收货人联系电话");
        } else if (!CommonTools.isMobilePhoneNum(phoneEdit.getText().toString())
                && !CommonTools.isFixedPhoneNum(phoneEdit.getText().toString())) {
            CommonTools.showToast("请检查你的联系方式");
        } else if (StringUtil.isEmpty(province) || StringUtil.isEmpty(city) || StringUtil.isEmpty(county)) {
            CommonTools.showToast("请选择地区");
        } else if (StringUtil.isEmpty(tvStreet.getText().toString().trim())) {
            CommonTools.showToast("请选择街道");
        } else if (StringUtil.isEmpty(addressEdit.getText().toString())) {
            CommonTools.showToast("请填写收货人详细地址");
        } else if (addressEdit.getText().toString().length() >= 256) {
            CommonTools.showToast("详细地址不可超过255个字符");
        } else {
            return false;
        }
        return true;
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.submit_text:
                    ZhugeSDK.getInstance().track(getApplicationContext(), "注册页面-下一步", new JSONObject());
                    // A true result from checkNecessary means a rule failed and its toast is
                    // already showing, so nothing is sent.
                    if (!checkNecessary()) {
                        CompleteInfoService completeInfoService = new CompleteInfoService(completeInfoServiceListener);
                        model.receiver = nameEdit.getText().toString();
                        model.province = province;
                        model.city = city;
                        model.county = county;
                        // The typed detailed address goes into street, while the picked street
                        // label goes into township.
                        model.street = addressEdit.getText().toString();
                        model.phone = phoneEdit.getText().toString();
                        model.township = tvStreet.getText().toString().trim();
                        completeInfoService.sendRequest(model);
                        waitingView.display();
                    }
                    break;
                case R.id.rl_select_area:
                    AddressPickerDialog addressPickerDialog = new AddressPickerDialog();
                    addressPickerDialog.setLoadDataServices(new AddressPickerDialog.LoadSqlAddressDataService());
                    addressPickerDialog.setOnAddressPickedListener(new AddressPickerDialog.OnAddressPickedListener() {
                        @Override
                        public void onAddressPicker(String province, String city, String district) {
                            // These fields are assigned before tvArea.setText because that call
                            // fires the text watcher, and checkState reads them.
                            RegisterSecondActivity.this.province = province;
                            RegisterSecondActivity.this.city = city;
                            RegisterSecondActivity.this.county = district;
                            tvArea.setText(province + "-" + city + "-" + district);
                            mStreets = AddressDBHelper.getInstance().getStreetsByCityNameAndCountyName(city, district);
                            // Keeps the current street if it appears in the new county's list;
                            // otherwise shows the list's first street. Example: if the user
                            // switches to a county whose list lacks the old street name, the label
                            // becomes that list's first entry.
                            if (mStreets.size() > 0 && !TextUtils.isEmpty(mStreets.get(0))) {
                                String strStreet = tvStreet.getText().toString();
                                if (!mStreets.contains(strStreet)) {
                                    tvStreet.setText(mStreets.get(0));
                                }
                            } else {
                                CommonTools.showToast("没有街道数据");
                                tvStreet.setText("");
                                // Clearing the list makes the street click refuse to open the
                                // picker until the user chooses an area that has streets.
                                mStreets.clear();
                            }
                        }
                    });
                    String previousArea = tvArea.getText().toString().trim();
                    if (!previousArea.isEmpty()) {
                        // Rebuilds the previous choice from the "province-city-district" label to
                        // preselect it; for example, "A-B-C" gives three parts. A name containing
                        // "-" gives more parts and only the first three are passed, while fewer
                        // than three parts skips the preselection.
                        String[] chosen = previousArea.toString().split("-");
                        if (chosen.length >= 3) {
                            addressPickerDialog.setCurrentAddress(chosen[0], chosen[1], chosen[2]);
                        }
                    }
                    addressPickerDialog.show(getFragmentManager(), "dialog");
                    break;
                case R.id.rl_select_street:
                    String areaString = tvArea.getText().toString().trim();
                    // Needs both an area label and a non-empty street list; otherwise the user is
                    // asked to pick the area first.
                    if (!areaString.isEmpty() && mStreets != null && mStreets.size() > 0) {
                        StreetPicker streetPicker = new StreetPicker();
                        streetPicker.setStreets(mStreets);
                        streetPicker.setTextNumber(6);
                        String streetString = tvStreet.getText().toString().trim();
                        if (!streetString.isEmpty()) {
                            // Preselects the street shown now, so the picker opens on it.
                            streetPicker.setSelectStreet(streetString);
                        }
                        streetPicker.setOnStreetPickedListener(new StreetPicker.OnStreetPickedListener() {
                            @Override
                            public void onStreetPicker(String street) {
                                tvStreet.setText(street);
                            }
                        });
                        streetPicker.show(getFragmentManager(), "street");
                    } else {
                        CommonTools.showToast("请先选择地区");
                    }
                    break;
            }
        }
    };

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // The selected state only marks the button visually; clicks still reach the listener,
            // where checkNecessary guards the request.
            if (checkState()) {
                submitText.setSelected(false);
            } else {
                submitText.setSelected(true);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    CompleteInfoService.CompleteInfoServiceListener completeInfoServiceListener = new CompleteInfoService.CompleteInfoServiceListener() {

        @Override
        public void onSuccess(String result) {
            waitingView.hide();
            Bundle bundle = new Bundle();
            // The model still holds the values from the submit that produced this response.
            bundle.putString("CompleteInfo", JsonUtil.toJson(model));
            ActivityManager.getInstance().junmpTo(RegisterFirstActivity.class, false, bundle);
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            // The fields stay filled, so the user can correct them and submit again.
            CommonTools.showToast(msg);
        }
    };

}
